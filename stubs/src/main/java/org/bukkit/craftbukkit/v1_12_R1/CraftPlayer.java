// Stand-in of CraftBukkit 1.12's player (see README): what it is sent, and the inventories it opens, go to the console.
package org.bukkit.craftbukkit.v1_12_R1;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;

public class CraftPlayer implements Player {
	private final CraftServer server;
	private final String name;
	private final CraftInventory inventory = new CraftInventory(null, 36, "container.inventory");
	private Inventory open;

	CraftPlayer(CraftServer server, String name) {
		this.server = server;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public boolean isOp() {
		return server.ops.contains(name);
	}

	public boolean hasPermission(String permission) {
		return isOp() || server.defaults.contains(permission);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public InventoryView openInventory(Inventory inventory) {
		open = inventory;
		System.out.println("[" + name + "] opens \"" + inventory.getName() + "\"");
		print(inventory);
		// The view returned carries nothing in this stub, unlike CraftBukkit's, which links the
		// opened inventory to the player's own. Here the inventory is only printed.
		return new InventoryView() {
		};
	}

	void click(int slot) {
		InventoryClickEvent event = new InventoryClickEvent(open, this, slot);
		server.fire(event);
		if(!event.isCancelled()) open.setItem(slot, null);
	}

	static void print(Inventory inventory) {
		for(int i = 0; i < inventory.getSize(); i++) {
			ItemStack item = inventory.getItem(i);
			if(item == null) continue;
			ItemMeta meta = item.getItemMeta();
			StringBuilder enchants = new StringBuilder();
			meta.getEnchants().forEach((e, level) -> enchants.append(' ').append(e.getName()).append(':').append(level));
			System.out.println("  " + i + ": " + item.getType() + " x" + item.getAmount() + " \"" + meta.getDisplayName()
					+ "\" " + meta.getLore() + enchants);
		}
	}
}
