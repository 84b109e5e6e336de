package valnevia.craft.conveyor.api.tiles.conveyors;

/**
 * Mark your TileEntity as Belt blacklist
 */
public interface IBeltBlacklist
{}
