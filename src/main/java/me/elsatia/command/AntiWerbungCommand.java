/*
 * Answers the antiwerbung command for players only. With no arguments it prints plugin info, which
 * is longer for holders of werbung.admin. With the single argument reload, admins get the plugin
 * disabled and enabled again through the plugin manager. Any other argument count or word gets a
 * usage hint, and non-player senders are refused with a message.
 */
package me.elsatia.command;

import me.elsatia.main.AntiWerbungMain;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class AntiWerbungCommand implements CommandExecutor {


    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (sender instanceof Player) {

            Player p = (Player)sender;

            // Other command names fall through with no message and still return true.
            if (cmd.getName().equalsIgnoreCase("antiwerbung")) {

                // Zero arguments show info, exactly one argument selects a subcommand, and two or
                // more get the usage hint.
                if (args.length == 0) {

                    if(p.hasPermission("werbung.admin")) {
                        p.sendMessage("§aAntiWerbung dev by Windrose");
                        p.sendMessage("§3Plugin verhindert Werbung machen auf dem Server!");
                        p.sendMessage("§3Website: https://plugins.example/antiwerbung/");
                        p.sendMessage("§3/antiwerbung reload - Permissions: antiwerbung.admin - Reloade das Plugin");
                        p.sendMessage("§aAntiWerbung dev by Windrose");
                    }else {
                        p.sendMessage("§aAntiWerbung developed by Windrose");
                        p.sendMessage("§3Plugin verhindert Werbung machen auf dem Server!");
                        p.sendMessage("§3Website: https://plugins.example/antiwerbung/");
                        p.sendMessage("§aAntiWerbung developed by Windrose");
                    }
                }else if (args.length == 1) {

                    if(args[0].equalsIgnoreCase("reload")) {

                        if(p.hasPermission("werbung.admin")) {

                            // Disabling first lets the following enable run the plugin's enable
                            // hook again; the confirmation is sent from this same call afterward.
                            Bukkit.getPluginManager().disablePlugin(AntiWerbungMain.plugin);
                            Bukkit.getPluginManager().enablePlugin(AntiWerbungMain.plugin);

                            p.sendMessage("§aPlugin wurde reloaded!");

                        }else {
                            // Without werbung.admin, reload gets the same short info that
                            // non-admins see for the bare command.
                            p.sendMessage("§aAntiWerbung developed by Windrose");
                            p.sendMessage("§3Plugin verhindert Werbung machen auf dem Server!");
                            p.sendMessage("§3Website: https://plugins.example/antiwerbung/");
                            p.sendMessage("§aAntiWerbung developed by Windrose");
                        }

                    }else {
                        p.sendMessage("§cBitte mache /antiwerbung");
                    }



                }else {
                    p.sendMessage("§cBitte mache /antiwerbung");
                }





            }



        } else {
            sender.sendMessage("§cDieser Befehl ist nur für Spieler!");
        }

        // Always true, so Bukkit never prints the usage text registered for the command.
        return true;
    }

}
