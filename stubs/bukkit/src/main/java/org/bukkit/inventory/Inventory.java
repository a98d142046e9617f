// Stand-in for the Bukkit server API: a titled row of slots with its holder (null for one a plugin
// made); an empty slot is null.
package org.bukkit.inventory;

import java.util.HashMap;

public class Inventory {

	private static final int MAX_STACK = 64;

	private final InventoryHolder holder;
	private final String name;
	private final ItemStack[] contents;

	public Inventory(InventoryHolder holder, String name, int size){
		this.holder = holder;
		this.name = name;
		contents = new ItemStack[size];
	}

	public InventoryHolder getHolder(){
		return holder;
	}

	public String getName(){
		return name;
	}

	public int getSize(){
		return contents.length;
	}

	public ItemStack[] getContents(){
		return contents.clone();
	}

	public ItemStack getItem(int slot){
		return contents[slot];
	}

	public void setItem(int slot, ItemStack item){
		contents[slot] = item;
	}

	/**
	 * Adds a copy: onto stacks of the same item up to 64, the rest into the first empty slots.
	 * Returns what did not fit, under the key 0.
	 */
	public HashMap<Integer, ItemStack> addItem(ItemStack item){
		HashMap<Integer, ItemStack> leftover = new HashMap<>();
		int left = item.getAmount();
		for (int i = 0; i < contents.length && left > 0; i++){
			if (contents[i] != null && contents[i].isSimilar(item)){
				int put = Math.max(0, Math.min(left, MAX_STACK - contents[i].getAmount()));
				contents[i].setAmount(contents[i].getAmount() + put);
				left -= put;
			}
		}
		for (int i = 0; i < contents.length && left > 0; i++){
			if (contents[i] == null){
				contents[i] = new ItemStack(item);
				contents[i].setAmount(Math.min(left, MAX_STACK));
				left -= contents[i].getAmount();
			}
		}
		if (left > 0){
			leftover.put(0, new ItemStack(item));
			leftover.get(0).setAmount(left);
		}
		return leftover;
	}
}
