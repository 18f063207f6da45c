package net.norrodor.scripts.controlplugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import net.norrodor.api.entities.Players;
import net.runelite.api.coords.WorldPoint;
import org.junit.jupiter.api.Test;

class SpawnLocationsTest
{
	/**
	 * 45 tiles east of x 3086 still counts as within reach.
	 */
	@Test
	void findsTheSpawnWithinFortyFiveTiles()
	{
		Players.getLocal().worldLocation = new WorldPoint(3086 + 45, 3493, 0);

		assertEquals(SpawnLocations.EDGEVILLE, SpawnLocations.getWithinExpectedDistance());
	}

	/**
	 * One more tile, or the same x and y on another plane, gives null.
	 */
	@Test
	void findsNoSpawnBeyondFortyFiveTilesOrOnAnotherPlane()
	{
		Players.getLocal().worldLocation = new WorldPoint(3086 + 46, 3493, 0);
		assertNull(SpawnLocations.getWithinExpectedDistance());

		Players.getLocal().worldLocation = new WorldPoint(3086, 3493, 1);
		assertNull(SpawnLocations.getWithinExpectedDistance());
	}
}
