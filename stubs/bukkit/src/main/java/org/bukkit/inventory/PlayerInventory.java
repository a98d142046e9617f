// Stand-in for the Bukkit server API: a player's inventory; slot 0 is the hand.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory extends Inventory {

	public PlayerInventory(){
		super(null, "Inventory", 36);
	}

	/** The held stack itself; an empty hand holds AIR. */
	public ItemStack getItemInHand(){
		ItemStack item = getItem(0);
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	public void setItemInHand(ItemStack item){
		setItem(0, item);
	}
}
