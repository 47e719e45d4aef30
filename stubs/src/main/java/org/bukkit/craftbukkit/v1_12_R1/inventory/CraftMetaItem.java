// Stand-in of CraftBukkit 1.12's item meta (see README): name, lore, enchantments, a skull's owner, and the NBT tags
// that Bukkit doesn't handle, under CraftBukkit's field name, which plug-ins reach by reflection.
package org.bukkit.craftbukkit.v1_12_R1.inventory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.SkullMeta;

public class CraftMetaItem implements SkullMeta {
	private String displayName;
	private List<String> lore;
	private String owner;
	private Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
	private Map<String, Object> unhandledTags = new HashMap<>();

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public List<String> getLore() {
		return lore == null ? null : new ArrayList<>(lore);
	}

	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<>(lore);
	}

	public Map<Enchantment, Integer> getEnchants() {
		return new LinkedHashMap<>(enchantments);
	}

	public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
		return enchantments.put(ench, level) == null;
	}

	public boolean setOwner(String owner) {
		this.owner = owner;
		return true;
	}

	@Override
	public CraftMetaItem clone() {
		try {
			CraftMetaItem copy = (CraftMetaItem) super.clone();
			copy.enchantments = new LinkedHashMap<>(enchantments);
			copy.unhandledTags = new HashMap<>(unhandledTags);
			return copy;
		} catch(CloneNotSupportedException e) {
			throw new Error(e);
		}
	}
}
