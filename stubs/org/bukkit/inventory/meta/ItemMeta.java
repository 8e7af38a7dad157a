// Stand-in for the Bukkit API, which cannot be had here: only the members this project calls.
package org.bukkit.inventory.meta;

public class ItemMeta {

    private String displayName;

    public boolean hasDisplayName() {
        return displayName != null;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
