// Stand-in for Forge: posted on MinecraftForge.EVENT_BUS when the texture atlas is (re)built.
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Event;

public class TextureStitchEvent extends Event
{
}
