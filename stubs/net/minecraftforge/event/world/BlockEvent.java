// Stand-in for the game (Forge): an event about the block at a position in a world.
package net.minecraftforge.event.world;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class BlockEvent {

	public final int x;
	public final int y;
	public final int z;
	public final World world;

	public BlockEvent(int x, int y, int z, World world) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.world = world;
	}

	/** Posted when a player breaks the block, before it is removed. */
	public static class BreakEvent extends BlockEvent {

		private final EntityPlayer player;

		public BreakEvent(int x, int y, int z, World world, EntityPlayer player) {
			super(x, y, z, world);
			this.player = player;
		}

		public EntityPlayer getPlayer() {
			return player;
		}

	}

}
