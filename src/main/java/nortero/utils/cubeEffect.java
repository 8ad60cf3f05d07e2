package nortero.utils;

import org.bukkit.Location;
import org.bukkit.Particle;

/**
 * Draws the outline of a box, its 12 edges from the corner to corner + (x, y, z), with particles:
 * each kind of point with its own particle.
 */
public class cubeEffect {
    // Particles are set this far apart along an edge.
    private static final double STEP = 0.5;

    private final Location corner;
    private final int x;
    private final int y;
    private final int z;

    public cubeEffect(Location corner, int x, int y, int z) {
        this.corner = corner;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void drawStart() {
        draw(Particle.VILLAGER_HAPPY);
    }

    public void drawCheckPoint() {
        draw(Particle.FLAME);
    }

    public void drawEnd() {
        draw(Particle.DRIP_LAVA);
    }

    // A point of the box lies on an edge when at least two of its coordinates are on a face.
    private void draw(Particle particle) {
        for (double i = 0; i <= x; i += STEP) {
            for (double j = 0; j <= y; j += STEP) {
                for (double k = 0; k <= z; k += STEP) {
                    int faces = (i == 0 || i == x ? 1 : 0) + (j == 0 || j == y ? 1 : 0) + (k == 0 || k == z ? 1 : 0);
                    if (faces >= 2) {
                        corner.getWorld().spawnParticle(particle, corner.clone().add(i, j, k), 1);
                    }
                }
            }
        }
    }
}
