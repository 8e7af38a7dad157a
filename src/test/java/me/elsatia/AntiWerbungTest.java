/*
 * Starts a fresh example server in a temporary folder before each test and feeds it action lines
 * through ExampleServer.handle. It compares the exact text that comes back: each sender's messages
 * in the order console, Spieler, Admin, Team, then cancelled or allowed, plus the block type for
 * signs. Spieler has no permissions, Admin has werbung.admin and werbung.show, and Team has
 * werbung.disable. The last two tests build click and drop events themselves to reach cases a text
 * line cannot express. Because the plugin manager and the player list are static, stop must undo
 * each start.
 */
package me.elsatia;

import static example.ExampleServer.handle;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import example.ExampleServer;
import me.elsatia.listener.BookClickListener;
import me.elsatia.listener.BookDropListener;
import me.elsatia.listener.ItemClickListener;
import me.elsatia.main.AntiWerbungMain;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Runs the plug-in as the example server loads it, one action a line. */
class AntiWerbungTest {

    /**
     * Expected reply of /antiwerbung for a player who may not reload: the same header line opens
     * and closes the block, and handle tags each line with the receiver's name.
     */
    private static final String INFO = "[Spieler] §aAntiWerbung developed by Windrose\n"
            + "[Spieler] §3Plugin verhindert Werbung machen auf dem Server!\n"
            + "[Spieler] §3Website: https://plugins.example/antiwerbung/\n"
            + "[Spieler] §aAntiWerbung developed by Windrose\n";

    /**
     * JUnit makes a new empty folder per test, so saveDefaultConfig writes config.yml again each
     * time and the edit in the reload test does not carry over.
     */
    @TempDir
    File server;

    @BeforeEach
    void start() throws Exception {
        ExampleServer.start(server);
    }

    @AfterEach
    void stop() {
        // Drops this plug-in's handlers from the shared PluginManager; without it each start would
        // register another set of listeners, and every event would be handled and answered once
        // more per earlier test.
        Bukkit.getPluginManager().disablePlugin(AntiWerbungMain.plugin);
        // start adds three new players each time, and both handle's name lookup and get(0) take
        // the first match, so the previous test's players must go.
        Bukkit.getOnlinePlayers().clear();
    }

    @Test
    void startWritesConfigAndAnswers() {
        assertTrue(new File(server, "plugins/AntiWerbung/config.yml").isFile());
        assertEquals(INFO, handle("Spieler /antiwerbung"));
        assertEquals("allowed\n", handle("Spieler chat hallo"));
    }

    @Test
    void chatWithBlockedWordIsCancelled() {
        assertEquals("[Spieler] §cWerbung ist verboten! §7komm auf abc.net\n"
                + "[Admin] §cSpieler wollte Werbung machen: §7komm auf abc.net\ncancelled\n",
                handle("Spieler chat komm auf abc.net"));
    }

    @Test
    void signWithBlockedWordIsRemoved() {
        assertEquals("[Spieler] §cWerbung auf Schildern ist verboten! §7a §7, www.abc §7,  §7, \n"
                + "[Admin] §cSpieler wollte Werbung auf ein Schild schreiben: §7a §7, www.abc §7,  §7, \n"
                + "cancelled AIR\n", handle("Spieler sign a|www.abc||"));
    }

    @Test
    void itemClickWithBlockedNameIsCancelled() {
        assertEquals("[Spieler] §cWerbung mit Items ist verboten! §7Schwert abc.DE\n"
                + "[Admin] §cSpieler wollte Werbung mit einem Item machen: §7Schwert abc.DE\ncancelled\n",
                handle("Spieler itemclick Schwert abc.DE"));
    }

    @Test
    void itemDropWithBlockedNameIsCancelled() {
        assertEquals("[Spieler] §cWerbung mit Items ist verboten! §7abc.com\n"
                + "[Admin] §cSpieler wollte Werbung mit einem Item machen: §7abc.com\ncancelled\n",
                handle("Spieler itemdrop abc.com"));
    }

    @Test
    void bookClickWithBlockedTitleIsCancelled() {
        // The title alone is blocked here, and the book warnings do not quote the text.
        assertEquals("[Spieler] §cWerbung in Büchern ist verboten!\n"
                + "[Admin] §cSpieler wollte Werbung mit einem Buch machen!\ncancelled\n",
                handle("Spieler bookclick abc.eu|hallo"));
    }

    @Test
    void bookDropWithBlockedPageIsCancelled() {
        assertEquals("[Spieler] §cWerbung in Büchern ist verboten!\n"
                + "[Admin] §cSpieler wollte Werbung mit einem Buch machen!\ncancelled\n",
                handle("Spieler bookdrop Titel|hallo|komm auf abc.eu"));
    }

    @Test
    void commandShowsInfoUsageOrRefusal() {
        assertEquals(INFO, handle("Spieler /antiwerbung"));
        assertTrue(handle("Admin /antiwerbung").contains("[Admin] §3/antiwerbung reload"));
        assertEquals("[Spieler] §cBitte mache /antiwerbung\n", handle("Spieler /antiwerbung hilfe"));
        assertEquals("[Spieler] §cBitte mache /antiwerbung\n", handle("Spieler /antiwerbung a b"));
        assertEquals("[console] §cDieser Befehl ist nur für Spieler!\n", handle("console /antiwerbung"));
    }

