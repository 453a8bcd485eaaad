// 1.8.8 server stand-in.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
  private static final BukkitScheduler scheduler = new BukkitScheduler();
  private static final PluginManager pluginManager = new PluginManager();
  private static final CommandSender console = System.out::println;

  public static BukkitScheduler getScheduler() { return scheduler; }

  public static PluginManager getPluginManager() { return pluginManager; }

  public static CommandSender getConsoleSender() { return console; }

  /**
   * Ignores both arguments; Bukkit sizes the inventory by type and uses the owner as holder.
   */
  public static Inventory createInventory(org.bukkit.entity.Player owner, org.bukkit.event.inventory.InventoryType type) { return new Inventory(); }
}
