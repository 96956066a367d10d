/*
 * Punishes breaking a block whose func_149739_a string, lowercased, contains "lucky" while
 * obsidian is nearby. Each such break scans a cube around the player and clears each obsidian
 * block found, unless the player's field_71075_bZ.field_75098_d flag is set. Depending on
 * difficulty it also adds slowness, builds a bedrock cage or spawns withers. The cage is recorded
 * on the shared ShuckyBlocks instance, where ShuckyBlockTickHandler later finds and removes it.
 * Settings are read from ConfigurationHandler on every call, so changed values apply at the next
 * break.
 */
package pelvinia.shuckyblocks.Common;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import pelvinia.shuckyblocks.Config.ConfigurationHandler;
import pelvinia.shuckyblocks.ShuckyBlocks;

import javax.vecmath.Vector3d;

import net.minecraft.block.Block;
import net.minecraft.block.BlockObsidian;
import net.minecraft.entity.boss.EntityWither;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;
import net.minecraftforge.event.world.BlockEvent;

public class ShuckyBlockEventHandler {
	
	/**
	 * Half-width of the scan cube, set at the start of each break before removeObsidian reads it.
	 */
	int checkDistance;
	/**
	 * Raised by the difficulty 3 and 4 branches, read once after the scan, then cleared.
	 */
	boolean playerIsCheating = false;
	
	/**
	 * The "lucky" match ignores case because the string is lowercased first.
	 */
	@SubscribeEvent
	public void onBlockBreak(BlockEvent.BreakEvent event) {

		// The scan runs from -D to D-1 on each axis around the player, D being the "Block Distance"
		// setting: (2D)³ block reads per break, 13,824 with the default of 12.
		checkDistance = ConfigurationHandler.blockDistance.getInt();
		
		// instanceof is false for a null player, so no scan runs then.
		if (event.getPlayer() instanceof EntityPlayer) {
			EntityPlayer player = event.getPlayer();
			Block block = event.world.func_147439_a(event.x, event.y, event.z);
			World world = event.world;
			
			if (block.func_149739_a().toLowerCase().contains("lucky")) {
	 
				removeObsidian(player, world);			

			}
			
		}
		
	}
	
