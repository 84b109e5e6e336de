// Stand-in for Minecraft 1.7.10: a world of chunks holding blocks and metadata, with tile entities, entities, weak redstone power and a tick.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;

public class World implements IBlockAccess
{
	public final boolean field_72995_K;
	public final WorldProvider field_73011_w = new WorldProvider();
	public Random rand;
	public List<Entity> entities = new ArrayList<Entity>();
	public List<EntityPlayer> players = new ArrayList<EntityPlayer>();
	// Sounds played, as "name x y z", in order.
	public List<String> sounds = new ArrayList<String>();
	private final long seed;
	private final Map<Long, Chunk> chunks = new HashMap<Long, Chunk>();
	private final Map<ChunkCoordinates, TileEntity> tiles = new LinkedHashMap<ChunkCoordinates, TileEntity>();
	private final IChunkProvider chunkProvider = new IChunkProvider()
	{
		@Override
		public Chunk func_73158_c(int chunkX, int chunkZ)
		{
			return func_72964_e(chunkX, chunkZ);
		}
	};

	public World(int dimension, long seed, boolean remote)
	{
		field_73011_w.field_76574_g = dimension;
		this.seed = seed;
		this.rand = new Random(seed);
		field_72995_K = remote;
	}

	public long func_72905_C()
	{
		return seed;
	}

	public IChunkProvider func_72863_F()
	{
		return chunkProvider;
	}

	public Chunk func_72964_e(int chunkX, int chunkZ)
	{
		long key = (long) chunkX << 32 | chunkZ & 0xFFFFFFFFL;
		Chunk c = chunks.get(key);
		if(c == null) chunks.put(key, c = new Chunk(this, chunkX, chunkZ));
		return c;
	}

	private Chunk chunkIfPresent(int x, int z)
	{
		return chunks.get((long) (x >> 4) << 32 | (z >> 4) & 0xFFFFFFFFL);
	}

	@Override
	public Block func_147439_a(int x, int y, int z)
	{
		Chunk c = chunkIfPresent(x, z);
		return c == null ? Blocks.air : c.func_150810_a(x & 15, y, z & 15);
	}

	@Override
	public int func_72805_g(int x, int y, int z)
	{
		Chunk c = chunkIfPresent(x, z);
		return c == null ? 0 : c.getBlockMetadata(x & 15, y, z & 15);
	}

	@Override
	public boolean func_147437_c(int x, int y, int z)
	{
		return func_147439_a(x, y, z).func_149688_o() == Material.air;
	}

	public boolean func_147449_b(int x, int y, int z, Block block)
	{
		return func_147465_d(x, y, z, block, 0, 3);
	}

	public boolean func_147468_f(int x, int y, int z)
	{
		return func_147465_d(x, y, z, Blocks.air, 0, 3);
	}

