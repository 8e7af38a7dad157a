/*
 * Checks the four lines of a sign being edited for a blocked word without the configured own
 * server name. Unless the editor holds werbung.disable, it cancels the change, removes the sign
 * block, and notifies the editor and online holders of werbung.show.
 */
package me.elsatia.listener;

import java.util.List;

import me.elsatia.main.AntiWerbungMain;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;

public class SignChangeListener implements Listener {


    @EventHandler(ignoreCancelled = true)
    public void onSignChange(SignChangeEvent e) {

        Player p = e.getPlayer();



         // The lines are joined with " §7, " so one contains test covers all four; lines a, b,
         // empty, empty give "a §7, b §7,  §7, ".
         String schildtext = e.getLine(0).toLowerCase() + " §7, " +
                 e.getLine(1).toLowerCase() + " §7, " +
                 e.getLine(2).toLowerCase() + " §7, " +
                 e.getLine(3).toLowerCase();




        for(String wort : (List<String>) AntiWerbungMain.blockedWords) {

            String servername = AntiWerbungMain.config.getString("EigenerServer");

            if(schildtext.contains(wort)) {

                // The own server name anywhere on the sign allows the whole sign.
                if(!schildtext.contains(servername.toLowerCase())) {

                    if(!p.hasPermission("werbung.disable")) {

                        // %schildtext% gets the original-case lines with the same separator, where
                        // §7 shows the commas in gray.
                        String usernachricht = AntiWerbungMain.config.getString("Usernachrichtschild").replace("&", "§").replace("%schildtext%", e.getLine(0) + " §7, " + e.getLine(1) + " §7, " + e.getLine(2) + " §7, " + e.getLine(3));
                        String adminnachricht = AntiWerbungMain.config.getString("Adminnachrichtschild").replace("&", "§").replace("%name%", p.getName()).replace("%schildtext%", e.getLine(0) + " §7, " + e.getLine(1) + " §7, " + e.getLine(2) + " §7, " + e.getLine(3));


                        p.sendMessage(usernachricht);
                        // Setting the block to AIR removes the sign itself, in addition to
                        // cancelling the text change.
                        e.getBlock().setType(Material.AIR);
                        e.setCancelled(true);

                        for(Player player : Bukkit.getOnlinePlayers()) {

                            if(player.hasPermission("werbung.show")) {

                                player.sendMessage(adminnachricht);

                            }

                        }
                        return;

                    }else {
                        // For exempt players the event stays allowed; ignoreCancelled keeps a
                        // cancellation made by an earlier listener.
                        e.setCancelled(false);
                    }



                }

            }

        }




    }


}
