/*
 * Tests each item's power by putting it in hand, firing the matching event, and then reading the
 * world, the player and the stack in hand. Right-clicks go through ServerTestBase.rightClick,
 * which fires an air click when the block is null. Spawned entities, lightning strikes and grown
 * trees are read back from the test world in the order they were added.
 */
package me.Daldaro.AlterCrafting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.TreeType;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Projectile;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.util.Vector;
import org.junit.Test;

public class PowersTest extends ServerTestBase {

	/**
	 * Tolerance for comparing doubles, since positions and velocities come from trigonometry.
	 */
	private static final double E = 1e-9;

	private void assertAt(double x, double y, double z, Location l){
		assertEquals(x, l.getX(), E);
		assertEquals(y, l.getY(), E);
		assertEquals(z, l.getZ(), E);
	}

	private void look(float yaw, float pitch){
		Location l = player.getLocation();
		l.setYaw(yaw);
		l.setPitch(pitch);
		// Teleporting to the location that carries the new yaw and pitch is what turns the
		// player's look.
		player.teleport(l);
	}

	@Test
	public void breadOfSatisfactionFeedsAHungryPlayer(){
		player.setItemInHand(AlterCraftingProcessing.createBreadOfSatisfaction());
		player.setFoodLevel(5);
		player.setHealth(3);
		rightClick(null, null);
		assertEquals(20, player.getFoodLevel());
		assertEquals(20, player.getHealth(), E);
		assertEquals(20, player.getSaturation(), E);
		// One bread is eaten from the stack of 4, and food, health and saturation all go to 20.
		assertEquals(3, player.getItemInHand().getAmount());

		player.getItemInHand().setAmount(1);
		player.setFoodLevel(5);
		rightClick(null, null);
		assertEquals(Material.AIR, player.getItemInHand().getType());
	}

	@Test
	public void breadAtFullFoodChangesNothing(){
		player.setItemInHand(AlterCraftingProcessing.createBreadOfSatisfaction());
		player.setHealth(3);
		rightClick(null, null);
		// Food starts full, so no bread is eaten and health stays at 3.
		assertEquals(3, player.getHealth(), E);
		assertEquals(4, player.getItemInHand().getAmount());
	}

	@Test
	public void stonesOfSnowAndFireShootFromBelowTheEyes(){
		// Yaw 90 and pitch -30 give the look direction (-cos 30, 0.5, 0); the shot flies at 1.5
		// times that and starts 0.5 below the eyes, at 64 + 1.62 - 0.5.
		look(90, -30);
		ItemStack[] stones = {AlterCraftingProcessing.createStoneOfSnow(), AlterCraftingProcessing.createStoneOfFire()};
		EntityType[] shots = {EntityType.SNOWBALL, EntityType.FIREBALL};
		for (int i = 0; i < 2; i++){
			player.setItemInHand(stones[i]);
			rightClick(null, null);
			Projectile shot = (Projectile)world.getEntities().get(i);
			assertEquals(shots[i], shot.getType());
			assertAt(0.5, 64 + 1.62 - 0.5, 0.5, shot.getLocation());
			Vector v = shot.getVelocity();
			assertAt(-1.5 * Math.cos(Math.toRadians(30)), 0.75, 0, v.toLocation(world));
			assertSame(player, shot.getShooter());
			// The stone is not used up: the same stack stays in hand.
			assertSame(stones[i], player.getItemInHand());
		}
	}

	@Test
	public void strongStoneOfLifeSpawnsItsAnimalAtTheFeet(){
		player.setItemInHand(AlterCraftingProcessing.createSOLCow());
		rightClick(null, null);
		Entity cow = world.getEntities().get(0);
		assertEquals(EntityType.COW, cow.getType());
		assertAt(0.5, 64, 0.5, cow.getLocation());
		// One use takes one item off the stack, leaving 31.
		assertEquals(31, player.getItemInHand().getAmount());
	}

	@Test
	public void wandOfThunderStrikesFiveBlocksAwayAtThePlayersHeight(){
		player.setItemInHand(AlterCraftingProcessing.createWandOfThunder());
		// Yaw 90 and pitch 60 look along (-0.5, -0.866, 0); five blocks of that is -2.5 on x, but
		// the strike keeps the player's height, 64.
		look(90, 60);
		rightClick(null, null);
		Entity strike = world.getEntities().get(0);
		assertEquals(EntityType.LIGHTNING, strike.getType());
		assertAt(0.5 - 2.5, 64, 0.5, strike.getLocation());
	}

	@Test
	public void wandOfLifeGrowsCropsAndSaplings(){
		player.setItemInHand(AlterCraftingProcessing.createWandOfLife());
		Block crops = block(3, 64, 3, Material.CROPS);
		crops.setData((byte)3);
		rightClick(crops, BlockFace.UP);
		// One right-click raises the crop data from 3 to 4 and the cocoa data from 1 to 5.
		assertEquals(4, crops.getData());
		Block cocoa = block(4, 64, 3, Material.COCOA);
		cocoa.setData((byte)1);
		rightClick(cocoa, BlockFace.UP);
		assertEquals(5, cocoa.getData());

		block(0, 63, 5, Material.DIRT);
		Block sapling = block(0, 64, 5, Material.SAPLING);
		sapling.setData((byte)2);
		rightClick(sapling, BlockFace.UP);
		// The test world grows a tree only on an air block above dirt or grass, so the LOG shows
		// the sapling was removed before the birch grew from sapling data 2.
		assertEquals(Collections.singletonList(TreeType.BIRCH), world.getTrees());
		assertEquals(Material.LOG, sapling.getType());
	}

