/*
 * Draws the filter belt screen with three small checkbox buttons for the tile's NBT-ignore,
 * metadata-ignore and ore-dictionary flags. Each checkbox reads its flag straight from the tile
 * when drawn. A click sends a Belt_FilterPacket with that one flag inverted and the other two
 * unchanged, so a box changes only once the tile's flags change. Clicks are refused with a chat
 * message unless the game runs on an integrated server.
 */
package valnevia.craft.conveyor.client.gui;

import valnevia.craft.conveyor.api.ConvCraftPrefs;
import valnevia.craft.conveyor.common.container.ContainerBeltFilter;
import valnevia.craft.conveyor.common.tileent.belts.TileBeltFilter;
import valnevia.craft.conveyor.network.PacketManager;
import valnevia.craft.conveyor.network.packets.belt_line.Belt_FilterPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.integrated.IntegratedServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;

import org.lwjgl.opengl.GL11;

public class GuiBeltFilter extends GuiContainer
{
	public final TileBeltFilter t;
	public final EntityPlayer p;

	public GuiBeltFilter(TileBeltFilter te, EntityPlayer player)
	{
		super(new ContainerBeltFilter(te, player));
		this.t = te;
		this.p = player;
		this.field_146999_f = 176;
		this.field_147000_g = 164;
	}

	@Override
	public void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
		GL11.glEnable(GL11.GL_BLEND);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation(ConvCraftPrefs.getModid().toLowerCase(), "textures/gui/filter_belt.png"));
		this.func_73729_b(field_147003_i, field_147009_r, 0, 0, field_146999_f, field_147000_g);
		
		GL11.glPushMatrix();
		// The outer translation sets the shared row height for both labels. Each inner push adds
		// its own column offset and halves the text size, and every push is matched by a pop.
		GL11.glTranslatef(0, field_147009_r + 76F, 0F);
		
		GL11.glPushMatrix();
		GL11.glTranslatef(field_147003_i + 32, 0F, 0F);
		GL11.glScalef(0.5F, 0.5F, 0F);
		this.func_73732_a(field_146289_q, StatCollector.func_74838_a("gui.ignore.nbt"), 0, 0, 0xFFFFFF);
		GL11.glPopMatrix();
		
		GL11.glPushMatrix();
		GL11.glTranslatef(field_147003_i + 89, 0F, 0F);
		GL11.glScalef(0.5F, 0.5F, 0F);
		this.func_73732_a(field_146289_q, StatCollector.func_74838_a("gui.ignore.meta"), 0, 0, 0xFFFFFF);
		GL11.glPopMatrix();
		
		GL11.glPopMatrix();
		
		// The checkboxes bind no texture of their own and draw from whatever is bound, so
		// filter_belt.png is bound again after the text drawing may have switched it.
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation(ConvCraftPrefs.getModid().toLowerCase(), "textures/gui/filter_belt.png"));
		GL11.glDisable(GL11.GL_BLEND);
	}
	
	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
		// Button ids 0, 1 and 2 pick which flag a click toggles in func_146284_a. Each box is a 5
		// by 5 sprite, with a 3 by 3 mark inset one pixel when its flag is set.
		field_146292_n.add(new GuiButton(0, field_147003_i + 28, field_147009_r + 71, 5, 5, "")
		{
    		public void func_146112_a(Minecraft mc, int x, int y)
            {
				func_73729_b(field_146128_h, field_146129_i, 176, 0, 5, 5);
				if(t.NBTIgnored)
					func_73729_b(field_146128_h + 1, field_146129_i + 1, 181, 0, 3, 3);
            }
		});
		
		field_146292_n.add(new GuiButton(1, field_147003_i + 87, field_147009_r + 71, 5, 5, "")
		{
    		public void func_146112_a(Minecraft mc, int x, int y)
            {
				func_73729_b(field_146128_h, field_146129_i, 176, 0, 5, 5);
				if(t.MetadataIgnored)
					func_73729_b(field_146128_h + 1, field_146129_i + 1, 181, 0, 3, 3);
            }
		});
		
		field_146292_n.add(new GuiButton(2, field_147003_i + 136, field_147009_r + 71, 5, 5, "")
		{
    		public void func_146112_a(Minecraft mc, int x, int y)
            {
				func_73729_b(field_146128_h, field_146129_i, 176, 0, 5, 5);
				if(t.OreDictionaryIncluded)
					func_73729_b(field_146128_h + 1, field_146129_i + 1, 181, 0, 3, 3);
            }
		});
	}
	
    protected void func_146284_a(GuiButton button)
    {
        int id = button.field_146127_k;
        
        // This check runs before any id is examined, so on a dedicated server no button sends a
        // packet.
        if(!(MinecraftServer.func_71276_C() instanceof IntegratedServer))
        {
        	p.func_146105_b(new ChatComponentText("This button work ONLY on integrated servers (singleplayer)"));
        	return;
        }
        
        // The packet carries the tile's coordinates and all three flags, with only the clicked
        // flag negated. For example, with NBT ignored and the other two flags off, id 0 sends
        // false, false, false.
        if(id == 0)
        PacketManager.belt_line.sendToServer(new Belt_FilterPacket().setData(t.field_145851_c, t.field_145848_d, t.field_145849_e, !t.NBTIgnored, t.MetadataIgnored, t.OreDictionaryIncluded));
        if(id == 1)
        PacketManager.belt_line.sendToServer(new Belt_FilterPacket().setData(t.field_145851_c, t.field_145848_d, t.field_145849_e, t.NBTIgnored, !t.MetadataIgnored, t.OreDictionaryIncluded));
        if(id == 2)
        PacketManager.belt_line.sendToServer(new Belt_FilterPacket().setData(t.field_145851_c, t.field_145848_d, t.field_145849_e, t.NBTIgnored, t.MetadataIgnored, !t.OreDictionaryIncluded));
    }
}
