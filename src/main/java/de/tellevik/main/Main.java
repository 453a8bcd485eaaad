/*
 * Plugin entry point: onEnable stores the instance for getPlugin, saves the default config if none
 * exists, binds the betakey, createbetakey and rnd commands to their executors, and registers the
 * BetaUse and ChatLog listeners. The static helpers send a title or subtitle by wrapping text in a
 * JSON text component and sending a title packet on the player's connection. They also make random
 * hex strings from a UUID. BetaKey writes one new key into the configuration and file that BetaUse
 * holds in static fields.
 */
package de.tellevik.main;

import de.tellevik.commands.*;
import de.tellevik.listener.*;

import java.io.IOException;
import java.util.UUID;

import net.minecraft.server.v1_8_R3.*;
import net.minecraft.server.v1_8_R3.PacketPlayOutTitle.EnumTitleAction;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main
  extends JavaPlugin
{
  /**
   * Null until onEnable runs, so callers of getPlugin, such as AnvilGUI.open, need the plugin
   * enabled first.
   */
  private static Main plugin;
  public static String Prefix = "§8[§6BetaKey§8] §7";

  public void onEnable()
  {
    plugin = this;
    saveDefaultConfig();
    getCommand("betakey").setExecutor(new KickListenerCommand());
    getCommand("createbetakey").setExecutor(new Create_Betakey());
    getCommand("rnd").setExecutor(new RNDCommand());
    Bukkit.getPluginManager().registerEvents(new BetaUse(), this);
    Bukkit.getPluginManager().registerEvents(new ChatLog(), this);
  }

  public static Main getPlugin()
  {
    return plugin;
  }

  public static void sendTitle(Player p, String title)
  {
    sendTitle(p, EnumTitleAction.TITLE, title);
  }

  public static void sendSubTitle(Player p, String subTitle)
  {
    sendTitle(p, EnumTitleAction.SUBTITLE, subTitle);
  }

  private static void sendTitle(Player p, EnumTitleAction action, String text)
  {
    // The text becomes the value of a one-key JSON object; for example, abc gives {"text":"abc"}.
    IChatBaseComponent comp = IChatBaseComponent.ChatSerializer.a("{\"text\":\"" + text + "\"}");
    ((CraftPlayer)p).getHandle().playerConnection.sendPacket(new PacketPlayOutTitle(action, comp));
  }

  public static String randomString(int length)
  {
    // A UUID string without dashes is 32 hex digits, so length must be 0 to 32. randomString(8)
    // keeps the first 8 of them, and a length above 32 makes substring throw.
    return UUID.randomUUID().toString().replace("-", "").substring(0, length);
  }

  public void BetaKey() throws IOException
  {
    String key = randomString(8);
    // The key is both path and value, so the entry reads back as key: key.
    BetaUse.cfg.set(key, key);
    BetaUse.cfg.save(BetaUse.file);
  }
}
