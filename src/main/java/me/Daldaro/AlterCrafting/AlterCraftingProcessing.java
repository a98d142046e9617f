/*
 * Turns the contents of an inventory into one crafted item. processAlter counts each ingredient
 * and takes the first recipe whose counts match and whose enabled flag is set. It then passes a
 * string key to createItem, which calls one of the create builders. Every recipe also requires the
 * calculateTotalAmount result to equal the sum of its ingredients, so any extra item cancels the
 * craft. The Weak Stone of Life this file produces is itself an ingredient of the strong stones
 * and of the Wand of Life.
 */
package me.Daldaro.AlterCrafting;

import me.Daldaro.AlterUtils.GetItemAmount;

import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.Dye;

public class AlterCraftingProcessing {

	/**
	 * Returns the crafted stack, or null when nothing matches. The branches form an else-if chain,
	 * so the first branch whose ingredient counts and flag pass is the only one tested. If its
	 * total check then fails, the result is null even when a later recipe would have fit.
	 */
	public static ItemStack processAlter(Inventory i){
		
		String itemKey = "";
		
		int aCbl = GetItemAmount.calculateAmount(i, Material.COBBLESTONE);
		int aMoss = GetItemAmount.calculateAmount(i, Material.VINE);
		int aEmrld = GetItemAmount.calculateAmount(i, Material.EMERALD);
		int aEndprl = GetItemAmount.calculateAmount(i, Material.ENDER_PEARL);
		int aDia = GetItemAmount.calculateAmount(i, Material.DIAMOND);
		
		int aFthr = GetItemAmount.calculateAmount(i, Material.FEATHER);
		int aGt = GetItemAmount.calculateAmount(i, Material.GHAST_TEAR);
		
		int aSwb = GetItemAmount.calculateAmount(i, Material.SNOW_BALL);
		int aSnwbk = GetItemAmount.calculateAmount(i, Material.SNOW_BLOCK);
		int aIce = GetItemAmount.calculateAmount(i, Material.ICE);
		
		int aLvbkt = GetItemAmount.calculateAmount(i, Material.LAVA_BUCKET);
		int aNrck = GetItemAmount.calculateAmount(i, Material.NETHERRACK);
		int aGnpdr = GetItemAmount.calculateAmount(i, Material.SULPHUR);
		int aObby = GetItemAmount.calculateAmount(i, Material.OBSIDIAN);
		
		int aLypd = GetItemAmount.calculateAmount(i, Material.WATER_LILY);
		int aLvs = GetItemAmount.calculateAmount(i, Material.LEAVES);
		int aGrss = GetItemAmount.calculateAmount(i, Material.GRASS);
		int aWtr = GetItemAmount.calculateAmount(i, Material.WATER_BUCKET);
		int aBk = GetItemAmount.calculateAmount(i, Material.ENCHANTED_BOOK);
		
		int aGldb = GetItemAmount.calculateAmount(i, Material.GOLD_BLOCK);
		int aGsd = GetItemAmount.calculateAmount(i, Material.GLOWSTONE_DUST);
		int aBlzrd = GetItemAmount.calculateAmount(i, Material.BLAZE_ROD);
		int aNts = GetItemAmount.calculateAmount(i, Material.NETHER_STAR);
		
		int aEgg = GetItemAmount.calculateAmount(i, Material.EGG);
		int aGbot = GetItemAmount.calculateAmount(i, Material.GLASS_BOTTLE);
		
		int aComp = GetItemAmount.calculateAmount(i, Material.COMPASS);
		int aMap = GetItemAmount.calculateAmount(i, Material.EMPTY_MAP);
		int aRed = GetItemAmount.calculateAmount(i, Material.REDSTONE);
		int aGing = GetItemAmount.calculateAmount(i, Material.GOLD_INGOT);
		
		// Template of the Weak Stone of Life, built with the same dye color, name and enchantment
		// level as createWeakStoneOfLife. Its meta lets a previously crafted weak stone be counted
		// as an ingredient.
		Dye lifestone = new Dye();
		lifestone.setColor(DyeColor.GREEN);
		ItemStack dc = new ItemStack(lifestone.toItemStack());
		ItemMeta dcim = dc.getItemMeta();
		dcim.setDisplayName(ChatColor.RESET + "In Progress");
		dcim.setDisplayName(ChatColor.GOLD + "Weak Stone of Life");
		dcim.addEnchant(Enchantment.MENDING, 500, true);
		dc.setItemMeta(dcim);
		
		// The weak stone is counted by its meta rather than its material, so plain green dye does
		// not count toward aLs.
		int aLs = GetItemAmount.calculateAmountMeta(i, dc.getItemMeta());
		
		int aSad = GetItemAmount.calculateAmount(i, Material.SADDLE);
		int aLed = GetItemAmount.calculateAmount(i, Material.LEASH);
		
		int aSap = GetItemAmount.calculateAmount(i, Material.SAPLING);
		int aBone = GetItemAmount.calculateAmount(i, Material.BONE);
		
		int aBrd = GetItemAmount.calculateAmount(i, Material.BREAD);
		
		// Total of all items in the inventory, compared against each recipe's ingredient sum
		// below.
		int ia = GetItemAmount.calculateTotalAmount(i);
		
		if (aCbl == 1 && aMoss == 2 && aEmrld == 10 && aEndprl == 16 &&
				AlterCraftingEvents.getEnabledItems(0))
		{
			// The sum is 1 cobblestone + 2 vines + 10 emeralds + 16 ender pearls = 29.
			if (ia == 29)
				itemKey = "thru_stone";
		}
		else if (aCbl == 1 && aDia == 10 && aFthr == 32 && aGt == 2 &&
				AlterCraftingEvents.getEnabledItems(1))
		{
			// The sum is 1 + 10 diamonds + 32 feathers + 2 ghast tears = 45.
			if (ia == 45)
				itemKey = "drift_stone";
		}
		else if (aCbl == 1 && aSwb == 16 && aSnwbk == 32 && aIce == 8 && 
				AlterCraftingEvents.getEnabledItems(2))
		{
			// The sum is 1 + 16 snowballs + 32 snow blocks + 8 ice = 57.
			if (ia == 57)
				itemKey = "snow_stone";
		}
		else if (aCbl == 1 && aLvbkt == 2 && aNrck == 64 &&
				aGnpdr == 32 && aObby == 8 &&
				AlterCraftingEvents.getEnabledItems(3))
		{
			// The sum is 1 + 2 lava buckets + 64 netherrack + 32 gunpowder + 8 obsidian = 107.
			if (ia == 107) 
				itemKey = "fire_stone";
		}
		else if (aCbl == 1 && aLypd == 8 && aLvs == 32  &&
				aGrss == 32 && aWtr == 2 && aBk == 1 && aEmrld == 2 &&
				AlterCraftingEvents.getEnabledItems(4))
		{
			// The sum is 1 + 8 lily pads + 32 leaves + 32 grass + 2 water buckets + 1 book + 2
			// emeralds = 78.
			if (ia == 78)
				itemKey = "life_stone";
		}
		else if (aGldb == 1 && aGsd == 5 && aBlzrd == 1 && aNts == 1 &&
				AlterCraftingEvents.getEnabledItems(5))
		{
			// The sum is 1 gold block + 5 glowstone dust + 1 blaze rod + 1 nether star = 8.
			if (ia == 8)
				itemKey = "thun_rod";
		}
		else if (aGldb == 1 && aEgg == 8 && aWtr == 1 && aGbot == 20 &&
				AlterCraftingEvents.getEnabledItems(6))
		{
			// The sum is 1 + 8 eggs + 1 water bucket + 20 glass bottles = 30.
			if (ia == 30)
				itemKey = "exp_bot";
		}
		else if (aComp == 1 && aRed == 32 && aMap == 1 && aEndprl == 32 && aGing == 32 &&
				AlterCraftingEvents.getEnabledItems(7))
		{
			// The sum is 1 compass + 32 redstone + 1 map + 32 ender pearls + 32 gold ingots = 98.
			if (ia == 98)
				itemKey = "mem_stone";
		}
		else if (aLs == 1 && aGing == 10 &&
				AlterCraftingEvents.getEnabledItems(4))
		{
			// This branch reuses flag 4, the weak stone's flag. The meats are counted only here,
			// because only the strong stones need them.
			int aPrk = GetItemAmount.calculateAmount(i, Material.PORK);
			int aMtn = GetItemAmount.calculateAmount(i, Material.MUTTON);
			int aBff = GetItemAmount.calculateAmount(i, Material.RAW_BEEF);
			int aCkn = GetItemAmount.calculateAmount(i, Material.RAW_CHICKEN);
			// The sum is 1 weak stone + 10 gold ingots + 128 of one meat = 139, so at most one
			// meat type can reach 128 here.
			if (ia == 139)
				itemKey = testLifeVariant(aPrk,aMtn,aBff,aCkn);
		}
		else if (aComp == 1 && aSad == 1 && aLed == 2 &&
				AlterCraftingEvents.getEnabledItems(8))
		{
			// The sum is 1 compass + 1 saddle + 2 leads = 4.
			if (ia == 4)
				itemKey = "ride_comp";
		}
		else if (aBone == 64 && aSap == 64 && aLs == 1 && aDia == 10 &&
				AlterCraftingEvents.getEnabledItems(9))
		{
			// The sum is 64 bones + 64 saplings + 1 weak stone + 10 diamonds = 139.
			if (ia == 139)
				itemKey = "life_rod";
		}
		else if (aBrd == 2 && aGsd == 1 &&
				AlterCraftingEvents.getEnabledItems(10))
		{
			// The sum is 2 bread + 1 glowstone dust = 3.
			if (ia == 3)
				itemKey = "feed_bread";
		}
		
		// When no recipe matched, itemKey is still "", which createItem turns into null.
		return createItem(itemKey);
	}
	
