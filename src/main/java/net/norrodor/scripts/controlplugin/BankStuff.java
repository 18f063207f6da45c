/*
 * Opens a bank one step per call. Each call first clears one blocking state and returns early: an
 * open Grand Exchange, a dialog that can continue, a text prompt, or run being off. Otherwise it
 * collects bank NPCs or bank tile objects within 20 tiles, interacts with the closest one and
 * waits for the bank to open. If nothing is nearby, it picks a bank location by region or by
 * distance and walks toward it. Names and actions to search for come from stringConstants, which
 * the static initializer fills once before any call can read it.
 */
package net.norrodor.scripts.controlplugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.norrodor.api.SceneEntity;
import net.norrodor.api.commons.Time;
import net.norrodor.api.entities.NPCs;
import net.norrodor.api.entities.Players;
import net.norrodor.api.entities.TileObjects;
import net.norrodor.api.game.Worlds;
import net.norrodor.api.input.Keyboard;
import net.norrodor.api.items.Bank;
import net.norrodor.api.items.GrandExchange;
import net.norrodor.api.movement.Movement;
import net.norrodor.api.movement.Reachable;
import net.norrodor.api.movement.pathfinder.model.BankLocation;
import net.norrodor.api.widgets.Dialog;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BankStuff
{

	/**
	 * Banks that are candidates on every world.
	 */
	private static final BankLocation[] f2pBanks = new BankLocation[]
	{
			BankLocation.AL_KHARID_BANK,
			BankLocation.DRAYNOR_BANK,
			BankLocation.LUMBRIDGE_BANK,
			BankLocation.EDGEVILLE_BANK,
			BankLocation.FALADOR_EAST_BANK,
			BankLocation.FALADOR_WEST_BANK,
			BankLocation.VARROCK_WEST_BANK,
			BankLocation.VARROCK_EAST_BANK,
			BankLocation.GRAND_EXCHANGE_BANK,
			BankLocation.DUEL_ARENA_BANK,
			BankLocation.FEROX_ENCLAVE_BANK
	};

	/**
	 * Banks added to the candidates only when the current world is a members world.
	 */
	private static final BankLocation[] p2pBanks = new BankLocation[]
	{
			BankLocation.ARDOUGNE_NORTH_BANK,
			BankLocation.ARDOUGNE_SOUTH_BANK,
			BankLocation.BARBARIAN_OUTPOST_BANK,
			BankLocation.CASTLE_WARS_BANK,
			BankLocation.CATHERBY_BANK,
			BankLocation.CHARCOAL_BURNERS_BANK,
			BankLocation.GRAND_TREE_SOUTH_BANK,
			BankLocation.GRAND_TREE_WEST_BANK,
			BankLocation.HOSIDIUS_BANK,
			BankLocation.PORT_KHAZARD_BANK,
			BankLocation.PORT_PISCARILIUS_BANK,
			BankLocation.SEERS_VILLAGE_BANK,
			BankLocation.TREE_GNOME_STRONGHOLD_BANK,
			BankLocation.YANILLE_BANK
	};

	/**
	 * Covers x 3193 to 3235 and y 3199 to 3239, as width 43 and height 41 from the corner.
	 * Standing here on plane 0 or 1 forces LUMBRIDGE_BANK instead of a distance search.
	 */
	private static final WorldArea lumbyFloor0 = new WorldArea(3193, 3199, 43, 41, 0);
	private static final WorldArea lumbyFloor1 = new WorldArea(3193, 3199, 43, 41, 1);
	/**
	 * Covers x 1610 to 1662 and y 3652 to 3692 on planes 0 to 2. Inside any of these, openBank
	 * walks to kourendFloor2Point instead of choosing a BankLocation.
	 */
	private static final WorldArea kourendFloor0 = new WorldArea(1610, 3652, 53, 41, 0);
	private static final WorldArea kourendFloor1 = new WorldArea(1610, 3652, 53, 41, 1);
	private static final WorldArea kourendFloor2 = new WorldArea(1610, 3652, 53, 41, 2);
	private static final WorldPoint kourendFloor2Point = new WorldPoint(1612, 3681, 2);
	/**
	 * These three points decide whether bank NPCs are searched: being within 25 tiles of
	 * roguesDenFire, or being able to walk to either of the other two points.
	 */
	private static final WorldPoint roguesDenFire = new WorldPoint(3042, 4973, 1);
	private static final WorldPoint cookGuildRange = new WorldPoint(3146, 3452, 0);
	private static final WorldPoint feroxEnclaveBank = new WorldPoint(3134, 3629, 0);

	private static final Logger log = LoggerFactory.getLogger(BankStuff.class);


	/**
	 * Holds 14 entries, set by initStringConstants. openBank reads index 0 as typed input and
	 * indexes 1 to 13 as entity names and actions.
	 */
	private static String[] stringConstants;


	/**
	 * Performs at most one action and then returns, so the caller keeps calling until Bank.isOpen
	 * holds.
	 */
	public static void openBank()
	{
		if (GrandExchange.isOpen())
		{
			GrandExchange.close();
			return;
		}

		if (Dialog.canContinue())
		{
			Dialog.continueSpace();
			return;
		}

		if (Dialog.isEnterInputOpen())
		{
			// Answers an open text prompt, then waits a tick so the prompt can close before the
			// next call.
			Keyboard.type(stringConstants[0], true);
			Time.sleepTick();
			return;
		}

		// Turns run on only above 5 energy, so with 0 to 5 energy it walks rather than toggling
		// run repeatedly.
		if (!Movement.isRunEnabled() && Movement.getRunEnergy() > 5)
		{
			Movement.toggleRun();
			Time.sleepTick();
			return;
		}

		boolean checkBankNpcs = roguesDenFire.distanceTo(Players.getLocal()) < 25 || Reachable.isWalkable(cookGuildRange) || Reachable.isWalkable(feroxEnclaveBank);

		int maxBankDistance = 20; // Maximum distance for nearby bank entities

		// Maps each bank entity found to its distance from the player. There is at most one NPC or
		// up to three tile objects.
		Map<SceneEntity, Integer> banks = new HashMap<>();

		if (checkBankNpcs)
		{
			// Unlike the tile-object searches, the NPC search has no interactability check, only a
			// name, an action and the 20-tile limit.
			SceneEntity bankNpc = NPCs.getNearest(npc -> npc.getName().equals(stringConstants[12]) && npc.hasAction(stringConstants[13]) && npc.distanceTo(Players.getLocal()) <= maxBankDistance);
			if (bankNpc != null)
			{
				banks.put(bankNpc, bankNpc.distanceTo(Players.getLocal()));
			}
		}

		// Fall back to nearby bank objects when no bank NPC was found
		if (banks.isEmpty())
		{
			SceneEntity bankObject = TileObjects.getNearest(x -> x.getName().equals(stringConstants[10]) && x.hasAction(stringConstants[11]) && x.distanceTo(Players.getLocal()) <= maxBankDistance && Reachable.isInteractable(x));
			if (bankObject != null)
			{
				banks.put(bankObject, bankObject.distanceTo(Players.getLocal()));
			}

			// Matches name 6 with action 7 or action 8, and action 9 as well.
			SceneEntity multiActionBankObject = TileObjects.getNearest(x -> x.getName().equals(stringConstants[6]) && (x.hasAction(stringConstants[7]) || x.hasAction(stringConstants[8])) && x.hasAction(stringConstants[9]) && x.distanceTo(Players.getLocal()) <= maxBankDistance && Reachable.isInteractable(x));
			if (multiActionBankObject != null)
			{
				banks.put(multiActionBankObject, multiActionBankObject.distanceTo(Players.getLocal()));
			}

			SceneEntity otherBankObject = TileObjects.getNearest(x -> x.getName().equals(stringConstants[4]) && x.hasAction(stringConstants[5]) && x.distanceTo(Players.getLocal()) <= maxBankDistance && Reachable.isInteractable(x));
			if (otherBankObject != null)
			{
				banks.put(otherBankObject, otherBankObject.distanceTo(Players.getLocal()));
			}
		}

		// The smallest distance wins. For example, objects at 4 and 9 tiles give the one at 4. On
		// a tie, HashMap iteration order picks the winner.
		SceneEntity closestBank = banks.entrySet().stream().min(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse(null);

		if (closestBank != null)
		{

			String action;
			// Uses action 2 when the entity offers action 1, and action 3 otherwise.
			if (closestBank.hasAction(stringConstants[1]))
			{
				action = stringConstants[2];
			}
			else
			{
				action = stringConstants[3];
			}

			log.info(closestBank.getName() + "");

			closestBank.interact(action);
			// Returns after the wait whether or not the bank opened; the next call reacts to
			// whatever state follows.
			Time.sleepUntil(Bank::isOpen, () -> Players.getLocal().isMoving(), 100, 4000);
			return;
		}

		BankLocation nearestBank;
		if (lumbyFloor0.contains(Players.getLocal()) || lumbyFloor1.contains(Players.getLocal()))
		{
			nearestBank = BankLocation.LUMBRIDGE_BANK;
		}
		else if (kourendFloor0.contains(Players.getLocal()) || kourendFloor1.contains(Players.getLocal()) || kourendFloor2.contains(Players.getLocal()))
		{
			// Returns without choosing a BankLocation, so once at this point a later call has to
			// find a bank entity through the nearby search.
			Movement.walkTo(kourendFloor2Point);
			Time.sleepTicks(3);
			return;
		}
		else
		{
			// Never null, because all 11 f2pBanks entries are always candidates.
			nearestBank = getNearestValidBankLocation();
		}

		// Walk to the bank when no bank entity is nearby
		if (!nearestBank.getArea().contains(Players.getLocal()))
		{

			// Closes one open interface per call before any walking.
			if (Bank.isOpen())
			{
				Bank.close();
				return;
			}
			if (GrandExchange.isOpen())
			{
				GrandExchange.close();
				return;
			}

			log.info(nearestBank + "");
			// Walks only while the player is outside the chosen bank's area. Inside it, the call
			// does nothing more.
			Movement.walkTo(nearestBank);
			Time.sleepTicks(3);

		}
	}

	/**
	 * Collects the 11 free banks, plus the 14 members banks on a members world (25 in total). It
	 * returns the location whose area is nearest to the player.
	 */
	private static BankLocation getNearestValidBankLocation()
	{
		List<BankLocation> validBankLocations = new ArrayList<>();
		if (Worlds.getCurrentWorld().isMembers())
		{
			validBankLocations.addAll(Arrays.stream(p2pBanks).collect(Collectors.toList()));
		}
		validBankLocations.addAll(Arrays.stream(f2pBanks).collect(Collectors.toList()));

		return validBankLocations.stream()
				.min(Comparator.comparingInt(location -> location.getArea().distanceTo(Players.getLocal())))
				.orElse(null);
	}

	/**
	 * Each slot comes from one of three decoders. A decoder that throws leaves null in its slot.
	 */
	private static void initStringConstants()
	{
		BankStuff.stringConstants = new String[14];
		BankStuff.stringConstants[0] = decodeBase64Xor("", "");
		BankStuff.stringConstants[1] = decodeBase64Xor("", "");
		BankStuff.stringConstants[2] = decryptDesAlt("", "");
		BankStuff.stringConstants[3] = decodeBase64Xor("", "");
		BankStuff.stringConstants[4] = decryptDesBase64("", "");
		BankStuff.stringConstants[5] = decodeBase64Xor("", "");
		BankStuff.stringConstants[6] = decryptDesAlt("", "");
		BankStuff.stringConstants[7] = decodeBase64Xor("", "");
		BankStuff.stringConstants[8] = decryptDesBase64("", "");
		BankStuff.stringConstants[9] = decodeBase64Xor("", "");
		BankStuff.stringConstants[10] = decryptDesBase64("", "");
		BankStuff.stringConstants[11] = decodeBase64Xor("", "");
		BankStuff.stringConstants[12] = decryptDesBase64("", "");
		BankStuff.stringConstants[13] = decodeBase64Xor("", "");
	}

	/**
	 * Runs once when the class loads, so the table is filled before openBank first reads it.
	 */
	static
	{
		initStringConstants();
	}

	// Base64-decodes the input and XORs it with the repeating key
	private static String decodeBase64Xor(String encoded, String key)
	{
		// Base64-decodes the input and reads the bytes as UTF-8 text. Each character is then XORed
		// with the key character at its index modulo the key length. With a 3-character key, index
		// 4 uses key character 1.
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder builder = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = 0;
		for (char c : encoded.toCharArray())
		{
			builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
		}

		return String.valueOf(builder);
	}

	/**
	 * Builds a DES key from the first 8 bytes of the key's digest, then decrypts the
	 * Base64-decoded input as UTF-8. Any exception prints a stack trace and returns null.
	 */
	private static String decryptDesBase64(String encoded, String key)
	{
		try
		{
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Works like decryptDesBase64 but uses the full digest as key bytes. Algorithm names come from
	 * its own arguments. Failures also print and return null.
	 */
	private static String decryptDesAlt(String encoded, String key)
	{
		try
		{
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}
}
