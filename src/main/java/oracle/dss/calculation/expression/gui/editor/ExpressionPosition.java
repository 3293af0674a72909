/*
 * Holds a mutable pair of start and end offsets, defaulting to -1; the constructor and setters
 * store any values without checking that start precedes end.
 */
package oracle.dss.calculation.expression.gui.editor;

public class ExpressionPosition
{
    protected int m_nStart = -1;
    protected int m_nEnd = -1;

    public ExpressionPosition(int nStart, int nEnd)
    {
        m_nStart = nStart;
        m_nEnd = nEnd;
    }

    public int getStart()
    {
        return m_nStart;
    }

    public void setStart(int val)
    {
        m_nStart = val;
    }

    public int getEnd()
    {
        return m_nEnd;
    }

    public void setEnd(int val)
    {
        m_nEnd = val;
    }
}
