// 1.8.8 server stand-in.
package net.minecraft.server.v1_8_R3;

/**
 * Abstract class with a text field here; the server's Packet is a generic interface.
 */
public abstract class Packet {
  String text;
}
