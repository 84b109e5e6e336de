/*
 * Block that creates a TileInfusionModule and connects it to players. Placing it stores the
 * placer's func_70005_c_ as the tile's owner, which the tile later matches against online players.
 * Activating it opens the AUTO_INFUSION_MODULE GUI. The constructor values match the crucible
 * module, and it registers one extra icon.
 */
package valnevia.craft.conveyor.integration.Thaumcraft.blocks;

import cpw.mods.fml.common.network.internal.FMLNetworkHandler;
import cpw.mods.fml.common.registry.GameRegistry;

import valnevia.craft.conveyor.api.ConvCraftPrefs;
import valnevia.craft.conveyor.common.refs.GUIReference;
import valnevia.craft.conveyor.integration.Thaumcraft.tiles.TileInfusionModule;
import valnevia.craft.conveyor.mod_ConveyorCraft;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/** Block holding a {@link TileInfusionModule} */
public class BlockInfusionModule extends BlockContainer
{
	/**
	 * Static, so one icon serves every instance; it stays null until func_149651_a has run.
	 */
	public static IIcon suck_icon;
	
	public BlockInfusionModule() 
	{
		super(Material.field_151573_f);
		func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 0.75F, 1.0F);
		setHarvestLevel(null, 0);
		field_149782_v = 1F;
		func_149663_c("infusion_module");
		func_149658_d(ConvCraftPrefs.getModid()+":infusion_module");
	}
	
	@Override
	public IIcon func_149673_e(IBlockAccess world, int x,	int y, int z, int side) 
	{
		return super.func_149673_e(world, x, y, z, side);
	}
	
	@Override
	public void func_149651_a(IIconRegister iconRegister) 
	{
		super.func_149651_a(iconRegister);
		suck_icon = iconRegister.func_94245_a(ConvCraftPrefs.getModid()+":infusion_module/sucking_progress");
	}
	
	public boolean func_149662_c() 
	{
		return false;
	}
	
	public TileEntity func_149915_a(World w, int meta) 
	{
		return new TileInfusionModule();
	}
	
	public void func_149689_a(World w, int x, int y, int z, EntityLivingBase e, ItemStack i) 
	{
		// The instanceof test yields null when the position holds no tile or a different type, so
		// owner is set only on a TileInfusionModule.
		TileInfusionModule t = w.func_147438_o(x, y, z) instanceof TileInfusionModule ? (TileInfusionModule) w.func_147438_o(x, y, z) : null;
		if(t!=null) t.owner = e.func_70005_c_();
	}
	
	public boolean func_149727_a(World w, int x, int y, int z, EntityPlayer p, int s, float hitX, float hitY, float hitZ)
	{
		// The GUI opens only when field_72995_K is false and the hand is empty or holds anything
		// but the "rjc" "rotator" item. True is returned in every case, including when nothing
		// opens.
		if(!w.field_72995_K)
			if(p.func_70694_bm()==null || p.func_70694_bm().func_77973_b()!=GameRegistry.findItem("rjc", "rotator")) FMLNetworkHandler.openGui(p, mod_ConveyorCraft.instance, GUIReference.AUTO_INFUSION_MODULE, w, x, y, z);
		return true;
	}
}
