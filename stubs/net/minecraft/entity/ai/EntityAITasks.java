// Stand-in for Minecraft 1.7.10: a mob's list of AI tasks.
package net.minecraft.entity.ai;

import java.util.ArrayList;
import java.util.List;

public class EntityAITasks
{
	public List<Object> field_75782_a = new ArrayList<Object>();
}
