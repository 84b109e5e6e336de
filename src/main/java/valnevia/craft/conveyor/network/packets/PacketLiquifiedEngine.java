/*
 * Syncs a liquid engine's tank, stored energy and running flag from server to client as seven
 * ints, in the same pattern as the biomass packet: setData reads a tile, toBytes and fromBytes
 * keep one field order, and onMessage writes the values into the tile at that position in the
 * client's world.
 */
package valnevia.craft.conveyor.network.packets;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;

import valnevia.craft.conveyor.common.tileent.TileLiquiefiedEngine;
import valnevia.craft.conveyor.mod_ConveyorCraft;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

public class PacketLiquifiedEngine implements IMessage, IMessageHandler<PacketLiquifiedEngine, IMessage>
{
    public int x, y, z, tankID, tankAmt, RF, works;

    public PacketLiquifiedEngine setData(TileLiquiefiedEngine tile)
    {
        x = tile.field_145851_c;
        y = tile.field_145848_d;
        z = tile.field_145849_e;
        // -1 when the tank or its fluid is missing, which makes the client empty its tank.
        tankID = tile.tank != null && tile.tank.getFluid() != null ? tile.tank.getFluid().getFluidID() : -1;
        tankAmt = tile.tank != null ? tile.tank.getFluidAmount() : 0;
        RF = tile.store.getEnergyStored();
        // The flag travels as an int: 1 for true, 0 for false.
        works = tile.works ? 1 : 0;
        return this;
    }

    @Override
    public IMessage onMessage(PacketLiquifiedEngine m, MessageContext ctx)
    {
        if(ctx.side == Side.CLIENT)
        {
            TileEntity te = mod_ConveyorCraft.proxy.getPlayerWorld().func_147438_o(m.x, m.y, m.z);

            if(te instanceof TileLiquiefiedEngine)
            {
                TileLiquiefiedEngine t = (TileLiquiefiedEngine) te;
                // An unknown fluid id, or an amount of 0 or less, clears the tank; energy and the
                // flag are set either way.
                if(FluidRegistry.getFluid(m.tankID) != null && m.tankAmt > 0)
                {
                    t.tank.setFluid(new FluidStack(FluidRegistry.getFluid(m.tankID), m.tankAmt));
                }
                else
                {
                    t.tank.setFluid(null);
                }
                t.store.setEnergyStored(m.RF);
                // Any positive value counts as true, so 1 restores works = true.
                t.works = m.works > 0;
            }
        }

        return null;
    }

    @Override
    public void fromBytes(ByteBuf buf)
    {
        // Reads the seven ints in exactly the order toBytes writes them; a mismatch would shift
        // every later field.
        x = buf.readInt();
        y = buf.readInt();
        z = buf.readInt();
        tankID = buf.readInt();
        tankAmt = buf.readInt();
        RF = buf.readInt();
        works = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf)
    {
        buf.writeInt(x);
        buf.writeInt(y);
        buf.writeInt(z);
        buf.writeInt(tankID);
        buf.writeInt(tankAmt);
        buf.writeInt(RF);
        buf.writeInt(works);
    }
}
