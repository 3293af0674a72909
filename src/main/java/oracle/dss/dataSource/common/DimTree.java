package oracle.dss.dataSource.common;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.dss.selection.Selection;
import oracle.dss.selection.step.Step;
import oracle.dss.selection.step.TotalStep;
import oracle.dss.util.persistence.XMLContext;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.ObjectNode;

/**
 * The layout of a query: the dimensions (nodes) of each edge, outer to inner. Edge 0 holds the
 * columns, edge 1 the rows and edge 2 the pages. An edge may be marked null when it evaluates to
 * nothing. Totals set on a whole edge are kept here and given to the selections of the
 * dimensions on that edge (adjustTotalSteps).
 */
public class DimTree implements Cloneable, Serializable
{
    /**
     * Edge numbers index m_edges; the edge totals follow them, with column totals on 0 and row
     * totals on 1.
     */
    public static final int COLUMN_EDGE = 0;
    public static final int ROW_EDGE = 1;
    public static final int PAGE_EDGE = 2;

    private static final String UNASSIGNED_TOTALS = "UnassignedTotals";
    private static final String COLUMN_TOTALS = "ColumnEdgeTotals";
    private static final String ROW_TOTALS = "RowEdgeTotals";
    private static final String EDGE_DELIMITER = "|";
    private static final String NODE_DELIMITER = ",";

    // Vector of Vector of Node
    protected Vector m_edges = new Vector();
    /**
     * One bit per edge; a set bit marks the edge null, but its nodes stay in m_edges.
     */
    protected BitSet m_nullEdges = new BitSet();
    protected String m_measureDim = null;
    // totals set on the whole column and row edge, and on the dimensions of no edge
    protected TotalStep m_colEdgeTotal = null;
    protected TotalStep m_rowEdgeTotal = null;
    protected TotalStep m_unassignedTotal = null;

    public DimTree()
    {
    }

    /**
     * The layout of nodes, one array per edge (a null array is an empty edge); the edges set in
     * nullEdges are marked null.
     */
    public DimTree(Node[][] nodes, BitSet nullEdges)
    {
        // A null nodes leaves the tree with no edges at all.
        if (nodes != null)
        {
            for (int i = 0; i < nodes.length; i++)
                m_edges.addElement(_toVector(nodes[i]));
        }
        if (nullEdges != null)
            m_nullEdges = (BitSet)nullEdges.clone();
    }

    /**
     * A default layout of the given dimensions and the measure dimension: the first
     * defaultColumns on the columns, the next defaultRows on the rows, the rest on the pages.
     * With assignEdgeToRowsOrCols, dimensions that the counts leave over go to the rows instead
     * of the pages.
     */
    public DimTree(String measureDim, Node[] nodes, int defaultColumns, int defaultRows,
                   boolean assignEdgeToRowsOrCols)
    {
        m_measureDim = measureDim;
        Vector all = new Vector();
        // The measure dimension always comes first, so it lands on the columns unless
        // defaultColumns is 0.
        if (measureDim != null)
            all.addElement(new Node(measureDim));
        for (int i = 0; nodes != null && i < nodes.length; i++)
        {
            // Null entries and nodes already taken (by Node's equals) are dropped.
            if (nodes[i] != null && !all.contains(nodes[i]))
                all.addElement(nodes[i]);
        }
        Vector cols = new Vector();
        Vector rows = new Vector();
        Vector pages = new Vector();
        for (int i = 0; i < all.size(); i++)
        {
            // A negative count means no limit. Example: 5 dimensions, 1 column and 2 rows give
            // columns [0], rows [1, 2] and pages [3, 4]; with assignEdgeToRowsOrCols the rows take
            // [1, 2, 3, 4] and the pages stay empty.
            if (defaultColumns < 0 || i < defaultColumns)
                cols.addElement(all.elementAt(i));
            else if (defaultRows < 0 || i < defaultColumns + defaultRows || assignEdgeToRowsOrCols)
                rows.addElement(all.elementAt(i));
            else
                pages.addElement(all.elementAt(i));
        }
        // All three edges are always added, even when empty.
        m_edges.addElement(cols);
        m_edges.addElement(rows);
        m_edges.addElement(pages);
    }

