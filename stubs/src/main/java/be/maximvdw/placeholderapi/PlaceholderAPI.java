// Stand-in of MVdWPlaceholderAPI (see README): fills each {placeholder} from the registered replacer.
package be.maximvdw.placeholderapi;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.OfflinePlayer;
import org.bukkit.plugin.Plugin;

public class PlaceholderAPI {
	private static final Map<String, PlaceholderReplacer> replacers = new HashMap<>();

	public static boolean registerPlaceholder(Plugin plugin, String placeholder, PlaceholderReplacer replacer) {
		replacers.put(placeholder.toLowerCase(), replacer);
		return true;
	}

	public static String replacePlaceholders(OfflinePlayer player, String input) {
		Matcher matcher = Pattern.compile("\\{([^{}]+)\\}").matcher(input);
		StringBuffer filled = new StringBuffer();
		while(matcher.find()) {
			PlaceholderReplacer replacer = replacers.get(matcher.group(1).toLowerCase());
			String value = replacer == null ? null : replacer.onPlaceholderReplace(new PlaceholderReplaceEvent(player, matcher.group(1)));
			matcher.appendReplacement(filled, Matcher.quoteReplacement(value == null ? matcher.group() : value));
		}
		return matcher.appendTail(filled).toString();
	}
}
