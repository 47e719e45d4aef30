/*
 * Shows the sender another player's balance, read from the shared points map by the given name,
 * once the look.other permission and the existence check pass.
 */
package ypoints.commands.args;

import org.bukkit.command.CommandSender;

import ypoints.manager.TextMessages;
import ypoints.manager.Verifications;
import ypoints.manager.connection.ManagerClass;

public class LookOther {
	
	public void lookOther(CommandSender sender, String player){
		
		if(TextMessages.permission("look.other", sender)){
			
			if(Verifications.playerExists(player, sender)==false){
				return;
			}
			
			long points = ManagerClass.getHash().get(player);
			// Both placeholders are filled, the name exactly as typed and the balance as plain
			// digits.
			sender.sendMessage(TextMessages.commandMessages("see player").replace("{player}", player).replace("{points}", points+""));
			
		}else{
			sender.sendMessage(TextMessages.commandMessages("permission"));
		}
		
	}

}
