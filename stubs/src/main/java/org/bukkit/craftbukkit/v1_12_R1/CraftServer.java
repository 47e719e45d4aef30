// Stand-in of a Spigot 1.12 server (see README), not a Minecraft server: it loads each plugins/*.jar by its plugin.yml,
// enables it, then reads console lines (README) until "stop" or the end of input, and disables the plug-ins.
package org.bukkit.craftbukkit.v1_12_R1;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileDescriptor;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.PluginClassLoader;

public class CraftServer implements Server, PluginManager {
	public ScheduledExecutorService scheduler;
	final Set<String> ops = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
	final Set<String> defaults = new HashSet<>();
	private final Map<String, CraftPlayer> players = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final ConsoleCommandSender console = new ConsoleCommandSender() {
		public void sendMessage(String message) {
			System.out.println(message);
		}

		public String getName() {
			return "CONSOLE";
		}

		public boolean hasPermission(String name) {
			return true;
		}

		public boolean isOp() {
			return true;
		}
	};

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		CraftServer server = new CraftServer();
		Bukkit.setServer(server);
		server.load();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for(String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			try {
				if(!line.trim().isEmpty()) server.console(line.trim());
			} catch(RuntimeException e) {
				System.out.println("Cannot do \"" + line + "\": " + e);
			}
		}
		server.unload();
		System.exit(0);
	}

	private void console(String line) throws Exception {
		String[] words = line.split(" ", 3);
		CraftPlayer player = words.length > 1 ? players.get(words[1]) : null;
		switch(words[0]) {
		case "join":
			player = new CraftPlayer(this, words[1]);
			fire(new PlayerLoginEvent(player));
			players.put(words[1], player);
			break;
		case "op":
			ops.add(words[1]);
			break;
		case "as":
			dispatch(player, words[2]);
			break;
		case "click":
			player.click(Integer.parseInt(words[2]));
			break;
		case "inv":
			CraftPlayer.print(player.getInventory());
			break;
		case "papi":
			System.out.println(me.clip.placeholderapi.PlaceholderAPI.setPlaceholders(player != null ? player : (OfflinePlayer) () -> words[1], words[2]));
			break;
		case "mvdw":
			System.out.println(be.maximvdw.placeholderapi.PlaceholderAPI.replacePlaceholders(player, words[2]));
			break;
		case "quit":
			fire(new PlayerQuitEvent(player));
			players.remove(words[1]);
			break;
		case "reload":
			unload();
			load();
			break;
		default:
			dispatch(console, line);
		}
	}

	private void load() throws Exception {
		scheduler = Executors.newSingleThreadScheduledExecutor(task -> {
			Thread thread = new Thread(task);
			thread.setDaemon(true);
			return thread;
		});
		new File("plugins").mkdirs();
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		// Jars load and enable in file-name order only; Bukkit orders them by depend and
		// softdepend in plugin.yml.
		Arrays.sort(jars);
		for(File jar : jars) {
			PluginClassLoader loader = new PluginClassLoader(jar);
			Map<?, ?> permissions = (Map<?, ?>) loader.yml.get("permissions");
			if(permissions != null) permissions.forEach((name, permission) -> {
				// Only a default of true is kept; Bukkit also reads op, not op and false.
				if(Boolean.TRUE.equals(((Map<?, ?>) permission).get("default"))) defaults.add(String.valueOf(name));
			});
			plugins.add((JavaPlugin) Class.forName(String.valueOf(loader.yml.get("main")), true, loader).newInstance());
		}
		for(JavaPlugin plugin : plugins) {
			System.out.println("[" + plugin.getDescription().getName() + "] Enabling " + plugin.getDescription().getName() + " v"
					+ plugin.getDescription().getVersion());
			try {
				plugin.onEnable();
			} catch(Throwable t) {
				t.printStackTrace();
			}
		}
	}

	private void unload() throws Exception {
		// Plug-ins are disabled in load order, where Bukkit disables them in reverse.
		for(JavaPlugin plugin : plugins) {
			System.out.println("[" + plugin.getDescription().getName() + "] Disabling " + plugin.getDescription().getName());
			try {
				plugin.onDisable();
			} catch(Throwable t) {
				t.printStackTrace();
			}
		}
		scheduler.shutdownNow();
		plugins.clear();
		listeners.clear();
		defaults.clear();
		for(PluginClassLoader loader : PluginClassLoader.loaders) loader.close();
		PluginClassLoader.loaders.clear();
	}

	private void dispatch(CommandSender sender, String line) {
		String[] args = line.split(" ");
		for(JavaPlugin plugin : plugins) {
			PluginCommand command = plugin.getCommand(args[0].toLowerCase());
			if(command != null && command.getExecutor() != null) {
				if(!command.getExecutor().onCommand(sender, command, args[0], Arrays.copyOfRange(args, 1, args.length))) sender.sendMessage("/" + args[0].toLowerCase());
				return;
			}
		}
		sender.sendMessage("Unknown command. Type \"/help\" for help.");
	}

	void fire(Object event) {
		// Every matching @EventHandler is called in registration order, with none of Bukkit's
		// event priorities or ignoreCancelled.
		for(Listener listener : new ArrayList<>(listeners)) {
			for(Method method : listener.getClass().getMethods()) {
				if(!method.isAnnotationPresent(EventHandler.class) || !method.getParameterTypes()[0].isInstance(event)) continue;
				try {
					method.invoke(listener, event);
				} catch(InvocationTargetException e) {
					System.out.println("Could not pass event " + event.getClass().getSimpleName() + " to " + listener.getClass().getName());
					e.getCause().printStackTrace(System.out);
				} catch(IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public Player getPlayer(String name) {
		return players.get(name);
	}

	public Collection<? extends Player> getOnlinePlayers() {
		// A copy taken now; CraftBukkit returns a live unmodifiable view.
		return new ArrayList<>(players.values());
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new CraftInventory(owner, size, title);
	}

	/**
	 * The plugin argument is ignored; Bukkit ties the listener to it and throws if that plug-in is
	 * not enabled.
	 */
	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}

	public boolean isPluginEnabled(String name) {
		// These two names count as enabled without any such plug-in loaded, unlike Bukkit.
		if(name.equals("PlaceholderAPI") || name.equals("MVdWPlaceholderAPI")) return true;
		for(JavaPlugin plugin : plugins) {
			if(plugin.getDescription().getName().equals(name)) return true;
		}
		return false;
	}
}
