// Stand-in of the Bukkit API for the console host (stubs/), written from the plug-in's calls; not the real server.
package org.bukkit.entity;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public abstract class Entity implements CommandSender {
    private final EntityType type;
    private final UUID uuid;
    private Location location;
    private final Set<String> tags = new LinkedHashSet<>();
    private String customName;

    /** Makes the entity and puts it in the location's world. */
    protected Entity(EntityType type, UUID uuid, Location location) {
        this.type = type;
        this.uuid = uuid;
        this.location = location;
        location.getWorld().entities.add(this);
    }

    public EntityType getType() {
        return type;
    }

    public UUID getUniqueId() {
        return uuid;
    }

    public World getWorld() {
        return location.getWorld();
    }

    /** A copy: changing it does not move the entity. */
    public Location getLocation() {
        return location.clone();
    }

    public boolean teleport(Location to) {
        location = to.clone();
        return true;
    }

    public Set<String> getScoreboardTags() {
        return tags;
    }

    public boolean addScoreboardTag(String tag) {
        // No cap on the tag count here; Minecraft refuses tags past 1024 and returns false.
        return tags.add(tag);
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String name) {
        customName = name;
    }

    /** The other entities inside the box of half-sizes x, y, z around this one. */
    public List<Entity> getNearbyEntities(double x, double y, double z) {
        return getWorld().getNearbyEntities(location, x, y, z, entity -> entity != this);
    }

    public void remove() {
        getWorld().entities.remove(this);
    }

    /** Only players read chat. */
    @Override
    public void sendMessage(String message) {
    }

    @Override
    public String toString() {
        return type + " at " + location + (customName == null ? "" : " named '" + customName + "'") + " tags " + tags;
    }
}
