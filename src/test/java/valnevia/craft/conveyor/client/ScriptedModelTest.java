/*
 * Feeds JavaScript model scripts to IModelProector.instance as byte streams and inspects the
 * resulting Model. Its model field holds a CustomModel with the parts and texture returned by the
 * script's getModel and getTexture. The host's texture stitching replaces that CustomModel with a
 * new one built from the same script. The refinery's tile renderer draws the Model stored in
 * TileRefineryRender.model; when the script returns the bare standard model, the refinery's own
 * model part is drawn instead, still with the script's texture. Broken or partial scripts leave
 * null fields instead of failing the call.
 */
package valnevia.craft.conveyor.client;

import static org.junit.Assert.*;

import cpw.mods.fml.relauncher.Side;

import host.ExampleHost;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.zip.DeflaterInputStream;
import java.util.zip.InflaterInputStream;

import valnevia.craft.conveyor.api.CustomModel;
import valnevia.craft.conveyor.api.IModelProector;
import valnevia.craft.conveyor.client.model.ModelRefinery;
import valnevia.craft.conveyor.client.renderer.tile.TileRefineryRender;
import valnevia.craft.conveyor.common.init.ModBlocks;

import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.util.ResourceLocation;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * JS model scripts through IModelProector, rebuilt on texture stitching, drawn by the refinery renderer.
 */
public class ScriptedModelTest
{
	static ExampleHost host;
	/**
	 * Appended to scripts so their getTexture returns the SCRIPTED location.
	 */
	static final String TEX = "function getTexture() { return Resource(conv_modid(), 'textures/models/Scripted.png'); }\n";
	static final ResourceLocation SCRIPTED = new ResourceLocation("conveyorcraft", "textures/models/Scripted.png");

	@BeforeClass
	public static void load() throws Exception
	{
		host = new ExampleHost(Side.CLIENT, false);
	}

	static IModelProector.Model create(String js)
	{
		// Script bytes use the platform's default charset.
		return IModelProector.instance.createModel(new ByteArrayInputStream(js.getBytes()));
	}

	@Test
	public void scriptBuildsModelRebuiltOnStitchAndDrawnByRefinery()
	{
		// The box starts at texture offset 4,2 with size 4x8x4 from -2, 0, -2, giving bounds
		// -2..2, 0..8, -2..2 as asserted below.
		IModelProector.Model m = create("setTextureWidth(32);\nvar m = getStandartModel();\n"
			+ "function getModel() { var box = ModelRenderer(m, 4, 2); box.func_78789_a(-2, 0, -2, 4, 8, 4); setRotation(box, 0.5, 0, 0); return m; }\n" + TEX);
		// The second pass checks that the model rebuilt by stitching has the same parts, texture
		// and rotation.
		for(int i = 0; i < 2; i++)
		{
			CustomModel c = m.model;
			assertEquals(SCRIPTED, c.texture);
			ModelRenderer box = c.model.field_78092_r.get(0);
			assertEquals(1, c.model.field_78092_r.size());
			assertEquals("[-2.0, 0.0, -2.0, 2.0, 8.0, 2.0]", Arrays.toString(box.boxes.get(0)));
			assertEquals(0.5F, box.field_78795_f, 0F);
			assertEquals(32F, box.textureWidth, 0F);
			host.stitchTextures();
			// Stitching must swap in a new CustomModel object.
			assertNotSame(c, m.model);
		}
		host.overworld.func_147465_d(0, 64, 0, ModBlocks.refinery, 2, 3);
		TileRefineryRender.model = m;
		// Baseline for the refinery model's own part, compared after the second script.
		int refinery = ModelRefinery.instance.field_78092_r.get(0).renders;
		TileEntityRendererDispatcher.field_147556_a.render(host.overworld.func_147438_o(0, 64, 0), 0, 0, 0, 0F);
		assertEquals(1, m.model.model.field_78092_r.get(0).renders);
		assertEquals(SCRIPTED, host.mc.field_71446_o.history.get(host.mc.field_71446_o.history.size() - 1));
		// This script returns the bare standard model; the refinery part's count then rises by one
		// while the script's texture stays bound.
		TileRefineryRender.model = create("function getModel() { return getStandartModel(); }\n" + TEX);
		TileEntityRendererDispatcher.field_147556_a.render(host.overworld.func_147438_o(0, 64, 0), 0, 0, 0, 0F);
		assertEquals(refinery + 1, ModelRefinery.instance.field_78092_r.get(0).renders);
		assertEquals(SCRIPTED, host.mc.field_71446_o.bound);
	}

	@Test
	public void wrappedObjectsAndBrokenScripts()
	{
		// Objects built through Packages must arrive as the Java instances themselves, not
		// wrappers.
		CustomModel c = create("function getModel() { return Packages.valnevia.craft.conveyor.client.model.ModelRefinery.instance; }\n"
			+ "function getTexture() { return new Packages.net.minecraft.util.ResourceLocation('a:b'); }").model;
		assertSame(ModelRefinery.instance, c.model);
		assertEquals(new ResourceLocation("a", "b"), c.texture);
		// An undefined variable in getTexture leaves only the texture null; the model still loads.
		c = create("function getModel() { return getStandartModel(); }\nfunction getTexture() { return missing; }").model;
		assertNotNull(c.model);
		assertNull(c.texture);
		// An error at the top of the script leaves both model and texture null.
		c = create("throw 'broken';\n" + TEX).model;
		assertNull(c.model);
		assertNull(c.texture);
		// A compressed stream, as read from an archive, reports 1 byte available until its end.
		String js = "function getModel() { return getStandartModel(); }\n" + TEX;
		// Deflating and then inflating returns the original bytes, so the script is read until the
		// stream ends rather than by its available() count.
		c = IModelProector.instance.createModel(new InflaterInputStream(new DeflaterInputStream(new ByteArrayInputStream(js.getBytes())))).model;
		assertEquals(SCRIPTED, c.texture);
	}
}
