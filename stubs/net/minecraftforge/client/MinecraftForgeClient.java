// Stand-in for Forge: keeps the custom item renderers per item.
package net.minecraftforge.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class MinecraftForgeClient
{
	public static final Map<Item, IItemRenderer> renderers = new HashMap<Item, IItemRenderer>();

	public static void registerItemRenderer(Item item, IItemRenderer renderer)
	{
		renderers.put(item, renderer);
	}

	// The item's renderer when it handles this render type, else null.
	public static IItemRenderer getItemRenderer(ItemStack stack, IItemRenderer.ItemRenderType type)
	{
		IItemRenderer r = stack == null ? null : renderers.get(stack.func_77973_b());
		return r != null && r.handleRenderType(stack, type) ? r : null;
	}
}
