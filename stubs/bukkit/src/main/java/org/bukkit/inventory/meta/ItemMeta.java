// Stand-in for the Bukkit server API: an item's name and enchantments; equal when both are.
package org.bukkit.inventory.meta;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.bukkit.enchantments.Enchantment;

public class ItemMeta {

	private String displayName;
	private final Map<Enchantment, Integer> enchants = new HashMap<>();

	public String getDisplayName(){
		return displayName;
	}

	public void setDisplayName(String name){
		displayName = name;
	}

	/**
	 * Flag ignored, always true here; Bukkit returns false for a level above the maximum unless
	 * the flag is set.
	 */
	public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction){
		enchants.put(ench, level);
		return true;
	}

	@Override
	public ItemMeta clone(){
		ItemMeta copy = new ItemMeta();
		copy.displayName = displayName;
		copy.enchants.putAll(enchants);
		return copy;
	}

	@Override
	public boolean equals(Object o){
		return o instanceof ItemMeta && Objects.equals(displayName, ((ItemMeta)o).displayName)
				&& enchants.equals(((ItemMeta)o).enchants);
	}

	@Override
	public int hashCode(){
		return Objects.hash(displayName, enchants);
	}
}
