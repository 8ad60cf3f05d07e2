// Stand-in of the Bukkit API for the console host (stubs/), written from the plug-in's calls; not the real server.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/** The server's state, set up by the console host. */
public class Bukkit {
    public static final List<World> worlds = new ArrayList<>();
    /** Every player that has joined, online or not, by UUID. */
    public static final Map<UUID, Player> players = new HashMap<>();
    public static PluginManager pluginManager;
    public static BukkitScheduler scheduler;

    /**
     * Returns the live list, unlike Bukkit, which hands back a copy.
     */
    public static List<World> getWorlds() {
        return worlds;
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static BukkitScheduler getScheduler() {
        return scheduler;
    }

    public static Inventory createInventory(InventoryHolder holder, int size, String title) {
        return new Inventory(holder, size, title);
    }

    /** A player who has joined, else one known by UUID alone, with no name. */
    public static OfflinePlayer getOfflinePlayer(UUID uuid) {
        Player known = players.get(uuid);
        return known != null ? known : new OfflinePlayer() {
            public UUID getUniqueId() {
                return uuid;
            }

            public String getName() {
                return null;
            }
        };
    }
}
