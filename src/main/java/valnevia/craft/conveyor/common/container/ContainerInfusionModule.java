/*
 * Builds the infusion module's screen: tile slot 0 in the centre, tile slots 1 to 16 placed around
 * it, a Thaumcraft wand slot at tile index 17, an output slot at 18, and the player's inventory
 * placed lower than usual. Container indices therefore differ from tile indices: 0 is tile 0, 1 is
 * tile 17, 2 is tile 18, and 3 to 18 are tiles 1 to 16. The hotbar follows at 19 to 27 and the
 * main inventory at 28 to 54.
 */
package valnevia.craft.conveyor.common.container;

import valnevia.craft.conveyor.common.slot.SlotOutput;
import valnevia.craft.conveyor.integration.Thaumcraft.tiles.TileInfusionModule;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import thaumcraft.common.container.SlotLimitedByWand;

public class ContainerInfusionModule extends Container
{
	public final TileInfusionModule te;
	
	public ContainerInfusionModule(TileInfusionModule te, EntityPlayer player)
	{
		this.te = te;
		func_75146_a(new Slot(te, 0, 97, 60));
		func_75146_a(new SlotLimitedByWand(te, 17, 7, 7));
		func_75146_a(new SlotOutput(te, 18, 26, 7));
		func_75146_a(new Slot(te, 1, 79, 6));
		func_75146_a(new Slot(te, 2, 97, 6));
		func_75146_a(new Slot(te, 3, 115, 6));
		func_75146_a(new Slot(te, 4, 133, 24));
		func_75146_a(new Slot(te, 5, 43, 42));
		func_75146_a(new Slot(te, 6, 43, 60));
		func_75146_a(new Slot(te, 7, 43, 78));
		func_75146_a(new Slot(te, 8, 133, 96));
		func_75146_a(new Slot(te, 9, 79, 114));
		func_75146_a(new Slot(te, 10, 97, 114));
		func_75146_a(new Slot(te, 11, 115, 114));
		func_75146_a(new Slot(te, 12, 61, 96));
		func_75146_a(new Slot(te, 13, 151, 42));
		func_75146_a(new Slot(te, 14, 151, 60));
		func_75146_a(new Slot(te, 15, 151, 78));
		func_75146_a(new Slot(te, 16, 61, 24));
		// The hotbar is at y 197 and the main rows at 139, 157 and 175, each 55 pixels below the
		// usual 142 and 84.
		for(int i = 0; i < 9; i++)
			func_75146_a(new Slot(player.field_71071_by, i, 8 + i * 18, 197));
		for(int i = 0; i < 3; i++)
			for(int j = 0; j < 9; j++)
				func_75146_a(new Slot(player.field_71071_by, 9 + j + i * 9, 8 + 18 * j, 139 + i * 18));
	}
	
	@Override
	public boolean func_75145_c(EntityPlayer ep)
	{
		// Returns true for every player, with no position or distance check.
		return true;
	}
	
	@Override
	public ItemStack func_82846_b(EntityPlayer player, int s)
	{
		// Shift-clicking transfers nothing.
		return null;
	}
}
