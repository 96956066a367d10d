package pelvinia.shuckyblocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashSet;

import javax.vecmath.Vector3d;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.client.event.ConfigChangedEvent;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.TickEvent;

import example.ShuckyBlocksExample;
import pelvinia.shuckyblocks.Client.ClientProxy;
import pelvinia.shuckyblocks.Config.ConfigurationHandler;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.boss.EntityWither;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.PotionEffect;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;

/**
 * The mod loaded once, as the game loads it (Surefire runs in target/), then driven by the game's
 * events. The player stands at (0.5, 64, 0.5) with three obsidian blocks in the default scan and one
 * outside it.
 */
public class ShuckyBlocksTest {

	/**
	 * A relative path, so it resolves under the working folder; the tests expect the mod to read
	 * and write this file.
	 */
	private static final File SETTINGS = new File("Config/Modder/ShuckyBlocks.cfg");
	private static final Block OBSIDIAN = Block.func_149684_b("obsidian");
	private static final Block BEDROCK = Block.func_149684_b("bedrock");
	/** Bedrock cells of a cage of size 15: walls, floor and roof, less the cells they share. */
	private static final int CAGE_CELLS = 3288;

	private static ShuckyBlocks mod;
	private static String settingsAfterLoad;
	/**
	 * Captured right after loading, since startServer sets Difficulty back to 1 before every test.
	 */
	private static int difficultyAfterLoad;

	private World world;
	private EntityPlayer player;

	@BeforeClass
	public static void loadMod() throws Exception {
		// The folder must exist before Files.write, which does not create missing folders.
		SETTINGS.getParentFile().mkdirs();
		// Only Difficulty is given, so the file read back after loading shows the kept value and
		// which entries the mod added.
		Files.write(SETTINGS.toPath(), "[Options]\nDifficulty=3\n".getBytes(StandardCharsets.UTF_8));
		mod = ShuckyBlocksExample.loadMod(ShuckyBlocks.class);
		settingsAfterLoad = new String(Files.readAllBytes(SETTINGS.toPath()), StandardCharsets.UTF_8);
		difficultyAfterLoad = ConfigurationHandler.difficultySetting.getInt();
	}

	@Before
	public void startServer() {
		// A fresh server per test gives empty worlds, since the server creates each world on its
		// first request; the singleton handler is how the mod reaches this server.
		FMLCommonHandler.instance().setMinecraftServerInstance(new MinecraftServer());
		world = FMLCommonHandler.instance().getMinecraftServerInstance().func_71218_a(0);
		player = new EntityPlayer();
		// Feet at y 64, so breakBlock acts on the block at (0, 63, 0).
		player.func_70107_b(0.5, 64, 0.5);
		// With Block Distance 12 the first three are inside the scan and (20, 64, 0) is outside;
		// easyClearsTheObsidianInTheScanOnly relies on that split.
		placeObsidian(3, 64, 0);
		placeObsidian(-5, 60, 2);
		placeObsidian(0, 70, -7);
		placeObsidian(20, 64, 0);
		ConfigurationHandler.difficultySetting.set(1);
		ConfigurationHandler.blockDistance.set(12);
		ConfigurationHandler.cageDistance.set(15);
		ConfigurationHandler.cageTimer.set(30);
	}

	@After
	public void removeCage() {
		// Time to live 0 and one tick, because the mod's cage state outlives the world replaced in
		// startServer, and a standing cage stops another from being built.
		ConfigurationHandler.cageTimer.set(0);
		tick(1);
	}

	private void placeObsidian(int x, int y, int z) {
		world.func_147449_b(x, y, z, OBSIDIAN);
	}

	/** The player breaks a block of that name at its feet. */
	private void breakBlock(String name) {
		// The int casts truncate: x 0.5 gives 0, y 64 minus 1 gives 63, and x 100.5 gives 100.
		BlockEvent.BreakEvent event = new BlockEvent.BreakEvent((int) player.field_70165_t, (int) player.field_70163_u - 1, (int) player.field_70161_v, world, player);
		// The block must be in place first, because a BreakEvent is posted before the block is
		// removed; new Block also re-registers that name.
		world.func_147449_b(event.x, event.y, event.z, new Block(name));
		MinecraftForge.EVENT_BUS.post(event);
	}

	private void breakLuckyBlock(int difficulty) {
		ConfigurationHandler.difficultySetting.set(difficulty);
		breakBlock("Lucky_Block");
	}

