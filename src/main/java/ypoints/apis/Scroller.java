/*
 * Shows a list of items across chest pages. The builder supplies the list and the title, and open
 * draws page zero. The Scroller is the holder of its own inventory, which is how the nested
 * listener finds it and its current page. That listener cancels each click in a Scroller inventory
 * and redraws the previous or next page when that arrow's slot is clicked. Each page change builds
 * a fresh 54-slot inventory and opens it again.
 */
package ypoints.apis;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

// Items in pages of 45, each a chest titled with the name, with previous and next buttons in its last row
public class Scroller implements InventoryHolder {
	
	/**
	 * Slots 0 to 44 hold items, and slots 45 and 53 are the bottom corners. Page n shows items
	 * n*45 to n*45+44, so 100 items give pages 0, 1 and 2 with 45, 45 and 10 items.
	 */
	private static final int PAGE = 45, PREVIOUS = 45, NEXT = 53;
	private final List<ItemStack> items;
	private final String name;
	private int page;
	private Inventory inventory;
	
	private Scroller(ScrollerBuilder builder) {
		this.items = builder.items;
		this.name = builder.name;
	}
	
	public void open(Player p) {
		open(p, 0);
	}
	
	private void open(Player p, int page) {
		this.page = page;
		inventory = Bukkit.createInventory(this, 54, name);
		for(int i = 0; i < PAGE && page * PAGE + i < items.size(); i++) {
			inventory.setItem(i, items.get(page * PAGE + i));
		}
		if(page > 0) {
			inventory.setItem(PREVIOUS, button("§aPrevious page"));
		}
		// The arrow appears only if items remain past this page: with 90 items, page 1 gives 2*45
		// = 90, which is not below 90, so there is no arrow.
		if((page + 1) * PAGE < items.size()) {
			inventory.setItem(NEXT, button("§aNext page"));
		}
		p.openInventory(inventory);
	}
	
	private static ItemStack button(String name) {
		ItemStack item = new ItemStack(Material.ARROW, 1, (short) 0);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		return item;
	}
	
	@Override
	public Inventory getInventory() {
		return inventory;
	}
	
	public static class ScrollerBuilder {
		private List<ItemStack> items = new ArrayList<>();
		private String name = "";
		
		public ScrollerBuilder withItems(List<ItemStack> items) {
			this.items = items;
			return this;
		}
		
		public ScrollerBuilder withName(String name) {
			this.name = name;
			return this;
		}
		
		public Scroller build() {
			return new Scroller(this);
		}
	}
	
	// Turns the pages and keeps players from taking items out of a Scroller
	public static class ScrollerListener implements Listener {
		
		@EventHandler
		public void onInventoryClick(InventoryClickEvent e) {
			if(e.getInventory() == null || !(e.getInventory().getHolder() instanceof Scroller)) {
				return;
			}
			// Cancelled before the slot is checked, so no item moves in the chest or in the
			// player's own inventory while a page is open.
			e.setCancelled(true);
			Scroller scroller = (Scroller) e.getInventory().getHolder();
			Player p = (Player) e.getWhoClicked();
			if(e.getRawSlot() == PREVIOUS && scroller.page > 0) {
				scroller.open(p, scroller.page - 1);
			}else if(e.getRawSlot() == NEXT && (scroller.page + 1) * PAGE < scroller.items.size()) {
				scroller.open(p, scroller.page + 1);
			}
		}
	}

}
