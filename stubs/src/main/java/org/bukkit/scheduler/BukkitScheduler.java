// 1.8.8 server stand-in: ticks run on the console's wait.
package org.bukkit.scheduler;

import java.util.*;

public class BukkitScheduler {
  private final Map<Runnable, Long> dueTicks = new LinkedHashMap<>();
  private long currentTick;

  /**
   * Returns no task, and rescheduling the same Runnable replaces its due tick rather than adding a
   * run.
   */
  public void runTaskLater(org.bukkit.plugin.java.JavaPlugin plugin, Runnable task, long delay) { dueTicks.put(task, currentTick + delay); }

  public void tick() {
    currentTick++;
    for (Runnable task : new ArrayList<>(dueTicks.keySet()))
      if (dueTicks.get(task) <= currentTick) {
        dueTicks.remove(task);
        task.run();
      }
  }
}
