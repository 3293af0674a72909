package oracle.olap.cube.partition;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

import oracle.dss.graph.Graph;
import oracle.dss.graph.gui.GraphToolBar;
import oracle.olap.app.Resources;
import oracle.olap.app.ui.GroupCheckBoxSelection;
import oracle.olap.app.util.CursorUtil;
import oracle.olap.cube.partition.model.PartitionHierarchyLevelHelper;
import oracle.olap.cube.partition.model.PartitionMemberAndCount;
import oracle.olap.cube.partition.query.CubePartitionQuery;

/**
 * Shows one row of partition statistics per selected hierarchy level in the top table, and a graph
 * of member counts for the selected row below it. It listens to the table's row selection to
 * switch the graph.
 */
public class CubePartitionMemberAnalysisPanel extends JPanel implements ListSelectionListener {
  
  private Resources                      resources;
  private MainPartitionPanel             mainPartitionPanel;
  private JTable                         partitionTable;
  private DefaultTableModel              partitionTableModel;
  private String                         currentDimensionName;
  private List<GroupCheckBoxSelection>   selections = new ArrayList<GroupCheckBoxSelection>();
  private PartitionHierarchyLevelHelper  partitionHierarchyLevelHelper;
  private Graph                          graph;
  private PartitionDataSource            pds;
  private int                            lastRow; 
  private int                            lastColumn;
  private int                            row;
  /**
   * Set only while populatePartitionTableWithAllPartitions resets the selection, so that
   * programmatic reset does not start a graph query through valueChanged.
   */
  private boolean                        skipValueChanged         = false;
  
  public CubePartitionMemberAnalysisPanel(MainPartitionPanel mainPartitionPanel, PartitionHierarchyLevelHelper partitionHierarchyLevelHelper, Resources resources) {
    this.mainPartitionPanel = mainPartitionPanel;
    this.partitionHierarchyLevelHelper = partitionHierarchyLevelHelper;
    this.resources = resources;  
    jbInit();
    lastRow = 0;
    lastColumn = 0;
  }
  
  /**
   * Rebuilds the table for the given dimension and selections, then re-selects the previous row if
   * it still exists, otherwise row 0, and redraws the graph. Table rows are written through
   * SwingUtilities.invokeAndWait, which throws an Error on the event dispatch thread, so this must
   * be called from another thread.
   */
  public void updateUI(String currentDimensionName, List<GroupCheckBoxSelection> selections) {
    CubePartitionQuery partitionQuery = null;
    
    // The analysis panel needs to be reset if the user changes to another cube dimension
    if ((this.currentDimensionName != null) && (!this.currentDimensionName.equals(currentDimensionName))) {
      lastRow = 0;
      // A row index from another dimension has no meaning here, so the selection goes back to the
      // first row.
      partitionTable.setRowSelectionInterval(0, 0);
    }
    
    this.currentDimensionName = currentDimensionName;
    this.selections = selections;
     
    if (this.currentDimensionName != null) {      
      final Connection conn = mainPartitionPanel.getConnection(currentDimensionName);
      partitionQuery = new CubePartitionQuery(conn, resources, mainPartitionPanel.getPartitionOlapApiDependency());
    }
    
    if (this.currentDimensionName != null) {
      // Fill the partition table with the statistics of every selected level
      populatePartitionTableWithAllPartitions(partitionQuery);
      // partitionQuery is non-null here because the dimension name is non-null. An interrupted
      // query leaves the selection and graph untouched.
      if (partitionQuery.getIsInterrupted() == false) {
        if (selections.size() > 0) {
          // lastRow must stay within both the selection list and the table. For example, with 3
          // selections a lastRow of 3 is out of range and falls back to row 0.
          if (lastRow > 0) {
            // If the previously selected row is out of the range of the current selections, select the first one
            if (selections.size() < (lastRow+1)) { 
              lastRow = 0; // In this scenario, the value chaged event is ignored because the selection does not cause a change
              partitionTable.setRowSelectionInterval(0, 0);
              // Reset the list of partitions in the level and populate details for other tables in this panel
              refreshGraphFromRow(lastRow);
            } else if (partitionTable.getRowCount() < lastRow) {
              lastRow = 0; // In this scenario, the value chaged event is ignored because the selection does not cause a change
              partitionTable.setRowSelectionInterval(0, 0);
              // Reset the list of partitions in the level and populate details for other tables in this panel
              refreshGraphFromRow(lastRow);              
            } else {
              // lastRow is unchanged, so valueChanged sees no row change and returns early. The
              // graph is therefore refreshed explicitly on the next line.
              partitionTable.setRowSelectionInterval(lastRow, lastRow);
              // Reset the list of partitions in the level and populate details for other tables in this panel
              refreshGraphFromRow(lastRow);
            }
          } else {
            // First time selection
            partitionTable.setRowSelectionInterval(0, 0);
            // lastRow is already 0, so selecting row 0 fires no graph update in valueChanged and
            // the refresh has to be explicit.
            refreshGraphFromRow(0);
          }
        } else {
          lastRow = 0; // In this scenario, the value chaged event is ignored because the selection does not cause a change
          partitionTable.setRowSelectionInterval(0, 0);
        }
      }
    } else {
      lastRow = 0; // In this scenario, the value chaged event is ignored because the selection does not cause a change
      partitionTable.setRowSelectionInterval(0, 0);
    }
  }
  
