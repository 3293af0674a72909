/*
 * Shows the dimensions on the layout's hidden edge (edge index 3), one row per dimension, and lets
 * the user pick one member for each; the pick becomes that dimension's selection in the query. The
 * constructor stores the query builder and localized strings. initUIContent builds the label and
 * table, then subscribes to a cube data director; each data changed or data available event stores
 * the event's DataAccess and rebuilds the table model. Each new model resets the outer fields
 * m_dimensions and m_dimValuesTable, and the member editor reads them by row, so the model must be
 * built before the editor is opened. The editor's combo lists cached members plus a "more" entry
 * that opens a dimension list dialog for choosing any member.
 */
package oracle.dss.queryBuilder;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.dss.datautil.DimensionMember;
import oracle.dss.datautil.QueryAccessDimensionModel;
import oracle.dss.datautil.QueryAccessUtilities;
import oracle.dss.datautil.QueryBuilderUtils;
import oracle.dss.datautil.gui.StandardTable;
import oracle.dss.datautil.gui.StandardTableCellRenderer;
import oracle.dss.datautil.gui.Utils;
import oracle.dss.datautil.gui.dimensionList.DimensionListDialog;
import oracle.dss.datautil.gui.panel.DefaultStandardPanel;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDLevel;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.Selection;
import oracle.dss.selection.step.MemberStep;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataAvailableEvent;
import oracle.dss.util.DataChangedEvent;
import oracle.dss.util.DataDirector;
import oracle.dss.util.DataDirectorListener;
import oracle.dss.util.LayoutAccess;
import oracle.dss.util.WaitDataAvailableEvent;

