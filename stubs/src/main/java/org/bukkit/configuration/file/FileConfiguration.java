// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {
  private final Map<?, ?> values;

  public FileConfiguration(Map<?, ?> values) {
    this.values = values;
  }

  public int getInt(String path) {
    // Flat key lookup in this stub, unlike Bukkit, which reads dotted paths as nested sections.
    Object value = values == null ? null : values.get(path);
    return value instanceof Number ? ((Number) value).intValue() : 0;
  }
}
