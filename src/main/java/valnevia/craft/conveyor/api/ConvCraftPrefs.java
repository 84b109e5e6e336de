package valnevia.craft.conveyor.api;

import cpw.mods.fml.common.Mod;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * The Preference array to use in other mods (allows to get them during runtime)
 */
public class ConvCraftPrefs
{
	public static Mod getConvCraftAnnotation()
	{
		// The class is looked up by name, so there is no compile-time link to it; any failure,
		// including a missing class, yields null.
		try { return Class.forName("valnevia.craft.conveyor.mod_ConveyorCraft").getAnnotation(Mod.class); }
		catch(Throwable err) { return null; }
	}
	
	public static String getModid()
	{
		// A null annotation throws here and is caught, so callers get an empty string instead.
		try { return getConvCraftAnnotation().modid(); }
		catch(Throwable err) { return ""; }
	}
	
	public static String getName()
	{
		try { return getConvCraftAnnotation().name(); }
		catch(Throwable err) { return ""; }
	}
	
	public static String getVersion()
	{
		try { return getConvCraftAnnotation().version(); }
		catch(Throwable err) { return ""; }
	}
	
	/**
	 * The tab used by this mod. Use it if you need to setup something and don't want to add another one tab
	 */
	public static final CreativeTabs tab = new CreativeTabs(getModid())
	{
		private int tick = 0, index = 0;
		
		public ItemStack func_151244_d()
		{
			List<ItemStack> items = new ArrayList<ItemStack>();
			this.func_78018_a(items);
			// Moves to the next icon once every 152 calls.
			if(tick++ > 150)
			{
				tick = 0;
				index++;
			}
			
			// Wraps back to the first item after the last one, and also when the list has shrunk
			// since the previous call.
			if(index >= items.size()) index = 0;
			
			return items.get(index);
		}
		
        public Item func_78016_d() { return func_151244_d().func_77973_b(); }
	};
}
