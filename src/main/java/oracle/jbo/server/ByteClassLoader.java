package oracle.jbo.server;

import oracle.jbo.common.Diagnostic;

/**
 * small class loader that will load classes from a byte array.
 * The parent for this loader should be the class loader used for
 * the component class loader.
 */
class ByteClassLoader extends ClassLoader {
    /**
     * constructor.
     */
    ByteClassLoader(ClassLoader parent) {
        super(parent);
        if (Diagnostic.isOn())
            Diagnostic.println("Created new glue code gen loader. Parent="+parent);
    }

    /**
     * load the requested class.
     */
    Class loadFromBytes(String className, byte[] bytes) {
        // This defines the class straight from the whole array. Defining the same name twice in
        // one loader fails.
        return defineClass(className, bytes, 0, bytes.length);
    }
}
