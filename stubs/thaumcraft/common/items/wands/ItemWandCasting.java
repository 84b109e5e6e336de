// Stand-in for Thaumcraft: the wand of casting (only its type matters here).
package thaumcraft.common.items.wands;

import net.minecraft.item.Item;

public class ItemWandCasting extends Item
{
	public ItemWandCasting()
	{
		func_77625_d(1);
		func_77655_b("wandCasting");
	}
}
