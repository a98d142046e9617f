// Stand-in for the Bukkit server API: an entity with a place, a velocity and a passenger.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {

	private final EntityType type;
	private Location location;
	private Vector velocity = new Vector(0, 0, 0);
	private Entity passenger;
	private float fallDistance;

	public Entity(Location location, EntityType type){
		this.location = location.clone();
		this.type = type;
	}

	public EntityType getType(){
		return type;
	}

	public World getWorld(){
		return location.getWorld();
	}

	public Location getLocation(){
		return location.clone();
	}

	/**
	 * Always succeeds here and moves at once; the real server can refuse a teleport and then
	 * returns false.
	 */
	public boolean teleport(Location to){
		location = to.clone();
		return true;
	}

	public Vector getVelocity(){
		return velocity.clone();
	}

	public void setVelocity(Vector velocity){
		this.velocity = velocity.clone();
	}

	public Entity getPassenger(){
		return passenger;
	}

	public boolean setPassenger(Entity passenger){
		this.passenger = passenger;
		return true;
	}

	public void setFallDistance(float distance){
		fallDistance = distance;
	}
}
