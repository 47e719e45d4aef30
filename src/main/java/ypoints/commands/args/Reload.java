/*
 * Reloads the main config and the three ConfigSystem files, then rereads the "lang" setting into
 * TextMessages.configLang before confirming.
 */
package ypoints.commands.args;

import org.bukkit.command.CommandSender;

import ypoints.manager.TextMessages;
import ypoints.system.ConfigSystem;
import ypoints.yPoints;

public class Reload {

	public void reload(CommandSender sender){
		
		if(TextMessages.permission("reload", sender)){
			yPoints.getInstance().reloadConfig();
			ConfigSystem.enconfig.reloadConfig();
			ConfigSystem.ptconfig.reloadConfig();
			ConfigSystem.shop.reloadConfig();
			// The language is read after reloadConfig so a changed "lang" value takes effect; the
			// confirmation below is built after this assignment.
			TextMessages.configLang=yPoints.getInstance().getConfig().getString("lang");
			sender.sendMessage(TextMessages.commandMessages("reload"));
			
		}else{
			sender.sendMessage(TextMessages.commandMessages("permission"));
		}
		
	}
}
