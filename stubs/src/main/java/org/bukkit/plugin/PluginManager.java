// Stand-in of the Bukkit API for the console host (stubs/), written from the plug-in's calls; not the real server.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

public class PluginManager {
    /** The listener of each registered handler. */
    public final List<Listener> listeners = new ArrayList<>();
    private final List<Method> handlers = new ArrayList<>();

    /** Registers each of the listener's @EventHandler methods. */
    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods here; Bukkit also registers non-public handlers of the listener's
        // class.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                listeners.add(listener);
                handlers.add(method);
            }
        }
    }

    /** Calls each handler that takes this event, in priority order; a handler's failure is printed, as a server logs it. */
    public void callEvent(Event event) {
        for (EventPriority priority : EventPriority.values()) {
            for (int i = 0; i < handlers.size(); i++) {
                Method handler = handlers.get(i);
                if (handler.getAnnotation(EventHandler.class).priority() == priority
                        && handler.getParameterTypes()[0].isInstance(event)) {
                    try {
                        handler.invoke(listeners.get(i), event);
                    } catch (InvocationTargetException e) {
                        e.getCause().printStackTrace();
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }
}
