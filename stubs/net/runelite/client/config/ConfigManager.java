// Stand-in for the game client's class: its settings, kept by group and key.
package net.runelite.client.config;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigManager
{
	private final Map<List<String>, Object> values = new HashMap<>();

	/**
	 * Casts the stored object, throwing on a type mismatch; RuneLite stores strings and converts
	 * them on read.
	 */
	public <T> T getConfiguration(String group, String key, Class<T> type)
	{
		return type.cast(values.get(Arrays.asList(group, key)));
	}

	public void setConfiguration(String group, String key, Object value)
	{
		values.put(Arrays.asList(group, key), value);
	}
}
