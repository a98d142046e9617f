// Stand-in for the Bukkit server API: chat colours, written as the section sign and a code.
package org.bukkit;

public enum ChatColor {
	BLUE('9'), DARK_GREEN('2'), RED('c'), GOLD('6'), WHITE('f'), GREEN('a'), AQUA('b'), RESET('r');

	private final char code;

	ChatColor(char code){
		this.code = code;
	}

	@Override
	public String toString(){
		return "\u00A7" + code;
	}
}
