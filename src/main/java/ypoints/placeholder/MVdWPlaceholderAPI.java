/*
 * Registers three placeholders with MVdWPlaceholderAPI at construction, each reading the player's
 * balance from the shared in-memory points cache keyed by player name. One placeholder gives the
 * raw number, and the other two pass it through the letter and number formatters. Nothing here
 * reads the stored balance, so a value shows only for names already loaded into the cache.
 */
package ypoints.placeholder;

import be.maximvdw.placeholderapi.PlaceholderReplaceEvent;
import be.maximvdw.placeholderapi.PlaceholderReplacer;

import ypoints.manager.connection.ManagerClass;
import ypoints.utils.Formatter;
import ypoints.yPoints;

public class MVdWPlaceholderAPI {

	public MVdWPlaceholderAPI() {
		
		pointsPlaceholder();
		letterFormatPlaceholder();
		formattedPlaceholder();
		
	}
	
	private void pointsPlaceholder() {
		
		be.maximvdw.placeholderapi.PlaceholderAPI.registerPlaceholder(yPoints.getInstance(), "ypoints_points",
				new PlaceholderReplacer() {
					@Override
					public String onPlaceholderReplace(PlaceholderReplaceEvent e) {
						// String concatenation turns a missing cache entry into the text "null"
						// instead of throwing.
						return "" + ManagerClass.getHash().get(e.getPlayer().getName());
					}
				});
		
	}

	private void letterFormatPlaceholder() {
		
		be.maximvdw.placeholderapi.PlaceholderAPI.registerPlaceholder(yPoints.getInstance(), "ypoints_letterformat",
				new PlaceholderReplacer() {
					@Override
					public String onPlaceholderReplace(PlaceholderReplaceEvent e) {
						// The cached value is passed to the formatter as is, so a name absent from
						// the cache hands it null.
						return Formatter.letterFormatter(ManagerClass.getHash().get(e.getPlayer().getName()));
					}
				});
		
	}
	
	private void formattedPlaceholder() {
		
		be.maximvdw.placeholderapi.PlaceholderAPI.registerPlaceholder(yPoints.getInstance(), "ypoints_formatted",
				new PlaceholderReplacer() {
					@Override
					public String onPlaceholderReplace(PlaceholderReplaceEvent e) {
						return Formatter.formatter(ManagerClass.getHash().get(e.getPlayer().getName()));
					}
				});
		
	}
	
}
