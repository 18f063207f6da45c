// Stand-in for the game client's class: the NPCs in the loaded scene.
package net.norrodor.api.entities;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import net.norrodor.api.SceneEntity;

public class NPCs
{
	public static final List<SceneEntity> scene = new ArrayList<>();

	public static SceneEntity getNearest(Predicate<SceneEntity> filter)
	{
		return scene.stream().filter(filter).min(Comparator.comparingInt(npc -> npc.distanceTo(Players.getLocal()))).orElse(null);
	}
}
