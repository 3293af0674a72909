package oracle.dss.persistence;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;

import javax.naming.Name;

import oracle.dss.metadataManager.common.MMUtilities;
import oracle.dss.util.BIException;
import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.ErrorHandler;

/**
 * Helpers of the catalog: the global environment that a context shares with the contexts made
 * from it, the rules for names, and the parsing of attribute values read back from XML.
 */
public class PSRUtilities
{
    /**
     * The environment entry that holds the global environment: the error handler
     * ("persistence_errorhandler"), the locale helper ("locale_helper") and the like. Contexts
     * made from a context copy its environment, and so share this table.
     */
    public static final String GLOBAL_ENVIRONMENT = "global_environment";

    /**
     * Characters that no component of a name may hold.
     */
    private static final String INVALID_CHARACTERS = "\\/*?:\"<>|";

    private PSRUtilities()
    {
    }

    /**
     * The global table is made only when create is set, so reads leave env unchanged. A null env
     * gives null.
     */
    private static Hashtable getGlobalEnv(Hashtable env, boolean create)
    {
        if (env == null)
            return null;
        Hashtable global = (Hashtable)env.get(GLOBAL_ENVIRONMENT);
        if (global == null && create)
        {
            global = new Hashtable();
            env.put(GLOBAL_ENVIRONMENT, global);
        }
        return global;
    }

    /**
     * Puts value under key in env's global environment; a null value removes the key.
     */
    public static void putInGlobalEnv(Hashtable env, String key, Object value)
    {
        // With a null env nothing is stored.
        Hashtable global = getGlobalEnv(env, true);
        if (global == null)
            return;
        // Hashtable takes no null values, so null stands for removal.
        if (value == null)
            global.remove(key);
        else
            global.put(key, value);
    }

    public static Object getFromGlobalEnv(Hashtable env, String key)
    {
        Hashtable global = getGlobalEnv(env, false);
        return (global == null) ? null : global.get(key);
    }

    public static Object removeFromGlobalEnv(Hashtable env, String key)
    {
        Hashtable global = getGlobalEnv(env, false);
        return (global == null) ? null : global.remove(key);
    }

    /**
     * The error handler of env's global environment. When there is none, a DefaultErrorHandler
     * is put there and returned.
     */
    public static ErrorHandler getErrorHandler(Hashtable env)
    {
        // With a null env the new handler is not kept, and each call makes another.
        ErrorHandler handler = (ErrorHandler)getFromGlobalEnv(env, "persistence_errorhandler");
        if (handler == null)
        {
            handler = new DefaultErrorHandler();
            putInGlobalEnv(env, "persistence_errorhandler", handler);
        }
        return handler;
    }

    /**
     * Adds to env the entries of source that env lacks; the global environment is shared.
     */
    public static void mergeToEnvironment(Hashtable env, Hashtable source)
    {
        if (env == null || source == null)
            return;
        Enumeration keys = source.keys();
        while (keys.hasMoreElements())
        {
            // Keys already in env keep env's value. When env lacks the global environment it gets
            // source's table itself, and both then share it.
            Object key = keys.nextElement();
            if (!env.containsKey(key))
                env.put(key, source.get(key));
        }
    }

    /**
     * The characters that a name may not hold, separated by blanks, for messages.
     */
    public static String getInvalidNames()
    {
        return listCharacters(INVALID_CHARACTERS);
    }

    /**
     * The characters that a name typed in the file chooser may not hold: those of
     * getInvalidNames but "/", which separates the folders of a path there.
     */
    public static String getInvalidNames2()
    {
        // String.replace drops every "/" from the set.
        return listCharacters(INVALID_CHARACTERS.replace("/", ""));
    }

