// Stand-in for the Bukkit server API: hands each event to the listeners' @EventHandler methods that take it.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {

	private final Map<Listener, Plugin> listeners = new LinkedHashMap<>();

	public void registerEvents(Listener listener, Plugin plugin){
		listeners.put(listener, plugin);
	}

	/** Drops a plugin's listeners, as when it is disabled. */
	public void unregisterEvents(Plugin plugin){
		listeners.values().removeIf(plugin::equals);
	}

	/** A handler that throws is logged; the others still run. */
	public void callEvent(Event event){
		for (Listener listener : new ArrayList<>(listeners.keySet())){
			for (Method m : listener.getClass().getMethods()){
				if (m.isAnnotationPresent(EventHandler.class) && m.getParameterCount() == 1
						&& m.getParameterTypes()[0].isInstance(event)){
					try {
						m.invoke(listener, event);
					} catch (InvocationTargetException | IllegalAccessException e){
						Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
						Logger.getLogger("Minecraft").log(Level.SEVERE, "Could not pass "
								+ event.getClass().getSimpleName() + " to " + m.getName(), cause);
					}
				}
			}
		}
	}
}
