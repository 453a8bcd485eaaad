// 1.8.8 server stand-in: ops have every permission.
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {
  private final String name;
  public boolean op;
  private boolean online = true;
  public Inventory openInventory;

  public Player(String name) { this.name = name; }

  public String getName() { return name; }

  public UUID getUniqueId() { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()); }

  /**
   * Ignores the permission name.
   */
  public boolean hasPermission(String permission) { return op; }

  public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }

  /**
   * Prints instead of disconnecting, and only the first kick prints.
   */
  public void kickPlayer(String message) {
    if (online) System.out.println(name + " kicked: " + message);
    online = false;
  }

  public void openInventory(Inventory inventory) { openInventory = inventory; }

  public void closeInventory() {
    openInventory = null;
    Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(this));
  }
}