	/**
	 * Maps a key from processAlter to a fresh stack. Each known key gets its own builder, so every
	 * call returns a new ItemStack.
	 */
	public static ItemStack createItem(String itm){
		
		// testLifeVariant yields null when no meat amount matches
		if (itm == null)
		{
			return null;
		}
		
		if (itm.equals("thru_stone"))
		{
			return createStoneOfPassing();
		}
		else if (itm.equals("drift_stone"))
		{
			return createStoneOfDrifting();
		}
		else if (itm.equals("snow_stone"))
		{
			return createStoneOfSnow();
		}
		else if (itm.equals("fire_stone"))
		{
			return createStoneOfFire();
		}
		else if (itm.equals("life_stone"))
		{
			return createWeakStoneOfLife();
		}
		else if (itm.equals("thun_rod"))
		{
			return createWandOfThunder();
		}
		else if (itm.equals("exp_bot"))
		{
			return new ItemStack(Material.EXP_BOTTLE,20);
		}
		else if (itm.equals("mem_stone"))
		{
			return createStoneOfMemory();
		}
		else if (itm.startsWith("ls_"))
		{
			// Keys from testLifeVariant start with "ls_" and name exactly one animal, so one of
			// these four checks always returns for them.
			if (itm.contains("pig")) return createSOLPig();
			if (itm.contains("sheep")) return createSOLSheep();
			if (itm.contains("cow")) return createSOLCow();
			if (itm.contains("chicken")) return createSOLChicken();
		}
		else if (itm.equals("ride_comp"))
		{
			return createCompassOfRiding();
		}
		else if (itm.equals("life_rod"))
		{
			return createWandOfLife();
		}
		else if (itm.equals("feed_bread"))
		{
			return createBreadOfSatisfaction();
		}
		
		// Reached for the empty key, for any unknown key, and for an "ls_" key naming none of the
		// four animals.
		return null;
	}
	
