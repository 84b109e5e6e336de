/*
 * Lets a block at world coordinates list its parameter names and their allowed values, and take a
 * string value per parameter, given the command sender.
 */
package valnevia.craft.conveyor.api.blocks;

import net.minecraft.command.ICommandSender;
import net.minecraft.world.World;

public interface IConfigurableBlock
{
	public boolean setParameter(World world, int x, int y, int z, String parameter, String value, ICommandSender sender);
	
	public String[] getValidValues(World world, int x, int y, int z, String parameter, ICommandSender sender);
	
	public String[] getValidParameters(World world, int x, int y, int z, ICommandSender sender);
}
