/*
 * Declares four direction constants, LEFT, RIGHT, FRONT and UNKNOWN, with no fields or methods.
 */
package valnevia.craft.conveyor.common.enums;

public enum EnumDir
{
	LEFT,
	RIGHT,
	FRONT,
	UNKNOWN
}
