// Stand-in for the game (Minecraft): what a player may do.
package net.minecraft.entity.player;

public class PlayerCapabilities {

	/** Creative mode. */
	public boolean field_75098_d;

}
