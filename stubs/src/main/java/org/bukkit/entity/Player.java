// Stand-in for a server's player.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
  private final String name;
  private final Location location;
  private boolean op;

  public Player(String name, Location location) {
    this.name = name;
    this.location = location;
  }

  public Location getLocation() {
    return location;
  }

  public void setOp(boolean op) {
    this.op = op;
  }

  public void sendMessage(String message) {
    System.out.println("[to " + name + "] " + message);
  }

  /**
   * Ignores the name and returns the op flag, unlike Bukkit, which also checks permission defaults
   * and attachments.
   */
  public boolean hasPermission(String name) {
    return op;
  }
}
