// 1.8.8 server stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.Map;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.*;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
  public static final Map<String, Map<String, Object>> description = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
  private final File configFile = new File("plugins/" + description.get("name"), "config.yml");
  private FileConfiguration config;

  static {
    description.get("commands").replaceAll((name, value) -> new Command());
  }

  public abstract void onEnable();

  public Command getCommand(String name) {
    return (Command) description.get("commands").get(name);
  }

  public FileConfiguration getConfig() {
    // Loads only the file, without the jar's config.yml as defaults, which Bukkit adds.
    if (config == null) config = YamlConfiguration.loadConfiguration(configFile);
    return config;
  }

  public void saveConfig() {
    try { getConfig().save(configFile); } catch (IOException e) { e.printStackTrace(); }
  }

  public void saveDefaultConfig() {
    configFile.getParentFile().mkdirs();
    if (!configFile.exists())
      try { Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath()); } catch (IOException e) { e.printStackTrace(); }
  }
}
