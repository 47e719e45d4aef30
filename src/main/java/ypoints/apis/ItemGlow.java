/*
 * Gives every Enchantment answer as a fixed value: named Glow, one level only, not treasure or
 * cursed, conflicting with no other enchantment and accepted on any item stack.
 */
package ypoints.apis;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.enchantments.EnchantmentTarget;
import org.bukkit.inventory.ItemStack;

// An enchantment that only makes an item glow
public class ItemGlow extends Enchantment {

	/**
	 * The id comes from the caller; nothing in this class picks or checks it.
	 */
	public ItemGlow(int id) {
		super(id);
	}

	public String getName() {
		return "Glow";
	}

	public int getMaxLevel() {
		return 1;
	}

	public int getStartLevel() {
		return 1;
	}

	public EnchantmentTarget getItemTarget() {
		return null;
	}

	public boolean isTreasure() {
		return false;
	}

	public boolean isCursed() {
		return false;
	}

	public boolean conflictsWith(Enchantment other) {
		return false;
	}

	public boolean canEnchantItem(ItemStack item) {
		return true;
	}

}
