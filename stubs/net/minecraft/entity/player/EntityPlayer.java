// Stand-in for the game (Minecraft): a player, who keeps the potion effects given.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.potion.PotionEffect;

public class EntityPlayer extends Entity {

	public final PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
	public final List<PotionEffect> potionEffects = new ArrayList<PotionEffect>();

	/** Gives a potion effect. */
	public void func_70690_d(PotionEffect effect) {
		potionEffects.add(effect);
	}

}
