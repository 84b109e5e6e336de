/*
 * Syncs a refinery's two tanks from server to client; unlike the other machine packets it carries
 * no energy. The tile position is followed by both fluid ids and then both amounts, in that order
 * for toBytes and fromBytes, and onMessage rebuilds each tank on the matching client tile.
 */
package valnevia.craft.conveyor.network.packets;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;

import valnevia.craft.conveyor.common.tileent.TileRefinery;
import valnevia.craft.conveyor.mod_ConveyorCraft;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

public class PacketRefinery implements IMessage, IMessageHandler<PacketRefinery, IMessage>
{
    /**
     * Tank fields come in pairs: tank1ID with tank1Amt, tank2ID with tank2Amt.
     */
    public int x, y, z, tank1ID, tank2ID, tank1Amt, tank2Amt;

    public PacketRefinery setData(TileRefinery tile)
    {
        x = tile.field_145851_c;
        y = tile.field_145848_d;
        z = tile.field_145849_e;
        // Each id falls back to -1 when the tank or its fluid is null; the amount falls back to 0
        // only when the tank itself is null.
        tank1ID = tile.tank1 != null && tile.tank1.getFluid() != null ? tile.tank1.getFluid().getFluidID() : -1;
        tank2ID = tile.tank2 != null && tile.tank2.getFluid() != null ? tile.tank2.getFluid().getFluidID() : -1;
        tank1Amt = tile.tank1 != null ? tile.tank1.getFluidAmount() : 0;
        tank2Amt = tile.tank2 != null ? tile.tank2.getFluidAmount() : 0;
        return this;
    }

    @Override
    public IMessage onMessage(PacketRefinery m, MessageContext ctx)
    {
        if(ctx.side == Side.CLIENT)
        {
            // Runs only on the client; a position without a TileRefinery leaves the world
            // untouched.
            TileEntity te = mod_ConveyorCraft.proxy.getPlayerWorld().func_147438_o(m.x, m.y, m.z);

            if(te instanceof TileRefinery)
            {
                TileRefinery t = (TileRefinery) te;
                // As in the other packets, an unknown id (-1 for an empty tank) empties the tank.
                // A known id is set even when its amount is 0.
                if(FluidRegistry.getFluid(m.tank1ID) != null)
                {
                    t.tank1.setFluid(new FluidStack(FluidRegistry.getFluid(m.tank1ID), m.tank1Amt));
                }
                else t.tank1.setFluid(null);
                if(FluidRegistry.getFluid(m.tank2ID) != null)
                {
                    t.tank2.setFluid(new FluidStack(FluidRegistry.getFluid(m.tank2ID), m.tank2Amt));
                }
                else t.tank2.setFluid(null);
            }
        }

        // Returning null sends no reply.
        return null;
    }

    @Override
    public void fromBytes(ByteBuf buf)
    {
        // The order here, ids before amounts, must match toBytes; the seven ints make 28 bytes.
        x = buf.readInt();
        y = buf.readInt();
        z = buf.readInt();
        tank1ID = buf.readInt();
        tank2ID = buf.readInt();
        tank1Amt = buf.readInt();
        tank2Amt = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf)
    {
        buf.writeInt(x);
        buf.writeInt(y);
        buf.writeInt(z);
        buf.writeInt(tank1ID);
        buf.writeInt(tank2ID);
        buf.writeInt(tank1Amt);
        buf.writeInt(tank2Amt);
    }
}
