// Stand-in for Minecraft 1.7.10: the hoe, a single item whose durability comes from its material.
package net.minecraft.item;

public class ItemHoe extends Item
{
	protected final Item.ToolMaterial toolMaterial;

	public ItemHoe(Item.ToolMaterial material)
	{
		this.toolMaterial = material;
		func_77625_d(1);
		setMaxDamage(material.maxUses);
	}
}
