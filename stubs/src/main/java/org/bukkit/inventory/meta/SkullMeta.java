// Stand-in of the Bukkit 1.12 API (README): only what yPoints uses, with the same signatures.
package org.bukkit.inventory.meta;

public interface SkullMeta extends ItemMeta {
	boolean setOwner(String owner);
}
