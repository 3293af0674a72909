/*
 * Shows a table with one row per partition level, where the user reorders levels and edits a
 * precompute percentage for each. populateTable rebuilds the rows from a list of levels. Before it
 * does, it snapshots the old percentages into precomputeRows and re-applies them by matching
 * hierarchy and level names, so user edits survive a reorder; new levels default to 40. Every
 * lookup goes through getRow, which scans only the first partitionCount rows and splits the name
 * cell at its first dot. A separate cache keyed by date partition name saves and restores
 * percentages across date partitions, and the arrow moves push the new order back to the main
 * panel.
 */
package oracle.olap.cube.partition;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractCellEditor;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;

import oracle.olap.app.Resources;
import oracle.olap.app.ui.RestrictedTextField;
import oracle.olap.cube.partition.model.HierarchyLevelWrapper;
import oracle.olap.cube.partition.model.PrecomputeSelection;

/**
 * Owns both the table model and the cached selections; partitionCount, not the model's row count,
 * bounds which rows hold real data.
 */
public class CubePartitionPrecomputePanel extends JPanel implements OrderedPanel
{
   private Resources resources;
   private MainPartitionPanel partitionMainPanel;
   private JTable precomputeGrid;
   private DefaultTableModel tableModel;
   /**
    * Number of rows filled by populateTable; the model can hold more rows (one blank row at
    * start), and every loop and editor check stops at this count.
    */
   private int partitionCount;

   public CubePartitionPrecomputePanel(MainPartitionPanel partitionMainPanel,Resources resources)
   {
      this.partitionMainPanel = partitionMainPanel;
      this.resources = resources;
      jbInit();
   }

   private void jbInit()
   {
      setLayout(new BorderLayout());
      instructionsLabel = new PanelComponentUIHelper(this.resources).newJLabel("MODELER.CUBE.PARTITION.PRECOMPUTE.PANEL.INSTRUCTIONS_LABEL");
      this.add(instructionsLabel, BorderLayout.NORTH);
       
      String[] columnNames = {resources.getString("MODELER.CUBE.PARTITION.PARTITION_ORDER"),
           resources.getString("MODELER.CUBE.PARTITION.PARTITION_NAME"),
           resources.getString("MODELER.CUBE.PARTITION.PARTITION_INCLUDES"),
           resources.getString("MODELER.CUBE.PARTITION.PARTITION_PRECOMPUTE_PERCENT.COLUMN_LABEL")};
      // Starts with INITIAL_ROW_SIZE blank rows so the grid shows a row before populateTable;
      // partitionCount stays 0 so that row is never read.
      tableModel = new DefaultTableModel(columnNames,INITIAL_ROW_SIZE);
      precomputeGrid = new JTable(tableModel);
      JScrollPane pane = new JScrollPane();
      pane.setViewportView(precomputeGrid);
      precomputeGrid.getColumnModel().getColumn(PARTITION_ORDER_COLUMN).setPreferredWidth(75);
      precomputeGrid.getColumnModel().getColumn(PARTITION_NAME_COLUMN).setPreferredWidth(175);
      precomputeGrid.getColumnModel().getColumn(PARTITION_INCLUDES_COLUMN).setPreferredWidth(200);
      precomputeGrid.getColumnModel().getColumn(PRECOMPUTE_COLUMN).setPreferredWidth(100);
      // Center panel add Jtable
      this.add(pane, BorderLayout.CENTER);
      initializeCellEditor();
      partitionCount = 0;
   }

   public void initializeCellEditor()
   {
      precomputeCellEditor = new PrecomputeCellEditor();
      // Registered for Object.class, so this one editor serves every column and decides per cell
      // whether editing is allowed.
      precomputeGrid.setDefaultEditor(Object.class, precomputeCellEditor);
      precomputeGrid.setCellSelectionEnabled(true);
   }

   public void clearCache()
   {
      precomputeSelectionsCache.clear();
      partitionCount = 0;
   }

   /**
    * Replaces the whole cache with a single entry, dropping selections saved for any other date
    * partition.
    */
   public void initializeCache(String datePartitionName, List<PrecomputeSelection> precomputeSelections)
   {
      precomputeSelectionsCache.clear();
      precomputeSelectionsCache.put(datePartitionName, precomputeSelections);
   }

