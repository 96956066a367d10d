// Stand-in for the game (Forge): holds Forge's event bus, where the game posts its world events.
package net.minecraftforge.common;

import cpw.mods.fml.common.eventhandler.EventBus;

public class MinecraftForge {

	public static final EventBus EVENT_BUS = new EventBus();

}
