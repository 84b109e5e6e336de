/*
 * Syncs a biomass extractor's tank and stored energy from server to client as six ints: the tile
 * position, fluid id, fluid amount and energy. setData fills the fields from a tile, toBytes and
 * fromBytes write and read them in one fixed order, and onMessage applies them to the matching
 * tile in the client's world.
 */
package valnevia.craft.conveyor.network.packets;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;

import valnevia.craft.conveyor.common.tileent.TileBiomassExtractor;
import valnevia.craft.conveyor.mod_ConveyorCraft;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

public class PacketBiomassExtractor implements IMessage, IMessageHandler<PacketBiomassExtractor, IMessage>
{
    public int x, y, z, tankID, tankAmt, RF;

    public PacketBiomassExtractor setData(TileBiomassExtractor tile)
    {
        x = tile.field_145851_c;
        y = tile.field_145848_d;
        z = tile.field_145849_e;
        // -1 marks a missing tank or fluid; the handler then empties the client tank.
        tankID = tile.biomass != null && tile.biomass.getFluid() != null ? tile.biomass.getFluid().getFluidID() : -1;
        tankAmt = tile.biomass != null ? tile.biomass.getFluidAmount() : 0;
        RF = tile.es.getEnergyStored();
        return this;
    }

    @Override
    public IMessage onMessage(PacketBiomassExtractor m, MessageContext ctx)
    {
        if(ctx.side == Side.CLIENT)
        {
            // If no TileBiomassExtractor is at the position, such as after the block changed, the
            // packet is dropped.
            TileEntity te = mod_ConveyorCraft.proxy.getPlayerWorld().func_147438_o(m.x, m.y, m.z);

            if(te instanceof TileBiomassExtractor)
            {
                TileBiomassExtractor t = (TileBiomassExtractor) te;
                // Both a registered id and a positive amount are needed; for example id -1 with
                // amount 0 clears the tank.
                if(FluidRegistry.getFluid(m.tankID) != null && m.tankAmt > 0)
                {
                    t.biomass.setFluid(new FluidStack(FluidRegistry.getFluid(m.tankID), m.tankAmt));
                }
                else
                {
                    t.biomass.setFluid(null);
                }
                t.es.setEnergyStored(m.RF);
            }
        }

        // Returning null sends no reply.
        return null;
    }

    @Override
    public void fromBytes(ByteBuf buf)
    {
        // Must read in the same order toBytes writes, or every later field shifts.
        x = buf.readInt();
        y = buf.readInt();
        z = buf.readInt();
        tankID = buf.readInt();
        tankAmt = buf.readInt();
        RF = buf.readInt();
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
    }
}