   /**
    * Writes the cache only when the grid has filled rows, so on an empty grid any earlier entry
    * for this name is kept. Rows whose name has no dot after its first character are skipped;
    * "Time.Year" with "25" becomes selection (Time, Year, "25").
    */
   public void cacheCurrentSelections(String datePartitionName)
   {
      List<PrecomputeSelection> precomputeSelections = new ArrayList<PrecomputeSelection>();
      if(partitionCount > 0)
      {
         for(int i = 0; i < partitionCount; i++)
         {
            String nameValue = (String)precomputeGrid.getValueAt(i, PARTITION_NAME_COLUMN);
            int dotIndex = nameValue.indexOf(".");
            if(dotIndex > 0)
            {
               String hierarchyName = nameValue.substring(0,dotIndex);
               String levelName = nameValue.substring(dotIndex + 1);
               String precomputeValue = (String)precomputeGrid.getValueAt(i, PRECOMPUTE_COLUMN);
               precomputeSelections.add(new PrecomputeSelection(hierarchyName,levelName,precomputeValue));
            }
         }
         precomputeSelectionsCache.put(datePartitionName, precomputeSelections);
      }
   }

   /**
    * Applies cached percentages only to levels that have a row in the current grid; cached levels
    * with no row are ignored, and negative values are shown as 0.
    */
   public void restoreCachedSelections(String datePartitionName)
   {
      List<PrecomputeSelection> precomputeSelections = precomputeSelectionsCache.get(datePartitionName);
      // If the precompute selection is null, then there is nothing to restore
      if( precomputeSelections!= null && precomputeSelections.size() > 0)
      {
         for(PrecomputeSelection selection:precomputeSelections)
         {
            int row = getRow(selection.getHierarchyName(),selection.getLevelName());
            if( row  >= 0)
            {
               String precomputeValue = selection.getPrecomputeValue();
               if(Integer.valueOf(precomputeValue).intValue() < 0)
                   precomputeValue = "0";
               precomputeGrid.setValueAt(String.valueOf(precomputeValue), row, PRECOMPUTE_COLUMN);            
            }
         }
      }
   }

   /**
    * Returns null when the level has no row, and 0 when its percentage cell is null or empty, e.g.
    * an empty cell for Time.Month yields 0.
    */
   public Integer getPrecomputeForHierarchyLevel(HierarchyLevelWrapper hierarchyLevel)
   {
      Integer precomputeValue =null;
      int row = getRow(hierarchyLevel.getHierarchyName(),hierarchyLevel.getLevelName())   ;
      if(row  > -1)
      {
         String precomputeStringValue= (String)precomputeGrid.getValueAt(row,PRECOMPUTE_COLUMN) ;
         if(precomputeStringValue == null || precomputeStringValue.length() == 0)
            precomputeStringValue = "0";
         precomputeValue = new Integer(precomputeStringValue);         
      }
      return precomputeValue;
   }

   public void enableUI(boolean enabled)
   {
      precomputeGrid.setEnabled(enabled);
   }

   /**
    * Committing an open edit first puts the typed text into the model before the grid is read or
    * rebuilt.
    */
   public void stopEditing()
   {
      if(precomputeGrid.isEditing())
        precomputeCellEditor.stopEditing();
   }

   public void populateTable(List<HierarchyLevelWrapper> hierarchyLevels)
   {
      // The instructions label is shown only when the main panel allows percentage edits, matching
      // the editor's own check.
      if(partitionMainPanel.allowPrecomputePercentEdit())
         instructionsLabel.setVisible(true);
      else instructionsLabel.setVisible(false);
      
      // An editor still open would write its value into a row index after the rows are replaced,
      // so editing is stopped before the snapshot.
      stopEditing();
      
      // The snapshot must be taken before setRowCount(0) clears the rows it reads.
      savePrecomputeGridForReordering();
      
      tableModel.setRowCount(0);
      partitionCount= 0;
      Iterator<HierarchyLevelWrapper> it = hierarchyLevels.iterator();
      while(it.hasNext() )
      {
         HierarchyLevelWrapper level = it.next();
         if(precomputeGrid.getRowCount() <= partitionCount)
            tableModel.addRow(new Object[] {"","","",""});
         String levelName = level.getHierarchyName() + "." + level.getLevelName();
         
         precomputeGrid.setValueAt(Integer.valueOf(partitionCount+1).toString(),partitionCount,PARTITION_ORDER_COLUMN);
         precomputeGrid.setValueAt(levelName,partitionCount,PARTITION_NAME_COLUMN);          
         // Default that restorePrecomputeValues overwrites for levels that existed before. With
         // old rows Time.Year=10 and Geo.City=20 and new list Geo.City, Prod.Item, row 1 keeps 20,
         // row 2 shows 40, and Time.Year is dropped.
         precomputeGrid.setValueAt("40",partitionCount,PRECOMPUTE_COLUMN);
         partitionCount++;
      }
      
      restorePrecomputeValues();
   }

