// Stand-in for the game (Minecraft): the obsidian block.
package net.minecraft.block;

public class BlockObsidian extends Block {

	BlockObsidian() {
		super("obsidian");
	}

}
