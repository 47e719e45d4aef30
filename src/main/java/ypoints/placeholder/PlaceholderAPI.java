/*
 * Exposes the points balance as a PlaceholderAPI expansion under the "ypoints" prefix, with
 * "points", "letterformat" and "formatted" variants. Each request reads the cached balance first
 * and falls back to the stored balance, so offline players also resolve.
 */
package ypoints.placeholder;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.OfflinePlayer;

import ypoints.manager.connection.ManagerClass;
import ypoints.utils.Formatter;
import ypoints.yPoints;

public class PlaceholderAPI extends PlaceholderExpansion {

    public boolean canRegister(){
        return true;
    }

    public String getAuthor(){
        return "ExampleAuthor";
    }

    public String getIdentifier(){
        return "ypoints";
    }

    public String getVersion(){
        // Reports the plugin's own declared version as the expansion version.
        return yPoints.getInstance().getDescription().getVersion();
    }

    public String onRequest(OfflinePlayer player, String identifier){
        Long cached = ManagerClass.getHash().get(player.getName());
        // A cache miss, usually an offline player, triggers a lookup in the store on every
        // request.
        long points = cached != null ? cached : ManagerClass.getPoints(player.getName());

        if(identifier.equals("points")){
            return "" + points;
        }
        
        if(identifier.equals("letterformat")) {
        	return "" + Formatter.letterFormatter(points);
        }
        
        if(identifier.equals("formatted")) {
        	return "" + Formatter.formatter(points);
        }

        // Any other identifier gets null, which PlaceholderAPI takes as an unhandled placeholder.
        return null;
    }
	
}
