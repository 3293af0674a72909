package oracle.jbo.server.rules;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import oracle.jbo.JboException;

/**
 * Validates by calling a boolean method of the row's class: with the new value as its argument
 * when the rule is on an attribute, with none when it is on the entity.
 */
public class JboMethodValidator extends JboBaseValidator
{
  private String mMethodName;
  private final Class mRowClass;
  private final Class mValueType;
  private Object mRow;

  /**
   * @param valueType the attribute's Java type, or null for a rule on the entity.
   */
  public JboMethodValidator(String methodName, Class rowClass, Class valueType)
  {
    setDefaultDescription("01304");
    mMethodName = methodName;
    mRowClass = rowClass;
    mValueType = valueType;
  }

  public String getMethodName()
  {
    return mMethodName;
  }

  public void setMethodName(String methodName)
  {
    mMethodName = methodName;
  }

  public void vetoableChange(oracle.jbo.server.util.PropertyChangeEvent e)
  {
    // The row is stored before super runs, because super calls validateValue, which invokes the
    // method on the row of this event.
    mRow = e.getSource();
    super.vetoableChange(e);
  }

  public boolean validateValue(Object value)
  {
    try
    {
      Object result;
      if (mValueType == null)
      {
        // An entity rule calls a public method that takes no arguments; the value is not passed.
        Method m = mRowClass.getMethod(mMethodName, new Class[0]);
        result = m.invoke(mRow, new Object[0]);
      }
      else
      {
        // getMethod finds only a public method whose single parameter is exactly mValueType.
        Method m = mRowClass.getMethod(mMethodName, new Class[] {mValueType});
        result = m.invoke(mRow, new Object[] {value});
      }
      // The method must return a boolean. Any other result, or null, throws here and comes out
      // wrapped in a JboException by the last catch.
      return ((Boolean)result).booleanValue();
    }
    catch (InvocationTargetException ex)
    {
      // An unchecked exception from the method, such as its own validation error, reaches the
      // caller unchanged; a checked one is wrapped.
      if (ex.getTargetException() instanceof RuntimeException)
      {
        throw (RuntimeException)ex.getTargetException();
      }
      throw new JboException(ex.getTargetException());
    }
    catch (Exception ex)
    {
      throw new JboException(ex);
    }
  }

  public String toString()
  {
    return "Method(" + mMethodName + ")";
  }
}
