// Stand-in for the Bukkit server API: a titled row of slots; an empty slot is null.
package org.bukkit.inventory;

public class Inventory {

	private static final int MAX_STACK = 64;

	private final String name;
	private final ItemStack[] contents;

	public Inventory(String name, int size){
		this.name = name;
		contents = new ItemStack[size];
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

	/** Adds a copy: onto stacks of the same item up to 64, the rest into the first empty slots. */
	public void addItem(ItemStack item){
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
	}
}
