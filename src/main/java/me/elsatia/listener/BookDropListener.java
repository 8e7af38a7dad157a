/*
 * Cancels dropping a book whose title or any page contains a blocked word but not the configured
 * own server name, for players without werbung.disable. The title is tested against every word
 * first, then the pages. The first hit sends Usernachrichtbuch to the dropper and
 * Adminnachrichtbuch, with the dropper's name, to online holders of werbung.show, then returns.
 * Cancelling the event keeps the stack from being dropped.
 */
package me.elsatia.listener;

import java.util.List;

import me.elsatia.main.AntiWerbungMain;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.meta.BookMeta;

public class BookDropListener implements Listener {


    @EventHandler
    public void onPlayerDropItem(PlayerDropItemEvent e) {
        Player p = e.getPlayer();

        // Only books with book meta (written books, books and quills) are checked.
        if(!(e.getItemDrop().getItemStack().getItemMeta() instanceof BookMeta)) {
            return;
        }

        BookMeta bm = (BookMeta)e.getItemDrop().getItemStack().getItemMeta();

        for(String wort : (List<String>) AntiWerbungMain.blockedWords) {

            String servername = AntiWerbungMain.config.getString("EigenerServer");

            // Title text is lowercased before the contains test, while blocked words are used as
            // stored; books with no title set skip this test.
            if(bm.hasTitle() && bm.getTitle().toLowerCase().contains(wort)) {

                if(!bm.getTitle().toLowerCase().contains(servername.toLowerCase())) {

                    // A holder of werbung.disable never triggers the action, so the loops just run
                    // to their end.
                    if(!p.hasPermission("werbung.disable")) {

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

        // Here the word loop is outer and the page loop inner.
        for(String wort : (List<String>) AntiWerbungMain.blockedWords) {

            for(String page : bm.getPages()) {

                String servername = AntiWerbungMain.config.getString("EigenerServer");

                // Pages containing the own server name pass for every word, so a page such as
                // "myserver.net" with blocked word .net is allowed.
                if(!page.toLowerCase().contains(servername.toLowerCase())) {

                    if(page.toLowerCase().contains(wort)) {

                        // Here the messages are built before the permission check, unlike in the
                        // title block, but they are sent only when the dropper lacks
                        // werbung.disable.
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
                            return;

                        }

                    }

                }

            }

        }





    }
}
