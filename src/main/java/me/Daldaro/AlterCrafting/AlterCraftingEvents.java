/*
 * Turns clicks and movement by players holding specially named items into world effects:
 * snowballs, fireballs, lightning, spawned animals, faster crop growth, teleports, riding and
 * slowed falls. Items are recognised only by their coloured display name, so each handler checks
 * the held stack, its meta and the name for null before comparing. A block pattern topped by an
 * emerald block opens a nine-slot "Alter" inventory. Closing that inventory passes its contents to
 * AlterCraftingProcessing.processAlter and gives the player the result or the original stacks.
 * startUp fills the static enabled-item flags from the plugin config, so the constructor must set
 * plugin first, and getEnabledItems reads a null array until startUp has run with a config.
 */
package me.Daldaro.AlterCrafting;

import me.Daldaro.AlterUtils.GetItemAmount;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.block.BlockState;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;
import org.bukkit.util.Vector;

/**
 * AlterCraftingEvents - the Events class for the Alter Crafting Events
 */
public class AlterCraftingEvents implements Listener {

	/**
	 * One flag per item, indexed 0 to 10 in the order startUp reads the config keys; null until
	 * startUp runs with a non-null config.
	 */
	private static boolean enabledItems[];
	/**
	 * Static so the static startUp and getEnabledItems can reach the config and logger; set only
	 * by the constructor.
	 */
	public static AlterCraftingMain plugin;

	public AlterCraftingEvents(AlterCraftingMain instance) {	
		plugin = instance;
	}

	/*
	 * startUp - Beginning function to determine what Alter Crafting Items are enabled and disabled.
	 */
	public static void startUp(){
		if(plugin.getConfig() != null){
			// Eleven slots, one per config key below; an item's index here is the number to pass
			// to getEnabledItems.
			boolean[] allowedItems = new boolean[11];
			try{
				// getBoolean reads an absent key as false unless the config supplies a default, so
				// an item missing from the file is disabled rather than triggering the catch.
				allowedItems[0] = plugin.getConfig().getBoolean("Stone of Passing");
				allowedItems[1] = plugin.getConfig().getBoolean("Stone of Drifting");
				allowedItems[2] = plugin.getConfig().getBoolean("Stone of Snow");
				allowedItems[3] = plugin.getConfig().getBoolean("Stone of Fire");
				allowedItems[4] = plugin.getConfig().getBoolean("Stone of Life");
				allowedItems[5] = plugin.getConfig().getBoolean("Wand of Thunder");
				allowedItems[6] = plugin.getConfig().getBoolean("Bottle o' Enchanting");
				allowedItems[7] = plugin.getConfig().getBoolean("Stone of Memory");
				allowedItems[8] = plugin.getConfig().getBoolean("Compass of Riding");
				allowedItems[9] = plugin.getConfig().getBoolean("Wand of Life");
				allowedItems[10] = plugin.getConfig().getBoolean("Bread of Satisfaction");
				plugin.logger.info(plugin.getDescription().getName()+" Config settings have been enabled");
			}catch (Exception e){
				// Any exception while reading turns every flag on, including flags that were
				// already read as false.
				for (int i=0; i < allowedItems.length; i++){
					allowedItems[i] = true;
				}
				plugin.logger.warning(plugin.getDescription().getName()+" Error reading config, all recipies enabled");
			}
			// The array is published only after it is fully filled, so readers never see a partly
			// read config.
			enabledItems = allowedItems;
		}
	}

	/*
	 * getEnabledItems - returns if an item is enabled or not.
	 */
	public static boolean getEnabledItems(int i){
		// i must be 0 to 10; for example getEnabledItems(4) is the "Stone of Life" flag, and 11 or
		// more throws ArrayIndexOutOfBoundsException.
		return enabledItems[i];
	}

