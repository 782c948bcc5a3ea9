// Stand-in for the Bukkit API: a YAML configuration with defaults to fall back to.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private final Map<?, ?> values;
	private final FileConfiguration defaults;
	private final Options options = new Options();

	/** Reads the YAML in in, or nothing when in is null; defaults may be null. */
	public FileConfiguration(InputStream in, FileConfiguration defaults) {
		Map<?, ?> read = in == null ? null : new Yaml().load(in);
		this.values = read == null ? Map.of() : read;
		this.defaults = defaults;
	}

	public Options options() {
		return options;
	}

	/** The value at path, else the default's, else null. */
	public String getString(String path) {
		Object value = values.get(path);
		if (value == null) {
			return defaults == null ? null : defaults.getString(path);
		}
		return value.toString();
	}

	public static class Options {

		/**
		 * Copying the defaults only matters when a configuration is saved, which nothing here does;
		 * getString falls back to the defaults either way.
		 */
		public Options copyDefaults(boolean value) {
			return this;
		}
	}
}
