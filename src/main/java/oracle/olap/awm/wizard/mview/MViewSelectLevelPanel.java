/*
 * Builds a wizard panel with a list of dimension names on the left and a four-column level grid on
 * the right, each row holding a check box, the level name, its display name and a hidden LevelDO.
 * initialiseDimensionLevelHashtable fills a table keyed by dimension name, and
 * initialiseDimensionList then fills the list and shows the first dimension's levels. It must run
 * first, or the grid stays empty. Choosing another dimension copies the grid's checks into the
 * LevelDOs of the dimension last shown before the grid is rebuilt, so checks survive switching.
 * isOneLeveSelectedPerDimension reads only the stored LevelDOs, so the shown grid counts only
 * after saveLevelGridSelections has run.
 */
package oracle.olap.awm.wizard.mview;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.bali.ewt.grid.BooleanInputHandler;
import oracle.bali.ewt.grid.CheckPainter;
import oracle.bali.ewt.grid.GeneralGridSelectionManager;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.header.GeneralHeaderSelectionManager;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.model.ArrayOneDModel;
import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.bali.ewt.model.OneDModel;
import oracle.bali.ewt.scrolling.EWTScrollPane;
import oracle.bali.ewt.table.SpreadTable;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.olap.awm.businessobject.olapcatalog.LevelBO;
import oracle.olap.awm.dataobject.olapcatalog.DimensionDO;
import oracle.olap.awm.dataobject.olapcatalog.LevelDO;
import oracle.olap.awm.ui.wizard.WizardPanel;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

