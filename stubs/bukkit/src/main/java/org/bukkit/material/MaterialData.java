// Stand-in for the Bukkit server API: a material with its data value.
package org.bukkit.material;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class MaterialData {

	private final Material type;
	private byte data;

	public MaterialData(Material type, byte data){
		this.type = type;
		this.data = data;
	}

	public byte getData(){
		return data;
	}

	public void setData(byte data){
		this.data = data;
	}

	public ItemStack toItemStack(){
		return new ItemStack(type, 1, data);
	}
}
