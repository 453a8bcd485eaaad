// 1.8.8 server stand-in.
package org.bukkit.inventory;

import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
  private ItemMeta meta = new ItemMeta();

  public ItemStack(org.bukkit.Material type) {}

  /**
   * Returns the stored meta, not a copy as Bukkit does, so edits apply without setItemMeta.
   */
  public ItemMeta getItemMeta() { return meta; }

  public void setItemMeta(ItemMeta meta) { this.meta = meta; }
}
