// Stand-in for the Bukkit server API: a flat configuration of values over defaults, saved as YAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Paths are flat keys here, whereas Bukkit splits dotted paths into nested sections.
 */
public class FileConfiguration {

	protected final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	public boolean contains(String path){
		return values.containsKey(path) || defaults.containsKey(path);
	}

	public void addDefault(String path, Object value){
		defaults.put(path, value);
	}

	public void addDefaults(Map<String, Object> map){
		defaults.putAll(map);
	}

	public FileConfigurationOptions options(){
		return options;
	}

	public boolean getBoolean(String path){
		Object v = values.containsKey(path) ? values.get(path) : defaults.get(path);
		// A stored value that is not a boolean gives false here; Bukkit falls back to the default.
		return v instanceof Boolean && (Boolean)v;
	}

	/** Writes the values; with copyDefaults on, the defaults that they lack too. */
	public void save(File file) throws IOException {
		Map<String, Object> out = new LinkedHashMap<>();
		if (options.copyDefaults()) out.putAll(defaults);
		out.putAll(values);
		file.getAbsoluteFile().getParentFile().mkdirs();
		DumperOptions dump = new DumperOptions();
		dump.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer w = Files.newBufferedWriter(file.toPath())){
			new Yaml(dump).dump(out, w);
		}
	}
}
