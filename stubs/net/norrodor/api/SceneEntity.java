// Stand-in for the game client's class: a named NPC or object on a tile, with its actions.
package net.norrodor.api;

import java.util.List;

import net.norrodor.api.entities.Player;
import net.runelite.api.coords.WorldPoint;

public class SceneEntity
{
	private final String name;
	private final WorldPoint worldLocation;
	private final List<String> actions;
	public String interactedWith;

	public SceneEntity(String name, WorldPoint worldLocation, String... actions)
	{
		this.name = name;
		this.worldLocation = worldLocation;
		this.actions = List.of(actions);
	}

	public String getName()
	{
		return name;
	}

	public boolean hasAction(String action)
	{
		return actions.contains(action);
	}

	public int distanceTo(Player player)
	{
		return worldLocation.distanceTo(player);
	}

	public void interact(String action)
	{
		interactedWith = action;
	}
}
