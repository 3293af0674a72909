/*
 * Builds a class's bytes with ClassFile from the parts passed in and defines it through a
 * ByteClassLoader. There is one such loader per parent class loader, kept in a shared table.
 * loadClass goes through the same loader, so it finds classes generated earlier under that parent
 * as well as classes the parent can load.
 */
package oracle.jbo.server;

import oracle.jbo.common.WeakKeyHashtable;

/**
 *
 * Functionality for generating and loading java classes from
 * generated class bytes.
*/
public class GlueCodeGen
{


  /**
   * Maps each parent class loader to its ByteClassLoader; every access goes through the
   * synchronized block in getGenClassLoader.
   */
  static private WeakKeyHashtable loaders = new WeakKeyHashtable();

  static Class generateClass(String className, String superClass, String interfaceCode,
                  String[] ifaces,        int[] ifaces_mod,       Class[] crclass,
                  String constructor,     String implClass,
                  String[] methods,       int[] methods_mod,      Class[] mcls,
                  String inject,          ClassLoader parentLoader)
  {
    // Converts to slash-separated internal form, e.g. "a.b.C" becomes "a/b/C"; className itself
    // stays dotted for loadFromBytes.
    String internalName = className.replace('.', '/');
    superClass = superClass.replace('.', '/');
    ClassFile clfile =
      new ClassFile(internalName, superClass, interfaceCode,
                    ifaces, ifaces_mod, crclass,
                    constructor, implClass,
                    methods, methods_mod, mcls, inject);
  
    byte[] cData = clfile.getBytes();
    Class  cl = null;
 
    try
    {
      cl = getGenClassLoader(parentLoader).loadFromBytes(className, cData);
    }
    catch (Exception e)
    {
      // A failure is only printed, so the caller receives null instead of an exception.
      System.out.println("Got exc " + e + " in generateClass");
    }

    return cl;
  }
/**
 * Loads a class through the generated-class loader for the given parent
 * loader. Returns null if the class cannot be found.
 */
  static Class loadClass(String name, ClassLoader parentLoader)
  {
    Class cl = null;
    
    try
    {
      cl =  getGenClassLoader(parentLoader).loadClass(name);
    }
    catch (ClassNotFoundException e)
    {
    }
    
    return cl;
  }

  private static ByteClassLoader getGenClassLoader(ClassLoader parentLoader)
  {
    // Holding the table's lock makes two threads with the same parent get one shared loader, not
    // two.
    synchronized (loaders)
    {
      ByteClassLoader loader = (ByteClassLoader)loaders.get(parentLoader);
    
      if (loader == null)
      {
        loader = new ByteClassLoader(parentLoader);
        loaders.put(parentLoader, loader);
      }
      return loader;
    }
  }
}
