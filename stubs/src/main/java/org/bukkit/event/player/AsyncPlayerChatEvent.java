// 1.8.8 server stand-in.
package org.bukkit.event.player;

/**
 * Fired on the console thread here, not asynchronously.
 */
public class AsyncPlayerChatEvent extends PlayerEvent {
  private final String message;

  public AsyncPlayerChatEvent(org.bukkit.entity.Player player, String message) {
    super(player);
    this.message = message;
  }

  public String getMessage() { return message; }
}
