/*
 * Builds and fills the summary grid of the refresh wizard's review page. The constructor lays out
 * two wrapped labels above a two-column caption-and-value table in a scroll pane. updateGrid
 * empties the table, calls generateCubeAndDimensionsToBeRefreshed to rebuild the cube and
 * dimension text, then writes nine rows taken from the wizard's settings and from its file and
 * directory page. The owning page sets the first label's text before it calls updateGrid on each
 * entry.
 */
package oracle.olap.awm.wizard.refresh;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JPanel;

import oracle.bali.ewt.grid.GeneralGridSelectionManager;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.grid.GridEditListener;
import oracle.bali.ewt.grid.GridEvent;
import oracle.bali.ewt.header.GeneralHeaderSelectionManager;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.model.ArrayOneDModel;
import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.bali.ewt.model.OneDModel;
import oracle.bali.ewt.scrolling.EWTScrollPane;
import oracle.bali.ewt.table.SpreadTable;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.olapcatalog.CubeDO;
import oracle.olap.awm.ui.wizard.WizardPanel;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Displays all the refresh information specified by the user
 * in order that the user may review their information
 * and go back if necessary to make changes before clicking
 * 'finish'.
 */
public class PageRefreshReviewObjectsPanel extends WizardPanel
{
    RefreshWizard m_refreshWizard;
    private SpreadTable m_table = null;
    ArrayTwoDModel m_reviewList;
    private EWTScrollPane m_scrollPane = null;
    private OneDModel m_columnHeaderModel = null;
    
    Vector cubeRefreshList = new Vector();
    Vector dimRefreshList = new Vector();
    
    /**
     * Comma-separated lists built by generateCubeAndDimensionsToBeRefreshed and shown in rows 2
     * and 3 of the grid. They start empty.
     */
    String  m_cubesToBeRefreshed = new String("");
    String  m_dimsToBeRefreshed = new String("");

  /**
   * Constructor
   */
  
  public PageRefreshReviewObjectsPanel(RefreshWizard refreshWizard) {
    super("wizard_aw_refresh_review");
    m_refreshWizard = refreshWizard;
    jbInit();
  }
  private MultiLineLabel multiLineLabel1 = new MultiLineLabel();
  private MultiLineLabel multiLineLabel2 = new MultiLineLabel();
  private MultiLineLabel multiLineLabel3 = new MultiLineLabel();

  /**
   * Initialization
   */
  private void jbInit() {
    
    setLayout(new GridBagLayout());
    multiLineLabel1.setAlignment(1);
    multiLineLabel2.setAlignment(1);
    multiLineLabel1.setTextWrapper(WordWrapper.getTextWrapper());
    multiLineLabel2.setTextWrapper(WordWrapper.getTextWrapper());
    multiLineLabel1.setText(ResourceUtils.getString("REFRESH_WIZARD.PAGE.REVIEW_OBJECTS.CUBES_TO_BE_REFRESHED"));
    multiLineLabel2.setText(ResourceUtils.getString("REFRESH_WIZARD.PAGE.REVIEW_OBJECTS.CUBES_TO_BE_REFRESHED1"));
    
    JPanel panel = new JPanel();
    panel.setLayout(new GridLayout(2,1));
    panel.add(multiLineLabel1);
    panel.add(multiLineLabel2);
    GridBagConstraints constraints = new GridBagConstraints();
    constraints.gridx = 0;
    constraints.gridy = 0;
    constraints.gridwidth = 1;
    constraints.gridheight = 1;
    constraints.weightx = 1.0;
    // The label strip sits in grid row 0 with vertical weight 0.1 and the table sits in row 2 with
    // weight 1.0, so nearly all extra height goes to the table.
    constraints.weighty = 0.1;
    constraints.insets = new Insets(2, 0, 2, 0); // top border
    constraints.anchor = GridBagConstraints.NORTH;
    constraints.fill = GridBagConstraints.HORIZONTAL;
    add(panel, constraints);

    // add the review table on the lower half of the page
    String[] headers =
      { 
        ResourceUtils.getString("REFRESH_WIZARD.PAGE.REVIEW_OBJECTS.ROW_HEADER1"), 
        ResourceUtils.getString("REFRESH_WIZARD.PAGE.REVIEW_OBJECTS.ROW_HEADER2")  
      };
     // The table model starts with two columns and no rows, and updateGrid adds the rows. Every
     // setData call in this class passes the column first (0 for the caption, 1 for the value) and
     // the row second.
     m_reviewList = new ArrayTwoDModel(2, 0);
     
     m_columnHeaderModel = new ArrayOneDModel(headers);
     m_table = new SpreadTable(m_reviewList, m_columnHeaderModel, null);
     m_table.setRowHeaderVisible(false);
     // Fixed widths of 200 and 600 give the value column three times the room of the caption
     // column.
     m_table.setColumnWidth(0, 200);
     m_table.setColumnWidth(1, 600);

     Header columnHeader = m_table.getColumnHeader();
     // Users cannot drag the caption and value columns into another order.
     columnHeader.setCanMoveItems   (false);
     columnHeader.setHeaderSelectionManager(new GeneralHeaderSelectionManager(1));
     Grid grid = m_table.getGrid();
     grid.setGridSelectionManager(new GeneralGridSelectionManager(0,0,0));
     grid.addEditListener(new GridEditListener()
          {
            public void cellEditing(GridEvent event)
            {
            }
            
            public void cellEdited(GridEvent event)
            {
            }
            
          });
    m_scrollPane = new EWTScrollPane();
    m_scrollPane.getViewport().add(m_table);

    constraints.gridx = 0;
    constraints.gridy = 2;
    constraints.gridwidth = 2;
    constraints.gridheight = 10;
    constraints.weightx = 1.0;
    constraints.weighty = 1.0;
    constraints.fill = GridBagConstraints.BOTH;
    constraints.insets = new Insets(5, 0, 0, 0); // top border
    constraints.weighty = 1.0;
    add(m_scrollPane, constraints);
  }
  
