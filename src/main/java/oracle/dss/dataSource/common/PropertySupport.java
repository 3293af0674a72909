/*
 * Holds the query-state properties, copies them, and turns them to and from text. getState writes
 * the suppression state and default counts that differ from a base as "name=value;..." entries,
 * and setState reads them back after first resetting to the base. getXML and setXML also carry the
 * evaluate-cursor flag. The current page and universe selections appear in neither the string nor
 * the XML; they travel only through clone. _set parses values from both paths, so the string and
 * XML forms share one set of entry names and value formats.
 */
package oracle.dss.dataSource.common;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.StringTokenizer;

import oracle.dss.util.QDR;
import oracle.dss.util.persistence.XMLContext;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;

/**
 * The properties that belong to a query's state: whether the cursor is evaluated, the current
 * page, the NA suppression of each edge, the default layout counts and the universe selection
 * of each dimension. A QueryState carries a copy of them, and getState/setState give them as a
 * string relative to another instance.
 */
public class PropertySupport implements Cloneable, Serializable
{
    public static final String TAG_NAME = "Properties";

    // names of the entries in the state string and in XML
    private static final String SUPPRESSION = "SuppressionState";
    private static final String COLUMNS = "DefaultColumnCount";
    private static final String ROWS = "DefaultRowCount";
    private static final String EVALUATE = "EvaluateCursor";

    protected boolean m_evaluateCursor = true;
    protected QDR m_currentQDRPage = null;
    /**
     * One flag per edge, three by default; getSuppressionState hands out this array itself, not a
     * copy.
     */
    protected int[] m_suppressionState = new int[] {0, 0, 0};
    /**
     * -1 is the default for both counts, so getState with no base writes a count only once it is
     * set to something else.
     */
    protected int m_defaultColumnCount = -1;
    protected int m_defaultRowCount = -1;
    protected Hashtable m_universeSelections = new Hashtable();
    /**
     * Transient, so it is not serialized; clone(Query) is where a copy is given its query.
     */
    protected transient Query m_query = null;

    public PropertySupport()
    {
    }

    public boolean isEvaluateCursor()
    {
        return m_evaluateCursor;
    }

    public void setEvaluateCursor(boolean evaluateCursor)
    {
        m_evaluateCursor = evaluateCursor;
    }

    public QDR getCurrentQDRPage()
    {
        return m_currentQDRPage;
    }

    public void setCurrentQDRPage(QDR qdr)
    {
        m_currentQDRPage = qdr;
    }

    public int[] getSuppressionState()
    {
        return m_suppressionState;
    }

    public void setSuppressionState(int[] state)
    {
        // A null array resets to three zeros, and a given array is cloned so the caller's later
        // edits do not reach this object.
        m_suppressionState = state == null ? new int[] {0, 0, 0} : state.clone();
    }

    public int getDefaultColumnCount()
    {
        return m_defaultColumnCount;
    }

    public void setDefaultColumnCount(int count)
    {
        m_defaultColumnCount = count;
    }

    public int getDefaultRowCount()
    {
        return m_defaultRowCount;
    }

    public void setDefaultRowCount(int count)
    {
        m_defaultRowCount = count;
    }

    public Object getUniverseSelection(String dimension)
    {
        return dimension == null ? null : m_universeSelections.get(dimension);
    }

    public void setUniverseSelection(String dimension, Object selection)
    {
        if (dimension == null)
            return;
        if (selection == null)
            m_universeSelections.remove(dimension);
        else
            m_universeSelections.put(dimension, selection);
    }

    /**
     * The suppression state and default counts where they differ from base (or, with no base,
     * from their defaults), as "name=value;..."; null when nothing differs.
     */
    public String getState(PropertySupport base)
    {
        // With no base, values are compared with a new instance's defaults.
        if (base == null)
            base = new PropertySupport();
        StringBuffer sb = new StringBuffer();
        // Arrays.equals compares element by element; suppression {0,1,0} with column count 3
        // against defaults gives "SuppressionState=0,1,0;DefaultColumnCount=3".
        if (!java.util.Arrays.equals(m_suppressionState, base.m_suppressionState))
            _append(sb, SUPPRESSION, _join(m_suppressionState));
        if (m_defaultColumnCount != base.m_defaultColumnCount)
            _append(sb, COLUMNS, Integer.toString(m_defaultColumnCount));
        if (m_defaultRowCount != base.m_defaultRowCount)
            _append(sb, ROWS, Integer.toString(m_defaultRowCount));
        // Null, not an empty string, signals that nothing differs.
        return sb.length() == 0 ? null : sb.toString();
    }

