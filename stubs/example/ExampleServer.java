// Example, not part of the plug-in: does a server's part with the Bukkit stand-in. It loads the
// plug-in, puts three players online and runs each line of standard input as an action (README).
package example;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class ExampleServer {

    private static final CommandSender console = new CommandSender("console");
    private static JavaPlugin plugin;

    public static void main(String[] args) throws Exception {
        start(new File("."));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            System.out.print(handle(line));
        }
    }

    /** Loads and enables the plug-in below the server's folder and puts Spieler, Admin and Team online. */
    public static void start(File serverFolder) throws ReflectiveOperationException {
        plugin = JavaPlugin.load(serverFolder);
        Bukkit.getPluginManager().enablePlugin(plugin);
        // Players are added straight into the list from getOnlinePlayers; on a Bukkit server that
        // collection is an unmodifiable view, and players come online only by joining.
        Bukkit.getOnlinePlayers().addAll(List.of(new Player("Spieler"),
                new Player("Admin", "werbung.admin", "werbung.show"), new Player("Team", "werbung.disable")));
    }

    /** Runs one line "NAME ACTION [TEXT]" and returns what the server prints for it. */
    public static String handle(String line) {
        String[] words = line.split(" ", 3);
        String text = words.length > 2 ? words[2] : "";
        List<CommandSender> senders = new ArrayList<>(List.of(console));
        senders.addAll(Bukkit.getOnlinePlayers());
        CommandSender sender = senders.stream().filter(s -> s.getName().equals(words[0])).findFirst().orElse(null);
        Block block = new Block(Material.OAK_SIGN);
        Event event = null;
        if (sender != null && words.length > 1 && words[1].equals("/antiwerbung")) {
            // The executor's result is dropped here; Bukkit's PluginCommand first tests the
            // command's permission and, when the executor returns false, sends any usage message.
            plugin.getCommand("antiwerbung").execute(sender, "antiwerbung", text.isEmpty() ? new String[0] : text.split(" "));
        } else {
            event = !(sender instanceof Player player) || words.length < 2 ? null : switch (words[1]) {
                case "chat" -> new AsyncPlayerChatEvent(player, text);
                case "sign" -> new SignChangeEvent(block, player, Arrays.copyOf((text + "|||").split("\\|", -1), 4));
                case "itemclick" -> new InventoryClickEvent(player, item(text), null);
                case "itemdrop" -> new PlayerDropItemEvent(player, new Item(item(text)));
                case "bookclick" -> new InventoryClickEvent(player, book(text), null);
                case "bookdrop" -> new PlayerDropItemEvent(player, new Item(book(text)));
                default -> null;
            };
            if (event == null) {
                return "unbekannt: " + line + "\n";
            }
            Bukkit.getPluginManager().callEvent(event);
        }
        StringBuilder out = new StringBuilder();
        for (CommandSender receiver : senders) {
            receiver.getMessages().forEach(message -> out.append("[" + receiver.getName() + "] " + message + "\n"));
            receiver.getMessages().clear();
        }
        if (event != null) {
            out.append(event.isCancelled() ? "cancelled" : "allowed");
            out.append(event instanceof SignChangeEvent ? " " + block.getType() + "\n" : "\n");
        }
        return out.toString();
    }

    private static ItemStack item(String displayName) {
        ItemStack item = new ItemStack(Material.PAPER);
        item.getItemMeta().setDisplayName(displayName);
        return item;
    }

    /** A written book from "TITLE|PAGE|PAGE…". */
    public static ItemStack book(String titleAndPages) {
        String[] parts = titleAndPages.split("\\|", -1);
        ItemStack book = new ItemStack(Material.WRITTEN_BOOK);
        BookMeta meta = (BookMeta) book.getItemMeta();
        meta.setTitle(parts[0]);
        meta.setPages(Arrays.asList(parts).subList(1, parts.length));
        return book;
    }
}
