// Stand-in for Thaumcraft: a tile that holds essentia others may take (a jar, say).
package thaumcraft.api.aspects;

public interface IAspectSource
{
	// Takes the amount of the aspect if it holds that much; false (and nothing taken) otherwise.
	boolean takeFromContainer(Aspect aspect, int amount);
}
