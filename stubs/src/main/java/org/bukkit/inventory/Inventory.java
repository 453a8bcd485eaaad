// 1.8.8 server stand-in.
package org.bukkit.inventory;

public class Inventory {
  /**
   * Always three slots, whatever the type.
   */
  private final ItemStack[] items = new ItemStack[3];

  public void setItem(int index, ItemStack item) { items[index] = item; }

  public ItemStack getItem(int index) { return items[index]; }
}
