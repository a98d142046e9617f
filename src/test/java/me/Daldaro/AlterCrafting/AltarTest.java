/*
 * Tests the altar crafting through events fired at a test server. Closing a nine-slot Alter
 * inventory with no holder crafts when its stacks match a recipe, and otherwise gives every stack
 * back. A whole altar of blocks opens such an inventory on right-click, and the creative item menu
 * hands out copies. Each test starts from ServerTestBase's freshly enabled plugin and a player at
 * (0.5, 64, 0.5).
 */
package me.Daldaro.AlterCrafting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import me.Daldaro.AlterUtils.GetItemAmount;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class AltarTest extends ServerTestBase {

	private static ItemStack s(Material m, int amount){
		return new ItemStack(m, amount);
	}

	/** Closes an altar holding the stacks and returns the inventory of a player who held nothing. */
	private Inventory close(ItemStack... stacks){
		// A new Player at the same spot starts with an empty inventory, so each call, such as each
		// row of everyRecipe, counts only what that close gave back.
		player = new Player(player.getLocation());
		// A null holder, nine slots and the title Alter make this the altar's inventory;
		// aChestNamedAlterIsNoAltar shows the title alone is not enough.
		Inventory altar = Bukkit.createInventory(null, 9, "Alter");
		// Stacks fill slots from 0 in the given order, so assertGivenBack can compare slot by
		// slot.
		for (int i = 0; i < stacks.length; i++) altar.setItem(i, stacks[i]);
		call(new InventoryCloseEvent(player, altar));
		return player.getInventory();
	}

	private Inventory openMenu(){
		// The alteritems command opens the menu only in creative mode (see StartTest), so the mode
		// is set first.
		player.setGameMode(GameMode.CREATIVE);
		server.dispatchCommand(player, "alteritems");
		return player.getOpenInventory();
	}

	@Test
	public void menuClickGivesACopyOfTheItem(){
		Inventory menu = openMenu();
		ItemStack stone = menu.getItem(5);
		// The click is cancelled, so the menu keeps its stack, yet each click puts one copy in
		// hand: two clicks make 2.
		assertTrue(call(new InventoryClickEvent(player, menu, menu, stone)).isCancelled());
		call(new InventoryClickEvent(player, menu, menu, stone));
		assertEquals(2, player.getItemInHand().getAmount());
		assertTrue(player.getItemInHand().isSimilar(AlterCraftingProcessing.createStoneOfMemory()));

		// Clicking the top of the block at (0, 63, 0) binds the stone in hand to 1.0 64.0 1.0, one
		// more on each axis; the menu's slot 5 stays unbound and single, so the hand got a copy.
		rightClick(block(0, 63, 0, Material.STONE), BlockFace.UP);
		assertEquals(ChatColor.RED + "Stone of Memory 1.0 64.0 1.0", player.getItemInHand().getItemMeta().getDisplayName());
		assertTrue(menu.getItem(5).isSimilar(AlterCraftingProcessing.createStoneOfMemory()));
		assertEquals(1, menu.getItem(5).getAmount());
	}

	@Test
	public void menuHeadersEmptySlotsOwnItemsAndOtherInventoriesGiveNothing(){
		Inventory menu = openMenu();
		// Slot 9 and an air stack are refused; a click in another inventory is not cancelled, and
		// none of the three gives anything, so the total stays 0.
		assertTrue(call(new InventoryClickEvent(player, menu, menu, menu.getItem(9))).isCancelled());
		assertTrue(call(new InventoryClickEvent(player, menu, menu, new ItemStack(Material.AIR))).isCancelled());
		Inventory chest = Bukkit.createInventory(null, 9, "Chest");
		assertFalse(call(new InventoryClickEvent(player, chest, chest, menu.getItem(1))).isCancelled());
		assertEquals(0, GetItemAmount.calculateTotalAmount(player.getInventory()));

		player.setItemInHand(AlterCraftingProcessing.createStoneOfPassing());
		// While the menu is open, clicks on the player's own stacks are cancelled and add nothing:
		// the total stays at the stone plus the dirt, 2.
		assertTrue(call(new InventoryClickEvent(player, menu, player.getInventory(), player.getItemInHand())).isCancelled());
		player.getInventory().setItem(1, s(Material.DIRT, 1));
		assertTrue(call(new InventoryClickEvent(player, menu, player.getInventory(), player.getInventory().getItem(1))).isCancelled());
		assertEquals(2, GetItemAmount.calculateTotalAmount(player.getInventory()));
	}

	@Test
	public void rightClickOnAWholeAltarOpensAFreshAlter(){
		// A whole altar: an emerald block on a diamond block, with a redstone block at each of the
		// four diagonal corners beside the diamond.
		Block emerald = block(0, 64, 0, Material.EMERALD_BLOCK);
		block(0, 63, 0, Material.DIAMOND_BLOCK);
		for (int x = -1; x <= 1; x += 2)
			for (int z = -1; z <= 1; z += 2) block(x, 63, z, Material.REDSTONE_BLOCK);

		rightClick(emerald, BlockFace.UP);
		Inventory first = player.getOpenInventory();
		assertEquals("Alter", first.getName());
		assertEquals(9, first.getSize());
		rightClick(emerald, BlockFace.UP);
		// Each right-click opens a new inventory instead of reopening the last one.
		assertNotSame(first, player.getOpenInventory());

		// Clearing the open inventory lets the final assertNull cover both the click on the
		// diamond block and the click after one corner is broken.
		player.openInventory(null);
		rightClick(world.getBlockAt(0, 63, 0), BlockFace.UP);
		block(1, 63, -1, Material.AIR);
		rightClick(emerald, BlockFace.UP);
		assertNull(player.getOpenInventory());
	}

	@Test
	public void everyRecipeGivesItsItemAndEmptyBuckets(){
		ItemStack weak = AlterCraftingProcessing.createWeakStoneOfLife();
		// Each row holds the expected result, how many empty buckets come back, and the stacks put
		// in the altar; the Stone of Fire row uses two lava buckets and so gets 2 buckets.
		Object[][] recipes = {
			{AlterCraftingProcessing.createStoneOfPassing(), 0, new ItemStack[]{s(Material.COBBLESTONE, 1), s(Material.VINE, 2), s(Material.EMERALD, 10), s(Material.ENDER_PEARL, 16)}},
			{AlterCraftingProcessing.createStoneOfDrifting(), 0, new ItemStack[]{s(Material.COBBLESTONE, 1), s(Material.DIAMOND, 10), s(Material.FEATHER, 32), s(Material.GHAST_TEAR, 2)}},
			{AlterCraftingProcessing.createStoneOfSnow(), 0, new ItemStack[]{s(Material.COBBLESTONE, 1), s(Material.SNOW_BALL, 16), s(Material.SNOW_BLOCK, 32), s(Material.ICE, 8)}},
			{AlterCraftingProcessing.createStoneOfFire(), 2, new ItemStack[]{s(Material.COBBLESTONE, 1), s(Material.LAVA_BUCKET, 1), s(Material.LAVA_BUCKET, 1), s(Material.NETHERRACK, 64), s(Material.SULPHUR, 32), s(Material.OBSIDIAN, 8)}},
			{weak, 2, new ItemStack[]{s(Material.COBBLESTONE, 1), s(Material.WATER_LILY, 8), s(Material.LEAVES, 32), s(Material.GRASS, 32), s(Material.WATER_BUCKET, 1), s(Material.WATER_BUCKET, 1), s(Material.ENCHANTED_BOOK, 1), s(Material.EMERALD, 2)}},
			{AlterCraftingProcessing.createWandOfThunder(), 0, new ItemStack[]{s(Material.GOLD_BLOCK, 1), s(Material.GLOWSTONE_DUST, 5), s(Material.BLAZE_ROD, 1), s(Material.NETHER_STAR, 1)}},
			{s(Material.EXP_BOTTLE, 20), 1, new ItemStack[]{s(Material.GOLD_BLOCK, 1), s(Material.EGG, 8), s(Material.WATER_BUCKET, 1), s(Material.GLASS_BOTTLE, 20)}},
			{AlterCraftingProcessing.createStoneOfMemory(), 0, new ItemStack[]{s(Material.COMPASS, 1), s(Material.REDSTONE, 32), s(Material.EMPTY_MAP, 1), s(Material.ENDER_PEARL, 32), s(Material.GOLD_INGOT, 32)}},
			{AlterCraftingProcessing.createSOLChicken(), 0, new ItemStack[]{weak, s(Material.GOLD_INGOT, 10), s(Material.RAW_CHICKEN, 64), s(Material.RAW_CHICKEN, 64)}},
			{AlterCraftingProcessing.createCompassOfRiding(), 0, new ItemStack[]{s(Material.COMPASS, 1), s(Material.SADDLE, 1), s(Material.LEASH, 2)}},
			{AlterCraftingProcessing.createWandOfLife(), 0, new ItemStack[]{s(Material.BONE, 64), s(Material.SAPLING, 64), weak, s(Material.DIAMOND, 10)}},
			{AlterCraftingProcessing.createBreadOfSatisfaction(), 0, new ItemStack[]{s(Material.BREAD, 2), s(Material.GLOWSTONE_DUST, 1)}},
		};
		for (Object[] recipe : recipes){
			ItemStack result = (ItemStack)recipe[0];
			Inventory got = close((ItemStack[])recipe[2]);
			// String.valueOf still gives a message in case a result, such as the plain bottle
			// stack, has no display name.
			String name = String.valueOf(result.getItemMeta().getDisplayName());
			assertTrue(name, got.getItem(0).isSimilar(result));
			assertEquals(name, result.getAmount(), got.getItem(0).getAmount());
			assertEquals(name, recipe[1], GetItemAmount.calculateAmount(got, Material.BUCKET));
			// A total of the result plus the buckets shows that every ingredient was taken; for
			// the bottle row that is 20 + 1 = 21.
			assertEquals(name, result.getAmount() + (int)recipe[1], GetItemAmount.calculateTotalAmount(got));
		}
	}

	@Test
	public void aChestNamedAlterIsNoAltar(){
		// Same title and recipe as an altar, but with a holder and 27 slots: nothing is crafted
		// and the chest keeps all 3 items.
		Inventory chest = Bukkit.createInventory(new InventoryHolder(){}, 27, "Alter");
		chest.setItem(0, s(Material.BREAD, 2));
		chest.setItem(1, s(Material.GLOWSTONE_DUST, 1));
		call(new InventoryCloseEvent(player, chest));
		assertEquals(0, GetItemAmount.calculateTotalAmount(player.getInventory()));
		assertEquals(3, GetItemAmount.calculateTotalAmount(chest));
	}

	@Test
	public void whatDoesNotFitInAFullInventoryDropsAtTheFeet(){
		// Full stacks of dirt in all 36 slots leave no room in the player's inventory.
		for (int i = 0; i < 36; i++) player.getInventory().setItem(i, s(Material.DIRT, 64));
		Inventory altar = Bukkit.createInventory(null, 9, "Alter");
		altar.setItem(0, s(Material.BREAD, 2));
		altar.setItem(1, s(Material.GLOWSTONE_DUST, 1));
		call(new InventoryCloseEvent(player, altar));
		// Slot 0 still holds the bread, so this close holds bread and a water bucket, which is no
		// recipe; both are given back and drop as entities 1 and 2.
		altar.setItem(1, s(Material.WATER_BUCKET, 1));
		call(new InventoryCloseEvent(player, altar));
		assertEquals(3, world.getEntities().size());
		assertTrue(((Item)world.getEntities().get(0)).getItemStack().isSimilar(AlterCraftingProcessing.createBreadOfSatisfaction()));
		assertEquals(Material.BREAD, ((Item)world.getEntities().get(1)).getItemStack().getType());
		assertEquals(2, ((Item)world.getEntities().get(1)).getItemStack().getAmount());
		assertEquals(Material.WATER_BUCKET, ((Item)world.getEntities().get(2)).getItemStack().getType());
		assertSame(player.getLocation().getBlock(), world.getEntities().get(2).getLocation().getBlock());
	}

	private void assertGivenBack(ItemStack... stacks){
		Inventory got = close(stacks);
		for (int i = 0; i < got.getSize(); i++){
			// A slot is filled exactly when a stack went into the same altar slot.
			assertEquals(i < stacks.length, got.getItem(i) != null);
			if (i < stacks.length){
				assertTrue(got.getItem(i).isSimilar(stacks[i]));
				assertEquals(stacks[i].getAmount(), got.getItem(i).getAmount());
			}
		}
	}

	@Test
	public void aRefusedRecipeGivesEveryStackBack() throws Exception {
		ItemStack[] passing = {s(Material.COBBLESTONE, 1), s(Material.VINE, 2), s(Material.EMERALD, 10), s(Material.ENDER_PEARL, 16)};
		// Refused in turn: an extra stack of dirt, 11 emeralds where the recipe takes 10, and pork
		// in place of raw chicken.
		assertGivenBack(passing[0], passing[1], passing[2], passing[3], s(Material.DIRT, 1));
		assertGivenBack(passing[0], passing[1], s(Material.EMERALD, 11), passing[3]);
		assertGivenBack(AlterCraftingProcessing.createWeakStoneOfLife(), s(Material.GOLD_INGOT, 10), s(Material.PORK, 64), s(Material.PORK, 63));

		assertGivenBack();

		Path config = plugin.getDataFolder().toPath().resolve("config.yml");
		// Turns off the Stone of Passing toggle in the config that the first enable wrote with
		// every toggle true.
		Files.write(config, new String(Files.readAllBytes(config), "UTF-8").replace("Stone of Passing: true", "Stone of Passing: false").getBytes("UTF-8"));
		// Disabling first unregisters the old plugin's listeners, so only the restarted plugin,
		// which reads the edited config, handles the next close.
		server.disablePlugin(plugin);
		startPlugin();
		assertGivenBack(passing);
	}
}
