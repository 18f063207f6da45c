package net.norrodor.scripts.controlplugin;

import net.norrodor.api.entities.Players;
import net.norrodor.api.game.Worlds;
import net.norrodor.api.movement.Movement;
import net.runelite.api.coords.WorldPoint;

// The start: plays the game client's part on the stand-in, then runs the plugin's helpers once
public class OpenBankExample
{
	public static void main(String[] args)
	{
		// Needs x, y and plane; a fourth argument counts only when it is exactly "members", and
		// anything else gives a free world.
		if (args.length < 3)
		{
			System.err.println("usage: x y plane [members]");
			System.exit(1);
		}
		// Integer.parseInt throws NumberFormatException on a non-numeric argument, so the run ends
		// before any helper is called.
		Players.getLocal().worldLocation = new WorldPoint(Integer.parseInt(args[0]), Integer.parseInt(args[1]), Integer.parseInt(args[2]));
		Movement.runEnabled = true;
		Worlds.getCurrentWorld().members = args.length > 3 && args[3].equals("members");

		SpawnLocations spawn = SpawnLocations.getWithinExpectedDistance();
		System.out.println(spawn == null ? "No spawn location within reach" : "Spawn location: " + spawn.getBankName());

		BankStuff.openBank();
		// Destination stays null when openBank returned before walking, such as after closing a
		// window or inside a bank's area.
		System.out.println(Movement.destination == null ? "The client was not sent to walk" : "The client was sent to walk to " + Movement.destination);
	}
}
