// 1.8.8 server stand-in.
package net.minecraft.server.v1_8_R3;

public class PlayerConnection {
  /**
   * Prints the packet's text instead of sending it to the client as the server does.
   */
  public void sendPacket(Packet packet) { System.out.println(packet.text); }
}
