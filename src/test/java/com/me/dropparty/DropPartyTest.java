/*
 * Runs the drop party plugin against the stub server and checks what it prints. start writes an
 * optional config holding the given delay, sends standard output to a buffer, and builds a Server,
 * which loads and enables the plugin named in plugin.yml. It then feeds the console lines. tick
 * advances the shared scheduler one tick at a time, and count matches a regex against everything
 * captured so far.
 */
package com.me.dropparty;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Test;

public class DropPartyTest {
  /**
   * Catches all stub output. start fills it and count reads it, so each test sees only its own
   * server's lines.
   */
  private final ByteArrayOutputStream out = new ByteArrayOutputStream();
  private final File config = new File("plugins/DropParty/config.yml");

  private Server start(String delay, String... lines) throws Exception {
    // The config is deleted first so a file left by an earlier test cannot leak in; with a null
    // delay the plugin's bundled default gets written instead.
    config.delete();
    if (delay != null) {
      config.getParentFile().mkdirs();
      Files.write(config.toPath(), ("delay: " + delay).getBytes());
    }
    System.setOut(new PrintStream(out));
    Server server = new Server();
    for (String line : lines) {
      server.console(line);
    }
    return server;
  }

  private void tick(Server server, int ticks) {
    for (int tick = 0; tick < ticks; tick++) {
      server.getScheduler().tick();
    }
  }

  private int count(String regex) {
    // With a limit of -1, split keeps trailing empty pieces, so the piece count minus one is the
    // number of matches: "xAyA" split on "A" gives x, y and an empty piece, so the count is 2.
    return out.toString().split(regex, -1).length - 1;
  }

  @Test
  public void enableSavesConfigAndStopDisables() throws Exception {
    Server server = start(null);
    // No config was written, so enabling copied the bundled default, which holds delay 10.
    assertEquals("delay: 10\n", new String(Files.readAllBytes(config.toPath())));
    assertFalse(server.console("stop"));
    assertEquals("Enabled\nDisabled\n", out.toString());
  }

  @Test
  public void newDropsNearEveryPlayerAfterDelay() throws Exception {
    Server server = start("2", "join a 0 64 0", "join b 100 70 -50", "op a", "a /dropparty new");
    // The test expects a party with delay 2 to drop on tick 40, so after 39 ticks only the
    // announcement should be in the output.
    tick(server, 39);
    assertEquals(1, count(".2A new dropparty is starting in .e2.2 seconds!"));
    assertEquals(0, count("Dropped"));
    tick(server, 1);
    // Each regex bounds the drops to small offsets from one player's location, a at 0 64 0 and b
    // at 100 70 -50, so ten items must land near each of them.
    assertEquals(10, count("Dropped .* at [0-4].0 (6[4-9]|7[0-3]).0 [0-4].0\n"));
    assertEquals(10, count("Dropped .* at 10[0-4].0 7[0-9].0 -(50|4[6-9]).0\n"));
    assertEquals(4, count(" x (MONSTER_EGG:50|GOLDEN_APPLE:1) "));
    assertEquals(1, count("Drop party has started!\n.*Pick up the nearby items!\n"));
  }

  @Test
  public void consoleStartsPartyWithNobodyOnline() throws Exception {
    tick(start("0", "console /dropparty new"), 1);
    assertEquals(1, count("Drop party has started!"));
  }

  @Test
  public void operatorBroadcasts() throws Exception {
    start(null, "join a 0 64 0", "op a", "a /dropparty broadcast");
    assertEquals(1, count("\n.2Drop party will be starting soon!\n"));
  }

  @Test
  public void playerWithoutPermissionIsRefused() throws Exception {
    // A hundred ticks gives any scheduled drop time to print, so the zero count below shows that
    // nothing was scheduled.
    tick(start("1", "join b 0 64 0", "b /dropparty new", "b /dropparty broadcast"), 100);
    assertEquals(2, count("requires the permission 'advanceddropparties.(new|broadcast)'"));
    assertEquals(0, count("Drop|starting"));
  }

  @Test
  public void wrongArgumentCountGetsUsage() throws Exception {
    start(null, "join a 0 64 0", "op a", "a /dropparty", "a /dropparty new now");
    // Both calls must make onCommand return false, so the stub server prints the plugin.yml usage
    // with <command> replaced by the label.
    assertEquals(2, count("\\[to a\\] Use /dropparty <new/broadcast>"));
    assertEquals(0, count("starting"));
  }
}