    // ------------------------------------------------------------------ edges and nodes

    /** The number of edges, null edges included. */
    public int getRawEdgeCount()
    {
        return m_edges.size();
    }

    /** The number of edges that are not marked null. */
    public int getEdgeCount()
    {
        int count = 0;
        for (int i = 0; i < m_edges.size(); i++)
        {
            if (!m_nullEdges.get(i))
                count++;
        }
        return count;
    }

    public int getNodeCount(int edge)
    {
        Vector e = _edge(edge);
        return e == null ? 0 : e.size();
    }

    /** The layout as arrays of nodes, one per edge. */
    public Node[][] getDimTree() throws CloneNotSupportedException
    {
        // Only the arrays are new; the Node objects are the tree's own.
        Node[][] nodes = new Node[m_edges.size()][];
        for (int e = 0; e < nodes.length; e++)
            nodes[e] = getNode(e);
        return nodes;
    }

    /** The edge that holds all the dimensions of a tuple, or -1. */
    public int getEdgeForTuple(List dimensions)
    {
        int edge = -1;
        for (int i = 0; dimensions != null && i < dimensions.size(); i++)
        {
            // Any dimension not in the tree or on a second edge gives -1; an empty or null list
            // gives -1 too.
            int e = getEdge(new Node(String.valueOf(dimensions.get(i))));
            if (e < 0 || (edge >= 0 && e != edge))
                return -1;
            edge = e;
        }
        return edge;
    }

    /** The number of nodes on all edges. */
    public int getTotalNodes()
    {
        int count = 0;
        for (int i = 0; i < m_edges.size(); i++)
            count += getNodeCount(i);
        return count;
    }

    /**
     * The node at a layer of an edge, or null. Declares CloneException as its callers expect
     * (CubeCursor.getDimMetadata catches it); reading the tree itself makes no copy.
     */
    public Node getNode(int edge, int layer) throws CloneException
    {
        return _node(edge, layer);
    }

    private Node _node(int edge, int layer)
    {
        Vector e = _edge(edge);
        // An edge or layer out of range gives null rather than throwing.
        return (e == null || layer < 0 || layer >= e.size()) ? null : (Node)e.elementAt(layer);
    }

    /** The nodes of an edge, outer to inner. */
    public Node[] getNode(int edge)
    {
        Vector e = _edge(edge);
        // An unknown edge gives null; an empty edge gives an empty array.
        if (e == null)
            return null;
        Node[] nodes = new Node[e.size()];
        e.copyInto(nodes);
        return nodes;
    }

    /** The layer of a node on an edge, or -1. */
    public int getNode(int edge, Node node)
    {
        Vector e = _edge(edge);
        return e == null ? -1 : e.indexOf(node);
    }

    /** The layer of a node on its edge, or -1 if no edge holds it. */
    public int getNode(Node node)
    {
        int edge = getEdge(node);
        return edge < 0 ? -1 : getNode(edge, node);
    }

    /** The node of a dimension, or null. */
    public Node getNode(String dimension)
    {
        Node key = new Node(dimension);
        int edge = getEdge(key);
        // The key holds only the name; the stored node found through it is what is returned.
        return edge < 0 ? null : _node(edge, getNode(edge, key));
    }

    /** The edge that holds a node, or -1. */
    public int getEdge(Node node)
    {
        // The first edge that holds the node wins, so a node on two edges reports the lower one.
        for (int i = 0; i < m_edges.size(); i++)
        {
            if (((Vector)m_edges.elementAt(i)).contains(node))
                return i;
        }
        return -1;
    }

