// Stand-in for the Bukkit API, which cannot be had here: only the members this project calls.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

    private final Set<String> permissions;

    public Player(String name, String... permissions) {
        super(name);
        this.permissions = Set.of(permissions);
    }

    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }
}
