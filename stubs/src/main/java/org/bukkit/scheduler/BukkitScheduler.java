// Stand-in for the Bukkit API.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
  private final Map<Long, List<Runnable>> tasks = new HashMap<>();
  private long ticks;

  /**
   * Returns no task id, unlike Bukkit, whose scheduleSyncDelayedTask returns an int id.
   */
  public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
    tasks.computeIfAbsent(ticks + Math.max(delay, 1), tick -> new ArrayList<>()).add(task);
  }

  public void tick() {
    List<Runnable> due = tasks.remove(++ticks);
    if (due != null) {
      for (Runnable task : due) {
        task.run();
      }
    }
  }
}
