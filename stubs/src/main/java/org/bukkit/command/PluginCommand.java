// Stand-in of the Bukkit API for the console host (stubs/), written from the plug-in's calls; not the real server.
package org.bukkit.command;

/** A command that plugin.yml names; the host hands what is typed to its executor. */
public class PluginCommand extends Command {
    private CommandExecutor executor;

    public PluginCommand(String name) {
        super(name);
    }

    public void setExecutor(CommandExecutor executor) {
        // A null executor stays null here; Bukkit falls back to the owning plugin.
        this.executor = executor;
    }

    public CommandExecutor getExecutor() {
        return executor;
    }
}
