// 1.8.8 server stand-in.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import net.minecraft.server.v1_8_R3.EntityPlayer;

public class CraftPlayer extends org.bukkit.entity.Player {
  public CraftPlayer(String name) { super(name); }

  /**
   * Returns a new handle on each call; CraftBukkit returns the player's one entity.
   */
  public EntityPlayer getHandle() { return new EntityPlayer(); }
}
