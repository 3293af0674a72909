package oracle.dss.util;

import java.io.InputStream;
import java.util.Properties;

/**
 * The version information of a component: the properties in the file version.properties of its
 * package (such as ComponentBuildVersion), found through a class of the package, an object of
 * such a class, or the package name.
 */
public class VersionInfo
{
    /**
     * The version properties of the package of o (a Class, an object, or a package name); empty
     * when the package has none.
     */
    public static Properties getProperties(Object o)
    {
        String pkg;
        // Used for a package name, and for a class with no loader of its own.
        ClassLoader loader = VersionInfo.class.getClassLoader();
        if (o instanceof String)
            pkg = (String)o;
        else
        {
            // o must not be null, because its class is read.
            Class c = (o instanceof Class) ? (Class)o : o.getClass();
            String name = c.getName();
            // For oracle.dss.util.Utility, pkg is "oracle.dss.util"; a class in no package gives
            // "".
            pkg = (name.lastIndexOf('.') < 0) ? "" : name.substring(0, name.lastIndexOf('.'));
            if (c.getClassLoader() != null)
                loader = c.getClassLoader();
        }
        Properties props = new Properties();
        // For "oracle.dss.util" this is "oracle/dss/util/version.properties".
        String resource = (pkg.length() == 0 ? "" : pkg.replace('.', '/') + "/") + "version.properties";
        InputStream in = (loader == null) ? ClassLoader.getSystemResourceAsStream(resource) : loader.getResourceAsStream(resource);
        if (in != null)
        {
            try
            {
                // A read failure leaves whatever was loaded before it.
                props.load(in);
                in.close();
            }
            catch (java.io.IOException e)
            {
            }
        }
        return props;
    }

    /**
     * One version property of the package of o, or null.
     */
    public static String getProperty(Object o, String key)
    {
        return getProperties(o).getProperty(key);
    }
}
