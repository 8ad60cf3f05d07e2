package nortero;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.ConsoleHost;
import nortero.Languages.Lang;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each job of the plug-in run as a server runs it: the console host enables the built classes from
 * their plugin.yml, and players act by console lines. The builder alice is an op and places the
 * start at x 10, the checkpoint at x 20 and the end of map MapX at x 30; bob runs.
 */
class EzParkourTest {
    @TempDir
    File dir;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private ConsoleHost host;

    @BeforeEach
    void enable() throws Exception {
        host = new ConsoleHost(new File("target/classes"), dir, new PrintStream(printed, true, "UTF-8"));
        lines("join alice", "op alice", "alice /ezparkour get", "join bob", "bob gamemode adventure");
    }

    private String lines(String... lines) {
        for (String line : lines) {
            host.run(line);
        }
        return new String(printed.toByteArray(), StandardCharsets.UTF_8);
    }

    private File data(String name) {
        return new File(dir, "plugins/EzParkour/" + name);
    }

    private List<Entity> tagged(String tag) {
        return host.world.entities.stream().filter(e -> e.getScoreboardTags().contains(tag)).collect(Collectors.toList());
    }

    /** alice right-clicks the block at x with the instrument and clicks the menu slots. */
    private void place(int x, int... slots) {
        lines("alice hold 0", "alice rightclick " + x + " 64 0");
        for (int slot : slots) {
            lines("alice click " + slot);
        }
    }

    private void course() {
        place(10, 0);
        place(20, 1, 0);
        place(30, 2);
        lines("alice anvil MapX");
    }

    /** The player stands at the start, runs for the given time (0.1 s at least, so the timer has counted) and reaches the end. */
    private void run(String name, long millis) throws InterruptedException {
        lines(name + " move 10 65 0");
        host.tick();
        Thread.sleep(Math.max(millis, 100));
        lines(name + " move 30 65 0");
        host.tick();
    }

    private String bar(String name) {
        return host.player(name).actionBar;
    }

    /** The action bar once it changes from the given text. */
    private String nextBar(String name, String from) throws InterruptedException {
        for (int i = 0; i < 100 && String.valueOf(from).equals(String.valueOf(bar(name))); i++) {
            Thread.sleep(20);
        }
        return bar(name);
    }

    private void assertStopped(String name) throws InterruptedException {
        String last = bar(name);
        Thread.sleep(250);
        assertEquals(last, bar(name));
    }

    private String name(ItemStack item) {
        return item.getItemMeta().getDisplayName();
    }

    /** The names of the five lines under the hologram, top first. */
    private List<String> hologramLines() {
        Entity hologram = tagged("LD").get(0);
        return hologram.getNearbyEntities(3, 3, 3).stream().filter(e -> e.getScoreboardTags().isEmpty())
                .map(Entity::getCustomName).collect(Collectors.toList());
    }

    private void placeHologram(String map) {
        lines("alice hold 2", "alice rightclick 36 64 6", "alice anvil " + map);
    }

    @Test
    void startMakesFilesAndRegistersListenersCommandAndTask() throws Exception {
        YamlConfiguration options = new YamlConfiguration();
        options.load(data("options.yml"));
        assertEquals(3, options.getInt("Points.radius"));
        assertTrue(data("checkpoints.yml").isFile() && data("leaderboard.yml").isFile());
        assertEquals("[inInvClick, onRightClickItem, onDisconnect]", Bukkit.getPluginManager().listeners.stream()
                .map(l -> l.getClass().getSimpleName()).collect(Collectors.toList()).toString());
        assertEquals("nortero.commands", host.plugin.getCommand("ezparkour").getExecutor().getClass().getName());
        assertEquals(1, Bukkit.getScheduler().tasks.size());
    }

