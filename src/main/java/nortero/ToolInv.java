/*
 * Builds and opens two nine-slot menus with no inventory holder. One is a tool menu holding start,
 * checkpoint and end panes; the other is an effects menu holding eight effect spawn eggs and a
 * barrier. Item names and titles come from Lang, prefixed with a chat color, so the color code
 * becomes part of each resulting string.
 */
package nortero;

import nortero.Languages.Lang;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ToolInv {

    /**
     * Places the three panes at fixed slots 0, 1 and 2 and leaves slots 3 to 8 empty, then opens
     * the menu for the player.
     */
    public static void openToolInventory(Player player){
        int maxSlots = 9;
        // Passing null as the holder gives the inventory no owning block or entity.
        Inventory inv = Bukkit.createInventory(null,maxSlots, ChatColor.GREEN + Lang.DISPLAY_IN_INV_INSTRUMENTS);

        ItemStack startItem = new ItemStack(Material.GREEN_STAINED_GLASS_PANE);
        // Each item is named by fetching its meta, changing it and setting it back. The changed
        // name takes effect on the stack only once setItemMeta is called.
        ItemMeta im = startItem.getItemMeta();
        im.setDisplayName(ChatColor.GREEN + Lang.INV_ITEM_START);
        startItem.setItemMeta(im);
        inv.setItem(0, startItem);

        ItemStack checkpoint = new ItemStack(Material.YELLOW_STAINED_GLASS_PANE);
        ItemMeta im3 = checkpoint.getItemMeta();
        im3.setDisplayName(ChatColor.YELLOW + Lang.INV_ITEM_CHECKPOINT);
        checkpoint.setItemMeta(im3);
        inv.setItem(1, checkpoint);

        ItemStack stopItem = new ItemStack(Material.RED_STAINED_GLASS_PANE);
        ItemMeta im2 = stopItem.getItemMeta();
        im2.setDisplayName(ChatColor.RED + Lang.INV_ITEM_END);
        stopItem.setItemMeta(im2);
        inv.setItem(2, stopItem);
        // The menu is opened only after all three slots are set.
        player.openInventory(inv);
    }
    /**
     * Fills slots with addItem, which uses the first free slot, so the order of the calls decides
     * the positions: blindness 0, confusion 1, jump 2, levitation 3, slowness 4, speed 5, water
     * breathing 6, slow falling 7, barrier 8. The nine items fill the inventory exactly, so
     * another item would not fit and addItem would return it as leftover instead of placing it.
     */
    public static void openMenuEffects(Player player) {
        int maxSlots = 9;
        Inventory inv = Bukkit.createInventory(null, maxSlots, ChatColor.GREEN + Lang.DISPLAY_IN_INV_EFFECTS);

        // Each egg is a different material, so addItem never stacks two of them in one slot, which
        // keeps one item per slot.
        ItemStack BLINDNESSItem = new ItemStack(Material.ENDERMAN_SPAWN_EGG);
        ItemMeta BLINDNESSItemMeta = BLINDNESSItem.getItemMeta();
        BLINDNESSItemMeta.setDisplayName(ChatColor.DARK_AQUA + Lang.INV_ITEM_BLIND);
        BLINDNESSItem.setItemMeta(BLINDNESSItemMeta);
        inv.addItem(BLINDNESSItem);

        ItemStack CONFUSIONItem = new ItemStack(Material.ZOMBIE_HORSE_SPAWN_EGG);
        ItemMeta CONFUSIONItemMeta = CONFUSIONItem.getItemMeta();
        CONFUSIONItemMeta.setDisplayName(ChatColor.DARK_AQUA + Lang.INV_ITEM_CONFUSION);
        CONFUSIONItem.setItemMeta(CONFUSIONItemMeta);
        inv.addItem(CONFUSIONItem);

        ItemStack JUMPItem = new ItemStack(Material.RABBIT_SPAWN_EGG);
        ItemMeta JUMPItemMeta = JUMPItem.getItemMeta();
        JUMPItemMeta.setDisplayName(ChatColor.DARK_AQUA + Lang.INV_ITEM_JUMP);
        JUMPItem.setItemMeta(JUMPItemMeta);
        inv.addItem(JUMPItem);

        ItemStack LEVITATIONItem = new ItemStack(Material.PHANTOM_SPAWN_EGG);
        ItemMeta LEVITATIONItemMeta = LEVITATIONItem.getItemMeta();
        LEVITATIONItemMeta.setDisplayName(ChatColor.DARK_AQUA + Lang.INV_ITEM_LEVITATION);
        LEVITATIONItem.setItemMeta(LEVITATIONItemMeta);
        inv.addItem(LEVITATIONItem);

        ItemStack SLOWItem = new ItemStack(Material.SILVERFISH_SPAWN_EGG);
        ItemMeta SLOWItemMeta = SLOWItem.getItemMeta();
        SLOWItemMeta.setDisplayName(ChatColor.DARK_AQUA + Lang.INV_ITEM_SLOW);
        SLOWItem.setItemMeta(SLOWItemMeta);
        inv.addItem(SLOWItem);

        ItemStack SPEEDItem = new ItemStack(Material.HORSE_SPAWN_EGG);
        ItemMeta SPEEDItemMeta = SPEEDItem.getItemMeta();
        SPEEDItemMeta.setDisplayName(ChatColor.DARK_AQUA + Lang.INV_ITEM_SPEED);
        SPEEDItem.setItemMeta(SPEEDItemMeta);
        inv.addItem(SPEEDItem);

        ItemStack WATER_BREATHINGItem = new ItemStack(Material.SQUID_SPAWN_EGG);
        ItemMeta WATER_BREATHINGItemMeta = WATER_BREATHINGItem.getItemMeta();
        WATER_BREATHINGItemMeta.setDisplayName(ChatColor.DARK_AQUA + Lang.INV_ITEM_WATER_BREATHING);
        WATER_BREATHINGItem.setItemMeta(WATER_BREATHINGItemMeta);
        inv.addItem(WATER_BREATHINGItem);

        ItemStack SLOW_FALLINGItem = new ItemStack(Material.CHICKEN_SPAWN_EGG);
        ItemMeta SLOW_FALLINGItemMeta = SLOW_FALLINGItem.getItemMeta();
        SLOW_FALLINGItemMeta.setDisplayName(ChatColor.DARK_AQUA + Lang.INV_ITEM_SLOW_FALLING);
        SLOW_FALLINGItem.setItemMeta(SLOW_FALLINGItemMeta);
        inv.addItem(SLOW_FALLINGItem);

        ItemStack CLOSEItem = new ItemStack(Material.BARRIER);
        ItemMeta CLOSEItemMeta = CLOSEItem.getItemMeta();
        CLOSEItemMeta.setDisplayName(ChatColor.RED + Lang.INV_ITEM_NO_EFFECTS);
        CLOSEItem.setItemMeta(CLOSEItemMeta);
        inv.addItem(CLOSEItem);

        player.openInventory(inv);
    }

}
