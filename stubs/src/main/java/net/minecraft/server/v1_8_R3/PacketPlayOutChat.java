// 1.8.8 server stand-in.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutChat extends Packet {
  /**
   * Keeps only the component's json string, not the component itself.
   */
  public PacketPlayOutChat(IChatBaseComponent component) { text = component.json; }
}
