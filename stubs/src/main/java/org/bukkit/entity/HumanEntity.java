// Stand-in of the Bukkit API for the console host (stubs/), written from the plug-in's calls; not the real server.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public abstract class HumanEntity extends LivingEntity {
    private final PlayerInventory inventory = new PlayerInventory();
    private InventoryView openInventory;
    private GameMode gameMode = GameMode.SURVIVAL;

    protected HumanEntity(EntityType type, UUID uuid, Location location) {
        super(type, uuid, location);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public InventoryView openInventory(Inventory inventory) {
        return openInventory = new InventoryView(inventory);
    }

    public void closeInventory() {
        openInventory = null;
    }

    /** The open menu, or null while the player looks at none. */
    public InventoryView getOpenInventory() {
        // Bukkit never returns null here; it gives the player's own inventory view.
        return openInventory;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode mode) {
        gameMode = mode;
    }
}
