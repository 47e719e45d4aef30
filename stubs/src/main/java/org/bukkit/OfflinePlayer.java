// Stand-in of the Bukkit 1.12 API (README): only what yPoints uses, with the same signatures.
package org.bukkit;

public interface OfflinePlayer {
	String getName();
}
