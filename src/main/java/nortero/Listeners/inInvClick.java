/*
 * Handles clicks inside the plugin's tool menus and turns a menu choice into a placed parkour
 * marker. Only two menus are acted on, told apart by the view title. In the tools menu, the
 * checkpoint item opens a further menu, the end item opens a naming screen, and the start item
 * spawns a start anchor; in the effects menu, each item spawns a checkpoint anchor. Every anchor
 * is an invisible, fixed, small armor stand placed at the location that
 * onRightClickItem.aboveClickedBlock holds for the clicking player, so that map needs an entry for
 * the player before these items are picked. Checkpoints with an effect also get a config entry
 * keyed by the stand's UUID, saved to the checkpoint file at once.
 */
package nortero.Listeners;

import nortero.EzParkour;
import nortero.Languages.Lang;
import nortero.ToolInv;
import nortero.utils.namesGUI;

import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

/**
 * Registered as a Bukkit listener. It keeps no state of its own and reads the per-player location
 * map held statically by onRightClickItem.
 */
public class inInvClick implements Listener {
    /**
     * HIGHEST priority runs this after lower, high and normal priority handlers of the same click,
     * so its cancellation is one of the last decisions before monitors see the event.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onInInvClick(InventoryClickEvent e) {
        // A click on an empty slot (no item, or air without meta) has no item to match, so it is
        // ignored before any item meta is read.
        if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null) return;
        // The clicking HumanEntity is cast to Player so the menu helpers can take it; the spawning
        // branches below use getWhoClicked directly instead.
        Player player = (Player) e.getWhoClicked();

        //Проверка на основной интструмент
        if (e.getView().getTitle().equals(ChatColor.GREEN + Lang.DISPLAY_IN_INV_INSTRUMENTS)) {
            // Menus are matched by an exact title with its color prefix, while items are matched
            // by a substring of the display name, so a name with extra text around the Lang string
            // still matches. The checks are separate ifs, not else-if chains, so every one of them
            // is tested on each click.
            if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatColor.YELLOW + Lang.INV_ITEM_CHECKPOINT)) {
                // Cancelling keeps the clicked icon from being taken out of or moved within the
                // menu.
                e.setCancelled(true);
                // The checkpoint item spawns nothing here; it only hands the player to ToolInv's
                // effects menu.
                ToolInv.openMenuEffects(player);
            }
            if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatColor.RED + Lang.INV_ITEM_END)) {
                e.setCancelled(true);
                // The end item also places nothing on this click; it opens the naming screen from
                // namesGUI.
                namesGUI.openSetName(player);
            }
            if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatColor.GREEN + Lang.INV_ITEM_START)) {
                e.setCancelled(true);
                // The menu is closed first. The anchor then goes to the location stored for this
                // player, not to the player's own position.
                e.getWhoClicked().closeInventory();

                // The spawn location is looked up in the shared map by the clicker's UUID; if
                // nothing was stored for this player, get returns null and no position is
                // available for the spawn.
                ArmorStand startArea;
                // якорь для зоны старта
                startArea = (ArmorStand) e.getWhoClicked().getWorld().spawnEntity(onRightClickItem.aboveClickedBlock.get(e.getWhoClicked().getUniqueId()), EntityType.ARMOR_STAND);
                // Hidden so players never see the anchor, even though it stays in the world as a
                // real entity.
                startArea.setVisible(false);
                // With gravity off, the stand stays at the exact spawn point instead of dropping
                // onto the block below.
                startArea.setGravity(false);
                // Invulnerable so hits and other damage don't remove the anchor.
                startArea.setInvulnerable(true);
                // The small form keeps the stand's box tight around its spot.
                startArea.setSmall(true);
                // Not collidable, so players can pass through the anchor while running the course.
                startArea.setCollidable(false);
                // The name StartPoint and the tag sp mark this stand as a start anchor, apart from
                // checkpoint stands, which are named CheckPoint and tagged cp.
                startArea.setCustomName("StartPoint");
                startArea.addScoreboardTag("sp");
            }
        }

        //Проверка на чекпоинты
        if (e.getView().getTitle().equals(ChatColor.GREEN + Lang.DISPLAY_IN_INV_EFFECTS)) {

            //Чекпоинт со слепотой
            if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatColor.DARK_AQUA + Lang.INV_ITEM_BLIND)) {
                // Builds a checkpoint anchor with the same steps as the start anchor, then adds an
                // effect tag and a config entry.
                e.setCancelled(true);
                e.getWhoClicked().closeInventory();

                ArmorStand cpArea;
                // якорь для зоны чекпоинта
                cpArea = (ArmorStand) e.getWhoClicked().getWorld().spawnEntity(onRightClickItem.aboveClickedBlock.get(e.getWhoClicked().getUniqueId()), EntityType.ARMOR_STAND);
                cpArea.setVisible(false);
                cpArea.setGravity(false);
                cpArea.setInvulnerable(true);
                cpArea.setSmall(true);
                cpArea.setCollidable(false);
                // Every checkpoint stand, whatever its effect, shares this name and the cp tag.
                cpArea.setCustomName("CheckPoint");
                cpArea.addScoreboardTag("cp");
                // The second tag, here SL, is the stand-side mark of which effect branch made it;
                // each effect branch adds a different one.
                cpArea.addScoreboardTag("SL");

                // The config path is checkPoint, then the stand's UUID, then a section named for
                // the effect, so each stand gets its own entry, and a new stand's random UUID
                // keeps entries apart.
                EzParkour.getInstance().getCheckPointConfig().set("checkPoint." + cpArea.getUniqueId() + ".Эффект слепоты", "Время эффекта");
                EzParkour.getInstance().getCheckPointConfig().set("checkPoint." + cpArea.getUniqueId() + ".Эффект слепоты", "Сила эффекта");
                // The dotted-path writes turn the effect node into a section holding two child
                // values, both starting at 1.
                EzParkour.getInstance().getCheckPointConfig().set("checkPoint." + cpArea.getUniqueId() + ".Эффект слепоты.Время эффекта", 1);
                EzParkour.getInstance().getCheckPointConfig().set("checkPoint." + cpArea.getUniqueId() + ".Эффект слепоты.Сила эффекта", 1);
                try {
                    // The file is saved straight after the writes, once per checkpoint placed.
                    EzParkour.getInstance().getCheckPointConfig().save(EzParkour.getInstance().getCheckPointFile());
                } catch (IOException z) {
                    // A failed save is only printed. The stand is already in the world by then, so
                    // it stays without a saved entry.
                    z.printStackTrace();
                }
            }

            //Чекпоинт с тошнотой
            if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatColor.DARK_AQUA + Lang.INV_ITEM_CONFUSION)) {
                // Same steps as the branch above; only the second tag, T, and the config section
                // name differ.
                e.setCancelled(true);
                e.getWhoClicked().closeInventory();

                ArmorStand cpArea;
                // якорь для зоны чекпоинта
                cpArea = (ArmorStand) e.getWhoClicked().getWorld().spawnEntity(onRightClickItem.aboveClickedBlock.get(e.getWhoClicked().getUniqueId()), EntityType.ARMOR_STAND);
                cpArea.setVisible(false);
                cpArea.setGravity(false);
                cpArea.setInvulnerable(true);
                cpArea.setSmall(true);
                cpArea.setCollidable(false);
                cpArea.setCustomName("CheckPoint");
                cpArea.addScoreboardTag("cp");
                // T is this branch's effect tag, checked against no other code shown here.
                cpArea.addScoreboardTag("T");

                EzParkour.getInstance().getCheckPointConfig().set("checkPoint." + cpArea.getUniqueId() + ".Эффект тошноты", "Время эффекта");
                EzParkour.getInstance().getCheckPointConfig().set("checkPoint." + cpArea.getUniqueId() + ".Эффект тошноты", "Сила эффекта");
                EzParkour.getInstance().getCheckPointConfig().set("checkPoint." + cpArea.getUniqueId() + ".Эффект тошноты.Время эффекта", 1);
                EzParkour.getInstance().getCheckPointConfig().set("checkPoint." + cpArea.getUniqueId() + ".Эффект тошноты.Сила эффекта", 1);
                try {
                    // Each effect branch saves the whole checkpoint config again on its own.
                    EzParkour.getInstance().getCheckPointConfig().save(EzParkour.getInstance().getCheckPointFile());
                } catch (IOException z) {
                    z.printStackTrace();
                }
            }

            //Чекпоинт с прыгучестью
            if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatColor.DARK_AQUA + Lang.INV_ITEM_JUMP)) {
                // Same pattern again, with the tag PR and its own section name under the stand's
                // UUID.
                e.setCancelled(true);
                e.getWhoClicked().closeInventory();

                ArmorStand cpArea;
                // якорь для зоны чекпоинта
                cpArea = (ArmorStand) e.getWhoClicked().getWorld().spawnEntity(onRightClickItem.aboveClickedBlock.get(e.getWhoClicked().getUniqueId()), EntityType.ARMOR_STAND);
                cpArea.setVisible(false);
                cpArea.setGravity(false);
                cpArea.setInvulnerable(true);
                cpArea.setSmall(true);
                cpArea.setCollidable(false);
                cpArea.setCustomName("CheckPoint");
                cpArea.addScoreboardTag("cp");
                cpArea.addScoreboardTag("PR");

                EzParkour.getInstance().getCheckPointConfig().set("checkPoint." + cpArea.getUniqueId() + ".Эффект прыгучести", "Время эффекта");
                EzParkour.getInstance().getCheckPointConfig().set("checkPoint." + cpArea.getUniqueId() + ".Эффект прыгучести", "Сила эффекта");
                EzParkour.getInstance().getCheckPointConfig().set("checkPoint." + cpArea.getUniqueId() + ".Эффект прыгучести.Время эффекта", 1);
                // Both values start at 1 here too; no branch writes any other default.
                EzParkour.getInstance().getCheckPointConfig().set("checkPoint." + cpArea.getUniqueId() + ".Эффект прыгучести.Сила эффекта", 1);
                try {
                    EzParkour.getInstance().getCheckPointConfig().save(EzParkour.getInstance().getCheckPointFile());
                } catch (IOException z) {
                    z.printStackTrace();
                }
            }

            //Чекпоинт с левитацией
            if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatColor.DARK_AQUA + Lang.INV_ITEM_LEVITATION)) {
                // Same pattern, with the tag L.
                e.setCancelled(true);
                e.getWhoClicked().closeInventory();

                ArmorStand cpArea;
                // якорь для зоны чекпоинта
                cpArea = (ArmorStand) e.getWhoClicked().getWorld().spawnEntity(onRightClickItem.aboveClickedBlock.get(e.getWhoClicked().getUniqueId()), EntityType.ARMOR_STAND);
                cpArea.setVisible(false);
                cpArea.setGravity(false);
                cpArea.setInvulnerable(true);
                cpArea.setSmall(true);
                cpArea.setCollidable(false);
                cpArea.setCustomName("CheckPoint");
                cpArea.addScoreboardTag("cp");
                cpArea.addScoreboardTag("L");

                EzParkour.getInstance().getCheckPointConfig().set("checkPoint." + cpArea.getUniqueId() + ".Эффект левитации", "Время эффекта");
                // Like the other effect branches, this section ends up with the two child values
                // written below.
                EzParkour.getInstance().getCheckPointConfig().set("checkPoint." + cpArea.getUniqueId() + ".Эффект левитации", "Сила эффекта");
                EzParkour.getInstance().getCheckPointConfig().set("checkPoint." + cpArea.getUniqueId() + ".Эффект левитации.Время эффекта", 1);
                EzParkour.getInstance().getCheckPointConfig().set("checkPoint." + cpArea.getUniqueId() + ".Эффект левитации.Сила эффекта", 1);
                try {
                    EzParkour.getInstance().getCheckPointConfig().save(EzParkour.getInstance().getCheckPointFile());
                } catch (IOException z) {
                    z.printStackTrace();
                }
            }

            //Чекпоинт с медлительностью
            if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatColor.DARK_AQUA + Lang.INV_ITEM_SLOW)) {
                // Same pattern, with the tag M.
                e.setCancelled(true);
                e.getWhoClicked().closeInventory();

                ArmorStand cpArea;
                // якорь для зоны чекпоинта
                cpArea = (ArmorStand) e.getWhoClicked().getWorld().spawnEntity(onRightClickItem.aboveClickedBlock.get(e.getWhoClicked().getUniqueId()), EntityType.ARMOR_STAND);
                cpArea.setVisible(false);
                cpArea.setGravity(false);
                cpArea.setInvulnerable(true);
                cpArea.setSmall(true);
                cpArea.setCollidable(false);
                cpArea.setCustomName("CheckPoint");
                cpArea.addScoreboardTag("cp");
                // M is the only tag that tells this stand apart from other checkpoint stands.
                cpArea.addScoreboardTag("M");

                EzParkour.getInstance().getCheckPointConfig().set("checkPoint." + cpArea.getUniqueId() + ".Эффект медлительности", "Время эффекта");
                EzParkour.getInstance().getCheckPointConfig().set("checkPoint." + cpArea.getUniqueId() + ".Эффект медлительности", "Сила эффекта");
                EzParkour.getInstance().getCheckPointConfig().set("checkPoint." + cpArea.getUniqueId() + ".Эффект медлительности.Время эффекта", 1);
                EzParkour.getInstance().getCheckPointConfig().set("checkPoint." + cpArea.getUniqueId() + ".Эффект медлительности.Сила эффекта", 1);
                try {
                    EzParkour.getInstance().getCheckPointConfig().save(EzParkour.getInstance().getCheckPointFile());
                } catch (IOException z) {
                    z.printStackTrace();
                }
            }

            //Чекпоинт со скоростью
            if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatColor.DARK_AQUA + Lang.INV_ITEM_SPEED)) {
                // Same pattern, with the tag S.
                e.setCancelled(true);
                e.getWhoClicked().closeInventory();

                ArmorStand cpArea;
                // якорь для зоны чекпоинта
                cpArea = (ArmorStand) e.getWhoClicked().getWorld().spawnEntity(onRightClickItem.aboveClickedBlock.get(e.getWhoClicked().getUniqueId()), EntityType.ARMOR_STAND);
                cpArea.setVisible(false);
                cpArea.setGravity(false);
                cpArea.setInvulnerable(true);
                cpArea.setSmall(true);
                cpArea.setCollidable(false);
                cpArea.setCustomName("CheckPoint");
                cpArea.addScoreboardTag("cp");
                cpArea.addScoreboardTag("S");

                // The UUID in the path is read from the stand just spawned, so the config entry
                // can only be written after the spawn.
                EzParkour.getInstance().getCheckPointConfig().set("checkPoint." + cpArea.getUniqueId() + ".Эффект скорости", "Время эффекта");
                EzParkour.getInstance().getCheckPointConfig().set("checkPoint." + cpArea.getUniqueId() + ".Эффект скорости", "Сила эффекта");
                EzParkour.getInstance().getCheckPointConfig().set("checkPoint." + cpArea.getUniqueId() + ".Эффект скорости.Время эффекта", 1);
                EzParkour.getInstance().getCheckPointConfig().set("checkPoint." + cpArea.getUniqueId() + ".Эффект скорости.Сила эффекта", 1);
                try {
                    EzParkour.getInstance().getCheckPointConfig().save(EzParkour.getInstance().getCheckPointFile());
                } catch (IOException z) {
                    z.printStackTrace();
                }
            }

            //Чекпоинт с подводным дыханием
            if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatColor.DARK_AQUA + Lang.INV_ITEM_WATER_BREATHING)) {
                // Same pattern, with the tag PD.
                e.setCancelled(true);
                e.getWhoClicked().closeInventory();

                ArmorStand cpArea;
                // якорь для зоны чекпоинта
                cpArea = (ArmorStand) e.getWhoClicked().getWorld().spawnEntity(onRightClickItem.aboveClickedBlock.get(e.getWhoClicked().getUniqueId()), EntityType.ARMOR_STAND);
                cpArea.setVisible(false);
                cpArea.setGravity(false);
                cpArea.setInvulnerable(true);
                cpArea.setSmall(true);
                cpArea.setCollidable(false);
                cpArea.setCustomName("CheckPoint");
                cpArea.addScoreboardTag("cp");
                cpArea.addScoreboardTag("PD");

                EzParkour.getInstance().getCheckPointConfig().set("checkPoint." + cpArea.getUniqueId() + ".Эффект подводного дыхания", "Время эффекта");
                EzParkour.getInstance().getCheckPointConfig().set("checkPoint." + cpArea.getUniqueId() + ".Эффект подводного дыхания", "Сила эффекта");
                EzParkour.getInstance().getCheckPointConfig().set("checkPoint." + cpArea.getUniqueId() + ".Эффект подводного дыхания.Время эффекта", 1);
                EzParkour.getInstance().getCheckPointConfig().set("checkPoint." + cpArea.getUniqueId() + ".Эффект подводного дыхания.Сила эффекта", 1);
                try {
                    // Errors are printed and the handler carries on, so the click still counts as
                    // handled.
                    EzParkour.getInstance().getCheckPointConfig().save(EzParkour.getInstance().getCheckPointFile());
                } catch (IOException z) {
                    z.printStackTrace();
                }
            }

            //Чекпоинт с плавным падением
            if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatColor.DARK_AQUA + Lang.INV_ITEM_SLOW_FALLING)) {
                // Same pattern, with the tag PP; this is the last effect branch.
                e.setCancelled(true);
                e.getWhoClicked().closeInventory();

                ArmorStand cpArea;
                // якорь для зоны чекпоинта
                cpArea = (ArmorStand) e.getWhoClicked().getWorld().spawnEntity(onRightClickItem.aboveClickedBlock.get(e.getWhoClicked().getUniqueId()), EntityType.ARMOR_STAND);
                cpArea.setVisible(false);
                cpArea.setGravity(false);
                cpArea.setInvulnerable(true);
                cpArea.setSmall(true);
                cpArea.setCollidable(false);
                cpArea.setCustomName("CheckPoint");
                cpArea.addScoreboardTag("cp");
                cpArea.addScoreboardTag("PP");

                EzParkour.getInstance().getCheckPointConfig().set("checkPoint." + cpArea.getUniqueId() + ".Эффект плавного падения", "Время эффекта");
                EzParkour.getInstance().getCheckPointConfig().set("checkPoint." + cpArea.getUniqueId() + ".Эффект плавного падения", "Сила эффекта");
                EzParkour.getInstance().getCheckPointConfig().set("checkPoint." + cpArea.getUniqueId() + ".Эффект плавного падения.Время эффекта", 1);
                EzParkour.getInstance().getCheckPointConfig().set("checkPoint." + cpArea.getUniqueId() + ".Эффект плавного падения.Сила эффекта", 1);
                try {
                    // As in every effect branch, the stand and its config entry are created
                    // together in one click.
                    EzParkour.getInstance().getCheckPointConfig().save(EzParkour.getInstance().getCheckPointFile());
                } catch (IOException z) {
                    z.printStackTrace();
                }
            }

            // чекпоинт без эффектов
            if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatColor.RED + Lang.INV_ITEM_NO_EFFECTS)) {
                // Matched with a red prefix rather than dark aqua. This branch spawns a plain
                // checkpoint stand and writes nothing to the config file.
                e.setCancelled(true);
                e.getWhoClicked().closeInventory();


                ArmorStand cpArea;
                // якорь для зоны чекпоинта
                cpArea = (ArmorStand) e.getWhoClicked().getWorld().spawnEntity(onRightClickItem.aboveClickedBlock.get(e.getWhoClicked().getUniqueId()), EntityType.ARMOR_STAND);
                cpArea.setVisible(false);
                cpArea.setGravity(false);
                cpArea.setInvulnerable(true);
                cpArea.setSmall(true);
                cpArea.setCollidable(false);
                cpArea.setCustomName("CheckPoint");
                // With no second tag, this stand carries no effect marker, only cp.
                cpArea.addScoreboardTag("cp");

                // The inventory is closed again after the spawn; it was already closed before the
                // stand was created.
                e.getWhoClicked().closeInventory();
            }
        }
    }
}
