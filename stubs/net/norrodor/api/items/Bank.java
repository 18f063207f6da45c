// Stand-in for the game client's class: whether the bank window is open.
package net.norrodor.api.items;

public class Bank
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
