/*
 * Cancels dropping an item whose custom display name contains a blocked word but not the
 * configured own server name, unless the dropper holds werbung.disable. The first hit sends
 * Usernachrichtitem to the dropper and Adminnachrichtitem to online holders of werbung.show, then
 * returns. A named book being dropped is also tested by BookDropListener on the same event.
 */
package me.elsatia.listener;

import java.util.List;

import me.elsatia.main.AntiWerbungMain;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class ItemDropListener implements Listener {


    @EventHandler
    public void onPlayerDropNamedItem(PlayerDropItemEvent e) {
        Player p = e.getPlayer();

        // Only items with a custom display name can carry advertising
        if(!e.getItemDrop().getItemStack().hasItemMeta() || !e.getItemDrop().getItemStack().getItemMeta().hasDisplayName()) {
            return;
        }


            for(String wort : (List<String>) AntiWerbungMain.blockedWords) {

                String servername = AntiWerbungMain.config.getString("EigenerServer");

                // The lowercased display name is tested against each word as stored, and the own
                // server name is compared lowercased too.
                if(e.getItemDrop().getItemStack().getItemMeta().getDisplayName().toLowerCase().contains(wort)) {

                    // Example: the name "myserver.net shop" with blocked word .net contains the
                    // own server name myserver, so it is allowed.
                    if(!e.getItemDrop().getItemStack().getItemMeta().getDisplayName().toLowerCase().contains(servername.toLowerCase())) {

                        if(!p.hasPermission("werbung.disable")) {

                            String usernachricht = AntiWerbungMain.config.getString("Usernachrichtitem").replace("&", "§").replace("%itemname%", e.getItemDrop().getItemStack().getItemMeta().getDisplayName());
                            // %name% becomes the dropper's name and %itemname% the original
                            // display name.
                            String adminnachricht = AntiWerbungMain.config.getString("Adminnachrichtitem").replace("&", "§").replace("%name%", p.getName()).replace("%itemname%", e.getItemDrop().getItemStack().getItemMeta().getDisplayName());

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