    /** Adds nodes to the innermost layer of the column edge (the first edge). */
    public void addNodes(Node[] nodes)
    {
        // Makes the column edge when the tree has no edges.
        if (m_edges.isEmpty())
            m_edges.addElement(new Vector());
        Vector e = (Vector)m_edges.elementAt(0);
        for (int i = 0; nodes != null && i < nodes.length; i++)
        {
            // Nulls and nodes already on any edge are skipped.
            if (nodes[i] != null && getEdge(nodes[i]) < 0)
                e.addElement(nodes[i]);
        }
    }

    /**
     * The nodes of list that this tree holds, or null if it holds none of them.
     */
    public List reconcileNodes(List nodes)
    {
        if (nodes == null)
            return null;
        List held = new java.util.ArrayList();
        for (int i = 0; i < nodes.size(); i++)
        {
            Object node = nodes.get(i);
            if (node instanceof Node && getEdge((Node)node) >= 0)
                held.add(node);
        }
        return held.isEmpty() ? null : held;
    }

    /** The dimensions outside a dimension on its edge (the layers before it), or null. */
    public String[] getOuterDimensions(String dimension)
    {
        Node node = new Node(dimension);
        int edge = getEdge(node);
        if (edge < 0)
            return null;
        int layer = getNode(edge, node);
        // The outer names are the layers 0 to layer - 1; the outermost dimension gives an empty
        // array.
        String[] outer = new String[layer];
        for (int i = 0; i < layer; i++)
            outer[i] = _node(edge, i).getName();
        return outer;
    }

    // ------------------------------------------------------------------ null edges

    public boolean isEdgeNull(int edge)
    {
        // False for edges never marked, including those past the last edge.
        return m_nullEdges.get(edge);
    }

    public void setEdgeNull(int edge, boolean isNull)
    {
        if (isNull)
            m_nullEdges.set(edge);
        else
            m_nullEdges.clear(edge);
    }

    public boolean areAnyEdgesNull()
    {
        return !m_nullEdges.isEmpty();
    }

    public void clearNullEdges()
    {
        m_nullEdges.clear();
    }

    // ------------------------------------------------------------------ changes of layout

    /**
     * Swaps two nodes (each takes the other's place). False if one of them is not in the tree;
     * with check, also if both are the same node.
     */
    public boolean swap(Node first, Node second, boolean check)
    {
        int e1 = getEdge(first);
        int e2 = getEdge(second);
        if (e1 < 0 || e2 < 0)
            return false;
        // Without check, swapping a node with itself succeeds and changes nothing.
        if (check && first.equals(second))
            return false;
        int l1 = getNode(e1, first);
        int l2 = getNode(e2, second);
        // The stored nodes are moved, not the arguments, so the edges keep the objects they held.
        Node n1 = _node(e1, l1);
        Node n2 = _node(e2, l2);
        ((Vector)m_edges.elementAt(e1)).setElementAt(n2, l1);
        ((Vector)m_edges.elementAt(e2)).setElementAt(n1, l2);
        return true;
    }

    /** Swaps two edges. False if one of them does not exist; with check, also if they are one. */
    public boolean swapEdge(int first, int second, boolean check)
    {
        if (first < 0 || second < 0 || first >= m_edges.size() || second >= m_edges.size())
            return false;
        if (check && first == second)
            return false;
        Object e = m_edges.elementAt(first);
        m_edges.setElementAt(m_edges.elementAt(second), first);
        m_edges.setElementAt(e, second);
        // The null marks move with their edges.
        boolean n1 = m_nullEdges.get(first);
        setEdgeNull(first, m_nullEdges.get(second));
        setEdgeNull(second, n1);
        TotalStep[] totals = {m_colEdgeTotal, m_rowEdgeTotal};
        // Swapping the column and row edges also swaps their edge totals; swaps with the page edge
        // move none.
        if (first <= ROW_EDGE && second <= ROW_EDGE)
        {
            m_colEdgeTotal = totals[first == COLUMN_EDGE ? second : first];
            m_rowEdgeTotal = totals[first == ROW_EDGE ? second : first];
        }
        return true;
    }

