// Stand-in for the Bukkit API, which cannot be had here: only the members this project calls.
package org.bukkit.command;

public interface CommandExecutor {

    boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
}
