/*
 * Keeps a case-insensitive snapshot of every stored player's points for ranking lookups, refreshed
 * off the main thread. Each run builds a fresh map and then swaps it into the volatile field, so
 * readers see either the old map or the new one, never a partly filled one.
 */
package ypoints.system;

import java.util.Map;
import java.util.TreeMap;

import org.bukkit.scheduler.BukkitRunnable;

import ypoints.manager.connection.ManagerClass;
import ypoints.yPoints;

public class TOPManager {
	
	private static volatile Map<String, Long> pointsTOP = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
	
	/**
	 * Callers get the live snapshot; a refresh replaces the reference rather than changing this
	 * map.
	 */
	public static Map<String, Long> getTOPHash() {
		return pointsTOP;
	}
	
	public void topTask() {
		
		new BukkitRunnable() {
			@Override
			public void run() {
				Map<String, Long> top = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
				ManagerClass.getPlayers().forEach(p -> {
					long Tokens = ManagerClass.getPoints(p);
					top.put(p, Tokens);
				});
				pointsTOP = top;
			}
		}.runTaskTimerAsynchronously(yPoints.getInstance(), 30, 20*yPoints.getInstance().getConfig().getInt("Points Top.Verification Delay"));

	}
	
}
