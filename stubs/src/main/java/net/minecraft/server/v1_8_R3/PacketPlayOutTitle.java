// 1.8.8 server stand-in.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutTitle extends Packet {
  /**
   * Only two of the server's five title actions.
   */
  public enum EnumTitleAction { TITLE, SUBTITLE }

  public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent component) { text = action + " " + component.json; }
}