	/*
	 * alterOpenEvent - Right Click on event to open the Alter Block Inventory. 
	 * */
	@EventHandler
	public void alterOpenEvent(PlayerInteractEvent e){
		if(e.getAction() == Action.RIGHT_CLICK_BLOCK){
			if(e.getClickedBlock().getType() == Material.EMERALD_BLOCK){

				// Location.add and subtract change the object in place, so each of the five checks
				// gets its own copy. For an emerald block at (10,65,10) they test redstone at
				// (9,64,9), (9,64,11), (11,64,11) and (11,64,9) and diamond at (10,64,10).
				Location[] aloc = new Location[5];
				for(int i=0; i < 5; i++){
					aloc[i] = e.getClickedBlock().getLocation();
				}

				if(aloc[0].subtract(1, 1, 1).getBlock().getType() == Material.REDSTONE_BLOCK
						&& aloc[1].subtract(1, 1, -1).getBlock().getType() == Material.REDSTONE_BLOCK
						&& aloc[2].add(1, -1, 1).getBlock().getType() == Material.REDSTONE_BLOCK
						&& aloc[3].add(1, -1, -1).getBlock().getType() == Material.REDSTONE_BLOCK
						&& aloc[4].subtract(0, 1, 0).getBlock().getType() == Material.DIAMOND_BLOCK){
					// No holder and the title "Alter" are what alterCloseEvent uses to recognise
					// this inventory; 3*3 gives nine slots.
					Inventory cinv = Bukkit.createInventory(null, 3*3, "Alter");
					e.getPlayer().openInventory(cinv);
				}
			}
		}
	}

	/*
	 * alterCloseEvent - Alter Inventory Close Event which will assemble all the items into the new one.
	 */
	@EventHandler
	public void alterCloseEvent(InventoryCloseEvent e){
		// An inventory with this title and no holder is an altar; a chest renamed "Alter" has one.
		if(e.getInventory().getName().equals("Alter") && e.getInventory().getHolder() == null){
			// The scan stops at the first occupied slot; an all-empty altar is closed with no
			// processing and no items given.
			boolean isEmpty = true;
			ItemStack[] itm = e.getInventory().getContents();
			for(int i=0; i < e.getInventory().getSize(); i++){
				if(itm[i] != null){
					isEmpty = false;
					break;
				}
			}
			if(!isEmpty){
				// A null result means no recipe matched. In that case every stack goes back to the
				// player unchanged. What does not fit in the player's inventory drops at their feet.
				ItemStack give = AlterCraftingProcessing.processAlter(e.getInventory());
				if(give != null){
					e.getPlayer().setFallDistance(13);
					giveOrDrop(e.getPlayer(), give);
					// Only the result and empty buckets are handed back. Each water or lava bucket
					// that went into the altar returns one empty bucket, so two water buckets and
					// one lava bucket give three buckets.
					for(int j=0; j < e.getInventory().getSize(); j++){
						if(itm[j] != null)
							if(itm[j].getType() == Material.WATER_BUCKET || itm[j].getType() == Material.LAVA_BUCKET){
								ItemStack bucket = new ItemStack(Material.BUCKET);
								giveOrDrop(e.getPlayer(), bucket);
							}
					}
				}else{
					for(int j=0; j < e.getInventory().getSize(); j++){
						if(itm[j] != null){
							giveOrDrop(e.getPlayer(), itm[j]);
						}
					}
				}
			}
		}
	}

	/*
	 * giveOrDrop - Adds the stack to the player's inventory. What does not fit drops at their feet.
	 */
	private static void giveOrDrop(HumanEntity p, ItemStack stack){
		// addItem returns the stacks that did not fit, keyed by slot index; each one is dropped at
		// the player's location, and an empty map means nothing drops.
		for(ItemStack left : p.getInventory().addItem(stack).values())
			p.getWorld().dropItem(p.getLocation(), left);
	}

	/*
	 * 	onEatBread - The Bread of Satisfaction Feed Event.
	 */
	@EventHandler
	public void onEatBread(PlayerInteractEvent e){
		// PHYSICAL is accepted alongside the right clicks, so stepping on a pressure plate with
		// the bread in hand can also trigger it.
		if(e.getAction() == Action.RIGHT_CLICK_AIR 
				|| e.getAction() == Action.RIGHT_CLICK_BLOCK 
				|| e.getAction()==Action.PHYSICAL){
			Player p = e.getPlayer();
			if(p.getItemInHand() != null && p.getItemInHand().getItemMeta() != null){
				if(p.getItemInHand().getItemMeta().getDisplayName() != null){
					// contains rather than equals, so a name with text added after "Bread of
					// Satisfaction" still counts.
					if(p.getItemInHand().getItemMeta().getDisplayName().contains(ChatColor.GOLD+"Bread of Satisfaction")){
						// At full food (20) nothing happens and no bread is used. Otherwise one
						// bread is taken from the stack and health, food and saturation are all
						// set to 20.
						if(e.getPlayer().getFoodLevel() < 20){
							int amount = e.getPlayer().getInventory().getItemInHand().getAmount();
							if(amount > 1){
								e.getPlayer().getItemInHand().setAmount(amount - 1);
							}else{
								// The last bread clears the hand instead of leaving a stack of
								// zero.
								e.getPlayer().setItemInHand(null);
							}
							e.getPlayer().setHealth(20.0D);
							e.getPlayer().setFoodLevel(20);
							e.getPlayer().setSaturation(20.0F);
						}
					}
				}
			}
		}
	}

