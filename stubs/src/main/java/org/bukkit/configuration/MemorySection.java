// Stand-in of the Bukkit API for the console host (stubs/), written from the plug-in's calls; not the real server.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Keys and values in memory. A path names nested sections joined by the root's separator ('.' unless
 * set otherwise); a path that ends in the separator names the section itself.
 */
public class MemorySection implements ConfigurationSection {
    protected final Map<String, Object> map = new LinkedHashMap<>();
    private final MemorySection root;
    protected char separator = '.';

    protected MemorySection() {
        root = this;
    }

    private MemorySection(MemorySection root) {
        this.root = root;
    }

    private String[] keys(String path) {
        return path.split(Pattern.quote(String.valueOf(root.separator)), -1);
    }

    /** The section that holds the path's last key: made on the way when create is set, else null where one is missing. */
    private MemorySection holder(String[] keys, boolean create) {
        MemorySection section = this;
        for (int i = 0; i < keys.length - 1 && section != null; i++) {
            Object next = section.map.get(keys[i]);
            if (!(next instanceof MemorySection) && create) {
                next = new MemorySection(root);
                section.map.put(keys[i], next);
            }
            section = next instanceof MemorySection ? (MemorySection) next : null;
        }
        return section;
    }

    @Override
    public Object get(String path) {
        String[] keys = keys(path);
        MemorySection section = holder(keys, false);
        String last = keys[keys.length - 1];
        return section == null ? null : last.isEmpty() ? section : section.map.get(last);
    }

    /** A null value removes the path. */
    @Override
    public void set(String path, Object value) {
        String[] keys = keys(path);
        MemorySection section = holder(keys, value != null);
        if (value != null) {
            section.map.put(keys[keys.length - 1], value);
        } else if (section != null) {
            section.map.remove(keys[keys.length - 1]);
        }
    }

    @Override
    public boolean contains(String path) {
        return get(path) != null;
    }

    /** 0 when the path holds no number. */
    @Override
    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    @Override
    public Set<String> getKeys(boolean deep) {
        // Deep is ignored: only this section's own keys come back, where Bukkit would also list
        // nested paths.
        return new LinkedHashSet<>(map.keySet());
    }

    @Override
    public Map<String, Object> getValues(boolean deep) {
        // Deep is ignored here as well, so nested sections stay as section values.
        return new LinkedHashMap<>(map);
    }

    @Override
    public ConfigurationSection getConfigurationSection(String path) {
        Object value = get(path);
        return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
    }

    /** Adds the values of a nested map, each map in it as a section, its keys as strings. */
    protected void fill(Map<?, ?> values) {
        for (Map.Entry<?, ?> entry : values.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Map) {
                MemorySection section = new MemorySection(root);
                section.fill((Map<?, ?>) value);
                value = section;
            }
            map.put(String.valueOf(entry.getKey()), value);
        }
    }

    /** The values as nested maps, each section as a map. */
    protected Map<String, Object> toMap() {
        Map<String, Object> values = new LinkedHashMap<>();
        map.forEach((key, value) -> values.put(key, value instanceof MemorySection ? ((MemorySection) value).toMap() : value));
        return values;
    }
}
