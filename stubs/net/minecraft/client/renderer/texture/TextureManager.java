// Stand-in for Minecraft 1.7.10: texture binder; records the last bound texture instead of uploading it.
package net.minecraft.client.renderer.texture;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ResourceLocation;

public class TextureManager
{
	public ResourceLocation bound;
	// Every texture bound, in order.
	public final List<ResourceLocation> history = new ArrayList<ResourceLocation>();

	public void func_110577_a(ResourceLocation location)
	{
		// Binding nothing fails as in the game, which callers use to fall back to another texture.
		if(location == null) throw new NullPointerException("texture location");
		bound = location;
		history.add(location);
	}
}
