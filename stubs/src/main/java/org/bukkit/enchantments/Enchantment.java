// Stand-in of the Bukkit 1.12 API (README): only what yPoints uses, with the same signatures.
// getByName knows the enchantments that yPoints' shop.yml names.
package org.bukkit.enchantments;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.inventory.ItemStack;

public abstract class Enchantment {
	private static final Map<String, Enchantment> byName = new HashMap<>();

	static {
		new Vanilla(16, "DAMAGE_ALL");
		new Vanilla(20, "FIRE_ASPECT");
		new Vanilla(32, "DIG_SPEED");
		new Vanilla(34, "DURABILITY");
	}

	private final int id;

	public Enchantment(int id) {
		this.id = id;
	}

	public abstract String getName();

	public abstract int getMaxLevel();

	public abstract int getStartLevel();

	public abstract EnchantmentTarget getItemTarget();

	public abstract boolean isTreasure();

	public abstract boolean isCursed();

	public abstract boolean conflictsWith(Enchantment other);

	public abstract boolean canEnchantItem(ItemStack item);

	/**
	 * This stub finds only the four names registered above, whereas Bukkit's lookup finds any
	 * registered enchantment.
	 */
	public static Enchantment getByName(String name) {
		return name == null ? null : byName.get(name);
	}

	private static final class Vanilla extends Enchantment {
		private final String name;

		Vanilla(int id, String name) {
			super(id);
			this.name = name;
			byName.put(name, this);
		}

		public String getName() { return name; }
		public int getMaxLevel() { return 5; }
		public int getStartLevel() { return 1; }
		public EnchantmentTarget getItemTarget() { return EnchantmentTarget.ALL; }
		public boolean isTreasure() { return false; }
		public boolean isCursed() { return false; }
		public boolean conflictsWith(Enchantment other) { return false; }
		public boolean canEnchantItem(ItemStack item) { return true; }
	}
}