   /**
    * Captures the hierarchy, level and percentage of each filled row, splitting the name cell at
    * its first dot as getRow does.
    */
   protected void savePrecomputeGridForReordering()
   {
       
       precomputeRows = new ArrayList<PrecomputeRow>();
      for(int i = 0 ; i < partitionCount ; ++i)
      {
         String levelName = (String)precomputeGrid.getValueAt(i,PARTITION_NAME_COLUMN);
         int dotIndex = levelName.indexOf(".");
         String hierarchyName = levelName.substring(0, dotIndex);
         levelName = levelName.substring(dotIndex + 1);
         String precomputePercent = (String)precomputeGrid.getValueAt(i, PRECOMPUTE_COLUMN);
         PrecomputeRow precomputeRow = new PrecomputeRow(hierarchyName, levelName, precomputePercent);
         precomputeRows.add(precomputeRow);
      }
   
   }

    /**
     * Matches snapshot entries by name, so a level that moved to another index keeps its
     * percentage; negative values become 0 and levels no longer in the grid are skipped.
     */
    private void restorePrecomputeValues()
    {
      Iterator<PrecomputeRow> it = precomputeRows.iterator();
      while(it.hasNext() )
      {
         PrecomputeRow row = it.next();
         String hierarchyName = row.hierarchyName;
         String levelName = row.levelName;
         String precomputeValue = row.precomputeValue;
         if(Integer.parseInt(precomputeValue) < 0)
             precomputeValue = "0";
         int rowIndex = getRow(hierarchyName, levelName);
         if(rowIndex >= 0)
            precomputeGrid.setValueAt(precomputeValue,rowIndex,PRECOMPUTE_COLUMN);
      }
    }    

   /**
    * newHierarchyLevels is read by position in step with hierarchyLevels; the index advances even
    * when a level has no row, so the i-th includes text always goes with the i-th level.
    */
   public void refreshPartitionLevelNames(List<HierarchyLevelWrapper> hierarchyLevels,List<String> newHierarchyLevels)
   {
      int i = 0;
      Iterator<HierarchyLevelWrapper> it = hierarchyLevels.iterator();
      while(it.hasNext() )
      {
         HierarchyLevelWrapper level = it.next();
         int row = getRow(level.getHierarchyName(),level.getLevelName())   ;
         if(row  > -1)
            precomputeGrid.setValueAt(newHierarchyLevels.get(i),row,PARTITION_INCLUDES_COLUMN);
         i++;
      }
   }

   /**
    * Linear scan of the filled rows comparing both parts case-insensitively; returns the first
    * match or -1. The split is at the first dot, so "Time.Fiscal.Year" matches hierarchy "Time"
    * and level "Fiscal.Year".
    */
   protected int getRow(String hierarchyName, String levelName)
   {
      int row = -1;
      for(int i = 0 ; i < partitionCount ; ++i)
      {
         String levelName2 = (String)precomputeGrid.getValueAt(i,PARTITION_NAME_COLUMN);
         int dotIndex = levelName2.indexOf(".");
         String hierarchyName2 = levelName2.substring(0, dotIndex);
         levelName2 = levelName2.substring(dotIndex + 1);
         if(hierarchyName.equalsIgnoreCase(hierarchyName2) 
            && levelName.equalsIgnoreCase(levelName2))
         {
            row = i;
            break;
         }
      }
       return row;
   }

   /**
    * Sends every name cell in display order, e.g. ["Geo.City","Time.Year"] after Geo.City moved
    * up, so the main panel can reorder its own selections to match.
    */
   private void reflectReorderOperation()
   {
      List<String> sortedPartitionSelectionsList = new ArrayList<String>();
       for(int i = 0 ; i < partitionCount ; ++i)
      {
         String levelName = (String)precomputeGrid.getValueAt(i,PARTITION_NAME_COLUMN);
         sortedPartitionSelectionsList.add(levelName);
      }

      partitionMainPanel.reorderPartitionSelections(sortedPartitionSelectionsList);

   }

