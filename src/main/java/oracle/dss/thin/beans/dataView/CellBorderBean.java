/*
 * A UINode named "cellBorder" whose ViewStyle, kept under the "viewstyle" attribute key, supplies
 * the border styling to its renderer.
 */
package oracle.dss.thin.beans.dataView;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.thin.beans.CaboUtils;

public class CellBorderBean extends BaseWebBean {

    // CONSTRUCTORS
    public CellBorderBean() {
        super( "http://xmlns.oracle.com/bibeans",
               "cellBorder",
               null);
        // The ViewStyle constructor chains here, so every node triggers renderer registration.
        CaboUtils.registerBIBeanRenderers();
    }


    public CellBorderBean(ViewStyle row) {
        this();
        setViewStyle (row);
    }

    public String getNamespaceURI() {
        return "http://xmlns.oracle.com/bibeans";
    }

   // Propertie: ViewStyle

    public ViewStyle getViewStyle() {
      // Casts, so a non-ViewStyle value stored under this key throws ClassCastException.
      return (ViewStyle) getAttributeValue(VIEWSTYLE_ATTR);
    }

    public void setViewStyle(ViewStyle vss) {
      setAttributeValue(VIEWSTYLE_ATTR, vss);
    }

    public static final AttributeKey VIEWSTYLE_ATTR =
      AttributeKey.getAttributeKey("viewstyle");

}
