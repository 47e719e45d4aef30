/*
 * Moves points from the sending player to a named player. Only players may pay. The permission,
 * target and amount checks then run in order, and both balances are read from the shared map
 * before any write. A transfer writes the payer's reduced balance and the target's increased one.
 * It then confirms to the payer and, when the target is online, tells them too.
 */
package ypoints.commands.args;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ypoints.manager.TextMessages;
import ypoints.manager.Verifications;
import ypoints.manager.connection.ManagerClass;

public class Pay {

	public void pay(CommandSender sender, String command,String player, String amount){
		
		// The payer's balance is keyed by their name, so the console is turned away before
		// anything else.
		if(!(sender instanceof Player)){
			sender.sendMessage(TextMessages.commandMessages("console"));
			return;
		}
		
		if(TextMessages.permission("pay", sender)){
			
			if(Verifications.playerExists(player, sender)==false){
				return;
			}
			
			Player p = (Player) sender;
			
			if(Verifications.isNumeric(amount)==true){
				
				long points = Long.parseLong(amount);
				long have = ManagerClass.getHash().get(p.getName());
				long targethave = ManagerClass.getHash().get(player);
				
				// Bukkit.getPlayer finds an online player, so comparing it to the sender catches
				// paying oneself; the usage text is the reply.
				if(Bukkit.getPlayer(player)==sender){
					sender.sendMessage(TextMessages.usage(command));
					return;
				}
				// Zero would move nothing and a negative amount would reverse the transfer, so
				// both get the usage text.
				if(points <= 0){
					sender.sendMessage(TextMessages.usage(command));
					return;
				}
				
				// E.g. a balance of 30 and "pay Steve 50" stops here with nothing written.
				if(have < points){
					sender.sendMessage(TextMessages.commandMessages("insufficient"));
					return;
				}
				// With 100 and a payment of 40, the payer is left with 60, and a target holding 10
				// gets 50.
				if(have >= points){
					long total = have-points;
					ManagerClass.getHash().put(p.getName(), total);
					ManagerClass.getHash().put(player, points+targethave);
					sender.sendMessage(TextMessages.commandMessages("paid").replace("{player}", player).replace("{points}", points+""));
					// Offline targets still get the points but no message, since getPlayer returns
					// null for them.
					if(Bukkit.getPlayer(player)!=null){
					Bukkit.getPlayer(player).sendMessage(TextMessages.commandMessages("received").replace("{player}", sender.getName()).replace("{points}",points+""));
					}
				}
			}else{
				sender.sendMessage(TextMessages.commandMessages("number"));
				return;
			}
			
		}else{
			sender.sendMessage(TextMessages.commandMessages("permission"));
		}
		
	}
	
}