	/**
	 * Covers [p-D, p+D) on each axis, p being the player coordinate cast to int and D being
	 * checkDistance; for D = 12 and x = 100.7 the x range is 88 to 111. Effects are applied once
	 * per obsidian block found, and a difficulty outside 0 to 4 matches no branch.
	 */
	public void removeObsidian(EntityPlayer player, World worldObj) {
		
		//*** Check surrounding blocks for obsidian ***\\
		for (int checkX = (int) player.field_70165_t - checkDistance; checkX < (int) player.field_70165_t + checkDistance; checkX++) {
			for(int checkY = (int) player.field_70163_u - checkDistance; checkY < (int) player.field_70163_u + checkDistance; checkY++ ) {
				for(int checkZ = (int) player.field_70161_v - checkDistance; checkZ < (int) player.field_70161_v + checkDistance; checkZ++) {
					Block checkBlock = worldObj.func_147439_a(checkX, checkY, checkZ);
					if (checkBlock instanceof BlockObsidian && !player.field_71075_bZ.field_75098_d) {
						
						//*** Easy Mode ***\\
						if (ConfigurationHandler.difficultySetting.getInt() == 0) {
							//*** Break Block ***\\
							setBlockToAir(worldObj, checkX, checkY, checkZ);
						
						//*** Normal Mode ***\\
						} else if (ConfigurationHandler.difficultySetting.getInt() == 1) {
							//*** Break Block ***\\
							setBlockToAir(worldObj, checkX, checkY, checkZ);

							//*** Apply Slowness ***\\	
							player.func_70690_d(new PotionEffect(Potion.field_76421_d.func_76396_c(), 400 ));
						
						//*** Hard Mode ***\\	
						} else if (ConfigurationHandler.difficultySetting.getInt() == 2) {
							//*** Break Block ***\\
							setBlockToAir(worldObj, checkX, checkY, checkZ);

							//*** Apply Slowness II ***\\	
							player.func_70690_d(new PotionEffect(Potion.field_76421_d.func_76396_c(), 600, 1) );
							
							// cageExists stays true until the tick handler removes the cage, so
							// further obsidian in this scan, or further breaks before then, build
							// no second cage.
							if (!ShuckyBlocks.instance.cageExists) {
								createBedrockBox(player);
								
							}
							
						//*** Insane Mode ***\\	
						} else if (ConfigurationHandler.difficultySetting.getInt() == 3) {
							//*** Break Block ***\\
							setBlockToAir(worldObj, checkX, checkY, checkZ);

							//*** Apply Slowness III ***\\	
							player.func_70690_d(new PotionEffect(Potion.field_76421_d.func_76396_c(), 1200, 2) );
							
							if (!ShuckyBlocks.instance.cageExists) {
								createBedrockBox(player);
								
							}
							
							// Only noted here, so the wither spawn after the scan happens once per
							// break rather than once per block.
							playerIsCheating = true;

						//*** Nightmare Mode ***\\	
						} else if (ConfigurationHandler.difficultySetting.getInt() == 4) {
							//*** Break Block ***\\
							setBlockToAir(worldObj, checkX, checkY, checkZ);
							
							//*** Apply Slowness III ***\\	
							player.func_70690_d(new PotionEffect(Potion.field_76421_d.func_76396_c(), 1200, 2) );
							
							if (!ShuckyBlocks.instance.cageExists) {
								createBedrockBox(player);
								
							}
							
							playerIsCheating = true;
							
						} 
						
					} 
					
				}
				
			}
			
		}
		
		// With no obsidian found the flag stays false and nothing spawns.
		if ((ConfigurationHandler.difficultySetting.getInt() == 3 || ConfigurationHandler.difficultySetting.getInt() == 4) && playerIsCheating) {
			spawnWither(player, worldObj);

		}

		// The handler instance and this field persist across breaks.
		playerIsCheating = false;	
		
	}
	
	public void setBlockToAir(World worldObj, int x, int y, int z) {
		// Works in the world that was scanned, the player's.
		worldObj.func_147468_f(x, y, z);
		
	}
	
	/**
	 * Difficulty 3 spawns one wither four blocks above the player. Otherwise, which from
	 * removeObsidian means 4, it spawns two withers three blocks apart on x plus fifty lightning
	 * strikes and skeletons. Both paths end by passing 18500 to func_72877_b.
	 */
	public void spawnWither (EntityPlayer player, World worldObj) {
		
		if (ConfigurationHandler.difficultySetting.getInt() == 3) {
			
			EntityWither nightmareEntity = new EntityWither(worldObj);
			nightmareEntity.func_70107_b(player.field_70165_t, player.field_70163_u + 4.0, player.field_70161_v);
			
			FMLCommonHandler.instance().getMinecraftServerInstance().func_71218_a(player.field_71093_bK).func_72838_d(nightmareEntity);
		 
			worldObj.func_72942_c(new EntityLightningBolt(worldObj, player.field_70165_t, player.field_70163_u, player.field_70161_v));
			
			worldObj.func_72877_b(18500);
			
		} else {
			
			EntityWither nightmareEntity = new EntityWither(worldObj);
			nightmareEntity.func_70107_b(player.field_70165_t, player.field_70163_u + 4.0, player.field_70161_v);
			
			FMLCommonHandler.instance().getMinecraftServerInstance().func_71218_a(player.field_71093_bK).func_72838_d(nightmareEntity);
		 
			nightmareEntity = new EntityWither(worldObj);
			nightmareEntity.func_70107_b(player.field_70165_t + 3.0, player.field_70163_u + 4.0, player.field_70161_v);
			
			FMLCommonHandler.instance().getMinecraftServerInstance().func_71218_a(player.field_71093_bK).func_72838_d(nightmareEntity);
		
			// Each pass strikes the player's position and spawns a new skeleton.
			for (int strike = 0; strike < 50; strike++) {
				EntitySkeleton nightmareSkelEntity = new EntitySkeleton(worldObj);
				worldObj.func_72942_c(new EntityLightningBolt(worldObj, player.field_70165_t, player.field_70163_u, player.field_70161_v));
				FMLCommonHandler.instance().getMinecraftServerInstance().func_71218_a(player.field_71093_bK).func_72838_d(nightmareSkelEntity);
			
			}
		
			worldObj.func_72877_b(18500);
			
		}
		
	}
	
