/*
 * Test plug-in whose api command uses only yPointsAPI: for a player yPoints knows, it adds 10,
 * takes 3, doubles the balance and replies with the new value.
 */
package apiuser;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

import ypoints.system.yPointsAPI;

// Another maker's plug-in, for the tests: "api NAME" calls yPoints' developer API
public class ApiUser extends JavaPlugin implements CommandExecutor {
	
	@Override
	public void onEnable() {
		getCommand("api").setExecutor(this);
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		yPointsAPI api = yPointsAPI.ypointsapi;
		if(!api.containsPlayer(args[0])) {
			sender.sendMessage("No " + args[0]);
			return true;
		}
		api.givePlayerPoints(args[0], 10);
		api.takePlayerPoints(args[0], 3);
		// From 5 points this gives (5 + 10 - 3) * 2 = 24.
		api.setPlayerPoints(args[0], api.getPlayerPoints(args[0]) * 2);
		sender.sendMessage(args[0] + ": " + api.getPlayerPoints(args[0]));
		return true;
	}

}
