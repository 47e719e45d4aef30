/*
 * Keeps two stores of balances: a case-insensitive in-memory map keyed by player name, and the
 * Points table reached through the shared DatabaseConnection. Each database method opens the
 * connection, runs one prepared statement and closes the connection in finally, so the next call
 * reopens it. The methods are synchronized on the class, so these calls never interleave.
 */
package ypoints.manager.connection;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class ManagerClass {

	/**
	 * Case-insensitive ordering makes "Steve" and "steve" the same key.
	 */
	private static Map<String, Long> Points = new TreeMap<String, Long>(String.CASE_INSENSITIVE_ORDER);
	/**
	 * Read once when the class loads, so later changes to DatabaseConnection.sql are not seen
	 * here.
	 */
	private static DatabaseConnection sql = DatabaseConnection.getSQL();

	public static Map<String, Long> getHash() {
		return Points;
	}

	/**
	 * Swallows the SQLException and returns null when the connection cannot be opened.
	 */
	public static Connection getConnection() {
		try {
			return sql.getConnection();
		} catch (SQLException e) {
		}
		return null;
	}

	public static synchronized boolean containsPlayer(String Player) {
		Connection c = null;
		try {
			c = getConnection();
			PreparedStatement stm = c.prepareStatement("SELECT * FROM Points WHERE Player = ?");
			stm.setString(1, Player);
			ResultSet rs = stm.executeQuery();
			// Any matching row counts; the rest of the result set is not read.
			if (rs.next()) {
				return true;
			}
		} catch (SQLException e) {
			// Lookup errors are rethrown unchecked, while the write methods below only print
			// theirs.
			throw new RuntimeException(e);
		} finally {
			if (c != null) {
				try {
					c.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
		return false;
	}

	public static synchronized void putPlayer(String Player, long Points) {
		Connection c = null;
		try {
			c = getConnection();
			PreparedStatement stm = c.prepareStatement("INSERT INTO Points(Player, Points) VALUES (?,?)");
			stm.setString(1, Player);
			stm.setLong(2, Points);
			stm.executeUpdate();
			stm.close();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				try {
					c.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public static synchronized long getPoints(String Player) {
		Connection c = null;
		PreparedStatement stm = null;
		try {
			c = getConnection();
			stm = c.prepareStatement("SELECT * FROM Points WHERE Player = ?");
			stm.setString(1, Player);
			ResultSet rs = stm.executeQuery();

			// Returns the first matching row's value, or 0 below when the player has no row.
			while (rs.next()) {
				return rs.getLong("Points");
			}
			stm.close();
		} catch (SQLException e) {
			throw new RuntimeException(e);
		} finally {
			if (c != null) {
				try {
					c.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
		return 0;
	}

	public static synchronized ArrayList<String> getPlayers() {
		Connection c = null;
		PreparedStatement stm = null;
		ArrayList<String> players = new ArrayList<String>();
		try {
			c = getConnection();
			stm = c.prepareStatement("SELECT * FROM Points");
			ResultSet rs = stm.executeQuery();

			while (rs.next()) {
				players.add(rs.getString("Player"));
			}
			// Returns the names in the order the query yields them, or null below if the query
			// fails.
			return players;
		} catch (SQLException e) {
		} finally {
			if (c != null) {
				try {
					c.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	public static synchronized void updatePlayer(String Player, long Points) {
		Connection c = null;
		try {
			c = getConnection();
			// Updates every row with this name. If none exists nothing is written, which is why
			// PlayerQuit inserts a row for players without one.
			PreparedStatement stm = c.prepareStatement("UPDATE `Points` SET `Points` = ? WHERE `Player` = ? ");
			stm.setLong(1, Points);
			stm.setString(2, Player);
			stm.executeUpdate();
			stm.close();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				try {
					c.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
