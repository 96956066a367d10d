/*
 * Proxy used on a dedicated server and as the base of ClientProxy; each hook here is empty.
 */
package pelvinia.shuckyblocks.Common;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;

public class CommonProxy {

	public void preInit(FMLPreInitializationEvent event){
		
    }

    public void initSounds() {
    }

    public void initRenderers() {
    }
    
    public void initGui() {
    	
    	
    }

    public void initCapes(){

    }

}
