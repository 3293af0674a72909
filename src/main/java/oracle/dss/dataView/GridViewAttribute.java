package oracle.dss.dataView;

import oracle.dss.dataView.managers.ViewStyle;

public interface GridViewAttribute {
    public void applyViewStyle(ComponentHandle component, ViewStyle style);
    public ViewStyle getComponentViewStyle(ComponentHandle cphHandle);
}