  /**
   * Redraws the graph for the level shown in the given row. A cell without a '.' is skipped
   * silently; cleared cells hold "". The busy cursor covers only the queries, because the redraw
   * itself is queued with invokeLater.
   */
  private void refreshGraphFromRow(int row) {
    // The full string is expected to be of this format - <hierarchy_name>.<level_name>
    // Parse it to get the hierarchy and level name
    String fullHierarchyLevelName = (String)partitionTable.getValueAt(row, 0);
    int idx = fullHierarchyLevelName.indexOf(".");
    if (idx == -1) {
      return;
    }
    // The split is at the first '.': "H.L" gives "H" and "L", and "A.B.C" gives "A" and "B.C".
    String hierarchyName = fullHierarchyLevelName.substring(0, idx);
    String levelName = fullHierarchyLevelName.substring(idx + 1);
    final Connection conn = mainPartitionPanel.getConnection(currentDimensionName);
    CubePartitionQuery partitionQuery = new CubePartitionQuery(conn, resources, mainPartitionPanel.getPartitionOlapApiDependency());
    CursorUtil.setBusyCursor(this);
    updateGraphForPartition(partitionQuery, hierarchyName, levelName);
    CursorUtil.setDefaultCursor(this);
  }

  /**
   * Sets up the overall grid bag constraints layout for the analysis panel
   */
  private void jbInit() {
    setLayout(new GridBagLayout());
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.gridwidth = 1;
    gbc.gridheight = 1;
    gbc.weightx = 1;
    gbc.weighty = 0;    
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = new Insets(0,5,0,5);
    gbc.fill = GridBagConstraints.HORIZONTAL;
    graph = new Graph();
    // initial default
    graph.setGraphType(18);
    Locale currentLocale = Locale.getDefault();
    graph.setLocale(currentLocale);
    
    // This empty data source is in place until the first row is graphed. updateGraphForPartition
    // replaces it.
    pds = new PartitionDataSource();
    graph.setDataSource(pds);
    JSplitPane splitPane = new JSplitPane();
    splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
    splitPane.setTopComponent(getPartitionTablePanel());
    
    JPanel analysisGraphPanel = new JPanel();
    analysisGraphPanel.setLayout(new GridBagLayout());
    GraphToolBar graphToolBar = new GraphToolBar();
    graphToolBar.setLocale(Locale.getDefault());
    graphToolBar.setDataView(graph);
    
    analysisGraphPanel.add(graphToolBar, gbc);
    gbc.gridy++;
    gbc.weighty = 1.0;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.fill = GridBagConstraints.BOTH;
    analysisGraphPanel.add(graph, gbc);  
    gbc.gridy++;
    // The bottom side of the split pane holds the graph
    splitPane.setBottomComponent(analysisGraphPanel);
    // Gives the statistics table 200 pixels before the graph starts.
    splitPane.setDividerLocation(200);
    gbc.weighty = 1.0;
    gbc.fill = GridBagConstraints.BOTH;
    
    add(splitPane, gbc);
  }
  
