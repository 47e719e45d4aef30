/*
 * Moves player balances between persistent storage and the in-memory cache for everyone online.
 * load fills the cache and, for names not yet stored, first stores a zero balance and tells
 * operators. save writes each cached balance back, updating known players and inserting the rest.
 */
package ypoints.system;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

import ypoints.manager.connection.ManagerClass;
import ypoints.yPoints;

public class SaveAndLoad {
	
	public void load() {
		
		for(Player p : Bukkit.getOnlinePlayers()) {
			// A player not in storage gets a zero balance in both storage and cache, so later
			// cache reads find an entry.
			if(ManagerClass.containsPlayer(p.getName()) == false) {
				ManagerClass.putPlayer(p.getName(), 0L);
				ManagerClass.getHash().put(p.getName(), 0L);
				boolean active = yPoints.getInstance().getConfig().getBoolean("Login Message.Active");
				String message = yPoints.getInstance().getConfig().getString("Login Message.Message").replace('&', '§').replace("{player}", p.getName());
				for(Player ps : Bukkit.getOnlinePlayers()) {
					// The login notice goes only to online operators, and only when the config
					// enables it.
					if(ps.isOp() && active == true)
						ps.sendMessage(message);
				}
				// Skips the storage read below, since the balance was just set to zero.
				continue;
			}
			long Tokens = ManagerClass.getPoints(p.getName());
			ManagerClass.getHash().put(p.getName(), Tokens);
		}
		
	}
	
	public void save() {
		
		for(Player p : Bukkit.getOnlinePlayers()) {
			// Known players are updated and unknown ones inserted, so calling save twice creates
			// no duplicate rows.
			if(ManagerClass.containsPlayer(p.getName())) {
				Long total = ManagerClass.getHash().get(p.getName());
				ManagerClass.updatePlayer(p.getName(), total);
				continue;
			}
			Long total = ManagerClass.getHash().get(p.getName());
			ManagerClass.putPlayer(p.getName(), total);
		}
		
	}
	
}
