// Stand-in for the Bukkit API, which cannot be had here: only the members this project calls.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

    private record Handler(JavaPlugin plugin, Listener listener, Method method) {
    }

    private final List<Handler> handlers = new ArrayList<>();

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        // getMethods finds only public methods, and handlers run in registration order; Bukkit
        // also registers non-public @EventHandler methods and orders handlers by EventPriority.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                handlers.add(new Handler(plugin, listener, method));
            }
        }
    }

    /** Calls every handler of the event's type; a handler's exception is printed, the event goes on. */
    public void callEvent(Event event) {
        for (Handler handler : new ArrayList<>(handlers)) {
            boolean skip = event.isCancelled() && handler.method().getAnnotation(EventHandler.class).ignoreCancelled();
            if (handler.method().getParameterTypes()[0].isInstance(event) && !skip) {
                try {
                    handler.method().invoke(handler.listener(), event);
                } catch (InvocationTargetException | IllegalAccessException e) {
                    (e.getCause() == null ? e : e.getCause()).printStackTrace();
                }
            }
        }
    }

    public void enablePlugin(JavaPlugin plugin) {
        plugin.onEnable();
    }

    public void disablePlugin(JavaPlugin plugin) {
        plugin.onDisable();
        handlers.removeIf(handler -> handler.plugin() == plugin);
    }
}
