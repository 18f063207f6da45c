// Stand-in for the game client's class: gives the local player.
package net.norrodor.api.entities;

public class Players
{
	public static final Player local = new Player();

	public static Player getLocal()
	{
		return local;
	}
}
