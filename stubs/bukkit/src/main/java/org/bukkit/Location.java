// Stand-in for the Bukkit server API: a place in a world, with a look direction.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.util.Vector;

/**
 * Without an equals override, two Locations with the same coordinates are unequal, unlike Bukkit,
 * which compares world, coordinates, yaw and pitch.
 */
public class Location {

	private final World world;
	private double x, y, z;
	private float yaw, pitch;

	public Location(World world, double x, double y, double z){
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Location add(double x, double y, double z){
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}

	public Location subtract(double x, double y, double z){
		return add(-x, -y, -z);
	}

	public Block getBlock(){
		return world.getBlockAt((int)Math.floor(x), (int)Math.floor(y), (int)Math.floor(z));
	}

	public Vector getDirection(){
		double ry = Math.toRadians(yaw), rp = Math.toRadians(pitch);
		return new Vector(-Math.sin(ry) * Math.cos(rp), -Math.sin(rp), Math.cos(ry) * Math.cos(rp));
	}

	public Vector toVector(){
		return new Vector(x, y, z);
	}

	@Override
	public Location clone(){
		Location l = new Location(world, x, y, z);
		l.yaw = yaw;
		l.pitch = pitch;
		return l;
	}

	public World getWorld(){ return world; }
	public double getX(){ return x; }
	public double getY(){ return y; }
	public double getZ(){ return z; }
	public void setY(double y){ this.y = y; }
	public float getYaw(){ return yaw; }
	public void setYaw(float yaw){ this.yaw = yaw; }
	public float getPitch(){ return pitch; }
	public void setPitch(float pitch){ this.pitch = pitch; }
}
