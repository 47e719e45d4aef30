/*
 * On login, a player with no database row gets a row and a cached balance of zero, and online ops
 * see the configured login message when it is active. A known player has the stored balance loaded
 * into the cache that the shop and the commands read.
 */
package ypoints.listener;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

import ypoints.manager.connection.ManagerClass;
import ypoints.yPoints;

public class PlayerLogin implements Listener {

	@EventHandler
	public void onLogin(PlayerLoginEvent e) {
		Player p = e.getPlayer();
		

		if (!ManagerClass.containsPlayer(p.getName())) {		
			ManagerClass.putPlayer(p.getName(), 0);
			ManagerClass.getHash().put(p.getName(), 0L);
			
			boolean active = yPoints.getInstance().getConfig().getBoolean("Login Message.Active");
			String message = yPoints.getInstance().getConfig().getString("Login Message.Message").replace('&', '§').replace("{player}",
					p.getName());
			for (Player ps : Bukkit.getOnlinePlayers()) {
				if (ps.isOp() && active) {
					ps.sendMessage(message);
				}
			}
		}else{	
			long Tokens = ManagerClass.getPoints(p.getName());

			ManagerClass.getHash().put(p.getName(), Tokens);
		}
	}
}
