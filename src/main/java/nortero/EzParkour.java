package nortero;

import nortero.Entities.CheckPoint;
import nortero.Entities.End;
import nortero.Entities.Start;
import nortero.Listeners.inInvClick;
import nortero.Listeners.onDisconnect;
import nortero.Listeners.onRightClickItem;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's start: its files, listeners, command and the task that looks for players near the
 * points on every tick.
 */
public class EzParkour extends JavaPlugin {
    private static EzParkour instance;

    private File optionsFile;
    private File checkPointFile;
    private File leaderboardFile;
    private final FileConfiguration optionsConfig = new YamlConfiguration();
    private final FileConfiguration checkPointConfig = new YamlConfiguration();
    private final FileConfiguration leaderboardConfig = new YamlConfiguration();

    @Override
    public void onEnable() {
        instance = this;
        getDataFolder().mkdirs();
        optionsFile = new File(getDataFolder(), "options.yml");
        checkPointFile = new File(getDataFolder(), "checkpoints.yml");
        leaderboardFile = new File(getDataFolder(), "leaderboard.yml");
        if (!optionsFile.exists()) {
            saveResource("options.yml", false);
        }
        try {
            checkPointFile.createNewFile();
            leaderboardFile.createNewFile();
            updateYML();
        } catch (IOException | InvalidConfigurationException e) {
            e.printStackTrace();
        }

        Bukkit.getPluginManager().registerEvents(new inInvClick(), this);
        Bukkit.getPluginManager().registerEvents(new onRightClickItem(), this);
        Bukkit.getPluginManager().registerEvents(new onDisconnect(), this);
        getCommand("ezparkour").setExecutor(new commands());

        Bukkit.getScheduler().scheduleSyncRepeatingTask(this, () -> {
            Start.start();
            CheckPoint.CheckPoint();
            End.end();
        }, 0L, 1L);
    }

    /** Reads options, checkpoints, leaderboard and config.yml again from disk. */
    public static void updateYML() throws IOException, InvalidConfigurationException {
        instance.optionsConfig.load(instance.optionsFile);
        instance.checkPointConfig.load(instance.checkPointFile);
        instance.leaderboardConfig.load(instance.leaderboardFile);
        instance.reloadConfig();
        // The players' records are kept under paths such as "Players|<uuid>|<map>|time|intTime".
        instance.getConfig().options().pathSeparator('|');
    }

    public static EzParkour getInstance() {
        return instance;
    }

    public FileConfiguration getOptionsConfig() {
        return optionsConfig;
    }

    public FileConfiguration getCheckPointConfig() {
        return checkPointConfig;
    }

    public File getCheckPointFile() {
        return checkPointFile;
    }

    public FileConfiguration getLeaderboardConfig() {
        return leaderboardConfig;
    }

    public File getLeaderboardFile() {
        return leaderboardFile;
    }
}
