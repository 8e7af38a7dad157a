/*
 * Cancels a chat message that contains a blocked word but not the configured own server name,
 * unless the sender holds werbung.disable. The first hit sends Usernachrichtchat to the sender and
 * Adminnachrichtchat to online holders of werbung.show.
 */
package me.elsatia.listener;

import java.util.List;

import me.elsatia.main.AntiWerbungMain;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatListener implements Listener {


    @EventHandler
    public void onAsyncPlayerChat(AsyncPlayerChatEvent e) {


        Player p = e.getPlayer();

        // Lowercased copy used only for matching; the messages below insert the original text for
        // %message%.
        String nachricht = e.getMessage().toLowerCase();


        for(String wort : (List<String>) AntiWerbungMain.blockedWords) {

            String servername = AntiWerbungMain.config.getString("EigenerServer");

            if(nachricht.contains(wort)) {

                // With own server name myserver, "join myserver.net" is allowed even if .net is
                // blocked.
                if(!nachricht.contains(servername.toLowerCase())) {

                    if(!p.hasPermission("werbung.disable")) {

                        String usernachricht = AntiWerbungMain.config.getString("Usernachrichtchat").replace("&", "§").replace("%message%", e.getMessage());
                        // %name% becomes the sender's name and %message% the unchanged chat text.
                        String adminnachricht = AntiWerbungMain.config.getString("Adminnachrichtchat").replace("&", "§").replace("%name%", p.getName()).replace("%message%", e.getMessage());


                        p.sendMessage(usernachricht);
                        // The first match notifies once and ends the check.
                        e.setCancelled(true);

                        for(Player player : Bukkit.getOnlinePlayers()) {

                            if(player.hasPermission("werbung.show")) {

                                player.sendMessage(adminnachricht);

                            }

                        }
                        return;

                    }

                }



            }

        }


    }


}
