package oracle.dss.dataView;

import java.util.Hashtable;

import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * Reads and writes the properties that every view has as named properties of an ObjectNode:
 * whether drilling is on, and whether and where the paging control shows. The d_ fields hold the
 * defaults, so that a property is written only when its value differs from them, unless
 * everything is asked for. Subclasses add the properties of their views.
 */
public class DataviewXML {
    public static final String a_drillingEnabled = "drillingEnabled";
    public static final String a_pagingControlVisible = "pagingControlVisible";
    public static final String a_pagingControlPosition = "pagingControlPosition";

    /**
     * True, as DataviewDefaultValues.drillingEnabled is; initDefaults does not touch it.
     */
    protected boolean d_drillingEnabled = true;
    protected boolean d_pagingControlVisible;
    protected int d_pagingControlPosition;

    private DataviewAttributes _dataview;

    public DataviewXML(DataviewAttributes dataview) {
        _dataview = dataview;
        // Starts from the static defaults; initDefaults may set the paging defaults again.
        d_pagingControlVisible = DataviewDefaultValues.isPagingControlVisible();
        d_pagingControlPosition = DataviewDefaultValues.getPagingControlPosition();
    }

    /** Takes the defaults of the paging control from the view's default values. */
    protected void initDefaults(DataviewDefaultValues defaults) {
        d_pagingControlVisible = defaults.isPagingControlVisible();
        d_pagingControlPosition = defaults.getPagingControlPosition();
    }

    /**
     * Applies each property present in the node; a property that is absent leaves the view as
     * it is.
     */
    public void setXML(ObjectNode node) {
        // Each property is read on its own, so a node with none of them changes nothing.
        PropertyNode prop = node.getProperty(a_drillingEnabled);
        if (prop != null)
            _dataview.setDrillingEnabled(prop.getValueAsBoolean());
        prop = node.getProperty(a_pagingControlVisible);
        if (prop != null)
            _dataview.setPagingControlVisible(prop.getValueAsBoolean());
        prop = node.getProperty(a_pagingControlPosition);
        if (prop != null)
            _dataview.setPagingControlPosition(prop.getValueAsInteger());
    }

    /**
     * Adds the properties that differ from their defaults, or all of them, to the node.
     * @return the node
     */
    public ObjectNode getObjectNode(ObjectNode node, boolean retrieveAll) {
        // setXML leaves omitted properties as they are, so a view read back matches only if it
        // starts at the defaults, as resetDataviewXML leaves it.
        if (retrieveAll || _dataview.isDrillingEnabled() != d_drillingEnabled)
            node.addProperty(a_drillingEnabled, _dataview.isDrillingEnabled());
        if (retrieveAll || _dataview.isPagingControlVisible() != d_pagingControlVisible)
            node.addProperty(a_pagingControlVisible, _dataview.isPagingControlVisible());
        if (retrieveAll || _dataview.getPagingControlPosition() != d_pagingControlPosition)
            node.addProperty(a_pagingControlPosition, _dataview.getPagingControlPosition());
        return node;
    }

    /** Applies the style properties of the node: those of setXML. */
    public void setStyleXML(ObjectNode node) {
        setXML(node);
    }

    /**
     * Adds the style properties of the view to the node: all of them with styleOverride, else
     * those that differ from their defaults.
     * @return whether any property was written
     */
    public boolean getStyleXML(boolean styleOverride, ObjectNode node) {
        // Uses the same tests as getObjectNode, so the result says whether that call adds
        // anything.
        boolean written = styleOverride
            || _dataview.isDrillingEnabled() != d_drillingEnabled
            || _dataview.isPagingControlVisible() != d_pagingControlVisible
            || _dataview.getPagingControlPosition() != d_pagingControlPosition;
        // The node is filled whether or not anything is written; the return value is all the
        // caller learns.
        getObjectNode(node, styleOverride);
        return written;
    }

    /** Puts the view back to the defaults of the properties. */
    public void resetDataviewXML() {
        _dataview.setDrillingEnabled(d_drillingEnabled);
        _dataview.setPagingControlVisible(d_pagingControlVisible);
        _dataview.setPagingControlPosition(d_pagingControlPosition);
    }

    /**
     * The view's XML context (the migration map, the path to GUID converter ...), handed on to
     * the rule managers that the view's XML reads.
     */
    public void setContext(Hashtable context) {
        // The table is kept, not copied, so later changes to it show here.
        m_context = context;
    }

    // the view's XML context; null until the view hands it on
    protected Hashtable m_context = null;
}
