// Stand-in for the game client's enum: how the client sends interactions.
package net.norrodor.client.managers.interaction;

public enum InteractMethod
{
	PACKETS
}
