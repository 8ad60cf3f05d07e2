// Stand-in of the Bukkit API for the console host (stubs/), written from the plug-in's calls; not the real server.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    public final List<Task> tasks = new ArrayList<>();
    private long currentTick;

    /** A repeating task: its runnable, the tick it is next due and its period. */
    public static class Task {
        private final Runnable runnable;
        private long next;
        private final long period;

        Task(Runnable runnable, long next, long period) {
            this.runnable = runnable;
            this.next = next;
            this.period = period;
        }
    }

    /** Runs the task on the server's thread, first after delay ticks, then every period ticks. */
    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        tasks.add(new Task(task, currentTick + delay, Math.max(1, period)));
        return tasks.size();
    }

    /** One server tick: runs the tasks that are due; a task's failure is printed, as a server logs it. */
    public void tick() {
        for (Task task : new ArrayList<>(tasks)) {
            if (task.next <= currentTick) {
                task.next = currentTick + task.period;
                try {
                    task.runnable.run();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
        currentTick++;
    }
}
