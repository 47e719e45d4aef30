/*
 * Serves as the plugin entry point. onEnable sets the shared instance first, because ConfigAPI
 * looks it up. It then writes the default files, opens the database connection, and registers the
 * command and the listeners. After that it sets the number suffixes, hooks any placeholder plugins
 * that are enabled, and runs SaveAndLoad's load, TOPManager's task and the Updater. onDisable runs
 * SaveAndLoad's save.
 */
package ypoints;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

import ypoints.apis.Scroller;
import ypoints.commands.Points;
import ypoints.listener.MenuListener;
import ypoints.listener.PlayerLogin;
import ypoints.listener.PlayerQuit;
import ypoints.manager.connection.DatabaseConnection;
import ypoints.placeholder.MVdWPlaceholderAPI;
import ypoints.placeholder.PlaceholderAPI;
import ypoints.system.ConfigSystem;
import ypoints.system.SaveAndLoad;
import ypoints.system.TOPManager;
import ypoints.system.yPointsAPI;
import ypoints.updater.Updater;
import ypoints.utils.Formatter;

public class yPoints extends JavaPlugin {
	
	private static yPoints instance;
	
	public static yPoints getInstance() {
		return instance;
	}
	
	@Override
	public void onEnable() {
		
		instance = this;
		saveDefaultConfig();
		ConfigSystem configSystem = new ConfigSystem();
		configSystem.createLangs();
		configSystem.checkLangs();
		// ManagerClass copies this connection once, when it loads
		DatabaseConnection.sql = new DatabaseConnection();
		
		getCommand("points").setExecutor(new Points());
		Bukkit.getPluginManager().registerEvents(new PlayerLogin(), this);
		Bukkit.getPluginManager().registerEvents(new PlayerQuit(), this);
		Bukkit.getPluginManager().registerEvents(new MenuListener(), this);
		Bukkit.getPluginManager().registerEvents(new Scroller.ScrollerListener(), this);
		yPointsAPI.ypointsapi = new yPointsAPI();
		
		// One suffix for each power of 1000 that a long can reach
		Formatter.formats = new String[] {"", "K", "M", "B", "T", "Q", "QQ"};
		// Each placeholder hook is built only if its plugin is already enabled at this point.
		if(Bukkit.getPluginManager().isPluginEnabled("PlaceholderAPI")) {
			new PlaceholderAPI().register();
		}
		if(Bukkit.getPluginManager().isPluginEnabled("MVdWPlaceholderAPI")) {
			new MVdWPlaceholderAPI();
		}
		
		new SaveAndLoad().load();
		new TOPManager().topTask();
		new Updater();
		
	}
	
	@Override
	public void onDisable() {
		new SaveAndLoad().save();
	}

}
