// Stand-in for the Bukkit server API: one block of a world, with its material and data.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.material.MaterialData;

public class Block {

	private final World world;
	private final int x, y, z;
	private Material type = Material.AIR;
	private byte data;

	public Block(World world, int x, int y, int z){
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType(){
		return type;
	}

	public void setType(Material type){
		this.type = type;
		data = 0;
	}

	public byte getData(){
		return data;
	}

	public void setData(byte data){
		this.data = data;
	}

	/**
	 * applyPhysics is ignored here; in Bukkit, true also runs block physics updates.
	 */
	public void setData(byte data, boolean applyPhysics){
		this.data = data;
	}

	public Location getLocation(){
		return new Location(world, x, y, z);
	}

	public BlockState getState(){
		return new BlockState(new MaterialData(type, data));
	}
}
