/*
 * Static helpers that total stack amounts in an inventory (all stacks, one material, or matching
 * item meta) and map a sapling's data value to a tree type; empty slots are skipped.
 */
package me.Daldaro.AlterUtils;

import org.bukkit.Material;
import org.bukkit.TreeType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;

public class GetItemAmount {

	public static int calculateAmount(Inventory i, Material m){
		int count=0;
		ItemStack[] items = i.getContents();
		for(int slot=0; slot<i.getSize(); slot++){
			if(items[slot]==null) continue;
			// Stacks of 64 and 10 of m give 74, since amounts are summed rather than stacks
			// counted.
			if(items[slot].getType()==m)count+=items[slot].getAmount();
		}
		return count;
	}

	public static int calculateAmountMeta(Inventory i, ItemMeta im){
		int count=0;
		ItemStack[] items = i.getContents();
		for(int slot=0; slot<i.getSize(); slot++){
			if(items[slot]==null) continue;
			// Stacks count only when their whole meta equals im.
			if(items[slot].getItemMeta().equals(im))count+=items[slot].getAmount();
		}
		return count;
	}

	public static int calculateTotalAmount(Inventory i){
		int count=0;
		ItemStack[] items = i.getContents();
		for(int slot=0; slot<i.getSize(); slot++){
			if(items[slot]==null) continue;
			count+=items[slot].getAmount();
		}
		return count;
	}
	
	/**
	 * Values outside 0 to 5 fall back to TREE, the same as 0.
	 */
	public static TreeType determineSaplingType(MaterialData m){
		switch(m.getData()){
		case 0:
			return TreeType.TREE;
		case 1:
			return TreeType.REDWOOD;
		case 2:
			return TreeType.BIRCH;
		case 3:
			return TreeType.SMALL_JUNGLE;
		case 4:
			return TreeType.ACACIA;
		case 5:
			return TreeType.DARK_OAK;
		default:
			return TreeType.TREE;
		}
	}

}
