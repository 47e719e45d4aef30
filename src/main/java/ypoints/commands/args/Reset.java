/*
 * Sets balances to 0, either for every player already in the shared map or for one named player.
 */
package ypoints.commands.args;

import org.bukkit.command.CommandSender;

import ypoints.manager.TextMessages;
import ypoints.manager.Verifications;
import ypoints.manager.connection.ManagerClass;

public class Reset {

	public void reset(CommandSender sender, String player){
		
		if(TextMessages.permission("reset", sender)){
			
			// The word "all", in any case, resets every key already in the map and is checked
			// before the player lookup.
			if(player.equalsIgnoreCase("all")){
				for(String players : ManagerClass.getHash().keySet()){
					// Only existing keys are overwritten with put, which replaces values without
					// changing the key set being iterated.
					ManagerClass.getHash().put(players, 0L);
				}
				sender.sendMessage(TextMessages.commandMessages("resetall"));
				return;
			}
			
			if(Verifications.playerExists(player, sender)==false){
				return;
			}
			
			ManagerClass.getHash().put(player, 0L);
			sender.sendMessage(TextMessages.commandMessages("resetp").replace("{player}", player));
			
		}
		
	}
}
