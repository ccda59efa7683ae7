/*
 * Turns a right-click with bone meal on a configured flower into a chance to drop one more of that
 * flower. The handler reads Main's public fields (Flowers, FlowerDropChance, the mcMMO flags and
 * HerbalismXP) on each event, so a config reload takes effect on the next click. It cancels the
 * vanilla interaction and consumes one bone meal itself, with particles and sound, whether or not
 * the drop roll succeeds.
 */
package me.score.flowermeal.listeners;

import com.gmail.nossr50.api.ExperienceAPI;

import java.util.Random;

import me.score.flowermeal.Main;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class BoneMeal implements Listener {

    private final Main plugin;

    public BoneMeal(Main main) { plugin = main; }

    boolean isBonemeal(ItemStack itemStack) {
        return (itemStack.getType() == Material.BONE_MEAL) ? true : false;
    }

    /**
     * Matches against the list that Main rebuilds on load and on reload.
     */
    boolean isFlower(Material material) { return (plugin.Flowers.contains(material)) ? true : false; }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPlayerUseBoneMeal(PlayerInteractEvent event){

        if (event.getAction() == Action.RIGHT_CLICK_BLOCK && event.hasItem() && event.hasBlock()) {
            Player player = event.getPlayer();
            ItemStack itemStack = event.getItem();
            Block clickedBlock = event.getClickedBlock();
            World world = player.getWorld();
            Location location = clickedBlock.getLocation();
            // Shifts the point from the block's corner to its centre, so the particles, sound and
            // drop appear on the flower.
            location.add(0.5, 0.5, 0.5);


            // Only survival players qualify, and clicks in any other game mode pass through
            // untouched.
            if (player.getGameMode() == GameMode.SURVIVAL) {

                // Built from the clicked block's material before the checks, but used only when
                // that block is a listed flower.
                ItemStack flower = new ItemStack(clickedBlock.getBlockData().getMaterial());

                flower.setAmount(1);

                if (isFlower(clickedBlock.getBlockData().getMaterial()) && isBonemeal(itemStack)) {

                    if (!player.hasPermission("flowermeal.use")) { return; }

                    // Cancelling stops the normal bone-meal use, so the item is taken only once,
                    // by the line below. A stack of 1 drops to amount 0 and empties.
                    event.setCancelled(true);

                    itemStack.setAmount(itemStack.getAmount() - 1);

                    for (Player p : world.getPlayers()) {
                        p.spawnParticle(Particle.VILLAGER_HAPPY, location, 5, 0.3, 0.3, 0.3);
                    }

                    world.playSound(location, Sound.ITEM_BONE_MEAL_USE, 1, 1);

                    Random rnd = new Random();
                    // nextDouble(100) returns a value in [0, 100), so a FlowerDropChance of 25
                    // drops on roughly a quarter of uses. A chance of 100 drops every time and 0
                    // never does.
                    double chance = rnd.nextDouble(100); //Propabiltiy

                    if (chance < plugin.FlowerDropChance) {

                        world.dropItemNaturally(location, flower);

                        // Experience is added only on a successful drop, and only if mcMMO was
                        // found at enable time and the config switch is on.
                        if (plugin.McMMOEnabled == true && plugin.McMMOHooked) {
                            ExperienceAPI.addXP(player, "HERBALISM", plugin.HerbalismXP, "UNKNOWN");
                        }

                    }
                }
            }
        }
    }

}
