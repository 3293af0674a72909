/*
 * Builds the composite property dialog from basic, dimensions and advanced panels plus the AW
 * properties panel, and listens to its own tab changes to keep the help ID in step with the
 * selected tab.
 */
package oracle.olap.awm.dataobject.dialog.aw.composite;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.olap.awm.dataobject.dialog.aw.AwPropertyViewer;
import oracle.olap.awm.util.ResourceUtils;

  public class CompositePropertyViewer extends AwPropertyViewer
      implements ChangeListener {

    public CompositePropertyViewer(int viewerMode) {

      super(viewerMode, "prop_dialog_composite_basic_tab");

      m_basicPanel = new BasicPanel(this);
      addPanel(ResourceUtils.getString("PROPERTY_VIEWER.AW.COMPOSITE.BASIC.TAB.NAME"),
               m_basicPanel);

      m_dimensionsPanel = new DimensionsPanel(this);
      addPanel(ResourceUtils.getString("PROPERTY_VIEWER.AW.COMPOSITE.DIMENSIONS.TAB.NAME"),
               m_dimensionsPanel);

      m_advancedPanel = new AdvancedPanel(this);
      addPanel(ResourceUtils.getString("PROPERTY_VIEWER.AW.COMPOSITE.ADVANCED.TAB.NAME"),
               m_advancedPanel);
      addAwPropertiesPanel();
      // Registering itself means each tab switch runs stateChanged below.
      addChangeListener(this);
    }

    /**
     * Indices 0 to 3 follow the order in which the constructor adds the panels; any other index,
     * such as -1 with no selection, leaves the help ID as it was.
     */
    public void stateChanged(ChangeEvent e) {
      int index = getSelectedIndex();
      if ( index == 0 ) {
        setHelpID("prop_dialog_composite_basic_tab");
      }
      if ( index == 1 ) {
        setHelpID("prop_dialog_composite_dimensions_tab");
      }
      if ( index == 2 ) {
        setHelpID("prop_dialog_composite_advanced_tab");
      }
      if ( index == 3 ) {
        setHelpID("prop_dialog_composite_properties_tab");
      }
    }


    private BasicPanel m_basicPanel = null;
    private DimensionsPanel m_dimensionsPanel = null;
    private AdvancedPanel m_advancedPanel = null;

  }
