package oracle.olap.awm.dataobject.dialog.aw;

import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Panel for viewing/editing/creating an AW data object.
 */
public class AwPropertyViewer extends PropertyViewer
{

  /**
   * Constructor.
   * 
   * @param mode
   *          The viewer mode: READ_WRITE, READ_ONLY or CREATE
   */
  public AwPropertyViewer(
    int mode)
  {
    // Same as the two-argument constructor with a null help ID.
    this(mode, null);
  }

  /**
   * Constructor.
   * 
   * @param mode
   *          The viewer mode: READ_WRITE, READ_ONLY or CREATE
   * @param helpID
   *          ID of the help topic to display if the Help button is pressed.
   */
  public AwPropertyViewer(
    int mode,
    String helpID)
  {
    // The help ID is passed to the superclass and then set again through setHelpID.
    super(mode, helpID);
    // set the help ID
    setHelpID(helpID);
  }

  /**
   * Return whether the contents of the navigator should be refreshed after the
   * viewed object is updated. This viewer does not need it refreshed.
   */
  protected boolean refreshNavigatorAfterUpdate()
  {
    return false;
  }

  /**
   * Add the panel that allows the AwProperties attached to the OLAP DataObject
   * to be modified.
   */
  protected void addAwPropertiesPanel()
  {
    // Each call creates a new panel and replaces the one held in m_awPropertiesPanel. The tab
    // title comes from the resource bundle.
    m_awPropertiesPanel = new AwPropertiesPanel(this);
    addPanel(ResourceUtils.getString("PROPERTY_VIEWER.AW.AWPROPERTIES.TAB.NAME"),
        m_awPropertiesPanel);
  }

  // panel for editing the AwProperties
  private AwPropertiesPanel m_awPropertiesPanel = null;
}