  @Override
  public void valueChanged(ListSelectionEvent e){
    if (skipValueChanged) {
      return;
    }
    // Get the current row selected and save it for later use and comparisons
    int row = partitionTable.getSelectedRow();
    int col = partitionTable.getSelectedColumn();
    boolean isAdjusting = e.getValueIsAdjusting();
    if (row < 0) {
      return;
    }
    // The full string is expected to be of this format - <hierarchy_name>.<level_name>
    // Parse it to get the hierarchy and level name
    String fullHierarchyLevelName = (String)partitionTable.getValueAt(row, 0);
    // Empty cells are left by clearPartitionTable while the table is being refilled. They are not
    // a level to graph.
    if ((fullHierarchyLevelName == null) || (fullHierarchyLevelName.length() == 0)) {
      return;
    }

    // Only a change of row queries the database. A second event for the same row, such as the
    // final one after an adjusting one, or a column change, returns here.
    if (row != lastRow) {
      lastRow = row;
      lastColumn = col;
      int idx = fullHierarchyLevelName.indexOf(".");
      String hierarchyName = fullHierarchyLevelName.substring(0, idx);
      String levelName = fullHierarchyLevelName.substring(idx + 1);

      final Connection conn = mainPartitionPanel.getConnection(currentDimensionName);
      CubePartitionQuery partitionQuery = new CubePartitionQuery(conn, resources, mainPartitionPanel.getPartitionOlapApiDependency());
      
      // Reset the list of partitions in the level and populate details for other tables in this panel
      CursorUtil.setBusyCursor(this);
      updateGraphForPartition(partitionQuery, hierarchyName, levelName);
      CursorUtil.setDefaultCursor(this);
   } else {
      return;
    }
  }
  

  /**
   * Runs the partition program up to the level, then builds a matrix with one row per level from
   * the selected one downwards and one column per partition member. The graph update is queued to
   * the event dispatch thread, and that Runnable reads the pds field when it runs, not the value
   * built here.
   */
  private synchronized void updateGraphForPartition(CubePartitionQuery partitionQuery, final String hierarchyName, final String levelName) {
    boolean usesShortDescriptions = false;
    double[][] data = null;
    final double[][] finalData;
    String[] memberNames = null;

    // Run the report partitions program for every level up to the selected one
    int partitionLevel = 1;
    // Called for its side effect only; the returned summary is not used. isUnique is true here,
    // while the table population passes false.
    getPartitionResults(partitionQuery, hierarchyName, levelName, true);
    String levelETViewName = partitionHierarchyLevelHelper.getHierarchyETViewName(currentDimensionName, hierarchyName);
    String dimensionShortDescription = partitionHierarchyLevelHelper.getShortDescriptionColumnName(currentDimensionName);
    if (dimensionShortDescription != null) {
      usesShortDescriptions = true;
    } 
    List<PartitionMemberAndCount> summaryPartitionDescription = partitionQuery.getPartitionCountsFromQuery(mainPartitionPanel.getOwner(), usesShortDescriptions, levelETViewName, dimensionShortDescription);
    // The number of columns for the datasource is the summaryPartitionDescription.size()
    int numColumns = summaryPartitionDescription.size();
    // Keeps the arrays at least one column wide when the query returns no members.
    if (numColumns == 0) {
      numColumns = 1;
    }
    // The number of rows = the number of levels from the currently selected level downwards
    partitionLevel = getHierLevelDepthFromStartingLevel(hierarchyName, levelName);
    data = new double[partitionLevel][numColumns];
    memberNames = new String[numColumns];

    for (int elemCnt = 0; elemCnt < summaryPartitionDescription.size(); elemCnt++) {
      String[] breakoutEndPoints = null;
      PartitionMemberAndCount memberAndCount = summaryPartitionDescription.get(elemCnt);
      if ((memberAndCount.getPartitionBreakout() != null) && (memberAndCount.getPartitionBreakout().length() != 0)) {
        // The breakout is a comma-separated list of plain integers. An entry with spaces or other
        // text makes Integer.parseInt throw NumberFormatException.
        breakoutEndPoints = memberAndCount.getPartitionBreakout().split(",");
      } else {
        breakoutEndPoints = new String[1];
        breakoutEndPoints[0] = "0";
      }
      // Entry 0 goes to the last matrix row, entry 1 to the one above it, and so on. Rows beyond
      // the entries get 0, and extra entries are ignored. For example, depth 3 and "5,2" give rows
      // [0, 2, 5].
      int startBreakoutRow = 0;
      for (int row = partitionLevel - 1; row >= 0; row--) {
        if (breakoutEndPoints.length >= (startBreakoutRow + 1)) {
          final int numRow = Integer.parseInt(breakoutEndPoints[startBreakoutRow]);
          data[row][elemCnt] = numRow;
        } else {
          data[row][elemCnt] = 0;
        }
        startBreakoutRow++;
      }
      memberNames[elemCnt] = memberAndCount.getPartitionMember();
    }
    String[] levelNames = getLevelNamesFromStartingLevel(hierarchyName, levelName);    
    pds = new PartitionDataSource(numColumns, partitionLevel, memberNames, data, levelNames);

    // data is assigned twice, so the anonymous Runnable needs this final copy.
    finalData = data;
    Runnable graphUpdate = new Runnable() {       
      public void run() {
        // The graph type depends on whether some level row has no positive count. The same first
        // type is the initial default set in jbInit.
        if (isDataAtAnyPartitionLevelEmpty(finalData) == false) {
          graph.setGraphType(18);
        } else {
          graph.setGraphType(17);
        }
        graph.set3DEffect(true);
        graph.setDataSource(pds);
        graph.getTitle().setText(resources.getString("CUBE.PARTITION.ANALYSIS.REPORT.TITLE", hierarchyName + "." + levelName));
        graph.getY1Title().setText(resources.getString("CUBE.PARTITION.ANALYSIS.REPORT.MEMBER_COUNT.LABEL"));
        graph.getO1Title().setText(resources.getString("CUBE.PARTITION.ANALYSIS.REPORT.PARTITION_MEMBERS.LABEL"));
        graph.revalidate();
        graph.repaint(); 
      }
    };  
    SwingUtilities.invokeLater(graphUpdate);      
  }