    @Test
    void getGivesTheInstrumentDeleteToolAndRecordsItem() {
        Player alice = host.player("alice");
        assertEquals(Material.NETHER_STAR, alice.getInventory().getItem(0).getType());
        assertEquals(ChatColor.GREEN + Lang.ITEM_INSTRUMENT, name(alice.getInventory().getItem(0)));
        assertEquals(Material.BARRIER, alice.getInventory().getItem(1).getType());
        assertEquals(ChatColor.RED + Lang.ITEM_DELETE_POINTS, name(alice.getInventory().getItem(1)));
        assertEquals(Material.FLOWER_BANNER_PATTERN, alice.getInventory().getItem(2).getType());
        assertEquals(ChatColor.GOLD + Lang.ITEM_TABLE_RECORDS, name(alice.getInventory().getItem(2)));
    }

    @Test
    void reloadReadsTheFilesAgain() throws Exception {
        place(10, 0);
        lines("bob move 15 65 0");
        host.tick();
        assertNull(bar("bob"));

        YamlConfiguration options = new YamlConfiguration();
        options.set("Points.radius", 5);
        options.save(data("options.yml"));
        YamlConfiguration config = new YamlConfiguration();
        config.set("Players.someone.MapX.time.intTime", 70);
        config.save(data("config.yml"));
        assertTrue(lines("alice /ezparkour reload").endsWith("[alice] " + ChatColor.GREEN + "Перезапуск конфигов..\n"));
        assertEquals(70, host.plugin.getConfig().getInt("Players|someone|MapX|time|intTime"));
        host.tick();
        assertTrue(nextBar("bob", null).startsWith(ChatColor.GOLD + "" + ChatColor.BOLD + "00:00:00:"));
    }

    @Test
    void infoSendsItsLineToAPlayerOnly() {
        assertTrue(lines("alice /ezparkour info").endsWith("[alice] \n"));
        String usage = "[console] /ezparkour <get|reload|info>\n";
        assertEquals(lines() + usage + usage, lines("/ezparkour info", "/ezparkour get"));
    }

    @Test
    void instrumentOpensToolsMenuOnlyWithPermission() {
        place(10);
        assertEquals(ChatColor.GREEN + Lang.DISPLAY_IN_INV_INSTRUMENTS, host.player("alice").getOpenInventory().getTitle());
        assertEquals("{0=GREEN_STAINED_GLASS_PANE '§aСтарт', 1=YELLOW_STAINED_GLASS_PANE '§eЧекпоинт', 2=RED_STAINED_GLASS_PANE '§cФиниш'}",
                host.player("alice").getOpenInventory().getTopInventory().toString());

        lines("bob /ezparkour get", "bob rightclick 10 64 0");
        assertNull(host.player("bob").getOpenInventory());
    }

    @Test
    void startItemPlacesHiddenSmallStandAboveTheBlock() {
        place(10, 8);
        assertTrue(tagged("sp").isEmpty());
        // Another player's click on a block in between leaves alice's spot alone.
        place(10);
        lines("bob rightclick 50 64 0", "alice click 0");
        assertEquals(1, tagged("sp").size());
        assertEquals("ARMOR_STAND at 10.0 65.0 0.0 facing 0.0 0.0 named 'StartPoint' tags [sp] hidden small no-gravity invulnerable no-collide",
                tagged("sp").get(0).toString());
        assertNull(host.player("alice").getOpenInventory());
    }

    @Test
    void effectItemPlacesOneCheckpointAndSavesItsEffect() throws Exception {
        place(20, 1, 2);
        assertEquals(1, tagged("cp").size());
        Entity checkpoint = tagged("cp").get(0);
        assertEquals("[cp, PR]", checkpoint.getScoreboardTags().toString());
        assertEquals("CheckPoint", checkpoint.getCustomName());
        YamlConfiguration saved = new YamlConfiguration();
        saved.load(data("checkpoints.yml"));
        String section = "checkPoint." + checkpoint.getUniqueId() + ".Эффект прыгучести.";
        assertEquals(1, saved.getInt(section + "Время эффекта"));
        assertEquals(1, saved.getInt(section + "Сила эффекта"));

        place(21, 1, 8);
        assertEquals("[cp]", tagged("cp").get(1).getScoreboardTags().toString());
        saved.load(data("checkpoints.yml"));
        assertEquals(1, saved.getConfigurationSection("checkPoint").getKeys(false).size());
    }