   /**
    * Swaps the name, includes and percentage cells of the selected row with those of the row
    * above. The order column is left alone because it numbers positions, not levels. Does nothing
    * with no selection, on the first row, or on a row past partitionCount.
    */
   public void upArrowSelected()
   {
      final int selectedRow =precomputeGrid.getSelectedRow(); 
      if(selectedRow == -1) return;
      if(selectedRow == 0) return;
      if(selectedRow >= partitionCount) return;

      String currentPartitionIncludes ;
      String currentPrecomputePercent ;
      String currentPartitionName;
      currentPartitionName = (String)precomputeGrid.getValueAt(selectedRow-1,PARTITION_NAME_COLUMN);
      currentPartitionIncludes = (String)precomputeGrid.getValueAt(selectedRow-1,PARTITION_INCLUDES_COLUMN);
      currentPrecomputePercent = (String)precomputeGrid.getValueAt(selectedRow-1,PRECOMPUTE_COLUMN);


      String nextPartitionName;
      String nextPartitionIncludes;
      String nextPrecomputePercent;
      nextPartitionName = (String)precomputeGrid.getValueAt(selectedRow,PARTITION_NAME_COLUMN);
      nextPartitionIncludes = (String)precomputeGrid.getValueAt(selectedRow,PARTITION_INCLUDES_COLUMN);
      nextPrecomputePercent = (String)precomputeGrid.getValueAt(selectedRow,PRECOMPUTE_COLUMN);

      precomputeGrid.setValueAt(nextPartitionName,selectedRow-1,PARTITION_NAME_COLUMN);
      precomputeGrid.setValueAt(nextPartitionIncludes,selectedRow-1,PARTITION_INCLUDES_COLUMN);
      precomputeGrid.setValueAt(nextPrecomputePercent,selectedRow-1,PRECOMPUTE_COLUMN);

      precomputeGrid.setValueAt(currentPartitionName,selectedRow,PARTITION_NAME_COLUMN);
      precomputeGrid.setValueAt(currentPartitionIncludes,selectedRow,PARTITION_INCLUDES_COLUMN);
      precomputeGrid.setValueAt(currentPrecomputePercent,selectedRow,PRECOMPUTE_COLUMN);

      // Selection follows the moved level so repeated clicks keep moving it.
      precomputeGrid.setRowSelectionInterval(selectedRow-1, selectedRow-1);

      reflectReorderOperation();

      partitionMainPanel.fieldValueChanged();
   }

   /**
    * Mirror of upArrowSelected that swaps with the row below; here the current* locals hold the
    * lower row. The guard also stops the last filled row, and with partitionCount 0 every
    * selection returns early.
    */
   public void downArrowSelected()
   {
      final int selectedRow =precomputeGrid.getSelectedRow(); 
      if(selectedRow == -1) return;
      if(selectedRow >= partitionCount -1) return;

      String currentPartitionIncludes ;
      String currentPrecomputePercent ;
      String currentPartitionName;
      currentPartitionName = (String)precomputeGrid.getValueAt(selectedRow+1,PARTITION_NAME_COLUMN);
      currentPartitionIncludes = (String)precomputeGrid.getValueAt(selectedRow+1,PARTITION_INCLUDES_COLUMN);
      currentPrecomputePercent = (String)precomputeGrid.getValueAt(selectedRow+1,PRECOMPUTE_COLUMN);


      String nextPartitionName;
      String nextPartitionIncludes;
      String nextPrecomputePercent;
      nextPartitionName = (String)precomputeGrid.getValueAt(selectedRow,PARTITION_NAME_COLUMN);
      nextPartitionIncludes = (String)precomputeGrid.getValueAt(selectedRow,PARTITION_INCLUDES_COLUMN);
      nextPrecomputePercent = (String)precomputeGrid.getValueAt(selectedRow,PRECOMPUTE_COLUMN);

      precomputeGrid.setValueAt(nextPartitionName,selectedRow+1,PARTITION_NAME_COLUMN);
      precomputeGrid.setValueAt(nextPartitionIncludes,selectedRow+1,PARTITION_INCLUDES_COLUMN);
      precomputeGrid.setValueAt(nextPrecomputePercent,selectedRow+1,PRECOMPUTE_COLUMN);

      precomputeGrid.setValueAt(currentPartitionName,selectedRow,PARTITION_NAME_COLUMN);
      precomputeGrid.setValueAt(currentPartitionIncludes,selectedRow,PARTITION_INCLUDES_COLUMN);
      precomputeGrid.setValueAt(currentPrecomputePercent,selectedRow,PRECOMPUTE_COLUMN);

      precomputeGrid.setRowSelectionInterval(selectedRow+1, selectedRow+1);

      reflectReorderOperation();

      partitionMainPanel.fieldValueChanged();

   }

