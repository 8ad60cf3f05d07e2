// Stand-in of the Bukkit API for the console host (stubs/), written from the plug-in's calls; not the real server.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;

/**
 * Unlike Bukkit's ArmorStand interface, whose setters change the stand in the world, these setters
 * only store flags that this stub's toString prints.
 */
public class ArmorStand extends LivingEntity {
    private boolean visible = true;
    private boolean gravity = true;
    private boolean invulnerable;
    private boolean small;
    private boolean collidable = true;
    private boolean customNameVisible;

    public ArmorStand(Location location) {
        super(EntityType.ARMOR_STAND, UUID.randomUUID(), location);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setGravity(boolean gravity) {
        this.gravity = gravity;
    }

    public void setInvulnerable(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public void setSmall(boolean small) {
        this.small = small;
    }

    public void setCollidable(boolean collidable) {
        this.collidable = collidable;
    }

    public void setCustomNameVisible(boolean customNameVisible) {
        this.customNameVisible = customNameVisible;
    }

    @Override
    public String toString() {
        return super.toString() + (visible ? "" : " hidden") + (small ? " small" : "") + (gravity ? "" : " no-gravity")
                + (invulnerable ? " invulnerable" : "") + (collidable ? "" : " no-collide")
                + (customNameVisible ? " name-shown" : "");
    }
}
