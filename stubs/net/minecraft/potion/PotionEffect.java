// Stand-in for the game (Minecraft): a potion's effect for a number of ticks, at a level (amplifier).
package net.minecraft.potion;

public class PotionEffect {

	public final int id;
	public final int duration;
	public final int amplifier;

	public PotionEffect(int id, int duration) {
		this(id, duration, 0);
	}

	public PotionEffect(int id, int duration, int amplifier) {
		this.id = id;
		this.duration = duration;
		this.amplifier = amplifier;
	}

}