   //-------------------------------------------------------------------
   //  Inner Class : PrecomputeCellEditor 
   //--------------------------------------------------------------------
   private class PrecomputeCellEditor extends AbstractCellEditor   implements TableCellEditor
   {
      /**
       * One text field reused for every edit; it accepts at most three characters.
       */
      private RestrictedTextField precomputeTextField = new RestrictedTextField();
      private int currentColumn;
      private int currentRow;

      //---------------------------------
      // Constructor 
      //---------------------------------
      public PrecomputeCellEditor()
      {
         super();

         precomputeTextField.setFilterMode(2);
         precomputeTextField.setMaximumLength(3);
      }

      //------------------------------------------
      // getTableCellEditorComponent
      //------------------------------------------
      public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
      {
         // Row and column are kept because getCellEditorValue takes no arguments but must know
         // which cell is being edited.
         currentColumn = column;
         currentRow = row;
         // Returning null leaves the cell without an editor. Editing happens only when the main
         // panel allows percentage edits, isCompressed returns true, and the cell is a filled row
         // in the precompute column.
         if( !partitionMainPanel.allowPrecomputePercentEdit())
              return null;         

         if( !partitionMainPanel.isCompressed())
              return null;

         if( column == PRECOMPUTE_COLUMN && currentRow < partitionCount)
         {
            precomputeTextField.setText( (String) precomputeGrid.getValueAt(row, PRECOMPUTE_COLUMN));   
            // Preselecting the existing text lets typing replace it.
            if( precomputeTextField.getText().length() > 0 )
               precomputeTextField.select(0, precomputeTextField.getText().length());
            return precomputeTextField;
         }
         return null;
      }

      //------------------------------------------
      //  getCellEditorValue
      //------------------------------------------
      public  Object  getCellEditorValue()
      {              
         // Clamps three-digit entries above 100 to 100 ("250" becomes "100") and turns empty text
         // into "0". Both checks test the text read before either setText call, and each committed
         // value also notifies the main panel through fieldValueChanged.
         if(currentColumn == PRECOMPUTE_COLUMN && currentRow < partitionCount)
         {
            String precomputeTextFieldText = precomputeTextField.getText();
            if(precomputeTextFieldText != null && precomputeTextFieldText.length()==3 
                 && Integer.parseInt(precomputeTextFieldText) > 100)
               precomputeTextField.setText("100");

            if(precomputeTextFieldText == null || precomputeTextFieldText.length() == 0)
              precomputeTextField.setText("0"); 

            partitionMainPanel.fieldValueChanged();
            return precomputeTextField.getText();
         }
         else return null;
      }

      //------------------------------------------
      //stopEditing
      //--------------------------------------------
      public void stopEditing()
      {
         // AbstractCellEditor.stopCellEditing notifies the table, which then calls
         // getCellEditorValue and stores the result in the cell.
         stopCellEditing();
      }        
   }

   /**
    * Holder for one snapshotted row; restorePrecomputeValues reads its fields directly.
    */
   private class PrecomputeRow
   {
      protected String hierarchyName;
      protected String levelName;
      protected String precomputeValue;

      //----------------------------------------------------------------
      // Constructor
      //-----------------------------------------------------------------
      public PrecomputeRow(String hierarchyName,String levelName, String precomputeValue)
      {
         this.hierarchyName = hierarchyName;
         this.levelName = levelName;
         this.precomputeValue = precomputeValue;
      }
   } 

   //--------------------------------------------------------------------------
   // Variables 
   //--------------------------------------------------------------------------   
   private Map<String, List<PrecomputeSelection>> precomputeSelectionsCache = new HashMap<String, List<PrecomputeSelection>>();
   private PrecomputeCellEditor precomputeCellEditor;
   /**
    * Filled by savePrecomputeGridForReordering; starts empty, so the first populateTable restores
    * nothing.
    */
   private List<PrecomputeRow> precomputeRows = new ArrayList<PrecomputeRow>();
   private JLabel instructionsLabel;
      
   //----------------------------------
   // Static Constants
   //-----------------------------------
   private static final int PARTITION_ORDER_COLUMN = 0;
   private static final int PARTITION_NAME_COLUMN = 1;
   private static final int PARTITION_INCLUDES_COLUMN = 2;
   private static final int PRECOMPUTE_COLUMN = 3;
   /**
    * Used only for the model's initial blank row.
    */
   private static final int INITIAL_ROW_SIZE = 1;
}
