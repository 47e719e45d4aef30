// Stand-in of the Bukkit 1.12 API (README): only what yPoints uses, with the same signatures.
package org.bukkit.inventory.meta;

public interface SkullMeta extends ItemMeta {
	String getOwner();

	boolean setOwner(String owner);
}
