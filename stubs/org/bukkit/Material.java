// Stand-in for the Bukkit API, which cannot be had here: only the members this project calls.
package org.bukkit;

public enum Material {
    AIR, BOOK, WRITTEN_BOOK, WRITABLE_BOOK, PAPER, OAK_SIGN
}
