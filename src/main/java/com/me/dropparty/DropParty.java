/*
 * A Bukkit plugin command, /dropparty, that runs drop parties. With "new", it announces a start
 * time and schedules a task that scatters enchanted diamond armour and tools, golden apples and
 * spawn eggs around every online player, then broadcasts that the party has started. With
 * "broadcast", it sends a heads-up message. Each subcommand has its own permission, and the delay
 * comes from the config value "delay" each time the command runs.
 */
package com.me.dropparty;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class DropParty extends JavaPlugin implements Listener {
  
  public void onEnable() {
    System.out.println("Enabled");
    // Writes the bundled config.yml to the data folder when none exists yet, so the later
    // getInt("delay") reads the configured value.
    saveDefaultConfig();
  }
  public void onDisable() {
    System.out.println("Disabled");
  }
  
  @SuppressWarnings("deprecation")
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    // The label is the alias the player typed, so only "dropparty" is handled; any other label
    // skips to return true.
    if (label.equalsIgnoreCase("dropparty")) {
       int starttime = this.getConfig().getInt("delay");
       if(args.length == 1){
         if(args[0].equalsIgnoreCase("new")){
           if(sender.hasPermission("advanceddropparties.new")){
           Bukkit.getServer().broadcastMessage(ChatColor.DARK_GREEN + "A new dropparty is starting in " + ChatColor.YELLOW + starttime + ChatColor.DARK_GREEN + " seconds!");
  // The task runs later on the main server thread, so the world calls inside it happen there; a
  // delay of 10 becomes 200 ticks.
  getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
    public void run() {
      ItemStack chestplate = new ItemStack(Material.DIAMOND_CHESTPLATE, 1);
      ItemStack helmet = new ItemStack(Material.DIAMOND_HELMET, 1);
      ItemStack leggings = new ItemStack(Material.DIAMOND_LEGGINGS, 1);
      ItemStack boots = new ItemStack(Material.DIAMOND_BOOTS, 1);
      ItemStack sword = new ItemStack(Material.DIAMOND_SWORD, 1);
      ItemStack axe = new ItemStack(Material.DIAMOND_AXE, 1);
      ItemStack pickaxe = new ItemStack(Material.DIAMOND_PICKAXE, 1);
      ItemStack shovel = new ItemStack(Material.DIAMOND_SPADE, 1);
      Random random = new Random();
      // nextInt(4) + 1 gives 1 to 4, rolled once per party, so every player gets the same apple
      // and egg stack sizes.
      int gappleint = random.nextInt(4) + 1;
      int creepsint = random.nextInt(4) + 1;
      ItemStack gapples = new ItemStack(Material.GOLDEN_APPLE, gappleint, (short)1);
      ItemStack creeps = new ItemStack(Material.MONSTER_EGG, creepsint, (short)50);
      List<ItemStack> items = new ArrayList<>();
      items.add(chestplate);
      items.add(helmet);
      items.add(boots);
      items.add(leggings);
      items.add(sword);
      items.add(shovel);
      items.add(axe);
      items.add(pickaxe);
      Player[] playerlist = Bukkit.getServer().getOnlinePlayers();
      // With nobody online the loop does nothing, but both start messages still go out.
      for (Player player : playerlist) {
     
      // Levels are rolled again for each player and set on the same stack objects before that
      // player's items drop. nextInt(4) gives 0 to 3, nextInt(5) gives 0 to 4, nextInt(3) gives 0
      // to 2 and nextInt(2) gives 0 or 1.
      int enchant1 = random.nextInt(4) - 0;
      int enchant2 = random.nextInt(4) - 0;
      int enchant3 = random.nextInt(4) - 0;
      int enchant4 = random.nextInt(4) - 0;
      int sword1 = random.nextInt(5) - 0;
      int sword2 = random.nextInt(2) - 0;
      int sword3 = random.nextInt(3) - 0;
      int sword4 = random.nextInt(2) - 0;
      int axe1 = random.nextInt(5) - 0;
      int axe2 = random.nextInt(3) - 0;
      int axe3 = random.nextInt(3) - 0;
      int effshov = random.nextInt(5) - 0;
      int unbshov = random.nextInt(3) - 0;
      int silkshov = random.nextInt(2) - 0;
      int effpick = random.nextInt(5) - 0;
      int unbpick = random.nextInt(3) - 0;
      int silkpick = random.nextInt(2) - 0;
      int axe4 = random.nextInt(2) - 0;
      helmet.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, enchant1);
      chestplate.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, enchant2);
      leggings.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, enchant3);
      boots.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, enchant4);
      sword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, sword1);
      sword.addUnsafeEnchantment(Enchantment.FIRE_ASPECT, sword2);
      sword.addUnsafeEnchantment(Enchantment.DURABILITY, sword3);
      sword.addUnsafeEnchantment(Enchantment.KNOCKBACK, sword4);
      axe.addUnsafeEnchantment(Enchantment.DIG_SPEED, axe1);
      axe.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, axe2);
      axe.addUnsafeEnchantment(Enchantment.DURABILITY, axe3);
      axe.addUnsafeEnchantment(Enchantment.SILK_TOUCH, axe4);
      shovel.addUnsafeEnchantment(Enchantment.DIG_SPEED, effshov);
      shovel.addUnsafeEnchantment(Enchantment.DURABILITY, unbshov);
      shovel.addUnsafeEnchantment(Enchantment.SILK_TOUCH, silkshov);
      pickaxe.addUnsafeEnchantment(Enchantment.DIG_SPEED, effpick);
      pickaxe.addUnsafeEnchantment(Enchantment.DURABILITY, unbpick);
      pickaxe.addUnsafeEnchantment(Enchantment.SILK_TOUCH, silkpick);
      
      
      // Offsets are never negative, so the drop point is at or above the player and toward +x and
      // +z. For example, x=2, y=7, z=0 drops seven blocks up and two along x.
      int x = random.nextInt(5) - 0;
      int y = random.nextInt(10) - 0;
      int z = random.nextInt(5) - 0;
      Location loc = player.getLocation().add(x, y, z);
      
      // All ten stacks for one player drop from the single location computed above.
      loc.getWorld().dropItemNaturally(loc, helmet);
      loc.getWorld().dropItemNaturally(loc, chestplate);
      loc.getWorld().dropItemNaturally(loc, leggings);
      loc.getWorld().dropItemNaturally(loc, boots);
      loc.getWorld().dropItemNaturally(loc, sword);
      loc.getWorld().dropItemNaturally(loc, axe);
      loc.getWorld().dropItemNaturally(loc, pickaxe);
      loc.getWorld().dropItemNaturally(loc, shovel);
      loc.getWorld().dropItemNaturally(loc, creeps);
      loc.getWorld().dropItemNaturally(loc, gapples);
      }
      // These run once, after every player's items have dropped.
      Bukkit.getServer().broadcastMessage(ChatColor.DARK_GREEN + "Drop party has started!");
  
      Bukkit.getServer().broadcastMessage(ChatColor.YELLOW + "Pick up the nearby items!");
    }
    // the configured delay is in seconds, the scheduler counts ticks
  }, starttime * 20);
           }else{
             sender.sendMessage("This argument requires the permission 'advanceddropparties.new'");
           }
       }
       // Checked separately from "new", but both tests compare the same single argument, so at
       // most one branch runs.
       if(args[0].equalsIgnoreCase("broadcast")){
         if(sender.hasPermission("advanceddropparties.broadcast")){
         Bukkit.getServer().broadcastMessage(ChatColor.DARK_GREEN + "Drop party will be starting soon!");
       }else{
         sender.sendMessage("This argument requires the permission 'advanceddropparties.broadcast'");
       }
       }
      }else{
        // Any argument count other than exactly one, including none, gets this usage line.
        sender.sendMessage("Use /dropparty <new/broadcast>");
      }
    }
    
    // Returning true on every path, including permission refusals, keeps Bukkit from also printing
    // the command's usage text.
    return true;
  }
}
