/*
 * Pairs fixed bank tiles with display names and finds which one the local player is standing near.
 */
package net.norrodor.scripts.controlplugin;

import lombok.Getter;
import net.runelite.api.coords.WorldPoint;
import net.norrodor.api.entities.Players;

@Getter
public enum SpawnLocations
{
    GREAT_KOUREND(new WorldPoint(1629, 3673, 0), "Kourend Castle bank"),
    FEROX_ENCLAVE(new WorldPoint(3147, 3630, 0), "Ferox Enclave bank"),
    PRIFDDINAS(new WorldPoint(3263, 6077, 0), "Prifddninas North bank"),
    ARDOUGNE(new WorldPoint(2662, 3305, 0), "Ardougne South bank"),
    EDGEVILLE(new WorldPoint(3086, 3493, 0), "Edgeville bank"),
    CAMELOT(new WorldPoint(2757, 3479, 0), "Camelot bank"),
    FALADOR(new WorldPoint(2971, 3341, 0), "Falador West bank"),
    LUMBRIDGE(new WorldPoint(3221, 3217, 0), "Lumbridge Castle bank")
    ;

    /**
     * Scans the constants in declaration order and returns the first within 45 tiles of the local
     * player, so earlier entries win where ranges overlap.
     */
    public static SpawnLocations getWithinExpectedDistance()
    {
        var loc = Players.getLocal();
        for (var sp : SpawnLocations.values())
        {
            // The bound is inclusive: a distance of 45 matches, but 46 does not.
            if (sp.getWorldPoint().distanceTo(loc.getWorldLocation()) <= 45)
            {
                return sp;
            }

        }
        // Reached when the player is near none of the listed banks, so callers must handle null.
        return null;
    }

    private final WorldPoint worldPoint;
    private final String bankName;

    SpawnLocations(WorldPoint worldPoint, String bankName)
    {
        this.worldPoint = worldPoint;
        this.bankName = bankName;
    }
}
