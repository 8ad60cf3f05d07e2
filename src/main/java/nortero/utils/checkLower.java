/*
 * Compares a finished run with the player's stored best for the map named by the entity. Only if
 * the new time is strictly lower does it save both the number and the shown text of that time to
 * the plugin config and tell the player.
 */
package nortero.utils;

import nortero.EzParkour;
import nortero.Languages.Lang;

import java.util.UUID;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class checkLower {
    public static void checkLower(int bestTime, int newTime, Player player, UUID uuid, String realTime,Entity entity) {
        // Read up front, but only shown when the record stands.
        String bestMsgTime = (String) EzParkour.getInstance().getConfig().get("Players|" + uuid.toString() + "|" +entity.getCustomName() +"|time|msgTime");
        // An equal time does not count as a record.
        if (bestTime <= newTime) {
            player.sendMessage(Lang.Personal_Record + bestMsgTime + Lang.not_beaten);
        } else {
            EzParkour.getInstance().getConfig().set("Players|" + uuid.toString() + "|" +entity.getCustomName() + "|time|intTime", newTime);
            EzParkour.getInstance().getConfig().set("Players|" + uuid.toString() + "|" +entity.getCustomName() + "|time|msgTime", realTime);
            EzParkour.getInstance().saveConfig();
            player.sendMessage(Lang.NEW_RECORD + realTime + Lang.on_map + "§a " + entity.getCustomName());
        }
    }
}
