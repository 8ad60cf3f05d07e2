package nortero.utils;

import nortero.EzParkour;

import java.io.IOException;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import org.apache.commons.lang3.tuple.Pair;
import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.MemorySection;
import org.bukkit.entity.Entity;

/**
 * Writes the five lowest stored times for the map named by the entity into the leaderboard file,
 * as Map.<name>.<rank>.<uuid> = time.
 */
public class getTop {
    public static void getTop(Entity entity){
    ConfigurationSection cf = EzParkour.getInstance().getConfig().getConfigurationSection("Players|");
    assert cf != null;
    // Players with no time for this map read as 0 and are left out before the five places are
    // taken; the rest sort ascending by time.
    List<Pair<UUID, Integer>> top5 = cf.getValues(false).entrySet().stream()
        .filter((e1) -> ((MemorySection) e1.getValue()).getInt(entity.getCustomName() + "|time|intTime") != 0)
        .sorted((a1, a2) -> {
        int time1 = ((MemorySection) a1.getValue()).getInt(entity.getCustomName() + "|time|intTime");
        int time2 = ((MemorySection) a2.getValue()).getInt(entity.getCustomName() + "|time|intTime");
        return time1 - time2;
    }).limit(5).map((e1) -> {
        return Pair.of(
            Bukkit.getOfflinePlayer(UUID.fromString(e1.getKey())).getUniqueId(),
            ((MemorySection) e1.getValue()).getInt(entity.getCustomName() + "|time|intTime"));
    }).collect(Collectors.toList());

    // The map's ranking is written anew, so no earlier holder stays under a rank.
    EzParkour.getInstance().getLeaderboardConfig().set("Map." + entity.getCustomName(), null);
    for(int i = 0; i < top5.size(); ++i) {
        EzParkour.getInstance().getLeaderboardConfig().set("Map." + entity.getCustomName() + "." + (i + 1) + "." + top5.get(i).getLeft(), top5.get(i).getRight());
    }

    try {
        EzParkour.getInstance().getLeaderboardConfig().save(EzParkour.getInstance().getLeaderboardFile());
    } catch (IOException e) {
        e.printStackTrace();
    }
}
}
