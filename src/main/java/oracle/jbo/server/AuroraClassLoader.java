/*
 * Loads classes through the Aurora resolver, while resources and the current loader come from
 * ordinary Java class loading. init must run before loadClassForName, because it builds mResolver
 * from the default resolver, optionally concatenated with one built from the oracle.jbo.schema
 * property. Any failure in init is rethrown as a JboException.
 */
package oracle.jbo.server;

import java.io.InputStream;

import oracle.aurora.rdbms.ClassHandle;
import oracle.aurora.rdbms.Handle;
import oracle.aurora.rdbms.ObjectTypeChangedException;
import oracle.aurora.rdbms.Resolver;
import oracle.jbo.JboException;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.JBOClassLoader;
import oracle.jbo.common.MOMProperties;

/**
 * loads classes using the Aurora resolver.
 */

public final class AuroraClassLoader implements JBOClassLoader {
    private Resolver mResolver = null;

    public void init() {

        Exception ex;
        try {
            mResolver = Resolver.defaultResolver();

            String schemas = MOMProperties.getProperty("oracle.jbo.schema");

            // The trimmed schema list is wrapped as a resolver spec, e.g. the property " HR "
            // gives "((* HR ))".
            if (schemas != null)
                mResolver.concatenate(new Resolver ("((* " + schemas.trim() + " ))"));

            if (Diagnostic.isOn())
                Diagnostic.println("Using resolver: " +
                                   mResolver.toString());

            return;
        } catch (Exception e) {
            ex = e;
        }

        throw new JboException(ex);


    }

    // look up the class using the resolver and load the class.

    public Class loadClassForName(String className) throws ClassNotFoundException {
        ClassHandle handle =
            Handle.lookupClass(className, mResolver);

        // A class the resolver cannot find raises ClassNotFoundException; an object type change
        // during loading is wrapped in a JboException.
        if (handle == null) {
            throw new ClassNotFoundException(className);
        }

        try {
            return handle.loadClass();
        } catch (ObjectTypeChangedException e) {
            throw new JboException(e);
        }
    }

    public InputStream loadResourceAsStream(String resName) {
        // Resources are looked up through this class, not through the resolver.
        return getClass().getResourceAsStream(resName);
    }

    public ClassLoader getCurrentClassLoader() {
        // fall back to this class's loader when there is no context loader
        ClassLoader l = Thread.currentThread().getContextClassLoader();
        return l == null ? getClass().getClassLoader() : l;
    }
}
