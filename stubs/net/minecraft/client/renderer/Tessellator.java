// Stand-in for Minecraft 1.7.10: the vertex batcher; records each batch's vertices and counts draw calls.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

public class Tessellator
{
	public static final Tessellator field_78398_a = new Tessellator();

	// Vertices {x, y, z, u, v} of the batch being built, kept after its draw until the next start.
	public final List<double[]> vertices = new ArrayList<double[]>();
	public int drawCalls;
	// Every drawn batch's vertices, in order.
	public final List<List<double[]>> batches = new ArrayList<List<double[]>>();
	public int brightness;
	public boolean drawing;

	public void func_78382_b()
	{
		if(drawing) throw new IllegalStateException("Already tesselating!");
		drawing = true;
		vertices.clear();
	}

	public void func_78380_c(int brightness)
	{
		this.brightness = brightness;
	}

	public void addVertex(double x, double y, double z, double u, double v)
	{
		if(!drawing) throw new IllegalStateException("Not tesselating!");
		vertices.add(new double[] { x, y, z, u, v });
	}

	public int func_78381_a()
	{
		if(!drawing) throw new IllegalStateException("Not tesselating!");
		drawing = false;
		drawCalls++;
		batches.add(new ArrayList<double[]>(vertices));
		return vertices.size();
	}
}
