package net.norrodor.scripts.controlplugin;

import java.util.List;

public class Teleport
{
	private List<Integer> teleportIds;
	private String teleportName;
	private PriorityEnum priority;

	public PriorityEnum getPriority()
	{
		return priority;
	}

	public String getTeleportName()
	{
		return teleportName;
	}

	public List<Integer> getTeleportIds()
	{
		return teleportIds;
	}

	public Teleport(List<Integer> teleportIds, String teleportName, PriorityEnum priority)
	{
		this.teleportIds = teleportIds;
		this.teleportName = teleportName;
		this.priority = priority;
	}
}
