// Stand-in for the game client's class: run and walking; records where the client was sent to walk.
package net.norrodor.api.movement;

import net.norrodor.api.movement.pathfinder.model.BankLocation;
import net.runelite.api.coords.WorldPoint;

public class Movement
{
	public static boolean runEnabled;
	public static int runEnergy;
	public static Object destination;

	public static boolean isRunEnabled()
	{
		return runEnabled;
	}

	public static int getRunEnergy()
	{
		return runEnergy;
	}

	public static void toggleRun()
	{
		runEnabled = !runEnabled;
	}

	public static void walkTo(WorldPoint point)
	{
		destination = point;
	}

	public static void walkTo(BankLocation bank)
	{
		destination = bank;
	}
}
