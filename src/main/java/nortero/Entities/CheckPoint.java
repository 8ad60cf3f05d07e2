/*
 * Scans every loaded world for armor stands tagged "cp" and, for each one, records the position as
 * the checkpoint of nearby players, draws a cube effect around the stand, and applies potion
 * effects chosen by the stand's other scoreboard tags. The checkpoint reach comes from the options
 * config key "Points.radius", while effects reach only players inside a fixed 2-block box. Effect
 * durations and strengths are read per stand from the checkpoint config, keyed by the stand's
 * UUID. Nothing here schedules itself, so the caller decides how often the scan repeats.
 */
package nortero.Entities;

import nortero.EzParkour;
import nortero.Listeners.onRightClickItem;
import nortero.utils.cubeEffect;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class CheckPoint {
    /**
     * A static method that has the class's own name, so it is not a constructor: callers invoke
     * CheckPoint.CheckPoint() and get no instance. It reads config values on every call and caches
     * none of them here.
     */
    public static void CheckPoint() {
        for(World world : Bukkit.getWorlds()){
            for(LivingEntity entity : world.getLivingEntities()){
                // Only armor stands are considered, so other living entities that carry a "cp" tag
                // are ignored.
                if(entity instanceof ArmorStand) {
                    if (entity.getScoreboardTags().contains("cp")) {
                        Location point = entity.getLocation();
                        // getNearbyEntities takes half-extents, so a radius of 3 selects players
                        // inside a 6x6x6 box centred on the stand, not a sphere. The predicate
                        // keeps the result to players.
                        for (Entity player : world.getNearbyEntities(point,
                                EzParkour.getInstance().getOptionsConfig().getInt("Points.radius"),
                                EzParkour.getInstance().getOptionsConfig().getInt("Points.radius"),
                                EzParkour.getInstance().getOptionsConfig().getInt("Points.radius"), e -> e instanceof Player)) {
                            // put overwrites any earlier entry. A player near several checkpoint
                            // stands therefore ends up with whichever stand is visited last in the
                            // world's entity order.
                            onRightClickItem.checkPoint.put(player.getUniqueId(), point);
                        }

                        // The corner is shifted by -2 on each axis. With the stand at (10, 64,
                        // 10), the corner becomes (8, 62, 8).
                        Location cubePoint1 = entity.getLocation();
                        cubePoint1.setX(cubePoint1.getX() - 2);
                        cubePoint1.setY(cubePoint1.getY() - 2);
                        cubePoint1.setZ(cubePoint1.getZ() - 2);
                        // Each cube dimension is radius + 2. With Points.radius = 3, cubeEffect
                        // receives 5, 5, 5, starting from the shifted corner.
                        new cubeEffect(cubePoint1, EzParkour.getInstance().getOptionsConfig().getInt("Points.radius") + 2,
                                EzParkour.getInstance().getOptionsConfig().getInt("Points.radius") + 2,
                                EzParkour.getInstance().getOptionsConfig().getInt("Points.radius") + 2).drawCheckPoint();

                        // The effect tags are checked independently, not as else-if. A stand that
                        // carries several tags applies every matching effect, in the order written
                        // below.
                        if (entity.getScoreboardTags().contains("PP")) {
                            // Effects use a fixed half-extent of 2, a 4x4x4 box that does not
                            // depend on Points.radius. A player can therefore be given the
                            // checkpoint without being close enough to receive effects.
                            for (Entity player : world.getNearbyEntities(point, 2, 2, 2, e -> e instanceof Player)) {
                                Player p = (Player) player;
                                // PotionEffect takes the duration in ticks, then the amplifier.
                                // The config path is "checkPoint." + the stand's UUID + an effect
                                // section + a key, and getInt returns 0 when a key is absent,
                                // which gives a duration or amplifier of 0.
                                p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_FALLING,
                                        EzParkour.getInstance().getCheckPointConfig().getInt("checkPoint." + entity.getUniqueId() + ".Эффект плавного падения.Время эффекта"),
                                        EzParkour.getInstance().getCheckPointConfig().getInt("checkPoint." + entity.getUniqueId() + ".Эффект плавного падения.Сила эффекта")));
                            }
                        }
                        if (entity.getScoreboardTags().contains("PD")) {
                            for (Entity player : world.getNearbyEntities(point, 2, 2, 2, e -> e instanceof Player)) {
                                Player p = (Player) player;
                                p.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING,
                                        EzParkour.getInstance().getCheckPointConfig().getInt("checkPoint." + entity.getUniqueId() + ".Эффект подводного дыхания.Время эффекта"),
                                        EzParkour.getInstance().getCheckPointConfig().getInt("checkPoint." + entity.getUniqueId() + ".Эффект подводного дыхания.Сила эффекта")));
                            }
                        }
                        if (entity.getScoreboardTags().contains("S")) {
                            for (Entity player : world.getNearbyEntities(point, 2, 2, 2, e -> e instanceof Player)) {
                                Player p = (Player) player;
                                p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED,
                                        EzParkour.getInstance().getCheckPointConfig().getInt("checkPoint." + entity.getUniqueId() + ".Эффект скорости.Время эффекта"),
                                        EzParkour.getInstance().getCheckPointConfig().getInt("checkPoint." + entity.getUniqueId() + ".Эффект скорости.Сила эффекта")));
                            }
                        }
                        if (entity.getScoreboardTags().contains("M")) {
                            for (Entity player : world.getNearbyEntities(point, 2, 2, 2, e -> e instanceof Player)) {
                                Player p = (Player) player;
                                p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW,
                                        EzParkour.getInstance().getCheckPointConfig().getInt("checkPoint." + entity.getUniqueId() + ".Эффект медлительности.Время эффекта"),
                                        EzParkour.getInstance().getCheckPointConfig().getInt("checkPoint." + entity.getUniqueId() + ".Эффект медлительности.Сила эффекта")));
                            }
                        }
                        if (entity.getScoreboardTags().contains("L")) {
                            for (Entity player : world.getNearbyEntities(point, 2, 2, 2, e -> e instanceof Player)) {
                                Player p = (Player) player;
                                p.addPotionEffect(new PotionEffect(PotionEffectType.LEVITATION,
                                        EzParkour.getInstance().getCheckPointConfig().getInt("checkPoint." + entity.getUniqueId() + ".Эффект левитации.Время эффекта"),
                                        EzParkour.getInstance().getCheckPointConfig().getInt("checkPoint." + entity.getUniqueId() + ".Эффект левитации.Сила эффекта")));
                            }
                        }
                        if (entity.getScoreboardTags().contains("PR")) {
                            for (Entity player : world.getNearbyEntities(point, 2, 2, 2, e -> e instanceof Player)) {
                                Player p = (Player) player;
                                p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP,
                                        EzParkour.getInstance().getCheckPointConfig().getInt("checkPoint." + entity.getUniqueId() + ".Эффект прыгучести.Время эффекта"),
                                        EzParkour.getInstance().getCheckPointConfig().getInt("checkPoint." + entity.getUniqueId() + ".Эффект прыгучести.Сила эффекта")));
                            }
                        }
                        if (entity.getScoreboardTags().contains("T")) {
                            for (Entity player : world.getNearbyEntities(point, 2, 2, 2, e -> e instanceof Player)) {
                                Player p = (Player) player;
                                p.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION,
                                        EzParkour.getInstance().getCheckPointConfig().getInt("checkPoint." + entity.getUniqueId() + ".Эффект тошноты.Время эффекта"),
                                        EzParkour.getInstance().getCheckPointConfig().getInt("checkPoint." + entity.getUniqueId() + ".Эффект тошноты.Сила эффекта")));
                            }
                        }
                        // contains matches whole tags. A stand tagged "SL" therefore does not also
                        // trigger the "S" speed branch, and "PP" and "PR" stay distinct in the
                        // same way.
                        if (entity.getScoreboardTags().contains("SL")) {
                            for (Entity player : world.getNearbyEntities(point, 2, 2, 2, e -> e instanceof Player)) {
                                Player p = (Player) player;
                                p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS,
                                        EzParkour.getInstance().getCheckPointConfig().getInt("checkPoint." + entity.getUniqueId() + ".Эффект слепоты.Время эффекта"),
                                        EzParkour.getInstance().getCheckPointConfig().getInt("checkPoint." + entity.getUniqueId() + ".Эффект слепоты.Сила эффекта")));
                            }
                        }

                    }
                }
            }
        }
    }
}
