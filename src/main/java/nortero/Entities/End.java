/*
 * Finishes parkour runs for every armor stand tagged "ep". Each player within Points.radius who
 * has an entry in hashMap's main map gets their time either stored as a new record or passed on
 * for comparison with their stored best. After that, the leaderboard helpers run, the player's
 * timer is stopped and their entry is removed. Records are kept in the main config under the
 * player's UUID and the stand's custom name, so the custom name identifies the course. A cube
 * effect is then drawn around the stand, sized the same way as for checkpoints.
 */
package nortero.Entities;

import nortero.EzParkour;
import nortero.Languages.Lang;
import nortero.hashMap;
import nortero.utils.Timer;
import nortero.utils.checkLower;
import nortero.utils.cubeEffect;
import nortero.utils.getTop;
import nortero.utils.updateTop;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public class End {
    public static void end(){
        for(World world : Bukkit.getWorlds()){
            for(LivingEntity entity : world.getLivingEntities()){
                if(entity instanceof ArmorStand) {
                    if (entity.getScoreboardTags().contains("ep")) {
                        Location point = entity.getLocation();
                        for (Entity player : world.getNearbyEntities(point,
                                EzParkour.getInstance().getOptionsConfig().getInt("Points.radius"),
                                EzParkour.getInstance().getOptionsConfig().getInt("Points.radius"),
                                EzParkour.getInstance().getOptionsConfig().getInt("Points.radius"),
                                e -> e instanceof Player)){
                            Player p = (Player) player;
                            UUID uuid = p.getUniqueId();
                            // The timer is looked up before the membership check, but it is used
                            // only inside the branch where the player is in getMap.
                            Timer timer = hashMap.getTimers().get(player.getUniqueId());
                            if(hashMap.getMap().containsKey(uuid)){
                                // On a first finish for this course, the raw Time and the display
                                // realTime are stored as the record and written to disk at once
                                // with saveConfig.
                                if(!EzParkour.getInstance().getConfig().contains("Players|" + uuid.toString() + "|" + entity.getCustomName())) {
                                    EzParkour.getInstance().getConfig().set("Players|" + uuid.toString() + "|" + entity.getCustomName() + "|time|intTime",
                                            timer.Time);
                                    EzParkour.getInstance().getConfig().set("Players|" + uuid.toString() + "|" + entity.getCustomName() + "|time|msgTime",
                                            timer.realTime);
                                    EzParkour.getInstance().saveConfig();
                                    player.sendMessage(Lang.NEW_RECORD + timer.realTime + Lang.on_map + entity.getCustomName());
                                } else {
                                    // Otherwise, the stored integer best time and the new Time are
                                    // handed to checkLower, together with the player, the display
                                    // time and the stand.
                                    int bestTime = EzParkour.getInstance().getConfig().getInt("Players|" + uuid.toString() + "|" + entity.getCustomName() + "|time|intTime");
                                    checkLower.checkLower(bestTime, timer.Time, p, uuid, timer.realTime, entity);
                                }
                                // The leaderboard helpers run after a first-finish record has been
                                // set, so they see that new time.
                                getTop.getTop(entity);
                                updateTop.updateTop(entity);
                                timer.stop(p);
                                // Removing the UUID is what stops a player who is still inside the
                                // radius from being finished again on the next call, because the
                                // branch requires the key.
                                hashMap.getMap().remove(uuid);
                            }
                        }
                        Location cubePoint1 = entity.getLocation();
                        cubePoint1.setX(cubePoint1.getX() - 2);
                        cubePoint1.setY(cubePoint1.getY() - 2);
                        cubePoint1.setZ(cubePoint1.getZ() - 2);
                        new cubeEffect(cubePoint1, EzParkour.getInstance().getOptionsConfig().getInt("Points.radius") + 2,
                                EzParkour.getInstance().getOptionsConfig().getInt("Points.radius") + 2,
                                EzParkour.getInstance().getOptionsConfig().getInt("Points.radius") + 2).drawEnd();
                    }
                }
            }
        }
    }
}
