/*
 * Turns model script code into a CustomModel by running it in a Rhino context with a FunctionSet
 * as its global scope and then calling the script's own getModel and getTexture functions.
 * proectModel caches the loaded code per stream and hands it to LaunchOptimizedJS, which compiles
 * it and passes the script to initJustLoadedScript. Loading the class registers a new instance as
 * the IModelProector implementation.
 */
package valnevia.craft.conveyor.modeling;

import cpw.mods.fml.common.FMLLog;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import valnevia.craft.conveyor.api.CustomModel;
import valnevia.craft.conveyor.api.IModelProector;

import net.minecraft.client.model.ModelBase;
import net.minecraft.util.ResourceLocation;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.annotations.JSFunction;
import org.mozilla.javascript.annotations.JSStaticFunction;

public class ModelProector implements IModelProector
{
    static
    {
        IModelProector.instance.get = new ModelProector();
    }

    /**
     * Empty; calling it forces class initialization, which runs the static registration above.
     */
    public static final synchronized strictfp void cl_init()
    {
    }

    public static CustomModel initJustLoadedScript(Context ctx, Script script, String sourceName)
    {
        if (sourceName == null)
        {
            throw new RuntimeException("sourceName == null!");
        }

        FunctionSet functions = new FunctionSet();
        // The FunctionSet itself becomes the scope, so the standard JavaScript objects are added
        // alongside its methods.
        ScriptableObject scope = ctx.initStandardObjects(functions, false);
        new ScriptState(script, scope, sourceName);
        // The functions must be defined before exec, since the script's top-level code may call
        // them; DONTENUM keeps them out of for-in enumeration.
        scope.defineFunctionProperties(getAllJsFunctions(FunctionSet.class), FunctionSet.class, ScriptableObject.DONTENUM);
        ModelBase model = null;
        ResourceLocation texture = null;

        // Failures are swallowed: if getModel succeeds and getTexture throws, the model is kept,
        // the texture stays null, and a CustomModel is returned either way.
        try
        {
            script.exec(ctx, scope);
            model = (ModelBase)Context.jsToJava(ScriptableObject.callMethod(scope, "getModel", new Object[0]), ModelBase.class);
            texture = (ResourceLocation)Context.jsToJava(ScriptableObject.callMethod(scope, "getTexture", new Object[0]), ResourceLocation.class);
        }
        catch(Throwable err)
        {

        }

        return new CustomModel(texture, model);
    }

    public static CustomModel LaunchOptimizedJS(String name, String code) throws Throwable
    {
        try
        {
            Context ctx = Context.enter();
            ctx.setLanguageVersion(Context.VERSION_1_7);
            // Line numbering starts at 0, and no security domain is passed.
            Script script = ctx.compileString(code, name, 0, null);
            CustomModel result = initJustLoadedScript(ctx, script, name);
            Context.exit();
            return result;
        }
        catch(Throwable err)
        {
            // A failure after Context.enter (a syntax error in compileString) leaves the context
            // entered; leave it here.
            Context.exit();
            throw new Throwable(err);
        }
    }

    private static String[] getAllJsFunctions(Class<? extends ScriptableObject> clazz)
    {
        List<String> allList = new ArrayList();

        // getMethods returns public methods including inherited ones; a method carrying both
        // annotations would be listed twice.
        for(Method method : clazz.getMethods())
        {
            if(method.getAnnotation(JSFunction.class) != null)
            {
                allList.add(method.getName());
            }
        }

        for(Method method : clazz.getMethods())
        {
            if(method.getAnnotation(JSStaticFunction.class) != null)
            {
                allList.add(method.getName());
            }
        }

        return allList.toArray(new String[0]);
    }

    public static class ScriptState
    {
        public Script script;
        public Scriptable scope;
        public String name;

        protected ScriptState(Script script, Scriptable scope, String name)
        {
            this.script = script;
            this.scope = scope;
            this.name = name;
        }
    }

    /**
     * A stream reads only once: a rebuild from the same stream runs the code read the first time.
     */
    private final Map<InputStream, String> codes = new HashMap<InputStream, String>();

    @Override
    public CustomModel proectModel(InputStream stream)
    {
        try
        {
            // A failed load caches an empty string, which then runs as an empty script; the
            // getModel call fails and a CustomModel built from a null model and texture comes back
            // instead of null.
            if(!codes.containsKey(stream)) codes.put(stream, CodeLoader.instance.LoadBuildedCode(stream));
            return LaunchOptimizedJS("proected-model", codes.get(stream));
        }
        catch(Throwable e)
        {
            // Reached when compiling throws, since run-time script errors are swallowed in
            // initJustLoadedScript.
            FMLLog.bigWarning("Can't proect model from input stream, returning null:");
            e.printStackTrace();
            return null;
        }
    }
}
