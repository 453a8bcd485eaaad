// 1.8.8 server stand-in.
package org.bukkit.event.inventory;

/**
 * This is a PlayerEvent here; in Bukkit it is an InventoryEvent.
 */
public class InventoryCloseEvent extends org.bukkit.event.player.PlayerEvent {
  public InventoryCloseEvent(org.bukkit.entity.Player player) { super(player); }
}
