// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// Makes a data object of a JavaBean: each key selects the bean property of that name.
package oracle.cabo.ui.data.bean;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;

public class BeanAdapterUtils
{
  private BeanAdapterUtils()
  {
  }

  // The object itself when it is a data object, an adapter for a bean, null for null.
  public static DataObject getAdapter(RenderingContext context, Object bean)
  {
    if (bean == null || bean instanceof DataObject)
      return (DataObject) bean;
    final Object instance = bean;
    return new DataObject()
    {
      public Object selectValue(RenderingContext ctx, Object select)
      {
        try
        {
          for (PropertyDescriptor p : Introspector.getBeanInfo(instance.getClass()).getPropertyDescriptors())
          {
            Method read = p.getReadMethod();
            if (read != null && p.getName().equals(select))
              return read.invoke(instance);
          }
          return null;
        }
        catch (IntrospectionException | ReflectiveOperationException e)
        {
          return null;
        }
      }
    };
  }
}
