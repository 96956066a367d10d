// Stand-in for the game (Minecraft): a potion, known by its id.
package net.minecraft.potion;

public class Potion {

	/** The slowdown potion. */
	public static final Potion field_76421_d = new Potion(2);

	private final int id;

	private Potion(int id) {
		this.id = id;
	}

	/** The potion's id. */
	public int func_76396_c() {
		return id;
	}

}
