/*
 * Holds a query's selections, measures, dimension tree and properties, and writes them to or reads
 * them from an XML node. The copying constructor clones every part it is given, but the getters
 * and setters hand the held objects over directly. getXML writes the measures as one delimited
 * property, the tree as its state string and the selections as a container. setXML replaces each
 * part only when the node carries it.
 */
package oracle.dss.dataSource.common;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.StringTokenizer;

import oracle.dss.selection.Selection;
import oracle.dss.util.persistence.XMLContext;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;

/**
 * A snapshot of a query: its selections, measures, layout (the dimension tree) and properties.
 * The query keeps snapshots for undo and compares them to find what an operation changed, so the
 * constructor takes copies of what it is given.
 */
public class QueryState implements Serializable
{
    public static final String TAG_NAME = "QueryState";

    private static final String MEASURES = "Measures";
    private static final String LAYOUT = "Layout";
    private static final String SELECTIONS = "Selections";
    /**
     * getXML joins the measures with this and setXML splits them on it, so {"A","B"} is written as
     * "A*B"; a measure ID must not contain it if it is to survive the round trip.
     */
    private static final String MEASURE_DELIMITER = "*";

    protected SelectionList m_selections = null;
    protected String[] m_measures = null;
    protected DimTree m_dimTree = null;
    protected PropertySupport m_propertySupport = null;
    /**
     * True by default; when false, getXML leaves the selections out but still writes the measures
     * and layout.
     */
    protected boolean m_selectionsInXML = true;

    public QueryState()
    {
    }

    /**
     * A snapshot of the given parts, each copied (the selections one by one).
     *
     * @throws CloneException if a selection, the tree or the properties cannot be copied
     */
    public QueryState(SelectionList selections, String[] measures, DimTree dimTree,
                      PropertySupport propertySupport, Query query) throws CloneException
    {
        // A null argument leaves its part null, and a null selection entry stays null, so
        // positions in the copy match the original.
        try
        {
            if (selections != null)
            {
                m_selections = new SelectionList();
                for (int i = 0; i < selections.size(); i++)
                {
                    Selection sel = (Selection)selections.get(i);
                    m_selections.add(sel == null ? null : sel.clone());
                }
            }
            m_measures = measures == null ? null : measures.clone();
            m_dimTree = dimTree == null ? null : (DimTree)dimTree.clone();
            // The properties are copied for the query passed in, which is how clone(Query) ties a
            // copy to a different query.
            m_propertySupport = propertySupport == null ? null : (PropertySupport)propertySupport.clone(query);
        }
        catch (CloneNotSupportedException e)
        {
            throw new CloneException(e.getMessage(), e);
        }
    }

    /**
     * A snapshot of a query without measures whose filters (a SelectionList) are the selections
     * of dimensions off the layout: they join the selections, where no selection of their
     * dimension is yet. A String[] is taken as the measures.
     */
    public QueryState(SelectionList selections, Object filters, DimTree dimTree,
                      PropertySupport propertySupport, Query query) throws CloneException
    {
        // The type of filters picks the case: a String[] becomes the measures, while a
        // SelectionList or anything else leaves the measures null.
        this(selections, filters instanceof String[] ? (String[])filters : null, dimTree, propertySupport, query);
        if (!(filters instanceof SelectionList))
            return;
        SelectionList list = (SelectionList)filters;
        if (m_selections == null)
            m_selections = new SelectionList();
        try
        {
            for (int i = 0; i < list.size(); i++)
            {
                Selection sel = (Selection)list.get(i);
                // A dimension that already has a selection keeps it. With selections for Geography
                // and filters for Geography and Time, only the Time filter is added. Each added
                // filter joins m_selections, so a second filter for the same dimension is skipped
                // as well.
                if (sel != null && m_selections.find(sel.getDimension()) == null)
                    m_selections.add(sel.clone());
            }
        }
        catch (CloneNotSupportedException e)
        {
            throw new CloneException(e.getMessage(), e);
        }
    }

