/*
 * Serves as the global scope of a model script, giving it annotated methods to size the texture,
 * create and rotate model parts and build resource locations. Scripts work against the model
 * field, which getStandartModel hands back and whose render override draws each part in its part
 * list.
 */
package valnevia.craft.conveyor.modeling;

import java.util.List;

import valnevia.craft.conveyor.api.ConvCraftPrefs;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import org.mozilla.javascript.ImporterTopLevel;
import org.mozilla.javascript.annotations.JSFunction;

public class FunctionSet extends ImporterTopLevel
{
    public ModelBase model = new ModelBase()
    {
        // Calls the base version, then func_78087_a with the same arguments in its own parameter
        // order, then func_78785_a with scale on each entry of field_78092_r.
        @Override
        public void func_78088_a(Entity entity, float time, float speed, float age, float yaw, float pitch, float scale)
        {
            super.func_78088_a(entity, time, speed, age, yaw, pitch, scale);
            func_78087_a(time, speed, age, yaw, pitch, scale, entity);
            List<ModelRenderer> parts = field_78092_r;

            for(ModelRenderer part : parts)
            {
                part.func_78785_a(scale);
            }
        }
    };

    @JSFunction
    public void setTextureWidth(int px)
    {
        model.field_78090_t = px;
    }

    @JSFunction
    public void setTextureHeight(int px)
    {
        model.field_78089_u = px;
    }

    @JSFunction
    public Object getStandartModel()
    {
        return model;
    }

    @JSFunction
    public Object ModelRenderer(Object model, int offsetX, int offsetY)
    {
        // The model argument must be a ModelBase, or the cast throws ClassCastException.
        return new ModelRenderer((ModelBase) model, offsetX, offsetY);
    }

    @JSFunction
    public void setRotation(Object piece, double x, double y, double z)
    {
        // Any other kind of piece is ignored; the double angles are narrowed to float.
        if(piece instanceof ModelRenderer)
        {
            ModelRenderer renderer = (ModelRenderer)piece;
            renderer.field_78795_f = (float)x;
            renderer.field_78796_g = (float)y;
            renderer.field_78808_h = (float)z;
        }
    }

    @JSFunction
    public Object Resource(String modid, String path)
    {
        return new ResourceLocation(modid, path);
    }

    @JSFunction
    public String conv_modid()
    {
        // Lower-cased mod id, for use as the first argument to Resource.
        return ConvCraftPrefs.getModid().toLowerCase();
    }
}
