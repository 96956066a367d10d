// Stand-in for the game (Minecraft): the Wither mob.
package net.minecraft.entity.boss;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityWither extends Entity {

	public EntityWither(World world) {
	}

}
