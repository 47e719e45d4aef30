/*
 * Looks up player-facing texts in the English or Portuguese language config chosen by configLang,
 * turning & colour codes into section signs, and checks command permissions.
 */
package ypoints.manager;

import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

import ypoints.system.ConfigSystem;

public class TextMessages {
	/**
	 * Must be "en" or "pt", in any case, before any lookup; getLanguage returns null for any other
	 * value.
	 */
	public static String configLang;
	

	public static String usage(String arg){
		// Capitalises only the first letter, so "give" reads the key "Use.Points Give".
		arg = arg.substring(0,1).toUpperCase() + arg.substring(1);
		return getLanguage().getString("Use.Points " + arg + "").replace('&', '§');
	}
	
	public static String commandMessages(String arg){
		// Known keys are matched case-insensitively. Any other key has its first letter
		// capitalised, so "reload" reads "Messages.Reload".
		switch(arg.toLowerCase()){
		case "menuinsufficient":
			return getLanguage().getString("Messages.Menu.Insufficient").replace('&', '§');
		case "menuspace":
			return getLanguage().getString("Messages.Menu.Space").replace('&', '§');
		case "menupurchased":
			return getLanguage().getString("Messages.Menu.Purchased").replace('&', '§');
		case "insufficientp":
			return getLanguage().getString("Messages.Insufficient P").replace('&', '§');
		case "resetall":
			return getLanguage().getString("Messages.Reset All").replace('&', '§');
		case "resetp":
			return getLanguage().getString("Messages.Reset P").replace('&', '§');
		case "nan":
			return getLanguage().getString("Messages.NaN").replace('&', '§');
		case "see player":
			return getLanguage().getString("Messages.See Player").replace('&', '§');
		default:
			arg = arg.substring(0,1).toUpperCase() + arg.substring(1);
			return getLanguage().getString("Messages." + arg + "").replace('&', '§');
		}
	}
	
	public static boolean permission(String arg, CommandSender sender){
		// Grants access if the sender has either ypoints.<arg> or the catch-all ypoints.admin.
		if(!sender.hasPermission("ypoints." + arg + "") && !sender.hasPermission("ypoints.admin")){
			return false;
		}else{
			return true;
		}
	}
	
	private static FileConfiguration getLanguage(){
		switch(configLang.toLowerCase()){
		case "en":
			return ConfigSystem.enconfig.getConfig();
		case "pt":
			return ConfigSystem.ptconfig.getConfig();
		}
		return null;
	}
}
