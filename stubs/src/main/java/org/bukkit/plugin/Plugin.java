// Stand-in of the Bukkit 1.12 API (README): only what yPoints uses, with the same signatures.
package org.bukkit.plugin;

import java.io.File;

public interface Plugin {
	PluginDescriptionFile getDescription();

	File getDataFolder();

	void onEnable();

	void onDisable();
}
