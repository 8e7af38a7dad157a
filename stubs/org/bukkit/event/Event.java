// Stand-in for the Bukkit API, which cannot be had here: only the members this project calls.
package org.bukkit.event;

/** An event the server passes to the listeners; each event here can be cancelled. */
public abstract class Event {

    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
