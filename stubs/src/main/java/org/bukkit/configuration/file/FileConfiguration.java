// 1.8.8 server stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public abstract class FileConfiguration {
  Map<String, Object> root = new LinkedHashMap<>();

  public Object get(String path) {
    Object section = root;
    for (String key : path.split("\\.")) section = section instanceof Map ? ((Map<?, ?>) section).get(key) : null;
    return section;
  }

  public void set(String path, Object value) {
    String[] keys = path.split("\\.");
    Map<String, Object> section = root;
    for (int i = 0; i < keys.length - 1; i++)
      section = (Map<String, Object>) section.computeIfAbsent(keys[i], k -> new LinkedHashMap<>());
    if (value == null) section.remove(keys[keys.length - 1]);
    else section.put(keys[keys.length - 1], value);
  }

  public boolean contains(String path) { return get(path) != null; }

  public int getInt(String path) { return get(path) instanceof Number ? ((Number) get(path)).intValue() : 0; }

  public String getString(String path) { return Objects.toString(get(path), null); }

  // a missing file gives an empty configuration
  public static YamlConfiguration loadConfiguration(File file) {
    YamlConfiguration config = new YamlConfiguration();
    try (Reader in = Files.newBufferedReader(file.toPath())) {
      // An empty file loads as null here; Bukkit gives an empty configuration.
      config.root = new Yaml().load(in);
    } catch (Exception e) {}
    return config;
  }

  public void save(File file) throws IOException {
    file.getParentFile().mkdirs();
    try (Writer out = Files.newBufferedWriter(file.toPath())) { new Yaml().dump(root, out); }
  }
}
