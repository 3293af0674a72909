/*
 * Lets view tools read and apply the style and the number format of a grid's components, each
 * picked out by its component handle.
 */
package oracle.dss.dataView;

import oracle.dss.dataView.managers.ViewStyle;

public interface GridViewAttribute {
    public void applyViewStyle(ComponentHandle component, ViewStyle style);
    public ViewStyle getComponentViewStyle(ComponentHandle cphHandle);
    public void applyViewFormat(ComponentHandle component, oracle.dss.dataView.managers.ViewFormat format);
    public oracle.dss.dataView.managers.ViewFormat getComponentViewFormat(ComponentHandle componentHandle);
}
