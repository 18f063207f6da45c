package net.norrodor.scripts.controlplugin;

/**
 * Declared from highest to lowest, so ordinal and compareTo rank HIGH first.
 */
public enum PriorityEnum
{
	HIGH,
	MEDIUM,
	LOW
}
