// Stand-in of the Bukkit API for the console host (stubs/), written from the plug-in's calls; not the real server.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
    private final FileConfiguration configuration;

    FileConfigurationOptions(FileConfiguration configuration) {
        this.configuration = configuration;
    }

    /** The character that joins the keys of a path. */
    public FileConfigurationOptions pathSeparator(char value) {
        configuration.setSeparator(value);
        return this;
    }
}
