/*
 * Tests the plugin end to end: run starts a fresh JVM with the console main class and the test
 * classpath inside a temporary folder, writes a script of console lines to its stdin and returns
 * its whole stdout. yml reads the files the plugin left under plugins/BetaKey. These files persist
 * between run calls within one test, so a later process sees an earlier one's keys. Script lines
 * are join, op, wait with a tick count, rename with a player and name, close, "player: text" for
 * chat or slash commands, and bare console commands.
 */
package de.tellevik;

import static org.junit.Assert.*;

import java.io.*;
import java.util.Map;
import java.util.stream.Collectors;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

// Runs the stand-in server's console, a fresh process each run.
public class BetaKeyTest
{
  static final String PREFIX = "§8[§6BetaKey§8] §7";
  @Rule
  public TemporaryFolder dir = new TemporaryFolder();

  /**
   * Closing stdin gives the process end of input, so its read loop ends and it exits. lines() then
   * reads until stdout closes, so run returns only after the process has finished.
   */
  String run(String lines) throws IOException
  {
    Process server = new ProcessBuilder("java", "-Dfile.encoding=UTF-8", "-cp", System.getProperty("java.class.path"), "org.bukkit.craftbukkit.Main")
      .directory(dir.getRoot()).start();
    server.getOutputStream().write(lines.getBytes("UTF-8"));
    server.getOutputStream().close();
    return new BufferedReader(new InputStreamReader(server.getInputStream(), "UTF-8")).lines().collect(Collectors.joining("\n"));
  }

  Map<String, Object> yml(String name) throws IOException
  {
    // Loading a file the plugin never wrote throws FileNotFoundException.
    return new Yaml().load(new FileReader(dir.getRoot() + "/plugins/BetaKey/" + name));
  }

  /**
   * Runs its own process to create one key and returns the first entry's name, which is that key
   * only when Beta-Key.yml held nothing before.
   */
  String key() throws IOException
  {
    run("createbetakey 1");
    return yml("Beta-Key.yml").keySet().iterator().next();
  }

  static void assertHas(String out, String... parts)
  {
    for (String part : parts)
      assertTrue(out, out.contains(part));
  }

  @Test
  public void startAndCreateKeys() throws IOException
  {
    // The whole output must be exactly one prefixed line, and the two commands together leave two
    // entries in Beta-Key.yml. config.yml comes from the default copy saved at enable.
    assertEquals(PREFIX + "Der/Die Betakey/'s ist/sind in der Datei /plugins/BetaKey/Beta", run("createbetakey 2\ncreatebetakey 0"));
    assertEquals("ts.example.org", yml("config.yml").get("Teamspeak3IP"));
    assertEquals(2, yml("Beta-Key.yml").size());
  }

  @Test
  public void anvilKeyAdmits() throws IOException
  {
    // Seeds the key file with entries k and admin before any process starts; newFolder creates
    // plugins/BetaKey.
    new FileWriter(dir.newFolder("plugins", "BetaKey") + "/Beta-Key.yml").append("k: k\nadmin: s").close();
    // In the first process, p and q join, 10 ticks pass, p renames with k and q with s, then 800
    // ticks let scheduled tasks run. A second process has p join again and rename with x. Both
    // outputs are joined before the checks.
    String out = run("join p\njoin q\nwait 10\nrename p k\nrename q s\nwait 800") + run("join p\nwait 10\nrename p x");
    assertHas(out, "SUBTITLE {\"text\":\"Den BetaKey genutzt!\"}");
    assertFalse(out.contains("kicked"));
    // Afterwards the file holds only the admin entry, whose value is now 16 word characters.
    assertTrue(yml("Beta-Key.yml").toString().matches("\\{admin=\\w{16}}"));
  }

  @Test
  public void anvilKicks() throws IOException
  {
    // a renames with a wrong name, b closes the anvil, c does nothing, and op, made an operator,
    // renames with 3. Each expected kick and the printed IP line are checked.
    assertHas(run("join a\njoin b\njoin c\njoin op\nop op\nwait 10\nrename a x\nrename op 3\nclose b\nwait 800"),
      "a kicked: " + PREFIX + "Betakey ist nicht", "b kicked: " + PREFIX + "§cFalche", "c kicked: " + PREFIX + "§7Du warst", "IP: §bts.example.org");
    assertEquals(3, yml("Beta-Key.yml").size());
  }

  @Test
  public void rndKeyRedeemed() throws IOException
  {
    // The (?s) flag lets .* span lines, so replaceAll reduces the whole output to the word
    // following the suggest_command value, which is the printed code.
    String out = run("join op\nop op\nop: /rnd"), key = out.replaceAll("(?s).*suggest_command\",value:\"(\\w+).*", "$1");
    assertHas(out, "TITLE {\"text\":\"Der Code ist: " + key);
    assertEquals(key, yml("config.yml").get(key));
    assertHas(run("join p\np: /betakey " + key + " " + key), "Du hast erfolgreich den Betakey genutzt");
    // Redeeming removes the key from config.yml and records p in Playerlist.yml.
    assertNull(yml("config.yml").get(key));
    assertHas(yml("Playerlist.yml").toString(), "Username=p");
  }

  @Test
  public void chatLogged() throws IOException
  {
    run("join p\np: Hallo");
    // Expects one entry: the player's name in brackets after a date and time, mapped to the
    // message.
    assertTrue(yml("ChatLog.yml").toString().matches("\\{\\[[-\\d]+ [\\d:,]+ p] =Hallo}"));
  }

  @Test
  public void refusals() throws IOException
  {
    // key() runs while the argument string is built, so its own process has created a key before
    // this run starts.
    String out = run("rnd\nbetakey a a\njoin p\np: /rnd\np: /createbetakey 1\np: /betakey Teamspeak3IP ts.example.org\np: /betakey a\nwait 10\nrename p " + key() + "\np: /betakey a a");
    // The two console commands print first, each refused.
    assertTrue(out, out.startsWith(PREFIX + "Bitte nutze diesen befhel nur INGM\n" + PREFIX + "Bitte"));
    assertHas(out, "keine Berechtigung", "Bitte nutze /betakey <Zahl>", "BetaKey ist §cfalsch", "Du must /BetaKey", "bereits in der Beta");
  }
}
