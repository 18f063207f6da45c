// Stand-in for the game client's class: a rectangle of tiles on one plane.
package net.runelite.api.coords;

import net.norrodor.api.entities.Player;

public record WorldArea(int x, int y, int width, int height, int plane)
{
	public boolean contains(Player player)
	{
		return distanceTo(player) == 0;
	}

	public int distanceTo(Player player)
	{
		WorldPoint point = player.getWorldLocation();
		if (point.plane() != plane)
		{
			return Integer.MAX_VALUE;
		}
		int dx = Math.max(0, Math.max(x - point.x(), point.x() - (x + width - 1)));
		int dy = Math.max(0, Math.max(y - point.y(), point.y() - (y + height - 1)));
		return Math.max(dx, dy);
	}
}
