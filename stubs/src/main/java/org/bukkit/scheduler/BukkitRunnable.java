// Stand-in of the Bukkit 1.12 API (README): only what yPoints uses, with the same signatures.
// A tick is 50 ms; the task runs on the stand-in server's background thread.
package org.bukkit.scheduler;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

	public synchronized BukkitTask runTaskTimerAsynchronously(Plugin plugin, long delay, long period) {
		ScheduledFuture<?> task = ((CraftServer) Bukkit.getServer()).scheduler.scheduleAtFixedRate(() -> {
			try {
				run();
			} catch(Throwable t) {
				t.printStackTrace();
			}
		}, delay * 50, period * 50, TimeUnit.MILLISECONDS);
		return () -> task.cancel(false);
	}
}
