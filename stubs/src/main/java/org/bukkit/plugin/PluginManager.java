// 1.8.8 server stand-in.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
  public void registerEvents(Listener listener, JavaPlugin plugin) { HandlerList.listeners.add(listener); }

  /**
   * Scans every listener's annotated methods per call, whereas Bukkit keeps sorted per-event
   * handlers.
   */
  public void callEvent(Object event) {
    for (Listener listener : new ArrayList<>(HandlerList.listeners))
      for (Method method : listener.getClass().getMethods())
        if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
          try { method.invoke(listener, event); } catch (ReflectiveOperationException e) { e.printStackTrace(); }
  }
}
