// Stand-in for the Bukkit server API: loads plugins by their plugin.yml, runs commands, holds the plugin manager.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

	private final File folder;
	private final PluginManager pluginManager = new PluginManager();
	private final List<JavaPlugin> enabled = new ArrayList<>();

	/** folder: the server's folder; each plugin's data folder is plugins/<name> in it. */
	public Server(File folder){
		this.folder = folder;
	}

	public PluginManager getPluginManager(){
		return pluginManager;
	}

	/** Loads a plugin from a jar or a classes folder: reads its plugin.yml and creates its main class. */
	public JavaPlugin loadPlugin(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[]{file.toURI().toURL()}, getClass().getClassLoader());
		URL yml = loader.findResource("plugin.yml");
		if (yml == null) throw new IllegalArgumentException(file + " holds no plugin.yml");
		PluginDescriptionFile desc;
		try (InputStream in = yml.openStream()){
			desc = new PluginDescriptionFile(in);
		}
		JavaPlugin plugin = loader.loadClass(desc.getMain()).asSubclass(JavaPlugin.class).newInstance();
		plugin.init(this, desc, new File(new File(folder, "plugins"), desc.getName()), loader);
		return plugin;
	}

	public void enablePlugin(JavaPlugin plugin){
		plugin.onEnable();
		enabled.add(plugin);
	}

	public void disablePlugin(JavaPlugin plugin){
		enabled.remove(plugin);
		plugin.onDisable();
		pluginManager.unregisterEvents(plugin);
	}

	/** Runs a command line (no slash) for a sender; false when no enabled plugin names the command. */
	public boolean dispatchCommand(CommandSender sender, String line){
		String[] words = line.split(" ");
		String name = words[0].toLowerCase();
		for (JavaPlugin plugin : enabled){
			Map<String, Map<String, Object>> commands = plugin.getDescription().getCommands();
			if (commands.containsKey(name)){
				if (!plugin.onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length))){
					Map<String, Object> cmd = commands.get(name);
					Object usage = cmd == null ? null : cmd.get("usage");
					sender.sendMessage(usage == null ? "/" + name : usage.toString());
				}
				return true;
			}
		}
		return false;
	}
}
