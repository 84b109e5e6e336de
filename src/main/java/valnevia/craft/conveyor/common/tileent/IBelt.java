package valnevia.craft.conveyor.common.tileent;

/**
 * Marker interface.
 * */
@SuppressWarnings("unused")
public interface IBelt {

}
