/*
 * Gives other plugins read and write access to player balances, working only on the in-memory
 * cache. Writes reach storage only when the save routine copies the cache back.
 */
package ypoints.system;

import ypoints.manager.connection.ManagerClass;

public class yPointsAPI {
	
	public static yPointsAPI ypointsapi;
	
	public boolean containsPlayer(String p) {
		if(ManagerClass.getHash().containsKey(p)) {
			return true;
		}else {
			return false;
		}
	}
	
	public long getPlayerPoints(String p) {
		// The player must already be cached; a missing entry cannot be unboxed into a long.
		return ManagerClass.getHash().get(p);
	}
	
	public void setPlayerPoints(String p, long points) {
		ManagerClass.getHash().put(p, points);
	}
	
	public void givePlayerPoints(String p, long points) {
		long now = getPlayerPoints(p);
		// Give and take read and then write with no lock, and take can go below zero: 10 minus 15
		// stores -5.
		long total = now + points;
		setPlayerPoints(p, total);
	}
	
	public void takePlayerPoints(String p, long points) {
		long now = getPlayerPoints(p);
		long total = now - points;
		setPlayerPoints(p, total);
	}
	
}