    @Test
    void endPromptPlacesEndNamedAfterMapUnlessMapHasEntries() throws Exception {
        place(30, 2);
        assertEquals("Input map name", host.player("alice").getOpenInventory().getTitle());
        lines("alice anvil MapX");
        assertEquals("MapX", tagged("ep").get(0).getCustomName());
        assertNull(host.player("alice").getOpenInventory());

        place(10, 0);
        run("bob", 0);
        place(40, 2);
        assertTrue(lines("alice anvil MapX").endsWith("[alice] " + Lang.MAP_NAME_EXIST + "\n"));
        assertEquals(1, tagged("ep").size());
    }

    @Test
    void recordsItemPlacesLeaderboardOnlyForMapWithEntries() throws Exception {
        course();
        placeHologram("MapX");
        assertTrue(printed.toString("UTF-8").endsWith("[alice] " + Lang.MAP_NAME_NOT_EXIST + "\n"));
        assertTrue(tagged("LD").isEmpty());

        run("bob", 0);
        placeHologram("MapX");
        assertEquals(1, tagged("LD").size());
        assertTrue(tagged("LD").get(0).getScoreboardTags().contains("MapX"));
        assertEquals(ChatColor.AQUA + Lang.LEADERBOARD_ON_MAP + ChatColor.GREEN + "MapX", tagged("LD").get(0).getCustomName());
    }

    @Test
    void deleteToolRemovesEveryEntityWithinThreeBlocks() {
        place(10, 0);
        place(20, 0);
        lines("alice move 12 65 0", "alice hold 1", "alice rightclick");
        assertEquals(1, tagged("sp").size());
        assertEquals(20.0, tagged("sp").get(0).getLocation().getX());
        lines("alice move 18 64 0", "alice rightclick 18 64 0");
        assertTrue(tagged("sp").isEmpty());
    }

    @Test
    void adventurePlayerNearStartBeginsOneRun() throws Exception {
        place(10, 0);
        lines("bob /ezparkour get", "alice gamemode creative", "alice move 10 65 0", "bob move 12 65 2");
        host.tick();
        Player bob = host.player("bob");
        assertEquals(ChatColor.GREEN + Lang.ITEM_CHECKPOINT, name(bob.getInventory().getItem(0)));
        assertEquals(Material.COMPASS, bob.getInventory().getItem(0).getType());
        assertEquals(ChatColor.GREEN + Lang.ITEM_RESTART, name(bob.getInventory().getItem(8)));
        assertEquals(Material.REDSTONE, bob.getInventory().getItem(8).getType());
        assertEquals("{0=COMPASS '§aВернуться на чекпоинт', 8=REDSTONE '§aНачать заново'}", bob.getInventory().toString());
        String first = nextBar("bob", null);
        assertNotEquals(first, nextBar("bob", first));
        assertNull(bar("alice"));
        assertEquals(Material.NETHER_STAR, host.player("alice").getInventory().getItem(0).getType());

        // A player already running is not started again: the timer stays the same.
        Map<?, ?> timers = (Map<?, ?>) host.plugin.getClass().getClassLoader().loadClass("nortero.hashMap").getMethod("getTimers").invoke(null);
        Object timer = timers.get(bob.getUniqueId());
        host.tick();
        assertSame(timer, timers.get(bob.getUniqueId()));
    }

