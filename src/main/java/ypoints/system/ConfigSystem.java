/*
 * Sets up the language files and the shop file under the plugin folder and keeps them as shared
 * static handles. createLangs must run before checkLangs, because checkLangs reloads the handles
 * that createLangs assigns.
 */
package ypoints.system;

import java.io.File;

import ypoints.apis.ConfigAPI;
import ypoints.manager.TextMessages;
import ypoints.yPoints;

public class ConfigSystem {
	
	public static ConfigAPI enconfig, ptconfig, shop;
	
	public void createLangs() {
		
		try {
			// The langs folder is created first so the language files have a directory to be saved
			// into.
			File dest = new File(yPoints.getInstance().getDataFolder() + File.separator + "langs" + File.separator);
			
			if(!dest.exists()) {
				dest.mkdirs();
			}
		}catch(SecurityException e) {
			e.printStackTrace();
		}
		
		enconfig = new ConfigAPI("langs/en.yml");
		// Each file's default is written only if it is missing, so edits already on disk are kept.
		enconfig.saveDefaultConfig();
		ptconfig = new ConfigAPI("langs/pt.yml");
		ptconfig.saveDefaultConfig();
		shop = new ConfigAPI("shop.yml");
		shop.saveDefaultConfig();
		
	}
	
	public void checkLangs() {
		
		// A reload happens only while no language is set, and setting it afterwards makes later
		// calls do nothing.
		if(TextMessages.configLang == null || TextMessages.configLang.equals("")) {
			yPoints.getInstance().reloadConfig();
			enconfig.reloadConfig();
			ptconfig.reloadConfig();
			shop.reloadConfig();
			TextMessages.configLang = yPoints.getInstance().getConfig().getString("lang");
		}
		
	}

}
