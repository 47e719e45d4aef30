// Stand-in of PlaceholderAPI's expansion (see README): what yPoints overrides, and register().
package me.clip.placeholderapi.expansion;

import org.bukkit.OfflinePlayer;

import me.clip.placeholderapi.PlaceholderAPI;

public abstract class PlaceholderExpansion {
	public abstract String getIdentifier();

	public abstract String getAuthor();

	public abstract String getVersion();

	public boolean canRegister() {
		return true;
	}

	public String onRequest(OfflinePlayer player, String params) {
		return null;
	}

	public boolean register() {
		return canRegister() && PlaceholderAPI.registerExpansion(this);
	}
}
