/*
 * Grants points: after the permission and player checks, a numeric amount is added to the balance
 * in the shared map and the sender is told the amount.
 */
package ypoints.commands.args;

import org.bukkit.command.CommandSender;

import ypoints.manager.TextMessages;
import ypoints.manager.Verifications;
import ypoints.manager.connection.ManagerClass;

public class Add {

	public void add(CommandSender sender, String player, String amount){
		
		if(TextMessages.permission("add", sender)){
			
			// When the player check fails the method stops here, so the map is read only for names
			// that passed it.
			if(Verifications.playerExists(player, sender)==false){
				return;
			}
			
			if(Verifications.isNumeric(amount)==true){
				long points = Long.parseLong(amount);
				long have = ManagerClass.getHash().get(player);
				// The new total replaces the old value under the same key, e.g. a balance of 50
				// and "add Steve 20" stores 70.
				ManagerClass.getHash().put(player, have+points);
				sender.sendMessage(TextMessages.commandMessages("add").replace("{player}", player).replace("{points}", points+""));
			}else if(Verifications.isNumeric(amount)==false){
				sender.sendMessage(TextMessages.commandMessages("number"));
			}
			
		}else{
			sender.sendMessage(TextMessages.commandMessages("permission"));
		}
		
	}
}
