// 1.8.8 server stand-in.
package org.bukkit.command;

public interface CommandSender {
  void sendMessage(String message);

  // the console has every permission
  default boolean hasPermission(String name) { return true; }
}
