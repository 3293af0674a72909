/*
 * Describes the list validator to JavaBeans tools as three properties: description, inverse and
 * list. The list property is edited through a property editor that is loaded by name. The
 * validator class is resolved once, when this class is initialised.
 */
package oracle.jbo.server.rules;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class JboListValidatorBeanInfo extends SimpleBeanInfo
{
  private static final Class myClass;

  public PropertyDescriptor[] getPropertyDescriptors()
  {
    try
    {
      PropertyDescriptor descriptionDescriptor = new PropertyDescriptor("description", myClass);

      PropertyDescriptor inverseDescriptor = new PropertyDescriptor("inverse", myClass);

      PropertyDescriptor listDescriptor = new PropertyDescriptor("list", myClass);

      // A missing editor class surfaces as ClassNotFoundException, which is rethrown unchanged
      // rather than wrapped.
      listDescriptor.setPropertyEditorClass(Class.forName("oracle.jbo.server.rules.ValueListEditor"));

      PropertyDescriptor[] descriptors = { descriptionDescriptor, inverseDescriptor, listDescriptor };

      return descriptors;
    }
    catch (IntrospectionException e) {
      // Introspection failures become an Error that keeps only the message text.
      throw new Error(e.toString());
    }
    catch (ClassNotFoundException e) {
      throw sneakyThrow(e);
    }
  }
  static
  {
    Class validatorClass;
    try
    {
      validatorClass = Class.forName("oracle.jbo.server.rules.JboListValidator");
    }
    catch (Throwable t)
    {
      throw sneakyThrow(t);
    }

    myClass = validatorClass;
  }

  /**
   * The unchecked cast lets a checked throwable escape without a throws clause. The method never
   * returns normally; its return type only lets callers write throw.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
