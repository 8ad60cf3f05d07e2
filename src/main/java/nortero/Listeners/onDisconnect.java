/*
 * When a leaving player has an entry in the map from hashMap.getMap(), it removes that entry and
 * stops their Timer from hashMap.getTimers(), which ends its action-bar updates.
 */
package nortero.Listeners;

import nortero.hashMap;
import nortero.utils.Timer;

import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class onDisconnect implements Listener {
    @EventHandler
    public void onDisconnectPlayer(PlayerQuitEvent playerQuitEvent) {
        Player p = playerQuitEvent.getPlayer();
        UUID uuid = p.getUniqueId();
        if (hashMap.getMap().containsKey(uuid)) {
            Timer timer = hashMap.getTimers().get(uuid);
            hashMap.getMap().remove(uuid);
            timer.stop(p);
        }
    }
}
