/*
 * Uses an anvil text prompt to get a map name, then spawns an armor stand at
 * onRightClickItem.aboveClickedBlock, the spot above the player's last right-clicked block.
 * openSetName leads to an end-point marker tagged "ep" and named after the map. getLDName leads to
 * a leaderboard hologram tagged "LD" plus the map name, which updateTop looks for.
 */
package nortero.utils;

import nortero.EzParkour;
import nortero.Languages.Lang;
import nortero.Listeners.onRightClickItem;

import net.wesjd.anvilgui.AnvilGUI;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class namesGUI {
    /**
     * Both names are static, so they hold the last answer from any player until the next prompt
     * completes.
     */
    static String name;
    static String ldName;

    public static void openSetName(Player player) {
        new AnvilGUI.Builder()
            .title("Input map name")
            .text("<name>")
            .item(new ItemStack(Material.NAME_TAG))
            .onComplete((p, s) -> {
              name = s;
              setName(p);
              return AnvilGUI.Response.close();
            })
            .plugin(EzParkour.getInstance())
            .open(player);
    }

    public static void getLDName(Player player) {
        new AnvilGUI.Builder()
            .title("Input map name")
            .text("<name>")
            .item(new ItemStack(Material.NAME_TAG))
            .onComplete((p, s) -> {
                ldName = s;
                setLD(p);
                return AnvilGUI.Response.close();
            })
            .plugin(EzParkour.getInstance())
            .open(player);
    }

    public static void setLD(Player player){
        // The stand is spawned before the check and removed again when the leaderboard config has
        // no "Map." entry for that name.
        ArmorStand hologram = (ArmorStand) player.getWorld().spawnEntity(onRightClickItem.aboveClickedBlock.get(player.getUniqueId()), EntityType.ARMOR_STAND);
        hologram.setVisible(false);
        hologram.setCustomNameVisible(true);
        hologram.setGravity(false);
        hologram.addScoreboardTag("LD");
        hologram.addScoreboardTag(ldName);
        if(EzParkour.getInstance().getLeaderboardConfig().contains("Map." + ldName)){
            hologram.setCustomName(ChatColor.AQUA + Lang.LEADERBOARD_ON_MAP + ChatColor.GREEN + ldName);
        } else {
            player.sendMessage(Lang.MAP_NAME_NOT_EXIST);
            hologram.remove();
        }
    }

    public static void setName(Player player){
        ArmorStand endArea = (ArmorStand) player.getWorld().spawnEntity(onRightClickItem.aboveClickedBlock.get(player.getUniqueId()), EntityType.ARMOR_STAND);
        endArea.setVisible(false);
        endArea.setInvulnerable(true);
        endArea.setSmall(true);
        endArea.setGravity(false);
        endArea.setCollidable(false);
        endArea.addScoreboardTag("ep");
        // Refused when the leaderboard already holds that map name; the marker's name is not made
        // visible.
        if(!EzParkour.getInstance().getLeaderboardConfig().contains("Map." + name)){
            endArea.setCustomName(name);
        } else {
            player.sendMessage(Lang.MAP_NAME_EXIST);
            endArea.remove();
        }
    }

}
