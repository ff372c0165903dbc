// Part of the stand-in for the Bukkit/CraftBukkit 1.8.8 server (stubs/), written from the plug-ins' calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Settings under dotted paths such as "Join.Message", kept as nested sections. A key that is not
 * set reads from the defaults.
 */
public class FileConfiguration {

	private final Map<String, Object> root = new LinkedHashMap<String, Object>();
	private FileConfiguration defaults;
	private boolean copyDefaults;
	private String header;

	public class Options {

		/** With true, save writes every default that the settings lack. */
		public Options copyDefaults(boolean value) {
			copyDefaults = value;
			return this;
		}

		/** Lines written as comments at the top of the file. */
		public Options header(String value) {
			header = value;
			return this;
		}
	}

	public Options options() {
		return new Options();
	}

	public Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value == null && defaults != null ? defaults.get(path) : value;
	}

	/** Any value as text; null when neither the settings nor the defaults hold the path. */
	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public boolean getBoolean(String path) {
		return getBoolean(path, false);
	}

	public boolean getBoolean(String path, boolean def) {
		Object value = get(path);
		return value instanceof Boolean ? (Boolean) value : def;
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		Map<String, Object> section = root;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			Object next = section.get(keys[i]);
			if (!(next instanceof Map)) {
				next = new LinkedHashMap<String, Object>();
				section.put(keys[i], next);
			}
			section = (Map<String, Object>) next;
		}
		if (value == null) {
			section.remove(keys[keys.length - 1]);
		} else {
			section.put(keys[keys.length - 1], value);
		}
	}

	public void addDefault(String path, Object value) {
		if (defaults == null) {
			defaults = new FileConfiguration();
		}
		defaults.set(path, value);
	}

	public void setDefaults(FileConfiguration defaults) {
		this.defaults = defaults;
	}

	public void load(Reader reader) {
		Object data = new Yaml().load(reader);
		if (data instanceof Map) {
			merge(root, (Map<?, ?>) data);
		}
	}

	/** Writes the settings as YAML, creating missing folders. */
	public void save(File file) throws IOException {
		if (copyDefaults && defaults != null) {
			merge(root, defaults.root);
		}
		file.getAbsoluteFile().getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			if (header != null) {
				writer.write("# " + header.replace("\n", "\n# ") + "\n");
			}
			new Yaml(options).dump(root, writer);
		}
	}

	/** Copies into the section every key of from that it lacks, section by section. */
	@SuppressWarnings("unchecked")
	private static void merge(Map<String, Object> section, Map<?, ?> from) {
		for (Map.Entry<?, ?> entry : from.entrySet()) {
			String key = String.valueOf(entry.getKey());
			Object mine = section.get(key);
			if (mine == null && entry.getValue() instanceof Map) {
				mine = new LinkedHashMap<String, Object>();
				section.put(key, mine);
			}
			if (mine instanceof Map && entry.getValue() instanceof Map) {
				merge((Map<String, Object>) mine, (Map<?, ?>) entry.getValue());
			} else if (mine == null) {
				section.put(key, entry.getValue());
			}
		}
	}
}