    private static String listCharacters(String characters)
    {
        // The result for "ab" is "a b".
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < characters.length(); i++)
        {
            if (i > 0)
                sb.append(' ');
            sb.append(characters.charAt(i));
        }
        return sb.toString();
    }

    /**
     * False when a component of name holds one of the characters of getInvalidNames.
     */
    public static boolean isValid(Name name)
    {
        if (name == null)
            return false;
        for (int i = 0; i < name.size(); i++)
        {
            // Every component is checked; a name of no components passes.
            String component = name.get(i);
            for (int j = 0; j < component.length(); j++)
            {
                if (INVALID_CHARACTERS.indexOf(component.charAt(j)) >= 0)
                    return false;
            }
        }
        return true;
    }

    /**
     * False when the single name holds one of the characters of getInvalidNames.
     */
    public static boolean isValid(String name)
    {
        if (name == null)
            return false;
        for (int j = 0; j < name.length(); j++)
        {
            if (INVALID_CHARACTERS.indexOf(name.charAt(j)) >= 0)
                return false;
        }
        return true;
    }

    /**
     * False for a path that starts with "/", whose first component is empty.
     */
    public static boolean isValidPath(Name name)
    {
        if (name == null)
            return false;
        // A name of no components or of one empty component passes; a longer name whose first
        // component is empty fails.
        return name.size() == 0 || name.get(0).length() > 0 || name.size() == 1;
    }

    /**
     * Pads str on the left with pad up to length characters: ("942", '0', 5) gives "00942".
     */
    public static String padString(String str, char pad, int length)
    {
        StringBuffer sb = new StringBuffer();
        // A str as long as length or longer is returned unchanged, not cut; a null str gives
        // length pads alone.
        for (int i = (str == null) ? 0 : str.length(); i < length; i++)
            sb.append(pad);
        if (str != null)
            sb.append(str);
        return sb.toString();
    }

    /**
     * The last BIException of the chain that starts at exception. The BI exceptions are
     * exceptions, and the result is read as either.
     */
    public static <T extends Exception & BIException> T getRootBIException(BIException exception)
    {
        BIException root = exception;
        // exception must not be null. The walk stops at the first previous exception that is not a
        // BIException, or at null.
        Throwable previous = root.getPreviousException();
        while (previous instanceof BIException)
        {
            root = (BIException)previous;
            previous = root.getPreviousException();
        }
        // The cast is unchecked; the caller's T decides how the result is read.
        return (T)root;
    }

    /**
     * The value an application or component attribute takes for its text in XML, by the type
     * code of AttributeValue: ("5", "42") gives the Integer 42, ("10", text) the Date that
     * Date.toString wrote. An empty text, which stands for a null value, gives null but for a
     * String; a date that cannot be read gives null too.
     */
    public static Object createAttributeValue(String type, String value)
    {
        // A type that is not a number throws NumberFormatException.
        int code = Integer.parseInt(type);
        // Only code 9 keeps an empty text, as "".
        if (value == null || (value.length() == 0 && code != 9))
            return null;
        switch (code)
        {
            // A number that cannot be read throws NumberFormatException, unlike a bad date, which
            // gives null.
            case 1: return Byte.valueOf(value);
            // Only the first character is kept: "ab" gives 'a'.
            case 2: return Character.valueOf(value.charAt(0));
            case 3: return Double.valueOf(value);
            case 4: return Float.valueOf(value);
            case 5: return Integer.valueOf(value);
            case 6: return Long.valueOf(value);
            case 7: return Short.valueOf(value);
            // Any text but "true", in any case, gives false.
            case 8: return Boolean.valueOf(value);
            case 10:
                try
                {
                    return new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(value);
                }
                catch (ParseException e)
                {
                    return null;
                }
            // Code 9 and any unknown code give the text itself.
            default: return value;
        }
    }

    public static String _makeUniqueID(String prefix, String id)
    {
        return MMUtilities._makeUniqueID(prefix, id);
    }

    public static String _extractID(String uniqueID)
    {
        return MMUtilities._extractID(uniqueID);
    }
}
