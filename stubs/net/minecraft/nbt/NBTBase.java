// Stand-in for Minecraft 1.7.10: the base of the NBT tag types.
package net.minecraft.nbt;

public abstract class NBTBase
{
	public abstract NBTBase copy();
}
