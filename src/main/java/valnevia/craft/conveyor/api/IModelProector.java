/*
 * Keeps a global list of models that the shared static IModelProector builds from input streams,
 * so the list can be rebuilt when textures are restitched; instance.get must be set before any
 * Model is made.
 */
package valnevia.craft.conveyor.api;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.client.event.TextureStitchEvent;

public interface IModelProector
{
	CustomModel proectModel(InputStream binary);
	
	/**
	 * Allows to re-generate textures after models loading
	 */
	public static class Model
	{
		public CustomModel model;
		public final InputStream input;
		public Model(InputStream input)
		{
			this.input = input;
			// Throws NullPointerException if instance.get is still null.
			this.model = instance.get.proectModel(this.input);
		}
	}
	
	/**
	 * The Model container
	 */
	public static class instance
	{
		public static IModelProector get;
		public static List<Model> models = new ArrayList<IModelProector.Model>();
		
		/**
		 * Only models made here join the list that refreshTextures rebuilds.
		 */
		public static Model createModel(InputStream in)
		{
			Model m = new Model(in);
			models.add(m);
			return m;
		}
		
		/**
		 * Fires on each TextureStitchEvent once an instance object is registered with an event
		 * bus, replacing every listed model by passing its stored stream to proectModel again.
		 */
		@SubscribeEvent
		public void refreshTextures(TextureStitchEvent e)
		{
			for(int i = 0; i < models.size(); i++)
			{
				Model m = models.get(i);
				m.model = get.proectModel(m.input);
			}
		}
	}
}
