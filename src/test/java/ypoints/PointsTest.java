/*
 * Tests the points command, the ranking, the first-login notice, reloading, the developer API and
 * what the databases keep, each by sending console lines to a server started in the test's own
 * temporary folder and checking what it printed. Several tests start the server more than once on
 * one folder, so that only what was saved can carry a balance from one run to the next. Expected
 * texts follow the English language file, and a message sent to a player shows up as [name] text.
 */
package ypoints;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PointsTest {
	
	@TempDir
	Path dir;
	
	/**
	 * Each expected text must be followed by a newline, so "Steve has 7 points." does not match
	 * inside "Steve has 70 points."; a text with \n in it checks that lines come one after
	 * another.
	 */
	static void has(String out, String... lines) {
		for(String line : lines) assertTrue(out.contains(line + "\n"), () -> "No \"" + line + "\" in:\n" + out);
	}
	
	@Test
	void enableWritesTheFilesAndDisableSavesOnlinePlayers() throws Exception {
		String out = Console.run(dir, "join Steve", "points set Steve 7");
		has(out, "[yPoints] Connection to SQLite established.", "[Check Version] The Updater is disabled.");
		for(String file : new String[] {"config.yml", "langs/en.yml", "langs/pt.yml", "shop.yml", "database.db"}) {
			assertTrue(Files.exists(dir.resolve("plugins/yPoints/" + file)), file);
		}
		// The first run was ended with Steve still online and no quit, so the 7 read here must
		// have been saved when the plug-in was disabled.
		has(Console.run(dir, "join Steve", "points Steve"), "Steve has 7 points.");
	}
	
	@Test
	void ownBalanceIsForPlayers() throws Exception {
		// The console line has no player, so it gets the players-only answer.
		has(Console.run(dir, "join Steve", "as Steve points", "points"), "[Steve] You have 0 points.",
				"Only players can see their own points. Use /points <player>.");
	}
	
	@Test
	void anotherBalanceNeedsAKnownPlayer() throws Exception {
		// Alex joined, yet alex is found, and the reply names the player as typed.
		has(Console.run(dir, "join Alex", "points alex", "points Bob"), "alex has 0 points.", "The player Bob was not found.");
	}
	
	@Test
	void adminEditsCheckArgumentsNumbersBalanceAndPermission() throws Exception {
		// A missing amount, a non-number and an unknown player each get their own message; 10 + 5
		// - 3 + 1 gives the 13 at the end, because the removal of 100 and Alex's own add are
		// refused.
		String out = Console.run(dir, "join Steve", "join Alex", "op Steve", "points set Alex", "points add Alex", "points remove",
				"points set Alex x", "points set Bob 1", "points set Alex 10", "points add Alex 5", "points remove Alex 3",
				"points remove Alex 100", "as Alex points add Alex 100", "as Steve points add Alex 1", "points Alex");
		has(out, "Use: /points set <player> <amount>", "Use: /points add <player> <amount>", "Use: /points remove <player> <amount>",
				"The amount must be a number.", "The player Bob was not found.", "Set the points of Alex to 10.",
				"Added 5 points to Alex.", "Removed 3 points from Alex.", "The player does not have that many points.",
				"[Alex] You do not have permission.", "[Steve] Added 1 points to Alex.", "Alex has 13 points.");
		// The server prints a bare /points when a command returns false, so every line here must
		// have returned true.
		assertFalse(out.contains("/points\n"), out);
	}
	
	@Test
	void resetOneOrAll() throws Exception {
		// A reset with no argument only prints its usage; after Steve is reset, Alex keeps 6 until
		// reset all.
		has(Console.run(dir, "join Steve", "join Alex", "points set Steve 5", "points set Alex 6", "points reset", "points reset Steve",
				"points Steve", "points Alex", "points reset all", "points Alex"), "Use: /points reset <player|all>",
				"The points of Steve were reset.", "Steve has 0 points.\nAlex has 6 points.", "The points of every player were reset.",
				"Alex has 0 points.");
	}
	
	@Test
	void payChecksBalanceAndPayeeAndTellsThePayee() throws Exception {
		// Paying oneself, paying 0 and leaving out the amount all get the usage text; of Steve's
		// 50 only the first 20 move, which leaves 30 and 20, and the console may not pay.
		String out = Console.run(dir, "join Steve", "join Alex", "points set Steve 50", "as Steve points pay Alex 20",
				"as Steve points pay Alex 100", "as Steve points pay Steve 5", "as Steve points pay Alex 0", "as Steve points pay Alex x",
				"as Steve points pay Bob 5", "as Steve points pay Alex", "points pay Alex 5", "points Steve", "points Alex");
		has(out, "[Steve] You paid 20 points to Alex.", "[Alex] You received 20 points from Steve.", "[Steve] You do not have enough points.",
				"[Steve] Use: /points pay <player> <amount>\n[Steve] Use: /points pay <player> <amount>\n[Steve] The amount must be a number.",
				"[Steve] The player Bob was not found.\n[Steve] Use: /points pay <player> <amount>\nOnly players can do this.",
				"Steve has 30 points.\nAlex has 20 points.");
	}
	
	@Test
	void helpSendsTheCommandLines() throws Exception {
		has(Console.run(dir, "join Steve", "as Steve points help"), "[Steve] yPoints\n[Steve] /points - your points",
				"[Steve] /points reload - reload the files");
	}
	
	@Test
	void chatRankingInPagesOfFiveFromTheDatabase() throws Exception {
		// Six distinct balances: page 1 holds the top five, B 50 down to C 10, and page 2 holds E
		// alone.
		Console.run(dir, "join A", "join B", "join C", "join D", "join E", "join F", "points set B 50", "points set D 40", "points set F 30",
				"points set A 20", "points set C 10", "points set E 5");
		Console console = new Console(dir);
		// Gives the restarted server time to build the ranking before points top is sent.
		Thread.sleep(3000);
		String out = console.send("points top", "points top 2", "points top 3", "points top x", "join Alex", "as Alex points top").stop();
		// The number message follows page 2 directly, so points top 3, past the last of two pages,
		// printed nothing.
		has(out, "Points Top (1/2)\nB: 50\nD: 40\nF: 30\nA: 20\nC: 10\nPoints Top (2/2)\nE: 5\nThe amount must be a number.\n[Alex] Points Top (1/2)");
	}
	
	@Test
	void rankingTaskRebuildsBesideLoginsQuitsAndRankings() throws Exception {
		// A first run only creates the database file and its Points table.
		Console.run(dir);
		try(Connection c = database()) {
			c.setAutoCommit(false);
			PreparedStatement insert = c.prepareStatement("INSERT INTO Points VALUES (?, ?)");
			// 3000 rows in one transaction, P0 to P2999, each with points equal to its number.
			for(int i = 0; i < 3000; i++) {
				insert.setString(1, "P" + i);
				insert.setLong(2, i);
				insert.executeUpdate();
			}
			c.commit();
		}
		// Lowering Verification Delay from 60 to 1 lets the ranking work run while players come
		// and go.
		Console console = new Console(dir, "Verification Delay: 60", "Verification Delay: 1");
		Thread.sleep(3000);
		StringBuilder lines = new StringBuilder();
		// 100 rounds of join, lookup and quit, with points top after every 20th round, ask for the
		// ranking 5 times.
		for(int i = 0; i < 100; i++) lines.append(String.format("join P%d\npoints P%d\nquit P%d\n", i, i, i)).append(i % 20 == 19 ? "points top\n" : "");
		String out = console.send(lines.toString()).stop();
		for(int i = 0; i < 100; i++) has(out, "P" + i + " has " + i + " points.");
		// split gives one more part than there are matches; 3000 rows at five per page make the
		// 600 pages.
		assertEquals(5, out.split("Points Top \\(1/600\\)").length - 1, out);
		assertFalse(out.contains("Exception"), out);
	}
	
	private Connection database() throws Exception {
		// The SQLite file the plug-in writes, opened by the test to add rows or hold a lock.
		return DriverManager.getConnection("jdbc:sqlite:" + dir.resolve("plugins/yPoints/database.db"));
	}
	
	@Test
	void reloadReadsTheFilesAndSwitchesLanguage() throws Exception {
		Console console = new Console(dir).send("join Alex", "as Alex points reload");
		// Waiting here makes sure the refused reload has run before config.yml is rewritten.
		console.await("[Alex] You do not have permission.");
		Console.config(dir, "lang: en", "lang: pt");
		// The same server reloads as console and then answers in Portuguese.
		has(console.send("points reload", "points Bob").stop(), "Os arquivos foram recarregados.", "O jogador Bob não foi encontrado.");
	}
	
	@Test
	void firstLoginIsStoredAndToldToOpsAndBalancesOutliveQuitReloadAndStop() throws Exception {
		// Steve joins before he is made op, so only Alex's first login is told to him.
		String out = Console.run(dir, "join Steve", "op Steve", "join Alex", "points set Alex 20", "quit Alex", "join Alex", "points Alex");
		has(out, "[Steve] Alex logged in for the first time.", "Alex has 20 points.");
		assertFalse(out.contains("Steve logged in"), out);
		// The 20 from the first run is read, then the 25 set in this run outlives a reload.
		out = Console.run(dir, "join Alex", "points Alex", "points set Alex 25", "reload", "points Alex");
		has(out, "Alex has 20 points.", "Alex has 25 points.");
		assertFalse(out.contains("logged in"), out);
		try(Connection lock = database()) {
			Console console = new Console(dir);
			// With the database locked, Alex's balance may fail to load, so either reply is
			// accepted.
			lock.createStatement().execute("BEGIN EXCLUSIVE");
			console.send("join Alex", "points Alex").await("Alex was not found.", "Alex has");
			lock.createStatement().execute("ROLLBACK");
			console.send("quit Alex").stop();
		}
		// The quit after the failed load must not have replaced the stored 25.
		has(Console.run(dir, "join Alex", "points Alex"), "Alex has 25 points.");
	}
	
	@Test
	void developerApiForOtherPlugins() throws Exception {
		// Packs the compiled ApiUser class with a plugin.yml that declares the api command and
		// depends on yPoints.
		try(JarOutputStream jar = new JarOutputStream(Files.newOutputStream(Files.createDirectories(dir.resolve("plugins")).resolve("ApiUser.jar")))) {
			jar.putNextEntry(new ZipEntry("plugin.yml"));
			jar.write("name: ApiUser\nversion: 1\nmain: apiuser.ApiUser\ndepend: [yPoints]\ncommands:\n  api: {}\n".getBytes());
			jar.putNextEntry(new ZipEntry("apiuser/ApiUser.class"));
			jar.write(Files.readAllBytes(Console.ROOT.resolve("target/test-classes/apiuser/ApiUser.class")));
		}
		// Bob never joined, so the API reports him unknown, and the 24 is also what yPoints itself
		// shows.
		has(Console.run(dir, "join Steve", "points set Steve 5", "api Steve", "api Bob", "points Steve"), "Steve: 24", "No Bob", "Steve has 24 points.");
	}
	
	@Test
	void updateCheckWithoutNetworkSaysSoAndGoesOn() throws Exception {
		// Turns the Updater back on; without network the check fails and commands still work.
		String out = new Console(dir, "Updater: false", "Updater: true").send("join Steve", "as Steve points").stop();
		has(out, "[Check Version] Updater Enabled. Checking Updates...", "[Check Version] Unable to check plug-in.", "[Steve] You have 0 points.");
	}

}
