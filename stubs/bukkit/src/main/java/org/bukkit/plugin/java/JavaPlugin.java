// Stand-in for the Bukkit server API: a plugin's main class, with its description, data folder and config.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {

	private Server server;
	private PluginDescriptionFile description;
	private File dataFolder;
	private URLClassLoader loader;
	private FileConfiguration config;

	/** Called by the server that loads the plugin. */
	public final void init(Server server, PluginDescriptionFile description, File dataFolder, URLClassLoader loader){
		this.server = server;
		this.description = description;
		this.dataFolder = dataFolder;
		this.loader = loader;
	}

	@Override
	public PluginDescriptionFile getDescription(){
		return description;
	}

	public File getDataFolder(){
		return dataFolder;
	}

	public Server getServer(){
		return server;
	}

	/** config.yml of the data folder, over the plugin's own config.yml as defaults. */
	public FileConfiguration getConfig(){
		if (config == null){
			config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
			URL embedded = loader.findResource("config.yml");
			if (embedded != null){
				try (InputStream in = embedded.openStream()){
					Map<String, Object> defaults = new Yaml().load(in);
					if (defaults != null) config.addDefaults(defaults);
				} catch (IOException e){
					throw new UncheckedIOException(e);
				}
			}
		}
		return config;
	}

	public void saveConfig(){
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e){
			Logger.getLogger("Minecraft").log(Level.SEVERE, "Could not save config.yml", e);
		}
	}

	/** Copies the plugin's own config.yml into the data folder, only where none is there. */
	public void saveDefaultConfig(){
		File file = new File(dataFolder, "config.yml");
		URL embedded = loader.findResource("config.yml");
		// Returns silently when the jar holds no config.yml; Bukkit's saveResource throws
		// IllegalArgumentException then.
		if (file.exists() || embedded == null) return;
		dataFolder.mkdirs();
		try (InputStream in = embedded.openStream()){
			Files.copy(in, file.toPath());
		} catch (IOException e){
			Logger.getLogger("Minecraft").log(Level.SEVERE, "Could not save config.yml", e);
		}
	}

	public void onEnable(){
	}

	public void onDisable(){
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
		return false;
	}
}
