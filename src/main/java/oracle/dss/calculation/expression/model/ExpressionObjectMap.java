/*
 * A Hashtable from names to entries whose getObjectMapValue returns the entry only when it is an
 * ObjectMapValue, and gives null for a missing name or for an entry of any other type.
 */
package oracle.dss.calculation.expression.model;

import java.util.Hashtable;

import oracle.dss.calculation.expression.CalcExpressionConstants;

public class ExpressionObjectMap extends Hashtable
  implements CalcExpressionConstants
{
    public ObjectMapValue getObjectMapValue(String strName)
    {
        Object objMapValue = get(strName);

        if (null != objMapValue &&
            ObjectMapValue.class.isAssignableFrom(objMapValue.getClass()))
        {
            return (ObjectMapValue)objMapValue;
        }

        return null;
    }
}
