// Stand-in for the Bukkit server API: a stack of one material, with a data value and a meta.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final Material type;
	private final short data;
	private int amount;
	private ItemMeta meta;

	public ItemStack(Material type){
		this(type, 1);
	}

	public ItemStack(Material type, int amount){
		this(type, amount, (short)0);
	}

	public ItemStack(Material type, int amount, short data){
		this.type = type;
		this.amount = amount;
		this.data = data;
	}

	public ItemStack(ItemStack stack){
		this(stack.type, stack.amount, stack.data);
		meta = stack.meta == null ? null : stack.meta.clone();
	}

	public Material getType(){
		return type;
	}

	public int getAmount(){
		return amount;
	}

	public void setAmount(int amount){
		this.amount = amount;
	}

	/** A copy of the meta; null for AIR. */
	public ItemMeta getItemMeta(){
		if (type == Material.AIR) return null;
		return meta == null ? new ItemMeta() : meta.clone();
	}

	public boolean setItemMeta(ItemMeta meta){
		this.meta = meta == null ? null : meta.clone();
		return true;
	}

	public void addUnsafeEnchantment(Enchantment ench, int level){
		ItemMeta m = getItemMeta();
		m.addEnchant(ench, level, true);
		meta = m;
	}

	/** Same material, data and meta: everything but the amount. */
	public boolean isSimilar(ItemStack other){
		return type == other.type && data == other.data && Objects.equals(getItemMeta(), other.getItemMeta());
	}
}
