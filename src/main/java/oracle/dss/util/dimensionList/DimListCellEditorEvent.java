package oracle.dss.util.dimensionList;

import java.util.EventObject;

/**
 * What a DimListCellEditor reports: an edit started, accepted (with the new text and the row's
 * index) or cancelled.
 */
public class DimListCellEditorEvent extends EventObject
{
    public static final int START = 0;
    public static final int ACCEPT = 1;
    public static final int CANCEL = 2;

    private int m_id;
    /**
     * These stay null and -1 unless the four-argument constructor sets them.
     */
    private String m_text = null;
    private int m_index = -1;

    public DimListCellEditorEvent(Object source, int id)
    {
        super(source);
        m_id = id;
    }

    public DimListCellEditorEvent(Object source, int id, String text, int index)
    {
        this(source, id);
        m_text = text;
        m_index = index;
    }

    public int getId()
    {
        return m_id;
    }

    public String getText()
    {
        return m_text;
    }

    public int getIndex()
    {
        return m_index;
    }
}
