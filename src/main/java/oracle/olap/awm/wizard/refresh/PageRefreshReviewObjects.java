/*
 * Runs the review step of the refresh wizard. On each entry it relabels the navigation buttons,
 * sets the page's help id, writes the target names of the chosen cubes into the panel's heading
 * label and asks the panel to rebuild its summary grid. The panel is created once in the
 * constructor and reused, so each visit refreshes its content from the wizard's current state.
 */
package oracle.olap.awm.wizard.refresh;

import java.text.MessageFormat;
import java.util.Enumeration;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.olapcatalog.CubeDO;
import oracle.olap.awm.util.ResourceUtils;

public class PageRefreshReviewObjects
                   extends RefreshWizardPage
{

  RefreshWizard m_refreshWizard;
    
  public PageRefreshReviewObjects(RefreshWizard refreshWizard)
  {
      m_refreshWizard = refreshWizard;
    m_panel = new PageRefreshReviewObjectsPanel(m_refreshWizard);
    String title = ResourceUtils.getString("REFRESH_WIZARD.PAGE.REVIEW_OBJECTS.TITLE"); 
    initialise(m_panel, IMAGE, title);
  }
  
  protected void onLeavePage()
  {
    if (!m_refreshWizard.isPreviousPressed())
    {
    }
  }

  protected void onEnterPage()
  {
    // Set the buttons' text    
    getRefreshWizard().setButtonsText(4, ResourceUtils.getString("WIZARD_NEXT"));     
    getRefreshWizard().setButtonsText(5, ResourceUtils.getString("WIZARD_FINISH"));
    /* set Help on-line */
    String helpid = "wizard_aw_refresh_review";
    getWizard().setHelpID(helpid);
    AwmHelp.getInstance().getHelpID(getWizard()); 
    
    String cubeList = ResourceUtils.getString("REFRESH_WIZARD.PAGE.REVIEW_OBJECTS.CUBES_TO_BE_REFRESHED");
    // Determine what cubes were chosen to be refreshed.
    StringBuffer cubeBuf = new StringBuffer();
    // Each non-null candidate's data object is cast to CubeDO, and its name is mapped through the
    // wizard's getTargetCubeName before it is appended, so only cube candidates may reach this
    // page.
    Enumeration enumer = getRefreshWizard().getRefreshCandidates().elements();
    RefreshCandidate rdo = null;
    while (enumer.hasMoreElements())
      {
        rdo = (RefreshCandidate) enumer.nextElement();
        if (rdo != null)
          {
              DataObject dobj = rdo.getDataObject();
              cubeBuf.append(getRefreshWizard().getTargetCubeName(((CubeDO) dobj).getName()));
          }
      }
    // MessageFormat fills the pattern's first argument with the collected names. The result
    // replaces the label text set when the panel was built, and updateGrid then rebuilds the table
    // for the current choices.
    String newCubesToBeRefreshedText = MessageFormat.format(cubeList, cubeBuf.toString());
    m_panel.getCubesLabel().setText(newCubesToBeRefreshedText);
    m_panel.updateGrid();
  }

  private PageRefreshReviewObjectsPanel m_panel = null;
  private static final String IMAGE = "awImport.gif";
}
