// Stand-in for the Bukkit server API: an event; its cancelled state can be read back.
package org.bukkit.event;

public abstract class Event {

	private boolean cancelled;

	public boolean isCancelled(){
		return cancelled;
	}

	public void setCancelled(boolean cancel){
		cancelled = cancel;
	}
}
