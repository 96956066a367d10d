// Stand-in for the game (Minecraft): the Skeleton mob.
package net.minecraft.entity.monster;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntitySkeleton extends Entity {

	public EntitySkeleton(World world) {
	}

}