    /**
     * Moves a node next to another: inside it (after) when inner, else outside it (before).
     * False if either is not in the tree or they are the same node; with check, also if the node
     * would be the last of its edge, leaving the edge empty.
     */
    public boolean move(Node from, Node to, boolean inner, boolean check)
    {
        int fromEdge = getEdge(from);
        int toEdge = getEdge(to);
        if (fromEdge < 0 || toEdge < 0 || from.equals(to))
            return false;
        Vector fe = (Vector)m_edges.elementAt(fromEdge);
        // A move within one edge never empties it, so only a move to another edge is checked.
        if (check && fromEdge != toEdge && fe.size() == 1)
            return false;
        // The stored node is taken, so the moved object is the tree's own.
        Node node = (Node)fe.elementAt(fe.indexOf(from));
        fe.removeElement(node);
        Vector te = (Vector)m_edges.elementAt(toEdge);
        // The target layer is read after the removal. Example: [A, B, C], moving A inside C:
        // removal gives [B, C], C is at 1, and A goes in at 2, giving [B, C, A].
        int layer = te.indexOf(to);
        te.insertElementAt(node, inner ? layer + 1 : layer);
        return true;
    }

    /**
     * Moves a node to the innermost layer of an edge. False if the node is not in the tree, the
     * edge does not exist or the node is already the innermost layer there.
     */
    public boolean moveToEdge(Node from, int edge)
    {
        int fromEdge = getEdge(from);
        Vector te = _edge(edge);
        // A node that is already innermost there is no move; one elsewhere on the same edge goes
        // to the end.
        if (fromEdge < 0 || te == null || (fromEdge == edge && te.indexOf(from) == te.size() - 1))
            return false;
        Vector fe = (Vector)m_edges.elementAt(fromEdge);
        Node node = (Node)fe.elementAt(fe.indexOf(from));
        fe.removeElement(node);
        te.addElement(node);
        return true;
    }

    /**
     * The edges whose nodes differ (in content or order) from those of other, or whose null
     * mark differs. Edges that only one tree has count as different.
     */
    public BitSet getEdgeDifferences(DimTree other)
    {
        BitSet bits = new BitSet();
        // A null other counts every edge of this tree as different.
        int count = Math.max(m_edges.size(), other == null ? 0 : other.m_edges.size());
        for (int i = 0; i < count; i++)
        {
            // A missing edge and an empty one count as the same (_sameEdge).
            if (other == null || !_sameEdge(_edge(i), other._edge(i))
                || isEdgeNull(i) != other.isEdgeNull(i))
                bits.set(i);
        }
        return bits;
    }

    // ------------------------------------------------------------------ rules

    /**
     * Whether the selections fit this layout: every dimension is on one edge only, and each
     * dimension that a selection depends on (asymmetric drilling) lies outside it on the same
     * edge. Dimensions that break the second rule are added to tieBreakers, and the dimensions
     * each depends on to dependentDimensions, when these are given.
     */
    public boolean isLayoutAcceptable(SelectionList selections, Vector tieBreakers,
                                      Hashtable dependentDimensions)
    {
        // A node on two edges, or twice on one, makes the layout unacceptable at once, before any
        // tie breaker is gathered.
        Vector seen = new Vector();
        for (int e = 0; e < m_edges.size(); e++)
        {
            Vector edge = (Vector)m_edges.elementAt(e);
            for (int l = 0; l < edge.size(); l++)
            {
                Node node = (Node)edge.elementAt(l);
                if (seen.contains(node))
                    return false;
                seen.addElement(node);
            }
        }
        boolean acceptable = true;
        for (int i = 0; selections != null && i < selections.size(); i++)
        {
            Selection sel = (Selection)selections.get(i);
            if (sel == null)
                continue;
            Vector deps = sel.getDependentDimensions();
            if (deps == null || deps.isEmpty())
                continue;
            Node node = new Node(sel.getDimension());
            int edge = getEdge(node);
            // Selections of dimensions that are not laid out are not checked.
            if (edge < 0)
                continue;
            // Recorded before the check, so every laid-out dimension with dependencies is entered,
            // acceptable or not.
            if (dependentDimensions != null)
                dependentDimensions.put(sel.getDimension(), deps);
            int layer = getNode(edge, node);
            for (int d = 0; d < deps.size(); d++)
            {
                Node dep = new Node(String.valueOf(deps.elementAt(d)));
                // A dependency on another edge, or inside the dimension, breaks the rule; the loop
                // goes on so that all tie breakers are gathered.
                if (getEdge(dep) != edge || getNode(edge, dep) > layer)
                {
                    acceptable = false;
                    if (tieBreakers != null && !tieBreakers.contains(sel.getDimension()))
                        tieBreakers.addElement(sel.getDimension());
                }
            }
        }
        return acceptable;
    }