	/*
	 * onStoneSnow - Right Click Triggered Stone of Snow
	 */
	@EventHandler
	public void onStoneSnow(PlayerInteractEvent event)
	{
		if(event.getAction() == Action.RIGHT_CLICK_AIR 
				|| event.getAction() == Action.RIGHT_CLICK_BLOCK 
				|| event.getAction()==Action.PHYSICAL){
			Player p = event.getPlayer();
			if(p.getItemInHand() != null && p.getItemInHand().getItemMeta() != null){
				if(p.getItemInHand().getItemMeta().getDisplayName() != null){
					if(p.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.WHITE+"Stone of Snow")){
						// The snowball spawns half a block below eye level and moves along the
						// look direction at 1.5 times unit speed. The shooter is set to the player
						// so hits count as theirs. The stone is not used up.
						Snowball snowball = p.getWorld().spawn(p.getEyeLocation().subtract(0, 0.5, 0), Snowball.class);
						snowball.setVelocity(p.getLocation().getDirection().multiply(1.5));
						snowball.setShooter(p);
					}
				}
			}
		}
	}

	/*
	 * onStoneFire - Right Click Triggered Stone of Fire
	 */
	@EventHandler
	public void onStoneFire(PlayerInteractEvent event)
	{
		if(event.getAction() == Action.RIGHT_CLICK_AIR 
				|| event.getAction() == Action.RIGHT_CLICK_BLOCK 
				|| event.getAction()==Action.PHYSICAL){
			Player p = event.getPlayer();
			if(p.getItemInHand() != null && p.getItemInHand().getItemMeta() != null){
				if(p.getItemInHand().getItemMeta().getDisplayName() != null){
					if(p.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.RED+"Stone of Fire")){

						// Same launch as the Stone of Snow: half a block below the eyes, 1.5 times
						// the look direction, shooter set to the player, stone kept.
						Fireball fireball = p.getWorld().spawn(p.getEyeLocation().subtract(0, 0.5, 0), Fireball.class);
						fireball.setVelocity(p.getLocation().getDirection().multiply(1.5));
						fireball.setShooter(p);

					}
				}
			}
		}
	}

	/*
	 * onStoneLife - The Strong SOL events
	 */
	@EventHandler
	public void onStoneLife(PlayerInteractEvent event){
		if(event.getAction() == Action.RIGHT_CLICK_BLOCK || event.getAction() == Action.RIGHT_CLICK_AIR){
			Player p = event.getPlayer();
			if(p.getItemInHand() != null && p.getItemInHand().getItemMeta() != null){
				if(p.getItemInHand().getItemMeta().getDisplayName() != null){
					// The animal comes from the first tag found in the name, checked in the order
					// Cow, Pig, Sheep, Chicken. It spawns at the player's own location.
					if(p.getItemInHand().getItemMeta().getDisplayName().contains(ChatColor.DARK_GREEN+"Strong Stone of Life")){
						Location ploc = p.getLocation();
						if(p.getItemInHand().getItemMeta().getDisplayName().contains("(Cow)")){
							p.getWorld().spawnEntity(ploc, EntityType.COW);
						}else if(p.getItemInHand().getItemMeta().getDisplayName().contains("(Pig)")){
							p.getWorld().spawnEntity(ploc, EntityType.PIG);
						}else if(p.getItemInHand().getItemMeta().getDisplayName().contains("(Sheep)")){
							p.getWorld().spawnEntity(ploc, EntityType.SHEEP);
						}else if(p.getItemInHand().getItemMeta().getDisplayName().contains("(Chicken)")){
							p.getWorld().spawnEntity(ploc, EntityType.CHICKEN);
						}
						// One stone is used per click, and the last one clears the hand.
						if(p.getItemInHand().getAmount() > 1){
							p.getItemInHand().setAmount(p.getItemInHand().getAmount() - 1);
						}else{
							p.setItemInHand(null);
						}
					}
				}
			}
		}
	}

	/*
	 * onWandThunder - The events for the Wand of Thunder
	 */	
	@EventHandler
	public void onWandThunder(PlayerInteractEvent event)
	{
		if(event.getAction() == Action.RIGHT_CLICK_AIR 
				|| event.getAction() == Action.RIGHT_CLICK_BLOCK 
				|| event.getAction()==Action.PHYSICAL){
			Player p = event.getPlayer();
			if(p.getItemInHand() != null && p.getItemInHand().getItemMeta() != null){
				if(p.getItemInHand().getItemMeta().getDisplayName() != null){
					if(p.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.GOLD+"Wand of Thunder")){
						// The strike point is five blocks along the look direction, then dropped
						// or raised to the player's feet height. A player at (0,64,0) facing east
						// (1,0,0) strikes (5,64,0). Looking straight up gives (0,69,0), which
						// becomes (0,64,0), the player's own position.
						Location sl = p.getLocation().toVector().add(p.getLocation().getDirection().multiply(5)).toLocation(p.getWorld());
						sl.setY(p.getLocation().getY());
						p.getWorld().strikeLightning(sl);
					}
				}
			}
		}
	}

	/*
	 * onBonemealStaff - The events for the Wand of Life
	 */
	@EventHandler
	public void onBonemealStaff(PlayerInteractEvent event)
	{
		// RIGHT_CLICK_AIR is not accepted here, because the handler needs the clicked block.
		if(event.getAction() == Action.RIGHT_CLICK_BLOCK || event.getAction()==Action.PHYSICAL){
			Player p = event.getPlayer();
			if(p.getItemInHand() != null && p.getItemInHand().getItemMeta() != null){
				if(p.getItemInHand().getItemMeta().getDisplayName() != null){
					if(p.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.GREEN+"Wand of Life")){
						Material m = event.getClickedBlock().getType();
						if(m == Material.CROPS || 
								m == Material.BEETROOT_BLOCK || 
								m == Material.PUMPKIN_STEM || 
								m == Material.MELON_STEM || 
								m == Material.POTATO || 
								m == Material.CARROT ||
								m == Material.COCOA)
						{
							// Crops grow by raising their data value one step per click. A cocoa
							// pod's growth sits above its two facing bits, so its step is 4. Any
							// exception ends the handler.
							try{ event.getClickedBlock().setData((byte)(event.getClickedBlock().getData()+(m == Material.COCOA ? 4 : 1))); }catch(Exception e){ return; }
						}else if(m == Material.SAPLING)
						{
							// The sapling's data is captured before the block is cleared, because
							// generateTree needs free space at that spot. If no tree grew (the
							// block is still air), the sapling is put back with its original data.
							BlockState state = event.getClickedBlock().getState();
							MaterialData data = state.getData();
							event.getClickedBlock().setType(Material.AIR);
							// The tree type comes from the sapling's data through
							// GetItemAmount.determineSaplingType.
							p.getWorld().generateTree(event.getClickedBlock().getLocation(), GetItemAmount.determineSaplingType(data));
							if(event.getClickedBlock().getType() == Material.AIR){
								event.getClickedBlock().setType(Material.SAPLING);
								event.getClickedBlock().setData(data.getData(), true);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Right-clicking any entity while holding the Compass of Riding makes the player its
	 * passenger; the compass is kept.
	 */
	@EventHandler
	public void onRide(PlayerInteractEntityEvent event)
	{
		Player p = event.getPlayer();
		if(p.getItemInHand() != null && p.getItemInHand().getItemMeta() != null){
			if(p.getItemInHand().getItemMeta().getDisplayName() != null){
				if(p.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.AQUA+"Compass of Riding")){
					event.getRightClicked().setPassenger(p);
				}
			}
		}
	}

	/**
	 * This first block binds the stone. Right-clicking a block's top face stores the player's
	 * rounded position in the name. For example, (10.6, 64.0, -3.4) becomes "Stone of Memory 11.0
	 * 64.0 -3.0", because Math.round gives whole numbers that Location stores as doubles.
	 */
	@EventHandler
	public void onMemStonePlace(PlayerInteractEvent event)
	{
		if(event.getAction() == Action.RIGHT_CLICK_BLOCK && event.getBlockFace() == BlockFace.UP){
			Player p = event.getPlayer();
			if(p.getItemInHand() != null && p.getItemInHand().getItemMeta() != null){
				if(p.getItemInHand().getItemMeta().getDisplayName() != null){
					if(p.getItemInHand().getItemMeta().getDisplayName().contains(ChatColor.RED+"Stone of Memory")){
						ItemStack ni = p.getItemInHand();
						ItemMeta niim = ni.getItemMeta();
						Location smloc = new Location(p.getWorld(), Math.round(p.getLocation().getX()), Math.round(p.getLocation().getY()), Math.round(p.getLocation().getZ()));
						niim.setDisplayName(ChatColor.RED+"Stone of Memory "+smloc.getX()+" "+smloc.getY()+" "+smloc.getZ());
						ni.setItemMeta(niim);
						p.setItemInHand(ni);
						event.setCancelled(true);
					}
				}
			}
		}
		// The second block runs in the same call and matches only bound names, which have the
		// trailing space. Just after binding the face is still UP, so it cancels the event without
		// teleporting.
		if(event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK){
			Player p = event.getPlayer();
			ItemStack i = p.getItemInHand();
			if(p.getItemInHand() != null && p.getItemInHand().getItemMeta() != null){
				if(p.getItemInHand().getItemMeta().getDisplayName() != null){
					if(p.getItemInHand().getItemMeta().getDisplayName().contains(ChatColor.RED+"Stone of Memory ")){
						if(event.getBlockFace() != BlockFace.UP){
							String s = p.getItemInHand().getItemMeta().getDisplayName();
							// Splitting on spaces gives the coloured "Stone", "of", "Memory", x,
							// y, z. The colour code stays attached to the first word, so the
							// coordinates are at indices 3 to 5.
							String[] lcd = s.split(" ");
							Double x = 0.0;
							Double y = 0.0;
							Double z = 0.0;
							try{
								x = Double.parseDouble(lcd[3]);
								y = Double.parseDouble(lcd[4]);
								z = Double.parseDouble(lcd[5]);
								Location sml = new Location(p.getWorld(), x, y, z);
								// The player keeps their current facing; only the position comes
								// from the stone.
								sml.setPitch(p.getLocation().getPitch());
								sml.setYaw(p.getLocation().getYaw());
								p.teleport(sml);
							}catch(NumberFormatException e ){
								p.sendMessage(ChatColor.RED+" Unable to teleport due to bad metadata.");
							}
						}
						// The event is cancelled so the click has no other effect, and the stack
						// read before teleporting is put back in the hand.
						event.setCancelled(true);
						p.setItemInHand(i);
					}
				}
			}
		}
	}

	/**
	 * While a Stone of Drifting is held and the two blocks below the player are air, each move
	 * event scales velocity by 0.8. A downward speed of -1.0 becomes -0.8. Flying players are left
	 * alone.
	 */
	@EventHandler
	public void onStoneFall(PlayerMoveEvent e){
		if(e.getPlayer().getItemInHand() != null && e.getPlayer().getItemInHand().getItemMeta() != null){
			if(e.getPlayer().getItemInHand().getItemMeta().getDisplayName() != null){
				if(e.getPlayer().getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.BLUE+"Stone of Drifting")){
					if(e.getPlayer().getLocation().subtract(0, 2, 0).getBlock().getType() == Material.AIR
							&& e.getPlayer().getLocation().subtract(0, 1, 0).getBlock().getType() == Material.AIR
							&& !e.getPlayer().isFlying()){
						Vector v = e.getPlayer().getVelocity().multiply(.8);
						e.getPlayer().setVelocity(v);
					}
				}
			}
		}
	}

	/**
	 * Fall damage is cancelled completely if the Stone of Drifting is in hand at the moment of
	 * impact, whether or not the fall was slowed.
	 */
	@EventHandler
	public void onDriftDamage(EntityDamageEvent e){
		if(e.getEntity() instanceof Player){
			Player p = (Player)e.getEntity();
			if(e.getCause() == EntityDamageEvent.DamageCause.FALL){
				if(p.getItemInHand() != null && p.getItemInHand().getItemMeta() != null){
					if(p.getItemInHand().getItemMeta().getDisplayName() != null){
						if(p.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.BLUE+"Stone of Drifting")){
							e.setCancelled(true);
						}
					}
				}
			}
		}
	}

	/**
	 * A click has one face, so at most one of the branches below runs. If either tested space is
	 * not air, nothing happens and the stone stays in hand.
	 */
	@EventHandler
	public void onStonePassingClick(PlayerInteractEvent e){
		if(e.getAction() == Action.RIGHT_CLICK_BLOCK){
			if(e.getPlayer().getItemInHand() != null && e.getPlayer().getItemInHand().getItemMeta() != null){
				if(e.getPlayer().getItemInHand().getItemMeta().getDisplayName() != null){
					if(e.getPlayer().getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.GREEN+"Stone of Passing")){
						// Location.add changes tpl in place, so each branch checks the head space
						// beyond the clicked block, then one block lower for the feet. For the west
						// face of a block at (0,64,0), the checks are (1,64,0) then (1,63,0), and
						// the player lands on the whole-number corner (1,63,0), not the block centre.
						Location tpl = e.getClickedBlock().getLocation();
						if(e.getBlockFace() == BlockFace.WEST){
							if(tpl.add(1,0,0).getBlock().getType() == Material.AIR 
									&& tpl.add(0,-1,0).getBlock().getType() == Material.AIR){
								tpl.setPitch(e.getPlayer().getLocation().getPitch());
								tpl.setYaw(e.getPlayer().getLocation().getYaw());
								e.getPlayer().teleport(tpl);
							}
						}
						if(e.getBlockFace() == BlockFace.EAST){
							if(tpl.add(-1,0,0).getBlock().getType() == Material.AIR 
									&& tpl.add(0,-1,0).getBlock().getType() == Material.AIR){
								tpl.setPitch(e.getPlayer().getLocation().getPitch());
								tpl.setYaw(e.getPlayer().getLocation().getYaw());
								e.getPlayer().teleport(tpl);
							}
						}
						if(e.getBlockFace() == BlockFace.NORTH){
							if(tpl.add(0,0,1).getBlock().getType() == Material.AIR 
									&& tpl.add(0,-1,0).getBlock().getType() == Material.AIR){
								tpl.setPitch(e.getPlayer().getLocation().getPitch());
								tpl.setYaw(e.getPlayer().getLocation().getYaw());
								e.getPlayer().teleport(tpl);
							}
						}
						if(e.getBlockFace() == BlockFace.SOUTH){
							if(tpl.add(0,0,-1).getBlock().getType() == Material.AIR 
									&& tpl.add(0,-1,0).getBlock().getType() == Material.AIR){
								tpl.setPitch(e.getPlayer().getLocation().getPitch());
								tpl.setYaw(e.getPlayer().getLocation().getYaw());
								e.getPlayer().teleport(tpl);
							}
						}
						if(e.getBlockFace() == BlockFace.UP){
							// The up face checks y-1, then y-2, and teleports to y-2. The down
							// face checks y+2, then y+1, and teleports to y+1.
							if(tpl.add(0,-1,0).getBlock().getType() == Material.AIR 
									&& tpl.add(0,-1,0).getBlock().getType() == Material.AIR){
								tpl.setPitch(e.getPlayer().getLocation().getPitch());
								tpl.setYaw(e.getPlayer().getLocation().getYaw());
								e.getPlayer().teleport(tpl);
							}
						}
						if(e.getBlockFace() == BlockFace.DOWN){
							if(tpl.add(0,2,0).getBlock().getType() == Material.AIR 
									&& tpl.add(0,-1,0).getBlock().getType() == Material.AIR){
								tpl.setPitch(e.getPlayer().getLocation().getPitch());
								tpl.setYaw(e.getPlayer().getLocation().getYaw());
								e.getPlayer().teleport(tpl);
							}
						}					
					}
				}
			}
		}
	}
}
