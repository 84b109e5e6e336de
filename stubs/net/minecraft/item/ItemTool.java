// Stand-in for Minecraft 1.7.10: a single-item tool whose durability comes from its material.
package net.minecraft.item;

public class ItemTool extends Item
{
	protected final Item.ToolMaterial toolMaterial;

	protected ItemTool(Item.ToolMaterial material)
	{
		this.toolMaterial = material;
		func_77625_d(1);
		setMaxDamage(material.maxUses);
	}
}
