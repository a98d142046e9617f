// Stand-in for the Bukkit server API: an entity that keeps who shot it.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.projectiles.ProjectileSource;

public class Projectile extends Entity {

	private ProjectileSource shooter;

	public Projectile(Location location, EntityType type){
		super(location, type);
	}

	public ProjectileSource getShooter(){
		return shooter;
	}

	public void setShooter(ProjectileSource shooter){
		this.shooter = shooter;
	}
}