public class HiddenDimensionsPanel
   extends DefaultStandardPanel
{
   /**
    * Source of localized strings, the metadata manager, the available and selected query accesses,
    * the error handler and label types used throughout the panel.
    */
   private QueryBuilder m_queryBuilder = null;
   /**
    * Set by the data director listener from each event; while it is null, a new model has no rows.
    */
   protected DataAccess m_layoutDataAccess = null;
   /**
    * Edge index read as the hidden edge; rows are built only when the layout reports more edges
    * than this, that is, at least four.
    */
   public static final int HIDDEN_EDGE = 3;

   /**
    * Column indexes shared by the model, the renderers and the member editor.
    */
   public static final int DIMENSION_COLUMN = 0;
   public static final int MEMBER_COLUMN = 1;

   /**
    * Maps a dimension unique ID to the Vector of members offered in that row's combo. Each model
    * build replaces it with a new table. The editor later adds to it the current cell value and
    * members chosen through the "more" dialog.
    */
   private Hashtable         m_dimValuesTable;      // dimension values cache
   /**
    * Indexed by row: entry i is the dimension on layer i of the hidden edge. It is null when no
    * layout data was read, which makes the row count zero.
    */
   private String[]          m_dimensions;          // array of dimension unique IDs

   private StandardTable     m_hiddenDimensionsTable;

   /**
    * These are static but are reassigned by every constructor, so the strings of the most recently
    * created panel's query builder apply to all instances.
    */
   private static String m_dimensionColumnName;
   private static String m_memberColumnName;
   private static String m_strMore;
   private static String m_strDescription;


   /**
    * Stores the builder and loads strings only; the visible content is created later by
    * initUIContent.
    */
   public HiddenDimensionsPanel(QueryBuilder queryBuilder)
   {
      hiddenDimensionsPanel(queryBuilder);
   }
   
   /**
    * The strings must be set before initUIContent, because the description label and the column
    * names read them.
    */
   private void hiddenDimensionsPanel(QueryBuilder queryBuilder)
   {
      m_queryBuilder = queryBuilder;

      m_dimensionColumnName = m_queryBuilder.getIntlString("hiddenDimensionsColName");
      m_memberColumnName = m_queryBuilder.getIntlString("hiddenMemberColName");

      m_strMore = m_queryBuilder.getIntlString("strMore");
      m_strDescription = m_queryBuilder.getIntlString("introHiddenDimensions");
      getAccessibleContext().setAccessibleDescription(m_strDescription);
   }

   public String getId()
   {
      return "hiddenDimensionsPanel";
   }
   
   /**
    * Builds the components and registers the layout listener, then reports success.
    */
   public boolean initUIContent()
   {
      createHiddenDimensionsPanel();
      revalidate();
      return true;
   }
   
   public Image getImage()
   {
      return Utils.getImageResource(this, "images/dimStrip.gif");
   }
   
   public String getTitle()
   {
      return m_queryBuilder.getIntlString("titleHiddenDimensions");
   }

   /**
    * Places the description label, a strut and a separator in the north, and the table in the
    * center. The first model is built from m_layoutDataAccess, which may still be null, giving an
    * empty table until the first data event.
    */
   private void createHiddenDimensionsPanel()
   {
      setLayout(new BorderLayout());

      MultiLineLabel label = new MultiLineLabel(WordWrapper.getTextWrapper(), m_strDescription);
      label.setPreferredRows(3);
      label.setAlignmentX(LEFT_ALIGNMENT);

      JPanel topPanel = new JPanel();
      topPanel.setLayout(new BoxLayout(topPanel, BoxLayout.Y_AXIS));
      topPanel.add(label);
      topPanel.add(Box.createVerticalStrut(3));
      topPanel.add(new JSeparator());
      topPanel.add(Box.createVerticalStrut(10));
      add(topPanel, BorderLayout.NORTH);

      m_hiddenDimensionsTable = new StandardTable();
      // Preferred viewport of 400 by 200 pixels; the FlowLayout wrapper keeps the scroll pane at
      // this preferred size rather than stretching it.
      m_hiddenDimensionsTable.setPreferredScrollableViewportSize( new Dimension( 400, 200));
      m_hiddenDimensionsTable.setModel(new HiddenDimensionsTableModel());
      JScrollPane sPane = new JScrollPane(m_hiddenDimensionsTable);
      sPane.setBackground(Color.white);
      JPanel tablePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      tablePanel.add(sPane);
      tablePanel.setAlignmentX(Component.LEFT_ALIGNMENT);
      add(tablePanel);

      // Registered last, so the table already exists when an event calls
      // updateHiddenDimensionsTable.
      listenToLayoutChanges();
   }

   /**
    * Listens to layout changes of the query builder's layout access and
    * refreshes the hidden dimensions table when the data changes.
    *
    */
   protected void listenToLayoutChanges()
   {
      // If there is no layout access or no data source, no listener is added and the table stays
      // empty.
      LayoutAccess la = m_queryBuilder.getLayoutAccess();
      DataDirector cubeDd = null;
      if (la != null)
      {
         if (la.getDataSource() != null)
         {
            cubeDd = la.getDataSource().createCubeDataDirector();
         }
      }
      if (cubeDd != null)
      {
         // Changed and available events are handled the same way; waiting events are ignored.
         cubeDd.addDataDirectorListener(new DataDirectorListener()
         {
            public void viewDataChanged(DataChangedEvent ev)
            {
               m_layoutDataAccess = ev.getDataAccess();
               updateHiddenDimensionsTable();
            }
            public void viewDataAvailable(DataAvailableEvent ev)
            {
               m_layoutDataAccess = ev.getDataAccess();
               updateHiddenDimensionsTable();
            }
            public void waitDataAvailable(WaitDataAvailableEvent ev){}
         });
      }
   }

   /**
    * This updates the hidden dimensions list panel based on the current
    * layout
    *
    */
   private void updateHiddenDimensionsTable()
   {
      // A new model re-reads the hidden edge and rebuilds m_dimensions and the member cache. The
      // renderers and the member editor are then attached to the columns of that model.
      m_hiddenDimensionsTable.setModel(new HiddenDimensionsTableModel());
      TableColumnModel tcm = m_hiddenDimensionsTable.getColumnModel();
      TableColumn column = tcm.getColumn(DIMENSION_COLUMN);
      column.setCellRenderer(new StandardTableCellRenderer(m_hiddenDimensionsTable.getEditor()));

      column = tcm.getColumn(MEMBER_COLUMN);
      column.setCellEditor(new MemberEditor(m_hiddenDimensionsTable.getEditor(), m_hiddenDimensionsTable));
      column.setCellRenderer(new StandardTableCellRenderer(m_hiddenDimensionsTable.getEditor()));
      // Starts editing the first row's member cell. With no rows, JTable.editCellAt returns false
      // and nothing is edited.
      m_hiddenDimensionsTable.editCellAt(0, 1);
   }

   /**
    * Table model listing the hidden dimensions and their selected members.
    *
    */
   private class HiddenDimensionsTableModel
      extends AbstractTableModel
   {
      /**
       * One column for the dimension label and one for its selected member.
       */
      private final int COLUMN_COUNT = 2;
      /**
       * One row per hidden dimension, holding the label and the current member. It stays null when
       * the layout has no hidden edge.
       */
      private Object[][] m_data;


      public HiddenDimensionsTableModel()
      {
         super();
         Vector vecDimensions = new Vector();
         // Resets the outer shared state, so every model build discards members the editor had
         // added to the cache.
         m_dimensions = null;
         m_dimValuesTable = new Hashtable();
         int edgeCount = 0;
         if (m_layoutDataAccess != null)
         {
            try
            {
               // If this throws, the error is reported and edgeCount stays 0, so no rows are
               // built.
               edgeCount = m_layoutDataAccess.getEdgeCount();
            }
            catch(Exception ex)
            {
               m_queryBuilder.getErrorHandler().error(ex, getClass().getName(), "HiddenDimensionsTableModel");   // $NON-NLS-1$
            }
            if (HIDDEN_EDGE < edgeCount)
            {
               int dimNum = 0;
               try
               {
                  // On failure dimNum stays 0, giving empty arrays and an empty table.
                  dimNum = m_layoutDataAccess.getLayerCount(HIDDEN_EDGE);
               }
               catch (Exception ex)
               {
                  m_queryBuilder.getErrorHandler().error(ex, getClass().getName(), "HiddenDimensionsTableModel");   // $NON-NLS-1$
               }
               m_data = new Object[dimNum][COLUMN_COUNT];
               m_dimensions = new String[dimNum];
               String dimensionID = null;
               String label = null;
               for (int i = 0; i < dimNum; i++)
               {
                  try
                  {
                     // The "dimName" metadata gives the dimension unique ID used as the cache key
                     // and the selection key. The label uses the builder's display label type.
                     dimensionID = (String)m_layoutDataAccess.getLayerMetadata(
                           HIDDEN_EDGE, i, "dimName");   // $NON-NLS-1$
                     label = (String)m_layoutDataAccess.getLayerMetadata(
                           HIDDEN_EDGE, i, m_queryBuilder.getDisplayLabelType());
                  }
                  catch (Exception ex)
                  {
                     m_queryBuilder.getErrorHandler().error(ex, getClass().getName(), "HiddenDimensionsTableModel");   // $NON-NLS-1$
                  }
                  m_data[i][DIMENSION_COLUMN] = label;
                  m_dimensions[i] = dimensionID;

                  String hierarchy = null;
                  MDDimension dimension;
                  // Any metadata failure is swallowed and hierarchy stays null, which the query
                  // access calls below still receive.
                  try
                  {
                     dimension = m_queryBuilder.getMetadataManager().getDimensionByUniqueID(dimensionID);
                     hierarchy = getDefaultHierarchyID(dimension);
                  }
                  catch (Exception ex)
                  {
                  }
                  // Only when an available query access exists is an auto selection requested and
                  // up to 100 member values cached as the combo list. Otherwise the row has no
                  // cache entry, and the editor later creates an empty one.
                  if (m_queryBuilder.getAvailableQueryAccess() != null)
                  {
                     m_queryBuilder.getAvailableQueryAccess().getAutoSelection(
                        dimensionID, hierarchy, m_queryBuilder.getMetadataManager());
                     Vector vecObjects = m_queryBuilder.getAvailableQueryAccess().getValues(
                           dimensionID, hierarchy, 100,
                           m_queryBuilder.getMetadataManager(),
                           m_queryBuilder.getDisplayMemberLabelType());
                     m_dimValuesTable.put(dimensionID, vecObjects);
                  }
                  // The selected query access supplies at most one value, the member currently
                  // selected for the dimension. If none is returned, the member cell stays null.
                  Vector vecObjects = m_queryBuilder.getSelectedQueryAccess().getValues(
                        dimensionID, hierarchy, 1,
                        m_queryBuilder.getMetadataManager(),
                        m_queryBuilder.getDisplayMemberLabelType());
                  if (vecObjects != null && vecObjects.size() > 0)
                  {
                     m_data[i][MEMBER_COLUMN] = vecObjects.elementAt(0);
                  }
               }
            }
         }
      }

      /**
       * Returns null for any index other than the two defined columns.
       */
      public String getColumnName(int col)
      {
         if (col == DIMENSION_COLUMN)
         {
            return m_dimensionColumnName;
         }
         if (col == MEMBER_COLUMN)
         {
            return m_memberColumnName;
         }
         return null;
      }
      
      public int getRowCount()
      {
         return m_dimensions != null ? m_dimensions.length : 0;
      }

      public int getColumnCount()
      {
         return COLUMN_COUNT;
      }
      public Object getValueAt(
            int row, 
            int col)
      {
         // Returns null when no hidden-edge data was read.
         return m_data != null ? m_data[row][col] : null;
      }

      /**
       * The class is taken from row 0's value and is null when that value is null.
       */
      public Class getColumnClass(int columnIndex)
      {
         Object val = getValueAt(0, columnIndex);
         return val != null ? val.getClass() : null;
      }

      /**
       * Only the member cell of an existing row can be edited; dimension labels are read-only.
       */
      public boolean isCellEditable(
            int rowIndex,
            int columnIndex)
      {
         return 
            (m_dimensions != null) &&
            (rowIndex < m_dimensions.length) &&
            (columnIndex == MEMBER_COLUMN);
      }

      /*
       * Implements relevant setValueAt method to set new filter selection for 
       * the query dimension represented by this row. 
       */
      public void setValueAt(
            Object dimensionMemberObj,
            int rowIndex,
            int columnIndex)
      {
         // A null value is ignored, so an edit that yields nothing leaves the cell and the query
         // unchanged.
         if (dimensionMemberObj == null)
         {
            return;
         }
         if (m_dimensions != null && (rowIndex < m_dimensions.length) && 
               columnIndex == MEMBER_COLUMN)
         {
            String dimensionID = m_dimensions[rowIndex];
            // Only DimensionMember values are applied; anything else, such as the "more" string,
            // is dropped.
            if (dimensionMemberObj instanceof DimensionMember)
            {
               m_data[rowIndex][MEMBER_COLUMN] = dimensionMemberObj;
               // When the dimension has no selection in the query, only the cell changes.
               Selection sel = m_queryBuilder.getSelectedQueryAccess().getQueryAccess().getSelection(dimensionID);
               if (sel != null)
               {
                  // Replaces every existing step with one MemberStep on the selection's current
                  // hierarchy. For example, a member whose level ID resolves to a level named L is
                  // added with that level name. A member without a resolvable level is added by
                  // its ID alone.
                  sel.removeAllSteps();
                  MemberStep step = new MemberStep(dimensionID);
                  String hierID = sel.getHierarchy();
                  step.setHierarchy(hierID);
                  DimensionMember dm = (DimensionMember)dimensionMemberObj;
                  String levelID = dm.getLevelID();
                  String levelName = null;
                  if (levelID != null)
                  {
                     MDLevel mdLevel = null;
                     try
                     {
                        mdLevel = m_queryBuilder.getMetadataManager().getLevelByUniqueID(levelID);
                     }
                     catch (MetadataManagerException e){}
                     if (mdLevel != null)
                     {
                        levelName = mdLevel.getName();
                     }
                  }
                  if (levelName != null)
                  {
                     step.addMember(dm.getDimMemberID(), levelName);
                  }
                  else
                  {
                     step.addMember(dm.getDimMemberID());
                  }
                  sel.addStep(step);
                  // Writing the selection back is what makes the change reach the query.
                  m_queryBuilder.getSelectedQueryAccess().getQueryAccess().setSelection(sel);
               }               
            }
         }
      }
   }
   
   /**
    * Tries three sources in order: the hierarchy of the dimension's current selection, then the
    * default validation hierarchy for the selected measures, then the dimension's default
    * hierarchy. Returns null for a null dimension or when all three give nothing.
    */
   private String getDefaultHierarchyID(MDDimension dimension)
   {
      String dimensionID = null;
      String hierarchy = null;
      if (dimension != null)
      {
         dimensionID = dimension.getUniqueID();
         Selection sel = m_queryBuilder.getSelectedQueryAccess().getQueryAccess().getSelection(dimensionID);
         if (sel != null)
         {
            hierarchy = sel.getHierarchy();
         }
         if (hierarchy == null)
         {
            hierarchy = QueryBuilderUtils.getDefaultValidationHierarchyID(
                  QueryBuilderUtils.getSelectedMeasures(
                        m_queryBuilder.getSelectedQueryAccess().getQueryAccess(),
                        m_queryBuilder.getMetadataManager(), 
                        m_queryBuilder.getErrorHandler()),
                  dimensionID);
         }
         if (hierarchy == null)
         {
            try
            {
               MDHierarchy mdHierarchy = dimension.getDefaultHierarchy();
               if (mdHierarchy != null)
               {
                  hierarchy = mdHierarchy.getUniqueID();
               }
            }
            catch (MetadataManagerException e){}
         }
      }
      return hierarchy;
   }
   
   /**
    * Combo box editor for the member column. It applies the chosen member to the query as soon as
    * it is selected, and handles the "more" entry through a dimension list dialog.
    */
   private class MemberEditor
      extends DefaultCellEditor
   {
      /**
       * Set from the edited row each time the editor component is requested; the listeners below
       * act on this dimension.
       */
      private String    m_currentDimension = null;
      /**
       * Last member applied, so that reselecting the same member does not rebuild the selection
       * again.
       */
      private DimensionMember m_PreviousDimensionMember = null;
      private JTable    m_table = null;
      
      public MemberEditor(JComboBox comp, JTable table)
      {
         super(comp);

         m_table = table;

         JComboBox comboBox = (JComboBox) getComponent();

         // Removes DefaultCellEditor's own delegate; a replacement delegate is installed and
         // registered at the end of the constructor.
         comboBox.removeActionListener(delegate);

         // Reacts to every newly selected DimensionMember, including ones selected by code such as
         // the "more" dialog result. It replaces the dimension's selection with a single member
         // step, using the same level-name rule as the model's setValueAt.
         comboBox.addItemListener(
               new ItemListener()
               {
                  public void itemStateChanged(ItemEvent e)
                  {
                     if (e.getStateChange() == ItemEvent.SELECTED)
                     {
                        Object newItem = e.getItem();
                        if (newItem instanceof DimensionMember)
                        {
                           DimensionMember dm = (DimensionMember)newItem;
                           if (dm.equals(m_PreviousDimensionMember) == false)
                           {
                              Selection sel = m_queryBuilder.getSelectedQueryAccess().getQueryAccess().getSelection(m_currentDimension);
                              if (sel != null)
                              {
                                 sel.removeAllSteps();
                                 MemberStep step = new MemberStep(m_currentDimension);
                                 String hierID = sel.getHierarchy();
                                 step.setHierarchy(hierID);
                                 String levelID = dm.getLevelID();
                                 String levelName = null;
                                 if (levelID != null)
                                 {
                                    MDLevel mdLevel = null;
                                    try
                                    {
                                       mdLevel = m_queryBuilder.getMetadataManager().getLevelByUniqueID(levelID);
                                    }
                                    catch (MetadataManagerException ex){}
                                    if (mdLevel != null)
                                    {
                                       levelName = mdLevel.getName();
                                    }
                                 }
                                 if (levelName != null)
                                 {
                                    step.addMember(dm.getDimMemberID(), levelName);
                                 }
                                 else
                                 {
                                    step.addMember(dm.getDimMemberID());
                                 }
                                 sel.addStep(step);
                                 m_queryBuilder.getSelectedQueryAccess().getQueryAccess().setSelection(sel);
                              }
                           }
                           m_PreviousDimensionMember = dm;
                        }                        
                     }
                  }
        });

        // Tab on the last row ends editing, clears the row selection and moves focus out of the
        // table. The event is consumed so the table does not handle the key itself.
        getComponent().addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent ev)
            {
               if (ev.getKeyCode() == KeyEvent.VK_TAB)
               {
                  int selectedRow = m_table.getSelectedRow();
                  int rowCount = m_table.getModel().getRowCount();
                  if (selectedRow == (rowCount - 1))
                  {
                     m_table.getSelectionModel().clearSelection();
                     stopCellEditing();
                     m_table.transferFocus();
                     ev.consume();
                  }
               }
            }
         }
        );
        // setValue and getCellEditorValue map straight to the combo. actionPerformed handles only
        // the "more" entry; an ordinary pick is applied by the item listener, and this delegate
        // does not stop editing.
        delegate =
          new EditorDelegate()
          {
            public void setValue(Object value)
            {
              comboBox.setSelectedItem(value);
            }

            public Object getCellEditorValue()
            {
              return comboBox.getSelectedItem();
            }

            public void actionPerformed(ActionEvent e)
            {
               Object newSelection = comboBox.getSelectedItem();

               // Runs only when the chosen item's text equals the localized "more" string and a
               // row is being edited.
               if (m_currentDimension != null && newSelection != null && 
                     newSelection.toString().equals(m_strMore))
               {
                  // The wait cursor is shown while the dialog is built and open, and restored
                  // after the temporary query access is released.
                  Utils.setParentWindowCursor(comboBox, Cursor.WAIT_CURSOR);

                  String hierarchy = null;
                  MDDimension dimension = null;
                  try
                  {
                     dimension = m_queryBuilder.getMetadataManager().
                              getDimensionByUniqueID(m_currentDimension);
                     hierarchy = getDefaultHierarchyID(dimension);
                  }
                  catch (Exception ex)
                  {
                  }
                  // The dialog is backed by a new query access from the query context, released
                  // after the dialog closes.
                  QueryAccessUtilities qau = new QueryAccessUtilities(
                        m_queryBuilder.getQueryContext().createQueryAccess(),
                        null, 
                        m_queryBuilder.getErrorHandler());
                  QueryAccessDimensionModel qadiModel = new QueryAccessDimensionModel(
                        qau, m_currentDimension, hierarchy, m_queryBuilder.getMetadataManager());
                  DimensionListDialog dimList = null;
                  // The dialog's owner is the builder's container when that is a Dialog or a
                  // Frame; otherwise it has no owner.
                  if (m_queryBuilder.getContainer() instanceof Dialog)
                  {
                     dimList = new DimensionListDialog((Dialog)m_queryBuilder.getContainer(), qadiModel, comboBox, true);
                  }
                  else
                     if (m_queryBuilder.getContainer() instanceof Frame)
                     {
                        dimList = new DimensionListDialog((Frame)m_queryBuilder.getContainer(), qadiModel, comboBox, true);
                     }
                     else
                     {
                        dimList = new DimensionListDialog((Frame)null, qadiModel, comboBox, true);
                     }
                  dimList.setHelpProvider(m_queryBuilder.getHelpProvider());
                  dimList.getDimensionListPanel().setLabelType(m_queryBuilder.getDisplayMemberLabelType());
                  dimList.getDimensionListPanel().setDisplayLabelType(m_queryBuilder.getDisplayLabelType());
                  dimList.getDimensionListPanel().getHierLevelComponent().setDisplayLabelType(
                        m_queryBuilder.getDisplayLabelType());
                  
                  dimList.setLocale(m_queryBuilder.getLocale());

                  Vector vData = new Vector();
                  // The member returned by getOldValue, if any, is preselected in the dialog by
                  // its member ID.
                  DimensionMember dim = m_hiddenDimensionsTable.getOldValue();
                  if (dim != null)
                  {
                     vData.add(dim.getDimMemberID());
                     if (vData != null)
                     {
                        dimList.getDimensionListPanel().setSelectedItems(vData);
                     }
                  }

                  dimList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

                  // A result of 0 is taken as acceptance. Any other result restores the combo to
                  // the old value, moving it off the "more" entry.
                  if (dimList.display() == 0)
                  {
                     // The unique name identifies the chosen member; the second call reads its
                     // "levelName" metadata, which is passed on as the label argument.
                     String valueUniqueName = dimList.getSelectedMemberUsingDataAccess(qadiModel.getDataAccess());
                     String valueLabel = dimList.getSelectedMemberUsingDataAccess(
                           qadiModel.getDataAccess(),
                           "levelName");
                     if (valueUniqueName != null)
                     {
                        // The member is built on the hierarchy chosen in the dialog, which can
                        // differ from the one used to fill the cache.
                        DimensionMember dimensionMember =  
                           QueryBuilderUtils.getDimMember(
                                 m_queryBuilder.getAvailableQueryAccess(), 
                                 m_currentDimension, dimList.getDimensionListPanel().getHierarchy(), 
                                 valueUniqueName, 
                                 valueLabel,
                                 m_queryBuilder.getDisplayMemberLabelType(), 
                                 m_queryBuilder.getQuery(), 
                                 m_queryBuilder.getMetadataManager(),
                                 m_queryBuilder.getErrorHandler());
                        // The cache entry exists because getTableCellEditorComponent creates it. A
                        // member not yet listed, compared by its string form, is put first in both
                        // the cache and the combo.
                        Vector values = (Vector)m_dimValuesTable.get(m_currentDimension);
                        if (!Utils.contains(values, dimensionMember.toString()))
                        {
                           values.insertElementAt(dimensionMember, 0);
                           comboBox.insertItemAt(dimensionMember, 0);                              
                        }
                        // Selecting the member fires the item listener, which applies it to the
                        // query.
                        comboBox.setSelectedIndex(Utils.indexOf(comboBox, dimensionMember));
                     }
                  }
                  else
                  {
                     comboBox.setSelectedItem(m_hiddenDimensionsTable.getOldValue());
                  }
                  qau.getQueryAccess().release();
                  Utils.setParentWindowCursor(comboBox, Cursor.DEFAULT_CURSOR);
               }
            }
          };
        comboBox.addActionListener(delegate);
      }

      /**
       * Prepares the combo for a row. For example, if the cache holds [A, B] and the cell value is
       * C, the cache becomes [A, B, C] and the combo shows A, B, C and the "more" entry, with C
       * selected.
       */
      public Component getTableCellEditorComponent(JTable table,
                                                   Object value,
                                                   boolean isSelected,
                                                   int row,
                                                   int column) 
      {
         m_currentDimension = m_dimensions[row];
         Vector values = (Vector)m_dimValuesTable.get(m_currentDimension);
         if (values == null)
         {
            values = new Vector();
            m_dimValuesTable.put(m_currentDimension, values);
         }
         if (value != null)
         {
            if (!Utils.contains(values, value.toString()))
            {
               values.addElement(value);
            }
         }
         // The combo gets a copy of the cache, so appending the "more" entry to the combo does not
         // put it into the cache.
         Vector cloneValues = (Vector)values.clone();
         JComboBox editor = (JComboBox) super.getTableCellEditorComponent(table, value, isSelected, 
                                       row, column);
         editor.setModel(new DefaultComboBoxModel(cloneValues));
         editor.addItem(m_strMore);
         // The row's current value is selected, so the combo opens showing the member already in
         // the query.
         editor.setSelectedIndex(Utils.indexOf(editor, value));

         return editor;
      }
   }
}
