// Stand-in of the Bukkit API for the console host (stubs/), written from the plug-in's calls; not the real server.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);
}
