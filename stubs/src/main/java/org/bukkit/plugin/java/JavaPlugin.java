// Stand-in of the Bukkit 1.12 API (README): only what yPoints uses, with the same signatures.
// It takes its plugin.yml from the PluginClassLoader that loaded it, as Bukkit's does.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
	private final PluginClassLoader loader = (PluginClassLoader) getClass().getClassLoader();
	private final PluginDescriptionFile description = new PluginDescriptionFile(String.valueOf(loader.yml.get("name")),
			String.valueOf(loader.yml.get("version")), String.valueOf(loader.yml.get("main")));
	private final File dataFolder = new File("plugins", description.getName());
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private FileConfiguration config;

	public void onEnable() {
	}

	public void onDisable() {
	}

	public final PluginDescriptionFile getDescription() {
		return description;
	}

	public final File getDataFolder() {
		return dataFolder;
	}

	public FileConfiguration getConfig() {
		if(config == null) reloadConfig();
		return config;
	}

	public void reloadConfig() {
		// Unlike Bukkit's reloadConfig, this stub attaches no defaults from the jar's config.yml,
		// so a key missing from the file reads as null or zero.
		config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
	}

	public void saveDefaultConfig() {
		saveResource("config.yml", false);
	}

	public void saveResource(String resourcePath, boolean replace) {
		File out = new File(dataFolder, resourcePath);
		// An existing file is kept silently here, whereas Bukkit's saveResource logs a warning
		// that it already exists.
		if(out.exists() && !replace) return;
		out.getParentFile().mkdirs();
		try(InputStream in = loader.findResource(resourcePath).openStream()) {
			Files.copy(in, out.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		} catch(IOException e) {
			e.printStackTrace();
		}
	}

	public PluginCommand getCommand(String name) {
		Map<?, ?> declared = (Map<?, ?>) loader.yml.get("commands");
		if(declared == null || !declared.containsKey(name)) return null;
		return commands.computeIfAbsent(name, n -> new PluginCommand());
	}
}
