// Stand-in for the Bukkit API.
package org.bukkit.enchantments;

public enum Enchantment {
  PROTECTION_ENVIRONMENTAL, DAMAGE_ALL, FIRE_ASPECT, KNOCKBACK, DIG_SPEED, DURABILITY, SILK_TOUCH
}
