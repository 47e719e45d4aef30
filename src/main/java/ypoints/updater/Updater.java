/*
 * When enabled in config, compares the installed plugin version with the latest one published on
 * the resource update endpoint and prints the result to the console. A failed or oversized reply
 * falls back to the installed version, which then reports the plugin as current.
 */
package ypoints.updater;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.bukkit.Bukkit;
import org.bukkit.command.ConsoleCommandSender;

import ypoints.yPoints;

public class Updater {

	public Updater() {
		
		if(yPoints.getInstance().getConfig().getBoolean("Updater") == true) {
			Bukkit.getConsoleSender().sendMessage("§6[Check Version] §aUpdater Enabled. Checking Updates...");
			checkUpdate();
		}else {
			Bukkit.getConsoleSender().sendMessage("§6[Check Version] §cThe Updater is disabled.");
		}
		
	}
	
	private String checkVersion() {
		try {
			// The endpoint answers with the latest version string on a single line.
			HttpsURLConnection con = (HttpsURLConnection) new URL("https://api.spigotmc.org/legacy/update.php?resource=" + 73446).openConnection();
			con.setDoOutput(true);
			con.setRequestMethod("GET");
			String version = new BufferedReader(new InputStreamReader(con.getInputStream())).readLine();
			// Longer replies are not treated as a version string
			if (version.length() <= 13) {
				return version;
			}
		} catch (Exception e) {
	    e.printStackTrace();
	    Bukkit.getConsoleSender().sendMessage("§6[Check Version] §cUnable to check plug-in.");
		}
		// Reached on error or an over-long reply; returning the installed version makes
		// checkUpdate see a match.
		return yPoints.getInstance().getDescription().getVersion();
	}
	
	private void checkUpdate() {
		
		String lastversion = checkVersion();
		String v = yPoints.getInstance().getDescription().getVersion();
		ConsoleCommandSender logger = Bukkit.getConsoleSender();
		// Versions are compared as exact strings, so any difference counts as a new version, even
		// an older one.
		if(lastversion.equals(v)) {
			logger.sendMessage("§6[Check Version] §aCongratulations, you have the most current version of the plugin! §6Version: §f" + lastversion);
		}else {
			logger.sendMessage("§6[Check Version] §cATTENTION!! There is a new version of the plug-in.");
			logger.sendMessage("§cCurrent Version: §f" + yPoints.getInstance().getDescription().getVersion());
			logger.sendMessage("§6New Version: §f" + lastversion);
			logger.sendMessage("§fhttps://www.spigotmc.org/resources/ypoints.73446/");
		}
		
	}
	
}
