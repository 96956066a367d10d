/*
 * Client-side proxy chosen by FML on the client; it adds nothing and defers pre-initialisation to
 * CommonProxy.
 */
package pelvinia.shuckyblocks.Client;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import pelvinia.shuckyblocks.Common.CommonProxy;

public class ClientProxy extends CommonProxy {

	@Override
    public void preInit(FMLPreInitializationEvent event) {
        super.preInit(event);
    }
	
}
