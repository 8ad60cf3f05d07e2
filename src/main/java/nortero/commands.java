/*
 * Handles the plugin's command for players only. "info" sends a blank line, "get" gives the three
 * editor items, and "reload" reloads the YAML files through EzParkour.updateYML.
 */
package nortero;

import nortero.Languages.Lang;

import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class commands implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // The console and other non-player senders get false, which makes Bukkit print the
        // command's usage message.
        if(!(sender instanceof Player)){
            return false;
        }
        Player player = (Player) sender;
        if (args.length == 1 && args[0].equalsIgnoreCase("info")) {
            player.sendMessage("");
            return true;
        }
        if (args.length == 1 && args[0].equalsIgnoreCase("get")) {
            // The three items are added in order. If the inventory is full, addItem leaves out
            // whatever does not fit, and no error is raised here.
            ItemStack legotool = new ItemStack(Material.NETHER_STAR);
            ItemMeta im = legotool.getItemMeta();
            im.setDisplayName(ChatColor.GREEN + Lang.ITEM_INSTRUMENT);
            legotool.setItemMeta(im);
            ItemStack killTool = new ItemStack(Material.BARRIER);
            ItemMeta im2 = killTool.getItemMeta();
            im2.setDisplayName(ChatColor.RED + Lang.ITEM_DELETE_POINTS);
            killTool.setItemMeta(im2);
            ItemStack setLD = new ItemStack(Material.FLOWER_BANNER_PATTERN);
            ItemMeta im3 = setLD.getItemMeta();
            im3.setDisplayName(ChatColor.GOLD + Lang.ITEM_TABLE_RECORDS);
            setLD.setItemMeta(im3);
            player.getInventory().addItem(legotool);
            player.getInventory().addItem(killTool);
            player.getInventory().addItem(setLD);
            return true;
        }
        if(args.length == 1 && args[0].equalsIgnoreCase("reload")){
            // The confirmation is sent only when updateYML returns normally. On an IO or parse
            // failure, the stack trace goes to the console, the player gets no message and the
            // command still returns true.
            try {
                EzParkour.updateYML();
                player.sendMessage(ChatColor.GREEN + "Перезапуск конфигов..");
            } catch (IOException | InvalidConfigurationException e) {
                e.printStackTrace();
            }
            return true;
        }
        // Any other argument count or word returns false, so Bukkit shows the usage message.
        return false;
    }
}
