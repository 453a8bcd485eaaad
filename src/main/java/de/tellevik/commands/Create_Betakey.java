/*
 * Handles a command that generates a requested number of beta keys by calling the plugin's BetaKey
 * method once per key. Players need the betakey.create permission, while the console only needs
 * exactly one argument. Each generation that throws an IOException is printed, and the loop
 * carries on with the next key.
 */
package de.tellevik.commands;

import de.tellevik.main.Main;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Create_Betakey
  implements CommandExecutor
{
  public boolean onCommand(CommandSender s, Command cmd, String label, String[] args)
  {
    if (s instanceof Player)
    {
      Player p = (Player)s;
      if (p.hasPermission("betakey.create"))
      {
        if (args.length == 1)
        {
          // The single argument is the number of keys to create. A value of 0 or less skips
          // generation and sends no message.
          int zahl = Integer.parseInt(args[0]);
          if (0 < zahl)
          {
            for (int i = 0; i < zahl; i++) {
              // A failed generation is only printed, so the remaining iterations still run and the
              // confirmation message is still sent.
              try
              {
                Main.getPlugin().BetaKey();
              }
              catch (IOException e)
              {
                e.printStackTrace();
              }
            }
            p.sendMessage(Main.Prefix + "Der/Die Betakey/'s ist/sind in der Datei /plugins/BetaKey/Beta");
          }
        }
      }
      else {
        // Sent whenever the player lacks betakey.create, whatever arguments were given.
        p.sendMessage(Main.Prefix + "Bitte nutze /betakey <Zahl> um Betakey's zu erstellen!");
      }
    }
    else if (!(s instanceof Player) && 
      (args.length == 1))
    {
      // Console path: there is no permission check here, only the requirement of exactly one
      // argument.
      int zahl = Integer.parseInt(args[0]);
      if (0 < zahl)
      {
        for (int i = 0; i < zahl; i++) {
          try
          {
            Main.getPlugin().BetaKey();
          }
          catch (IOException e)
          {
            e.printStackTrace();
          }
        }
        Bukkit.getConsoleSender().sendMessage(Main.Prefix + "Der/Die Betakey/'s ist/sind in der Datei /plugins/BetaKey/Beta");
      }
    }
    return false;
  }
}
