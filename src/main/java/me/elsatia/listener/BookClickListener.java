/*
 * Cancels an inventory click when a book involved has a title or page that contains a blocked word
 * but not the configured own server name, unless the clicker holds werbung.disable. The clicked
 * item and the cursor item are checked in turn, each by title and then page by page. The first hit
 * tells the clicker with Usernachrichtbuch, sends Adminnachrichtbuch to every online holder of
 * werbung.show, and ends the handler. Blocked words and config are read from static fields of
 * AntiWerbungMain on every event.
 */
package me.elsatia.listener;

import java.util.List;

import me.elsatia.main.AntiWerbungMain;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;

public class BookClickListener implements Listener {


    @EventHandler
    public void onInventoryClick(InventoryClickEvent e) {
        // Built before the guard; the cursor entry may be null or a non-book, and is then skipped
        // in the loop.
        ItemStack[] items = new ItemStack[] {e.getCurrentItem(), e.getCursor()};
        // The cast treats the clicker as a player for permission checks and messages.
        Player p = (Player)e.getWhoClicked();

        // A click is checked only when the clicked slot holds a book with book meta (a written book
        // or a book and quill), whatever is on the cursor.
        if (e.getCurrentItem() == null || !(e.getCurrentItem().getItemMeta() instanceof BookMeta)) {
            return;
        }

        // Check both the clicked item and the item on the cursor
        for(ItemStack item : items) {
            if(item == null || !(item.getItemMeta() instanceof BookMeta))
                continue;


            BookMeta bm = (BookMeta)item.getItemMeta();

            for (String wort : (List<String>) AntiWerbungMain.blockedWords) {

                String servername = AntiWerbungMain.config.getString("EigenerServer");


                if(bm.hasTitle() && bm.getTitle().toLowerCase().contains(wort)) {

                    // Example: with own server name myserver and blocked word .net, the title
                    // "play myserver.net" matches the word but also contains the server name, so
                    // it passes.
                    if(!bm.getTitle().toLowerCase().contains(servername.toLowerCase())) {

                        if(!p.hasPermission("werbung.disable")) {

                            // Turns & color codes into §, so "&cNo" becomes "§cNo"; %name% in the
                            // admin text becomes the clicker's name.
                            String usernachricht = AntiWerbungMain.config.getString("Usernachrichtbuch").replace("&", "§");
                            String adminnachricht = AntiWerbungMain.config.getString("Adminnachrichtbuch").replace("&", "§").replace("%name%", p.getName());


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


            for(String page : bm.getPages()) {

                for (String wort : (List<String>) AntiWerbungMain.blockedWords) {

                    String servername = AntiWerbungMain.config.getString("EigenerServer");

                    // A page that contains the own server name is skipped for every word, while
                    // the other pages are still checked.
                    if(!page.toLowerCase().contains(servername.toLowerCase())) {

                        if(page.toLowerCase().contains(wort)) {

                            String usernachricht = AntiWerbungMain.config.getString("Usernachrichtbuch").replace("&", "§");
                            String adminnachricht = AntiWerbungMain.config.getString("Adminnachrichtbuch").replace("&", "§").replace("%name%", p.getName());

                            if(!p.hasPermission("werbung.disable")) {

                                p.sendMessage(usernachricht);
                                e.setCancelled(true);

                                for(Player player : Bukkit.getOnlinePlayers()) {

                                    if(player.hasPermission("werbung.show")) {
                                        player.sendMessage(adminnachricht);
                                    }
                                }
                                // Returning here also skips the cursor item when the hit was in
                                // the clicked item.
                                return;

                            }

                        }

                    }


                }

            }





        }
    }
}
