package nortero.utils;

import nortero.EzParkour;
import nortero.Languages.Lang;

import java.util.UUID;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

/**
 * Compares a finished run with the stored personal best and saves it only when it is lower. Config
 * paths use "|" as separators.
 */
public class checkLower {
    public static void checkLower(int x1, int x2, Player player, UUID uuid, String realTime,Entity entity) {
        String s1 = (String) EzParkour.getInstance().getConfig().get("Players|" + uuid.toString() + "|" +entity.getCustomName() +"|time|msgTime");
        // x1 is the stored best and x2 the new time; an equal time does not count as a record.
        if (x1 <= x2) {
            player.sendMessage(Lang.Personal_Record + s1 + Lang.not_beaten);
        } else {
            EzParkour.getInstance().getConfig().set("Players|" + uuid.toString() + "|" +entity.getCustomName() + "|time|intTime", x2);
            EzParkour.getInstance().getConfig().set("Players|" + uuid.toString() + "|" +entity.getCustomName() + "|time|msgTime", realTime);
            EzParkour.getInstance().saveConfig();
            player.sendMessage(Lang.NEW_RECORD + realTime + Lang.on_map + "§a " + entity.getCustomName());
        }
    }
}
