/*
 * Reads script text from a file path or a stream and, when Encrypted is set, shifts each character
 * back by one value of a small key stream before returning it. The LoadBuildedCode overloads reset
 * DecodeSeed, read through LoadTextAsset and decode through DecodeString, which takes one key
 * value per character from NextRand. The seed lives on the shared instance, so the reset must come
 * before each decode.
 */
package valnevia.craft.conveyor.modeling;

import com.google.common.io.ByteStreams;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;

public class CodeLoader
{
    public static final CodeLoader instance = new CodeLoader();

    public long DecodeSeed = 666L, CurrentSeed = 0;
    public boolean Encrypted = false;

    public String LoadBuildedCode(String script)
    {
        try
        {
            // Restarting the key stream makes every load decode from the same start; without it a
            // second load would continue where the last one stopped and give different text.
            DecodeSeed = 666L;

            if(Encrypted)
                return DecodeString(LoadTextAsset(script));
            else return LoadTextAsset(script);
        }
        catch(Throwable err)
        {
            // Any failure, such as a missing file or a character that decodes below zero
            // (Character.toChars then throws), yields an empty string, so callers cannot tell
            // failure from an empty script.
            return "";
        }
    }

    public String LoadBuildedCode(InputStream stream)
    {
        try
        {
            DecodeSeed = 666L;

            if(Encrypted)
                return DecodeString(LoadTextAsset(stream));
            else return LoadTextAsset(stream);
        }
        catch(Throwable err)
        {
            return "";
        }
    }

    public String DecodeString(String data)
    {
        String sum = "";

        for(int i = 0; i < data.length(); ++i)
        {
            int ch = (int)(data.charAt(i) - NextRand());
            sum += new String(Character.toChars(ch));
        }

        return sum;
    }

    public long NextRand()
    {
        // Each result is taken modulo 256, so while the seed starts non-negative the key stays
        // within 0 to 255.
        return DecodeSeed = (DecodeSeed * 60077 + 2304) % 256;
    }

    public String LoadTextAsset(String path) throws IOException
    {
        InputStream fis = new FileInputStream(path);
        byte[] data = new byte[fis.available()];
        fis.read(data);
        fis.close();
        return new String(data);
    }

    public String LoadTextAsset(InputStream in) throws IOException
    {
        // Read to the end: an archive's or a resource's stream may report less than its length as available.
        byte[] data = ByteStreams.toByteArray(in);
        in.close();
        return new String(data);
    }

    public String LoadTextFile(String path) throws IOException
    {
        BufferedReader br = new BufferedReader(new FileReader(path));
        String code = br.readLine(), buf = "";
        while(code != null)
        {
            // Every line gets a \n appended, so any line ending comes back as \n and non-empty
            // output ends with one; an empty file gives an empty string.
            buf += code + "\n";
            code = br.readLine();
        }
        br.close();
        return buf;
    }
}