    /** A copy of this snapshot for the given query. */
    public Object clone(Query query)
    {
        try
        {
            // Goes through the copying constructor, so the result shares no selection, tree or
            // properties with this snapshot; a failed copy surfaces as an unchecked
            // QueryRuntimeException.
            return new QueryState(m_selections, m_measures, m_dimTree, m_propertySupport, query);
        }
        catch (CloneException e)
        {
            throw new QueryRuntimeException(e.getMessage(), e);
        }
    }

    public SelectionList getSelections()
    {
        return m_selections;
    }

    public String[] getMeasures()
    {
        return m_measures;
    }

    public void setMeasures(String[] measures)
    {
        m_measures = measures;
    }

    public DimTree getDimTree()
    {
        return m_dimTree;
    }

    public void setDimTree(DimTree dimTree)
    {
        m_dimTree = dimTree;
    }

    public PropertySupport getPropertySupport()
    {
        return m_propertySupport;
    }

    /** Whether getXML writes the selections too (the query writes them as components). */
    public void setSelectionsInXML(boolean selectionsInXML)
    {
        m_selectionsInXML = selectionsInXML;
    }

    public Object getXML(XMLContext context)
    {
        ObjectNode node = new ObjectNode(TAG_NAME);
        if (m_measures != null)
        {
            // An empty measures array is still written, as an empty string, which setXML reads
            // back as zero measures.
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < m_measures.length; i++)
            {
                if (i > 0)
                    sb.append(MEASURE_DELIMITER);
                sb.append(m_measures[i]);
            }
            node.addProperty(MEASURES, sb.toString());
        }
        if (m_dimTree != null)
            node.addProperty(LAYOUT, m_dimTree.getStateAsString());
        // Null entries are skipped, so reading back can give fewer selections than the list held.
        if (m_selectionsInXML && m_selections != null)
        {
            ContainerNode container = new ContainerNode(SELECTIONS);
            for (int i = 0; i < m_selections.size(); i++)
            {
                Selection sel = (Selection)m_selections.get(i);
                if (sel != null)
                    container.addContainedObject((ObjectNode)sel.getXML(context));
            }
            node.addContainer(container);
        }
        return node;
    }

    public void setXML(XMLContext context, ObjectNode node)
    {
        if (node == null)
            return;
        try
        {
            // When the property is missing, the NoSuchPropertyException is swallowed and the
            // current measures stay as they are.
            String measures = node.getPropertyValueAsString(MEASURES);
            StringTokenizer st = new StringTokenizer(measures, MEASURE_DELIMITER);
            // StringTokenizer skips empty tokens, so "A**B" and "*A*B*" both give the two measures
            // A and B.
            m_measures = new String[st.countTokens()];
            for (int i = 0; i < m_measures.length; i++)
                m_measures[i] = st.nextToken();
        }
        catch (NoSuchPropertyException e)
        {
        }
        try
        {
            String layout = node.getPropertyValueAsString(LAYOUT);
            // The tree is replaced only when the layout property exists, because reading the
            // property throws before a new tree is made.
            m_dimTree = new DimTree();
            m_dimTree.setStateAsString(layout);
        }
        catch (NoSuchPropertyException e)
        {
        }
        ContainerNode container = node.getContainer(SELECTIONS);
        if (container != null)
        {
            // A present container replaces the whole list. Children that are not ObjectNodes are
            // ignored, and each other child becomes a new Selection filled by its own setXML.
            m_selections = new SelectionList();
            Enumeration e = container.getContainedObject();
            while (e.hasMoreElements())
            {
                Object child = e.nextElement();
                if (child instanceof ObjectNode)
                {
                    Selection sel = new Selection();
                    sel.setXML(context, child);
                    m_selections.add(sel);
                }
            }
        }
    }
}
