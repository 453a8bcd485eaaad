// 1.8.8 server stand-in.
package org.bukkit.event.player;

public class PlayerJoinEvent extends PlayerEvent {
  /**
   * Bukkit's constructor also takes the join message.
   */
  public PlayerJoinEvent(org.bukkit.entity.Player player) { super(player); }
}
