// Stand-in for the game (Minecraft): a world in memory that keeps blocks by position (air where none
// is set) and records the entities spawned, the weather effects added and the world time.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;

public class World {

	public final Map<List<Integer>, Block> blocks = new HashMap<List<Integer>, Block>();
	public final List<Entity> spawnedEntities = new ArrayList<Entity>();
	public final List<Entity> weatherEffects = new ArrayList<Entity>();
	public long worldTime;

	/** The block at that position. */
	public Block func_147439_a(int x, int y, int z) {
		Block block = blocks.get(Arrays.asList(x, y, z));
		return block == null ? Block.func_149684_b("air") : block;
	}

	/** Sets that position to air. */
	public boolean func_147468_f(int x, int y, int z) {
		return blocks.remove(Arrays.asList(x, y, z)) != null;
	}

	/** Sets the block at that position. */
	public boolean func_147449_b(int x, int y, int z, Block block) {
		blocks.put(Arrays.asList(x, y, z), block);
		return true;
	}

	/** Spawns an entity. */
	public boolean func_72838_d(Entity entity) {
		return spawnedEntities.add(entity);
	}

	/** Adds a weather effect, such as a lightning bolt. */
	public boolean func_72942_c(Entity effect) {
		return weatherEffects.add(effect);
	}

	/** Sets the world time. */
	public void func_72877_b(long time) {
		worldTime = time;
	}

}
