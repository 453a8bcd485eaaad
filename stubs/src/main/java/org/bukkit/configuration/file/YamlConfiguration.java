// 1.8.8 server stand-in.
package org.bukkit.configuration.file;

/**
 * Empty here; Bukkit's class parses and writes YAML text.
 */
public class YamlConfiguration extends FileConfiguration {}
