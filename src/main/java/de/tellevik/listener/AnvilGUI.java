/*
 * Shows one player an anvil inventory whose slots the caller fills with setSlot, and reports
 * clicks in it to a callback. open registers the object as a listener before showing the
 * inventory, so clicks reach it only from then on. Each click in this exact inventory becomes an
 * AnvilClickEvent carrying the clicked slot and that item's display name. After the handler
 * returns, the event's two flags decide whether the inventory closes and whether the listener is
 * unregistered.
 */
package de.tellevik.listener;

import de.tellevik.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.inventory.*;
import org.bukkit.inventory.*;

public class AnvilGUI
  implements Listener
{
  private Player player;
  private AnvilClickEventHandler handler;
  /**
   * Created once per object. onClick matches events to it by reference, so clicks in any other
   * inventory are ignored, including those of other AnvilGUI objects.
   */
  private Inventory inv;

  public AnvilGUI(Player player, AnvilClickEventHandler handler)
  {
    this.player = player;
    this.handler = handler;
    inv = Bukkit.createInventory(player, InventoryType.ANVIL);
  }

  public void setSlot(AnvilSlot slot, ItemStack item)
  {
    // The enum's declaration order is the slot index: INPUT_LEFT is 0 and OUTPUT is 2, so
    // reordering the constants moves items.
    inv.setItem(slot.ordinal(), item);
  }

  public void open()
  {
    Bukkit.getPluginManager().registerEvents(this, Main.getPlugin());
    player.openInventory(inv);
  }

  @EventHandler
  public void onClick(InventoryClickEvent e)
  {
    // Every registered AnvilGUI receives every click event, and only the owner of this inventory
    // reacts.
    if (e.getInventory() == inv)
    {
      // The raw slot indexes AnvilSlot.values(), so it must be 0 to 2, and the clicked slot must
      // hold an item; a value outside that range or an empty slot throws here. For example, a
      // click on slot 2 holding a tag named k yields slot OUTPUT and name k.
      AnvilClickEvent event = new AnvilClickEvent(AnvilSlot.values()[e.getRawSlot()], inv.getItem(e.getRawSlot()).getItemMeta().getDisplayName());
      handler.onAnvilClick(event);
      // The flags are read directly, which Java allows for a nested class's private fields. Both
      // start false, so a handler that sets neither leaves the inventory open and the listener
      // registered.
      if (event.willClose)
        player.closeInventory();
      if (event.willDestroy)
        HandlerList.unregisterAll(this);
    }
  }

  // raw slots 0, 1, 2
  public enum AnvilSlot
  {
    INPUT_LEFT, INPUT_RIGHT, OUTPUT
  }

  public interface AnvilClickEventHandler
  {
    void onAnvilClick(AnvilClickEvent event);
  }

  /**
   * Passed to the handler, which can read the slot and name and set the two flags. Its constructor
   * is package-private, so code outside this package only receives these events.
   */
  public static class AnvilClickEvent
  {
    private AnvilSlot slot;
    private String name;
    private boolean willClose;
    private boolean willDestroy;

    AnvilClickEvent(AnvilSlot slot, String name)
    {
      this.slot = slot;
      this.name = name;
    }

    public AnvilSlot getSlot()
    {
      return slot;
    }

    public String getName()
    {
      return name;
    }

    public void setWillClose(boolean willClose)
    {
      this.willClose = willClose;
    }

    public void setWillDestroy(boolean willDestroy)
    {
      this.willDestroy = willDestroy;
    }
  }
}
