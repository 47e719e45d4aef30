/*
 * On quit, writes the player's cached balance back to the database, updating the existing row or
 * inserting one when none exists, so balances changed while online are kept.
 */
package ypoints.listener;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

import ypoints.manager.connection.ManagerClass;

public class PlayerQuit implements Listener {

	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();

		if(ManagerClass.containsPlayer(p.getName())){
			Long total = ManagerClass.getHash().get(p.getName());
			ManagerClass.updatePlayer(p.getName(), total);
		}else{
			Long total = ManagerClass.getHash().get(p.getName());
			ManagerClass.putPlayer(p.getName(), total);
		}
	}
}
