/*
 * Describes the method validator to JavaBeans tools as two properties, description and methodName.
 * The validator class is looked up by name once, and that lookup failing makes this class fail to
 * initialise.
 */
package oracle.jbo.server.rules;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class JboMethodValidatorBeanInfo extends SimpleBeanInfo
{
  private static final Class myClass;

  public PropertyDescriptor[] getPropertyDescriptors()
  {
    try
    {
      PropertyDescriptor descriptionDescriptor = new PropertyDescriptor("description", myClass);

      PropertyDescriptor methodNameDescriptor = new PropertyDescriptor("methodName", myClass);

      PropertyDescriptor[] descriptors = { descriptionDescriptor, methodNameDescriptor };

      return descriptors;
    }
    catch (IntrospectionException e) {
      // A property missing its accessors ends here as an Error.
      throw new Error(e.toString());
    }
  }
  static
  {
    Class validatorClass;
    try
    {
      validatorClass = Class.forName("oracle.jbo.server.rules.JboMethodValidator");
    }
    catch (Throwable t)
    {
      // A lookup failure, checked or not, is rethrown as is from the static initialiser.
      throw sneakyThrow(t);
    }

    myClass = validatorClass;
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
