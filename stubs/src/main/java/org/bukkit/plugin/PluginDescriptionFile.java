// Stand-in of the Bukkit 1.12 API (README): only what yPoints uses, with the same signatures.
package org.bukkit.plugin;

public final class PluginDescriptionFile {
	private final String name;
	private final String version;

	public PluginDescriptionFile(String pluginName, String pluginVersion, String mainClass) {
		name = pluginName;
		version = pluginVersion;
	}

	public String getName() {
		return name;
	}

	public String getVersion() {
		return version;
	}
}
