// Stand-in of the Bukkit 1.12 API (README): only what yPoints uses, with the same signatures.
// Loading hands on to snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	YamlConfiguration(Map<?, ?> map) {
		super(map);
	}

	public static YamlConfiguration loadConfiguration(File file) {
		try(Reader reader = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
			Map<?, ?> map = new Yaml().load(reader);
			return new YamlConfiguration(map == null ? Collections.emptyMap() : map);
		} catch(Exception e) {
			System.out.println("Cannot load " + file + ": " + e);
			return new YamlConfiguration(Collections.emptyMap());
		}
	}
}
