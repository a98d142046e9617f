// Stand-in for the Bukkit server API: a player; keeps the messages it is sent, to be read back.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.projectiles.ProjectileSource;

public class Player extends HumanEntity implements CommandSender, ProjectileSource {

	private final List<String> messages = new ArrayList<>();
	private int foodLevel = 20;
	private double health = 20;
	private float saturation = 5;
	private boolean flying;

	public Player(Location location){
		super(location, EntityType.PLAYER);
	}

	@Override
	public void sendMessage(String message){
		messages.add(message);
	}

	public List<String> getMessages(){
		return messages;
	}

	public Location getEyeLocation(){
		return getLocation().add(0, 1.62, 0);
	}

	public int getFoodLevel(){
		return foodLevel;
	}

	public void setFoodLevel(int level){
		foodLevel = level;
	}

	public double getHealth(){
		return health;
	}

	/**
	 * Takes any value here; Bukkit throws IllegalArgumentException for health below 0 or above the
	 * maximum.
	 */
	public void setHealth(double health){
		this.health = health;
	}

	public float getSaturation(){
		return saturation;
	}

	public void setSaturation(float saturation){
		this.saturation = saturation;
	}

	public boolean isFlying(){
		return flying;
	}

	public void setFlying(boolean flying){
		this.flying = flying;
	}
}
