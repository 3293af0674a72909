package oracle.dss.thin.beans.tools;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;
import oracle.dss.thin.beans.CaboUtils;

/**
 * A presentation bean for a ViewSortTool UI Node.
 * This class is for internal use only.
 */
public class ViewSortToolBean extends BaseWebBean {
    // Constructor
    public ViewSortToolBean() {
        // The namespace and the name "vwSortTool" select the renderer, and the renderers are
        // registered before the bean is used.
        super("http://xmlns.oracle.com/bibeans", "vwSortTool", null);
        CaboUtils.registerBIBeanRenderers();
    }

    /**
     * Constructor
     *
     * @param toolAttr
     */
    public ViewSortToolBean(ViewSortTool toolAttr) {
        super("http://xmlns.oracle.com/bibeans", "vwSortTool", null);
        CaboUtils.registerBIBeanRenderers();
        // The tool is stored through the typed setter, under the same key getViewSortTool reads.
        setViewSortTool(toolAttr);
    }

    /**
     * Attribute defining the ViewSortTool.
     *
     * @param theValue
     */
    public final void setViewSortTool(ViewSortTool theValue) {
        setAttributeValue(VIEW_SORT_TOOL_ATTR, theValue);
    }

    /**
     * getAttribute definining the ViewSortTool.
     *
     * @return theValue
     */
    public final Object getViewSortTool() {
        // The return type is Object because the attribute may hold a BoundValue set through the
        // other setter.
        return getAttributeValue(VIEW_SORT_TOOL_ATTR);
    }

    /**
     * Attribute defining the ViewSortTool.
     *
     * @param theValue
     */
    public final void setViewSortTool(BoundValue theValue) {
        setAttributeValue(VIEW_SORT_TOOL_ATTR, theValue);
    }

    /**
     * Attribute defining a "viewSortTool".
     *
     * @see ViewSortTool
     */
    public static final AttributeKey VIEW_SORT_TOOL_ATTR = BIConstants.VIEW_SORT_TOOL_ATTR;
}
