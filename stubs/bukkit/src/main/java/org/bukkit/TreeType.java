// Stand-in for the Bukkit server API.
package org.bukkit;

public enum TreeType {
	TREE, REDWOOD, BIRCH, SMALL_JUNGLE, ACACIA, DARK_OAK
}
