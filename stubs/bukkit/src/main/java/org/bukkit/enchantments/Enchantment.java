// Stand-in for the Bukkit server API: the enchantments used.
package org.bukkit.enchantments;

public enum Enchantment {
	DURABILITY, LUCK, MENDING, ARROW_INFINITE, PROTECTION_FALL, PROTECTION_FIRE, PROTECTION_PROJECTILE
}
