package oracle.dss.thin.beans.tools;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

/**
 * A presentation bean for a StoplightTool UI Node.
 * This class is for internal use only.
 */
public class StoplightToolBean extends BaseWebBean {
    // Constructor
    public StoplightToolBean() {
        // The namespace and the name "stoplightTool" select the renderer for this bean.
        super("http://xmlns.oracle.com/bibeans", "stoplightTool", null);
    }

    /**
     * Constructor
     *
     * @param toolAttr
     */
    public StoplightToolBean(Object toolAttr) {
        super("http://xmlns.oracle.com/bibeans", "stoplightTool", null);
        // The parameter is an Object so a StoplightTool or a BoundValue can be stored under
        // STOPLIGHT_TOOL_ATTR.
        setAttributeValue(STOPLIGHT_TOOL_ATTR, toolAttr);
    }

    /**
     * Attribute defining the StoplightTool.
     *
     * @param theValue
     */
    public final void setStoplightTool(StoplightTool theValue) {
        setAttributeValue(STOPLIGHT_TOOL_ATTR, theValue);
    }

    /**
     * GET Attribute defining the StoplightTool.
     *
     * @return Object
     */
    public final Object getStoplightTool() {
        // The return type is Object because the attribute may hold a BoundValue.
        return getAttributeValue(STOPLIGHT_TOOL_ATTR);
    }

    /**
     * Attribute defining the StoplightTool.
     *
     * @param theValue
     */
    public final void setStoplightTool(BoundValue theValue) {
        setAttributeValue(STOPLIGHT_TOOL_ATTR, theValue);
    }


    /**
     * Attribute defining a "stoplightTool".
     *
     * @see StoplightTool
     */
    public static final AttributeKey STOPLIGHT_TOOL_ATTR = BIConstants.STOPLIGHT_TOOL_ATTR;
}
