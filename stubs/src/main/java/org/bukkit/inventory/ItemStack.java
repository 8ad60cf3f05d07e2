// Stand-in of the Bukkit API for the console host (stubs/), written from the plug-in's calls; not the real server.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private ItemMeta meta = new ItemMeta();

    public ItemStack(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    /** A copy, to change and give back with setItemMeta; null for AIR. */
    public ItemMeta getItemMeta() {
        return type == Material.AIR ? null : meta.clone();
    }

    /** Keeps a copy of the meta. */
    public boolean setItemMeta(ItemMeta meta) {
        this.meta = meta.clone();
        // Always true here; Bukkit can return false.
        return true;
    }

    @Override
    public String toString() {
        return type + " '" + meta.getDisplayName() + "'";
    }
}
