/*
 * Assembles the variable property dialog from tab panels and keeps its help topic in step with the
 * selected tab. The constructor adds the basic, dimension list and advanced panels, then the AW
 * properties panel, and registers the viewer as its own change listener. stateChanged maps each
 * selected tab index to a help ID. getCurrentDatatype reads the datatype without writing to the
 * viewer's data object.
 */
package oracle.olap.awm.dataobject.dialog.aw.variable;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.olap.awm.dataobject.aw.VariableDO;
import oracle.olap.awm.dataobject.dialog.aw.AwPropertyViewer;
import oracle.olap.awm.dataobject.dialog.aw.DimensionListPanel;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Dialog for creating and editing AWM Variable data objects.
 *
 */
public class VariablePropertyViewer extends AwPropertyViewer implements ChangeListener
{
  public VariablePropertyViewer(int propViewerType)
  {
    // The help topic starts on the basic tab, matching index 0 in stateChanged.
    super(propViewerType,"prop_dialog_variable_basic_tab");

    m_basicPanel = new BasicPanel(this); 
    addPanel(ResourceUtils.getString("PROPERTY_VIEWER.AW.VARIABLE.BASIC.TAB.NAME"),m_basicPanel); // NOI18N
    
    m_dimensionsPanel = new DimensionListPanel(this,true, true); 
    addPanel(ResourceUtils.getString("PROPERTY_VIEWER.AW.DIMENSIONLIST.TAB.NAME"),m_dimensionsPanel); // NOI18N

    m_advancedPanel = new AdvancedPanel(this); 
    addPanel(ResourceUtils.getString("PROPERTY_VIEWER.AW.VARIABLE.ADVANCED.TAB.NAME"),m_advancedPanel); // NOI18N

    addAwPropertiesPanel();

    // call this when done to register listeners
    addChangeListener(this);

  }

  
  // returns the datatype currently chosen, preferring the basic panel's value once it is initialised
  public String getCurrentDatatype()
  {
    String datatype = null;
    if (m_basicPanel.isInitialised())
    {
      // A scratch VariableDO receives the panel's values, so reading the selected datatype leaves
      // the viewer's own data object untouched.
      VariableDO vdo = new VariableDO();
      m_basicPanel.populateDataObject(vdo);
      datatype = vdo.getDataType();
    }
    else
    {
      datatype = ((VariableDO)getDataObject()).getDataType();
    }
    return datatype;
  }
  
  public void stateChanged(ChangeEvent e)
  {
    int selectedTab = getSelectedIndex();
    // Indexes follow the order of the constructor's addPanel calls; any other index leaves the
    // help ID unchanged.
    if (selectedTab == 0)
    {
      setHelpID("prop_dialog_variable_basic_tab");
    }
    if (selectedTab == 1)
    {
      setHelpID("prop_dialog_variable_dimensions_tab");
    }
    if (selectedTab == 2)
    {
      setHelpID("prop_dialog_variable_advanced_tab");
    }
    if (selectedTab == 3)
    {
      setHelpID("prop_dialog_variable_properties_tab");
    }
  }

  
  // panels of this property viewer
  private BasicPanel m_basicPanel           = null;
  private DimensionListPanel m_dimensionsPanel = null;
  private AdvancedPanel m_advancedPanel     = null;
}
