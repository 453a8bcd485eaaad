// 1.8.8 server stand-in.
package org.bukkit;

public enum Material { NAME_TAG }
