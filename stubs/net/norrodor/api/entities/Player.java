// Stand-in for the game client's class: the local player.
package net.norrodor.api.entities;

import net.runelite.api.coords.WorldPoint;

public class Player
{
	public WorldPoint worldLocation;
	public boolean moving;

	public WorldPoint getWorldLocation()
	{
		return worldLocation;
	}

	public boolean isMoving()
	{
		return moving;
	}
}
