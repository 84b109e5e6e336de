/*
 * Armor item that keeps its mod id and armor type so getArmorTexture can build the model texture
 * path from the armor material's enum name.
 */
package valnevia.craft.conveyor.api.items;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;

public class ItemCustomArmor
extends ItemArmor
{
	public final String modid;
	public final int tp;
	
	public ItemCustomArmor(ArmorMaterial mat, int index, int type, String modid)
	{
		super(mat, index, type);
		this.modid = modid;
		this.tp = type;
	}
	
	public String getArmorTexture(ItemStack stack, Entity entity, int slot, String type)
    {
		// Leggings (type 2) use layer 2 and every other piece layer 1, e.g. "model_copper_2.png".
		int atype = this.tp == 2 ? 2 : 1;
    	return modid + ":textures/items/armor/model_" + this.func_82812_d().name().toLowerCase() + "_" + atype+ ".png";
    }
}
