// Stand-in for Minecraft 1.7.10: base of a tile entity's own renderer.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.tileentity.TileEntity;

public abstract class TileEntitySpecialRenderer
{
	// Set when the renderer is bound to the dispatcher.
	public TileEntityRendererDispatcher field_147501_a;

	public abstract void func_147500_a(TileEntity tile, double x, double y, double z, float partialTicks);
}
