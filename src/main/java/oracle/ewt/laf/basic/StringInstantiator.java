package oracle.ewt.laf.basic;

import java.lang.reflect.Method;

import oracle.ewt.UIDefaults;
import oracle.ewt.lwAWT.LWComponent;

/**
 * A UI defaults value made when it is read, from a string: either the name
 * of a class, whose instance is the value, or "class#method|argument", the
 * value of a static method of the class called with the string argument.
 */
public class StringInstantiator implements UIDefaults.Instantiator
{
  /**
   * @param spec the class name, or class#method|argument
   * @param keep whether the made value replaces this instantiator in the
   *        table, so that it is made once
   */
  public StringInstantiator(String spec, boolean keep)
  {
    _spec = spec;
    _keep = keep;
  }

  public Object instantiate(UIDefaults defaults, Object key, LWComponent comp)
  {
    Object value = createValue();
    // A null value is not stored, so a missing class is tried again on every read.
    if (_keep && (value != null))
      defaults.put(key, value);
    return value;
  }

  /**
   * The value of the string, or null when its class or method is missing.
   */
  public Object createValue()
  {
    try
    {
      // Without '#', the whole string is a class name, made through its no-argument constructor.
      int hash = _spec.indexOf('#');
      if (hash < 0)
        return Class.forName(_spec).getDeclaredConstructor().newInstance();

      Class<?> c = Class.forName(_spec.substring(0, hash));
      // The bar is searched for only after the '#'. Without a bar, the method is called with a
      // null argument.
      int bar = _spec.indexOf('|', hash);
      String methodName = _spec.substring(hash + 1, (bar < 0) ? _spec.length() : bar);
      String argument = (bar < 0) ? null : _spec.substring(bar + 1);

      // Only a static method taking one String is found. setAccessible lets package-private makers
      // in other packages be called.
      Method method = c.getDeclaredMethod(methodName, String.class);
      method.setAccessible(true);
      return method.invoke(null, argument);
    }
    catch (ReflectiveOperationException e)
    {
      return null;
    }
    catch (LinkageError e)
    {
      return null;
    }
  }

  public String toString()
  {
    return getClass().getName() + "[" + _spec + "]";
  }

  private final String _spec;
  private final boolean _keep;
}