    /** Whether a selection of a dimension on edge depends on a dimension on otherEdge. */
    public boolean checkEdgeDependencies(int edge, int otherEdge, SelectionList selections)
    {
        for (int l = 0; l < getNodeCount(edge); l++)
        {
            Selection sel = selections == null ? null : selections.find(_node(edge, l).getName());
            Vector deps = sel == null ? null : sel.getDependentDimensions();
            for (int d = 0; deps != null && d < deps.size(); d++)
            {
                if (getEdge(new Node(String.valueOf(deps.elementAt(d)))) == otherEdge)
                    return true;
            }
        }
        return false;
    }

    /**
     * Whether the edge is asymmetric up to a layer (all layers for -1): a node is, or the
     * selection of its dimension is.
     */
    public boolean isEdgeAsymmetric(int edge, int layer, SelectionList selections) throws CloneNotSupportedException
    {
        // Example: on an edge of 3 layers, layer 5 checks layers 0 to 2, as -1 does.
        int last = layer < 0 ? getNodeCount(edge) - 1 : Math.min(layer, getNodeCount(edge) - 1);
        for (int l = 0; l <= last; l++)
        {
            Node node = _node(edge, l);
            if (node.isAsymmetric())
                return true;
            Selection sel = selections == null ? null : selections.find(node.getName());
            if (sel != null && sel.isAsymmetric())
                return true;
        }
        return false;
    }

    // ------------------------------------------------------------------ totals

    /** The total set on the whole edge (column or row), or null. */
    public TotalStep getAllLayerTotal(int edge)
    {
        if (edge == COLUMN_EDGE)
            return m_colEdgeTotal;
        if (edge == ROW_EDGE)
            return m_rowEdgeTotal;
        // Any other edge, the page edge included, gets the total of the dimensions of no edge.
        return m_unassignedTotal;
    }

    /** Whether a selection of the list has a total. */
    public boolean anyTotals(SelectionList selections)
    {
        for (int i = 0; selections != null && i < selections.size(); i++)
        {
            Selection sel = (Selection)selections.get(i);
            if (sel != null && sel.getTotalStep() != null)
                return true;
        }
        return false;
    }

    /**
     * Sets a total on the selections: with propagate, on every dimension of the edge up to layer
     * (and the edge keeps it for dimensions moved onto it later), else on the dimension at
     * node of the edge. A null step takes the totals away.
     *
     * @return the selections whose total changed, or null if none did
     */
    public Selection[] applyTotalSteps(SelectionList selections, TotalStep step, int edge,
                                       int node, int layer, boolean propagate)
    {
        Vector changed = new Vector();
        if (propagate)
        {
            // The edge keeps the step, and a null step clears it; edges other than column and row
            // keep nothing.
            if (edge == COLUMN_EDGE)
                m_colEdgeTotal = step;
            else if (edge == ROW_EDGE)
                m_rowEdgeTotal = step;
            // layer is exclusive: with layer 2 the dimensions at layers 0 and 1 are set.
            for (int l = 0; l < layer && l < getNodeCount(edge); l++)
                _setTotal(selections, _node(edge, l).getName(), step, changed);
        }
        else if (_node(edge, node) != null)
        {
            _setTotal(selections, _node(edge, node).getName(), step, changed);
        }
        else if (step != null && edge < 0)
        {
            m_unassignedTotal = step;
        }
        // Null rather than an empty array when nothing changed.
        if (changed.isEmpty())
            return null;
        Selection[] result = new Selection[changed.size()];
        changed.copyInto(result);
        return result;
    }

