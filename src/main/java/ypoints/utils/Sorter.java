/*
 * Builds the points ranking from TOPManager's map, highest first, and shows it either in a GUI or
 * as paged chat lines, chosen by the "Points Top.GUI Active" setting. The chat path gets formatted
 * lines with each player's current points, while the GUI path gets only the names in rank order.
 */
package ypoints.utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ypoints.manager.TextMessages;
import ypoints.manager.connection.ManagerClass;
import ypoints.system.TOPManager;
import ypoints.utils.pagination.ChatPagination;
import ypoints.utils.pagination.GUIPagination;
import ypoints.yPoints;

public class Sorter {
	
	@SuppressWarnings("deprecation")
	public static void getSorted(CommandSender sender, int page) {
		
		// Collecting into a LinkedHashMap keeps the descending order from the sort, and the merge
		// function never runs because the keys come from a map.
		Map<String, Long> PointsSorted = TOPManager.getTOPHash()
			.entrySet().stream()
			.sorted(Map.Entry.<String,Long>comparingByValue().reversed())
			.collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue, (value1, value2) -> value1,
		        LinkedHashMap::new));
		ArrayList<String> list = new ArrayList<>();
		ArrayList<String> listp = new ArrayList<>();
		for(String p : PointsSorted.keySet()) {
			long points = 0;
			// Offline players are read through ManagerClass.getPoints and online ones from the
			// cached hash, so the points shown may differ from the value used for sorting.
			if(Bukkit.getPlayer(p) == null) {
				points = ManagerClass.getPoints(p);
			} else {
				points = ManagerClass.getHash().get(p);
			}
			String format = yPoints.getInstance().getConfig().getString("Points Top.Chat.Format")
					.replace("{player}", p).replace("{points}", points + "").replace('&', '§');
			list.add(format);
			listp.add(p);
		}
		Boolean active = yPoints.getInstance().getConfig().getBoolean("Points Top.GUI Active");
		if(active) {
			// The GUI can only open for a Player, so console senders get the console message, and
			// on this path the page argument is ignored.
			if(!(sender instanceof Player)) {
				sender.sendMessage(TextMessages.commandMessages("console"));
				return;
			}
			Player p = (Player) sender;
			GUIPagination.guiPagination(p, listp);
		} else if(!active) {
			ChatPagination.chatPaginate(sender, list, page);
		}
	}

}
