package oracle.olap.awm.dataobject.dialog.olapi.custommember;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.olapi.UGeneralPanel;
import oracle.olap.awm.dataobject.dialog.olapi.UModelPropertyViewer;
import oracle.olap.awm.dataobject.olapi.UCustomMemberDO;
import oracle.olap.awm.util.ResourceUtils;

/**
 * This class is the custom member page, used to view custom member properties.
 */
public class UCustomMemberPropertyViewer extends UModelPropertyViewer
  implements ChangeListener
{
  /** The constructor.
  */
  public UCustomMemberPropertyViewer(int page)
  {
    // The same help ID is given to the superclass, the panel and the viewer, and again by
    // stateChanged.
    super(page, "awmmod_cs_prop_levels_gen_tab"); // NLS-IGNORE
    // The field initialiser to null runs before this constructor body, so this assignment is not
    // overwritten.
    m_generalPanel = new UCustomMemberGeneralPanel(this);
    addPanel(ResourceUtils.getString("MODELER.LEVEL.TYPE.GENERAL_PANEL.LABEL"),
           m_generalPanel);
    AwmHelp.getInstance().setHelpID(m_generalPanel, "awmmod_cs_prop_levels_gen_tab"); // NLS-IGNORE
    setHelpID("awmmod_cs_prop_levels_gen_tab");                                         // NLS-IGNORE

     // On a tab change only the general page resets the help ID; any other index leaves it
     // unchanged.
     addChangeListener(this);



  }


  /**
  * Called when the selected tab changes; updates the help ID.
  *
  * @param e  The change event information.
  **/
  public void stateChanged(ChangeEvent e)
  {
     switch (getSelectedIndex())
     {
        case GENERAL_PAGE:
          setHelpID("awmmod_cs_prop_levels_gen_tab"); // NLS-IGNORE
          break;
     }
  }

  /**
   * Initialises the custom member node before the viewer is initialised.
   *
   * @param target  The data object being managed.
   **/
    public void initialise(DataObject target)
    {
      UCustomMemberDO node = (UCustomMemberDO) target;
      // The node is initialised before the superclass initialisation receives it.
      node.init();
      super.initialise(target);
    }


   /**
    * Returns the GeneralPanel associated with this propertyviewer
    *
    * @return the GeneralPanel
    */
    public UGeneralPanel getGeneralPanel()
    {
      return m_generalPanel;
    }

   /**
    * Specifes whether the Navigator should be refreshed on OK.
    *
    * @return Whether the Navigator should be refreshed on OK.
    */
   protected boolean refreshNavigatorAfterUpdate()
   {
      return true;
   }




  /** Top-level General Panel */

  private UCustomMemberGeneralPanel m_generalPanel = null;


  // Top-level properties viewer panes
  private static final int GENERAL_PAGE = 0;

  private static final int LANGUAGE_PAGE = 1;



}
