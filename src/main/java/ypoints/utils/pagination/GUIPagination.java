/*
 * Builds a player-head item for each ranked name and opens them for the player in a Scroller menu.
 * Each head's name and lore come from the "Points Top.Gui" config entries, with {player}, {points}
 * and {pos} filled in. A head's position number comes from its order in the list.
 */
package ypoints.utils.pagination;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

import ypoints.apis.Scroller;
import ypoints.manager.connection.ManagerClass;
import ypoints.yPoints;

public class GUIPagination {
	
	public static void guiPagination(Player p, List<String> list) {
		
	    String nameformat = yPoints.getInstance().getConfig().getString("Points Top.Gui.Name Format").replace('&', '§');
	    String title = yPoints.getInstance().getConfig().getString("Points Top.Gui.Title").replace('&', '§');
	    List<String> loreformat = yPoints.getInstance().getConfig().getStringList("Points Top.Gui.Lore Format");
	    // newLore is reused for every head and is cleared at the end of each pass.
	    ArrayList<String> newLore = new ArrayList<String>();
	    ArrayList<ItemStack> itens = new ArrayList<ItemStack>();
	    // i is the 1-based rank that is shown as {pos}.
	    int i = 0;
	    for(String se : list) {
	    	i++;
	    	// Players missing from the cache are looked up directly
	    	Long cached = ManagerClass.getHash().get(se);
	    	long points = cached != null ? cached : ManagerClass.getPoints(se);
	    	for(String s : loreformat) {
	    		newLore.add(s.replace('&', '§').replace("{points}", points + "").replace("{pos}", i + ""));
	    	}
	        // Damage value 3 selects the player-head variant of SKULL_ITEM.
	        ItemStack item = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
	        SkullMeta meta = (SkullMeta) item.getItemMeta();
	        // The owner name makes the head show that player's skin.
	        meta.setOwner(se);
	        meta.setDisplayName(nameformat.replace("{player}", se));
	        meta.setLore(newLore);
	        item.setItemMeta(meta);
	        itens.add(item);
	        newLore.clear();
	    }
	    // The items are passed in rank order, under the configured title.
	    Scroller scroller = new Scroller.ScrollerBuilder().withItems(itens).withName(title).build();
	    scroller.open(p);
	}

}
