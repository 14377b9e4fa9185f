// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
  public File dataFolder;

  public void onEnable() {
  }

  public void onDisable() {
  }

  public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
    return false;
  }

  public Server getServer() {
    return Bukkit.getServer();
  }

  public void saveDefaultConfig() {
    File file = new File(dataFolder, "config.yml");
    try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
      if (!file.exists()) {
        dataFolder.mkdirs();
        Files.copy(in, file.toPath());
      }
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /**
   * Rereads the file on every call, with no cache and no bundled defaults, unlike Bukkit, which
   * keeps one loaded config and falls back to the jar's defaults.
   */
  public FileConfiguration getConfig() {
    try (InputStream in = new FileInputStream(new File(dataFolder, "config.yml"))) {
      return new FileConfiguration(new Yaml().load(in));
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
