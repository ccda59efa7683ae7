// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

    private final GameMode gameMode;
    private final Set<String> permissions;

    public Player(GameMode gameMode, String... permissions) { this.gameMode = gameMode; this.permissions = Set.of(permissions); }

    public World getWorld() { return new World(); }
    public GameMode getGameMode() { return gameMode; }
    /**
     * Only names given at construction count; Bukkit also applies ops and permission defaults.
     */
    public boolean hasPermission(String permission) { return permissions.contains(permission); }

    public void spawnParticle(Particle particle, Location location, int count, double x, double y, double z) { System.out.println(count + " " + particle + " at " + location); }
}
