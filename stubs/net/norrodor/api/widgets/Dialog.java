// Stand-in for the game client's class: the chat dialog's prompts.
package net.norrodor.api.widgets;

public class Dialog
{
	public static boolean continuePrompt;
	public static boolean enterInputOpen;

	public static boolean canContinue()
	{
		return continuePrompt;
	}

	public static void continueSpace()
	{
		continuePrompt = false;
	}

	public static boolean isEnterInputOpen()
	{
		return enterInputOpen;
	}
}
