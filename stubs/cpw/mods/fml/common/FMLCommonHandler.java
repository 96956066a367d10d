// Stand-in for the game (FML): holds FML's own event bus, where the game posts its tick and settings
// events, and the running server on either side.
package cpw.mods.fml.common;

import cpw.mods.fml.common.eventhandler.EventBus;

import net.minecraft.server.MinecraftServer;

public class FMLCommonHandler {

	private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
	private final EventBus bus = new EventBus();
	private MinecraftServer server;

	public static FMLCommonHandler instance() {
		return INSTANCE;
	}

	public EventBus bus() {
		return bus;
	}

	public MinecraftServer getMinecraftServerInstance() {
		return server;
	}

	/** Where the game puts the server it starts. */
	public void setMinecraftServerInstance(MinecraftServer server) {
		this.server = server;
	}

}
