/*
 * Drives world generation on a server-side host and checks where mod ores and oil fountains
 * appear. generate fills one 16x16 chunk from y 0 to 80 with a single block, sets the given marker
 * blocks, runs every generator registered with GameRegistry for that chunk and returns where one
 * block type now lies, over the full height. Every test writes into the shared host.overworld,
 * each in chunks of its own. roll fakes the random source so that the chance checks in
 * WorldGeneratorMetalSet can be forced to pass or fail.
 */
package valnevia.craft.conveyor.content;

import static org.junit.Assert.*;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import host.ExampleHost;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import valnevia.craft.conveyor.OilFountainStructure;
import valnevia.craft.conveyor.WorldGeneratorMetalSet;
import valnevia.craft.conveyor.common.init.ModBlocks;
import valnevia.craft.conveyor.common.tileent.belts.TileBeltFilter;
import valnevia.craft.conveyor.worldgen.BasicStructure;
import valnevia.craft.conveyor.worldgen.BlockStack;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * World generation.
 */
public class WorldGenTest
{
	static ExampleHost host;

	@BeforeClass
	public static void load() throws Exception
	{
		host = new ExampleHost(Side.SERVER, false);
	}

	// A chunk of stone from y 0 to 80 with the given blocks set in it, then generated as the game does.
	static List<ChunkCoordinates> generate(World w, int cx, int cz, Block ore, Object... blocks)
	{
		// Overwrites the whole chunk up to y 80, so blocks left in the shared world by earlier
		// calls can't change the result.
		for(int x = 0; x < 16; x++) for(int z = 0; z < 16; z++) for(int y = 0; y <= 80; y++)
			w.func_147465_d(cx * 16 + x, y, cz * 16 + z, Blocks.field_150348_b, 0, 2);
		// blocks alternates position and block: even indices are ChunkCoordinates, odd ones the
		// Block to set there.
		for(int i = 0; i < blocks.length; i += 2)
		{
			ChunkCoordinates c = (ChunkCoordinates) blocks[i];
			w.func_147465_d(c.field_71574_a, c.field_71572_b, c.field_71573_c, (Block) blocks[i + 1], 0, 2);
		}
		// The same chunk provider is passed for both provider arguments.
		GameRegistry.generateWorld(cx, cz, w, w.func_72863_F(), w.func_72863_F());
		List<ChunkCoordinates> found = new ArrayList<ChunkCoordinates>();
		// Scans all 256 levels, not only the filled 0 to 80, and always in x, z, y order, so two
		// runs can be compared with equals.
		for(int x = 0; x < 16; x++) for(int z = 0; z < 16; z++) for(int y = 0; y < 256; y++)
			if(w.func_147439_a(cx * 16 + x, y, cz * 16 + z) == ore) found.add(new ChunkCoordinates(cx * 16 + x, y, cz * 16 + z));
		return found;
	}

	@Test
	public void zincOreOnlyNearIronOre()
	{
		// 164 / 16 = 10, so the iron lies in chunk 10,10, the chunk generated below.
		ChunkCoordinates iron = new ChunkCoordinates(164, 40, 164);
		List<ChunkCoordinates> zinc = generate(host.overworld, 10, 10, ModBlocks.zinc_set.ore, iron, Blocks.field_150366_p);
		assertFalse(zinc.isEmpty());
		for(ChunkCoordinates c : zinc)
		{
			// Start within radius 6 of the iron, plus a vein of 4 steps at most.
			assertTrue(c.toString(), Math.abs(c.field_71574_a - 164) <= 9 && Math.abs(c.field_71572_b - 40) <= 9 && Math.abs(c.field_71573_c - 164) <= 9);
		}
		// A new WorldServer with the same seed must yield the same zinc positions in the same
		// order, so the placement can be reproduced from the seed.
		assertEquals(zinc, generate(new WorldServer(0, host.overworld.func_72905_C()), 10, 10, ModBlocks.zinc_set.ore, iron, Blocks.field_150366_p));
		// Chunk 12,10 gets no iron marker, and no zinc appears in it.
		assertTrue(generate(host.overworld, 12, 10, ModBlocks.zinc_set.ore).isEmpty());
		// Iron more than 6 above y 64: no zinc.
		assertTrue(generate(host.overworld, 14, 10, ModBlocks.zinc_set.ore, new ChunkCoordinates(232, 71, 168), Blocks.field_150366_p).isEmpty());
	}

