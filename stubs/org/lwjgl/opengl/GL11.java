// Stand-in for LWJGL's GL11: no-op OpenGL calls (no display here); only the matrix push/pop depth is kept.
package org.lwjgl.opengl;

public final class GL11
{
	public static final int GL_LIGHTING = 0x0B50;
	public static final int GL_BLEND = 0x0BE2;

	private static int depth;

	private GL11()
	{
	}

	// Pushes minus pops; 0 when the callers are balanced, negative after a pop too many.
	public static int depth()
	{
		return depth;
	}

	public static void glPushMatrix()
	{
		depth++;
	}

	public static void glPopMatrix()
	{
		depth--;
	}

	public static void glEnable(int cap)
	{
	}

	public static void glDisable(int cap)
	{
	}

	public static void glTranslatef(float x, float y, float z)
	{
	}

	public static void glTranslated(double x, double y, double z)
	{
	}

	public static void glRotatef(float angle, float x, float y, float z)
	{
	}

	public static void glScalef(float x, float y, float z)
	{
	}

	public static void glColor3f(float r, float g, float b)
	{
	}

	public static void glColor4f(float r, float g, float b, float a)
	{
	}
}
