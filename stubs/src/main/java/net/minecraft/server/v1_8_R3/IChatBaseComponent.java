// 1.8.8 server stand-in.
package net.minecraft.server.v1_8_R3;

public class IChatBaseComponent {
  final String json;

  IChatBaseComponent(String json) { this.json = json; }

  public static class ChatSerializer {
    /**
     * Stores the JSON unparsed; the server's serializer parses it into a component.
     */
    public static IChatBaseComponent a(String json) { return new IChatBaseComponent(json); }
  }
}
