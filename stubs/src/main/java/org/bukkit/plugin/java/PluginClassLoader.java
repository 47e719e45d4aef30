// Stand-in of CraftBukkit's plug-in class loader (see README): one for each plugins/*.jar and each server lifetime,
// which reads the jar's plugin.yml and finds the classes of the other plug-ins, as Bukkit's does.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.yaml.snakeyaml.Yaml;

public final class PluginClassLoader extends URLClassLoader {
	public static final List<PluginClassLoader> loaders = new CopyOnWriteArrayList<>();
	public final Map<String, Object> yml;

	public PluginClassLoader(File jar) throws IOException {
		super(new URL[] {jar.toURI().toURL()}, PluginClassLoader.class.getClassLoader());
		try(InputStream in = findResource("plugin.yml").openStream()) {
			yml = new Yaml().load(in);
		}
		loaders.add(this);
	}

	@Override
	protected Class<?> findClass(String name) throws ClassNotFoundException {
		// Tries loaders in creation order, unlike CraftBukkit, which checks its own jar first.
		for(PluginClassLoader loader : loaders) {
			try {
				return loader.own(name);
			} catch(ClassNotFoundException e) {
			}
		}
		throw new ClassNotFoundException(name);
	}

	private synchronized Class<?> own(String name) throws ClassNotFoundException {
		Class<?> found = findLoadedClass(name);
		return found != null ? found : super.findClass(name);
	}
}
