/*
 * Shows a player their own balance, read from the shared points map under the player's name, after
 * the look permission check.
 */
package ypoints.commands.args;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ypoints.manager.TextMessages;
import ypoints.manager.connection.ManagerClass;

public class Look {

	public void look(CommandSender sender, Player p){
		
		if(TextMessages.permission("look", sender)){
		
			long points = ManagerClass.getHash().get(p.getName());
			
			// The reply goes to p rather than sender; Points passes the same object for both.
			p.sendMessage(TextMessages.commandMessages("see").replace("{points}", points+""));
			
			
		}else{
			sender.sendMessage(TextMessages.commandMessages("permission"));
		}
		
		
	}
}
