// Stand-in for the Bukkit API.
package org.bukkit;

public class Location {
  private final World world;
  private final double x, y, z;

  public Location(World world, double x, double y, double z) {
    this.world = world;
    this.x = x;
    this.y = y;
    this.z = z;
  }

  public World getWorld() {
    return world;
  }

  /**
   * Returns a new Location, unlike Bukkit, whose add changes this location and returns it.
   */
  public Location add(double x, double y, double z) {
    return new Location(world, this.x + x, this.y + y, this.z + z);
  }

  public String toString() {
    return x + " " + y + " " + z;
  }
}