	/**
	 * Checks pig, sheep, cow and chicken in that order and returns the first key whose count is
	 * exactly 128. For example, 128 pork returns "ls_pig".
	 */
	public static String testLifeVariant(int pig, int sheep, int cow, int chicken){
		if (pig == 128) return "ls_pig";
		if (sheep == 128) return "ls_sheep";
		if (cow == 128) return "ls_cow";
		if (chicken == 128) return "ls_chicken";
		return null;
	}
	
	/**
	 * The dye color decides which dye item the stack becomes, and the amount is forced to 1.
	 */
	public static ItemStack createStoneOfPassing(){
		Dye thrustone = new Dye();
		thrustone.setColor(DyeColor.LIME);
		ItemStack dc = new ItemStack(thrustone.toItemStack());
		dc.setAmount(1);
		ItemMeta dcim = dc.getItemMeta();
		dcim.setDisplayName(ChatColor.RESET + "In Progress");
		dcim.setDisplayName(ChatColor.GREEN + "Stone of Passing");
		dc.setItemMeta(dcim);
		// The enchantment is added after setItemMeta. The meta fetched earlier holds no
		// enchantment, so applying that meta afterwards would replace the stack's enchantments.
		dc.addUnsafeEnchantment(Enchantment.LUCK, 1000);
		
		return dc;
	}
	
