/*
 * Given a tooltip's text and its component's handle, returns a string instead.
 */
package oracle.dss.graph;

import oracle.dss.dataView.ComponentHandle;


public interface CustomToolTipCallback {
    public String getToolTipText(String text, ComponentHandle componentHandle);
}
