// Stand-in of the Bukkit 1.12 API (README): only what yPoints uses, with the same signatures.
package org.bukkit;

public enum Material {
	AIR(0), ARROW(262), DIAMOND(264), DIAMOND_SWORD(276), DIAMOND_PICKAXE(278), GOLDEN_APPLE(322), EXP_BOTTLE(384), SKULL_ITEM(397);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	@Deprecated
	public static Material getMaterial(int id) {
		for(Material material : values()) {
			if(material.id == id) return material;
		}
		return null;
	}
}
