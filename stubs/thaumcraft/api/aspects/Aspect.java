// Stand-in for Thaumcraft: an essentia aspect; every aspect built registers itself by tag.
package thaumcraft.api.aspects;

import java.util.LinkedHashMap;

import net.minecraft.util.ResourceLocation;

public class Aspect
{
	// Declared before the aspects below, which register into it.
	public static final LinkedHashMap<String, Aspect> aspects = new LinkedHashMap<String, Aspect>();

	// The aspects the mod names. Colours, images and the components of the compound ones are not
	// modelled; nothing here reads them.
	public static final Aspect AIR = new Aspect("aer");
	public static final Aspect EARTH = new Aspect("terra");
	public static final Aspect FIRE = new Aspect("ignis");
	public static final Aspect WATER = new Aspect("aqua");
	public static final Aspect ORDER = new Aspect("ordo");
	public static final Aspect ENTROPY = new Aspect("perditio");
	public static final Aspect METAL = new Aspect("metallum");
	public static final Aspect MECHANISM = new Aspect("machina");
	public static final Aspect CRAFT = new Aspect("fabrico");
	public static final Aspect MAGIC = new Aspect("praecantatio");
	public static final Aspect ELDRITCH = new Aspect("alienis");
	public static final Aspect TRAVEL = new Aspect("iter");

	public final String tag;
	public final int color;
	public final Aspect[] components;
	public final ResourceLocation image;
	public final int blend;

	public Aspect(String tag, int color, Aspect[] components, ResourceLocation image, int blend)
	{
		if(aspects.containsKey(tag)) throw new IllegalArgumentException(tag + " already registered!");
		this.tag = tag;
		this.color = color;
		this.components = components;
		this.image = image;
		this.blend = blend;
		aspects.put(tag, this);
	}

	private Aspect(String tag)
	{
		this(tag, 0xFFFFFF, null, null, 1);
	}

	@Override
	public String toString()
	{
		return tag;
	}
}
