// Stand-in of MVdWPlaceholderAPI's replacer (see README).
package be.maximvdw.placeholderapi;

public interface PlaceholderReplacer {
	String onPlaceholderReplace(PlaceholderReplaceEvent event);
}
