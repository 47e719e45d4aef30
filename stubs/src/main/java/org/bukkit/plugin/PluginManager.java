// Stand-in of the Bukkit 1.12 API (README): only what yPoints uses, with the same signatures.
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public interface PluginManager {
	void registerEvents(Listener listener, Plugin plugin);

	boolean isPluginEnabled(String name);
}
