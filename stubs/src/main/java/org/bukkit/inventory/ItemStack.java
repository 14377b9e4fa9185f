// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;

public class ItemStack {
  private final Material type;
  private final int amount;
  private final short data;
  private final Map<Enchantment, Integer> enchantments = new EnumMap<>(Enchantment.class);

  public ItemStack(Material type, int amount) {
    this(type, amount, (short) 0);
  }

  public ItemStack(Material type, int amount, short data) {
    this.type = type;
    this.amount = amount;
    this.data = data;
  }

  public void addUnsafeEnchantment(Enchantment enchantment, int level) {
    enchantments.put(enchantment, level);
  }

  /**
   * Prints amount x type:data and then the enchantments, a format unlike Bukkit's own ItemStack
   * text.
   */
  public String toString() {
    return amount + " x " + type + ":" + data + " " + enchantments;
  }
}
