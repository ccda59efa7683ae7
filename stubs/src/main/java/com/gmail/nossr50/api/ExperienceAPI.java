// Stand-in for mcMMO's ExperienceAPI: XP totals per player and skill.
package com.gmail.nossr50.api;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;

public final class ExperienceAPI {

    private static final Map<List<Object>, Integer> totals = new HashMap<>();

    /**
     * Unknown skill names pass here; mcMMO's version throws.
     */
    public static void addXP(Player player, String skillType, int XP, String xpGainReason) {
        player.sendMessage("+" + XP + " " + skillType + " XP, " + totals.merge(List.of(player, skillType), XP, Integer::sum) + " in all");
    }
}
