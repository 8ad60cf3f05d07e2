/*
 * Holds two static, process-wide maps keyed by player UUID: one maps to Integer values and the
 * other to Timer objects. Both are shared by every class that calls the getters, and the setters
 * replace a whole map.
 */
package nortero;

import nortero.utils.Timer;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class hashMap {
    private static Map<UUID, Integer> map = new HashMap<>();

    private static Map<UUID, Timer> timers = new HashMap<>();

    public static Map<UUID, Integer> getMap() {
        return map;
    }

    public static void setMap(Map<UUID, Integer> map1) {
        map = map1;
    }

    public static Map<UUID, Timer> getTimers() {
        return timers;
    }

    public static void setTimers(Map<UUID, Timer> map) {
        timers = map;
    }
}
