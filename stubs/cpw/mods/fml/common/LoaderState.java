// Stand-in for FML: the loading stages the host steps through.
package cpw.mods.fml.common;

public enum LoaderState
{
	NOINIT,
	CONSTRUCTING,
	PREINITIALIZATION,
	INITIALIZATION,
	POSTINITIALIZATION,
	AVAILABLE,
	SERVER_STARTING,
	SERVER_STARTED,
	SERVER_STOPPING
}
