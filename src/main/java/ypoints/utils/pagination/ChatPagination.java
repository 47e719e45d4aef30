/*
 * Sends one page of five ranking lines to a sender, after a configured title that shows the page
 * number and page count, or sends an empty message when there are no lines.
 */
package ypoints.utils.pagination;

import java.util.ArrayList;

import org.bukkit.command.CommandSender;

import ypoints.yPoints;

public class ChatPagination {
	
	public static void chatPaginate(CommandSender sender, ArrayList<String> list, int page) {
		int LinesPerPage = 5;
		// The page count rounds up and stays 1 for an empty list: 12 lines give 12 / 5 + 1 = 3
		// pages.
		int totalPageCount = 1;
		if(list.size() % LinesPerPage == 0) {
			if(list.size() > 0) {
				totalPageCount = list.size() / LinesPerPage;
			}
		} else {
			totalPageCount = list.size() / LinesPerPage + 1;
		}
		// A page past the last one sends nothing, not even the title.
		if(page > totalPageCount) {
			return;
		}
		String title = yPoints.getInstance().getConfig().getString("Points Top.Chat.Title").replace('&', '§')
				.replace("{min}", String.valueOf(page)).replace("{max}", String.valueOf(totalPageCount));
		sender.sendMessage(title);
		if(!list.isEmpty()) {
			int i = 0;
			int k = 0;
			page--;
			for(String entry : list) {
				k++;
				// Only send the entries that fall on the requested page
				if(page * LinesPerPage + i + 1 == k && k != page * LinesPerPage + LinesPerPage + 1) {
					i++;
					sender.sendMessage(entry);
				}
			}
		} else {
			String empty = yPoints.getInstance().getConfig().getString("Points Top.Chat.Empty").replace('&', '§');
			sender.sendMessage(empty);
		}
	}
}
