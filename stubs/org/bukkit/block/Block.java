// Stand-in for the Bukkit API, which cannot be had here: only the members this project calls.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {

    private Material type;

    public Block(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
    }
}
