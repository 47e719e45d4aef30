/*
 * Helpers for command and shop input: a numeric check that accepts whatever Long.parseLong
 * accepts, such as "-5" but not "1.5", and a lookup of a player in the cached balance map that
 * messages the sender when the player is absent.
 */
package ypoints.manager;

import org.bukkit.command.CommandSender;

import ypoints.manager.connection.ManagerClass;

public class Verifications {
	public static boolean isNumeric(String str){
		try{
			Long.parseLong(str);
			return true;
		}catch(NumberFormatException e){
			return false;
		}
	}
	
	public static boolean playerExists(String target, CommandSender sender){
		try{
			// Only players in the in-memory cache count, not rows that exist only in the database.
			if(ManagerClass.getHash().containsKey(target)){
				 return true;
			 }
			sender.sendMessage(TextMessages.commandMessages("nan").replace("{player}", target));
			return false;
		}catch (Exception e){
			return false;
		}
	}
	
}
