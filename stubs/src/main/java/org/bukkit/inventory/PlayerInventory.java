// Stand-in of the Bukkit API for the console host (stubs/), written from the plug-in's calls; not the real server.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory extends Inventory {
    private int heldSlot;

    public PlayerInventory() {
        super(null, 36, "Inventory");
    }

    public int getHeldItemSlot() {
        return heldSlot;
    }

    /**
     * Takes any slot; Bukkit rejects outside 0-8.
     */
    public void setHeldItemSlot(int slot) {
        heldSlot = slot;
    }

    /** The held item; an AIR stack when the held slot is empty. */
    public ItemStack getItemInMainHand() {
        ItemStack held = getItem(heldSlot);
        return held != null ? held : new ItemStack(Material.AIR);
    }
}