	public static ItemStack createStoneOfDrifting(){
		Dye driftstone = new Dye();
		driftstone.setColor(DyeColor.LIGHT_BLUE);
		ItemStack dc = new ItemStack(driftstone.toItemStack());
		dc.setAmount(1);
		ItemMeta dcim = dc.getItemMeta();
		dcim.setDisplayName(ChatColor.RESET + "In Progress");
		dcim.setDisplayName(ChatColor.BLUE + "Stone of Drifting");
		dc.setItemMeta(dcim);
		dc.addUnsafeEnchantment(Enchantment.PROTECTION_FALL, 1000);
		
		return dc;
	}
	
	public static ItemStack createStoneOfSnow(){
		Dye snowstone = new Dye();
		snowstone.setColor(DyeColor.GRAY);
		ItemStack dc = new ItemStack(snowstone.toItemStack());
		dc.setAmount(1);
		ItemMeta dcim = dc.getItemMeta();
		dcim.setDisplayName(ChatColor.RESET + "In Progress");
		dcim.setDisplayName(ChatColor.WHITE + "Stone of Snow");
		dc.setItemMeta(dcim);
		dc.addUnsafeEnchantment(Enchantment.PROTECTION_PROJECTILE, 1000);
		
		return dc;
	}
	
	public static ItemStack createStoneOfFire(){
		Dye firestone = new Dye();
		firestone.setColor(DyeColor.ORANGE);
		ItemStack dc = new ItemStack(firestone.toItemStack());
		dc.setAmount(1);
		ItemMeta dcim = dc.getItemMeta();
		dcim.setDisplayName(ChatColor.RESET + "In Progress");
		dcim.setDisplayName(ChatColor.RED + "Stone of Fire");
		dc.setItemMeta(dcim);
		dc.addUnsafeEnchantment(Enchantment.PROTECTION_FIRE, 1000);
		
		return dc;
	}
	
	/**
	 * Mending level 500 matches the template in processAlter, which the strong-stone and wand
	 * recipes use to find this stone.
	 */
	public static ItemStack createWeakStoneOfLife(){
		Dye lifestone = new Dye();
		lifestone.setColor(DyeColor.GREEN);
		ItemStack dc = new ItemStack(lifestone.toItemStack());
		dc.setAmount(1);
		ItemMeta dcim = dc.getItemMeta();
		dcim.setDisplayName(ChatColor.RESET + "In Progress");
		dcim.setDisplayName(ChatColor.GOLD + "Weak Stone of Life");
		dc.setItemMeta(dcim);
		dc.addUnsafeEnchantment(Enchantment.MENDING, 500);
		
		return dc;
	}
	
	/**
	 * Built on a blaze rod rather than a dye, with Infinity as its enchantment.
	 */
	public static ItemStack createWandOfThunder(){
		ItemStack dc = new ItemStack(Material.BLAZE_ROD);
		ItemMeta dcim = dc.getItemMeta();
		dcim.setDisplayName(ChatColor.RESET + "In Progress");
		dcim.setDisplayName(ChatColor.GOLD + "Wand of Thunder");
		dc.setItemMeta(dcim);
		dc.addUnsafeEnchantment(Enchantment.ARROW_INFINITE, 1000);
		
		return dc;
	}
	
	/**
	 * Built on a single redstone item with Luck, the same enchantment and level as the Stone of
	 * Passing.
	 */
	public static ItemStack createStoneOfMemory(){
		ItemStack dc = new ItemStack(Material.REDSTONE);
		ItemMeta dcim = dc.getItemMeta();
		dcim.setDisplayName(ChatColor.RESET + "In Progress");
		dcim.setDisplayName(ChatColor.RED + "Stone of Memory");
		dc.setItemMeta(dcim);
		dc.addUnsafeEnchantment(Enchantment.LUCK, 1000);
		
		return dc;
	}
	
