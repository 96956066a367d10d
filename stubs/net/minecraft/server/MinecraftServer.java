// Stand-in for the game (Minecraft): the running server with a world for each dimension.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.World;

public class MinecraftServer {

	private final Map<Integer, World> worlds = new HashMap<Integer, World>();

	/** The world of that dimension. */
	public World func_71218_a(int dimension) {
		if (!worlds.containsKey(dimension)) {
			worlds.put(dimension, new World());
		}
		return worlds.get(dimension);
	}

}
