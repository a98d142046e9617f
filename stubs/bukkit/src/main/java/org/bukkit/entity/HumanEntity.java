// Stand-in for the Bukkit server API: a human with an inventory, a game mode and an open inventory.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class HumanEntity extends Entity {

	private final PlayerInventory inventory = new PlayerInventory();
	private GameMode gameMode = GameMode.SURVIVAL;
	private Inventory openInventory;

	public HumanEntity(Location location, EntityType type){
		super(location, type);
	}

	public PlayerInventory getInventory(){
		return inventory;
	}

	public ItemStack getItemInHand(){
		return inventory.getItemInHand();
	}

	public void setItemInHand(ItemStack item){
		inventory.setItemInHand(item);
	}

	public GameMode getGameMode(){
		return gameMode;
	}

	public void setGameMode(GameMode mode){
		gameMode = mode;
	}

	public void openInventory(Inventory inv){
		openInventory = inv;
	}

	/**
	 * Returns the inventory last opened, or null; Bukkit returns an InventoryView, which falls
	 * back to the player's own crafting view.
	 */
	public Inventory getOpenInventory(){
		return openInventory;
	}
}
