/*
 * A runtime exception that also serves as a validation result entry, carrying a short message, an
 * optional long description, and the begin and end line and column of the offending text. The
 * constructor routes every value through its setter, and the getters return those fields directly,
 * except the short description, which is the exception message. Positions default to -1.
 * BiCalcParser passes -1 for all four when it wraps an unexpected failure that has no location.
 */
package oracle.dss.calculation.expression.parser;

import oracle.dss.calculation.expression.ValidationResultInfo;
import oracle.dss.util.BIBaseRuntimeException;

/**
 * Wrap around error that is generated from "parse". It can be traced to a
 * particular "token" in the grammar and be used to highlight such problematic
 * location in expression for the user to fix it.
 *
 */
public class CalcParseException extends BIBaseRuntimeException
  implements ValidationResultInfo
{
    /**
     * The cause t is handed to the superclass together with the message. The setters stay public,
     * so a position can be changed after construction.
     */
    public CalcParseException(String strShortDesc,
                               Throwable t,
                               int nBeginLine,
                               int nBeginColumn,
                               int nEndLine,
                               int nEndColumn,
                               String longDesc)
    {
        super(strShortDesc, t);
        setBeginLine(nBeginLine);
        setBeginColumn(nBeginColumn);
        setEndLine(nEndLine);
        setEndColumn(nEndColumn);
        setLongDescription(longDesc);
    }

    public void setBeginLine(int nBeginLine)
    {
        this.m_nBeginLine = nBeginLine;
    }

    public void setBeginColumn(int nBeginColumn)
    {
        this.m_nBeginColumn = nBeginColumn;
    }

    public void setEndLine(int nEndLine)
    {
        this.m_nEndLine = nEndLine;
    }

    public void setEndColumn(int nEndColumn)
    {
        this.m_nEndColumn = nEndColumn;
    }

    public void setLongDescription(String longDesc)
    {
        this.m_strLongDesc = longDesc;
    }

    /**
     * @see oracle.dss.calculation.expression.ValidationResultInfo#getBeginLine()
     */
    public int getBeginLine()
    {
        return m_nBeginLine;
    }

    /**
     * @see oracle.dss.calculation.expression.ValidationResultInfo#getBeginColumn()
     */
    public int getBeginColumn()
    {
        return m_nBeginColumn;
    }

    /**
     * @see oracle.dss.calculation.expression.ValidationResultInfo#getEndLine()
     */
    public int getEndLine()
    {
        return m_nEndLine;
    }

    /**
     * @see oracle.dss.calculation.expression.ValidationResultInfo#getEndColumn()
     */
    public int getEndColumn()
    {
        return m_nEndColumn;
    }

    /**
     * @see oracle.dss.calculation.expression.ValidationResultInfo#getShortDescription()
     */
    public String getShortDescription()
    {
        // No separate field is kept here; the text is whatever getMessage returns for this
        // exception.
        return getMessage();
    }

    /**
     * @see oracle.dss.calculation.expression.ValidationResultInfo#getLongDescription()
     */
    public String getLongDescription()
    {
        return m_strLongDesc;
    }

    /**
     * A value of -1 here, whether it is the default or was passed in, must be read as an unknown
     * position rather than a real line or column.
     */
    protected int m_nBeginLine = -1;
    protected int m_nBeginColumn = -1;
    protected int m_nEndLine = -1;
    protected int m_nEndColumn = -1;
    protected String m_strLongDesc;
}
