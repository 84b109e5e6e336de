/*
 * Implements a chat command that sets a named parameter on the block a player last clicked,
 * looking that position up by the sender's name in a shared static map. Execution and tab
 * completion follow the same path: find the stored position, require it to be in the sender's
 * dimension, and require the block there to implement IConfigurableBlock. Execution then hands the
 * block a parameter name and value, while completion asks it for the valid names or values.
 */
package valnevia.craft.conveyor.common.command;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import valnevia.common.utils.BlockPos;
import valnevia.craft.conveyor.api.ConvCraftPrefs;
import valnevia.craft.conveyor.api.blocks.IConfigurableBlock;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.CommandHandler;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.server.CommandBlockLogic;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentTranslation;

public class CommandSetParamData extends CommandBase
{
	/**
	 * Last clicked position for each sender name; both execution and completion read it, and a
	 * missing entry makes the command do nothing.
	 */
	public static final Map<String, BlockPos> clicks = new HashMap<String, BlockPos>();
	private static boolean registered = false;
	
	public static void registerIfNot(MinecraftServer server)
	{
		// Adds a new instance to the server's command manager each time it is called; the cast
		// requires that manager to be a CommandHandler.
		CommandHandler ch = (CommandHandler) server.func_71187_D();
		ch.func_71560_a(new CommandSetParamData());
	}
	
	@Override
	public boolean func_71519_b(ICommandSender cs)
	{
		// Command blocks may not run this command; any other sender may.
		return !(cs instanceof CommandBlockLogic);
	}
	
	@Override
	public String func_71517_b()
	{
		return "set-data";
	}
	
	@Override
	public String func_71518_a(ICommandSender sender)
	{
		// The usage text is a translation key, here help.set-data, and is also the message thrown
		// when arguments are missing.
		return "help." + func_71517_b();
	}
	
	@Override
	public void func_71515_b(ICommandSender sender, String[] params)
	{
		BlockPos click = clicks.get(sender.func_70005_c_());
		
		// With no stored click the command returns quietly, with no message or exception.
		if(click != null)
		{
			// Compares the dimension ids of the stored world and the sender's world, so a position
			// from one dimension is never applied in another.
			if(click.world.field_73011_w.field_76574_g != sender.func_130014_f_().field_73011_w.field_76574_g) throw new CommandException("Your last clicked block was in the other dimension!");
			
			IConfigurableBlock cfg = click.world.func_147439_a(click.xCoord, click.yCoord, click.zCoord) instanceof IConfigurableBlock ? (IConfigurableBlock) click.world.func_147439_a(click.xCoord, click.yCoord, click.zCoord) : null;
			
			if(cfg == null) throw new CommandException("Block at position [%s, %s, %s] is not configurable!", click.xCoord, click.yCoord, click.zCoord);
			
			// Checked only after the block is found, so a wrong block is reported before missing
			// arguments; params[0] is the parameter name, params[1] the value, and further words
			// are ignored.
			if(params.length < 2) throw new CommandException(func_71518_a(sender));
			// The block decides whether the name and value are accepted, and its boolean picks
			// which translated message the sender gets.
			boolean success = cfg.setParameter(click.world, click.xCoord, click.yCoord, click.zCoord, params[0], params[1], sender);
			if(success)
				sender.func_145747_a(new ChatComponentTranslation("msg." + ConvCraftPrefs.getModid() + ":set-data.success"));
			else sender.func_145747_a(new ChatComponentTranslation("msg." + ConvCraftPrefs.getModid() + ":set-data.error"));
		}
	}
	
	@Override
	public List func_71516_a(ICommandSender sender, String[] params)
	{
		BlockPos click = clicks.get(sender.func_70005_c_());
		// Every case that would throw during execution returns an empty list here instead.
		if(click == null || click.world.field_73011_w.field_76574_g != sender.func_130014_f_().field_73011_w.field_76574_g) return new ArrayList<String>();
		IConfigurableBlock cfg = click.world.func_147439_a(click.xCoord, click.yCoord, click.zCoord) instanceof IConfigurableBlock ? (IConfigurableBlock) click.world.func_147439_a(click.xCoord, click.yCoord, click.zCoord) : null;
		
		if(cfg == null) return new ArrayList<String>();
		
		// The first word completes from the block's parameter names, the second from the values
		// valid for the name already typed in params[0]; from the third word on nothing is
		// offered.
		return params.length == 1
				? func_71530_a(params, cfg.getValidParameters(click.world, click.xCoord, click.yCoord, click.zCoord, sender))
				: params.length == 2 ? func_71530_a(params, cfg.getValidValues(click.world, click.xCoord, click.yCoord, click.zCoord, params[0], sender)) : new ArrayList<String>();
	}
}
