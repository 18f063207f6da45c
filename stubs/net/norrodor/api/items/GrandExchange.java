// Stand-in for the game client's class: whether the Grand Exchange window is open.
package net.norrodor.api.items;

public class GrandExchange
{
	public static boolean open;

	public static boolean isOpen()
	{
		return open;
	}

	public static void close()
	{
		open = false;
	}
}
