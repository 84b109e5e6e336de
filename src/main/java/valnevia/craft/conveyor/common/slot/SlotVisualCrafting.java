/*
 * Crafting output slot used only for display: players can neither put items in nor take them out,
 * and each read of its stack recomputes the result from the crafting matrix and stores it in the
 * slot. The matrix is copied into a fresh 3x3 grid before matching, so recipe checks never touch
 * the real stacks.
 */
package valnevia.craft.conveyor.common.slot;

import java.util.Iterator;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.inventory.SlotCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;

public class SlotVisualCrafting extends SlotCrafting
{
    private final IInventory craftMatrix;
    private final Container container;
    private final EntityPlayer thePlayer;

	public SlotVisualCrafting(Container container, EntityPlayer player, IInventory craftMatrix, IInventory iinv, int index, int x, int y)
	{
		super(player, craftMatrix, iinv, index, x, y);
		this.craftMatrix = craftMatrix;
		this.container = container;
		this.thePlayer = player;
	}

	@Override
	public boolean func_75214_a(ItemStack item) 
	{
		return false;
	}
	
	@Override
	public boolean func_82869_a(EntityPlayer player) 
	{
		return false;
	}
	
	/** Shows what the first recipe matching a copy of the crafting matrix crafts from it. */
	@Override
	public ItemStack func_75211_c() 
	{
        Iterator<IRecipe> recipes = CraftingManager.func_77594_a().func_77592_b().iterator();
        ItemStack item = null;
        
        // container is passed as the grid's event handler; the grid is local and discarded after
        // this call.
        InventoryCrafting cr = new InventoryCrafting(container, 3, 3);
        
        // Reads slots 0 to 8, so craftMatrix must have at least nine slots.
        for(int i = 0; i < 9; i++)
        {
        	cr.func_70299_a(i, craftMatrix.func_70301_a(i) != null ? craftMatrix.func_70301_a(i).func_77946_l() : null);
        }
		
        while(recipes.hasNext())
        {
        	IRecipe r = recipes.next();
        	
        	// The first match in the recipe list wins; a match whose result is null is skipped.
        	if(r.func_77569_a(cr, thePlayer.field_70170_p) && r.func_77572_b(cr) != null)
        	{
        		item = r.func_77572_b(cr).func_77946_l();
        		break;
        	}
        }
        
		// When no recipe matches, item stays null and the slot is emptied.
		field_75224_c.func_70299_a(this.getSlotIndex(), item);
		return item;
	}
}