  /**
   * The owning page replaces this label's initial resource text with a formatted list of target
   * cube names on each page entry.
   */
  public MultiLineLabel getCubesLabel()
  {
      return multiLineLabel1;
  }
  
  public void updateGrid()
  {
    // Existing rows are removed first so that re-entering the page rebuilds the table instead of
    // adding another nine rows below the old ones.
    int rowCount = m_reviewList.getRowCount();
    if (rowCount > 0)
      {
        m_reviewList.removeRows(0, rowCount);
      }
    
    // This call must run before rows 2 and 3 are filled, because those rows read the string fields
    // it recomputes.
    generateCubeAndDimensionsToBeRefreshed();
    
    // Adds nine rows, indexes 0 to 8, one per summary item. Row 0 shows the workspace's qualified
    // name, and each yes/no flag below uses the shared IMPORT_WIZARD yes and no strings.
    m_reviewList.addRows(0, 9);
    WorkspaceDO awdo = m_refreshWizard.getWorkspaceDO();
    m_reviewList.setData(0, 0, ResourceUtils.getString("REFRESH_WIZARD.PAGE.REVIEW_OBJECTS.ROW1")); 
    m_reviewList.setData(1, 0, awdo.getQualifiedName());
    m_reviewList.setData(0, 1, ResourceUtils.getString("REFRESH_WIZARD.PAGE.REVIEW_OBJECTS.ROW2")); 
    boolean aggregate = m_refreshWizard.getRunAWRefreshNow();
    String aggregate_value = "";
    if (aggregate)
        aggregate_value = ResourceUtils.getString("IMPORT_WIZARD.PAGE.REVIEW_OBJECTS.ROW_VALUE_YES");
    else
        aggregate_value = ResourceUtils.getString("IMPORT_WIZARD.PAGE.REVIEW_OBJECTS.ROW_VALUE_NO");
    m_reviewList.setData(1, 1, aggregate_value);
    
    m_reviewList.setData(0, 2, ResourceUtils.getString("REFRESH_WIZARD.PAGE.REVIEW_OBJECTS.ROW_CUBE"));
    m_reviewList.setData(1, 2, m_cubesToBeRefreshed);
    m_reviewList.setData(0, 3, ResourceUtils.getString("REFRESH_WIZARD.PAGE.REVIEW_OBJECTS.ROW_DIMENSIONS"));
    m_reviewList.setData(1, 3, m_dimsToBeRefreshed);
    m_reviewList.setData(0, 4, ResourceUtils.getString("REFRESH_WIZARD.PAGE.REVIEW_OBJECTS.ROW5"));
    boolean generateScripts = m_refreshWizard.getSaveAWRefreshScripts();
    String generateScripts_value = "";
    if (generateScripts)
        generateScripts_value = ResourceUtils.getString("IMPORT_WIZARD.PAGE.REVIEW_OBJECTS.ROW_VALUE_YES");
    else
        generateScripts_value = ResourceUtils.getString("IMPORT_WIZARD.PAGE.REVIEW_OBJECTS.ROW_VALUE_NO");
    
    m_reviewList.setData(1, 4, generateScripts_value);
    m_reviewList.setData(0, 5, ResourceUtils.getString("REFRESH_WIZARD.PAGE.REVIEW_OBJECTS.ROW6"));  
    m_reviewList.setData(1, 5, m_refreshWizard.getAWScriptFileName());
    
    
    // load scriptGeneration options    
    boolean generateScriptsNow =   m_refreshWizard.getRefreshFileDir().getPanel().getRunNow();
    String generateScriptsNow_value = "";
    m_reviewList.setData(0, 6, ResourceUtils.getString("REFRESH_WIZARD.PAGE.REVIEW_OBJECTS.ROW7"));
    if (generateScriptsNow)
        generateScriptsNow_value = ResourceUtils.getString("IMPORT_WIZARD.PAGE.REVIEW_OBJECTS.ROW_VALUE_YES");
    else
        generateScriptsNow_value = ResourceUtils.getString("IMPORT_WIZARD.PAGE.REVIEW_OBJECTS.ROW_VALUE_NO");
    m_reviewList.setData(1, 6, generateScriptsNow_value);
    
    boolean generateScriptsSave =   m_refreshWizard.getRefreshFileDir().getPanel().getSaveNow();
    String generateScriptsSave_value = "";
    m_reviewList.setData(0, 7, ResourceUtils.getString("REFRESH_WIZARD.PAGE.REVIEW_OBJECTS.ROW8"));
    if (generateScriptsSave)
        generateScriptsSave_value = ResourceUtils.getString("IMPORT_WIZARD.PAGE.REVIEW_OBJECTS.ROW_VALUE_YES");
    else
        generateScriptsSave_value = ResourceUtils.getString("IMPORT_WIZARD.PAGE.REVIEW_OBJECTS.ROW_VALUE_NO");
    m_reviewList.setData(1, 7, generateScriptsSave_value);
    m_reviewList.setData(0, 8, ResourceUtils.getString("REFRESH_WIZARD.PAGE.REVIEW_OBJECTS.ROW9"));
    // Row 8 shows only the directory, and only when saving is chosen. Otherwise its value is set
    // to an empty string.
    if (generateScriptsSave)
    {
        String file_name =  m_refreshWizard.getRefreshFileDir().getPanel().getFileName() ;
        String directory_name =  m_refreshWizard.getRefreshFileDir().getPanel().getDirName();
        m_reviewList.setData(1, 8, directory_name);
    }
    else
      m_reviewList.setData(1, 8, "");
  }
  
