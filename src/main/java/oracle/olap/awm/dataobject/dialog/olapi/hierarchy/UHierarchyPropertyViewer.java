/*
 * Property dialog for a hierarchy with a general tab for choosing levels, an
 * implementation-details tab and a language tab, swapping the help topic as the selected tab
 * changes. The page constants match the order in which the constructor adds the panels, so
 * reordering those calls means changing the constants. initialise prepares the hierarchy before
 * the superclass works with it.
 */
package oracle.olap.awm.dataobject.dialog.olapi.hierarchy;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.olapi.UGeneralPanel;
import oracle.olap.awm.dataobject.dialog.olapi.UModelPropertyViewer;
import oracle.olap.awm.dataobject.olapi.UHierarchyDO;
import oracle.olap.awm.util.ResourceUtils;

public class UHierarchyPropertyViewer extends UModelPropertyViewer implements ChangeListener
{
  /**
    * Constructor
    */
   public UHierarchyPropertyViewer(int dataObjectAction)
   {
      super(dataObjectAction, "awmmod_cs_prop_hierarchy_gen_tab");

      // add the general panel
      m_levelSelectObjectPanel = new ULevelsSelectObjectPanel(this);

      addPanel(ResourceUtils.getString("MODELER.HIERARCHY.TYPE.GENERAL_PANEL.LABEL"), m_levelSelectObjectPanel);
      AwmHelp.getInstance().setHelpID(m_levelSelectObjectPanel, "awmmod_cs_prop_hierarchy_gen_tab");
      setHelpID("awmmod_cs_prop_hierarchy_gen_tab");

      // add the hierarchy details panel
      m_implDetailsPanel = new UHierarchyImplDetailsPanel(this);

      addPanel(ResourceUtils.getString("PROPERTY_VIEWER.MODELER.DIMENSION.IMPLEMENTATION.TAB.NAME"), m_implDetailsPanel);

      // add the Language Settings panel
      this.addLanguagePanel("awmmod_cs_prop_hierarchy_trans_tab");

      // add the listener
      addChangeListener(this);
   }

   public void stateChanged(ChangeEvent arg0)
   {
      // An index other than 0, 1 or 2 matches no page and leaves the current help topic in place.
      int selected = getSelectedIndex();
      if (selected == GENERAL_PAGE)
      {
         setHelpID("awmmod_cs_prop_hierarchy_gen_tab");
      }
      if (selected  == IMPL_PAGE)
      {
         setHelpID("awmmod_cs_prop_hierarchy_impl_tab");
      }
      if (selected  == LANGUAGE_PAGE)
      {
         setHelpID("awmmod_cs_prop_hierarchy_trans_tab");
      }
   }

   /**
    *  Reads the dimension metadata when creating, then initialises the hierarchy.
    */
   public void initialise(DataObject dataObject)
   {
      UHierarchyDO hierarchyDO = (UHierarchyDO) dataObject;
      // When creating, the dimension's metadata is read first so the hierarchy's init, and the
      // create defaults in the details panel, see the dimension's current state.
      if (isCreate())
          hierarchyDO.getDimensionDO().readMetadata();
      // init runs before super.initialise, so everything the superclass does with the data object
      // sees the prepared hierarchy.
      hierarchyDO.init();
      super.initialise(dataObject);
   }

   public UGeneralPanel getGeneralPanel() {
      return(m_levelSelectObjectPanel);
   }

   public UHierarchyImplDetailsPanel getImplementationDetailsPanel() {
      return(m_implDetailsPanel);
   }

   private ULevelsSelectObjectPanel m_levelSelectObjectPanel = null;
   private UHierarchyImplDetailsPanel m_implDetailsPanel = null;

   private static final int GENERAL_PAGE  = 0;
   private static final int IMPL_PAGE     = 1;
   private static final int LANGUAGE_PAGE = 2;

}