public class MViewSelectLevelPanel
  extends WizardPanel
  implements ActionListener
{

  /**
   *
   * @param wizard Wizard
   */
  public MViewSelectLevelPanel(final MViewWizard wizard)
  {
    super("wizard_aggplan_precompute");
    m_wizard = wizard;

    jbInit();

  }

  /**
   * Copies each row's check box into that row's hidden LevelDO and stores it again under its name
   * in the level table of m_dimensionSelected. Rows with no LevelDO are skipped. Nothing happens
   * if no dimension is recorded or the recorded one has no entry.
   */
  public void saveLevelGridSelections()
  {
    int nRows = m_levelGrid.getRowCount();

    if (m_dimensionSelected == null)
    {
      return;
    }

    Object lvlNameTemp[] = (Object[])m_dimensionLevelTable
      .get(m_dimensionSelected);

    if (lvlNameTemp != null)
    {
      Hashtable levelsHashTable = (Hashtable)lvlNameTemp[1];

      for (int i=0; i< nRows; i++)
      {
        LevelDO levelDO = (LevelDO)m_levelGrid.getData(COLUMN_LEVELDO, i);
        Boolean selected = (Boolean)m_levelGrid.getData(COLUMN_SELECTED, i);

        if (levelDO != null)
        {
          levelsHashTable.remove(levelDO.getName());
          levelDO.setSelected(selected);
          levelsHashTable.put(levelDO.getName(),levelDO);
        }
      }
    }
  }

  /**
   * Returns true only if every dimension in the table has at least one LevelDO marked selected,
   * stopping at the first dimension that has none; an empty table gives true. Example: A holds
   * {x:false, y:true} and B holds {z:false}; A passes at y, B fails, so false is returned.
   */
  public boolean isOneLeveSelectedPerDimension()
  {
    Enumeration dimEnumeration = m_dimensionLevelTable.keys();
    boolean isOneLevelSelectedPerDim = true;

    while (isOneLevelSelectedPerDim && dimEnumeration.hasMoreElements())
    {

      String dimName = (String)dimEnumeration.nextElement();
      Hashtable lvlNamesTemp = (Hashtable)((Object[])m_dimensionLevelTable
        .get(dimName))[1];  // Get level hashtable
       Enumeration lvlEnumeration = lvlNamesTemp.keys();

      boolean oneLevelSelected = false;

      while ( !oneLevelSelected && lvlEnumeration.hasMoreElements())
      {
        LevelDO temp = (LevelDO)lvlNamesTemp.get((String)lvlEnumeration
          .nextElement());

        // The inner loop ends at the first selected level, because this flag then becomes true.
        oneLevelSelected = temp.isSelected();
      }

      if (!oneLevelSelected)
        isOneLevelSelectedPerDim = false;

    }

    return isOneLevelSelectedPerDim;

  }

  /**
   *
   * @return Grid
   */
  public Grid getGrid() {
    return m_grid;
  }

  /**
   *
   * @param dims Vector
   */
  public void initialiseDimensionList(final Vector dims)
  {
    // Replaces the list contents with the names of the given dimensions in their order. An empty
    // vector clears the list and leaves the grid unchanged.
    int size = dims.size();

    m_dimensionListModel.removeAllElements();
    for (int i = 0; i < size; i++)
    {
        DimensionDO ddo = (DimensionDO)dims.get(i);

        m_dimensionListModel.addElement(ddo.getName());
        if (i == 0)
        {
          // The grid is filled before m_dimensionSelected changes, so its save step writes the old
          // grid into the dimension recorded earlier, not into this one.
          initialiseDimensionNameGrid(ddo.getName());
          m_dimensionSelected = ddo.getName();
        }

    }
  }

  public Hashtable getDimensionLevelTable()
  {
    return m_dimensionLevelTable;
  }

  /**
   *
   * @param dimList Vector
   */
  public void initialiseDimensionLevelHashtable(final Vector dimList)
  {
    // For each dimension, loads its levels through LevelBO and stores the DimensionDO with a
    // Hashtable of level name to LevelDO. Any exception, including an empty level list failing at
    // elementAt(0), ends the loop and shows an error. Entries made before that stay in the table.
    int size = dimList.size();

    try
    {
      for (int i = 0; i < size; i++)
      {
        DimensionDO ddo = (DimensionDO)dimList.get(i);
        String dimName = ddo.getName();
        Vector levelList = null;

        levelList = LevelBO.getLevelsForDimension(ddo.getConnection(), ddo);

        // Set the first one selected
        ((LevelDO)levelList.elementAt(0)).setSelected(true);


        Hashtable levelNameTemp = new Hashtable();
        LevelDO levelDO = null;

        for (int j=0; j < levelList.size(); j++)
        {
          levelDO = (LevelDO)levelList.elementAt(j);
          // Every level is marked selected, not only the first, so all check boxes start checked.
          levelDO.setSelected(true);
          levelNameTemp.put(levelDO.getName(), levelDO);
        }

        // Index 0 holds the DimensionDO and index 1 the level hashtable, which the other methods
        // read as element 1.
        Object values[] = {
          ddo, levelNameTemp};

        // A repeated dimension name replaces the earlier entry.
        m_dimensionLevelTable.put(dimName,values);
      }
    }
    catch (Exception e)
    {
      MiscUtils.showError(ResourceUtils.getString("AGGPLAN_GET_LEVEL_ERROR"),(e));
    }
  }

  /**
   *
   * @param dimensionName String
   */
  public void initialiseDimensionNameGrid(final String dimensionName)
  {
    int count = 0;
    System.out.println("dimension Name = "+ dimensionName);
    if (dimensionName == null)
      return;

    // Save All previous checks
    count = m_levelGrid.getRowCount();
    // The save has to come before the rows are removed, because it reads the check states from
    // those rows and writes them to the dimension still recorded in m_dimensionSelected.
    saveLevelGridSelections();

    // remove all previous rows
    if (m_levelGrid.getRowCount() != 0)
      m_levelGrid.removeRows(0,m_levelGrid.getRowCount());

    Object lvlNameTemp[] = (Object[])m_dimensionLevelTable.get(dimensionName);

    // An unknown name leaves the grid empty, since its rows were already removed.
    if (lvlNameTemp == null)
      return;

    Hashtable levelsHashTable = (Hashtable)lvlNameTemp[1];
    // Rows follow the Hashtable's key order, which need not match the order LevelBO returned.
    Enumeration levelsEnumeration = levelsHashTable.keys();

    // Int i for adding a row to the model

    int i = 0;
    while( levelsEnumeration.hasMoreElements())
    {
      LevelDO levelDO = (LevelDO)levelsHashTable.get((String)levelsEnumeration
        .nextElement());

      // Each level is appended as the next row, and all four columns are filled for that row
      // index.
      m_levelGrid.addRows(i,1);
      m_levelGrid.setData(COLUMN_SELECTED, i, new Boolean(levelDO.isSelected()));
      m_levelGrid.setData(COLUMN_LEVELNAME, i,  levelDO.getName());
      m_levelGrid.setData(COLUMN_LEVELDISPLAYNAME , i, levelDO.getDisplayName());
      m_levelGrid.setData(COLUMN_LEVELDO, i, levelDO);
      i++;
    }
  }





  /**
   *
   * @return JList
   */
  public JList getDimensionNameList()
  {
    return m_dimensionList;
  }



  /**
   *
   * @return ArrayTwoDModel
   */
  public ArrayTwoDModel getDimensionNameGrid()
  {
    return m_levelGrid;
  }

  /**
   * Do nothing
   */
  public void actionPerformed(ActionEvent ae)
  {
  }

  private JPanel jPanel1 = new JPanel();

  /**
   * Initialize
   */
  private void jbInit()
  {

    setLayout(new GridBagLayout());
    String[] columnHeaders =
    {
      ResourceUtils.getString("AGGPLANER_WIZARD.PAGE.SELECT_OBJECTS_REFRESH.REFRESH"),
      ResourceUtils.getString("AGGPLANER_WIZARD.PAGE.LEVEL_NAME"),
      ResourceUtils.getString("AGGPLANER_WIZARD.PAGE.SELECT_LEVEL_NAME.LEVEL_NAME_HEADER"),
      "hidden"};



    multiLineLabel.setText(ResourceUtils.getString("AGGPLANNER_WIZARD.PAGE.SELECT_LEVEL_DIM_NAME.TOP_LABEL"));
    multiLineLabel.setTextWrapper(WordWrapper.getTextWrapper());
    labelSelectDimension.setText(ResourceUtils.getString("AGGPLANNER_WIZARD.PAGE.SELECT_DIM_NAME.DIM_SELECT_LABEL"));

    m_columnHeaderModel = new ArrayOneDModel(columnHeaders);
    // The model starts with n_maxRows rows; initialiseDimensionNameGrid removes them and adds one
    // row per level.
    m_levelGrid = new ArrayTwoDModel(COLUMN_TOTAL,n_maxRows);
    m_table = new SpreadTable(m_levelGrid, m_columnHeaderModel, null );
    m_table.setRowHeaderVisible(false);
    m_table.setColumnWidth(COLUMN_SELECTED,100);
    m_table.setColumnWidth(COLUMN_LEVELNAME,150);
    m_table.setColumnWidth(COLUMN_LEVELDISPLAYNAME,250);
    // The LevelDO column stays in the model for saving checks but is not shown.
    m_table.setColumnVisible(COLUMN_LEVELDO, false);

    // Getting the grid
    m_grid = m_table.getGrid();

      // Setting the selection level
    GeneralGridSelectionManager manager =
        new GeneralGridSelectionManager(0,
        0,
        0);
    m_grid.setGridSelectionManager(manager);

    // Column 0 gets a boolean input handler and a check painter, so its Boolean cells show and
    // toggle as check boxes.
    m_table.getGrid().setColumnCellInputHandler(0, BooleanInputHandler.getCellInputHandler());
    m_table.getGrid().setColumnPainter(0, CheckPainter.getPainter());
    Header header = m_table.getColumnHeader();
    header.setCanMoveItems(true);
    header.setHeaderSelectionManager(new GeneralHeaderSelectionManager(1));


    EWTScrollPane levelScrollPane = new EWTScrollPane();
    levelScrollPane.getViewport().add(m_table);

    EWTScrollPane dimScrollPane =  new EWTScrollPane();
    dimScrollPane.getViewport().add(m_dimensionList);

    this.setLayout(new GridBagLayout());
    GridBagConstraints constraint = new GridBagConstraints();
    // The top label spans both columns of row 0 and only stretches sideways.
    constraint.gridx = 0;
    constraint.gridy = 0;
    constraint.gridwidth = 2;
    constraint.gridheight = 1;
    constraint.weightx = 0;
    constraint.weighty = 0;
    constraint.fill = GridBagConstraints.HORIZONTAL;
    constraint.anchor = GridBagConstraints.WEST;
    this.add(multiLineLabel,constraint);

    constraint.ipadx = 0;
    constraint.gridx = 0;
    constraint.gridy = 1;
    constraint.gridwidth = 1;
    constraint.gridheight = 1;
    // The list's weightx of .2 against the table's 1.0 gives most extra width to the level table;
    // both stretch fully in height.
    constraint.weightx = .2;
    constraint.weighty = 1.0;
    constraint.fill = GridBagConstraints.BOTH;
    constraint.anchor = GridBagConstraints.CENTER;
    constraint.insets = new Insets(4,4,4,4); // Padding

    this.add(dimScrollPane,constraint);


    constraint.gridx = 1;
    constraint.gridy = 1;
    constraint.weightx = 1.0;
    constraint.gridwidth = 1;
    this.add(levelScrollPane,constraint);

      m_dimensionList.addListSelectionListener(new ListSelectionListener()
      {
        // Selecting a dimension rebuilds the grid before recording the new name, and that order is
        // what lets the save step target the dimension being left. A null selection leaves the
        // grid as it is and records null, after which saves do nothing.
        public void valueChanged(ListSelectionEvent event)
        {
          String temp = (String)m_dimensionList.getSelectedValue();
          initialiseDimensionNameGrid(temp);
          m_dimensionSelected = temp;
        }
      });


  }

  ///////////////////////////////////////////////////////////////
  // Private Members
  ///////////////////////////////////////////////////////////////

  private SpreadTable m_table = null;

  private OneDModel m_columnHeaderModel = null;

  /**
   * Maps dimension name to a two-element Object array: the DimensionDO and a Hashtable of level
   * name to LevelDO.
   */
  private Hashtable m_dimensionLevelTable = new Hashtable();

  private Vector m_dimVector = new Vector();

  /**
   * Names the dimension whose levels are in the grid; saveLevelGridSelections writes into its
   * entry.
   */
  private String m_dimensionSelected = "";


// Grid we are using
  private Grid m_grid;



  private MultiLineLabel multiLineLabel = new MultiLineLabel();

  private MultiLineLabel multiLineLabel1 = new MultiLineLabel();

  private JLabel labelSelectDimension = new JLabel();


  private DefaultListModel m_dimensionListModel = new DefaultListModel();

  private JList m_dimensionList = new JList(m_dimensionListModel);

  private ArrayTwoDModel m_levelGrid;



  /**
   * Wizard
   */
  private MViewWizard m_wizard;

  private int n_maxRows = 1;

  /**
   * Column indices of the level grid; COLUMN_TOTAL is the number of columns.
   */
  private static final int COLUMN_SELECTED = 0;
  private static final int COLUMN_LEVELNAME = 1;
  private static final int COLUMN_LEVELDISPLAYNAME = 2;
  private static final int COLUMN_LEVELDO = 3;
  private static final int  COLUMN_TOTAL = 4;
}
