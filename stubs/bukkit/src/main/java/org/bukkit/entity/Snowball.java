// Stand-in for the Bukkit server API.
package org.bukkit.entity;

import org.bukkit.Location;

public class Snowball extends Projectile {

	public Snowball(Location location){
		super(location, EntityType.SNOWBALL);
	}
}
