// Stand-in of MVdWPlaceholderAPI's replace event (see README).
package be.maximvdw.placeholderapi;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class PlaceholderReplaceEvent {
	private final OfflinePlayer player;

	/**
	 * The placeholder is dropped here; the real event keeps it.
	 */
	public PlaceholderReplaceEvent(OfflinePlayer player, String placeholder) {
		this.player = player;
	}

	public Player getPlayer() {
		return player instanceof Player ? (Player) player : null;
	}
}
