// Stand-in for Minecraft 1.7.10: maps tile entity classes to their renderers and renders tiles through them.
package net.minecraft.client.renderer.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.tileentity.TileEntity;

public class TileEntityRendererDispatcher
{
	public static final TileEntityRendererDispatcher field_147556_a = new TileEntityRendererDispatcher();

	// Set by Minecraft when it starts.
	public TextureManager field_147553_e;
	public final Map<Class<? extends TileEntity>, TileEntitySpecialRenderer> renderers = new HashMap<Class<? extends TileEntity>, TileEntitySpecialRenderer>();

	public void bind(Class<? extends TileEntity> type, TileEntitySpecialRenderer renderer)
	{
		renderers.put(type, renderer);
		renderer.field_147501_a = this;
	}

	// The renderer of the class or of its nearest superclass that has one.
	public TileEntitySpecialRenderer getRenderer(Class<?> type)
	{
		for(Class<?> c = type; c != null; c = c.getSuperclass())
			if(renderers.containsKey(c)) return renderers.get(c);
		return null;
	}

	// Returns false when no renderer is bound for the tile.
	public boolean render(TileEntity tile, double x, double y, double z, float partialTicks)
	{
		TileEntitySpecialRenderer r = getRenderer(tile.getClass());
		if(r == null) return false;
		r.func_147500_a(tile, x, y, z, partialTicks);
		return true;
	}
}
