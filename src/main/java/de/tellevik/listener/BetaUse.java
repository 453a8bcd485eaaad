/*
 * Gates joining players behind a key prompt. Ten ticks after joining, a player without a Username
 * entry in Playerlist.yml gets an anvil window for typing a key. They are also kicked 800 ticks
 * later (40 seconds at 20 ticks per second) if still unregistered. A key submitted from the output
 * slot is accepted when Beta-Key.yml maps the typed text to itself, or when it equals the value
 * stored under admin. Success writes the Username entry, which the delayed kick, the close handler
 * and KickListenerCommand all test. Closing any inventory while unregistered leads to a kick 20
 * ticks later.
 */
package de.tellevik.listener;

import de.tellevik.main.Main;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class BetaUse
  implements Listener
{
  /**
   * Loaded once when the class initialises. The anvil handler edits this in-memory copy and saves
   * it back to the same file.
   */
  public static File file = new File("plugins//BetaKey//Beta-Key.yml");
  public static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

  public static File playerFile = new File("plugins//BetaKey//Playerlist.yml");
  /**
   * Shared with KickListenerCommand. An entry at Users.<uuid>.Username marks a player who has
   * redeemed a key.
   */
  public static YamlConfiguration players = YamlConfiguration.loadConfiguration(playerFile);

  @EventHandler
  public void onJoin(final PlayerJoinEvent event)
  {
    Bukkit.getScheduler().runTaskLater(Main.getPlugin(), new Runnable()
    {
      public void run()
      {
        final Player p = event.getPlayer();
        final UUID uuid = p.getUniqueId();
        if (!BetaUse.players.contains("Users." + uuid + ".Username"))
        {
          // kick the player if no valid key was entered in time
          Bukkit.getScheduler().runTaskLater(Main.getPlugin(), new Runnable()
          {
            public void run()
            {
              // Rechecked when the timer fires, so a player who redeemed a key in the window or by
              // command meanwhile is not kicked.
              if (!BetaUse.players.contains("Users." + uuid + ".Username"))
                p.kickPlayer(Main.Prefix + "§7Du warst zu langsam :( \n Du hast keinen Beta-Key? Dann besorge die einen auf unserem Teamspeak³ Server \n IP: §b" + Main.getPlugin().getConfig().getString("Teamspeak3IP"));
            }
          }
          , 800L);
          String admin = "admin";
          AnvilGUI gui = new AnvilGUI(p, new AnvilGUI.AnvilClickEventHandler()
          {
            public void onAnvilClick(AnvilGUI.AnvilClickEvent event)
            {
              // Only a click on the output slot submits the typed name. Other clicks keep the
              // window open and not destroyed.
              if (event.getSlot() == AnvilGUI.AnvilSlot.OUTPUT)
              {
                event.setWillClose(true);
                event.setWillDestroy(true);

                // The text counts as a valid key when the file holds it as its own value, such as
                // Ab3dE9xQ: Ab3dE9xQ, or when it matches the current value under admin.
                if ((event.getName().equals(BetaUse.cfg.get(event.getName()))) || (event.getName().equals(BetaUse.cfg.get(admin))))
                {
                  Main.sendTitle(p, "§aDu hast erfolgreich");
                  Main.sendSubTitle(p,"Den BetaKey genutzt!");
                  // The admin value is replaced with a fresh 16-character random string, so each
                  // admin value works once. Ordinary keys are deleted from the file.
                  if (event.getName().equals(BetaUse.cfg.get(admin)))
                    BetaUse.cfg.set(admin, Main.randomString(16));
                  else {
                    BetaUse.cfg.set(event.getName(), null);
                  }
                  try
                  {
                    BetaUse.cfg.save(BetaUse.file);
                  }
                  catch (IOException e) {
                    e.printStackTrace();
                  }
                  try {
                    System.out.println("Creating entry for " + p + " (" + uuid + ")");
                    BetaUse.players.set("Users." + uuid + ".Username", p.getName());
                    BetaUse.players.save(BetaUse.playerFile);
                    System.out.println("Successfully created the entry for  (" + uuid + ")");
                  } catch (IOException e1) {
                    e1.printStackTrace();
                  }
                }
                else
                {
                  // players allowed to create keys may enter a number to generate that many keys
                  if (p.hasPermission("betakey.create"))
                    try {
                      // A number n generates n keys. Non-numeric text throws, the exception is
                      // swallowed, and the window closes with no key made and no kick.
                      int zahl = Integer.parseInt(event.getName());
                      for (int i = 0; i < zahl; i++)
                        Main.getPlugin().BetaKey();
                    }
                    catch (Exception e)
                    {
                    }
                  else {
                    // A player without betakey.create who enters a wrong key is kicked at once.
                    p.kickPlayer(Main.Prefix + "Betakey ist nicht richtig");
                  }
                }
              }
              else {
                event.setWillClose(false);
                event.setWillDestroy(false);
              }
            }
          });
          // The name tag in the left input slot is the item the player renames, and the handler
          // reads back the typed name.
          ItemStack i = new ItemStack(Material.NAME_TAG);
          ItemMeta im = i.getItemMeta();
          im.setDisplayName("Beta-Key");
          i.setItemMeta(im);
          gui.setSlot(AnvilGUI.AnvilSlot.INPUT_LEFT, i);

          gui.open();
        }
      }
    }
    , 10L);
  }

  @EventHandler
  public void Closeinv(final InventoryCloseEvent event) {
    // Runs for any inventory a player closes. After 20 ticks, a player still without a Username
    // entry is kicked.
    Bukkit.getScheduler().runTaskLater(Main.getPlugin(), new Runnable()
    {
      public void run()
      {
        Player p = (Player)event.getPlayer();
        UUID uuid = p.getUniqueId();
        if (!BetaUse.players.contains("Users." + uuid + ".Username"))
          p.kickPlayer(Main.Prefix + "§cFalche eingabe!");
      }
    }
    , 20L);
  }
}
