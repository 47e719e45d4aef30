/*
 * Tests the points shop and the ranking window through the server's printout of an opened
 * inventory, which lists its title and each filled slot as index, material, amount, name, lore and
 * enchantments. Purchases and page turns are driven by click lines naming a slot.
 */
package ypoints;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static ypoints.PointsTest.has;

import java.nio.file.Path;
import java.util.Collections;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ShopTest {
	
	@TempDir
	Path dir;
	
	@Test
	void shopOpensWithItsItemsAndAClickBuysOne() throws Exception {
		// Slot 0 is the 500-point sword; the click on 54 buys nothing, so 1000 - 500 leaves 500,
		// and the sword received has no price line.
		String out = Console.run(dir, "join Steve", "points set Steve 1000", "as Steve points shop", "click Steve 0", "click Steve 54", "inv Steve", "as Steve points");
		has(out, "[Steve] opens \"Points shop.\"",
				"  0: DIAMOND_SWORD x1 \"Points Sword\" [A sword bought with points., Price: 500 points] DAMAGE_ALL:5 FIRE_ASPECT:2",
				"  1: DIAMOND_PICKAXE x1 \"Points Pickaxe\" [Digs fast., Price: 300 points] DIG_SPEED:5",
				"  2: GOLDEN_APPLE x2 \"Golden Apples\" [Two apples for 100 points., Price: 100 points] Glow:1",
				"[Steve] Purchase made!\n  0: DIAMOND_SWORD x1 \"Points Sword\" [A sword bought with points.] DAMAGE_ALL:5 FIRE_ASPECT:2\n[Steve] You have 500 points.");
		// The server prints "Could not pass" when a listener throws.
		assertFalse(out.contains("Could not pass"), out);
	}
	
	@Test
	void tooFewPointsOrAFullInventoryAreRefused() throws Exception {
		String out = Console.run(dir, "join Alex", "points set Alex 20", "as Alex points shop", "click Alex 1", "inv Alex", "points Alex");
		// 300 is more than 20, so no purchase is made and inv prints no items before the balance
		// line.
		has(out, "[Alex] This costs 300 points and you have 20.\nAlex has 20 points.");
		String clicks = String.join("\n", Collections.nCopies(37, "click Steve 2"));
		out = Console.run(dir, "join Steve", "points set Steve 4000", "as Steve points shop", clicks, "points Steve");
		// Each click buys 100-point apples: 36 buys fill the player's 36 slots and leave 4000 -
		// 3600 = 400, and the 37th is refused.
		has(out, String.join("", Collections.nCopies(36, "[Steve] Purchase made!\n")) + "[Steve] Your inventory is full.\nSteve has 400 points.");
	}
	
	@Test
	void rankingGuiShowsSkullsInOrderOfPoints() throws Exception {
		Console.run(dir, "join Bob", "join Alex", "join Steve", "points set Alex 30", "points set Steve 20", "points set Bob 10");
		Console console = new Console(dir, "GUI Active: false", "GUI Active: true").send("join Steve");
		// The second run has GUI Active on; the sleep lets it build the ranking first.
		Thread.sleep(3000);
		has(console.send("as Steve points top", "points top").stop(), "[Steve] opens \"Points Top\"\n  0: SKULL_ITEM x1 \"Alex\" [Position: 1, Points: 30]\n"
				+ "  1: SKULL_ITEM x1 \"Steve\" [Position: 2, Points: 20]\n  2: SKULL_ITEM x1 \"Bob\" [Position: 3, Points: 10]\nOnly players can do this.");
	}
	
	@Test
	void scrollerTurnsPages() throws Exception {
		StringBuilder joins = new StringBuilder("join P00");
		for(int i = 1; i < 46; i++) joins.append(String.format("\njoin P%02d", i));
		Console console = new Console(dir, "GUI Active: false", "GUI Active: true").send(joins.toString());
		Thread.sleep(3000);
		String out = console.send("as P00 points top", "click P00 53", "click P00 45").stop();
		// 46 players at 0 points: page one fills slots 0 to 44 with P00 to P44 and puts Next in
		// 53; page two starts with P45 and puts Previous in 45, which leads back to P00.
		has(out, "  44: SKULL_ITEM x1 \"P44\" [Position: 45, Points: 0]\n  53: ARROW x1 \"Next page\" null\n[P00] opens \"Points Top\"\n"
				+ "  0: SKULL_ITEM x1 \"P45\" [Position: 46, Points: 0]\n  45: ARROW x1 \"Previous page\" null\n[P00] opens \"Points Top\"\n  0: SKULL_ITEM x1 \"P00\" [Position: 1, Points: 0]");
	}

}
