/*
 * Integer constants that each name one screen: -1 for AUTO_INFUSION_MODULE, 0 to 4 for the belt
 * variants, 5 and 6 for the remaining machines.
 */
package valnevia.craft.conveyor.common.refs;

public class GUIReference
{
	public static final int AUTO_INFUSION_MODULE = -1;
	public static final int BELT_CRAFTING = 0, BELT_FILTER = 1, BELT_DISTRIBUTION = 2, BELT_EXTRACTION = 3, BELT_TRANSLATION = 4;
	public static final int BIOMASS_EXTRACTOR = 5;
	public static final int PUMP = 6;
}
