// Stand-in for Forge: marks items that plant something (the mod only tests for it).
package net.minecraftforge.common;

public interface IPlantable
{
}
