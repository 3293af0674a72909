/*
 * An object map entry identified by a GUID string, with an optional level that the one-argument
 * constructor leaves null.
 */
package oracle.dss.calculation.expression.model;

import oracle.dss.calculation.expression.CalcExpressionConstants;

public class GuidObjectMapValue extends ObjectMapValue
  implements CalcExpressionConstants
{
    public GuidObjectMapValue(String strGuid)
    {
        this(strGuid, null);
    }

    public GuidObjectMapValue(String strGuid, String strLevel)
    {
        this.m_strGuid = strGuid;
        this.m_strLevel = strLevel;
    }

    /**
     * Type code 1. ObjectMapValue.equals treats two entries as equal only when both the type and a
     * non-null value match.
     */
    public int getType()
    {
        return 1;
    }

    public Object getValue()
    {
        return m_strGuid;
    }

    public Object getLevel()
    {
        return m_strLevel;
    }

    protected String m_strGuid;

    protected String m_strLevel;
}
