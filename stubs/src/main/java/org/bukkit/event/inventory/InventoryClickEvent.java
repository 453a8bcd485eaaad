// 1.8.8 server stand-in.
package org.bukkit.event.inventory;

import org.bukkit.inventory.Inventory;

/**
 * No clicker or cancellation, unlike Bukkit's event.
 */
public class InventoryClickEvent {
  private final Inventory inventory;
  private final int rawSlot;

  public InventoryClickEvent(Inventory inventory, int rawSlot) {
    this.inventory = inventory;
    this.rawSlot = rawSlot;
  }

  public Inventory getInventory() { return inventory; }

  public int getRawSlot() { return rawSlot; }
}
