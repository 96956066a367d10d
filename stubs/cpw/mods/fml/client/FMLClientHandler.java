// Stand-in for the game (FML): the client's handler, through which the mod reaches the running server.
package cpw.mods.fml.client;

import net.minecraft.server.MinecraftServer;

public class FMLClientHandler {

	private static final FMLClientHandler INSTANCE = new FMLClientHandler();
	private MinecraftServer server;

	public static FMLClientHandler instance() {
		return INSTANCE;
	}

	public MinecraftServer getServer() {
		return server;
	}

	/** Where the game puts the server it starts. */
	public void setServer(MinecraftServer server) {
		this.server = server;
	}

}