	@Test
	public void wandOfLifePutsTheSaplingBackWhereNoTreeCanGrow(){
		player.setItemInHand(AlterCraftingProcessing.createWandOfLife());
		block(0, 63, 5, Material.STONE);
		Block sapling = block(0, 64, 5, Material.SAPLING);
		sapling.setData((byte)4);
		rightClick(sapling, BlockFace.UP);
		// With stone below, no tree grows and the sapling is put back with its data of 4.
		assertEquals(Material.SAPLING, sapling.getType());
		assertEquals(4, sapling.getData());
		assertTrue(world.getTrees().isEmpty());
	}

	@Test
	public void compassOfRidingSeatsThePlayer(){
		player.setItemInHand(AlterCraftingProcessing.createCompassOfRiding());
		Entity pig = world.spawnEntity(new Location(world, 2, 64, 2), EntityType.PIG);
		call(new PlayerInteractEntityEvent(player, pig));
		assertSame(player, pig.getPassenger());
	}

	@Test
	public void stoneOfMemoryBindsThenTeleportsBack(){
		player.teleport(new Location(world, 10.6, 64, -3.5));
		player.setItemInHand(AlterCraftingProcessing.createStoneOfMemory());
		// Clicking the top of the block at (10, 63, -4) binds the stone to 11.0 64.0 -3.0, one
		// more on each axis, and the player does not move.
		assertTrue(rightClick(block(10, 63, -4, Material.STONE), BlockFace.UP).isCancelled());
		assertEquals(ChatColor.RED + "Stone of Memory 11.0 64.0 -3.0", player.getItemInHand().getItemMeta().getDisplayName());
		assertAt(10.6, 64, -3.5, player.getLocation());

		player.teleport(new Location(world, 100, 70, 100));
		look(45, 10);
		rightClick(null, null);
		// The player goes to the bound place but keeps the current yaw and pitch.
		assertAt(11, 64, -3, player.getLocation());
		assertEquals(45, player.getLocation().getYaw(), E);
		assertEquals(10, player.getLocation().getPitch(), E);
	}

	@Test
	public void stoneOfMemoryWithBadMetadataSaysSo(){
		ItemStack stone = AlterCraftingProcessing.createStoneOfMemory();
		ItemMeta im = stone.getItemMeta();
		im.setDisplayName(ChatColor.RED + "Stone of Memory here and there");
		stone.setItemMeta(im);
		player.setItemInHand(stone);
		rightClick(null, null);
		// When the name's coordinates do not parse, the player gets one red message and is not
		// teleported.
		assertEquals(Collections.singletonList(ChatColor.RED + " Unable to teleport due to bad metadata."), player.getMessages());
		assertAt(0.5, 64, 0.5, player.getLocation());
	}

	@Test
	public void stoneOfDriftingSlowsFallsAndStopsFallDamage(){
		player.setItemInHand(AlterCraftingProcessing.createStoneOfDrifting());
		player.setVelocity(new Vector(1, -2, 0));
		call(new PlayerMoveEvent(player));
		// Each move multiplies the velocity by 0.8, so (1, -2, 0) becomes (0.8, -1.6, 0).
		assertAt(0.8, -1.6, 0, player.getVelocity().toLocation(world));

		assertTrue(call(new EntityDamageEvent(player, DamageCause.FALL)).isCancelled());
		assertFalse(call(new EntityDamageEvent(player, DamageCause.FIRE)).isCancelled());
	}

	@Test
	public void stoneOfPassingGoesThroughTheClickedBlockWhereThereIsRoom(){
		player.setItemInHand(AlterCraftingProcessing.createStoneOfPassing());
		look(30, 20);
		Block wall = block(0, 64, 0, Material.STONE);
		// From the wall at (0, 64, 0), a WEST-face click lands at (1, 63, 0), an UP click at (0,
		// 62, 0) and a DOWN click at (0, 65, 0), keeping the yaw.
		rightClick(wall, BlockFace.WEST);
		assertAt(1, 63, 0, player.getLocation());
		assertEquals(30, player.getLocation().getYaw(), E);
		rightClick(wall, BlockFace.UP);
		assertAt(0, 62, 0, player.getLocation());
		rightClick(wall, BlockFace.DOWN);
		assertAt(0, 65, 0, player.getLocation());

		player.teleport(new Location(world, -1, 64, 0));
		// Stone at (1, 64, 0) fills the block above the WEST landing spot (1, 63, 0), so the click
		// leaves the player where it was.
		block(1, 64, 0, Material.STONE);
		rightClick(wall, BlockFace.WEST);
		assertAt(-1, 64, 0, player.getLocation());
	}
}
