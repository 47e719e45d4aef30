/*
 * Stores and reads a string on an item meta through reflection into server internals. The version
 * segment of the server's package name locates CraftMetaItem's unhandledTags map and the
 * NBTTagCompound class. Each key maps to its own compound that holds that same key and the value.
 * Reflection failures are printed and swallowed, so a write does nothing and a read gives null.
 */
package ypoints.apis;

import java.lang.reflect.Field;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.inventory.meta.ItemMeta;

// A string tag kept in CraftMetaItem's unhandled tags, as an NMS NBTTagCompound, reached by reflection
public class NBTTag {
	
	private static String version() {
		// For example, a server class in org.bukkit.craftbukkit.v1_12_R1 splits into four parts,
		// and index 3 is v1_12_R1.
		return Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
	}
	
	@SuppressWarnings("unchecked")
	private static Map<String, Object> tags(ItemMeta meta) throws ReflectiveOperationException {
		Field field = Class.forName("org.bukkit.craftbukkit." + version() + ".inventory.CraftMetaItem").getDeclaredField("unhandledTags");
		field.setAccessible(true);
		// This is the meta's own map, so a put changes this meta in place; the item sees it only
		// once the meta is set back on the stack.
		return (Map<String, Object>) field.get(meta);
	}
	
	public static void setNBTString(ItemMeta meta, String key, String value) {
		try {
			Object compound = Class.forName("net.minecraft.server." + version() + ".NBTTagCompound").newInstance();
			compound.getClass().getMethod("setString", String.class, String.class).invoke(compound, key, value);
			tags(meta).put(key, compound);
		} catch(ReflectiveOperationException e) {
			e.printStackTrace();
		}
	}
	
	public static String getNBTString(ItemMeta meta, String key) {
		try {
			Object compound = tags(meta).get(key);
			if(compound == null) {
				return null;
			}
			return (String) compound.getClass().getMethod("getString", String.class).invoke(compound, key);
		} catch(ReflectiveOperationException e) {
			e.printStackTrace();
			return null;
		}
	}

}
