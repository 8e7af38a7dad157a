// Stand-in for the Bukkit API, which cannot be had here: only the members this project calls.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

/** A sender, such as the console; it keeps the messages it received. */
public class CommandSender {

    private final String name;
    private final List<String> messages = new ArrayList<>();

    public CommandSender(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        messages.add(message);
    }

    public List<String> getMessages() {
        return messages;
    }
}
