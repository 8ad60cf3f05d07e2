// Stand-in of AnvilGUI for the console host (stubs/), written from the plug-in's calls; not the real library.
package net.wesjd.anvilgui;

import java.util.function.BiFunction;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

/** A text prompt: an anvil menu open for the player, answered by the host's "anvil" line. */
public class AnvilGUI implements InventoryHolder {
    private final Player player;
    private final BiFunction<Player, String, Response> onComplete;

    private AnvilGUI(Builder builder, Player player) {
        this.player = player;
        this.onComplete = builder.onComplete;
        Inventory inventory = Bukkit.createInventory(this, 3, builder.title);
        ItemMeta meta = builder.item.getItemMeta();
        meta.setDisplayName(builder.text);
        builder.item.setItemMeta(meta);
        inventory.setItem(0, builder.item);
        player.openInventory(inventory);
    }

    /** The player types the text and confirms it. */
    public void complete(String text) {
        // The returned Response is dropped and the menu always closes, unlike AnvilGUI, which acts
        // on the response.
        onComplete.apply(player, text);
        // close() is the only answer the stand-in has
        player.closeInventory();
    }

    public static class Response {
        public static Response close() {
            return new Response();
        }
    }

    public static class Builder {
        private String title;
        private String text;
        private ItemStack item;
        private BiFunction<Player, String, Response> onComplete;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder item(ItemStack item) {
            this.item = item;
            return this;
        }

        public Builder onComplete(BiFunction<Player, String, Response> onComplete) {
            this.onComplete = onComplete;
            return this;
        }

        /** The stand-in needs no plug-in to listen with. */
        public Builder plugin(Plugin plugin) {
            return this;
        }

        public AnvilGUI open(Player player) {
            return new AnvilGUI(this, player);
        }
    }
}
