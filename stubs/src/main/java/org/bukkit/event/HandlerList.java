// 1.8.8 server stand-in.
package org.bukkit.event;

import java.util.*;

public class HandlerList {
  /**
   * One global list for all events, unlike Bukkit's per-event lists.
   */
  public static final List<Listener> listeners = new ArrayList<>();

  public static void unregisterAll(Listener listener) { listeners.remove(listener); }
}
