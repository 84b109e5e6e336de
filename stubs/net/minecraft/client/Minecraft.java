// Stand-in for Minecraft 1.7.10: the client singleton (world, player, open screen, textures, classpath resources).
package net.minecraft.client;

import java.io.FileNotFoundException;
import java.io.InputStream;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.resources.IResource;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class Minecraft
{
	private static Minecraft instance;

	public World field_71441_e;
	public EntityPlayer player;
	public GuiScreen currentScreen;
	public final TextureManager field_71446_o = new TextureManager();
	public final FontRenderer fontRenderer = new FontRenderer();

	// Assets are read from the classpath under /assets/<domain>/<path>.
	private final IResourceManager resources = new IResourceManager()
	{
		@Override
		public IResource func_110536_a(ResourceLocation location) throws FileNotFoundException
		{
			final InputStream in = Minecraft.class.getResourceAsStream("/assets/" + location.getResourceDomain() + "/" + location.getResourcePath());
			if(in == null) throw new FileNotFoundException(location.toString());
			return new IResource()
			{
				@Override
				public InputStream func_110527_b()
				{
					return in;
				}
			};
		}
	};

	public Minecraft()
	{
		instance = this;
		TileEntityRendererDispatcher.field_147556_a.field_147553_e = field_71446_o;
	}

	public static Minecraft func_71410_x()
	{
		return instance;
	}

	public static long func_71386_F()
	{
		return System.nanoTime() / 1000000L;
	}

	public TextureManager func_110434_K()
	{
		return field_71446_o;
	}

	public IResourceManager func_110442_L()
	{
		return resources;
	}

	// Opens a screen (null closes it) at the GUI size of an 854x480 window at GUI scale 2.
	public void display(GuiScreen screen)
	{
		// The old screen gets no close call here, and a null screen with no world just clears the
		// screen instead of opening the main menu as the game does.
		currentScreen = screen;
		if(screen != null) screen.setWorldAndResolution(this, 427, 240);
	}
}
