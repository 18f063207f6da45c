// Stand-in for the game client's enum: the banks, each a 7x7 area centred on its map position.
package net.norrodor.api.movement.pathfinder.model;

import net.runelite.api.coords.WorldArea;

public enum BankLocation
{
	AL_KHARID_BANK(3270, 3167, 0),
	DRAYNOR_BANK(3093, 3243, 0),
	LUMBRIDGE_BANK(3208, 3220, 2),
	EDGEVILLE_BANK(3094, 3492, 0),
	FALADOR_EAST_BANK(3013, 3356, 0),
	FALADOR_WEST_BANK(2946, 3370, 0),
	VARROCK_WEST_BANK(3185, 3440, 0),
	VARROCK_EAST_BANK(3253, 3421, 0),
	GRAND_EXCHANGE_BANK(3165, 3487, 0),
	DUEL_ARENA_BANK(3382, 3269, 0),
	FEROX_ENCLAVE_BANK(3130, 3631, 0),
	ARDOUGNE_NORTH_BANK(2616, 3332, 0),
	ARDOUGNE_SOUTH_BANK(2652, 3283, 0),
	BARBARIAN_OUTPOST_BANK(2536, 3574, 0),
	CASTLE_WARS_BANK(2443, 3083, 0),
	CATHERBY_BANK(2809, 3440, 0),
	CHARCOAL_BURNERS_BANK(1719, 3465, 0),
	GRAND_TREE_SOUTH_BANK(2449, 3482, 1),
	GRAND_TREE_WEST_BANK(2440, 3488, 1),
	HOSIDIUS_BANK(1749, 3599, 0),
	PORT_KHAZARD_BANK(2662, 3160, 0),
	PORT_PISCARILIUS_BANK(1803, 3790, 0),
	SEERS_VILLAGE_BANK(2725, 3491, 0),
	TREE_GNOME_STRONGHOLD_BANK(2445, 3425, 1),
	YANILLE_BANK(2612, 3093, 0);

	private final WorldArea area;

	BankLocation(int x, int y, int plane)
	{
		area = new WorldArea(x - 3, y - 3, 7, 7, plane);
	}

	public WorldArea getArea()
	{
		return area;
	}
}
