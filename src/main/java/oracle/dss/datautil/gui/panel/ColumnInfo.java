package oracle.dss.datautil.gui.panel;

import java.util.Vector;

/**
 * A column of a ListPanel: its heading and the objects of its rows.
 */
public class ColumnInfo
{
    private String m_headerTitle;
    private Vector m_values;

    public ColumnInfo(String headerTitle, Vector values)
    {
        m_headerTitle = headerTitle;
        // The vector is kept, not copied, so later changes to it show in the ListPanel table the
        // next time it reads its cells.
        m_values = values;
    }

    public String getHeaderTitle()
    {
        return m_headerTitle;
    }

    public void setHeaderTitle(String headerTitle)
    {
        m_headerTitle = headerTitle;
    }

    /**
     * The objects of the column's rows, or null.
     */
    public Vector getValues()
    {
        return m_values;
    }
}
