// Stand-in for the Bukkit API, which cannot be had here: only the members this project calls.
package org.bukkit;

public enum Material {
    AIR, BOOK, PAPER, OAK_SIGN
}
