package valnevia.craft.conveyor.client;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.util.IIcon;

public class IIcons
{
	/**
	 * Side and bottom texture of belt
	 * */
	public static IIcon belt_side_and_bottom;
	
	/**
	 * The End sky (like end portal, but without it :D)
	 * */
	public static IIcon[] sky_ender = new IIcon[4];
	
	private static final Map<Long, Random> rands = new HashMap<Long, Random>();
	public static IIcon getEnderSkyIIconBySeed(long seed)
	{
		// one cached Random per seed
		Random rand = rands.get(seed);
		// Because the Random is reused, repeat calls with one seed step through a sequence instead
		// of always giving the same icon. Entries are never removed.
		if(rand == null) rands.put(seed, rand = new Random(seed));
		return sky_ender[rand.nextInt(sky_ender.length)]; 
	}
}