	@Test
	public void tungstenOreNearDiamondOre()
	{
		// Diamond ore in every third chunk of a row: tungsten only within 12 of it, in y 8-32.
		int n = 0;
		for(int cx = 20; cx < 38; cx++)
			for(ChunkCoordinates c : generate(host.overworld, cx, 20, ModBlocks.tungsten_set.ore, new ChunkCoordinates(cx * 16 + 8, 30, 328), cx % 3 == 0 ? Blocks.field_150482_ag : Blocks.field_150348_b))
			{
				n++;
				// Diamond sits at x = cx * 16 + 8 for cx a multiple of 3, that is at 48k + 8, and
				// d is the x distance to the nearest one. Example: x 980 gives 996 / 48 = 20, 20 *
				// 48 = 960, and 980 - 960 - 8 = 12.
				int d = Math.abs(c.field_71574_a - (c.field_71574_a + 16) / 48 * 48 - 8);
				// Accepts y 18 to 32 and at most 12 blocks from the diamond in x and in z, whose z
				// is 328.
				assertTrue(c.toString(), c.field_71572_b >= 18 && c.field_71572_b <= 32 && d <= 12 && Math.abs(c.field_71573_c - 328) <= 12);
			}
		// At least one tungsten ore must appear in the row, so the bounds above are not passed
		// vacuously.
		assertTrue(n > 0);
	}

	// Random(5) whose chunk roll (of 10000) gives r; with everyBlock, each block's roll (of 1000) passes.
	static Random roll(final int r, final boolean everyBlock)
	{
		// Seed 5 fixes every draw that is not faked, so results repeat from run to run.
		return new Random(5)
		{
			public int nextInt(int n)
			{
				// Only the bounds 10000 and 1000 are faked; with everyBlock false the 1000 draws
				// are real, so only some blocks pass.
				return n == 10000 ? r : n == 1000 && everyBlock ? 0 : super.nextInt(n);
			}
		};
	}

	@Test
	public void oilFountainOnGrassWhenRollPasses()
	{
		World w = host.overworld;
		// 500 / 16 = 31 and 520 / 16 = 32, so these grass blocks sit in chunks 31,31 and 32,31.
		w.func_147465_d(500, 70, 500, Blocks.field_150349_c, 0, 2);
		w.func_147465_d(520, 70, 500, Blocks.field_150349_c, 0, 2);
		w.func_147465_d(505, 40, 505, Blocks.field_150354_m, 0, 2);
		// A chunk roll of 8 builds nothing in chunk 32,31, and its grass stays.
		new WorldGeneratorMetalSet().generate(roll(8, true), 32, 31, w, w.func_72863_F(), w.func_72863_F());
		assertSame(Blocks.field_150349_c, w.func_147439_a(520, 70, 500));
		// A chunk roll of 7 builds a fountain on the grass in chunk 31,31.
		new WorldGeneratorMetalSet().generate(roll(7, true), 31, 31, w, w.func_72863_F(), w.func_72863_F());
		assertSame(ModBlocks.oil, w.func_147439_a(500, 70, 500));
		for(int y = 70; y < 76; y++) assertSame(ModBlocks.oil, w.func_147439_a(501, y, 500));
		assertSame(ModBlocks.oil, w.func_147439_a(500, 81, 500));
		assertSame(ModBlocks.oil, w.func_147439_a(505, 50, 505));
		// 25 is 3 squared plus 4 squared, the x and y offsets from the grass block at 500,70,500.
		assertEquals(25.0, OilFountainStructure.distanceToNearestFountain(new ChunkCoordinates(503, 74, 500)), 0);
		// A flat grass chunk: the roll of 1000 applies to each grass block, not only to water.
		for(int x = 640; x < 656; x++) for(int z = 496; z < 512; z++) w.func_147465_d(x, 70, z, Blocks.field_150349_c, 0, 2);
		// GeneratedFountains keeps entries from earlier calls, so only the growth is counted.
		int before = OilFountainStructure.GeneratedFountains.size();
		new WorldGeneratorMetalSet().generate(roll(7, false), 40, 31, w, w.func_72863_F(), w.func_72863_F());
		int built = OilFountainStructure.GeneratedFountains.size() - before;
		// More than zero but fewer than 16 fountains over 256 grass blocks shows that each block
		// draws its own real roll of 1000.
		assertTrue(built + " fountains", built > 0 && built < 16);
	}

	@Test
	public void basicStructureBuildsBlocksAndTileData()
	{
		BasicStructure s = new BasicStructure();
		Map<ChunkCoordinates, BlockStack> map = new HashMap<ChunkCoordinates, BlockStack>();
		// Keys are offsets from the build origin; values are a block with its metadata, here 3.
		map.put(new ChunkCoordinates(0, 0, 0), new BlockStack(ModBlocks.belt_filter, 3));
		map.put(new ChunkCoordinates(1, 2, 0), new BlockStack(Blocks.field_150348_b, 0));
		s.setStructureMap(map);
		NBTTagCompound nbt = new NBTTagCompound();
		nbt.func_74757_a("NBTIgnored", true);
		// NBT stored under an offset goes to the tile entity built at that offset.
		s.getNBTMap().put(new ChunkCoordinates(0, 0, 0), nbt);
		// With the origin 600,80,600, offset 1,2,0 lands at 601,82,600.
		s.build(host.overworld, 600, 80, 600);
		assertEquals(3, host.overworld.func_72805_g(600, 80, 600));
		assertSame(Blocks.field_150348_b, host.overworld.func_147439_a(601, 82, 600));
		assertTrue(((TileBeltFilter) host.overworld.func_147438_o(600, 80, 600)).NBTIgnored);
	}
}
