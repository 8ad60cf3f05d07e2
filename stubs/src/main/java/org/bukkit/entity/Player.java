// Stand-in of the Bukkit API for the console host (stubs/), written from the plug-in's calls; not the real server.
package org.bukkit.entity;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;

public class Player extends HumanEntity implements OfflinePlayer {
    private final String name;
    private final PrintStream chat;
    private boolean op;
    /** The last text shown on the action bar; set from timer threads too. */
    public volatile String actionBar;

    /** A player who joins at the location; each chat message is printed to chat as "[name] text". */
    public Player(String name, Location location, PrintStream chat) {
        super(EntityType.PLAYER, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), location);
        this.name = name;
        this.chat = chat;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    /** No permission is granted here but an op's. */
    public boolean hasPermission(String permission) {
        return op;
    }

    @Override
    public void sendMessage(String message) {
        chat.println("[" + name + "] " + message);
    }

    /** A player leaves by quitting, never by remove(). */
    @Override
    public void remove() {
    }

    public Spigot spigot() {
        return new Spigot();
    }

    public class Spigot {
        public void sendMessage(ChatMessageType position, BaseComponent... components) {
            String text = BaseComponent.toPlainText(components);
            if (position == ChatMessageType.ACTION_BAR) {
                actionBar = text;
            } else {
                Player.this.sendMessage(text);
            }
        }
    }

    @Override
    public String toString() {
        return "PLAYER " + name + " at " + getLocation();
    }
}
