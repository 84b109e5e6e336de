// Stand-in for Minecraft 1.7.10: the sword, a single item whose durability comes from its material.
package net.minecraft.item;

public class ItemSword extends Item
{
	protected final Item.ToolMaterial toolMaterial;

	public ItemSword(Item.ToolMaterial material)
	{
		this.toolMaterial = material;
		func_77625_d(1);
		setMaxDamage(material.maxUses);
	}
}
