// The game's part, done by hand since no game runs here: loads the mod as the game does, breaks a
// lucky block in the stand-in world and prints what the mod did. Not packed into the mod's jar.
package example;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.TreeMap;
import java.util.stream.Collectors;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import pelvinia.shuckyblocks.Config.ConfigurationHandler;
import pelvinia.shuckyblocks.ShuckyBlocks;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;

public class ShuckyBlocksExample {

	/**
	 * Loads a @Mod class as the game does on the client: puts the client-side proxy and the mod
	 * object into their fields, then calls its @Mod.EventHandler methods in the game's order.
	 */
	public static <T> T loadMod(Class<T> modClass) throws Exception {
		// Mod is kept at run time, so getAnnotation can see it; it gives null when the class lacks
		// the annotation.
		Mod mod = modClass.getAnnotation(Mod.class);
		if (mod == null) {
			throw new IllegalArgumentException(modClass + " is no @Mod class");
		}
		// The mod class needs a no-argument constructor reachable from here, or reflection throws
		// before any field is set.
		T instance = modClass.getDeclaredConstructor().newInstance();
		// getFields lists public fields only, and set(null, ...) needs static fields, so the proxy
		// and instance fields must be public static.
		for (Field field : modClass.getFields()) {
			if (field.isAnnotationPresent(SidedProxy.class)) {
				// Only clientSide is read, so the server-side proxy class is never loaded; the
				// proxy is built through its no-argument constructor.
				field.set(null, Class.forName(field.getAnnotation(SidedProxy.class).clientSide()).getDeclaredConstructor().newInstance());
			} else if (field.isAnnotationPresent(Mod.Instance.class)) {
				field.set(null, instance);
			}
		}
		// Events go preInit, init, postInit, and every handler for one phase runs before the next
		// phase starts; the suggested file is config/<modid>.cfg under the working folder.
		for (Object event : new Object[] { new FMLPreInitializationEvent(new File("config", mod.modid() + ".cfg")), new FMLInitializationEvent(), new FMLPostInitializationEvent() }) {
			for (Method method : modClass.getMethods()) {
				// The parameter's class must equal the event's class exactly, so a handler
				// declared for a supertype is skipped; getMethods has no set order, so two
				// handlers for the same event run in no fixed order.
				if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
					// An exception thrown by a handler arrives wrapped in
					// InvocationTargetException and stops the loading.
					method.invoke(instance, event);
				}
			}
		}
		return instance;
	}

	public static void main(String[] args) throws Exception {
		ShuckyBlocks mod = loadMod(ShuckyBlocks.class);
		FMLCommonHandler.instance().setMinecraftServerInstance(new MinecraftServer());
		// The server creates the world for dimension 0 on this first request.
		World world = FMLCommonHandler.instance().getMinecraftServerInstance().func_71218_a(0);
		EntityPlayer player = new EntityPlayer();
		// Feet at y 64 put the broken block at (0, 63, 0), the one set on the next line.
		player.func_70107_b(0.5, 64, 0.5);
		world.func_147449_b(0, 63, 0, new Block("lucky_block"));
		Block obsidian = Block.func_149684_b("obsidian");
		Block bedrock = Block.func_149684_b("bedrock");
		// In the test, with Block Distance 12, the first three lie inside the scan and (20, 64, 0)
		// lies outside it.
		int[][] obsidianPlaced = { { 3, 64, 0 }, { -5, 60, 2 }, { 0, 70, -7 }, { 20, 64, 0 } };
		for (int[] position : obsidianPlaced) {
			world.func_147449_b(position[0], position[1], position[2], obsidian);
		}
		System.out.println("Difficulty " + ConfigurationHandler.difficultySetting.getInt() + ", Block Distance " + ConfigurationHandler.blockDistance.getInt() + ", Cage Size " + ConfigurationHandler.cageDistance.getInt() + ", Cage Time to Live " + ConfigurationHandler.cageTimer.getInt());
		System.out.println("Breaking a lucky block at the feet of a player at (0.5, 64, 0.5), with obsidian at " + Arrays.deepToString(obsidianPlaced));

		// The bus calls each handler before post returns, so every line below sees what the mod
		// did; the lucky block itself stays in the map, as nothing here removes it.
		MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(0, 63, 0, world, player));

		// Block has no equals of its own, so frequency counts only the very obsidian object placed
		// above.
		System.out.println("Obsidian left: " + Collections.frequency(world.blocks.values(), obsidian) + " of " + obsidianPlaced.length);
		System.out.println("Bedrock placed: " + Collections.frequency(world.blocks.values(), bedrock));
		// Equal descriptions are counted together and TreeMap sorts the keys; for example, Normal
		// difficulty with three obsidian blocks in range prints {potion 2 amplifier 0 for 400
		// ticks=3}.
		System.out.println("Potion effects given: " + player.potionEffects.stream().collect(Collectors.groupingBy(effect -> "potion " + effect.id + " amplifier " + effect.amplifier + " for " + effect.duration + " ticks", TreeMap::new, Collectors.counting())));
		// distinct drops an entity object added more than once before the count by class name.
		System.out.println("Entities spawned: " + world.spawnedEntities.stream().distinct().collect(Collectors.groupingBy(entity -> entity.getClass().getSimpleName(), TreeMap::new, Collectors.counting())));
		System.out.println("Lightning bolts: " + world.weatherEffects.size());
		System.out.println("World time: " + world.worldTime);

		// Until the cage is gone, or 100 ticks when none was built; each tick has a start and an end.
		boolean caged = mod.cageExists;
		// Read once, so the loop's mode is fixed before ticking: either wait for the cage's
		// removal or run a flat 100 ticks.
		int ticks = 0;
		while (caged ? mod.cageExists : ticks < 100) {
			FMLCommonHandler.instance().bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
			FMLCommonHandler.instance().bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
			ticks++;
		}
		// Once the cage is gone, this count is 0, as the test also shows.
		System.out.println("Server ticks: " + ticks + ", bedrock left: " + Collections.frequency(world.blocks.values(), bedrock));
	}

}
