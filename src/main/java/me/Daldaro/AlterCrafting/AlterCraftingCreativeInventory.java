package me.Daldaro.AlterCrafting;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

/**
 * AlterCraftingCreativeInventory - The class to register the Alter items and to provide an inventory with all the alter items.
 */
public class AlterCraftingCreativeInventory implements Listener{

	/**
	 * One inventory is shared by every viewer; the click handler identifies it by equality with
	 * this field.
	 */
	private  Inventory aci;

	public AlterCraftingCreativeInventory(Plugin p) {

		// Three rows of nine. Each row starts with an info header at slots 0, 9 and 18, followed
		// by that row's items.
		aci = Bukkit.createInventory(null, 3*9, "Alter Items");

		// Basics
		aci.setItem(0 , createInfo(ChatColor.BLUE, "Info: Standard Items"));
		aci.setItem(1 , AlterCraftingProcessing.createStoneOfPassing());
		aci.setItem(2 , AlterCraftingProcessing.createStoneOfDrifting());
		aci.setItem(3 , AlterCraftingProcessing.createStoneOfSnow());
		aci.setItem(4 , AlterCraftingProcessing.createStoneOfFire());
		aci.setItem(5 , AlterCraftingProcessing.createStoneOfMemory());
		aci.setItem(6 , AlterCraftingProcessing.createWandOfThunder());
		aci.setItem(7 , AlterCraftingProcessing.createBreadOfSatisfaction());

		// Stone of Life Types
		aci.setItem(9 , createInfo(ChatColor.DARK_GREEN, "Info: Stone of Life Types"));
		aci.setItem(10 , AlterCraftingProcessing.createWeakStoneOfLife());
		aci.setItem(11 , AlterCraftingProcessing.createSOLPig());
		aci.setItem(12 , AlterCraftingProcessing.createSOLCow());
		aci.setItem(13 , AlterCraftingProcessing.createSOLChicken());
		aci.setItem(14 , AlterCraftingProcessing.createSOLSheep());

		// Betas
		aci.setItem(18 , createInfo(ChatColor.RED, "Info: Beta Items"));
		aci.setItem(19 , AlterCraftingProcessing.createCompassOfRiding());
		aci.setItem(20 , AlterCraftingProcessing.createWandOfLife());

		Bukkit.getServer().getPluginManager().registerEvents(this, p);
	}

	public void showInventory(Player p){
		p.openInventory(aci);
	}

	@EventHandler
	public void onCreativeMenuOpen(InventoryClickEvent e){
		try{
			if(e.getInventory().equals(aci)){
				// Only the menu's own items are handed out, not its empty slots or the clicker's
				// inventory below it. Headers are recognised by the "Info: " text in their name and
				// are never handed out. The click is cancelled afterwards whether or not an item was
				// given.
				if(aci.equals(e.getClickedInventory()) && e.getCurrentItem() != null && e.getCurrentItem().getType() != Material.AIR
						&& !e.getCurrentItem().getItemMeta().getDisplayName().contains("Info: ")){
					e.getWhoClicked().getInventory().addItem(e.getCurrentItem());
				}
				e.setCancelled(true);
			}
		}catch(Exception exc){
			//Eat
		}
	}

	public static ItemStack createInfo(ChatColor c, String infoString){
		ItemStack info = new ItemStack(Material.ANVIL);
		// The unsafe variant is needed because level 1000 is far above the enchantment's normal
		// maximum and it does not normally apply to an anvil.
		info.addUnsafeEnchantment(Enchantment.DURABILITY, 1000);
		ItemMeta im = info.getItemMeta();
		// The colour code goes first, so the name still contains "Info: " for the click filter.
		im.setDisplayName(c+infoString);
		info.setItemMeta(im);
		return info;
	}
}
