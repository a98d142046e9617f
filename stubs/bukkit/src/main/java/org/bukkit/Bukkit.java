// Stand-in for the Bukkit server API: holds the server that the host sets.
package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public final class Bukkit {

	private static Server server;

	public static Server getServer(){
		return server;
	}

	public static void setServer(Server s){
		server = s;
	}

	public static Inventory createInventory(InventoryHolder owner, int size, String title){
		return new Inventory(owner, title, size);
	}
}