    @Test
    void checkpointNearbyGivesItsEffectWithTheFileValues() throws Exception {
        place(20, 1, 0);
        YamlConfiguration file = new YamlConfiguration();
        file.load(data("checkpoints.yml"));
        String section = "checkPoint." + tagged("cp").get(0).getUniqueId() + ".Эффект слепоты.";
        file.set(section + "Время эффекта", 40);
        file.set(section + "Сила эффекта", 2);
        file.save(data("checkpoints.yml"));
        lines("alice /ezparkour reload", "bob move 23 65 0");
        host.tick();
        assertTrue(host.player("bob").getActivePotionEffects().isEmpty());
        lines("bob move 21 65 1");
        host.tick();
        assertEquals("[BLINDNESS duration 40 strength 2]", host.player("bob").getActivePotionEffects().toString());
    }

    @Test
    void compassTeleportsToLastCheckpointKeepingFacing() {
        place(10, 0);
        place(20, 1, 8);
        lines("bob move 10 65 0");
        host.tick();
        lines("bob move 22 65 0");
        host.tick();
        // Another player at another checkpoint leaves bob's alone.
        place(40, 1, 8);
        lines("join carol", "carol move 40 65 0");
        host.tick();
        lines("bob move 26 60 4 90 15", "bob hold 0", "bob rightclick");
        assertEquals("20.0 65.0 0.0 facing 90.0 15.0", host.player("bob").getLocation().toString());
    }

    @Test
    void redstoneTeleportsToStartAndBeginsANewRun() throws Exception {
        place(10, 0);
        lines("bob move 10 65 0");
        host.tick();
        // Another player starting elsewhere leaves bob's start alone.
        place(50, 0);
        lines("join carol", "carol gamemode adventure", "carol move 50 65 0");
        host.tick();
        lines("bob move 14 62 0 45 0", "bob hold 8");
        Thread.sleep(400);
        lines("bob rightclick");
        assertEquals("10.0 65.0 0.0 facing 45.0 0.0", host.player("bob").getLocation().toString());
        assertStopped("bob");
        String stopped = bar("bob");
        host.tick();
        assertTrue(nextBar("bob", stopped).compareTo(stopped) < 0);
    }

    @Test
    void finishSavesRecordsAndRebuildsTheLeaderboard() throws Exception {
        course();
        run("bob", 300);
        assertTrue(printed.toString("UTF-8").contains("[bob] " + Lang.NEW_RECORD));
        assertStopped("bob");
        int first = host.plugin.getConfig().getInt("Players|" + host.player("bob").getUniqueId() + "|MapX|time|intTime");
        assertTrue(first > 0);
        YamlConfiguration saved = new YamlConfiguration();
        saved.load(data("config.yml"));
        assertEquals(first, saved.getInt("Players." + host.player("bob").getUniqueId() + ".MapX.time.intTime"));
        saved.load(data("leaderboard.yml"));
        assertEquals(first, saved.getInt("Map.MapX.1." + host.player("bob").getUniqueId()));

        String firstTime = (String) host.plugin.getConfig().get("Players|" + host.player("bob").getUniqueId() + "|MapX|time|msgTime");
        placeHologram("MapX");
        run("bob", 600);
        assertTrue(printed.toString("UTF-8").endsWith("[bob] " + Lang.Personal_Record + firstTime + Lang.not_beaten + "\n"));
        assertEquals(first, host.plugin.getConfig().getInt("Players|" + host.player("bob").getUniqueId() + "|MapX|time|intTime"));
        List<String> lines = hologramLines();
        assertEquals(5, lines.size());
        assertTrue(lines.get(0).startsWith("bob - "));
        assertEquals(ChatColor.GRAY + Lang.NO_RESULT, lines.get(4));

        run("bob", 0);
        assertTrue(printed.toString("UTF-8").endsWith(Lang.on_map + "§a MapX\n"));
        assertTrue(host.plugin.getConfig().getInt("Players|" + host.player("bob").getUniqueId() + "|MapX|time|intTime") < first);
    }

