/*
 * Entry point that FML loads through @Mod using the ShuckyBlocksReference constants. In
 * pre-initialisation it runs the side's proxy and loads the configuration. It then registers the
 * break handler on the Forge bus, and the tick and config-changed handlers on the FML bus. Its
 * single instance also carries the cage state that ShuckyBlockEventHandler sets and
 * ShuckyBlockTickHandler clears.
 */
package pelvinia.shuckyblocks;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.Mod.EventHandler;
import cpw.mods.fml.common.Mod.Instance;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import pelvinia.shuckyblocks.Common.CommonProxy;
import pelvinia.shuckyblocks.Common.ShuckyBlockEventHandler;
import pelvinia.shuckyblocks.Config.ConfigurationHandler;
import pelvinia.shuckyblocks.Config.ShuckyBlockTickHandler;
import pelvinia.shuckyblocks.Config.ShuckyBlocksReference;

import javax.vecmath.Vector3d;

import net.minecraftforge.common.MinecraftForge;

@Mod (modid = ShuckyBlocksReference.MODID, name = ShuckyBlocksReference.NAME, version = ShuckyBlocksReference.VERSION, dependencies = ShuckyBlocksReference.DEPENDS, acceptedMinecraftVersions = ShuckyBlocksReference.MCVERSIONS )

public class ShuckyBlocks {

	// FML fills this with ClientProxy on the client and CommonProxy on a dedicated server before
	// preInit runs.
	@SidedProxy(clientSide = "pelvinia.shuckyblocks.Client.ClientProxy", serverSide = "pelvinia.shuckyblocks.Common.CommonProxy")
	public static CommonProxy proxy;

	// Injected by FML; both handlers reach the shared cage fields through it.
	@Instance(ShuckyBlocksReference.MODID)
	public static ShuckyBlocks instance;
	
	//*** Internal state to handle the cage and its position ***\\
	public boolean cageExists = false;
	// Null while no cage stands; the tick handler counts only while it is set.
	public Vector3d playerPosition;
	// The dimension of the player the cage was built around.
	public int cageDimension;
	
	@EventHandler
	public void preInit (FMLPreInitializationEvent event) {
		proxy.preInit(event);
		
		//*** Config Handler ***\\
		ConfigurationHandler.init(event.getSuggestedConfigurationFile());
		
		//*** Forge Event Handler ***\\
		MinecraftForge.EVENT_BUS.register(new ShuckyBlockEventHandler());
		
		//*** Server Tick Handler **\\
		FMLCommonHandler.instance().bus().register(new ShuckyBlockTickHandler());
		
		//*** Config Changed Handler ***\\
		FMLCommonHandler.instance().bus().register(new ConfigurationHandler());
		
	}
	
	// Both init and load receive the same initialisation event, and each is empty.
	@EventHandler
	public void init (FMLInitializationEvent event) {
		
		
	}
	
	@EventHandler
	public void load (FMLInitializationEvent event) {
		
	}
	
	@EventHandler
	public void postInit (FMLPostInitializationEvent event) {
		
	}
	
}
