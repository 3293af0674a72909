package oracle.olap.awm.dataobject.dialog.aw.model;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.olap.awm.dataobject.dialog.aw.AwPropertyViewer;
import oracle.olap.awm.dataobject.dialog.aw.CompilableBodyPanel;
import oracle.olap.awm.util.ResourceUtils;

/**
 * ModelPropertyViewer is the property viewer for the model
 * data object. 
 *
 * @see oracle.olap.awm.dataobject.aw.ModelDO
 */
public class ModelPropertyViewer extends AwPropertyViewer implements ChangeListener {

  /**
   * Creates a new property viewer for a model.
   *
   * @param dialogType The type of dialog to be created. See
   * <tt>PropertyViewer</TT> for the defined dialog types.
   */
  public ModelPropertyViewer(int dialogType)
  {
    // The initial help id covers tab 0, because stateChanged only runs when the selection changes.
    super(dialogType, "prop_dialog_model_basic_tab");

    m_basicPanel = new BasicPanel(this);
    addPanel(
      ResourceUtils.getString("PROPERTY_VIEWER.AW.MODEL.BASIC.TAB.NAME"),
      m_basicPanel);

    m_bodyPanel = new CompilableBodyPanel(this);
    addPanel(
      ResourceUtils.getString("PROPERTY_VIEWER.AW.MODEL.BODY.TAB.NAME"),
      m_bodyPanel);

    // The properties panel is added third, so it gets index 2, which stateChanged relies on.
    addAwPropertiesPanel();
    
    // Registered after all panels are added, so tab indexes are final before any change event
    // arrives.
    this.addChangeListener(this);
  }

  /**
   * Sets the help id for the dialog according to the selected tab.
   *
   * @param event The event that triggered this change listener method call.
   */
  public void stateChanged(ChangeEvent event)
  {
    int selectedTab = getSelectedIndex();
    // The indexes follow addPanel order: basic 0, body 1, properties 2. Any other index leaves the
    // help id unchanged.
    if (selectedTab == 0)
    {
      setHelpID("prop_dialog_model_basic_tab");
    }
    if (selectedTab == 1)
    {
      setHelpID("prop_dialog_model_model_tab");
    }
    if (selectedTab == 2)
    {
      setHelpID("prop_dialog_model_properties_tab");      
    }    
  }

  /**
   * The models basic panel.
   */
  private BasicPanel m_basicPanel = null;

  /**
   * The models body panel.
   */
  private CompilableBodyPanel m_bodyPanel = null;
}
