// Stand-in of the Bukkit API for the console host (stubs/), written from the plug-in's calls; not the real server.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
    private final InventoryView view;
    private final HumanEntity whoClicked;
    private final int slot;
    private boolean cancelled;

    public InventoryClickEvent(InventoryView view, HumanEntity whoClicked, int slot) {
        this.view = view;
        this.whoClicked = whoClicked;
        this.slot = slot;
    }

    public InventoryView getView() {
        return view;
    }

    public HumanEntity getWhoClicked() {
        return whoClicked;
    }

    /** The clicked slot's item, null for an empty slot. */
    public ItemStack getCurrentItem() {
        // Reads only the top inventory; Bukkit reads the view's raw slot, which can be in the
        // bottom one.
        return view.getTopInventory().getItem(slot);
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }

    /** A click that nobody cancels takes the item out of the slot. */
    public boolean isCancelled() {
        return cancelled;
    }
}
