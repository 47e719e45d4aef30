/*
 * Checks that %ypoints_...% through PlaceholderAPI and {ypoints_...} through MVdWPlaceholderAPI
 * give the same raw, letter and comma forms of a balance, and that a new run fills them for a
 * player who has not joined.
 */
package ypoints;

import static ypoints.PointsTest.has;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PlaceholderTest {
	
	@TempDir
	Path dir;
	
	@Test
	void bothApisFillTheBalanceInItsThreeForms() throws Exception {
		String papi = "papi Steve %ypoints_points% %ypoints_letterformat% %ypoints_formatted%";
		String mvdw = "mvdw Steve {ypoints_points} {ypoints_letterformat} {ypoints_formatted}";
		String out = Console.run(dir, "join Steve", "points set Steve 1500", papi, mvdw, "points set Steve 999", papi, "points set Steve 1000", mvdw,
				"points set Steve 1234567", papi, "points set Steve 9223372036854775807", mvdw);
		// 1500 gives 1.5K and 1234567 gives 1.235M, so the letter form keeps up to three decimals.
		has(out, "1500 1.5K 1,500\n1500 1.5K 1,500", "999 999 999", "1000 1K 1,000", "1234567 1.235M 1,234,567", "9223372036854775807 9.223QQ 9,223,372,036,854,776,000");
		has(Console.run(dir, papi), "9223372036854775807 9.223QQ 9,223,372,036,854,776,000");
	}

}
