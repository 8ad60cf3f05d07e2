// Stand-in of the Bukkit API for the console host (stubs/), written from the plug-in's calls; not the real server.
package org.bukkit.configuration;

import java.util.Map;
import java.util.Set;

public interface ConfigurationSection {
    Object get(String path);

    void set(String path, Object value);

    boolean contains(String path);

    int getInt(String path);

    Set<String> getKeys(boolean deep);

    Map<String, Object> getValues(boolean deep);

    ConfigurationSection getConfigurationSection(String path);
}
