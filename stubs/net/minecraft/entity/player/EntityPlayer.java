// Stand-in for Minecraft 1.7.10: a player with inventory, held item, creative flag, open container and a chat log.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.StatBase;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase implements ICommandSender
{
	public InventoryPlayer field_71071_by = new InventoryPlayer(this);
	public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
	public Container openContainer;
	public List<IChatComponent> chat = new ArrayList<IChatComponent>();
	private final String name;

	public EntityPlayer(World world, String name)
	{
		super(world);
		this.name = name;
	}

	@Override
	public float getEyeHeight()
	{
		return 1.62F;
	}

	@Override
	public String func_70005_c_()
	{
		return name;
	}

	@Override
	public World func_130014_f_()
	{
		return field_70170_p;
	}

	@Override
	public void func_145747_a(IChatComponent message)
	{
		chat.add(message);
	}

	public void func_146105_b(IChatComponent message)
	{
		chat.add(message);
	}

	public ItemStack func_70694_bm()
	{
		return field_71071_by.getCurrentItem();
	}

	public ItemStack func_71045_bC()
	{
		return field_71071_by.getCurrentItem();
	}

	// Slot 0 is the held item; armour slots are not kept.
	public void func_70062_b(int slot, ItemStack stack)
	{
		if(slot == 0) field_71071_by.mainInventory[field_71071_by.currentItem] = stack;
	}

	// Drops the stack in front of the player's eyes with a 40-tick pickup delay.
	public EntityItem func_71019_a(ItemStack stack, boolean randomly)
	{
		if(stack == null || stack.field_77994_a <= 0) return null;
		EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u + getEyeHeight() - 0.3, field_70161_v, stack);
		item.field_145804_b = 40;
		field_70170_p.func_72838_d(item);
		return item;
	}

	// Only server players (EntityPlayerMP) keep statistics.
	public void func_71064_a(StatBase stat, int amount)
	{
	}
}
