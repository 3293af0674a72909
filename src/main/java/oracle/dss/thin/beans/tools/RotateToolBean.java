package oracle.dss.thin.beans.tools;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;
import oracle.dss.thin.beans.CaboUtils;

/**
 * A presentation bean for a RotateTool that provides support for view rotation.
 * This class is for internal use only.
 */
public class RotateToolBean extends BaseWebBean {
    /**
     * Constructor
     */
    public RotateToolBean() {
        // The namespace and the name "rotateTool" select the renderer, and the renderers are
        // registered before the bean is used.
        super("http://xmlns.oracle.com/bibeans", "rotateTool", null);
        CaboUtils.registerBIBeanRenderers();
    }

    /**
     * Constructor
     *
     * @param toolAttr
     */
    public RotateToolBean(Object toolAttr) {
        super("http://xmlns.oracle.com/bibeans", "rotateTool", null);
        CaboUtils.registerBIBeanRenderers();

        // The parameter is an Object so either a RotateTool or a BoundValue can be stored under
        // the same key that getRotateTool reads.
        setAttributeValue(ROTATE_TOOL_ATTR, toolAttr);
    }

    /**
     * Attribute defining the rotateTool.
     *
     * @param theValue
     */
    public final void setRotateTool(RotateTool theValue) {
        setAttributeValue(ROTATE_TOOL_ATTR, theValue);
    }

    /**
     * Get the Attribute.
     *
     * @return object Rotate Tool Object.
     */
    public final Object getRotateTool() {
        // The return type is Object because the attribute may hold a BoundValue rather than the
        // tool itself.
        return getAttributeValue(ROTATE_TOOL_ATTR);
    }

    /**
     * Set the Attribute as a bound value.
     *
     * @param theValue
     */
    public final void setRotateTool(BoundValue theValue) {
        setAttributeValue(ROTATE_TOOL_ATTR, theValue);
    }

    /**
     * Attribute defining a "rotateTool".
     *
     * @see RotateTool
     */
    public static final AttributeKey ROTATE_TOOL_ATTR = BIConstants.ROTATE_TOOL_ATTR;
}
