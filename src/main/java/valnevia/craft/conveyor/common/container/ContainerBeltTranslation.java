package valnevia.craft.conveyor.common.container;

import valnevia.craft.conveyor.api.items.IBindingPearl;
import valnevia.craft.conveyor.common.init.ModItems;
import valnevia.craft.conveyor.common.tileent.belts.TileBeltTranslation;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * Container slot 0 is the destination pearl (tile slot 0), left of the energy bar; container slot
 * 1 is the energy pearl (tile slot 1), right of it. Player slots follow from container slot 2,
 * hotbar first, 4 pixels higher than in the 164-pixel GUIs to fit the 162-pixel background.
 */
public class ContainerBeltTranslation extends ContainerDummy<TileBeltTranslation>
{
	public ContainerBeltTranslation(TileBeltTranslation tile, EntityPlayer player)
	{
		super(tile, player);
	}
	
	@Override
	public void addSlots(TileBeltTranslation tile, EntityPlayer player)
	{
		// The destination must be bound to another translation belt, which only the translation
		// belt pearl binds to.
		func_75146_a(new Slot(tile, 0, 26, 29)
		{
			@Override
			public boolean func_75214_a(ItemStack item)
			{
				return item != null && item.func_77973_b() == ModItems.binding_pearl_translation_belt;
			}
		});
		// The tile pulls energy through any binding pearl bound to an energy provider.
		func_75146_a(new Slot(tile, 1, 134, 29)
		{
			@Override
			public boolean func_75214_a(ItemStack item)
			{
				return item != null && item.func_77973_b() instanceof IBindingPearl;
			}
		});
		
		for(int i = 0; i < 9; i++)
			func_75146_a(new Slot(player.field_71071_by, i, 8 + i * 18, 138));
		for(int i = 0; i < 3; i++)
			for(int j = 0; j < 9; j++)
				func_75146_a(new Slot(player.field_71071_by, 9 + j + i * 9, 8 + 18 * j, 80 + i * 18));
	}
}
