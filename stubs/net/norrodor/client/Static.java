// Stand-in for the game client's class: hands out the client's one ConfigManager.
package net.norrodor.client;

import net.runelite.client.config.ConfigManager;

public class Static
{
	private static final ConfigManager configManager = new ConfigManager();

	public static ConfigManager getConfigManager()
	{
		return configManager;
	}
}
