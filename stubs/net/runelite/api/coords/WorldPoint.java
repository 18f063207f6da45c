// Stand-in for the game client's class: a tile of the game map.
package net.runelite.api.coords;

import net.norrodor.api.entities.Player;

public record WorldPoint(int x, int y, int plane)
{
	public int distanceTo(Player player)
	{
		return distanceTo(player.getWorldLocation());
	}

	public int distanceTo(WorldPoint other)
	{
		if (other.plane != plane)
		{
			return Integer.MAX_VALUE;
		}
		return Math.max(Math.abs(other.x - x), Math.abs(other.y - y));
	}
}
