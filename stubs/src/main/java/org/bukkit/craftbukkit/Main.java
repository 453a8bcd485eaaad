// 1.8.8 server stand-in: the console.
package org.bukkit.craftbukkit;

import java.io.*;
import java.util.*;
import org.bukkit.*;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main {
  /**
   * Reads a script of console lines from stdin and enables the plugin directly, instead of
   * starting a server as CraftBukkit's Main does.
   */
  public static void main(String[] args) throws Exception {
    JavaPlugin plugin = (JavaPlugin) Class.forName("" + JavaPlugin.description.get("main")).newInstance();
    plugin.onEnable();
    PluginManager events = Bukkit.getPluginManager();
    Map<String, CraftPlayer> players = new HashMap<>();
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    for (String line; (line = in.readLine()) != null; )
      try {
        String[] words = line.split(" ", 3), chat = line.split(": ", 2);
        CraftPlayer player = players.get(chat.length > 1 ? chat[0] : words[words.length > 1 ? 1 : 0]);
        switch (chat.length < 2 ? words[0] : chat[1].startsWith("/") ? "" : "chat") {
          case "chat": events.callEvent(new AsyncPlayerChatEvent(player, chat[1])); break;
          case "join": players.put(words[1], player = new CraftPlayer(words[1]));
            events.callEvent(new PlayerJoinEvent(player)); break;
          case "op": player.op = true; break;
          case "wait": for (int i = Integer.parseInt(words[1]); i > 0; i--) Bukkit.getScheduler().tick(); break;
          case "rename":
            ItemStack result = new ItemStack(Material.NAME_TAG);
            result.getItemMeta().setDisplayName(words[2]);
            player.openInventory.setItem(2, result);
            events.callEvent(new InventoryClickEvent(player.openInventory, 2)); break;
          case "close": player.closeInventory(); break;
          default:
            String[] command = (chat.length > 1 ? chat[1].substring(1) : line).split(" ");
            plugin.getCommand(command[0].toLowerCase())
              .execute(chat.length > 1 ? player : Bukkit.getConsoleSender(), command[0], Arrays.copyOfRange(command, 1, command.length));
        }
      } catch (RuntimeException e) { e.printStackTrace(); }
  }
}
