package valnevia.craft.conveyor.api.tiles.conveyors;

/**
 * Mark your TileEntity as one of belts
 */
public interface IBelt
{}
