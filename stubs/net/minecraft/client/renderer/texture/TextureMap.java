// Stand-in for Minecraft 1.7.10: an icon atlas; hands out one named icon per registered name (no stitching).
package net.minecraft.client.renderer.texture;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;

public class TextureMap implements IIconRegister
{
	public static final ResourceLocation field_110575_b = new ResourceLocation("textures/atlas/blocks.png");

	// 0 = blocks atlas, 1 = items atlas
	public final int textureType;
	public final Map<String, Icon> icons = new LinkedHashMap<String, Icon>();

	public TextureMap(int textureType)
	{
		this.textureType = textureType;
	}

	@Override
	public IIcon func_94245_a(String name)
	{
		Icon icon = icons.get(name);
		if(icon == null) icons.put(name, icon = new Icon(name));
		return icon;
	}

	public static class Icon implements IIcon
	{
		public final String name;

		public Icon(String name)
		{
			this.name = name;
		}

		@Override
		public String toString()
		{
			return name;
		}
	}
}
