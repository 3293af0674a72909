/*
 * Builds the hierarchy property dialog from two tabs: a general tab holding a
 * LevelsSelectObjectPanel and a language tab. It keeps the dialog's help ID matched to whichever
 * tab is selected. The viewer registers itself as its own change listener, so each tab switch
 * calls stateChanged.
 */
package oracle.olap.awm.dataobject.dialog.modelview.hierarchy;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.dataobject.dialog.modelview.modeler.GeneralPanel;
import oracle.olap.awm.dataobject.dialog.modelview.modeler.ModelPropertyViewer;
import oracle.olap.awm.util.ResourceUtils;

/**
 *
 * This class represents the property viewer for the hierarchy dataobject
 */

public class HierarchyPropertyViewer extends ModelPropertyViewer implements ChangeListener{

    /**
     * Tab indices, matching the order in which the constructor adds panels: the general panel
     * first, then the language panel.
     */
    private final static int       GENERAL_PAGE = 0, LANGUAGE_PAGE = 1;
    /**
       * Create a new property viewer to handle the DataObject
       * for properties
       */
        public HierarchyPropertyViewer(int operation) {
                super(operation, "awmmod_cs_prop_hierarchy_gen_tab");
                m_levelSelectObjectPanel = new LevelsSelectObjectPanel(this);
                addPanel(ResourceUtils.getString("MODELER.HIERARCHY.TYPE.GENERAL_PANEL.LABEL"), m_levelSelectObjectPanel);
                AwmHelp.getInstance().setHelpID(m_levelSelectObjectPanel, "awmmod_cs_prop_hierarchy_gen_tab");
                this.setHelpID("awmmod_cs_prop_hierarchy_gen_tab");
                addLanguagePanel("awmmod_cs_prop_hierarchy_trans_tab");
                addChangeListener(this);
        }

     /**
      * implements ChangeListener interface
      * @param   e ChangeEvent containing the source of change
      */
     public void stateChanged(ChangeEvent e)
     {
         // Any index other than 0 or 1 leaves the help ID as it was.
         int selectedindex =  this.getSelectedIndex();
         if(selectedindex == GENERAL_PAGE)
              this.setHelpID("awmmod_cs_prop_hierarchy_gen_tab");
         if(selectedindex ==   LANGUAGE_PAGE)
              this.setHelpID("awmmod_cs_prop_hierarchy_trans_tab");
     }

        /**
         * Exposes the levels panel as the viewer's general panel; this is the same object the
         * constructor created.
         */
        public GeneralPanel getGeneralPanel()
        {
                return m_levelSelectObjectPanel;
        }


        private LevelsSelectObjectPanel m_levelSelectObjectPanel = null;

}
