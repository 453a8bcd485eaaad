// 1.8.8 server stand-in.
package org.bukkit.event.inventory;

public enum InventoryType { ANVIL }
