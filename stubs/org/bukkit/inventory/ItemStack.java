// Stand-in for the Bukkit API, which cannot be had here: only the members this project calls.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

    private final Material type;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    public boolean hasItemMeta() {
        return meta != null;
    }

    /** The stack's own meta, made when first asked for; a BOOK's is a BookMeta, AIR has none. */
    public ItemMeta getItemMeta() {
        if (meta == null && type != Material.AIR) {
            meta = type == Material.BOOK ? new BookMeta() : new ItemMeta();
        }
        return meta;
    }
}
