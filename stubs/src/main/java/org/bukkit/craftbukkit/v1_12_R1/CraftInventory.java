// Stand-in of CraftBukkit 1.12's inventory (see README): a chest or a player's 36 slots; items are not stacked.
package org.bukkit.craftbukkit.v1_12_R1;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class CraftInventory implements PlayerInventory {
	private final InventoryHolder holder;
	private final String name;
	private final ItemStack[] items;

	public CraftInventory(InventoryHolder holder, int size, String name) {
		this.holder = holder;
		this.name = name;
		items = new ItemStack[size];
	}

	public int getSize() {
		return items.length;
	}

	public String getName() {
		return name;
	}

	public InventoryHolder getHolder() {
		return holder;
	}

	public ItemStack getItem(int index) {
		return items[index];
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}

	public ItemStack[] getContents() {
		return items.clone();
	}

	/**
	 * Puts each item whole into the first empty slot; Bukkit first merges it into matching stacks.
	 */
	public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for(int i = 0; i < add.length; i++) {
			int free = Arrays.asList(items).indexOf(null);
			if(free < 0) left.put(i, add[i]);
			else items[free] = add[i];
		}
		return left;
	}
}
