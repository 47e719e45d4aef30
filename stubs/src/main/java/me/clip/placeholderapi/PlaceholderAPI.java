// Stand-in of PlaceholderAPI (see README): fills each %identifier_params% from the registered expansion.
package me.clip.placeholderapi;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.OfflinePlayer;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

public class PlaceholderAPI {
	private static final Map<String, PlaceholderExpansion> expansions = new HashMap<>();

	public static boolean registerExpansion(PlaceholderExpansion expansion) {
		expansions.put(expansion.getIdentifier().toLowerCase(), expansion);
		return true;
	}

	public static String setPlaceholders(OfflinePlayer player, String text) {
		Matcher matcher = Pattern.compile("%([^%_]+)_([^%]+)%").matcher(text);
		StringBuffer filled = new StringBuffer();
		while(matcher.find()) {
			PlaceholderExpansion expansion = expansions.get(matcher.group(1).toLowerCase());
			String value = expansion == null ? null : expansion.onRequest(player, matcher.group(2));
			matcher.appendReplacement(filled, Matcher.quoteReplacement(value == null ? matcher.group() : value));
		}
		return matcher.appendTail(filled).toString();
	}
}
