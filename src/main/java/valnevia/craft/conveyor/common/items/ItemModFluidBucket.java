/*
 * A single item with damage-value variants, each with its own icon and name suffix, that places a
 * fluid block next to the clicked face. The length of the icons array sets how many variants
 * appear in the creative list. Damage values outside that array fall back to variant 0 for both
 * names and icons. Loading the class also registers a BucketEvent handler on both the Forge and
 * FML event buses.
 */
package valnevia.craft.conveyor.common.items;

import cpw.mods.fml.common.FMLCommonHandler;

import java.util.List;

import valnevia.craft.conveyor.api.ConvCraftPrefs;
import valnevia.craft.conveyor.common.events.BucketEvent;
import valnevia.craft.conveyor.common.init.ModBlocks;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.ForgeDirection;

public class ItemModFluidBucket extends Item
{
	/**
	 * Indexed by damage value. Entries stay null until func_94581_a fills slots 0 to 3 in the
	 * order oil, fuel, biomass, gas.
	 */
	public IIcon[] icons = new IIcon[4];
	
	static
	{
		// Runs once when the class initializes. One handler object is shared by both buses, so no
		// explicit registration call is needed anywhere else.
		Object evs = new BucketEvent();
		MinecraftForge.EVENT_BUS.register(evs);
		FMLCommonHandler.instance().bus().register(evs);
	}
	
	public ItemModFluidBucket()
	{
		func_77655_b("fluid_bucket");
		func_77625_d(1);
		func_77627_a(true);
	}

	@Override
	public void func_150895_a(Item item, CreativeTabs tab, List list)
	{
		// The increment happens inside the add call, which yields stacks with damage 0, 1, 2 and
		// 3.
		for(int i = 0; i < icons.length; list.add(new ItemStack(item, 1, i++)));
	}
	
	@Override
	public void func_94581_a(IIconRegister register)
	{
		icons[0] = register.func_94245_a(ConvCraftPrefs.getModid() + ":oil_bucket");
		icons[1] = register.func_94245_a(ConvCraftPrefs.getModid() + ":fuel_bucket");
		icons[2] = register.func_94245_a(ConvCraftPrefs.getModid() + ":biomass_bucket");
		icons[3] = register.func_94245_a(ConvCraftPrefs.getModid() + ":gas_bucket");
	}
	
	@Override
	public String func_77667_c(ItemStack stack)
	{
		int id = stack.func_77960_j();
		
		// out-of-range damage values fall back to 0
		try
		{
			// The self-assignment changes nothing. It only forces an array index, so a bad value
			// throws; for example, damage 7 yields the suffix ".7" being replaced by ".0".
			icons[id] = icons[id];
		}
		catch(Throwable err)
		{
			id = 0;
		}
		
		return super.func_77667_c(stack) + "." + id;
	}
	
	@Override
	public IIcon func_77617_a(int index)
	{
		try
		{
			// An index outside 0 to 3, including a negative one, returns the first icon.
			return icons[index];
		}
		catch(Throwable err)
		{
			return icons[0];
		}
	}
	
	@Override
	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float p_77648_8_, float p_77648_9_, float p_77648_10_)
	{
		// The target is the neighbour on the clicked side. For example, side 1 gives an offset of
		// (0, 1, 0), so clicking the top of a block at y 64 places the fluid at y 65.
		ForgeDirection direction = ForgeDirection.getOrientation(side);
		Block block = world.func_147439_a(x + direction.offsetX, y + direction.offsetY, z + direction.offsetZ);
		
		// Placement goes ahead only when one of the two material checks on the neighbour passes.
		// Otherwise the method returns false.
		if(block.func_149688_o().func_76222_j() || block.func_149688_o().func_76224_d())
			if(stack.func_77960_j() == 0)
			{
				world.func_147449_b(x + direction.offsetX, y + direction.offsetY, z + direction.offsetZ, ModBlocks.oil);
				// When field_75098_d is false, func_70062_b puts a new Items.field_151133_ar stack
				// in slot 0. The same step repeats in each branch.
				if(!player.field_71075_bZ.field_75098_d)
					player.func_70062_b(0, new ItemStack(Items.field_151133_ar));
				return true;
			}
			else if(stack.func_77960_j() == 1)
			{
				world.func_147449_b(x + direction.offsetX, y + direction.offsetY, z + direction.offsetZ, ModBlocks.gasoline);
				if(!player.field_71075_bZ.field_75098_d)
					player.func_70062_b(0, new ItemStack(Items.field_151133_ar));
				return true;
			}
			else if(stack.func_77960_j() == 2)
			{
				world.func_147449_b(x + direction.offsetX, y + direction.offsetY, z + direction.offsetZ, ModBlocks.biomass);
				if(!player.field_71075_bZ.field_75098_d)
					player.func_70062_b(0, new ItemStack(Items.field_151133_ar));
				return true;
			}
		
		return false;
	}
}
