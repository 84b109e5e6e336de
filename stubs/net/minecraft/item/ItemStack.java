// Stand-in for Minecraft 1.7.10: a stack of an item with size, damage and an optional NBT tag, saved to and loaded from NBT.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.StatCollector;

public final class ItemStack
{
	public int field_77994_a;
	public NBTTagCompound field_77990_d;
	private Item item;
	private int damage;

	public ItemStack(Item item)
	{
		this(item, 1);
	}

	public ItemStack(Item item, int size)
	{
		this(item, size, 0);
	}

	public ItemStack(Item item, int size, int damage)
	{
		this.item = item;
		this.field_77994_a = size;
		this.damage = damage < 0 ? 0 : damage;
	}

	public ItemStack(Block block)
	{
		this(block, 1);
	}

	public ItemStack(Block block, int size)
	{
		this(block, size, 0);
	}

	public ItemStack(Block block, int size, int damage)
	{
		this(Item.func_150898_a(block), size, damage);
	}

	public Item func_77973_b()
	{
		return item;
	}

	public int func_77960_j()
	{
		return damage;
	}

	public int func_77976_d()
	{
		return item.getItemStackLimit();
	}

	public boolean func_77942_o()
	{
		return field_77990_d != null;
	}

	public NBTTagCompound func_77978_p()
	{
		return field_77990_d;
	}

	public void func_77982_d(NBTTagCompound tag)
	{
		field_77990_d = tag;
	}

	public ItemStack func_77946_l()
	{
		ItemStack copy = new ItemStack(item, field_77994_a, damage);
		if(field_77990_d != null) copy.field_77990_d = field_77990_d.copy();
		return copy;
	}

	// Takes up to amount off this stack into a new stack with the same item, damage and a copy of the tag.
	public ItemStack func_77979_a(int amount)
	{
		amount = Math.min(amount, field_77994_a);
		ItemStack split = new ItemStack(item, amount, damage);
		if(field_77990_d != null) split.field_77990_d = field_77990_d.copy();
		field_77994_a -= amount;
		return split;
	}

	public String func_82833_r()
	{
		return StatCollector.func_74838_a(item.func_77667_c(this) + ".name").trim();
	}

	public NBTTagCompound func_77955_b(NBTTagCompound nbt)
	{
		nbt.func_74768_a("id", Item.getIdFromItem(item));
		nbt.func_74768_a("Count", field_77994_a);
		nbt.func_74768_a("Damage", damage);
		if(field_77990_d != null) nbt.func_74782_a("tag", field_77990_d.copy());
		return nbt;
	}

	// Null when the tag names no known item.
	public static ItemStack func_77949_a(NBTTagCompound nbt)
	{
		if(!nbt.func_74764_b("id")) return null;
		Item item = Item.getItemById(nbt.func_74762_e("id"));
		if(item == null) return null;
		ItemStack stack = new ItemStack(item, nbt.func_74762_e("Count"), nbt.func_74762_e("Damage"));
		if(nbt.func_74764_b("tag")) stack.field_77990_d = nbt.func_74775_l("tag").copy();
		return stack;
	}

	public String toString()
	{
		return field_77994_a + "x" + item + "@" + damage;
	}
}
