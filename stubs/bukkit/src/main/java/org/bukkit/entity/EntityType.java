// Stand-in for the Bukkit server API.
package org.bukkit.entity;

public enum EntityType {
	COW, PIG, SHEEP, CHICKEN, PLAYER, SNOWBALL, FIREBALL, LIGHTNING, DROPPED_ITEM
}
