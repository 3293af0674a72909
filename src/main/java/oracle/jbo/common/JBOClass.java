/*
 * Routes all class and resource loading through one JBOClassLoader, which the static initializer
 * picks once: a class found by name when JboEnvUtil.inJServer() holds, another found by name when
 * JboEnvUtil.inJava12() holds, and JDKClassLoader otherwise. The forName method maps primitive
 * type names itself and hands every other name to that loader. The custom-class, data-class,
 * resource-stream and resource-bundle helpers all go through forName or the loader, so every
 * lookup shares one loader.
 */
package oracle.jbo.common;

import java.io.InputStream;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.jbo.CSMessageBundle;
import oracle.jbo.CustomClassNotFoundException;
import oracle.jbo.JboException;
import oracle.jbo.domain.DataCreationException;

public class JBOClass {

  /**
   * This is set only by initLoader during class initialization, and each static method below
   * dereferences it.
   */
  private static JBOClassLoader mLoader;

  private JBOClass() {
  }

  /**
   * Returns the input stream to the named resource, loaded through the
   * current class loader.
   */
  public static java.io.InputStream getResourceAsStream(String resource) {
    return mLoader.loadResourceAsStream(resource);
  }

  static {
    initLoader();
  }

  private static void initLoader() {
    Class loadClass;
    // Loading these classes by name turns a missing implementation into a JboException thrown from
    // class initialization.
    if (JboEnvUtil.inJServer()) {
      try {
        loadClass = Class.forName("oracle.jbo.server.AuroraClassLoader");
      }
      catch (ClassNotFoundException cnf) {
        throw new JboException(cnf);
      }
    }
    else {

      if (JboEnvUtil.inJava12()) {
        try {
          loadClass = Class.forName("oracle.jbo.common.java2.JDK2ClassLoader");
        }
        catch (ClassNotFoundException cnf) {
          throw new JboException(cnf);
        }
      }
      else {
        loadClass = JDKClassLoader.class;
      }
    }
    try {
      Object loader = loadClass.newInstance();
      // If the instance does not implement JBOClassLoader and ASSERT returns, the cast below
      // throws ClassCastException, which the catch wraps in JboException.
      if (!(loader instanceof JBOClassLoader))
        Diagnostic.ASSERT(false,
                          "{0} doesn't implement {1}",
                          new Object[] { loadClass.getName(),
                          JBOClassLoader.class.getName() });
      mLoader = (JBOClassLoader)loader;
      // init runs before any other method can reach mLoader.
      mLoader.init();
    }
    catch (Exception ex) {
      throw new JboException(ex);
    }
  }

  public static Class forName(String className) throws java.lang.ClassNotFoundException {
    // Class.forName cannot resolve primitive names, so each one maps to its TYPE constant, such as
    // "int" to Integer.TYPE. A null className throws NullPointerException here.
    if(className.equals("int")) return Integer.TYPE;
    if(className.equals("boolean")) return Boolean.TYPE;
    if(className.equals("byte")) return Byte.TYPE;
    if(className.equals("double")) return Double.TYPE;
    if(className.equals("long")) return Long.TYPE;
    if(className.equals("short")) return Short.TYPE;
    if(className.equals("float")) return Float.TYPE;
    if(className.equals("char")) return Character.TYPE;
    if(className.equals("void")) return Void.TYPE;
    return mLoader.loadClassForName(className);
  }

  /**
   * Both a missing class and one not assignable to baseClass raise CustomClassNotFoundException,
   * the latter with message "26023". A null baseClass skips the type check.
   */
  public static Class findCustomClass(String className, Class baseClass) {
    Class cls = null;
    try {
      cls = JBOClass.forName(className);
    }
    catch (ClassNotFoundException e) {
      if (Diagnostic.isOn()){
        Diagnostic.println("Custom class "+className+ " not found");
      }  
      throw new CustomClassNotFoundException(className, e);
    }
    if (baseClass != null && !baseClass.isAssignableFrom(cls))
      throw new CustomClassNotFoundException(CSMessageBundle.class,
                                             "26023",
                                             new Object[] { className,
                                             baseClass.getName() });
    return cls;
  }

  public static Class findDataClass(String className) {
    Class cls = null;
    try {
      cls = JBOClass.forName(className);
    }
    catch (ClassNotFoundException e) {
      // The original ClassNotFoundException is kept as the cause under message "25029".
      throw new DataCreationException(CSMessageBundle.class,
                                      "25029",
                                      new Object[] { className },
                                      e);
    }
    return cls;
  }


  // returns object's class, making sure primitives are converted
  // to object wrappers
  public static Class getObjectClass(Class type) {
    // For example, int.class gives Integer.class. Only void reaches the final branch, because the
    // other eight primitives are all listed.
    if (!type.isPrimitive()) {
      return type;
    }
    else if (type == Integer.TYPE)
      return Integer.class;
    else if (type == Boolean.TYPE)
      return Boolean.class;
    else if (type == Short.TYPE)
      return Short.class;
    else if (type == Long.TYPE)
      return Long.class;
    else if (type == Float.TYPE)
      return Float.class;
    else if (type == Double.TYPE)
      return Double.class;
    else if (type == Byte.TYPE)
      return Byte.class;
    else if (type == Character.TYPE)
      return Character.class;
    else
      return Void.class;
  }

  public static ResourceBundle loadResourceBundle(String className,
                                                  Locale locale) throws MissingResourceException {

    // Bundles are looked up through the same loader's ClassLoader, so they resolve alongside
    // classes loaded by forName.
    return ResourceBundle.getBundle(className, locale,
                                    JBOClass.getCurrentClassLoader());
  }
 
  public static ClassLoader getCurrentClassLoader() {
    return mLoader.getCurrentClassLoader();
  }

}