	/**
	 * Yields 32 stones. The amount is set on the stack itself, so the later setItemMeta leaves it
	 * unchanged.
	 */
	public static ItemStack createSOLPig(){
		Dye lifestone = new Dye();
		lifestone.setColor(DyeColor.GREEN);
		ItemStack dc = new ItemStack(lifestone.toItemStack());
		ItemMeta dcim = dc.getItemMeta();
		dcim.setDisplayName(ChatColor.RESET + "In Progress");
		dc.setAmount(32);
		dcim.setDisplayName(ChatColor.DARK_GREEN + "Strong Stone of Life (Pig)");
		dc.setItemMeta(dcim);
		dc.addUnsafeEnchantment(Enchantment.MENDING, 1000);
		
		return dc;
	}
	
	public static ItemStack createSOLSheep(){
		Dye lifestone = new Dye();
		lifestone.setColor(DyeColor.GREEN);
		ItemStack dc = new ItemStack(lifestone.toItemStack());
		ItemMeta dcim = dc.getItemMeta();
		dcim.setDisplayName(ChatColor.RESET + "In Progress");
		dc.setAmount(32);
		dcim.setDisplayName(ChatColor.DARK_GREEN + "Strong Stone of Life (Sheep)");
		dc.setItemMeta(dcim);
		dc.addUnsafeEnchantment(Enchantment.MENDING, 1000);
		
		return dc;
	}
	
	public static ItemStack createSOLCow(){
		Dye lifestone = new Dye();
		lifestone.setColor(DyeColor.GREEN);
		ItemStack dc = new ItemStack(lifestone.toItemStack());
		ItemMeta dcim = dc.getItemMeta();
		dcim.setDisplayName(ChatColor.RESET + "In Progress");
		dc.setAmount(32);
		dcim.setDisplayName(ChatColor.DARK_GREEN + "Strong Stone of Life (Cow)");
		dc.setItemMeta(dcim);
		dc.addUnsafeEnchantment(Enchantment.MENDING, 1000);
		
		return dc;
	}
	
	public static ItemStack createSOLChicken(){
		Dye lifestone = new Dye();
		lifestone.setColor(DyeColor.GREEN);
		ItemStack dc = new ItemStack(lifestone.toItemStack());
		ItemMeta dcim = dc.getItemMeta();
		dcim.setDisplayName(ChatColor.RESET + "In Progress");
		dc.setAmount(32);
		dcim.setDisplayName(ChatColor.DARK_GREEN + "Strong Stone of Life (Chicken)");
		dc.setItemMeta(dcim);
		dc.addUnsafeEnchantment(Enchantment.MENDING, 1000);
		
		return dc;
	}
	
	/**
	 * A plain compass carrying Unbreaking at level 1000.
	 */
	public static ItemStack createCompassOfRiding(){
		ItemStack dc = new ItemStack(Material.COMPASS);
		ItemMeta dcim = dc.getItemMeta();
		dcim.setDisplayName(ChatColor.RESET + "In Progress");
		dcim.setDisplayName(ChatColor.AQUA + "Compass of Riding");
		dc.setItemMeta(dcim);
		dc.addUnsafeEnchantment(Enchantment.DURABILITY, 1000);
		
		return dc;
	}
	
	/**
	 * Built on a bone with Unbreaking at level 1000.
	 */
	public static ItemStack createWandOfLife(){
		ItemStack dc = new ItemStack(Material.BONE);
		ItemMeta dcim = dc.getItemMeta();
		dcim.setDisplayName(ChatColor.RESET + "In Progress");
		dcim.setDisplayName(ChatColor.GREEN + "Wand of Life");
		dc.setItemMeta(dcim);
		dc.addUnsafeEnchantment(Enchantment.DURABILITY, 1000);
		
		return dc;
	}
	
	/**
	 * Yields four enchanted loaves, while the recipe consumes two bread and one glowstone dust.
	 */
	public static ItemStack createBreadOfSatisfaction(){
		ItemStack dc = new ItemStack(Material.BREAD);
		dc.setAmount(4);
		ItemMeta dcim = dc.getItemMeta();
		dcim.setDisplayName(ChatColor.RESET + "In Progress");
		dcim.setDisplayName(ChatColor.GOLD + "Bread of Satisfaction");
		dc.setItemMeta(dcim);
		dc.addUnsafeEnchantment(Enchantment.MENDING, 1000);
		
		return dc;
	}
}
