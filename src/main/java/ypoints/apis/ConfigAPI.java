/*
 * Wraps one YAML file in the plugin's data folder. saveDefaultConfig copies the bundled resource
 * of the same path only when the file is absent. getConfig loads the file on first use and then
 * returns that same object until reloadConfig reads the file again.
 */
package ypoints.apis;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

import ypoints.yPoints;

public class ConfigAPI {
	
	private final String path;
	private final File file;
	private FileConfiguration config;
	
	/**
	 * Needs the plugin instance to be set already, because the file is resolved against its data
	 * folder here.
	 */
	public ConfigAPI(String path) {
		this.path = path;
		this.file = new File(yPoints.getInstance().getDataFolder(), path);
	}
	
	public void saveDefaultConfig() {
		if(!file.exists()) {
			yPoints.getInstance().saveResource(path, false);
		}
	}
	
	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(file);
	}
	
	public FileConfiguration getConfig() {
		if(config == null) {
			reloadConfig();
		}
		return config;
	}

}
