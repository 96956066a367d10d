// Stand-in for the game (Minecraft): an entity with its position and dimension.
package net.minecraft.entity;

public class Entity {

	public double field_70165_t;
	public double field_70163_u;
	public double field_70161_v;
	/** The dimension the entity is in. */
	public int field_71093_bK;

	/** Sets the position. */
	public void func_70107_b(double x, double y, double z) {
		field_70165_t = x;
		field_70163_u = y;
		field_70161_v = z;
	}

}