  /**
   * Rebuilds m_cubesToBeRefreshed and m_dimsToBeRefreshed from the wizard's state. The dimension
   * names come from the wizard's hashtable, looked up for each refresh candidate by the candidate
   * cube's target name. The cube text comes from getCubesToBeRefreshed mapped through
   * getTargetCubeName, not from the candidate loop.
   */
  private void generateCubeAndDimensionsToBeRefreshed()
  {
      Vector rc_vector =   m_refreshWizard.getRefreshCandidates();
      int rc_count = rc_vector.size();
      int i=0;
      CubeDO cdo = null;
      RefreshCandidate rfc = null;
      StringBuffer cube_sb = new StringBuffer("");
      StringBuffer dim_sb = new StringBuffer("");
      
      Hashtable h1 = m_refreshWizard.getDimRefreshListHashtable();
      System.out.println("====================>>>> Hashtable for Cube = " + h1);
      // Each candidate's data object is cast to CubeDO, so every candidate reaching this page must
      // hold a cube.
      for(i=0;i<rc_count;i++)
      {
          rfc = (RefreshCandidate)rc_vector.get(i);
          cdo = (CubeDO)rfc.getDataObject();
          cube_sb.append(cdo.getName());
          cube_sb.append(", ");
          cubeRefreshList.add(cdo.getName());
          // Without a hashtable the dimension text stays empty.
          if (h1 != null)
          {
              // The hashtable maps a target cube name to a Vector of dimension name strings.
              Vector v1 = (Vector)h1.get(m_refreshWizard.getTargetCubeName(cdo.getName()));    
              System.out.println("====================>>>> Vector for Cube = " + v1.toString());
              int v1Size = v1.size();
              for (int j=0; j< v1Size; j++)
              {
                  String  name = (String)v1.get(j);
                  // A name is added only when it does not already occur anywhere in the text built
                  // so far, so a dimension shared by several cubes is listed once. For cubes with
                  // dimensions TIME, PRODUCT and TIME, GEOG, the text becomes "TIME, PRODUCT,
                  // GEOG, " before trimming.
                  if (dim_sb.toString().indexOf(name) == -1)
                  {
                      dim_sb.append(name);
                      dim_sb.append(", ");
                  }
              }
          }
          
      }
      Enumeration e = m_refreshWizard.getCubesToBeRefreshed().elements();
      StringBuffer sb = new StringBuffer("");
        while (e.hasMoreElements()) 
        {
            cdo = (CubeDO)e.nextElement();
            System.out.println("____CUBE Target Name = "  + m_refreshWizard.getTargetCubeName(cdo.getName()));
            sb.append(m_refreshWizard.getTargetCubeName(cdo.getName()));
            sb.append(", ");
        }
        m_cubesToBeRefreshed = sb.toString();
      m_dimsToBeRefreshed = dim_sb.toString();
      
      // strip the trailing ", " separator
      if (m_cubesToBeRefreshed.length() > 0)
          m_cubesToBeRefreshed = m_cubesToBeRefreshed.substring(0, m_cubesToBeRefreshed.length() - 2);
      // For dimensions accumulated as "TIME, GEOG, " (12 characters), the substring keeps the
      // first 10 and gives "TIME, GEOG". Empty text is left as it is because no separator was
      // appended.
      if (m_dimsToBeRefreshed.length() > 0)
          m_dimsToBeRefreshed = m_dimsToBeRefreshed.substring(0, m_dimsToBeRefreshed.length() - 2);
  }

}
