// Stand-in of the Bukkit API for the console host (stubs/), written from the plug-in's calls; not the real server.
package org.bukkit.potion;

public enum PotionEffectType {
    BLINDNESS, CONFUSION, JUMP, LEVITATION, SLOW, SPEED, WATER_BREATHING, SLOW_FALLING
}
