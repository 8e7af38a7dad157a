package me.elsatia.main;

import java.util.List;

import me.elsatia.command.AntiWerbungCommand;
import me.elsatia.listener.BookClickListener;
import me.elsatia.listener.BookDropListener;
import me.elsatia.listener.ChatListener;
import me.elsatia.listener.ItemClickListener;
import me.elsatia.listener.ItemDropListener;
import me.elsatia.listener.SignChangeListener;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Main class of the plugin. Holds the running plugin, its config and the blocked words for the
 * listeners and the command, and registers them on enable.
 */
public class AntiWerbungMain extends JavaPlugin {

    public static AntiWerbungMain plugin;
    public static FileConfiguration config;
    public static List<?> blockedWords;


    @Override
    public void onEnable() {

        plugin = this;

        // config.yml is only written when missing, but read afresh on every enable, so
        // /antiwerbung reload picks up an edited config.
        saveDefaultConfig();
        reloadConfig();
        config = getConfig();
        blockedWords = config.getList("BlockierteWoerter");

        PluginManager pm = Bukkit.getPluginManager();
        pm.registerEvents(new ChatListener(), this);
        pm.registerEvents(new SignChangeListener(), this);
        pm.registerEvents(new ItemClickListener(), this);
        pm.registerEvents(new ItemDropListener(), this);
        pm.registerEvents(new BookClickListener(), this);
        pm.registerEvents(new BookDropListener(), this);

        getCommand("antiwerbung").setExecutor(new AntiWerbungCommand());
    }

}
