/*
 * Creates one random 8-character key on request and stores it in the plugin config under itself as
 * both path and value. That is the shape KickListenerCommand checks when it compares its two
 * arguments with the stored value. The key is shown to the player as a title and as a chat line
 * that can be clicked. The number reported in the messages is read once from the config when the
 * class initialises.
 */
package de.tellevik.commands;

import de.tellevik.main.Main;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class RNDCommand
  implements CommandExecutor
{
  /**
   * Static fields, evaluated once when the class is first used.
   */
  public static FileConfiguration config = Main.getPlugin().getConfig();

  /**
   * Read once at class initialisation and never updated in this class. Every key is therefore
   * announced with that same number.
   */
  public static int rndint = config.getInt("Nummer");

  public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args)
  {
    FileConfiguration cfg = Main.getPlugin().getConfig();
    Player p = (cs instanceof Player) ? (Player)cs : null;
    // The permission is checked before the sender type, so the console sees the in-game-only
    // message only if it has betakey.
    if (cs.hasPermission("betakey"))
    {
      if (!(cs instanceof Player))
      {
        Bukkit.getConsoleSender().sendMessage(Main.Prefix + "Bitte nutze diesen befhel nur INGM");
      }
      else {
        // Stored with itself as path and value, for example Ab3dE9xQ: Ab3dE9xQ, so that /betakey
        // Ab3dE9xQ Ab3dE9xQ can redeem it later.
        String BetakeyString = Main.randomString(8);
        config.set(BetakeyString, BetakeyString);
        Main.getPlugin().saveConfig();
        p.sendMessage(Main.Prefix + "Der Beta-Key ist mit der Nummer: §6" + rndint + "§7 versehen worden");
        p.sendMessage(Main.Prefix + "Du kannst ihn mit §6/betakeysee <Nummer> §7einsehen!");
        Main.sendTitle(p, "Der Code ist: " + cfg.get(BetakeyString));

        // clickable chat message that puts the key into the player's input line
        String tellraw = "{text:\"" + Main.Prefix + "§7Der Beta-Key ist: " + cfg.get(BetakeyString) + "!\",clickEvent:{action:\"suggest_command\",value:\"" + cfg.get(BetakeyString) + "\"}}";
        // Parses the JSON into a chat component. suggest_command places the key into the player's
        // chat input when the line is clicked. The packet is sent directly through the CraftBukkit
        // player handle.
        IChatBaseComponent comp = IChatBaseComponent.ChatSerializer.a(tellraw);
        PacketPlayOutChat packet = new PacketPlayOutChat(comp);
        ((CraftPlayer)p).getHandle().playerConnection.sendPacket(packet);
      }
    }
    else {
      cs.sendMessage(Main.Prefix + "Du hast keine Berechtigung für diesen Command!");
    }
    return false;
  }
}
