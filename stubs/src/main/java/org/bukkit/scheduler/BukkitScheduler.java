// Stand-in of the Bukkit API for the console host (stubs/), written from the plug-in's calls; not the real server.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    /** Each task as its runnable, next tick and period. */
    public final List<Object[]> tasks = new ArrayList<>();
    private long currentTick;

    /** Runs the task on the server's thread, first after delay ticks, then every period ticks. */
    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        tasks.add(new Object[] {task, currentTick + delay, Math.max(1, period)});
        return tasks.size();
    }

    /** One server tick: runs the tasks that are due; a task's failure is printed, as a server logs it. */
    public void tick() {
        for (Object[] task : new ArrayList<>(tasks)) {
            if ((long) task[1] <= currentTick) {
                task[1] = currentTick + (long) task[2];
                try {
                    ((Runnable) task[0]).run();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
        currentTick++;
    }
}