    @Test
    void leaderboardShowsTheCurrentRankingOnly() throws Exception {
        course();
        lines("join carol", "carol gamemode adventure");
        run("bob", 500);
        placeHologram("MapX");
        // A start beside the hologram is no rank line and stays when it is rebuilt.
        lines("alice hold 0", "alice rightclick 36 64 4", "alice click 0");
        run("carol", 0);
        assertEquals(1, tagged("sp").stream().filter(e -> e.getLocation().getX() == 36).count());
        List<String> lines = hologramLines();
        assertTrue(lines.get(0).startsWith("carol - "));
        assertTrue(lines.get(1).startsWith(ChatColor.GOLD + "bob - "));
        YamlConfiguration saved = new YamlConfiguration();
        saved.load(data("leaderboard.yml"));
        assertEquals("[" + host.player("carol").getUniqueId() + "]", saved.getConfigurationSection("Map.MapX.1").getKeys(false).toString());
    }

    @Test
    void playersWithoutTimeOnTheMapTakeNoPlace() throws Exception {
        for (int i = 0; i < 5; i++) {
            host.plugin.getConfig().set("Players|" + UUID.randomUUID() + "|MapY|time|intTime", 100 + i);
        }
        course();
        run("bob", 0);
        placeHologram("MapX");
        run("bob", 0);
        assertTrue(hologramLines().get(0).startsWith("bob - "));
        assertStopped("bob");
    }

    @Test
    void quitStopsTheTimerAndDropsTheRun() throws Exception {
        place(10, 0);
        lines("bob move 10 65 0");
        host.tick();
        Player bob = host.player("bob");
        nextBar("bob", null);
        lines("bob quit");
        String last = bob.actionBar;
        Thread.sleep(250);
        assertEquals(last, bob.actionBar);

        lines("join bob", "bob gamemode adventure", "bob move 10 65 0");
        host.tick();
        assertNotNull(nextBar("bob", null));
    }

    @Test
    void eachPointIsOutlinedEveryTick() {
        course();
        host.tick();
        assertEquals(116, (int) host.world.particles.get(Particle.VILLAGER_HAPPY));
        assertEquals(116, (int) host.world.particles.get(Particle.FLAME));
        assertEquals(116, (int) host.world.particles.get(Particle.DRIP_LAVA));
        host.tick();
        assertEquals(3, host.world.particles.size());
        assertEquals(116, (int) host.world.particles.get(Particle.FLAME));
    }

    @Test
    void onlyALowerTimeBeatsTheRecord() throws Exception {
        place(30, 2);
        lines("alice anvil MapX");
        Player bob = host.player("bob");
        String record = "Players|" + bob.getUniqueId() + "|MapX|time|";
        host.plugin.getConfig().set(record + "intTime", 500);
        host.plugin.getConfig().set(record + "msgTime", "old");
        Class<?> checkLower = host.plugin.getClass().getClassLoader().loadClass("nortero.utils.checkLower");
        Method check = checkLower.getMethod("checkLower", int.class, int.class, Player.class, UUID.class, String.class, Entity.class);

        check.invoke(null, 500, 500, bob, bob.getUniqueId(), "same", tagged("ep").get(0));
        assertTrue(printed.toString("UTF-8").endsWith("[bob] " + Lang.Personal_Record + "old" + Lang.not_beaten + "\n"));
        assertEquals(500, host.plugin.getConfig().getInt(record + "intTime"));

        check.invoke(null, 500, 400, bob, bob.getUniqueId(), "new", tagged("ep").get(0));
        assertTrue(printed.toString("UTF-8").endsWith("[bob] " + Lang.NEW_RECORD + "new" + Lang.on_map + "§a MapX\n"));
        assertEquals(400, host.plugin.getConfig().getInt(record + "intTime"));
        assertEquals("new", host.plugin.getConfig().get(record + "msgTime"));
    }
}
