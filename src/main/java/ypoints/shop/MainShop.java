/*
 * Builds the points shop from shop.yml and opens it to a player as a scrolling menu. Every key
 * under "Items" becomes one item stack, built from its ID, data, quantity, name, glow flag, lore,
 * price and enchantments. Each item carries an NBT tag with its key and price, so purchase
 * handling can identify the item from the stack alone. Config is reread on every opening, so edits
 * take effect after a reload without rebuilding anything.
 */
package ypoints.shop;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import ypoints.apis.ItemGlow;
import ypoints.apis.NBTTag;
import ypoints.apis.Scroller;
import ypoints.system.ConfigSystem;

public class MainShop {

	public void shop(Player p) {
		
        ArrayList<String> items = new ArrayList<>();
        // Only top-level keys are taken, so each direct child of "Items" is one shop entry, in
        // config order.
        for(String s : ConfigSystem.shop.getConfig().getConfigurationSection("Items").getKeys(false)) {
        	items.add(s);
        }
        ArrayList<ItemStack> itemlist = new ArrayList<>();
        for(String se : items) {
        	int id = ConfigSystem.shop.getConfig().getInt("Items." + se + ".ID");
        	int data = ConfigSystem.shop.getConfig().getInt("Items." + se + ".Data");
        	int quantity = ConfigSystem.shop.getConfig().getInt("Items." + se + ".Quantity");
     	    String name = ConfigSystem.shop.getConfig().getString("Items." + se + ".Name");
    	    boolean glow = ConfigSystem.shop.getConfig().getBoolean("Items." + se + ".Glow");
            int price = ConfigSystem.shop.getConfig().getInt("Items." + se + ".Price");
            List<String> lore = ConfigSystem.shop.getConfig().getStringList("Items." + se + ".Lore");
            String enchants = ConfigSystem.shop.getConfig().getString("Items." + se + ".Enchants");
            String pricelore = ConfigSystem.shop.getConfig().getString("Items." + se + ".Price Lore");
            // Materials are looked up by numeric ID, so the ID must match a material this server
            // version knows.
            ItemStack item = new ItemStack(Material.getMaterial(id), quantity, (short)data);
            ItemMeta meta = item.getItemMeta();
            
            // Ampersand colour codes are turned into the section sign that Minecraft uses for
            // formatting.
            meta.setDisplayName(name.replace('&', '§'));
            if(glow) {
            	// The glow enchantment is added at level 1 with the level check bypassed, to make
            	// the item shine.
            	ItemGlow ig = new ItemGlow(70);
            	meta.addEnchant(ig, 1, true);
            }
            ArrayList<String> newlore = new ArrayList<>();
            for(String l : lore) {
            	// Each lore line gets colour codes and the {price} token replaced; with price 500,
            	// "Costs {price}" becomes "Costs 500".
            	newlore.add(l.replace('&', '§').replace("{price}", price + ""));
            }
            // The "Price Lore" line is always appended last, below the configured lore.
            newlore.add(pricelore.replace('&', '§').replace("{price}", price + ""));
            meta.setLore(newlore);
            
            // Enchants are written as "NAME:LEVEL", several joined with "-"
            if(!enchants.equals("none")) {
            	if(enchants.contains("-")) {
            		// For "DAMAGE_ALL:2-DURABILITY:3" the split yields two parts, so sharpness
            		// level 2 and unbreaking level 3 are added.
            		for(String b : enchants.split("-")) {
            			int lvl = Integer.parseInt(b.split(":")[1]);
            			String enc = b.split(":")[0];
            			Enchantment en = Enchantment.getByName(enc);
            			// Unknown enchantment names are skipped silently instead of failing the
            			// whole menu.
            			if(en != null) {
            				meta.addEnchant(en, lvl, true);
            			}
            		}
            	}else {
            		int lvl = Integer.parseInt(enchants.split(":")[1]);
            		String enc = enchants.split(":")[0];
            		Enchantment en = Enchantment.getByName(enc);
            		if(en != null) {
            			meta.addEnchant(en, lvl, true);
            		}
            	}
            }
            
            // The tag value joins key and price with a slash, e.g. key "sword" at price 500 gives
            // "sword/500".
            NBTTag.setNBTString(meta, "yPoints-Shop", "" + se + "/" + price);
            item.setItemMeta(meta);
            itemlist.add(item);
        	
        }

        String title = ConfigSystem.shop.getConfig().getString("Menu.Title").replace('&', '§');
        Scroller scroller = new Scroller.ScrollerBuilder().withItems(itemlist).withName(title).build();
        scroller.open(p);
		
	}
	
}
