/*
 * Handles clicks in the points shop inventory. Every click there is cancelled, and the clicked
 * item is read for a "key/price" tag. The player's cached balance and free inventory space are
 * checked, then the item is built from the shop config section for that key and given to the
 * player. The balance lives in the in-memory map from ManagerClass, which PlayerLogin fills and
 * PlayerQuit writes back to the database, so a purchase here only changes that map.
 */
package ypoints.listener;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import ypoints.apis.ItemGlow;
import ypoints.apis.NBTTag;
import ypoints.manager.TextMessages;
import ypoints.manager.Verifications;
import ypoints.manager.connection.ManagerClass;
import ypoints.system.ConfigSystem;

public class MenuListener implements Listener{
	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e){
		long total = 0;

		if(e.getInventory() == null){
			return;
	    }

	    // Only the shop inventory is matched, by its exact title. Cancelling first stops items
	    // from being taken or moved even when the click is later ignored.
	    if(e.getInventory().getName().equals("§bPoints shop.")) {
	    	e.setCancelled(true);
	    	ItemStack clicked = e.getCurrentItem();
	    	if(clicked == null) return;
	    	if(clicked.getType() == Material.AIR) return;
		    	    	
	    	String nbttag = NBTTag.getNBTString(clicked.getItemMeta(), "yPoints-Shop");	    		
	    	// Items without a tag, or whose tag has no slash, buy nothing. For the tag
	    	// "sword/500", se is "sword" and the price is 500.
	    	if(nbttag == null || !nbttag.contains("/")) return;
	    	String[] split = nbttag.split("/");
	    	String se = split[0];
	    		    	
	    	Player p = (Player) e.getWhoClicked();
	    	
	    	if(!Verifications.isNumeric(split[1])) return;
	    	int prices = Integer.parseInt(split[1]);
	    		
	    	// The charge comes from the tag's price; the configured Price read below only fills
	    	// {price} in the lore.
	    	Long has = ManagerClass.getHash().get(p.getName());
	    	
	    	if(has < prices){
	    		p.sendMessage(TextMessages.commandMessages("menuinsufficient").replace("{price}", ""+prices+"").replace("{have}", ""+has+""));
	    		return;
	    	}
	    	if(!inventoryCheck(p)){
	    		p.sendMessage(TextMessages.commandMessages("menuspace"));
	    		return;
	    	}
	    	if(has >= prices){
	    		int id = ConfigSystem.shop.getConfig().getInt("Items." + se + ".ID");
	    		int data = ConfigSystem.shop.getConfig().getInt("Items." + se + ".Data");
	    		int quantity = ConfigSystem.shop.getConfig().getInt("Items." + se + ".Quantity");
	    		String name = ConfigSystem.shop.getConfig().getString("Items." + se + ".Name");
	    		boolean glow = ConfigSystem.shop.getConfig().getBoolean("Items." + se + ".Glow");
	    		int price = ConfigSystem.shop.getConfig().getInt("Items." + se + ".Price");
	    		List<String> lore = ConfigSystem.shop.getConfig().getStringList("Items." + se + ".Lore");
	    		String enchants = ConfigSystem.shop.getConfig().getString("Items." + se + ".Enchants");
	    		
	    		// The material is looked up by its numeric ID, and Data becomes the item's data
	    		// value.
	    		ItemStack item = new ItemStack(Material.getMaterial(id), quantity, (short) data);
	    		 
	    		ItemMeta meta = item.getItemMeta();
	    		meta.setDisplayName(name.replace('&', '§'));
	    		
	    		if(glow == true){
	    			Enchantment ig = new ItemGlow(70);
	    			meta.addEnchant(ig, 1, true);
	    		}
	    		ArrayList<String> newLore = new ArrayList<String>();
				for (String l : lore)
					newLore.add(l.replace('&', '§').replace("{price}", ""+price+""));
				meta.setLore(newLore);
	    		
	    		// Enchants is either "none" or NAME:level pairs joined by dashes, so "A:2-B:3"
	    		// adds two enchants at levels 2 and 3. Names that Enchantment.getByName does not
	    		// know are skipped, and the true flag allows levels above the usual maximum.
	    		if(!enchants.equals("none")){
	    			if(enchants.contains("-")){
	    				for(String b : enchants.split("-")){
		    				int lvl = Integer.parseInt(b.split(":")[1]);
		    	    		String enc = b.split(":")[0];
		    	    		Enchantment en = Enchantment.getByName(enc);
		    	    		if(en != null){
		    	    			meta.addEnchant(en, lvl, true);
		    	    		}
		    	    	}
	    			}else{
	    				int lvl = Integer.parseInt(enchants.split(":")[1]);
	    	    		String enc = enchants.split(":")[0];
	    	    		Enchantment en = Enchantment.getByName(enc);
	    	    		if(en != null){
	    	    			meta.addEnchant(en, lvl, true);
	    	    		}
	    			}
	    		}
	    	
	    		item.setItemMeta(meta);
	    		
	    		// With a balance of 800 and a price of 500, the cached balance becomes 300.
	    		total = has - prices;
		    		
		    	ManagerClass.getHash().put(p.getName(), total);
	    		p.getInventory().addItem(item);
	    		p.sendMessage(TextMessages.commandMessages("menupurchased"));
	    		return;
	    	}
		}
	}
	
	/**
	 * Counts empty or air slots in the player's inventory contents; a single free slot is enough
	 * to pass.
	 */
	private boolean inventoryCheck(Player p){		
		int n = 0;
		
		for(ItemStack stack : p.getInventory().getContents()){
			if(stack == null || stack.getType() == Material.AIR){
				n++;
			}
		}
		if(n <= 0) return false;
		return true;
	}
}