    /**
     * Gives the dimensions on the column and row edges the total set on their whole edge, so
     * that totals follow a change of layout.
     */
    public SelectionList adjustTotalSteps(SelectionList selections)
    {
        if (selections == null)
            return null;
        Vector changed = new Vector();
        TotalStep[] totals = {m_colEdgeTotal, m_rowEdgeTotal};
        for (int e = COLUMN_EDGE; e <= ROW_EDGE; e++)
        {
            if (totals[e] == null)
                continue;
            for (int l = 0; l < getNodeCount(e); l++)
            {
                Selection sel = selections.find(_node(e, l).getName());
                // A dimension with a total of its own keeps it; only those without one get the
                // edge's.
                if (sel != null && sel.getTotalStep() == null)
                    _setTotal(selections, sel.getDimension(), totals[e], changed);
            }
        }
        // The selections are changed in place, and the same list is returned.
        return selections;
    }

    /**
     * The measure dimension when its selection has a total (which cannot be), else null.
     */
    public String validateTotals(SelectionList selections, String measureDim)
    {
        if (selections == null || measureDim == null)
            return null;
        Selection sel = selections.find(measureDim);
        return (sel != null && sel.getTotalStep() != null) ? measureDim : null;
    }

    /** The dimension of a total when it is the measure dimension (which cannot be totalled), else null. */
    public String validateTotal(String dimension, String measureDim)
    {
        return (dimension != null && dimension.equals(measureDim)) ? dimension : null;
    }

    public ContainerNode getColEdgeTotalState()
    {
        return _getTotalState(COLUMN_TOTALS, m_colEdgeTotal);
    }

    public ContainerNode getRowEdgeTotalState()
    {
        return _getTotalState(ROW_TOTALS, m_rowEdgeTotal);
    }

    public ContainerNode getUnassignedTotalState()
    {
        return _getTotalState(UNASSIGNED_TOTALS, m_unassignedTotal);
    }

    public void setColEdgeTotalState(ObjectNode node)
    {
        m_colEdgeTotal = _setTotalState(node, COLUMN_TOTALS);
    }

    public void setRowEdgeTotalState(ObjectNode node)
    {
        m_rowEdgeTotal = _setTotalState(node, ROW_TOTALS);
    }

    public void setUnassignedTotalState(ObjectNode node)
    {
        m_unassignedTotal = _setTotalState(node, UNASSIGNED_TOTALS);
    }

    // ------------------------------------------------------------------ defaults

    /**
     * The steps that replace the default selections of the dimensions in this layout, from the
     * table of step defaults; null if there is no table or it replaces none.
     */
    public DefaultStepTable getDefaultSelectionsForReplacement(SelectionList selections,
                                                               DefaultStepTable defaults, Query query)
    {
        if (defaults == null || selections == null)
            return null;
        DefaultStepTable replacements = new DefaultStepTable();
        for (int e = 0; e < m_edges.size(); e++)
        {
            for (int l = 0; l < getNodeCount(e); l++)
            {
                Selection sel = selections.find(_node(e, l).getName());
                if (sel == null)
                    continue;
                Step step = defaults.getReplacementForSelection(sel, query);
                if (step != null)
                    replacements.setStep(sel.getDimension(), step);
            }
        }
        // A table with no replacements gives null.
        return replacements.getCount() == 0 ? null : replacements;
    }

    // ------------------------------------------------------------------ state

    /** The layout as text: the dimensions of each edge, comma separated, edges split by '|'. */
    public String getStateAsString()
    {
        // Example: columns Measures and Time, rows Product, no pages give
        // "Measures,Time|Product|". Null marks and totals are not written.
        StringBuffer sb = new StringBuffer();
        for (int e = 0; e < m_edges.size(); e++)
        {
            if (e > 0)
                sb.append(EDGE_DELIMITER);
            Vector edge = (Vector)m_edges.elementAt(e);
            for (int l = 0; l < edge.size(); l++)
            {
                if (l > 0)
                    sb.append(NODE_DELIMITER);
                sb.append(((Node)edge.elementAt(l)).getName());
            }
        }
        return sb.toString();
    }

