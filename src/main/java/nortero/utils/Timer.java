/*
 * Runs a stopwatch on a background scheduler that adds 100 ms every tick unless paused. It shows
 * the time to one player on the action bar as hours:minutes:seconds:hundredths. start begins the
 * ticks and stop ends them for good, since a shut-down executor takes no new tasks.
 */
package nortero.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Timer {
    public int Time = 0;
    public String realTime;
    private final ScheduledExecutorService executorService = Executors.newScheduledThreadPool(0);
    private int elapsedTime;

    /**
     * Checked on each tick; while true the time stops growing but the bar is still resent.
     */
    public boolean paused;

    public void start(Player player) {
        executorService.scheduleAtFixedRate(() -> {
            if (!paused) {
                elapsedTime += 100;
            }
            // Example: 3723450 ms gives hours 1, minutes 62 % 60 = 2, seconds 3723 % 60 = 3 and
            // last field 372345 % 100 = 45, shown as 01:02:03:45.
            int hours = elapsedTime / 3600000;
            int minutes = (elapsedTime / 60000) % 60;
            int seconds = (elapsedTime / 1000) % 60;
            int milliseconds = (elapsedTime / 10) % 100;

            StringBuilder message = new StringBuilder(ChatColor.GOLD + "" + ChatColor.BOLD);
            message.append(String.format("%02d", hours)).append(":");
            message.append(String.format("%02d", minutes)).append(":");
            message.append(String.format("%02d", seconds)).append(":");
            message.append(String.format("%02d", milliseconds));
            BaseComponent msg = new TextComponent(String.valueOf(message));
            sendActionBar(player, msg);
            // Time grows by 10 per 100 ms tick, so it counts hundredths of a second.
            Time = Time + 10;
            realTime = String.valueOf(message);
        }, 0, 100, TimeUnit.MILLISECONDS);
    }

    public void stop(Player player) {
        executorService.shutdownNow();
    }

    private void sendActionBar(Player player, BaseComponent message) {
        player.spigot().sendMessage(ChatMessageType.ACTION_BAR, message);
    }
}
