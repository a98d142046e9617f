// Stand-in for the Bukkit server API: a click on a slot of an open inventory, or of the
// clicker's own inventory below it.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {

	private final HumanEntity who;
	private final Inventory inventory;
	private final Inventory clicked;
	private final ItemStack current;

	public InventoryClickEvent(HumanEntity who, Inventory inventory, Inventory clicked, ItemStack current){
		this.who = who;
		this.inventory = inventory;
		this.clicked = clicked;
		this.current = current;
	}

	public HumanEntity getWhoClicked(){
		return who;
	}

	public Inventory getInventory(){
		return inventory;
	}

	public Inventory getClickedInventory(){
		return clicked;
	}

	public ItemStack getCurrentItem(){
		return current;
	}
}
