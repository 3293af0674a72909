/*
 * Wizard page that lists the objects chosen for import, so the user can review them before the
 * import runs. Each entry rebuilds the list from the wizard's current import candidates, so
 * changes made on earlier pages show up. It then asks the panel to refresh its grid.
 */
package oracle.olap.awm.wizard.awimport;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.DefaultListModel;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.ui.Wrapper;
import oracle.olap.awm.util.ResourceUtils;

public class PageReviewObjects extends WizardPage
{
  public PageReviewObjects( ImportWizard wizard )
  {
    m_panel = new PageReviewObjectsPanel( wizard );
    initialise ( m_panel, IMAGE, ResourceUtils.getString("IMPORT_WIZARD.PAGE.REVIEW_OBJECTS.TITLE") );
  }

  protected void onEnterPage( )
  {
      // Buttons 4 and 5 are relabeled with the WIZARD_FINISH and WIZARD_CLOSE resource strings
      // while this page is shown.
      getImportWizard().setButtonsText( 4,ResourceUtils.getString("WIZARD_FINISH")); 
      getImportWizard().setButtonsText( 5,ResourceUtils.getString("WIZARD_CLOSE"));
      if( getImportWizard().getImportWizardCalledMode() )
      { getWizard().setHelpID("wizard_aw_addcube_review");}
      else
      { getWizard().setHelpID("wizard_aw_create_review");}
      AwmHelp.getInstance().getHelpID(getWizard());
      // A fresh model on every entry replaces the previous list instead of adding to it.
      DefaultListModel model = new DefaultListModel();
      Vector item = new Vector();
      Wrapper wrapper;
      for (Enumeration e = getImportWizard().getImportCandidates().elements() ; e.hasMoreElements() ;) {
         ImportCandidate elt = (ImportCandidate) e.nextElement();
         DataObject dObj = elt.getDataObject();
         item.addElement(dObj);
         // Each Wrapper pairs a DataObject with its name for display, in candidate order; the item
         // vector only feeds the printout below.
         wrapper = new Wrapper(dObj,dObj.getName());
         model.addElement(wrapper);
      }
      m_panel.getSelectedItemsList().setModel(model);
      System.out.println("List Model in OnEnterPage = "+model);
      System.out.println("List DataObject in OnEnterPage = "+item);
      
    getImportWizard().getWorkspaceDO();
    StringBuffer buffer = new StringBuffer("");
    m_panel.updateGrid();
  }

  private PageReviewObjectsPanel m_panel =null;

  private static final String IMAGE = "awImport.gif";
  
}
