// Stand-in for the Bukkit server API: reads a flat YAML file into a configuration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	/** A missing or empty file gives an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file){
		YamlConfiguration config = new YamlConfiguration();
		if (file.exists()){
			try (Reader r = Files.newBufferedReader(file.toPath())){
				Map<String, Object> map = new Yaml().load(r);
				if (map != null) config.values.putAll(map);
			} catch (IOException e){
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}
}