    /** Sets the layout from getStateAsString's text. */
    public void setStateAsString(String state)
    {
        // Null marks are reset, since the text does not hold them; the edge totals and measure
        // dimension stay.
        m_edges = new Vector();
        m_nullEdges = new BitSet();
        if (state == null)
            return;
        int start = 0;
        while (true)
        {
            // Edges are split by hand, so an empty edge between two '|' still counts as an edge.
            int end = state.indexOf(EDGE_DELIMITER, start);
            String edge = end < 0 ? state.substring(start) : state.substring(start, end);
            Vector nodes = new Vector();
            // The tokenizer skips empty names between commas.
            StringTokenizer st = new StringTokenizer(edge, NODE_DELIMITER);
            while (st.hasMoreTokens())
                nodes.addElement(new Node(st.nextToken()));
            m_edges.addElement(nodes);
            if (end < 0)
                break;
            start = end + 1;
        }
    }

    public Object clone() throws CloneNotSupportedException
    {
        // Each edge's Vector is copied, but the Node objects, the totals and the measure name are
        // shared with the original.
        DimTree copy = (DimTree)super.clone();
        copy.m_edges = new Vector();
        for (int e = 0; e < m_edges.size(); e++)
            copy.m_edges.addElement(((Vector)m_edges.elementAt(e)).clone());
        copy.m_nullEdges = (BitSet)m_nullEdges.clone();
        return copy;
    }

    // ------------------------------------------------------------------ helpers

    private Vector _edge(int edge)
    {
        return (edge < 0 || edge >= m_edges.size()) ? null : (Vector)m_edges.elementAt(edge);
    }

    private static Vector _toVector(Node[] nodes)
    {
        Vector v = new Vector();
        for (int i = 0; nodes != null && i < nodes.length; i++)
            v.addElement(nodes[i]);
        return v;
    }

    private static boolean _sameEdge(Vector a, Vector b)
    {
        // A null edge and an empty edge count as the same.
        if (a == null || b == null)
            return (a == null || a.isEmpty()) && (b == null || b.isEmpty());
        // Vector.equals compares in order, so the same nodes in another order differ.
        return a.equals(b);
    }

    private static void _setTotal(SelectionList selections, String dimension, TotalStep step, Vector changed)
    {
        Selection sel = selections == null ? null : selections.find(dimension);
        if (sel == null)
            return;
        TotalStep old = sel.getTotalStep();
        // An equal step changes nothing, and the selection is not reported as changed.
        if (old == step || (old != null && old.equals(step)))
            return;
        TotalStep own = step;
        if (step != null)
        {
            try
            {
                // Each selection gets its own copy, so changing one does not reach the others; if
                // cloning fails the step is shared.
                own = (TotalStep)step.clone();
            }
            catch (CloneNotSupportedException e)
            {
                own = step;
            }
        }
        sel.setTotalStep(own);
        changed.addElement(sel);
    }

    private static ContainerNode _getTotalState(String name, TotalStep total)
    {
        if (total == null)
            return null;
        ContainerNode container = new ContainerNode(name);
        container.addContainedObject((ObjectNode)total.getXML(new XMLContext()));
        return container;
    }

    private static TotalStep _setTotalState(ObjectNode node, String name)
    {
        ContainerNode container = node == null ? null : node.getContainer(name);
        // A missing container gives null, which clears that total.
        if (container == null)
            return null;
        Enumeration e = container.getContainedObject();
        while (e.hasMoreElements())
        {
            Object child = e.nextElement();
            // Only the first ObjectNode child is read; any others are ignored.
            if (child instanceof ObjectNode)
            {
                TotalStep step = new TotalStep();
                step.setXML(new XMLContext(), child);
                return step;
            }
        }
        return null;
    }
}
