/*
 * Removes the bedrock cage built by ShuckyBlockEventHandler once its time to live runs out. It
 * counts server ticks while ShuckyBlocks.instance.playerPosition is set. It then clears the wall,
 * floor and roof positions around that saved point in the saved dimension, and resets the shared
 * state so a new cage can be built.
 */
package pelvinia.shuckyblocks.Config;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import pelvinia.shuckyblocks.ShuckyBlocks;

public class ShuckyBlockTickHandler {

	/**
	 * Counts server ticks since the cage was built, and is reset whenever the cage is removed.
	 */
	int cageTimer = 0;
	
	@SubscribeEvent
	public void onTick(TickEvent.ServerTickEvent event) {
		
		// playerPosition is non-null only between cage creation and removal, so nothing counts
		// otherwise.
		// Each tick is posted at its start and at its end, and only the end counts.
		if (event != null && event.phase == TickEvent.Phase.END && ShuckyBlocks.instance.playerPosition != null) {
			
			// Counting goes on each tick until removal, since nothing else resets it while a cage
			// stands.
			cageTimer++;
			
			//*** Config for size of bedrock box ***\\
			int cageDistance = ConfigurationHandler.cageDistance.getInt();
			
			// With the default of 30: 30 × 20 = 600 ticks before removal.
			if (cageTimer >= (ConfigurationHandler.cageTimer.getInt() * 20)) {
			
				//*** North/South ***\\
				for (int x = (0 - cageDistance); x < (0 + cageDistance); x++) {
					// These loops must use the same offsets as createBedrockBox; the cage size is
					// read on this tick, not saved with the cage.
					for (int y = -2; y <= 10; y++) {
						// The saved doubles are cast to int just as the builder cast the player's
						// coordinates, so the same spots come out.
						FMLCommonHandler.instance().getMinecraftServerInstance().func_71218_a(ShuckyBlocks.instance.cageDimension).func_147468_f((int) ShuckyBlocks.instance.playerPosition.x + x, (int) ShuckyBlocks.instance.playerPosition.y + y, (int) ShuckyBlocks.instance.playerPosition.z + cageDistance);
						FMLCommonHandler.instance().getMinecraftServerInstance().func_71218_a(ShuckyBlocks.instance.cageDimension).func_147468_f((int) ShuckyBlocks.instance.playerPosition.x + x, (int) ShuckyBlocks.instance.playerPosition.y + y, (int) ShuckyBlocks.instance.playerPosition.z - cageDistance);
					}
					
				}
				
				//*** East/West ***\\
				for (int z = (0 - cageDistance); z < (0 + cageDistance); z++) {
					for (int y = -2; y <= 10; y++) {
						// East and west walls sit at x = ±size, with z from -size to size-1.
						FMLCommonHandler.instance().getMinecraftServerInstance().func_71218_a(ShuckyBlocks.instance.cageDimension).func_147468_f((int) ShuckyBlocks.instance.playerPosition.x + cageDistance, (int) ShuckyBlocks.instance.playerPosition.y + y, (int) ShuckyBlocks.instance.playerPosition.z + z);
						FMLCommonHandler.instance().getMinecraftServerInstance().func_71218_a(ShuckyBlocks.instance.cageDimension).func_147468_f((int) ShuckyBlocks.instance.playerPosition.x - cageDistance, (int) ShuckyBlocks.instance.playerPosition.y + y, (int) ShuckyBlocks.instance.playerPosition.z + z);
					}
					
				}
						
				//*** Roof and Floor ***\\
				for (int x = (0 - cageDistance); x < (0 + cageDistance); x++) {
					for (int z = (0 - cageDistance); z < (0 + cageDistance); z++) {
						
						// Floor and roof spots are cleared only when the block read there is
						// non-null; wall spots are cleared without that check.
						if (FMLCommonHandler.instance().getMinecraftServerInstance().func_71218_a(ShuckyBlocks.instance.cageDimension).func_147439_a((int) ShuckyBlocks.instance.playerPosition.x + x, (int) ShuckyBlocks.instance.playerPosition.y - 3, (int) ShuckyBlocks.instance.playerPosition.z + z) != null) {
							FMLCommonHandler.instance().getMinecraftServerInstance().func_71218_a(ShuckyBlocks.instance.cageDimension).func_147468_f((int) ShuckyBlocks.instance.playerPosition.x + x, (int) ShuckyBlocks.instance.playerPosition.y - 3, (int) ShuckyBlocks.instance.playerPosition.z + z);
						
						}
						
						if (FMLCommonHandler.instance().getMinecraftServerInstance().func_71218_a(ShuckyBlocks.instance.cageDimension).func_147439_a((int) ShuckyBlocks.instance.playerPosition.x + x, (int) ShuckyBlocks.instance.playerPosition.y + 10, (int) ShuckyBlocks.instance.playerPosition.z + z) != null) {
							FMLCommonHandler.instance().getMinecraftServerInstance().func_71218_a(ShuckyBlocks.instance.cageDimension).func_147468_f((int) ShuckyBlocks.instance.playerPosition.x + x, (int) ShuckyBlocks.instance.playerPosition.y + 10, (int) ShuckyBlocks.instance.playerPosition.z + z);
							
						}
						
					}
					
				}
		
				// Clearing playerPosition stops the counting above, and resetting cageTimer starts
				// the next cage from zero. cageExists going false lets the event handler build
				// again.
				ShuckyBlocks.instance.cageExists = false;
				cageTimer = 0;
				ShuckyBlocks.instance.playerPosition = null;
				
			}
			
		}
	
	}
	
}
