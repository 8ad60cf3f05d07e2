// Stand-in of the Bukkit API for the console host (stubs/), written from the plug-in's calls; not the real server.
package org.bukkit.block;

import org.bukkit.Location;

public class Block {
    private final Location location;

    public Block(Location location) {
        this.location = location;
    }

    /** A copy: changing it does not move the block. */
    public Location getLocation() {
        return location.clone();
    }
}
