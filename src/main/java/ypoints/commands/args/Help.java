/*
 * Prints the help lines from the main config's "Command" list, one message per line, after
 * checking the help permission.
 */
package ypoints.commands.args;

import java.util.List;

import org.bukkit.command.CommandSender;

import ypoints.manager.TextMessages;
import ypoints.yPoints;

public class Help {

	public void help(CommandSender sender){
		
		if(TextMessages.permission("help", sender)){
			
			List<String> help = yPoints.getInstance().getConfig().getStringList("Command");
			
			for(String ss : help){
				// Turns & color codes into the § form the client renders, e.g. "&aHelp" becomes
				// "§aHelp".
				sender.sendMessage(ss.replace('&', '§'));
			}
			
		}else{
			sender.sendMessage(TextMessages.commandMessages("permission"));
		}
		
		
	}
}
