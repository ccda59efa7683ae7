// Stand-in for Bukkit's scheduler.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

    private final List<Thread> tasks = new ArrayList<>();

    /**
     * Returns no task handle, unlike Bukkit.
     */
    public void runTaskAsynchronously(JavaPlugin plugin, Runnable task) {
        Thread thread = new Thread(task);
        tasks.add(thread);
        thread.start();
    }

    public void joinTasks() throws InterruptedException {
        for (Thread task : tasks) { task.join(); }
    }
}
