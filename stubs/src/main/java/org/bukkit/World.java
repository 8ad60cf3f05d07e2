// Stand-in of the Bukkit API for the console host (stubs/), written from the plug-in's calls; not the real server.
package org.bukkit;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;

public class World {
    /** Every entity in the world; entities add themselves when made and leave on remove(). */
    public final List<Entity> entities = new ArrayList<>();
    /** Particles drawn since the host's last tick began, counted by type. */
    public final Map<Particle, Integer> particles = new EnumMap<>(Particle.class);

    /** A new list on each call, so callers may spawn and remove while they loop. */
    public List<LivingEntity> getLivingEntities() {
        List<LivingEntity> living = new ArrayList<>();
        for (Entity entity : entities) {
            if (entity instanceof LivingEntity) {
                living.add((LivingEntity) entity);
            }
        }
        return living;
    }

    /** The entities inside the box of half-sizes x, y, z around the location that pass the filter. */
    public List<Entity> getNearbyEntities(Location location, double x, double y, double z, Predicate<Entity> filter) {
        List<Entity> found = new ArrayList<>();
        for (Entity entity : entities) {
            Location at = entity.getLocation();
            // A null filter throws here once an entity lies in the box; Bukkit takes null as no
            // filter.
            if (Math.abs(at.getX() - location.getX()) <= x && Math.abs(at.getY() - location.getY()) <= y
                    && Math.abs(at.getZ() - location.getZ()) <= z && filter.test(entity)) {
                found.add(entity);
            }
        }
        return found;
    }

    public Entity spawnEntity(Location location, EntityType type) {
        if (type != EntityType.ARMOR_STAND) {
            throw new UnsupportedOperationException("the stand-in spawns armor stands only");
        }
        return new ArmorStand(location.clone());
    }

    public void spawnParticle(Particle particle, Location location, int count) {
        particles.merge(particle, count, Integer::sum);
    }
}
