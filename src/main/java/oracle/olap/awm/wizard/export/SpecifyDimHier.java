/*
 * Handles the export wizard page that pairs each dimension with a hierarchy. On entry it sets the
 * captions of wizard buttons 4 and 5 and sets the help ID. On leaving, unless the wizard reports
 * that Previous was pressed, it rebuilds the wizard's dimension-to-hierarchy table from the
 * panel's two-column model. It also writes each pair, plus the cube name, into the wizard's
 * properties. validateFields accepts any input.
 */
package oracle.olap.awm.wizard.export;

import java.util.Hashtable;
import java.util.Vector;

import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.util.ResourceUtils;

public class SpecifyDimHier extends WizardPage
{

  ExportWizard m_exportWizard;


  public SpecifyDimHier(ExportWizard w)
  {
    m_exportWizard = w;
    m_panel = new SpecifyDimHierPanel(m_exportWizard);


    // Initialise the page
    String title = ResourceUtils.getString(
        "EXPORT_WIZARD.PAGE.SPECIFY_DIM_HIER.TITLE");
    initialise(m_panel, IMAGE, title);

  }

  protected String validateFields()
  {

      return null;
  }

  public SpecifyDimHierPanel getPanel()
  {
    return m_panel;
  }

  protected void onEnterPage()
  {

    // The button captions are reset on every entry to this page.
    m_exportWizard.setButtonsText(4, ResourceUtils.getString(
        "WIZARD_NEXT"));
    m_exportWizard.setButtonsText(5, ResourceUtils.getString(
        "WIZARD_FINISH"));

    // Any exception from setting the help ID is ignored, so the page still opens.
    try
    {
      getWizard().setHelpID("wizard_aw_disco_selhier");

      AwmHelp.getInstance().getHelpID(getWizard());
    } catch (Exception e) {}

  }

  protected void onLeavePage()
  {

    ArrayTwoDModel hMap = m_panel.getDimHierList();

    // Going back leaves the table and properties as they were.
    if (!m_exportWizard.isPreviousPressed())
    {

      Hashtable mdimHierTable =  m_exportWizard.getDimHierTable();

      // Clearing first removes stale dimensions from the table. Properties are only overwritten,
      // so entries for dimensions no longer listed stay there.
      mdimHierTable.clear();

      for (int i=0;i<hMap.getRowCount();i++)
      {

        // Rows with nothing in column 0 are skipped. For a kept row, column 1 must be non-null, or
        // toString throws.
        if (hMap.getData(0, i) != null)
        {

          String dimName = hMap.getData(0,i).toString() ;

          // The panel must return a non-null vector of Strings for every listed dimension, since
          // size() and a String cast follow.
          Vector dimHierVect =  m_panel.getHierarchyVector(dimName);

          int vSize =  dimHierVect.size();

          // The hierarchy cell is editable, so match the entered name case-insensitively
          // against the dimension's hierarchies; if none matches, the entered text is kept

          String selectedHier = hMap.getData(1,i).toString();

          String validatedSelectedHier = selectedHier;

          for (int k=0;k<vSize;k++)
          {
            // For example, entering "calendar" against ["Calendar","Fiscal"] stores "Calendar",
            // while "Weekly" matches neither and is stored as typed.
            if(((String)dimHierVect.get(k)).equalsIgnoreCase(selectedHier) )
            {
              validatedSelectedHier = (String)dimHierVect.get(k);
              break;
            }
          }

          m_exportWizard.getProperties().setProperty(dimName,validatedSelectedHier);
          mdimHierTable.put(dimName,validatedSelectedHier);

        }

      }

      // The cube entry is written after the loop, so a dimension named "CUBE" would have its
      // hierarchy property replaced.
      m_exportWizard.getProperties().setProperty("CUBE", m_panel.getCubeName());

    }


  }

  private SpecifyDimHierPanel m_panel = null;

  private static final String IMAGE = "awImport.gif";
}