    /**
     * Sets the suppression state and default counts to those of base (or the defaults), then to
     * the entries of state, as getState gives them.
     */
    public void setState(String state, PropertySupport base)
    {
        if (base == null)
            base = new PropertySupport();
        // Resetting to the base first means entries missing from state take the base's values; the
        // clone keeps this object from sharing the base's array.
        m_suppressionState = base.m_suppressionState.clone();
        m_defaultColumnCount = base.m_defaultColumnCount;
        m_defaultRowCount = base.m_defaultRowCount;
        if (state == null)
            return;
        // Entries split on ';' while suppression values use ',', so the two separators never
        // clash.
        StringTokenizer entries = new StringTokenizer(state, ";");
        while (entries.hasMoreTokens())
        {
            String entry = entries.nextToken();
            // Entries with no '=' are skipped; unknown names fall through _set without effect.
            int eq = entry.indexOf('=');
            if (eq < 0)
                continue;
            _set(entry.substring(0, eq), entry.substring(eq + 1));
        }
    }

    public Object clone()
    {
        try
        {
            PropertySupport copy = (PropertySupport)super.clone();
            // The array, table and page QDR are copied so the copy can change apart from this one;
            // the table's selections themselves stay shared.
            copy.m_suppressionState = m_suppressionState.clone();
            copy.m_universeSelections = (Hashtable)m_universeSelections.clone();
            copy.m_currentQDRPage = m_currentQDRPage == null ? null : (QDR)m_currentQDRPage.clone();
            return copy;
        }
        catch (CloneNotSupportedException e)
        {
            // Cannot happen in practice, since the class implements Cloneable.
            throw new QueryRuntimeException(e.getMessage(), e);
        }
    }

    /** A copy that belongs to the given query. */
    public Object clone(Query query) throws CloneNotSupportedException
    {
        PropertySupport copy = (PropertySupport)clone();
        copy.m_query = query;
        return copy;
    }

    public Object getXML(XMLContext context)
    {
        ObjectNode node = new ObjectNode(TAG_NAME);
        // The evaluate flag goes into XML, though getState never writes it.
        node.addProperty(EVALUATE, m_evaluateCursor);
        node.addProperty(SUPPRESSION, _join(m_suppressionState));
        node.addProperty(COLUMNS, m_defaultColumnCount);
        node.addProperty(ROWS, m_defaultRowCount);
        return node;
    }

    public void setXML(XMLContext context, Object xmlObject)
    {
        if (!(xmlObject instanceof ObjectNode))
            return;
        ObjectNode node = (ObjectNode)xmlObject;
        // Each property is read on its own; one missing from the node leaves its field unchanged.
        String[] names = {EVALUATE, SUPPRESSION, COLUMNS, ROWS};
        for (int i = 0; i < names.length; i++)
        {
            try
            {
                _set(names[i], node.getPropertyValueAsString(names[i]));
            }
            catch (NoSuchPropertyException e)
            {
            }
        }
    }

    private void _set(String name, String value)
    {
        // A null value leaves the field as it is.
        if (value == null)
            return;
        if (SUPPRESSION.equals(name))
        {
            StringTokenizer st = new StringTokenizer(value, ",");
            // The array takes its length from the number of entries, so "0, 1" gives {0,1}; trim
            // allows spaces, and a non-number throws NumberFormatException.
            int[] state = new int[st.countTokens()];
            for (int i = 0; i < state.length; i++)
                state[i] = Integer.parseInt(st.nextToken().trim());
            m_suppressionState = state;
        }
        else if (COLUMNS.equals(name))
            m_defaultColumnCount = Integer.parseInt(value.trim());
        else if (ROWS.equals(name))
            m_defaultRowCount = Integer.parseInt(value.trim());
        else if (EVALUATE.equals(name))
            m_evaluateCursor = Boolean.valueOf(value.trim()).booleanValue();
    }

    private static void _append(StringBuffer sb, String name, String value)
    {
        // The ';' goes only between entries, never first or last.
        if (sb.length() > 0)
            sb.append(';');
        sb.append(name).append('=').append(value);
    }

    private static String _join(int[] values)
    {
        StringBuffer sb = new StringBuffer();
        // A null array joins to an empty string.
        for (int i = 0; values != null && i < values.length; i++)
        {
            if (i > 0)
                sb.append(',');
            sb.append(values[i]);
        }
        return sb.toString();
    }
}
