// Stand-in for the game (Forge): one entry of a settings file.
package net.minecraftforge.common.config;

public class Property {

	String value;
	int defaultValue;
	String comment;
	boolean changed;

	Property(String value) {
		this.value = value;
	}

	/** The value as a whole number, or the default when it is none. */
	public int getInt() {
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	/** Changes the value in memory, as the game's settings screen does. */
	public void set(int value) {
		this.value = String.valueOf(value);
		changed = true;
	}

}
