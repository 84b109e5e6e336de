// Stand-in for Minecraft 1.7.10: an armour piece of a material, for one of the four armour slots.
package net.minecraft.item;

public class ItemArmor extends Item
{
	public final int armorType;
	public final int renderIndex;
	private final ArmorMaterial material;

	public ItemArmor(ArmorMaterial material, int renderIndex, int armorType)
	{
		this.material = material;
		this.renderIndex = renderIndex;
		this.armorType = armorType;
		func_77625_d(1);
	}

	public ArmorMaterial func_82812_d()
	{
		return material;
	}

	// An armour material; EnumHelper.addArmorMaterial constructs new ones at run time, so it is a class, not an enum.
	public static final class ArmorMaterial
	{
		private final String name;
		public final int durability;
		public final int[] reductionAmounts;
		public final int enchantability;

		public ArmorMaterial(String name, int durability, int[] reductionAmounts, int enchantability)
		{
			this.name = name;
			this.durability = durability;
			this.reductionAmounts = reductionAmounts;
			this.enchantability = enchantability;
		}

		public String name()
		{
			return name;
		}

		public String toString()
		{
			return name;
		}
	}
}