	// Flags (1 notify neighbours, 2 send to clients) change nothing here. A new block drops the old tile
	// entity, gets a new one from ITileEntityProvider, then func_149726_b runs (server side only).
	public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags)
	{
		if(y < 0 || y > 255) return false;
		Block old = func_147439_a(x, y, z);
		if(old == block)
			return func_72805_g(x, y, z) != meta && func_72921_c(x, y, z, meta, flags);
		func_72964_e(x >> 4, z >> 4).setBlock(x & 15, y, z & 15, block, meta);
		removeTileEntity(x, y, z);
		if(block instanceof ITileEntityProvider)
		{
			TileEntity te = ((ITileEntityProvider) block).func_149915_a(this, meta);
			if(te != null)
			{
				te.field_145847_g = meta & 15;
				setTileEntity(x, y, z, te);
			}
		}
		if(!field_72995_K) block.func_149726_b(this, x, y, z);
		return true;
	}

	public boolean func_72921_c(int x, int y, int z, int meta, int flags)
	{
		if(y < 0 || y > 255 || func_147437_c(x, y, z)) return false;
		func_72964_e(x >> 4, z >> 4).setBlockMetadata(x & 15, y, z & 15, meta);
		TileEntity te = func_147438_o(x, y, z);
		if(te != null) te.field_145847_g = meta & 15;
		return true;
	}

	@Override
	public TileEntity func_147438_o(int x, int y, int z)
	{
		return tiles.get(new ChunkCoordinates(x, y, z));
	}

	public void setTileEntity(int x, int y, int z, TileEntity te)
	{
		removeTileEntity(x, y, z);
		// As Minecraft's chunk does: the world is set before the coordinates.
		te.func_145834_a(this);
		te.field_145851_c = x;
		te.field_145848_d = y;
		te.field_145849_e = z;
		te.validate();
		tiles.put(new ChunkCoordinates(x, y, z), te);
	}

	public void removeTileEntity(int x, int y, int z)
	{
		TileEntity te = tiles.remove(new ChunkCoordinates(x, y, z));
		if(te != null) te.invalidate();
	}

	public List<TileEntity> getTileEntities()
	{
		return new ArrayList<TileEntity>(tiles.values());
	}

	public boolean func_72838_d(Entity entity)
	{
		if(entities.contains(entity)) return false;
		entity.field_70170_p = this;
		entities.add(entity);
		if(entity instanceof EntityPlayer) players.add((EntityPlayer) entity);
		return true;
	}

	// Entities of the class whose position lies in the box (min inclusive, max exclusive); as in Minecraft, one killed this tick stays until the tick drops it.
	public List func_72872_a(Class cls, AxisAlignedBB box)
	{
		List list = new ArrayList();
		for(Entity e : entities)
			if(cls.isInstance(e) && box.contains(e.field_70165_t, e.field_70163_u, e.field_70161_v)) list.add(e);
		return list;
	}

	// True when a neighbour gives weak power towards this block (side 0 = from below ... 5 = from +x).
	public boolean func_72864_z(int x, int y, int z)
	{
		int[][] offsets = { { 0, -1, 0 }, { 0, 1, 0 }, { 0, 0, -1 }, { 0, 0, 1 }, { -1, 0, 0 }, { 1, 0, 0 } };
		for(int side = 0; side < 6; ++side)
		{
			int nx = x + offsets[side][0], ny = y + offsets[side][1], nz = z + offsets[side][2];
			if(func_147439_a(nx, ny, nz).func_149709_b(this, nx, ny, nz, side) > 0) return true;
		}
		return false;
	}

	// Power is read on demand, so neighbour notices have nothing to do.
	public void func_147444_c(int x, int y, int z, Block block)
	{
	}

	// On a server world, as Minecraft's player manager and client handler do: the tile's update packet reaches
	// the tile at the same position in the client's world, when the client has a world of its own there.
	public void func_147471_g(int x, int y, int z)
	{
		Minecraft mc = Minecraft.func_71410_x();
		TileEntity te = func_147438_o(x, y, z);
		if(field_72995_K || te == null || mc == null || mc.field_71441_e == null || mc.field_71441_e == this) return;
		if(mc.field_71441_e.field_73011_w.field_76574_g != field_73011_w.field_76574_g) return;
		TileEntity other = mc.field_71441_e.func_147438_o(x, y, z);
		Packet packet = te.func_145844_m();
		if(other != null && packet instanceof S35PacketUpdateTileEntity) other.onDataPacket(new NetworkManager(), (S35PacketUpdateTileEntity) packet);
	}

	public void func_72869_a(String particle, double x, double y, double z, double vx, double vy, double vz)
	{
	}

	public void func_72908_a(double x, double y, double z, String sound, float volume, float pitch)
	{
		sounds.add(sound + " " + x + " " + y + " " + z);
	}

	// Updates every tile entity still in place, then every live entity; dead entities are then dropped.
	public void tick()
	{
		for(TileEntity te : getTileEntities())
			if(!te.isInvalid()) te.func_145845_h();
		for(Entity e : new ArrayList<Entity>(entities))
			if(!e.field_70128_L) e.func_70071_h_();
		for(Iterator<Entity> it = entities.iterator(); it.hasNext();)
		{
			Entity e = it.next();
			if(e.field_70128_L)
			{
				it.remove();
				players.remove(e);
			}
		}
	}
}
