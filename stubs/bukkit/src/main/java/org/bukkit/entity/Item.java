// Stand-in for the Bukkit server API: a stack of items lying in the world.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public class Item extends Entity {

	private final ItemStack item;

	public Item(Location location, ItemStack item){
		super(location, EntityType.DROPPED_ITEM);
		this.item = new ItemStack(item);
	}

	public ItemStack getItemStack(){
		return item;
	}
}
