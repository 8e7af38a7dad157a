/*
 * Cancels an inventory click on an item whose custom display name contains a blocked word but not
 * the configured own server name, unless the clicker holds werbung.disable. The first hit sends
 * Usernachrichtitem to the clicker and Adminnachrichtitem to online holders of werbung.show, then
 * returns. Only the clicked slot's item is tested, not the cursor. A named book in the slot is
 * also tested by BookClickListener on the same event, each listener with its own messages.
 */
package me.elsatia.listener;

import java.util.List;

import me.elsatia.main.AntiWerbungMain;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class ItemClickListener implements Listener {


    @EventHandler
    public void onInventoryClickNamedItem(InventoryClickEvent e) {
        // The cast treats the clicker as a player for permission checks and messages.
        Player p = (Player)e.getWhoClicked();

        // Empty slots hold AIR, or nothing outside the window, and carry no name to check.
        if(e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR) {
            return;
        }

        // Only items with a custom display name can carry advertising
        if(!e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) {
            return;
        }


            for(String wort : (List<String>) AntiWerbungMain.blockedWords) {

                String servername = AntiWerbungMain.config.getString("EigenerServer");

                // The display name is lowercased before the test, while blocked words are compared
                // as stored.
                if(e.getCurrentItem().getItemMeta().getDisplayName().toLowerCase().contains(wort)) {

                    if(!e.getCurrentItem().getItemMeta().getDisplayName().toLowerCase().contains(servername.toLowerCase())) {

                        if(!p.hasPermission("werbung.disable")) {

                            // %itemname% gets the original display name, including its color
                            // codes.
                            String usernachricht = AntiWerbungMain.config.getString("Usernachrichtitem").replace("&", "§").replace("%itemname%", e.getCurrentItem().getItemMeta().getDisplayName());
                            String adminnachricht = AntiWerbungMain.config.getString("Adminnachrichtitem").replace("&", "§").replace("%name%", p.getName()).replace("%itemname%", e.getCurrentItem().getItemMeta().getDisplayName());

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
