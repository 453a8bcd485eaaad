// 1.8.8 server stand-in.
package net.minecraft.server.v1_8_R3;

public class EntityPlayer {
  /**
   * Final and set at construction here; the server's field is assignable.
   */
  public final PlayerConnection playerConnection = new PlayerConnection();
}
