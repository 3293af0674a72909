/*
 * Places the hierarchy ordering panel in a dialog and relays its results to an OrderedHierarchy
 * owner. The panel calls back here with the chosen order and a change notice, and both are
 * forwarded unchanged.
 */
package oracle.olap.cube.partition;

import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFrame;

import oracle.olap.app.Resources;
import oracle.olap.app.util.FetchIcon;

public class CubeHierarchyOrderDialog extends JDialog {

    private Resources resources;

    private OrderedHierarchy orderedHierarchy;

    public CubeHierarchyOrderDialog(JFrame parentframe, String title, List<String> hierarchyNames, 
            OrderedHierarchy parent,Resources resources, FetchIcon fetchIcon) {
        // Passing true makes the dialog modal, so showing it blocks input to the parent frame
        // until it is disposed.
        super(parentframe, title, true);
        CubeHierarchyOrderPanel c = new CubeHierarchyOrderPanel(this, hierarchyNames,resources,fetchIcon);
        orderedHierarchy = parent;
        setContentPane(c);
    }

    public OrderedHierarchy getOrderedHierarchyParentPanel() {
        return orderedHierarchy;
    }

    public void setOrderedHierarchies(List<String> hierarchyNames) {
        orderedHierarchy.setHierarchyOrder(hierarchyNames);
    }

    public void fieldValueChanged() {
        orderedHierarchy.fieldValueChanged();
    }
}
