// Stand-in for Minecraft 1.7.10: the block base class - material, names, bounds, icons, power and the hooks the world calls; keeps the block name registry.
package net.minecraft.block;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.util.StatCollector;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class Block
{
	public static final Map<String, Block> registry = new LinkedHashMap<String, Block>();

	public static final SoundType soundTypeStone = new SoundType("stone");
	public static final SoundType field_149777_j = new SoundType("metal");
	public static final SoundType field_149778_k = new SoundType("glass");

	protected final Material material;
	public SoundType field_149762_H = soundTypeStone;
	protected String field_149768_d;
	protected float field_149782_v;
	protected float field_149781_w;
	protected IIcon blockIcon;
	public double minX, minY, minZ, maxX = 1, maxY = 1, maxZ = 1;
	private String unlocalizedName = "";
	private String registryName;
	private CreativeTabs tab;

	protected Block(Material material)
	{
		this.material = material;
	}

	public static void registerBlock(String name, Block block)
	{
		registry.put(name, block);
		block.registryName = name;
	}

	public static Block getBlockFromName(String name)
	{
		return registry.get(name);
	}

	public String getRegistryName()
	{
		return registryName;
	}

	public static Block func_149634_a(Item item)
	{
		return item instanceof ItemBlock ? ((ItemBlock) item).block : null;
	}

	public Material func_149688_o()
	{
		return material;
	}

	public Block func_149663_c(String name)
	{
		unlocalizedName = name;
		return this;
	}

	public String func_149739_a()
	{
		return "tile." + unlocalizedName;
	}

	public String func_149732_F()
	{
		return StatCollector.func_74838_a(func_149739_a() + ".name");
	}

	public Block func_149658_d(String texture)
	{
		field_149768_d = texture;
		return this;
	}

	public Block func_149647_a(CreativeTabs tab)
	{
		this.tab = tab;
		return this;
	}

	public CreativeTabs getCreativeTab()
	{
		return tab;
	}

	public Block func_149711_c(float hardness)
	{
		field_149782_v = hardness;
		return this;
	}

	public Block func_149672_a(SoundType sound)
	{
		field_149762_H = sound;
		return this;
	}

	// Harvest levels are not modelled here.
	public void setHarvestLevel(String tool, int level)
	{
	}

	public final void func_149676_a(float minX, float minY, float minZ, float maxX, float maxY, float maxZ)
	{
		this.minX = minX;
		this.minY = minY;
		this.minZ = minZ;
		this.maxX = maxX;
		this.maxY = maxY;
		this.maxZ = maxZ;
	}

	public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
	{
		return AxisAlignedBB.func_72330_a(x + minX, y + minY, z + minZ, x + maxX, y + maxY, z + maxZ);
	}

	public AxisAlignedBB func_149633_g(World world, int x, int y, int z)
	{
		return AxisAlignedBB.func_72330_a(x + minX, y + minY, z + minZ, x + maxX, y + maxY, z + maxZ);
	}

	public void func_149743_a(World world, int x, int y, int z, AxisAlignedBB mask, List list, Entity entity)
	{
		AxisAlignedBB box = func_149668_a(world, x, y, z);
		if(box != null && mask.intersectsWith(box)) list.add(box);
	}

	public boolean func_149662_c()
	{
		return true;
	}

	public boolean func_149686_d()
	{
		return true;
	}

	public boolean isSideSolid(IBlockAccess world, int x, int y, int z, ForgeDirection side)
	{
		return func_149662_c();
	}

	public int func_149645_b()
	{
		return 0;
	}

	public int func_149701_w()
	{
		return 0;
	}

	// Full sky and block light.
	public int func_149677_c(IBlockAccess world, int x, int y, int z)
	{
		// The light is the same for any world and position; the game reads the sky and block light
		// stored at the coordinates instead.
		return 15 << 20 | 15 << 4;
	}

	public void func_149651_a(IIconRegister register)
	{
		blockIcon = register.func_94245_a(field_149768_d);
	}

	public IIcon func_149691_a(int side, int meta)
	{
		return blockIcon;
	}

	public IIcon func_149673_e(IBlockAccess world, int x, int y, int z, int side)
	{
		return func_149691_a(side, world.func_72805_g(x, y, z));
	}

	public boolean func_149744_f()
	{
		return false;
	}

	public int func_149709_b(IBlockAccess world, int x, int y, int z, int side)
	{
		return 0;
	}

	public int func_149660_a(World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int meta)
	{
		return meta;
	}

	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack)
	{
	}

	public void func_149726_b(World world, int x, int y, int z)
	{
	}

	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		return false;
	}

	public boolean rotateBlock(World world, int x, int y, int z, ForgeDirection axis)
	{
		// This always answers false and turns nothing, whereas Forge's version tries to rotate
		// vanilla blocks about the given axis.
		return false;
	}

	@Override
	public String toString()
	{
		return registryName != null ? registryName : func_149739_a();
	}

	public static class SoundType
	{
		public final String name;

		public SoundType(String name)
		{
			this.name = name;
		}
	}
}