    @Test
    void reloadReadsEditedConfigAndAnswersOnce() throws Exception {
        Path config = server.toPath().resolve("plugins/AntiWerbung/config.yml");
        // Adds lobby as the first item under the BlockierteWoerter key, indented two spaces as a
        // YAML block list item.
        Files.writeString(config, Files.readString(config).replace("BlockierteWoerter:", "BlockierteWoerter:\n  - lobby"));
        // Spieler lacks werbung.admin, so this only shows the info, and the next chat still passes
        // because the edited file has not been read yet.
        assertEquals(INFO, handle("Spieler /antiwerbung reload"));
        assertEquals("allowed\n", handle("Spieler chat komm in meine lobby"));
        assertEquals("[Admin] §aPlugin wurde reloaded!\n", handle("Admin /antiwerbung reload"));
        assertEquals("[Spieler] §cWerbung ist verboten! §7komm in meine lobby\n"
                + "[Admin] §cSpieler wollte Werbung machen: §7komm in meine lobby\ncancelled\n",
                handle("Spieler chat komm in meine lobby"));
    }

    @Test
    void werbungDisableExempts() {
        for (String action : new String[] {"chat abc.net", "itemclick abc.net", "itemdrop abc.net",
                "bookclick abc.net|abc.net", "bookdrop abc.net|abc.net"}) {
            assertEquals("allowed\n", handle("Team " + action));
        }
        assertEquals("allowed OAK_SIGN\n", handle("Team sign abc.net|||"));
    }

    @Test
    void ownServerNameExemptsInAnyCase() {
        for (String action : new String[] {"chat komm auf meinserver.net", "itemclick MEINSERVER.net",
                "itemdrop MeinServer.net", "bookclick MeinServer.net|", "bookclick Titel|meinSERVER.net",
                "bookdrop MeinServer.net|", "bookdrop Titel|MeinServer.net"}) {
            // Text holding meinserver.net passes in any letter case, in titles and on pages alike,
            // while abc.net is blocked in the other tests.
            assertEquals("allowed\n", handle("Spieler " + action));
        }
        assertEquals("allowed OAK_SIGN\n", handle("Spieler sign play.MeinServer.net|||"));
    }

    @Test
    void onlyABookInTheClickedSlotIsChecked() {
        Player spieler = Bukkit.getOnlinePlayers().get(0);
        // InventoryClickEvent takes the slot's item, then the cursor; in both events the cursor
        // holds a book titled abc.net.
        InventoryClickEvent paper = new InventoryClickEvent(spieler, new ItemStack(Material.PAPER), ExampleServer.book("abc.net|"));
        InventoryClickEvent book = new InventoryClickEvent(spieler, ExampleServer.book("Titel|"), ExampleServer.book("abc.net|"));
        Bukkit.getPluginManager().callEvent(paper);
        Bukkit.getPluginManager().callEvent(book);
        assertFalse(paper.isCancelled());
        // Only the click whose slot holds a book is cancelled, so the cursor's blocked book counts
        // just then.
        assertTrue(book.isCancelled());
    }

    @Test
    void noSlotItemPlainBooksNonBookCursorsAndUntitledBooksAreHandled() {
        Player spieler = Bukkit.getOnlinePlayers().get(0);
        // No slot item, a plain BOOK without meta, and a titled book with an AIR or a PAPER
        // cursor: none of these may be cancelled or throw.
        for (ItemStack[] slotAndCursor : new ItemStack[][] {{null, null}, {new ItemStack(Material.BOOK), null},
                {ExampleServer.book("Titel|"), new ItemStack(Material.AIR)}, {ExampleServer.book("Titel|"), new ItemStack(Material.PAPER)}}) {
            InventoryClickEvent click = new InventoryClickEvent(spieler, slotAndCursor[0], slotAndCursor[1]);
            // The listeners are called directly, not through callEvent, which would print and
            // swallow an exception such as a NullPointerException.
            new BookClickListener().onInventoryClick(click);
            new ItemClickListener().onInventoryClickNamedItem(click);
            assertFalse(click.isCancelled());
        }
        new BookDropListener().onPlayerDropItem(new PlayerDropItemEvent(spieler, new Item(new ItemStack(Material.BOOK))));
        // A writable book with a blocked page but no title; getItemMeta hands back the stack's own
        // meta, so setPages changes the quill itself, and both the click and the drop must be
        // cancelled.
        ItemStack quill = new ItemStack(Material.WRITABLE_BOOK);
        ((BookMeta) quill.getItemMeta()).setPages(List.of("komm auf abc.net"));
        InventoryClickEvent quillClick = new InventoryClickEvent(spieler, quill, null);
        PlayerDropItemEvent quillDrop = new PlayerDropItemEvent(spieler, new Item(quill));
        new BookClickListener().onInventoryClick(quillClick);
        new BookDropListener().onPlayerDropItem(quillDrop);
        assertTrue(quillClick.isCancelled() && quillDrop.isCancelled());
    }
}
