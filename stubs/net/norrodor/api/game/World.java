// Stand-in for the game client's class: a game world, free or members.
package net.norrodor.api.game;

public class World
{
	public boolean members;

	public boolean isMembers()
	{
		return members;
	}
}
