// Stand-in for the Bukkit server API: the dye colours used, with the data value of their dye.
package org.bukkit;

public enum DyeColor {
	GREEN(2), LIME(10), LIGHT_BLUE(12), GRAY(8), ORANGE(14);

	private final byte dyeData;

	DyeColor(int dyeData){
		this.dyeData = (byte)dyeData;
	}

	public byte getDyeData(){
		return dyeData;
	}
}
