/*
 * Sets up two FML message channels and registers every packet on them in a static block, so the
 * ids are fixed once the class loads. Each packet class also serves as its own handler.
 */
package valnevia.craft.conveyor.network;

import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

import valnevia.craft.conveyor.api.ConvCraftPrefs;
import valnevia.craft.conveyor.network.packets.PacketBiomassExtractor;
import valnevia.craft.conveyor.network.packets.PacketLiquifiedEngine;
import valnevia.craft.conveyor.network.packets.PacketRefinery;
import valnevia.craft.conveyor.network.packets.belt_line.Belt_FilterPacket;
import valnevia.craft.conveyor.network.packets.belt_line.PacketBeltDist;

public class PacketManager
{
    public static final SimpleNetworkWrapper
            belt_line = new SimpleNetworkWrapper(ConvCraftPrefs.getModid() + "-v" + ConvCraftPrefs.getVersion() + ":Belts"),
            misc_line = new SimpleNetworkWrapper(ConvCraftPrefs.getModid() + "-v" + ConvCraftPrefs.getVersion() + ":Misc");

    static
    {
        // This form takes ids 0 and 1, which is why the next packet on belt_line uses 2.
        registerPacket(Belt_FilterPacket.class, belt_line, 0);
        registerPacket(PacketBeltDist.class, Side.CLIENT, belt_line, 2);

        registerPacket(PacketRefinery.class, Side.CLIENT, misc_line, 0);
        registerPacket(PacketLiquifiedEngine.class, Side.CLIENT, misc_line, 1);
        registerPacket(PacketBiomassExtractor.class, Side.CLIENT, misc_line, 2);
    }

    /**
     * Empty; calling it makes sure the static registration has run.
     */
    public static final strictfp synchronized void cl_init()
    {
    }

    public static void registerPacket(Class pkt, Side side, SimpleNetworkWrapper line, int id)
    {
        line.registerMessage(pkt, pkt, id, side);
        FMLLog.info("Registered packet " + pkt.getName() + " with id " + id + ".");
    }

    /**
     * Registers the same class for both receiving sides, client at id and server at id + 1; the
     * log line names only id.
     */
    public static void registerPacket(Class pkt, SimpleNetworkWrapper line, int id)
    {
        line.registerMessage(pkt, pkt, id, Side.CLIENT);
        line.registerMessage(pkt, pkt, id + 1, Side.SERVER);
        FMLLog.info("Registered packet " + pkt.getName() + " with id " + id + ".");
    }
}
