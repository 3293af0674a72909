package oracle.dss.dataView;

import oracle.dss.dataView.managers.ViewStyle;

/**
 * What the view tools ask of a graph: the style of its components and its series colors.
 */
public interface GraphAttribute {
    /**
     * A component's style is read and applied by its handle.
     */
    public ViewStyle getComponentViewStyle(ComponentHandle handle);
    public void applyViewStyle(ComponentHandle handle, ViewStyle viewStyle);
    public int getSeriesObjectCount();
    public UISeriesColor getUISeriesColor();
}
