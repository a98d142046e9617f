// Stand-in for the Bukkit server API: a plugin's plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {

	private final Map<String, Object> yml;

	public PluginDescriptionFile(InputStream in){
		yml = new Yaml().load(in);
	}

	public String getName(){
		return (String)yml.get("name");
	}

	public String getVersion(){
		return String.valueOf(yml.get("version"));
	}

	public String getMain(){
		return (String)yml.get("main");
	}

	/** Each command's name with its keys (description, usage, ...). */
	@SuppressWarnings("unchecked")
	public Map<String, Map<String, Object>> getCommands(){
		Object commands = yml.get("commands");
		return commands == null ? Collections.emptyMap() : (Map<String, Map<String, Object>>)commands;
	}
}