  /**
   * Returns true as soon as one row has no value above zero; negative values count as empty. A
   * matrix with zero rows returns false.
   */
  private boolean isDataAtAnyPartitionLevelEmpty(double[][] data) {
    boolean isEmpty = false;
    
    for (double[] part : data) {
      boolean valueFound = false;
      for (double elem : part) {
        if (elem > 0) {
          valueFound = true;
          break;
        }
      }
      if (valueFound == false) {
        return true;
      }
    }
    // Reached only when every row has a positive value, so this is always false.
    return isEmpty;
  }
  
  // Populate the table with the partition rows of all selected levels at once
  private void populatePartitionTableWithAllPartitions(CubePartitionQuery partitionQuery) {

    // Create the report partitions view required by this graph
    partitionQuery.createOrReplaceDMLReportPartitions();
    // Create the partition information view required by this graph
    partitionQuery.createOrReplacePartitionInformationView();
    
    // Clear the table rows before populating them at once
    clearPartitionTable();
    // Reset the position of the cursor in table as the table resets for every update
    skipValueChanged = true;
    // setRowSelectionInterval(0, 0) needs at least one row; the model is created with one.
    partitionTable.setRowSelectionInterval(0, 0);
    skipValueChanged = false;
    
    // row is a field because the Runnables below advance it. It is changed only on the event
    // dispatch thread, one invokeAndWait at a time.
    row = 0;
    // Gather the statistics for every selected level
    Iterator<GroupCheckBoxSelection> it = selections.iterator();
    while (it.hasNext()) {      
      GroupCheckBoxSelection groupCheckBoxSelection = it.next();
      String selectedHierarchyName = groupCheckBoxSelection.getColumnName();
      String selectedLevelName = groupCheckBoxSelection.getCheckBoxName();
      Object[] retVals = getPartitionResults(partitionQuery, selectedHierarchyName, selectedLevelName, false);
      // A level whose results are null or interrupted gets no row. Later levels move up, so a
      // table row index can differ from its index in selections.
      if ((partitionQuery.getIsInterrupted() == false) && (retVals != null)) {
        final Integer numberPartitions = (Integer)retVals[0];
        final Integer totalMembers = (Integer)retVals[1];          
        final Integer minPartitions = (Integer)retVals[2];
        final Integer maxPartitions = (Integer)retVals[3];
        final Double averagePartitions = (Double)retVals[4];
        final Double stddevPartitions = (Double)retVals[5];
        // The Double values are unboxed for rounding, so both must be non-null.
        final Double averagePartitionsFormatted = roundDoubleValue(averagePartitions);
        final Double stddevPartitionsFormatted = roundDoubleValue(stddevPartitions);
        final String hierarchyName = selectedHierarchyName;
        final String levelName = selectedLevelName;
        
        Runnable currentScheduledTask = new Runnable() {            
          public void run() {
            partitionTable.setValueAt(hierarchyName + "." + levelName, row, 0);
            partitionTable.setValueAt(numberPartitions.toString(), row, 1);
            partitionTable.setValueAt(totalMembers.toString(), row, 2);            
            partitionTable.setValueAt(minPartitions.toString(), row, 3);
            partitionTable.setValueAt(maxPartitions.toString(), row, 4);
            partitionTable.setValueAt(averagePartitionsFormatted.toString(), row, 5);
            partitionTable.setValueAt(stddevPartitionsFormatted.toString(), row, 6);
            // Keeps one blank row past the last filled one for the next level. The leftover is
            // removed after the loop.
            if (partitionTable.getRowCount() <= (row + 1)) {
              // Add an empty row for the next level
              partitionTableModel.addRow(new Object[0]);
            }
            row++;
          }
        };

        try {
          // An interrupt or an exception inside the row update is ignored, and the loop goes on
          // with the next level.
          SwingUtilities.invokeAndWait(currentScheduledTask);
        } catch (InvocationTargetException e) {

        } catch (InterruptedException e) {

        }
      }
    }      
    
    // Remove the rows left over beyond the populated ones
    Runnable currentScheduledTask = new Runnable() {
      public void run() {
        int totalRows = partitionTable.getRowCount();
        // Keeps rows 0 to row-1. For example, 3 filled rows in a 4-row table removes index 3. With
        // row 0, every row is removed.
        int maxEffectedRow = row - 1;
        for (int count = totalRows - 1; count > maxEffectedRow; count--) {
          partitionTableModel.removeRow(count);
        }
        partitionTable.invalidate();
        partitionTable.repaint();
      }
    };
    try {
      SwingUtilities.invokeAndWait(currentScheduledTask);
    } catch (InvocationTargetException e) {

    } catch (InterruptedException e) {

    }    
  }

