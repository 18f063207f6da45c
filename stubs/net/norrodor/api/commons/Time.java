// Stand-in for the game client's class: waits in game ticks of 600 ms, slept for real.
package net.norrodor.api.commons;

import java.util.function.BooleanSupplier;

public class Time
{
	private static final int TICK_MILLIS = 600;

	public static void sleepTick()
	{
		sleepTicks(1);
	}

	public static void sleepTicks(int ticks)
	{
		sleep(ticks * TICK_MILLIS);
	}

	// Polls the condition until it holds or the timeout passes; the timeout starts over while reset holds
	public static boolean sleepUntil(BooleanSupplier condition, BooleanSupplier reset, int pollMillis, int timeoutMillis)
	{
		long start = System.currentTimeMillis();
		while (System.currentTimeMillis() - start < timeoutMillis)
		{
			if (condition.getAsBoolean())
			{
				return true;
			}
			if (reset.getAsBoolean())
			{
				start = System.currentTimeMillis();
			}
			sleep(pollMillis);
		}
		return condition.getAsBoolean();
	}

	private static void sleep(long millis)
	{
		try
		{
			Thread.sleep(millis);
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
	}
}
