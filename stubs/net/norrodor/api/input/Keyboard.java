// Stand-in for the game client's class: records what was typed and whether Enter was pressed.
package net.norrodor.api.input;

public class Keyboard
{
	public static String typed;
	public static boolean enterPressed;

	public static void type(String text, boolean sendEnter)
	{
		typed = text;
		enterPressed = sendEnter;
	}
}
