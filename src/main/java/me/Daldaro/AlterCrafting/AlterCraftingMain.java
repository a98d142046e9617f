/*
 * Plugin entry point: on enable it adds four boolean keys to config.yml when the "Stone of Memory"
 * key is missing, saves the config, runs AlterCraftingEvents.startUp, builds the creative item
 * menu and registers the event listener. The /alteritems command opens that menu, but only for a
 * player in creative mode.
 */
package me.Daldaro.AlterCrafting;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class AlterCraftingMain extends JavaPlugin implements Listener{

	public static AlterCraftingMain plugin;
	/**
	 * Created with the plugin instance when the plugin object is constructed, and registered as
	 * the listener only at the end of onEnable.
	 */
	public final AlterCraftingEvents ace = new AlterCraftingEvents(this);
	public final Logger logger = Logger.getLogger("Minecraft");
	private File cFile;
	@SuppressWarnings("unused")
	private FileConfiguration config;
	/**
	 * Assigned only in onEnable, so onCommand relies on onEnable having run before any command
	 * arrives.
	 */
	private AlterCraftingCreativeInventory acm;

	@Override
	public void onEnable(){
		PluginDescriptionFile pdfFile = this.getDescription();

		cFile = new File(getDataFolder(),"config.yml");
		config = this.getConfig();
		// The "Stone of Memory" key is used as the marker that the defaults have been written
		// before, so an existing config is left as it is.
		if (!config.contains("Stone of Memory"))
		{
			logger.info(pdfFile.getName() + " Updating config file...");
			config.addDefault("Stone of Memory", true);
			config.addDefault("Compass of Riding", true);
			config.addDefault("Wand of Life", true);
			config.addDefault("Bread of Satisfaction", true);
			config.options().copyDefaults(true);
			config = YamlConfiguration.loadConfiguration(cFile);
			logger.info(pdfFile.getName() + " Config updated Sucessfully!");
		}
		
		saveConfig();
		logger.info(pdfFile.getName() + " Version " + pdfFile.getVersion() + " Enabled");
		// Startup runs before the creative menu is built and before the listener is registered.
		AlterCraftingEvents.startUp();
		acm = new AlterCraftingCreativeInventory(this);

		getServer().getPluginManager().registerEvents(ace, this);
	}

	@Override
	public void onDisable(){

		saveDefaultConfig();
		PluginDescriptionFile pdfFile = this.getDescription();
		logger.info(pdfFile.getName() + " Has Been Disabled");
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){

		// Matches on the label typed rather than cmd.getName(), and commands sent from the console
		// are ignored.
		if (commandLabel.equalsIgnoreCase("alteritems") && sender instanceof Player)
		{
			if (((Player)sender).getGameMode() == GameMode.CREATIVE)
			{
				acm.showInventory((Player)sender);
			}
			else
			{
				sender.sendMessage(ChatColor.RED + "You must be in Creative Mode to do this.");
			}
		}

		// Returning true for every command keeps Bukkit from printing the command's usage text.
		return true;
	}

}
