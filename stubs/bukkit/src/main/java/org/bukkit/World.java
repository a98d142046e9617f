// Stand-in for the Bukkit server API: a world's blocks by whole coordinates, and what was spawned, struck, dropped and grown in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {

	private final Map<List<Integer>, Block> blocks = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();
	private final List<TreeType> trees = new ArrayList<>();

	public Block getBlockAt(int x, int y, int z){
		return blocks.computeIfAbsent(Arrays.asList(x, y, z), k -> new Block(this, x, y, z));
	}

	public <T extends Entity> T spawn(Location loc, Class<T> clazz){
		try {
			return add(clazz.getConstructor(Location.class).newInstance(loc));
		} catch (ReflectiveOperationException e){
			throw new IllegalArgumentException("Cannot spawn " + clazz.getSimpleName(), e);
		}
	}

	public Entity spawnEntity(Location loc, EntityType type){
		return add(new Entity(loc, type));
	}

	public Entity strikeLightning(Location loc){
		return add(new Entity(loc, EntityType.LIGHTNING));
	}

	public Item dropItem(Location loc, ItemStack item){
		return add(new Item(loc, item));
	}

	/** Grows a tree (its trunk at loc) where loc is air on dirt or grass; says whether it grew. */
	public boolean generateTree(Location loc, TreeType type){
		Block spot = loc.getBlock();
		Material below = loc.clone().subtract(0, 1, 0).getBlock().getType();
		if (spot.getType() != Material.AIR || (below != Material.DIRT && below != Material.GRASS)) return false;
		spot.setType(Material.LOG);
		trees.add(type);
		return true;
	}

	private <T extends Entity> T add(T entity){
		entities.add(entity);
		return entity;
	}

	public List<Entity> getEntities(){
		return entities;
	}

	public List<TreeType> getTrees(){
		return trees;
	}
}
