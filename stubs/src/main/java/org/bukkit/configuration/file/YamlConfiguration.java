// Part of the stand-in for the Bukkit/CraftBukkit 1.8.8 server (stubs/), written from the plug-ins' calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

public class YamlConfiguration extends FileConfiguration {

	/** Reads the file; a missing one gives an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.exists()) {
			try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
				config.load(reader);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return config;
	}
}
