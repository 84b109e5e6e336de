/*
 * Pairs a texture location with a model in two final fields; IModelProector implementations return
 * it from proectModel.
 */
package valnevia.craft.conveyor.api;

import net.minecraft.client.model.ModelBase;
import net.minecraft.util.ResourceLocation;

public class CustomModel
{
	public final ResourceLocation texture;
	public final ModelBase model;
	
    public CustomModel(ResourceLocation texture, ModelBase model)
    {
        this.texture = texture;
        this.model = model;
    }
}
