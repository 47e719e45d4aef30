// Stand-in of Minecraft 1.12's NBT compound (see README): the string tags that plug-ins reach by reflection.
package net.minecraft.server.v1_12_R1;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound {
	private final Map<String, String> strings = new HashMap<>();

	public void setString(String key, String value) {
		strings.put(key, value);
	}

	public String getString(String key) {
		return strings.getOrDefault(key, "");
	}
}
