/*
 * Opens the points shop for the sending player through MainShop after a permission check, which
 * here uses the "help" node.
 */
package ypoints.commands.args;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ypoints.manager.TextMessages;
import ypoints.shop.MainShop;

public class Shop {

	public void shop(CommandSender sender){
		
		if(TextMessages.permission("help", sender)){
		
			// The shop is shown to a Player, so the console gets the "console" message instead.
			if(!(sender instanceof Player)){
				sender.sendMessage(TextMessages.commandMessages("console"));
				return;
			}
			Player p = (Player) sender;
			MainShop main = new MainShop();
			main.shop(p);
			
			
		}else{
			sender.sendMessage(TextMessages.commandMessages("permission"));
		}
		
	
	}
}
