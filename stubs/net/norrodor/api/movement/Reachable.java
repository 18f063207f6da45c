// Stand-in for the game client's class: what lies in the loaded scene, on the player's plane within 52 tiles.
package net.norrodor.api.movement;

import net.norrodor.api.SceneEntity;
import net.norrodor.api.entities.Players;
import net.runelite.api.coords.WorldPoint;

public class Reachable
{
	private static final int SCENE_RADIUS = 52;

	public static boolean isWalkable(WorldPoint point)
	{
		return point.distanceTo(Players.getLocal()) <= SCENE_RADIUS;
	}

	public static boolean isInteractable(SceneEntity entity)
	{
		return entity.distanceTo(Players.getLocal()) <= SCENE_RADIUS;
	}
}
