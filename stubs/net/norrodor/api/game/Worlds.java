// Stand-in for the game client's class: gives the world the client is logged in to.
package net.norrodor.api.game;

public class Worlds
{
	public static final World current = new World();

	public static World getCurrentWorld()
	{
		return current;
	}
}
