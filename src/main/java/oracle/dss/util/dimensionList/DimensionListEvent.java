package oracle.dss.util.dimensionList;

import java.util.EventObject;

/**
 * What a DimensionList reports to its DimensionListListeners. The id names the step:
 * 0 changed, 1 collapsing, 2 collapsed, 3 expanding, 4 expanded, 5 drilling, 6 drilled,
 * 7 clearing, 8 cleared, 9 selecting, 10 selected, 11 drag start, 12 drag end, 13 drag cancel,
 * 14 prefix icon selecting, 15 prefix icon selected. A listener vetoes an "-ing" step, or a drag,
 * by consuming the event.
 */
public class DimensionListEvent extends EventObject
{
    private int m_id;
    private long m_startIndex;
    private long m_endIndex;
    private Object m_data;
    /**
     * Transient, so it is not serialized with the event. It is null until setDataModel is called,
     * and again after deserialization.
     */
    private transient DimListDataModel m_dataModel = null;
    /**
     * Starts false. Only consume sets it, and nothing sets it back.
     */
    private boolean m_consumed = false;

    public DimensionListEvent(Object source, int id, long index)
    {
        // A one-row event: start and end are both index, and data is null.
        this(source, id, index, index, null);
    }

    public DimensionListEvent(Object source, int id, long index, Object data)
    {
        this(source, id, index, index, data);
    }

    /**
     * An event about the rows from startIndex to endIndex, such as the two ends of a drag.
     */
    public DimensionListEvent(Object source, int id, long startIndex, long endIndex, Object data)
    {
        super(source);
        m_id = id;
        m_startIndex = startIndex;
        m_endIndex = endIndex;
        m_data = data;
    }

    public int getId()
    {
        return m_id;
    }

    /**
     * The row the event is about (the start of a drag).
     */
    public int getIndex()
    {
        // Narrows the long start index to int, keeping its low 32 bits. A row past
        // Integer.MAX_VALUE needs getStartIndex.
        return (int)m_startIndex;
    }

    public long getStartIndex()
    {
        return m_startIndex;
    }

    public long getEndIndex()
    {
        return m_endIndex;
    }

    public Object getData()
    {
        return m_data;
    }

    public DimListDataModel getDataModel()
    {
        return m_dataModel;
    }

    public void setDataModel(DimListDataModel dataModel)
    {
        m_dataModel = dataModel;
    }

    /**
     * Vetoes the step; the list goes on to no further listener.
     */
    public void consume()
    {
        m_consumed = true;
    }

    public boolean isConsumed()
    {
        return m_consumed;
    }
}
