// Stand-in for the Bukkit server API: a mutable vector.
package org.bukkit.util;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * No equals here, so vectors compare by identity, unlike Bukkit's.
 */
public class Vector {

	private double x, y, z;

	public Vector(double x, double y, double z){
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vector add(Vector v){
		x += v.x;
		y += v.y;
		z += v.z;
		return this;
	}

	public Vector multiply(double m){
		x *= m;
		y *= m;
		z *= m;
		return this;
	}

	public Location toLocation(World world){
		return new Location(world, x, y, z);
	}

	@Override
	public Vector clone(){
		return new Vector(x, y, z);
	}

	public double getX(){ return x; }
	public double getY(){ return y; }
	public double getZ(){ return z; }
}
