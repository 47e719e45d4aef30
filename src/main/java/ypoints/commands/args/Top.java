/*
 * Shows the leaderboard through Sorter.getSorted, either page 1 by default or a page given as
 * text, each behind the top permission.
 */
package ypoints.commands.args;

import org.bukkit.command.CommandSender;

import ypoints.manager.TextMessages;
import ypoints.manager.Verifications;
import ypoints.utils.Sorter;

public class Top {
	
	public void firstPage(CommandSender sender){

		if(TextMessages.permission("top", sender)){
			
			Sorter.getSorted(sender, 1);
			
		}else{
			sender.sendMessage(TextMessages.commandMessages("permission"));
		}
		
	}
	public void page(CommandSender sender, String pageText){
		if(TextMessages.permission("top", sender)){
			// Only text that passes the numeric check is parsed as an int; "two" gets the "number"
			// message instead.
			if(Verifications.isNumeric(pageText)){
				int page = Integer.parseInt(pageText);
				Sorter.getSorted(sender, page);
			}else{
				sender.sendMessage(TextMessages.commandMessages("number"));
			}
		}
	}
}
