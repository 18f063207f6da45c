package net.norrodor.scripts.controlplugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.norrodor.api.entities.Players;
import net.norrodor.api.game.Worlds;
import net.norrodor.api.input.Keyboard;
import net.norrodor.api.items.Bank;
import net.norrodor.api.items.GrandExchange;
import net.norrodor.api.movement.Movement;
import net.norrodor.api.movement.pathfinder.model.BankLocation;
import net.norrodor.api.widgets.Dialog;
import net.runelite.api.coords.WorldPoint;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The client classes hold static state shared by all tests, so each test relies on resetClient for
 * a known start.
 */
class BankStuffTest
{
	// Near Catherby, outside every bank's area
	private static final WorldPoint NEAR_CATHERBY = new WorldPoint(2820, 3440, 0);

	/**
	 * Every field set by any test must be reset here, or a value from an earlier test leaks into
	 * the next.
	 */
	@BeforeEach
	void resetClient()
	{
		Players.getLocal().worldLocation = NEAR_CATHERBY;
		Players.getLocal().moving = false;
		Worlds.getCurrentWorld().members = false;
		Movement.runEnabled = true;
		Movement.runEnergy = 100;
		Movement.destination = null;
		GrandExchange.open = false;
		Bank.open = false;
		Dialog.continuePrompt = false;
		Dialog.enterInputOpen = false;
		Keyboard.enterPressed = false;
	}

	/**
	 * Closing the Grand Exchange uses up the whole call: the waiting dialog is still there
	 * afterwards and no walk is started.
	 */
	@Test
	void closesAnOpenGrandExchangeAndDoesNothingElse()
	{
		GrandExchange.open = true;
		Dialog.continuePrompt = true;

		BankStuff.openBank();

		assertFalse(GrandExchange.isOpen());
		assertTrue(Dialog.canContinue());
		assertNull(Movement.destination);
	}

	@Test
	void continuesADialog()
	{
		Dialog.continuePrompt = true;

		BankStuff.openBank();

		assertFalse(Dialog.canContinue());
		assertNull(Movement.destination);
	}

	@Test
	void answersAnOpenInputWithEnter()
	{
		Dialog.enterInputOpen = true;

		BankStuff.openBank();

		assertTrue(Keyboard.enterPressed);
		assertNull(Movement.destination);
	}

	/**
	 * Run is turned on only above 5 energy; at exactly 5 the call leaves run off and goes on to
	 * walk.
	 */
	@Test
	void turnsRunOnAboveFiveEnergyButNotAtFive()
	{
		Movement.runEnabled = false;
		Movement.runEnergy = 6;
		BankStuff.openBank();
		assertTrue(Movement.isRunEnabled());
		assertNull(Movement.destination);

		Movement.runEnabled = false;
		Movement.runEnergy = 5;
		BankStuff.openBank();
		assertFalse(Movement.isRunEnabled());
		assertEquals(BankLocation.FALADOR_WEST_BANK, Movement.destination);
	}

	/**
	 * From the same tile, a free world is sent to Falador West and a members world to the nearer
	 * Catherby bank.
	 */
	@Test
	void walksToAMembersBankOnlyOnAMembersWorld()
	{
		BankStuff.openBank();
		assertEquals(BankLocation.FALADOR_WEST_BANK, Movement.destination);

		Worlds.getCurrentWorld().members = true;
		BankStuff.openBank();
		assertEquals(BankLocation.CATHERBY_BANK, Movement.destination);
	}

	/**
	 * The player is on plane 0 here, while the Lumbridge bank area is on plane 2.
	 */
	@Test
	void sendsThePlayerOnLumbridgeCastleGroundFloorToTheLumbridgeBank()
	{
		Players.getLocal().worldLocation = new WorldPoint(3210, 3215, 0);

		BankStuff.openBank();

		assertEquals(BankLocation.LUMBRIDGE_BANK, Movement.destination);
	}

	/**
	 * Here the destination is a tile on plane 2, not a BankLocation.
	 */
	@Test
	void walksFromKourendCastleToItsTopFloor()
	{
		Players.getLocal().worldLocation = new WorldPoint(1630, 3670, 0);

		BankStuff.openBank();

		assertEquals(new WorldPoint(1612, 3681, 2), Movement.destination);
	}

	@Test
	void closesAnOpenBankBeforeWalking()
	{
		Bank.open = true;

		BankStuff.openBank();

		assertFalse(Bank.isOpen());
		assertNull(Movement.destination);
	}

	/**
	 * (3187, 3438) lies inside Varrock West's area, x 3182 to 3188 and y 3437 to 3443, so the open
	 * bank is left alone.
	 */
	@Test
	void doesNothingInsideTheNearestBanksArea()
	{
		Players.getLocal().worldLocation = new WorldPoint(3187, 3438, 0);
		Bank.open = true;

		BankStuff.openBank();

		assertTrue(Bank.isOpen());
		assertNull(Movement.destination);
	}
}
