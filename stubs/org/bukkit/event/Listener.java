// Stand-in for the Bukkit API, which cannot be had here: only the members this project calls.
package org.bukkit.event;

public interface Listener {
}
