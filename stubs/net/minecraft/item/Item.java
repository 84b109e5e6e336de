// Stand-in for Minecraft 1.7.10: the item base class, its numeric ids, name registry and block-to-item mapping.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class Item
{
	// Every item gets an id when it is constructed; ItemStack NBT stores it.
	private static final List<Item> byId = new ArrayList<Item>();
	private static final Map<String, Item> byName = new LinkedHashMap<String, Item>();
	static final Map<Block, ItemBlock> byBlock = new HashMap<Block, ItemBlock>();

	private final int id;
	private String registryName;
	private String unlocalizedName;
	protected String textureName;
	protected IIcon itemIcon;
	protected int maxStackSize = 64;
	private CreativeTabs tab;

	public Item()
	{
		synchronized(byId)
		{
			// Ids follow construction order, so they depend on the order classes load; in
			// Minecraft they come from the item registry, which gives vanilla items fixed ids.
			id = byId.size();
			byId.add(this);
		}
	}

	public static void registerItem(String name, Item item)
	{
		Item old = byName.get(name);
		if(old != null && old != item) throw new IllegalArgumentException("Item name '" + name + "' is already taken");
		byName.put(name, item);
		item.registryName = name;
	}

	public static Collection<Item> registeredItems()
	{
		return Collections.unmodifiableCollection(byName.values());
	}

	public static int getIdFromItem(Item item)
	{
		return item == null ? -1 : item.id;
	}

	public static Item getItemById(int id)
	{
		return id >= 0 && id < byId.size() ? byId.get(id) : null;
	}

	// The item form of a block; blocks never given one (the host's vanilla blocks) get one on first use.
	public static Item func_150898_a(Block block)
	{
		if(block == null) return null;
		ItemBlock item = byBlock.get(block);
		return item != null ? item : new ItemBlock(block);
	}

	public String getRegistryName()
	{
		return registryName;
	}

	public Item func_77655_b(String name)
	{
		unlocalizedName = name;
		return this;
	}

	public String func_77658_a()
	{
		return "item." + unlocalizedName;
	}

	public String func_77667_c(ItemStack stack)
	{
		return func_77658_a();
	}

	public Item func_111206_d(String texture)
	{
		textureName = texture;
		return this;
	}

	public Item func_77625_d(int size)
	{
		maxStackSize = size;
		return this;
	}

	public int getItemStackLimit()
	{
		return maxStackSize;
	}

	// Subtypes and durability are not modelled here.
	public Item func_77627_a(boolean subtypes)
	{
		return this;
	}

	public Item setMaxDamage(int damage)
	{
		return this;
	}

	public Item func_77637_a(CreativeTabs tab)
	{
		this.tab = tab;
		return this;
	}

	public CreativeTabs getCreativeTab()
	{
		return tab;
	}

	public void func_150895_a(Item item, CreativeTabs tab, List list)
	{
		list.add(new ItemStack(item, 1, 0));
	}

	public void func_94581_a(IIconRegister register)
	{
		itemIcon = register.func_94245_a(textureName);
	}

	public IIcon func_77617_a(int damage)
	{
		return itemIcon;
	}

	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		return false;
	}

	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
		return stack;
	}

	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced)
	{
	}

	public boolean hasEffect(ItemStack stack, int pass)
	{
		// Always false here, so enchanted stacks get no glint; Forge's version is true on render
		// pass 0 for enchanted stacks.
		return false;
	}

	public String toString()
	{
		// Minecraft's Item keeps the toString inherited from Object; here it gives the registry
		// name, or the item. name before registration.
		return registryName != null ? registryName : func_77658_a();
	}

	// A tool material; EnumHelper.addToolMaterial constructs new ones at run time, so it is a class, not an enum.
	public static final class ToolMaterial
	{
		private final String name;
		public final int harvestLevel;
		public final int maxUses;
		public final float efficiency;
		public final float damage;
		public final int enchantability;

		public ToolMaterial(String name, int harvestLevel, int maxUses, float efficiency, float damage, int enchantability)
		{
			this.name = name;
			this.harvestLevel = harvestLevel;
			this.maxUses = maxUses;
			this.efficiency = efficiency;
			this.damage = damage;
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
