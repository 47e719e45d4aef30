/*
 * Runs yPoints against a MariaDB server and checks that balances are stored in its Points table
 * and survive a restart, and that a MySQL server that cannot be reached leads to SQLite instead.
 * MYSQL holds (text, replacement) pairs for Console that point the shipped config at that
 * database.
 */
package ypoints;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assumptions.assumeTrue;
import static ypoints.PointsTest.has;

import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// The MariaDB that .ci/run starts: database, user and password ypoints, on 127.0.0.1:3306
class MySQLTest {
	
	static final String[] MYSQL = {"Activate: false", "Activate: true", "Address: 'localhost'", "Address: '127.0.0.1'",
			"Username: 'root'", "Username: 'ypoints'", "Password: ''", "Password: 'ypoints'"};
	
	@TempDir
	Path dir;
	
	static Connection mariadb() throws SQLException {
		return DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/ypoints", "ypoints", "ypoints");
	}
	
	static String stored(String player) throws SQLException {
		try(Connection c = mariadb()) {
			ResultSet rs = c.createStatement().executeQuery("SELECT Points FROM Points WHERE Player = '" + player + "'");
			// Null when the player has no row.
			return rs.next() ? rs.getString(1) : null;
		}
	}
	
	@Test
	void balancesLiveInMySQL() throws Exception {
		try {
			mariadb().close();
		}catch(SQLException e) {
			// Skips the test instead of failing it when no server answers.
			assumeTrue(false, "No MariaDB on 127.0.0.1:3306: " + e);
		}
		// A name from the clock, such as M123456789, so each run against the same database starts
		// with a player who has no row.
		String player = "M" + System.currentTimeMillis() % 1000000000;
		Console console = new Console(dir, MYSQL).send("join " + player, "points " + player);
		has(console.await(player + " has 0 points."), "[yPoints] Connection to MySQL established!");
		// Before any edit the row already holds 0.
		assertEquals("0", stored(player));
		console.send("points set " + player + " 42", "quit " + player).stop();
		assertEquals("42", stored(player));
		has(new Console(dir, MYSQL).send("join " + player, "points " + player).stop(), player + " has 42 points.");
	}
	
	@Test
	void unreachableMySQLFallsBackToSQLite() throws Exception {
		// Nothing listens on port 1, so MySQL fails and SQLite takes over; the second run shows
		// the 9 lives on in that file.
		String[] nowhere = {"Activate: false", "Activate: true", "Port: 3306", "Port: 1"};
		String out = new Console(dir, nowhere).send("join Steve", "points set Steve 9").stop();
		has(out, "[yPoints] Connection to MySQL cannot be established! Trying SQLite...", "[yPoints] Connection to SQLite established.");
		has(new Console(dir, nowhere).send("join Steve", "points Steve").stop(), "Steve has 9 points.");
	}

}
