// Stand-in for Thaumcraft: holders of Thaumcraft's items that the mod's recipes name.
package thaumcraft.common.config;

import net.minecraft.item.Item;

public class ConfigItems
{
	public static Item itemShard = new Item().func_77655_b("ItemShard").func_77627_a(true);
	public static Item itemResource = new Item().func_77655_b("ItemResource").func_77627_a(true);
}
