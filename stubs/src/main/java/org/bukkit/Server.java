// Stand-in for a Minecraft server.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server implements CommandSender {
  private final Map<String, Player> players = new LinkedHashMap<>();
  private final World world = new World();
  private final BukkitScheduler scheduler = new BukkitScheduler();
  private final Map<String, Object> description;
  private final JavaPlugin plugin;

  public Server() throws Exception {
    Bukkit.setServer(this);
    description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
    plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
    plugin.dataFolder = new File("plugins", (String) description.get("name"));
    plugin.onEnable();
  }

  public static void main(String[] args) throws Exception {
    Server server = new Server();
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    for (;;) {
      while (in.ready()) {
        if (!server.console(in.readLine())) {
          return;
        }
      }
      server.scheduler.tick();
      Thread.sleep(50);
    }
  }

  @SuppressWarnings("unchecked")
  public boolean console(String line) {
    String[] words = line.trim().split(" +");
    CommandSender sender = words[0].equals("console") ? this : players.get(words[0]);
    Map<String, Map<String, String>> commands = (Map<String, Map<String, String>>) description.get("commands");
    if (line.equals("stop")) {
      plugin.onDisable();
      return false;
    } else if (words[0].equals("join") && words.length == 5) {
      players.put(words[1], new Player(words[1], new Location(world, Double.parseDouble(words[2]),
          Double.parseDouble(words[3]), Double.parseDouble(words[4]))));
    } else if (words[0].equals("op") && words.length == 2 && players.containsKey(words[1])) {
      players.get(words[1]).setOp(true);
    } else if (sender != null && words.length > 1 && words[1].startsWith("/")) {
      String label = words[1].substring(1);
      if (!commands.containsKey(label)) {
        sender.sendMessage("Unknown command.");
      } else if (!plugin.onCommand(sender, new Command(), label, Arrays.copyOfRange(words, 2, words.length))) {
        sender.sendMessage(commands.get(label).get("usage").replace("<command>", label));
      }
    } else {
      System.out.println("Unknown console line: " + line);
    }
    return true;
  }

  /**
   * Prints once to standard output and returns nothing, while Bukkit's broadcastMessage returns an
   * int and also sends the text to each online player.
   */
  public void broadcastMessage(String message) {
    System.out.println(message);
  }

  public void sendMessage(String message) {
    System.out.println(message);
  }

  public boolean hasPermission(String name) {
    return true;
  }

  public Player[] getOnlinePlayers() {
    return players.values().toArray(new Player[0]);
  }

  public BukkitScheduler getScheduler() {
    return scheduler;
  }
}
