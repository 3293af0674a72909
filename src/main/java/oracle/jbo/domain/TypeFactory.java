package oracle.jbo.domain;

import com.sun.java.util.collections.HashMap;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import oracle.jbo.common.JboTypeMap;

/**
 * Converts values to the Java types of attributes: a value of the type is kept as it is, a
 * conversion registered by the type map (see JboTypeMapEntries) is used when there is one, and
 * otherwise the type is built from the value by a constructor that takes the value's class (or
 * one of its supertypes) or, as a last resort, the value's text.
 */
public class TypeFactory
{
  /** "to|from" class names to the conversion code that JboTypeMap.convertValue runs. */
  private static final HashMap s_converters = new HashMap();
  /**
   * Set under the s_converters lock, so the type map's conversions are loaded once, on the first
   * lookup. If populateConversion throws, the load is not retried.
   */
  private static boolean s_populated = false;

  private TypeFactory()
  {
  }

  /**
   * Registers the conversion code that turns a value of class from into one of class to.
   */
  public static void addStaticConverter(Class to, Class from, int conversionCode)
  {
    synchronized (s_converters)
    {
      // A later registration for the same pair replaces the earlier one. Integer to String is
      // keyed "java.lang.String|java.lang.Integer".
      s_converters.put(to.getName() + "|" + from.getName(), new Integer(conversionCode));
    }
  }

  private static Integer findConverter(Class to, Class from)
  {
    synchronized (s_converters)
    {
      if (!s_populated)
      {
        s_populated = true;
        JboTypeMap.populateConversion(s_converters);
      }
      return (Integer)s_converters.get(to.getName() + "|" + from.getName());
    }
  }

  public static Object getInstance(Class type, Object value)
  {
    // Null stays null, a null type means no conversion, and a value already of the type is
    // returned unchanged.
    if (value == null || type == null || type.isInstance(value))
    {
      return value;
    }
    // A domain whose data is already of the target type yields that data, except for NullValue.
    if (value instanceof DomainInterface && !(value instanceof NullValue))
    {
      Object data = ((DomainInterface)value).getData();
      if (type.isInstance(data))
      {
        return data;
      }
    }
    // Registered conversions match the value's exact class only, not its superclasses.
    Integer code = findConverter(type, value.getClass());
    if (code != null)
    {
      return JboTypeMap.convertValue(type, value.getClass(), value, code.intValue());
    }
    // Walks from the value's class up to Object. At each level, a constructor taking the class
    // itself is tried before those taking its interfaces, so the most specific match wins.
    for (Class c = value.getClass(); c != null; c = c.getSuperclass())
    {
      Constructor ctor = findConstructor(type, c);
      if (ctor != null)
      {
        return construct(ctor, value);
      }
      ctor = findInterfaceConstructor(type, c.getInterfaces());
      if (ctor != null)
      {
        return construct(ctor, value);
      }
    }
    // The text constructor comes last. It is skipped for a String, which the walk above has
    // already tried.
    if (!(value instanceof String))
    {
      Constructor ctor = findConstructor(type, String.class);
      if (ctor != null)
      {
        return construct(ctor, value.toString());
      }
    }
    throw new DataCreationException(oracle.jbo.CSMessageBundle.class, "25009",
                                    new Object[] {type.getName(), value}, null);
  }

  /**
   * As getInstance(type, value), for the type named className.
   */
  public static Object getInstance(String className, Object value)
  {
    try
    {
      return getInstance(Class.forName(className), value);
    }
    catch (ClassNotFoundException e)
    {
      throw new DataCreationException(oracle.jbo.CSMessageBundle.class, "25009",
                                      new Object[] {className, value}, e);
    }
  }

  /**
   * As getInstance(type, value); with trimString, text is trimmed before it is converted.
   */
  public static Object getInstance(Class type, Object value, boolean trimString)
  {
    if (trimString && value instanceof String)
    {
      value = ((String)value).trim();
    }
    return getInstance(type, value);
  }

  /**
   * Builds an instance of the class named className by its constructor that takes the class
   * named paramClassName.
   */
  public static Object getInstance(String className, String paramClassName, Object value)
  {
    // Null returns null. The named constructor is used directly, with no instance check or
    // registered conversion.
    if (value == null)
    {
      return null;
    }
    try
    {
      Class type = Class.forName(className);
      // getConstructor finds only a public constructor whose parameter is exactly that class.
      Constructor ctor = type.getConstructor(new Class[] {Class.forName(paramClassName)});
      return construct(ctor, value);
    }
    catch (ClassNotFoundException e)
    {
      throw new DataCreationException(oracle.jbo.CSMessageBundle.class, "25009",
                                      new Object[] {className, value}, e);
    }
    catch (NoSuchMethodException e)
    {
      throw new DataCreationException(oracle.jbo.CSMessageBundle.class, "25009",
                                      new Object[] {className, value}, e);
    }
  }

  /**
   * @return whether the two values are equal, null equal only to null, and numbers of different
   *         classes compared by their value.
   */
  public static boolean checkEquals(Object v1, Object v2)
  {
    if (v1 == v2)
    {
      return true;
    }
    if (v1 == null || v2 == null)
    {
      return false;
    }
    if (v1.equals(v2))
    {
      return true;
    }
    if (v1 instanceof java.lang.Number && v2 instanceof java.lang.Number)
    {
      // Numbers are compared by value through their text, so Integer 5 equals Long 5 and 1.0
      // equals 1.00. A Double NaN or Infinity has no decimal text and throws NumberFormatException
      // here.
      return new java.math.BigDecimal(v1.toString()).compareTo(new java.math.BigDecimal(v2.toString())) == 0;
    }
    return false;
  }

  private static Constructor findConstructor(Class type, Class param)
  {
    try
    {
      // Only a public constructor with exactly this parameter class matches. Supertypes are
      // covered by the callers' walks.
      return type.getConstructor(new Class[] {param});
    }
    catch (NoSuchMethodException e)
    {
      return null;
    }
  }

  /** A constructor of type that takes one of the interfaces or one that they extend. */
  private static Constructor findInterfaceConstructor(Class type, Class[] ifaces)
  {
    for (int i = 0; i < ifaces.length; i++)
    {
      Constructor ctor = findConstructor(type, ifaces[i]);
      if (ctor == null)
      {
        // Depth-first: an interface's super-interfaces are tried before the next interface in the
        // list.
        ctor = findInterfaceConstructor(type, ifaces[i].getInterfaces());
      }
      if (ctor != null)
      {
        return ctor;
      }
    }
    return null;
  }

  private static Object construct(Constructor ctor, Object value)
  {
    try
    {
      return ctor.newInstance(new Object[] {value});
    }
    catch (InvocationTargetException e)
    {
      Throwable t = e.getTargetException();
      // A RuntimeException from the constructor propagates unchanged. A checked exception becomes
      // the cause, and an Error leaves the cause null.
      if (t instanceof RuntimeException)
      {
        throw (RuntimeException)t;
      }
      throw new DataCreationException(oracle.jbo.CSMessageBundle.class, "25009",
                                      new Object[] {ctor.getDeclaringClass().getName(), value},
                                      (t instanceof Exception) ? (Exception)t : null);
    }
    catch (Exception e)
    {
      // Reflection failures, such as an abstract class or a constructor that can't be accessed,
      // are reported the same way.
      throw new DataCreationException(oracle.jbo.CSMessageBundle.class, "25009",
                                      new Object[] {ctor.getDeclaringClass().getName(), value}, e);
    }
  }
}
