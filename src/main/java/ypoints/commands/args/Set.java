/*
 * Overwrites a player's balance with the given amount, whatever it held before, after the set
 * permission, the player check and the numeric check.
 */
package ypoints.commands.args;

import org.bukkit.command.CommandSender;

import ypoints.manager.TextMessages;
import ypoints.manager.Verifications;
import ypoints.manager.connection.ManagerClass;

public class Set {

public void set(CommandSender sender, String player, String amount){
		
		if(TextMessages.permission("set", sender)){
			
			if(Verifications.playerExists(player, sender)==false){
				return;
			}
			
			if(Verifications.isNumeric(amount)==true){
				long points = Long.parseLong(amount);
				// Unlike add, the old value is never read, e.g. a balance of 500 and "set Steve
				// 20" leaves 20.
				ManagerClass.getHash().put(player, points);
				sender.sendMessage(TextMessages.commandMessages("set").replace("{player}", player).replace("{points}", points+""));
			}else if(Verifications.isNumeric(amount)==false){
				sender.sendMessage(TextMessages.commandMessages("number"));
			}
			
		}else{
			sender.sendMessage(TextMessages.commandMessages("permission"));
		}
		
	}
	
}
