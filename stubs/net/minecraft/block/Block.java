// Stand-in for the game (Minecraft): a block with its name, and the blocks registered by name.
package net.minecraft.block;

import java.util.HashMap;
import java.util.Map;

public class Block {

	private static final Map<String, Block> REGISTRY = new HashMap<String, Block>();

	static {
		new Block("air");
		new Block("bedrock");
		new BlockObsidian();
	}

	private final String name;

	public Block(String name) {
		this.name = name;
		REGISTRY.put(name, this);
	}

	/** The block's name. */
	public String func_149739_a() {
		return name;
	}

	/** The block registered under that name, or null. */
	public static Block func_149684_b(String name) {
		return REGISTRY.get(name);
	}

}
