/*
 * Lets a player who is not yet registered redeem a key by command, as an alternative to the anvil
 * window opened on join. The key is checked against the plugin's main config. On success the key
 * is removed there, and a Username entry is written into the player list shared with BetaUse. The
 * delayed kick and close checks in BetaUse test for that entry.
 */
package de.tellevik.commands;

import de.tellevik.listener.BetaUse;
import de.tellevik.main.Main;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class KickListenerCommand
  implements CommandExecutor
{
  /**
   * These take the same File and YamlConfiguration objects that BetaUse loaded. Entries set here
   * are therefore visible to BetaUse's checks without reloading.
   */
  File playerFile = BetaUse.playerFile;
  YamlConfiguration players = BetaUse.players;

  public boolean onCommand(CommandSender s, Command cmd, String label, String[] args)
  {
    Player p = (s instanceof Player) ? (Player)s : null;

    FileConfiguration cfg = Main.getPlugin().getConfig();
    if (s instanceof Player)
    {
      UUID uuid = p.getUniqueId();
      // A Username entry means the player has already redeemed a key, so they are turned away.
      if (!players.contains("Users." + uuid + ".Username"))
      {
        if (args.length == 2)
        {
          // args[0] is the key's config path, args[1] the key itself
          if (args[0].equals(args[1]) && args[1].equals(cfg.get(args[0])))
          {
            // Reached only when both arguments are equal and the config holds that same string
            // under that path. For example, /betakey Ab3dE9xQ Ab3dE9xQ succeeds only for the entry
            // Ab3dE9xQ: Ab3dE9xQ.
            p.sendMessage(Main.Prefix + "Du hast erfolgreich den Betakey genutzt");
            Main.sendTitle(p, "§7Du hast erfolgreich");
            Main.sendSubTitle(p, "den Betakey genutzt!");
            // Removing the path makes the key single-use, and saveConfig writes the removal to
            // disk.
            cfg.set(args[0], null);
            Main.getPlugin().saveConfig();

            try
            {
              System.out.println("Creating entry for " + p + " (" + uuid + ")");
              // Setting the entry in the shared in-memory list is what BetaUse's checks read.
              // Saving it keeps the registration across restarts.
              players.set("Users." + uuid + ".Username", p.getName());
              players.save(playerFile);
              System.out.println("Successfully created the entry for  (" + uuid + ")");
            }
            catch (IOException e1) {
              e1.printStackTrace();
            }
          }
          else
          {
            p.sendMessage(Main.Prefix + "Dieser BetaKey ist §cfalsch§7!");
          }
        }

        else
          p.sendMessage(Main.Prefix + "Du must /BetaKey <Nummer> <BetaKey> eingeben!");
      }
      else
        p.sendMessage(Main.Prefix + "Du bist bereits in der Beta Phase");
    }
    else {
      // Console and other non-player senders cannot redeem a key.
      s.sendMessage(Main.Prefix + "Bitte nutze diesen befhel nur INGM");
    }
    return false;
  }
}
