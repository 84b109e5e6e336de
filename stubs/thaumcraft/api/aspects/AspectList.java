// Stand-in for Thaumcraft: amounts of aspects, in insertion order.
package thaumcraft.api.aspects;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Repeated adds sum amounts; unlike Thaumcraft's AspectList, this stub has no remove, merge or
 * reduce.
 */
public class AspectList
{
	public LinkedHashMap<Aspect, Integer> aspects = new LinkedHashMap<Aspect, Integer>();

	public AspectList add(Aspect aspect, int amount)
	{
		aspects.put(aspect, getAmount(aspect) + amount);
		return this;
	}

	public AspectList add(AspectList list)
	{
		for(Map.Entry<Aspect, Integer> e : list.aspects.entrySet())
			add(e.getKey(), e.getValue());
		return this;
	}

	public int getAmount(Aspect aspect)
	{
		Integer amount = aspects.get(aspect);
		return amount == null ? 0 : amount;
	}

	public int size()
	{
		return aspects.size();
	}

	public AspectList copy()
	{
		return new AspectList().add(this);
	}

	@Override
	public String toString()
	{
		return aspects.toString();
	}
}
