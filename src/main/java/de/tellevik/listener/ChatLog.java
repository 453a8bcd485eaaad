/*
 * Records each chat message in ChatLog.yml under a key made of a millisecond timestamp and the
 * sender's name, and saves the file after every message. The handler is synchronized because the
 * chat event can fire off the main thread while this one YamlConfiguration is modified and saved.
 */
package de.tellevik.listener;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatLog implements Listener
{
    private File file = new File("plugins//BetaKey//ChatLog.yml");
    private YamlConfiguration cfg = YamlConfiguration.loadConfiguration(this.file);

    @EventHandler
    public synchronized void onChatLog(AsyncPlayerChatEvent e)
    {
        Player p = e.getPlayer();
        String msg = e.getMessage();
        Date today = Calendar.getInstance().getTime();
        DateFormat tm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss,SSS");
        String chatlogtime = tm.format(today);
        try
        {
            // Two messages from the same player within one millisecond share a key, so the later
            // one overwrites the earlier. Save failures are silently ignored.
            this.cfg.set("[" + chatlogtime + " " + p.getName() + "] ", msg);
            this.cfg.save(this.file);
        } catch (Exception e1)
        {
        }
    }
}
