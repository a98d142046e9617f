// Stand-in for the Bukkit server API.
package org.bukkit.entity;

import org.bukkit.Location;

public class Fireball extends Projectile {

	public Fireball(Location location){
		super(location, EntityType.FIREBALL);
	}
}
