/*
 * Rebuilds the five rank lines under every leaderboard hologram for the map named by the given
 * end-point entity. It scans living entities in all worlds for armor stands tagged "LD" and with
 * the map name. For each one it removes untagged stands sharing its X and Z within 3 blocks, then
 * spawns five name-only stands half a block apart. Each line shows the player and stored time text
 * for that rank, or a no-result text when the rank is missing.
 */
package nortero.utils;

import nortero.EzParkour;
import nortero.Languages.Lang;

import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;

public class updateTop {

    /**
     * The entity's custom name is the map name, as set by namesGUI.setName for end-point markers.
     */
    public static void updateTop(Entity endPoint){
        String mapName = endPoint.getCustomName();
        // Armor stands count as living entities in Bukkit, so this loop reaches the holograms
        // placed by namesGUI.setLD.
        for (World world : Bukkit.getWorlds()) {
            for (LivingEntity entity : world.getLivingEntities()) {
                if((entity instanceof ArmorStand)){
                    // Both tags come from namesGUI.setLD: "LD" marks a hologram and the second tag
                    // is its map name, so holograms of other maps are skipped.
                    if((entity.getScoreboardTags().contains("LD"))&&entity.getScoreboardTags().contains(mapName)){
                        // Clears old rank lines within 3 blocks before respawning them: the untagged
                        // stands straight below the hologram. Other entities nearby stay.
                        List<Entity> nearby = entity.getNearbyEntities(3, 3, 3);
                        for (Entity near : nearby) {
                            // The hologram itself carries tags, so it is never matched; a stand
                            // must also share its exact X and Z to count as a rank line.
                            if (near instanceof ArmorStand && near.getScoreboardTags().isEmpty()
                                    && near.getLocation().getX() == entity.getLocation().getX() && near.getLocation().getZ() == entity.getLocation().getZ()) {
                                near.remove();
                            }
                        }

                        // Lines go at 0.5, 1, 1.5, 2 and 2.5 blocks below the hologram; the lowest
                        // is still inside the 3-block box above, so the next update finds and
                        // clears all five.
                        ArmorStand Top1 = (ArmorStand) entity.getWorld().spawnEntity(entity.getLocation().add(0, -0.5, 0), EntityType.ARMOR_STAND);
                        // Invisible, without gravity and showing only its name, the stand reads as
                        // a floating line of text.
                        Top1.setVisible(false);
                        Top1.setCustomNameVisible(true);
                        Top1.setGravity(false);
                        // Placeholder kept when rank 1 has no entry in the leaderboard file.
                        Top1.setCustomName(ChatColor.GRAY + Lang.NO_RESULT);
                        // getTop writes each rank as Map.<map>.<rank>.<player UUID> = time, so the
                        // rank section holds the UUID as its key.
                        if(EzParkour.getInstance().getLeaderboardConfig().contains("Map." + mapName + "." + 1 + ".")) {
                            ConfigurationSection cs = EzParkour.getInstance().getLeaderboardConfig().getConfigurationSection("Map." + mapName + "." + 1 + ".");
                            String[] subKeys = cs.getKeys(false).toArray(new String[0]);
                            // Only the first key of the rank section is used; getTop clears the
                            // map's section before writing, so each rank holds one player.
                            UUID t1 = UUID.fromString(subKeys[0]);
                            // The shown time comes from the main plugin config, the text saved by
                            // checkLower, not the number in the leaderboard file.
                            String msgTime = (String)EzParkour.getInstance().getConfig().get("Players|"+t1.toString()+"|"+mapName+"|time|msgTime");
                            // Looked up as an offline player, so the holder need not be online.
                            String player = Bukkit.getOfflinePlayer(t1).getName();
                            // Rank 1 gets no colour prefix here, while ranks 2 to 5 are gold.
                            Top1.setCustomName(player + " - " +msgTime);
                        }

                        // Rank 2, one block below, follows the same steps as rank 1.
                        ArmorStand Top2 = (ArmorStand) entity.getWorld().spawnEntity(entity.getLocation().add(0, -1, 0), EntityType.ARMOR_STAND);
                        Top2.setVisible(false);
                        Top2.setCustomNameVisible(true);
                        Top2.setGravity(false);
                        Top2.setCustomName(ChatColor.GRAY + Lang.NO_RESULT);
                        if(EzParkour.getInstance().getLeaderboardConfig().contains("Map." + mapName + "." + 2 + ".")) {
                            ConfigurationSection cs = EzParkour.getInstance().getLeaderboardConfig().getConfigurationSection("Map." + mapName + "." + 2  + ".");
                            String[] subKeys = cs.getKeys(false).toArray(new String[0]);
                            UUID t2 = UUID.fromString(subKeys[0]);
                            String msgTime = (String)EzParkour.getInstance().getConfig().get("Players|"+t2.toString()+"|"+mapName+"|time|msgTime");
                            String player = Bukkit.getOfflinePlayer(t2).getName();
                            Top2.setCustomName(ChatColor.GOLD + player + " - " +msgTime);
                        }

                        // Rank 3 sits 1.5 blocks below.
                        ArmorStand Top3 = (ArmorStand) entity.getWorld().spawnEntity(entity.getLocation().add(0, -1.5, 0), EntityType.ARMOR_STAND);
                        Top3.setVisible(false);
                        Top3.setCustomNameVisible(true);
                        Top3.setGravity(false);
                        Top3.setCustomName(ChatColor.GRAY + Lang.NO_RESULT);
                        if(EzParkour.getInstance().getLeaderboardConfig().contains("Map." + mapName + "." + 3 + ".")) {
                            ConfigurationSection cs = EzParkour.getInstance().getLeaderboardConfig().getConfigurationSection("Map." + mapName + "." + 3 + ".");
                            String[] subKeys = cs.getKeys(false).toArray(new String[0]);
                            UUID t3 = UUID.fromString(subKeys[0]);
                            String msgTime = (String)EzParkour.getInstance().getConfig().get("Players|"+t3.toString()+"|"+mapName+"|time|msgTime");
                            String player = Bukkit.getOfflinePlayer(t3).getName();
                            Top3.setCustomName(ChatColor.GOLD +player + " - " +msgTime);
                        }

                        // Rank 4 sits 2 blocks below.
                        ArmorStand Top4 = (ArmorStand) entity.getWorld().spawnEntity(entity.getLocation().add(0, -2, 0), EntityType.ARMOR_STAND);
                        Top4.setVisible(false);
                        Top4.setCustomNameVisible(true);
                        Top4.setGravity(false);
                        Top4.setCustomName(ChatColor.GRAY + Lang.NO_RESULT);
                        if(EzParkour.getInstance().getLeaderboardConfig().contains("Map." + mapName + "." + 4 + ".")) {
                            ConfigurationSection cs = EzParkour.getInstance().getLeaderboardConfig().getConfigurationSection("Map." + mapName + "." + 4 + ".");
                            String[] subKeys = cs.getKeys(false).toArray(new String[0]);
                            UUID t4 = UUID.fromString(subKeys[0]);
                            String msgTime = (String)EzParkour.getInstance().getConfig().get("Players|"+t4.toString()+"|"+mapName+"|time|msgTime");
                            String player = Bukkit.getOfflinePlayer(t4).getName();
                            Top4.setCustomName(ChatColor.GOLD + player + " - " +msgTime);
                        }

                        // Rank 5, the lowest, sits 2.5 blocks below.
                        ArmorStand Top5 = (ArmorStand) entity.getWorld().spawnEntity(entity.getLocation().add(0, -2.5, 0), EntityType.ARMOR_STAND);
                        Top5.setVisible(false);
                        Top5.setCustomNameVisible(true);
                        Top5.setGravity(false);
                        Top5.setCustomName(ChatColor.GRAY + Lang.NO_RESULT);
                        if(EzParkour.getInstance().getLeaderboardConfig().contains("Map." + mapName + "." + 5 + ".")) {
                            ConfigurationSection cs = EzParkour.getInstance().getLeaderboardConfig().getConfigurationSection("Map." + mapName + "." + 5 + ".");
                            String[] subKeys = cs.getKeys(false).toArray(new String[0]);
                            UUID t5 = UUID.fromString(subKeys[0]);
                            String msgTime = (String)EzParkour.getInstance().getConfig().get("Players|"+t5.toString()+"|"+mapName+"|time|msgTime");
                            String player = Bukkit.getOfflinePlayer(t5).getName();
                            Top5.setCustomName(ChatColor.GOLD + player + " - " +msgTime);
                        }
                    }
                }
            }
        }
    }
}