  /**
   * Blanks the cells but keeps the rows, so the current selection index stays valid while the
   * table is refilled.
   */
  private void clearPartitionTable() {
    for (int partCnt = 0; partCnt < partitionTable.getRowCount(); partCnt++) {
      for (int colCnt = 0; colCnt < partitionTable.getColumnCount(); colCnt++) {
        partitionTable.setValueAt("", partCnt, colCnt);
      }
    }
  }
    
// In this method, gather stastitics for all the levels until the current level that was selected.
// The purpose is to get partition stats for parent levels first, so that details for the child levels are calculated on top of that.
  private Object[] getPartitionResults(CubePartitionQuery partitionQuery, String currentHierarchyName, String currentLevelName, boolean isUnique) {
    // Returns null when the query is interrupted, before or during the runs.
    if (partitionQuery.getIsInterrupted()) {
      return null;
    }
    // The program runs for each selection in list order until the requested level, matched
    // case-insensitively. Parent levels must therefore come first in selections. If nothing
    // matches, it runs for every selection. firstRep is true only for the first run.
    boolean firstRep = true;
    // Iterate through the selected levels up to the level specified by currentLevelName to calculate the Report Partitions
    Iterator<GroupCheckBoxSelection> it = selections.iterator();
    while (it.hasNext()) {      
      GroupCheckBoxSelection groupCheckBoxSelection = it.next();
      String selectedHierarchyName = groupCheckBoxSelection.getColumnName();
      String selectedLevelName = groupCheckBoxSelection.getCheckBoxName();
      String currentStartingPartitionLevel = getLevelNamesAsListFromStartingLevel(selectedHierarchyName, selectedLevelName);
      if (partitionQuery.getIsInterrupted()) {
        continue;
      }
      partitionQuery.executeReportPartitionsProgram(currentDimensionName, selectedHierarchyName, selectedLevelName, currentStartingPartitionLevel, firstRep, isUnique);
      firstRep = false;
      if ((selectedHierarchyName.equalsIgnoreCase(currentHierarchyName)) && (selectedLevelName.equalsIgnoreCase(currentLevelName))) {
        break;
      }
    }
    
    Object[] retVals = null;
    
    // Now fetch the partition summary stats of the current level
    if (!partitionQuery.getIsInterrupted()) {
      retVals = partitionQuery.getPartitionSummaryResultsFromQuery();
    }
    return retVals;
  }
  
