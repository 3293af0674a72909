/*
 * Describes the range validator to JavaBeans tools as four properties: description, inverse, min
 * and max. The class is resolved by name in the static initialiser, and every descriptor is built
 * against it on each call.
 */
package oracle.jbo.server.rules;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class JboRangeValidatorBeanInfo extends SimpleBeanInfo
{
  private static final Class myClass;

  public PropertyDescriptor[] getPropertyDescriptors()
  {
    try
    {
      PropertyDescriptor descriptionDescriptor = new PropertyDescriptor("description", myClass);

      PropertyDescriptor inverseDescriptor = new PropertyDescriptor("inverse", myClass);

      PropertyDescriptor minDescriptor = new PropertyDescriptor("min", myClass);

      PropertyDescriptor maxDescriptor = new PropertyDescriptor("max", myClass);

      // The array order sets the order in which tools list the properties.
      PropertyDescriptor[] descriptors = { descriptionDescriptor, inverseDescriptor, minDescriptor, maxDescriptor };

      return descriptors;
    }
    catch (IntrospectionException e) {
      // Introspection problems are turned into an Error with only the message kept.
      throw new Error(e.toString());
    }
  }
  static
  {
    Class validatorClass;
    try
    {
      validatorClass = Class.forName("oracle.jbo.server.rules.JboRangeValidator");
    }
    catch (Throwable t)
    {
      throw sneakyThrow(t);
    }

    myClass = validatorClass;
  }

  /**
   * Rethrows any throwable without declaring it, and never returns.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
