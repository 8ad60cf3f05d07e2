/*
 * Turns armor stands tagged "sp" into parkour start points. Each call scans every loaded world;
 * for each adventure-mode player near a tagged stand who has no entry in the shared hashMap map,
 * it swaps their inventory for a compass and a redstone item, stores the stand's location as both
 * their start point and checkpoint, starts a Timer and stores it, and marks them with 1. A cube
 * effect is then drawn around every tagged stand.
 */
package nortero.Entities;

import nortero.EzParkour;
import nortero.Languages.Lang;
import nortero.Listeners.onRightClickItem;
import nortero.hashMap;
import nortero.utils.Timer;
import nortero.utils.cubeEffect;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Start {
    public static void start() {
        for (World world : Bukkit.getWorlds()) {
            for (LivingEntity entity : world.getLivingEntities()) {
                // Only armor stands carrying the "sp" scoreboard tag count as start points;
                // everything else is skipped.
                if (!(entity instanceof ArmorStand) || !entity.getScoreboardTags().contains("sp"))
                    continue;
                Location point = entity.getLocation();
                // The radius is passed as the half-size on each axis, so the box is twice the
                // radius wide around the stand, and the filter keeps only players.
                for (Entity player : world.getNearbyEntities(point, EzParkour.getInstance().getOptionsConfig().getInt("Points.radius"), EzParkour.getInstance().getOptionsConfig().getInt("Points.radius"), EzParkour.getInstance().getOptionsConfig().getInt("Points.radius"), e -> e instanceof Player)) {
                    Player p = (Player) player;
                    UUID uuid = p.getUniqueId();
                    Timer timer = new Timer();

                    ItemStack TpItem = new ItemStack(Material.COMPASS);
                    ItemMeta itemMeta = TpItem.getItemMeta();
                    itemMeta.setDisplayName(ChatColor.GREEN + Lang.ITEM_CHECKPOINT);
                    TpItem.setItemMeta(itemMeta);

                    ItemStack RestartItem = new ItemStack(Material.REDSTONE);
                    ItemMeta RestartItemMeta = RestartItem.getItemMeta();
                    RestartItemMeta.setDisplayName(ChatColor.GREEN + Lang.ITEM_RESTART);
                    RestartItem.setItemMeta(RestartItemMeta);

                    if (p.getGameMode().equals(GameMode.ADVENTURE)) {
                        // A player already in the map is left untouched, so repeated scans do not
                        // reset a running attempt.
                        if (!hashMap.getMap().containsKey(uuid)) {
                            // The inventory is cleared first, so the compass ends up in slot 0 and
                            // the redstone in slot 8 with nothing else left.
                            p.getInventory().clear();
                            p.getInventory().setItem(0, TpItem);
                            p.getInventory().setItem(8, RestartItem);

                            // Both points are kept per player, so a start elsewhere leaves this
                            // player's points alone.
                            onRightClickItem.checkPoint.put(uuid, point);
                            onRightClickItem.startPoint.put(uuid, point);

                            timer.start(p);
                            hashMap.getTimers().put(player.getUniqueId(), timer);
                            hashMap.getMap().put(uuid, 1);
                        }

                    }
                }

                // Bukkit's getLocation returns a new Location, so shifting this corner does not
                // move the stand.
                Location cubePoint1 = entity.getLocation();
                // For a stand at (10, 64, 10) the corner is (8, 62, 8), and with a radius of 3
                // each cube size argument is 5.
                cubePoint1.setX(cubePoint1.getX() - 2);
                cubePoint1.setY(cubePoint1.getY() - 2);
                cubePoint1.setZ(cubePoint1.getZ() - 2);

                new cubeEffect(cubePoint1, EzParkour.getInstance().getOptionsConfig().getInt("Points.radius") + 2, EzParkour.getInstance().getOptionsConfig().getInt("Points.radius") + 2, EzParkour.getInstance().getOptionsConfig().getInt("Points.radius") + 2).drawStart();


            }
        }
    }
}