  private JPanel getPartitionTablePanel() {
    JPanel partitionTablePanel = new JPanel();
    partitionTablePanel.setLayout(new GridBagLayout());
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.gridwidth = 1;
    gbc.gridheight = 1;
    gbc.weightx = 1;
    gbc.weighty = 1;    
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = new Insets(5,0,5,5);
    gbc.fill = GridBagConstraints.BOTH;

    // Column headers for the table model
    Vector<String> partitionColumnVector = new Vector<String>();
    partitionColumnVector.add(resources.getString("CUBE.PARTITION.ANALYSIS.REPORT.COLUMN.PARTITION_NAME.LABEL"));
    partitionColumnVector.add(resources.getString("CUBE.PARTITION.ANALYSIS.REPORT.COLUMN.NUMBER_PARTITIONS.LABEL"));
    partitionColumnVector.add(resources.getString("CUBE.PARTITION.ANALYSIS.REPORT.COLUMN.TOTAL_MEMBERS.LABEL"));
    partitionColumnVector.add(resources.getString("CUBE.PARTITION.ANALYSIS.REPORT.COLUMN.MINIMUM_MEMBERS.LABEL"));
    partitionColumnVector.add(resources.getString("CUBE.PARTITION.ANALYSIS.REPORT.COLUMN.MAXIMUM_MEMBERS.LABEL"));
    partitionColumnVector.add(resources.getString("CUBE.PARTITION.ANALYSIS.REPORT.COLUMN.AVERAGE_MEMBERS.LABEL"));
    partitionColumnVector.add(resources.getString("CUBE.PARTITION.ANALYSIS.REPORT.COLUMN.STANDARD_DEVIATION.LABEL"));
    // Starts with one empty row so that row 0 can be selected before any data is loaded.
    partitionTableModel = new DefaultTableModel(partitionColumnVector, 1) {
      @Override
      public boolean isCellEditable(int row, int col) {
        return false;
      }
    };
        
    partitionTable = new JTable(partitionTableModel);
    // The listener is attached before any data exists. valueChanged therefore has to tolerate
    // empty cells.
    partitionTable.getSelectionModel().addListSelectionListener(this);    
    // Do manual resizing of the columns so that they look pretty
    customizeColumnWidths();

    JScrollPane partitionScrollPane = new JScrollPane();
    partitionScrollPane.setViewportView(partitionTable);
    partitionTablePanel.add(partitionScrollPane, gbc);
    return partitionTablePanel;
  }
  
  private void customizeColumnWidths() {
    partitionTable.getColumnModel().getColumn(0).setPreferredWidth(150);
    partitionTable.getColumnModel().getColumn(1).setPreferredWidth(75);
    partitionTable.getColumnModel().getColumn(2).setPreferredWidth(75);
    partitionTable.getColumnModel().getColumn(3).setPreferredWidth(75);
    partitionTable.getColumnModel().getColumn(4).setPreferredWidth(75);
    partitionTable.getColumnModel().getColumn(5).setPreferredWidth(75);
    partitionTable.getColumnModel().getColumn(6).setPreferredWidth(75);
  }
  
  private int getHierLevelDepthFromStartingLevel(String hierarchyName, String startLevelName) {
    return partitionHierarchyLevelHelper.getHierLevelDepthFromStartingLevel(currentDimensionName, hierarchyName, startLevelName);
  }
  
  private String[] getLevelNamesFromStartingLevel(String hierarchyName, String startLevelName) {
    return partitionHierarchyLevelHelper.getLevelNamesFromStartingLevel(currentDimensionName, hierarchyName, startLevelName);
  }
  
  private String getLevelNamesAsListFromStartingLevel(String hierarchyName, String startLevelName) {
    return partitionHierarchyLevelHelper.getLevelNamesAsListFromStartingLevel(currentDimensionName, hierarchyName, startLevelName);
  }
  
  /**
   * Rounds to three decimals, for example 2.34567 becomes 2.346. Math.rint rounds ties to the even
   * neighbour.
   */
  private double roundDoubleValue(double value) {
    return (Math.rint(value * 1000) / 1000);
  }
}
