// Stand-in for Minecraft 1.7.10: block materials, with the liquid and replaceable flags.
package net.minecraft.block.material;

public class Material
{
	public static final Material air = new Material("air", false, true);
	public static final Material grass = new Material("grass", false, false);
	public static final Material wood = new Material("wood", false, false);
	public static final Material sand = new Material("sand", false, false);
	public static final Material field_151576_e = new Material("rock", false, false);
	public static final Material field_151573_f = new Material("iron", false, false);
	public static final Material field_151592_s = new Material("glass", false, false);
	public static final Material field_151586_h = new Material("water", true, true);
	public static final Material field_151587_i = new Material("lava", true, true);

	private final String name;
	private final boolean liquid;
	private final boolean replaceable;

	/**
	 * Only the liquid and replaceable flags are kept here, while the game's materials also carry a
	 * map colour and solidity, movement-blocking and burning flags.
	 */
	public Material(String name, boolean liquid, boolean replaceable)
	{
		this.name = name;
		this.liquid = liquid;
		this.replaceable = replaceable;
	}

	public boolean func_76224_d()
	{
		return liquid;
	}

	public boolean func_76222_j()
	{
		return replaceable;
	}

	@Override
	public String toString()
	{
		return name;
	}
}