	/**
	 * Places walls at distance C, the cage size, from the player's truncated position, a floor
	 * three below and a roof ten above. For C = 15 each wall runs 30 blocks (offsets -15 to 14) by
	 * 13 high (-2 to 10); floor and roof are 30 by 30.
	 */
	public void createBedrockBox(EntityPlayer player) {
		
		//*** Config for size of bedrock box ***\\
		int cageDistance = ConfigurationHandler.cageDistance.getInt();
		
		// Saved before any block is placed; a non-null playerPosition starts the tick handler's
		// countdown, and removal uses this saved point even if the player moves.
		ShuckyBlocks.instance.playerPosition = new Vector3d(player.field_70165_t, player.field_70163_u, player.field_70161_v);
		ShuckyBlocks.instance.cageDimension = player.field_71093_bK;
		
		//*** North/South ***\\
		for (int x = (0 - cageDistance); x < (0 + cageDistance); x++) {
			// y runs -2 to 10 inclusive, starting just above the floor at -3.
			for (int y = -2; y <= 10; y++) {
				FMLCommonHandler.instance().getMinecraftServerInstance().func_71218_a(player.field_71093_bK).func_147449_b((int) player.field_70165_t + x, (int) player.field_70163_u + y, (int) player.field_70161_v + cageDistance, Block.func_149684_b("bedrock"));
				FMLCommonHandler.instance().getMinecraftServerInstance().func_71218_a(player.field_71093_bK).func_147449_b((int) player.field_70165_t + x, (int) player.field_70163_u + y, (int) player.field_70161_v - cageDistance, Block.func_149684_b("bedrock"));
			}
			
		}
		
		//*** East/West ***\\
		for (int z = (0 - cageDistance); z < (0 + cageDistance); z++) {
			for (int y = -2; y <= 10; y++) {
				FMLCommonHandler.instance().getMinecraftServerInstance().func_71218_a(player.field_71093_bK).func_147449_b((int) player.field_70165_t + cageDistance, (int) player.field_70163_u + y, (int) player.field_70161_v + z, Block.func_149684_b("bedrock"));
				FMLCommonHandler.instance().getMinecraftServerInstance().func_71218_a(player.field_71093_bK).func_147449_b((int) player.field_70165_t - cageDistance, (int) player.field_70163_u + y, (int) player.field_70161_v + z, Block.func_149684_b("bedrock"));
			}
			
		}
				
		//*** Roof and Floor ***\\
		for (int x = (0 - cageDistance); x < (0 + cageDistance); x++) {
			for (int z = (0 - cageDistance); z < (0 + cageDistance); z++) {
				FMLCommonHandler.instance().getMinecraftServerInstance().func_71218_a(player.field_71093_bK).func_147449_b((int) player.field_70165_t + x, (int) player.field_70163_u - 3, (int) player.field_70161_v + z, Block.func_149684_b("bedrock"));
				FMLCommonHandler.instance().getMinecraftServerInstance().func_71218_a(player.field_71093_bK).func_147449_b((int) player.field_70165_t + x, (int) player.field_70163_u + 10, (int) player.field_70161_v + z, Block.func_149684_b("bedrock"));
				
			}
			
		}

		// Set after every block is placed; the tick handler clears it together with
		// playerPosition.
		ShuckyBlocks.instance.cageExists = true;
		
	}


}
