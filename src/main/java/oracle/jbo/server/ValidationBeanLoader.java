package oracle.jbo.server;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.HashMap;
import com.sun.java.util.collections.Iterator;

import java.lang.reflect.Method;

import oracle.jbo.JboException;
import oracle.jbo.Row;
import oracle.jbo.ValidationException;
import oracle.jbo.domain.TypeFactory;
import oracle.jbo.mom.xml.DefElementImpl;
import oracle.jbo.server.rules.JbiValidator;

/**
 * Builds the custom validation rules that definitions name by class ("ValidationBean" elements):
 * an instance of the class with its properties set through its setters. It also raises the
 * exception of a failed validation method.
 */
public class ValidationBeanLoader
{
  /** The attribute of a ValidationBean element that names the rule's class. */
  static final String BEAN_CLASS = "BeanClass";

  /**
   * Only static methods; not to be instantiated.
   */
  private ValidationBeanLoader()
  {
  }

  public static JbiValidator loadValidatorBean(DefElementImpl el)
  {
    Class cls = el.readClassName(BEAN_CLASS);
    if (cls == null)
    {
      // The message shows the BeanClass text as written, since no class was found for it.
      throw new JboException("validation bean class not found: " + el.readString(BEAN_CLASS));
    }
    try
    {
      Object bean = cls.newInstance();
      HashMap props = el.loadPropertiesMap();
      if (props != null)
      {
        for (Iterator it = props.keySet().iterator(); it.hasNext(); )
        {
          String name = (String)it.next();
          setProperty(bean, name, props.get(name));
        }
      }
      return (JbiValidator)bean;
    }
    catch (JboException e)
    {
      // Rethrown as it is, so that setProperty's own exception is not wrapped a second time below.
      throw e;
    }
    catch (Exception e)
    {
      // Other failures are wrapped: instantiation, a failing setter, or a class that is not a
      // JbiValidator.
      throw new JboException(e);
    }
  }

  /**
   * @return the rules of the ValidationBean children of a definition, such as a domain's.
   */
  public static Object loadFromXML(DefElementImpl defElem)
  {
    ArrayList rules = new ArrayList();
    // No ValidationBean children gives an empty list, never null.
    ArrayList beans = defElem.getChildrenList("ValidationBean");
    if (beans != null)
    {
      for (int i = 0; i < beans.size(); i++)
      {
        rules.add(loadValidatorBean((DefElementImpl)beans.get(i)));
      }
    }
    return rules;
  }

  /**
   * Raises the failure of a validation method of a row as a ValidationException with the row's
   * definition, key and the method's name as its parameters, and the cause as its detail.
   */
  public static void raiseException(Class bundle, String msgId, Object row, String attrName, Object source,
                                    String methodName, Exception cause)
  {
    String defName = null;
    Object key = null;
    if (row instanceof Row)
    {
      key = ((Row)row).getKey();
      if (((Row)row).getStructureDef() instanceof RowDef)
      {
        defName = ((RowDef)((Row)row).getStructureDef()).getFullName();
      }
    }
    // defName and key stay null when row is not a Row; defName also stays null when its definition
    // is not a RowDef.
    ValidationException ex = new ValidationException(bundle, msgId,
      new Object[] {defName, key, methodName, attrName, source});
    if (cause != null)
    {
      ex.addToDetails(cause);
    }
    throw ex;
  }

  private static void setProperty(Object bean, String name, Object value) throws Exception
  {
    // Property "minValue" gives setter "setMinValue"; an empty name throws
    // StringIndexOutOfBoundsException, which loadValidatorBean wraps.
    String setter = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
    Method[] methods = bean.getClass().getMethods();
    for (int i = 0; i < methods.length; i++)
    {
      // The first public one-argument method with that name wins, in getMethods order, which is
      // unspecified when there are overloads.
      if (methods[i].getName().equals(setter) && methods[i].getParameterTypes().length == 1)
      {
        Class type = methods[i].getParameterTypes()[0];
        // Primitive parameters are parsed from the value's text; other types are converted by
        // TypeFactory.
        Object arg = type.isPrimitive() ? primitive(type, value) : TypeFactory.getInstance(type, value);
        methods[i].invoke(bean, new Object[] {arg});
        return;
      }
    }
    // A property with no setter fails the whole bean.
    throw new JboException("no property " + name + " in validation bean " + bean.getClass().getName());
  }

  private static Object primitive(Class type, Object value)
  {
    // A null value gives the text "null", which Boolean.valueOf reads as false and the number
    // types reject.
    String text = String.valueOf(value).trim();
    if (type == boolean.class) return Boolean.valueOf(text);
    if (type == int.class) return Integer.valueOf(text);
    if (type == long.class) return Long.valueOf(text);
    if (type == double.class) return Double.valueOf(text);
    if (type == float.class) return Float.valueOf(text);
    if (type == short.class) return Short.valueOf(text);
    if (type == byte.class) return Byte.valueOf(text);
    // The only primitive left is char, which takes the first character; empty text throws.
    return new Character(text.charAt(0));
  }
}