	private void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			FMLCommonHandler.instance().bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
			FMLCommonHandler.instance().bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
		}
	}

	private int count(Block block) {
		// Block keeps identity equality, so only the registered obsidian or bedrock object is
		// counted.
		return Collections.frequency(world.blocks.values(), block);
	}

	private void assertSlowness(int duration, int amplifier) {
		// One effect per obsidian block in the scan, so three with the default positions.
		assertEquals(3, player.potionEffects.size());
		for (PotionEffect effect : player.potionEffects) {
			assertEquals(2, effect.id);
			assertEquals(duration, effect.duration);
			assertEquals(amplifier, effect.amplifier);
		}
	}

	@Test
	public void loadsAsTheGameLoadsIt() {
		assertTrue(ShuckyBlocks.proxy instanceof ClientProxy);
		assertSame(mod, ShuckyBlocks.instance);
	}

	@Test
	public void settingsFileKeepsItsValueAndGetsTheMissingDefaults() {
		assertEquals(3, difficultyAfterLoad);
		for (String line : new String[] { "[Options]", "# Options for Shucky Blocks", "Difficulty=3", "# Distance to check for obsidian", "Block Distance=12", "Cage Size=15", "Cage Time to Live=30" }) {
			// PrintWriter.println ends each line with the system separator, so each expected line
			// must carry it.
			assertTrue(line, settingsAfterLoad.contains(line + System.lineSeparator()));
		}
	}

	@Test
	public void reloadWritesChangedSettingsForThisModOnly() throws Exception {
		SETTINGS.delete();
		ConfigurationHandler.cageTimer.set(7);
		// An event for another mod's id must not cause a save, so the deleted file stays gone.
		FMLCommonHandler.instance().bus().post(new ConfigChangedEvent.OnConfigChangedEvent("othermod"));
		assertFalse(SETTINGS.exists());
		FMLCommonHandler.instance().bus().post(new ConfigChangedEvent.OnConfigChangedEvent("ShuckyBlocks"));
		// The reload saves the change that set(7) made in memory.
		assertTrue(new String(Files.readAllBytes(SETTINGS.toPath()), StandardCharsets.UTF_8).contains("Cage Time to Live=7"));
		// Nothing changed since: the file is not written again.
		SETTINGS.delete();
		FMLCommonHandler.instance().bus().post(new ConfigChangedEvent.OnConfigChangedEvent("shuckyblocks"));
		assertFalse(SETTINGS.exists());
	}

	@Test
	public void easyClearsTheObsidianInTheScanOnly() {
		breakLuckyBlock(0);
		// Only the block at x 20, outside the scan, remains.
		assertEquals(1, count(OBSIDIAN));
		assertSame(OBSIDIAN, world.func_147439_a(20, 64, 0));
		assertTrue(player.potionEffects.isEmpty());
		assertFalse(mod.cageExists);
	}

	@Test
	public void normalGivesSlownessForEachObsidianBlock() {
		breakLuckyBlock(1);
		assertEquals(1, count(OBSIDIAN));
		assertSlowness(400, 0);
		assertFalse(mod.cageExists);
	}

	@Test
	public void hardGivesSlownessTwoAndBuildsTheCage() {
		breakLuckyBlock(2);
		assertEquals(1, count(OBSIDIAN));
		assertSlowness(600, 1);
		assertTrue(mod.cageExists);
		// The stored position is the player's exact position at the break, fractions included.
		assertEquals(new Vector3d(0.5, 64, 0.5), mod.playerPosition);
		assertEquals(CAGE_CELLS, count(BEDROCK));
		// Walls at ±15 spanning -15 to 14, rows -2 to +10; floor at -3, roof at +10.
		assertSame(BEDROCK, world.func_147439_a(15, 62, -15));
		assertSame(BEDROCK, world.func_147439_a(-15, 74, 14));
		assertSame(BEDROCK, world.func_147439_a(14, 61, 14));
		assertSame(BEDROCK, world.func_147439_a(-15, 74, -15));
		// z 15 lies outside the -15 to 14 span of the walls, so these cells are not bedrock.
		assertFalse(BEDROCK == world.func_147439_a(15, 62, 15));
		assertFalse(BEDROCK == world.func_147439_a(0, 61, 15));
		assertTrue(world.spawnedEntities.isEmpty());
	}

	@Test
	public void insaneAddsOneWitherOneBoltAndNight() {
		breakLuckyBlock(3);
		assertSlowness(1200, 2);
		assertEquals(CAGE_CELLS, count(BEDROCK));
		assertEquals(1, world.spawnedEntities.size());
		Entity wither = world.spawnedEntities.get(0);
		assertTrue(wither instanceof EntityWither);
		// The Wither appears at y 68, four above the player's 64.
		assertEquals(68, wither.field_70163_u, 0);
		assertEquals(1, world.weatherEffects.size());
		assertEquals(64, world.weatherEffects.get(0).field_70163_u, 0);
		// Difficulty 3 sets the world time to 18500.
		assertEquals(18500, world.worldTime);
	}

	@Test
	public void nightmareAddsTwoWithersFiftyBoltsAndSkeletons() {
		breakLuckyBlock(4);
		assertSlowness(1200, 2);
		assertEquals(CAGE_CELLS, count(BEDROCK));
		assertEquals(52, world.spawnedEntities.size());
		// The set also has 52 members, so no entity object was spawned twice.
		assertEquals(52, new HashSet<Entity>(world.spawnedEntities).size());
		assertTrue(world.spawnedEntities.get(1) instanceof EntityWither);
		// Three blocks east of the player's x of 0.5.
		assertEquals(3.5, world.spawnedEntities.get(1).field_70165_t, 0);
		assertTrue(world.spawnedEntities.get(51) instanceof EntitySkeleton);
		assertEquals(50, world.weatherEffects.size());
		assertEquals(18500, world.worldTime);
	}

	@Test
	public void creativePlayerOtherBlocksUnknownDifficultyAndNoObsidianChangeNothing() {
		player.field_71075_bZ.field_75098_d = true;
		// A break by a player in creative mode changes nothing.
		breakLuckyBlock(4);
		player.field_71075_bZ.field_75098_d = false;
		ConfigurationHandler.difficultySetting.set(4);
		// A block named stone is not a lucky block, so the break is ignored.
		breakBlock("stone");
		// Difficulty 5 lies outside the levels used above and has no effect.
		breakLuckyBlock(5);
		assertEquals(4, count(OBSIDIAN));
		assertTrue(player.potionEffects.isEmpty());
		// With every block gone, the next Insane break finds no obsidian, and none of its other
		// effects happen either.
		world.blocks.clear();
		breakLuckyBlock(3);
		assertEquals(0, count(BEDROCK));
		assertFalse(mod.cageExists);
		assertTrue(world.spawnedEntities.isEmpty());
		assertEquals(0, world.worldTime);
	}

	@Test
	public void blockDistanceBoundsTheScan() {
		ConfigurationHandler.blockDistance.set(4);
		placeObsidian(-4, 64, 0);
		placeObsidian(4, 64, 0);
		breakLuckyBlock(0);
		// With distance 4, x -4 and x 3 are cleared but x 4 stays, so the scan reaches four blocks
		// on the negative side of x 0 and three on the positive; (-5, 60, 2) and (0, 70, -7) fall
		// outside too.
		assertFalse(OBSIDIAN == world.func_147439_a(-4, 64, 0));
		assertFalse(OBSIDIAN == world.func_147439_a(3, 64, 0));
		assertSame(OBSIDIAN, world.func_147439_a(4, 64, 0));
		assertSame(OBSIDIAN, world.func_147439_a(-5, 60, 2));
		assertSame(OBSIDIAN, world.func_147439_a(0, 70, -7));
	}

	@Test
	public void onlyOneCageStandsAtATime() {
		breakLuckyBlock(2);
		player.func_70107_b(100.5, 64, 0.5);
		placeObsidian(101, 64, 0);
		breakLuckyBlock(2);
		// A second Hard break 100 blocks away still clears its obsidian, but the bedrock count and
		// stored position stay those of the first cage.
		assertFalse(OBSIDIAN == world.func_147439_a(101, 64, 0));
		assertEquals(CAGE_CELLS, count(BEDROCK));
		assertEquals(new Vector3d(0.5, 64, 0.5), mod.playerPosition);
	}

	@Test
	public void cageIsRemovedAfterItsTimeToLiveInThePlayersDimension() {
		ConfigurationHandler.cageTimer.set(1);
		tick(30);
		// The second cage in the Nether, where the obsidian is cleared too.
		for (int dimension : new int[] { 0, -1 }) {
			// The player's dimension picks the world the cage is built in and later removed from.
			player.field_71093_bK = dimension;
			world = FMLCommonHandler.instance().getMinecraftServerInstance().func_71218_a(dimension);
			placeObsidian(3, 64, 0);
			breakLuckyBlock(2);
			assertFalse(OBSIDIAN == world.func_147439_a(3, 64, 0));
			// With a time to live of 1, the cage stands through 19 ticks and is gone on the 20th.
			tick(19);
			assertEquals(CAGE_CELLS, count(BEDROCK));
			tick(1);
			assertEquals(0, count(BEDROCK));
			assertFalse(mod.cageExists);
			assertNull(mod.playerPosition);
		}
	}

}
