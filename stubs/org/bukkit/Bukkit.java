// Stand-in for the Bukkit API, which cannot be had here: only the members this project calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

    private static final PluginManager pluginManager = new PluginManager();
    private static final List<Player> onlinePlayers = new ArrayList<>();

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    /** The players the server has online; the server adds and removes them. */
    public static List<Player> getOnlinePlayers() {
        return onlinePlayers;
    }
}
