/*
 * Handles right-clicks with named tool items. Depending on the item, it opens the tool inventory,
 * asks for a leaderboard map name, clears nearby entities, or teleports the player to their
 * checkpoint or start point. It also records the block above each clicked block, and namesGUI
 * later spawns end markers and holograms at that spot. Restart also stops the player's Timer and
 * drops them from hashMap.getMap().
 */
package nortero.Listeners;

import nortero.Languages.Lang;
import nortero.ToolInv;
import nortero.hashMap;
import nortero.utils.Timer;
import nortero.utils.namesGUI;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * Dispatches right-clicks by the held item's display name. Clicked-block position and the
 * checkpoint and start points are kept per player.
 */
public class onRightClickItem implements Listener {
    /**
     * Written on every right-click on a block, before any item check, so it holds the last block
     * clicked whatever was in hand.
     */
    public static Map<UUID, Location> aboveClickedBlock = new HashMap<>();
    public static Map<UUID, Location> checkPoint = new HashMap<>();
    public static Map<UUID, Location> startPoint = new HashMap<>();


    @EventHandler(priority = EventPriority.HIGHEST)
    public void onBlockRightClickItem(PlayerInteractEvent event) {
        Player p = event.getPlayer();
        PlayerInventory pInv = p.getInventory();
        ItemStack hand = pInv.getItemInMainHand();
        UUID uuid = p.getUniqueId();
        Timer timer = hashMap.getTimers().get(p.getUniqueId());

        if (event.getAction() == Action.RIGHT_CLICK_BLOCK) {
            Location loc = event.getClickedBlock().getLocation();
            // Example: a block clicked at y=64 is stored as y=65, the space on top of it.
            loc.setY(loc.getY() + 1);
            aboveClickedBlock.put(uuid, loc);
        }
        float Pitch = event.getPlayer().getLocation().getPitch();
        float Yaw = event.getPlayer().getLocation().getYaw();

        // An empty hand has no item meta, so nothing below runs for it; the clicked-block location
        // above is still kept.
        if (hand.getItemMeta() == null) {
            return;
        }

        // The three tool items need the legotools.tool permission; the checkpoint and restart
        // items below do not.
        if (p.hasPermission("legotools.tool")&&(hand.getItemMeta().getDisplayName().equals(ChatColor.GREEN + Lang.ITEM_INSTRUMENT))) {
            if (event.getAction() == Action.RIGHT_CLICK_BLOCK) {
                event.setCancelled(true);
                ToolInv.openToolInventory(p);
            }
        }

        if (p.hasPermission("legotools.tool")&&(hand.getItemMeta().getDisplayName().equals(ChatColor.GOLD + Lang.ITEM_TABLE_RECORDS))) {
            if (event.getAction() == Action.RIGHT_CLICK_BLOCK) {
                event.setCancelled(true);
                // The name typed in the anvil goes to namesGUI.setLD, which spawns the hologram at
                // the location stored above.
                namesGUI.getLDName(p);
            }
        }

        if (p.hasPermission("legotools.tool")&&(hand.getItemMeta().getDisplayName().equals(ChatColor.RED + Lang.ITEM_DELETE_POINTS))) {
            if ((event.getAction() == Action.RIGHT_CLICK_BLOCK)||(event.getAction() == Action.RIGHT_CLICK_AIR)) {
                event.setCancelled(true);
                // Every entity within 3 blocks on each axis is removed, whatever its type.
                List<Entity> nearby = p.getNearbyEntities(3, 3, 3);
                for (Entity entity : nearby) {
                    entity.remove();
                }
            }
        }

        // Keeps the player's current facing so the teleport only moves them. This changes the
        // player's checkPoint object itself.
        if (hand.getItemMeta().getDisplayName().equals(ChatColor.GREEN + Lang.ITEM_CHECKPOINT)) {
            event.setCancelled(true);
            checkPoint.get(uuid).setPitch(Pitch);
            checkPoint.get(uuid).setYaw(Yaw);
            event.getPlayer().teleport(checkPoint.get(uuid));
        }

        if (hand.getItemMeta().getDisplayName().equals(ChatColor.GREEN + Lang.ITEM_RESTART)) {
            event.setCancelled(true);
            startPoint.get(uuid).setPitch(Pitch);
            startPoint.get(uuid).setYaw(Yaw);
            event.getPlayer().teleport(startPoint.get(uuid));
            // Stopping shuts the Timer's executor down, so a later run needs a new Timer.
            timer.stop(p);
            hashMap.getMap().remove(uuid);
        }
    }
}
