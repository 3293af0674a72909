/*
 * Modal dialog that lets the user choose, for each dimension of a qualification other than the
 * measure dimension and the one being qualified on, either a specific member or a "varying" value.
 * setQDRInfo clones the given OlapQDR, names the dialog after the measure, and installs a
 * QDRTableModel. That model fills m_dimensions and m_dimValuesTable, which MemberEditor later
 * reads to build each row's combo box. Accepted edits are written straight into the clone and the
 * display QDR by setValueAt, and the "More" entry opens a DimensionListDialog so any member can be
 * chosen. Callers call setQDRInfo before showing the dialog, then read isCanceled and getQDR.
 */
package oracle.dss.queryBuilder.stepView;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.dss.datautil.DimensionMember;
import oracle.dss.datautil.OLAPDimensionModel;
import oracle.dss.datautil.QueryAccessDimensionModel;
import oracle.dss.datautil.QueryAccessUtilities;
import oracle.dss.datautil.QueryBuilderUtils;
import oracle.dss.datautil.gui.StandardDialog;
import oracle.dss.datautil.gui.StandardTable;
import oracle.dss.datautil.gui.StandardTableCellRenderer;
import oracle.dss.datautil.gui.Utils;
import oracle.dss.datautil.gui.dimensionList.DimensionListDialog;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDLevel;
import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.queryBuilder.QueryBuilder;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.OlapQDRMember;
import oracle.dss.selection.Selection;
import oracle.dss.util.Timer;

/**
 * A dialog for obtaining qualification information from the user.
 *
 */

public class QualifyDialog extends StandardDialog
{
  // **************************** Static Members *************************

  public static final int DIMENSION_COLUMN = 0;
  /**
   * Column indexes shared by the model, the renderers and the editor. Only the member column is
   * editable; the dimension column at index 0 is read-only.
   */
  public static final int MEMBER_COLUMN = 1;

  // ********************************* Fields ********************************

  protected final String EACH_MEMBER_ID = "";

  private JPanel m_mainPnl;
  private QueryBuilder m_queryBuilder;
  private MetadataManager m_metadataManager = null;
  /**
   * After setQDRInfo this is the clone of the caller's QDR. setValueAt edits it in place, and
   * getQDR returns it first.
   */
  private OlapQDR m_qdr;     // handle on the query QDR.
  /**
   * Stored as passed, without cloning, and may be null. setValueAt writes member labels into it
   * where m_qdr gets member IDs.
   */
  private OlapQDR m_displayQDR;     // handle on the query QDR for displaying name.
  private String m_measureName;  // name of the measure for which we are setting qualifiers.
  private String m_dimensionID; // name of the dimension on which we are qualifying.
  /**
   * Row order of the table, set by each new QDRTableModel from the QDR's dimension enumeration.
   * The editor reads it by row index.
   */
  private String[] m_dimensions; // names of dimensions in which we can choose qualification
                               // info.
  private Hashtable m_dimValuesTable; //Table of dimensionIDs to their selectable values
  private MultiLineLabel m_lblIntroText;
  private StandardTable m_qdrTable; // table for entering the qualification info.
  /**
   * Kept empty by initDialog until updateResources loads the localized heading.
   */
  private String m_dimensionColumnName; // the heading of the 0th column of the QDR
                                        // table.
  private String m_memberColumnName;

  /**
   * Static, so every QualifyDialog shares these. Each call to updateResources on any instance
   * replaces them.
   */
  private static String m_strMore;
  private static MessageFormat m_formatSpecific;
  private static MessageFormat m_formatEachMember;
  private static MessageFormat m_formatIntroText;
  private static MessageFormat m_formatDlgTitle;

  /**
   * Flag indicating whether the "Varying" value
   * should be restricted to only qualifying
   * dimensions.  True if it should be restricted,
   * else false.
   */
  private boolean m_blnRestrictVarying = false;

  /**
   * Flag to indicate that the dialog was canceled.
   */
  private boolean m_blnCanceled = false;

  // #######################################################################
  // Public Interface Methods
  // #######################################################################

  public QualifyDialog(Dialog owner, QueryBuilder queryBuilder)
  {
    // The third argument makes the dialog modal. initDialog must run here because setQDRInfo and
    // the model use the table, label and metadata manager it sets up.
    super(owner, null, true, null);
    
    initDialog(queryBuilder);
  }

  public QualifyDialog(Frame owner, QueryBuilder queryBuilder)
  {
    super(owner, null, true, null);
 
    initDialog(queryBuilder);
  }

  /**
   * Override for super to do local update of resources.
   *
   * @param loc The locale.
   */
  public void setLocale(Locale loc)
  {
    super.setLocale(loc);
    
    // Reloads the localized strings so that later titles, headings and row labels use the new
    // locale.
    updateResources();
  }
  
  /**
   * Overridden to update resources.
   */
  public void addNotify()
  {
    super.addNotify();
    
    // Loads the strings when the peer is created. setQDRInfo formats with these static formats, so
    // setLocale or addNotify must have run on some instance before it is called.
    updateResources();
  }
  
  /**
   * Updates resources for this dialog.
   */
  private void updateResources()
  {
    // update static resources.
    m_dimensionColumnName = QueryBuilder.getIntlString("qdrColDimension");
    // The intro and title formats get the measure name as their only argument, and the "each"
    // format gets a dimension label.
    m_formatIntroText = new MessageFormat(QueryBuilder.getIntlString("qdrIntroText"));
    m_formatDlgTitle = new MessageFormat( QueryBuilder.getIntlString("qdrDlgTitle"));
    m_formatEachMember = new MessageFormat( QueryBuilder.getIntlString("txtQDREach"));
    m_formatSpecific = new MessageFormat( QueryBuilder.getIntlString("qdrColSpecific"));
    m_strMore = QueryBuilder.getIntlString("strMore");
  }
  
  // #######################################################################
  // Methods From StandardDialog
  // #######################################################################

  /**
   * Called when 'OK' is clicked.
   * 
   */
  protected void doOK()
  {
    // Edits are already written into the QDRs as cells change, so OK only hides the dialog and
    // records that it was not canceled.
    setVisible(false);
    dialogClosed(false);
  }

  /**
   * Called when 'Cancel' is clicked.
   * 
   */
  protected void doCancel()
  {
    // The QDRs are not rolled back here. The caller uses the canceled flag to decide whether to
    // ignore getQDR.
    setVisible(false);
    dialogClosed(true);
  }
  
  /**
   * Returns true if the dialog was canceled.  Else false.
   */
  public boolean isCanceled()
  {
    return m_blnCanceled;
  }
  
  // #######################################################################
  // Methods From QualifyDialog
  // #######################################################################

  /**
   * Sets the qualification information for this dialog.
   *
   * @param dimensionID The dimensionId that we are qualifying on.
   * @param qdr The qualification data relation.
   */
  public void setQDRInfo(String dimensionID, OlapQDR qdr, OlapQDR displayQDR)
  {
    // Save the dimension
    
    m_dimensionID = dimensionID;
    // Reset on every call, even when qdr is null.
    m_displayQDR = displayQDR;
    
    if (qdr != null)
    {
      // Get our own copy of this qdr.
      m_qdr = (OlapQDR)qdr.clone();

      // The measure is the QDR member on the measure dimension. Its ID is also the fallback name
      // if the metadata lookup returns null or fails.
      String measureID = m_qdr.getDimMember(m_qdr.getMeasureDim()).toString();
      m_measureName = measureID;

      try
      {
        MDMeasure measure = m_metadataManager.getMeasureByUniqueID(measureID);
        if (measure != null)
          m_measureName = measure.toString(m_queryBuilder.getDisplayMemberLabelType());
      } 
      catch (MetadataManagerException except)
      {
        // The error is reported and the dialog keeps going, with the raw measure ID as its name.
        m_queryBuilder.getErrorHandler().error(except, this.getClass().getName(), "setQDRInfo");
      }
      

      // Set the title and the heading.
      if (m_measureName != null)
      {
        String[] strParams = new String[] {m_measureName};
        // The same one-element array feeds the title, the intro text and the member column
        // heading, so all three name the same measure.
        setTitle( m_formatDlgTitle.format(strParams));
        m_lblIntroText.setText( m_formatIntroText.format(strParams));
        
        // Set the heading.
        m_memberColumnName = m_formatSpecific.format(strParams);
      }
    }
    
    // A fresh model rebuilds every row from m_qdr and m_dimensionID. When qdr is null, m_qdr keeps
    // the value from an earlier call. If there is none, the model returns early with no data.
    m_qdrTable.setModel(new QDRTableModel());
    TableColumnModel cm = m_qdrTable.getColumnModel();

    // set the cell renderer for the dimension column.
    StandardTableCellRenderer memberRenderer = new StandardTableCellRenderer(
      m_qdrTable.getEditor());
    // The dimension column gets a renderer built on the table's combo editor, so its cells look
    // like the member column.
    TableColumn dimensionColumn = cm.getColumn(DIMENSION_COLUMN);
    dimensionColumn.setCellRenderer( memberRenderer);

    // set the cell renderer and editor for the member column.
    TableColumn memberColumn = cm.getColumn(MEMBER_COLUMN);
    // The editor wraps the table's combo box. MemberEditor fills that combo's model per row from
    // m_dimValuesTable.
    TableCellEditor memberEditor = new MemberEditor( 
      m_qdrTable.getEditor(), m_qdrTable);

    memberColumn.setCellEditor(memberEditor);
    
    // A separate renderer instance for the member column, built on the same combo as the editor.
    StandardTableCellRenderer memberRenderer1 = new StandardTableCellRenderer(
      m_qdrTable.getEditor());
    memberColumn.setCellRenderer( memberRenderer1);
	}

  /**
   * Returns the qualification information.
   *
   * @return The qualification information.
   */
  public OlapQDR[] getQDR()
  {
    // Index 0 is the edited clone and index 1 is the display QDR, which may be null if none was
    // passed to setQDRInfo.
    OlapQDR[] qdrs = new OlapQDR[2];
    qdrs[0] = m_qdr;
    qdrs[1] = m_displayQDR;
    return qdrs;
  }

  /**
   * Sets a dialog related string for the column header indicated by the
   * supplied index.
   *
   * @param colIdx The index of the column to be modified.
   * @param strName String containing the header value for this column.
   */
  public void setColumnName(int colIdx, String strName)
  {
    TableColumnModel cm = m_qdrTable.getColumnModel();
    // An index at or past the column count is ignored instead of throwing.
    if (colIdx < cm.getColumnCount())
      cm.getColumn(colIdx).setHeaderValue(strName);
  }

  /**
   * Sets the description that describes the intent of the dialog to the end user.
   *
   * @param strDescription The description.
   */
  public void setDescription(String strDescription)
  {
    // Replaces the intro text that setQDRInfo formats, so it only sticks if called after
    // setQDRInfo.
    m_lblIntroText.setText(strDescription);
  }
  
  /**
   * Sets whether the "Varying" value should be restricted to
   * qualifying dimensions.
   * @param blnRestrict True to restrict, else false.
   */
  public void setRestrictVarying(boolean blnRestrict)
  {
    // Read only while the QDRTableModel is being built, so it must be set before setQDRInfo.
    m_blnRestrictVarying = blnRestrict;
  }

  // #######################################################################
  // Private Methods
  // #######################################################################

  private void dialogClosed(boolean blnCanceled)
  {
    // Called with true from Cancel and from window closing, and with false from OK.
    m_blnCanceled = blnCanceled;
  }

  // #######################################################################
  // QualifyDialog - QDRTableModel
  // #######################################################################

  /**
   * A table model is used to back the contents of the dimension qualification table.
   *
   * @see QualifyDialog
   */
  private class QDRTableModel extends AbstractTableModel
  {
    // ****************************** Fields **********************************

    private final int COLUMN_COUNT = 2;
    /**
     * One "each member" entry per row, whose ID is EACH_MEMBER_ID. The same instance goes into
     * m_data and the choice list, so equality between them holds.
     */
    private DimensionMember[] m_arrVariableValues;
    /**
     * Indexed [row][DIMENSION_COLUMN or MEMBER_COLUMN]. It stays null when the constructor returns
     * early.
     */
    private Object[][] m_data;
    
    // *************************** Constructors ******************************
    
    public QDRTableModel()
    {
      // Edge and layer of the dimension being qualified. Both stay -1 when m_dimensionID is null.
      int dimEdge = -1;
      int dimLayer = -1;
      
      String dimensionID;
    
      Vector dimVector = new Vector();
      // The values table is reset before the early return, so a model without a QDR leaves no
      // stale choice lists.
      m_dimValuesTable = new Hashtable();
      if (m_qdr == null)
        return;

      if (m_dimensionID != null)
      {
        dimEdge = m_queryBuilder.getSelectedQueryAccess().getDimEdge(m_dimensionID);
        dimLayer = m_queryBuilder.getSelectedQueryAccess().getDimLayer(m_dimensionID, dimEdge);
      }
      
      // Find all of the dimensions, excluding the measure dimension and the actual dimension we are qualifying on
      
      for (Enumeration enum1 = m_qdr.getDimensions();
        enum1.hasMoreElements(); 
        )
      {
        dimensionID = (String) enum1.nextElement();
        // Example: QDR dimensions {Measures, Time, Product, Geo}, with Product being qualified,
        // give rows Time and Geo in enumeration order. With m_dimensionID null, only the measure
        // dimension is dropped.
        if (!dimensionID.equals(m_qdr.getMeasureDim()))
        {
          if (m_dimensionID == null || !dimensionID.equals(m_dimensionID))
            dimVector.addElement(dimensionID);
        }
      }
      
      // Sized to the filtered count, which fixes the row count for every array below.
      m_dimensions = new String[dimVector.size()];
      dimVector.copyInto(m_dimensions);
      
      m_arrVariableValues = new DimensionMember[m_dimensions.length];
      m_data = new Object[m_dimensions.length][COLUMN_COUNT];
      
      for (int i=0; i < m_dimensions.length; i++)
      {
        dimensionID = m_dimensions[i];
        
        String dimensionLabel = dimensionID;
        
        try
        {
          MDDimension dim = m_metadataManager.getDimensionByUniqueID(dimensionID);
          if (dim != null)
          {
            // The row label falls back to the unique ID when no metadata is found or the lookup
            // fails.
            dimensionLabel = dim.toString(m_queryBuilder.getDisplayLabelType());
          }
        } 
        catch (MetadataManagerException except)
        {
          m_queryBuilder.getErrorHandler().error(except, this.getClass().getName(), "QDRTableModel");
        }
        
        m_data[i][DIMENSION_COLUMN] = dimensionLabel;
        
        // The varying entry's label comes from the "each" format applied to this row's dimension
        // label.
        m_arrVariableValues[i] = new DimensionMember(EACH_MEMBER_ID, 
          m_formatEachMember.format( new String[] {dimensionLabel}));
        
        // A dimension with no QDR member keeps a null member cell and gets no entry in
        // m_dimValuesTable.
        OlapQDRMember qdrMember = (OlapQDRMember)m_qdr.getDimMember(dimensionID);

        if (qdrMember != null)
        {
          Object memberData = null;
          String memberID = null;
          String uniqueLevel = null;
          // 0: a specific member, 1: varying
          if (qdrMember.getType() == 0)
          {
            // Type 0 is a specific member. Its data is the member value, and its level is turned
            // from a unique ID into a level name when metadata can resolve it.
            String memberValue = qdrMember.getData().toString();
            
            uniqueLevel = (String)qdrMember.getLevel();
            if (uniqueLevel != null)
            {
              try
              {
                MDLevel level = (MDLevel)m_metadataManager.getMDObject(
                  "Unique ID", uniqueLevel, "Level");
                if (level != null)
                  uniqueLevel = level.getName();
              }
              catch (MetadataManagerException mme)
              {
                m_queryBuilder.getErrorHandler().error(mme, this.getClass().getName(), "QDRTableModel");
              }
            }
            // This local holds the QDR member's hierarchy, and it is passed as the hierarchy
            // argument here and to getValues below.
            memberID = (String)qdrMember.getHierarchy();

            DimensionMember member = QueryBuilderUtils.getDimMember(
                m_queryBuilder.getAvailableQueryAccess(),
                dimensionID, memberID, memberValue, uniqueLevel, m_queryBuilder.getDisplayMemberLabelType(),
                m_queryBuilder.getQuery(), m_queryBuilder.getMetadataManager(), m_queryBuilder.getErrorHandler());
                
                memberData = member;
          }
          else if (qdrMember.getType() == 1)
          {
            // Type 1 (varying) reuses this row's shared varying entry, so the combo can select it
            // by equality. Any other type leaves the cell null.
            memberData = m_arrVariableValues[i];
          }
          
          m_data[i][MEMBER_COLUMN] = memberData;
          
          Vector memberDataValues = new Vector();
          //If we are to restrict the varying value to only
          //qualifying dimensions, then a dimension can
          //only vary if it already qualifies varying data.
          if(m_blnRestrictVarying && isVarying(dimensionID))
          {
            // With the restriction on and the dimension already asymmetric, the only choice
            // offered is the varying entry. No sample values and no "More" entry are added.
            memberDataValues.addElement(m_arrVariableValues[i]);
          }
          else
          {
            // The available query access is tried only when the selected one returns an empty
            // list. A null result is not retried and becomes an empty Vector.
            memberDataValues = m_queryBuilder.getSelectedQueryAccess().getValues(dimensionID, memberID, 10, 
              m_queryBuilder.getMetadataManager(), m_queryBuilder.getDisplayMemberLabelType());
            if (memberDataValues != null && memberDataValues.size() == 0)
              memberDataValues = m_queryBuilder.getAvailableQueryAccess().getValues(dimensionID, memberID, 1, 
                m_queryBuilder.getMetadataManager(), m_queryBuilder.getDisplayMemberLabelType());
            if (memberDataValues == null)
              memberDataValues = new Vector();

            //The values vector we just got should only contain apart of the values.  In 
            //the value vector that we display to the user, we should include the true
            //variable value
            int memberDimEdge = m_queryBuilder.getSelectedQueryAccess().getDimEdge(dimensionID);
            int memberDimLayer = m_queryBuilder.getSelectedQueryAccess().getDimLayer(dimensionID, memberDimEdge);
            
            // Varying is offered only if the query builder allows it and one of three holds: no
            // dimension is being qualified; this dimension is on edge 2 while the qualified one is
            // not; or both share an edge and this one's layer is lower. Example: qualified
            // dimension on edge 0 layer 1 and this row on edge 0 layer 0 gives true; this row at
            // layer 2 gives false.
            boolean dimensionVaryAllowed = ((m_queryBuilder.isQualifierVariesAllowed() && (m_dimensionID == null || (memberDimEdge == 2 && dimEdge != 2)
              || ((memberDimEdge == dimEdge) && (memberDimLayer < dimLayer)))) ? true:false);
            if (dimensionVaryAllowed) 
              memberDataValues.addElement(m_arrVariableValues[i]);
            // The "More" string is always last in this branch. The editor recognizes it by
            // comparing toString with m_strMore.
            memberDataValues.addElement(m_strMore);
          } 
          if (dimensionID != null && memberDataValues != null)
            m_dimValuesTable.put(dimensionID, memberDataValues);
        }
      }                                                       
    }
    
    /**
     * Returns whether the dimension is varying in the qualifying
     * query access.
     */
    private boolean isVarying(String strDimension)
    {
      boolean blnVarying = false;
      // The selection looked up is the one for the qualified dimension, m_dimensionID. It is asked
      // whether the main query is asymmetric in the row's dimension, and no selection gives false.
      Selection selection = m_queryBuilder.getSelectedQueryAccess().
        getQueryAccess().getSelection(m_dimensionID);
      
      if (selection != null)
      {
        blnVarying = 
          selection.isMainQueryAsymmetric(strDimension);
      }
      
      return blnVarying;
    }
                 
    // ******************************* Methods ********************************         
    
    public String getColumnName(int columnNum)
    {
      if (columnNum == DIMENSION_COLUMN)
      {
        return m_dimensionColumnName;
      }
      else if (columnNum == MEMBER_COLUMN)
      {
        // Stays null until setQDRInfo has a measure name to format the heading.
        return m_memberColumnName;
      }

      return null;
    }

    public int getRowCount()
    {
      return((m_dimensions != null) ? m_dimensions.length : 0);
    }

    public int getColumnCount()
    {
      return COLUMN_COUNT;
    }
    
    public Object getValueAt(int rowIdx, int columnIdx)
    {
      Object value = null;
      
      // Guards the early-return case, where the constructor never allocated m_data.
      if (m_data != null)
        value = m_data[rowIdx][columnIdx];
      
      return value;
    }

    public Class getColumnClass(int columnNum)
    {

      Class colClass = null;
      // The class is taken from row 0's value, so it is null when that cell is null.
      Object value = getValueAt(0, columnNum);
      
      if (value != null)
        colClass = value.getClass();

      return colClass;
    }

    public boolean isCellEditable(int row, int column)
    {
      if ((m_dimensions != null) && (row < m_dimensions.length) && 
        (column == MEMBER_COLUMN))
        return true;

      return false;
    }

    public void setValueAt(Object valueObj, int rowIdx, int columnIdx)
    {

      if (valueObj == null)
        return;

      // Writes to the dimension column or to out-of-range rows are ignored.
      if ((m_dimensions != null) && (rowIdx < m_dimensions.length) && 
        (columnIdx == MEMBER_COLUMN))
      {
        String currentDim = m_dimensions[rowIdx];
        
        // Only DimensionMember values are applied. The "More" string, which is a plain String,
        // never reaches the QDRs.
        if (valueObj instanceof DimensionMember)
        {
          DimensionMember member = (DimensionMember)valueObj;
          m_data[rowIdx][MEMBER_COLUMN] = member;
          
          String dimMemberID = member.getDimMemberID();
          
          String levelID = member.getLevelID();
          // The varying entry is recognized by its sentinel ID and stored as an OlapQDRMember of
          // type 1. This is the type the constructor maps back to the varying entry.
          if (dimMemberID.equals(EACH_MEMBER_ID))
          {
            // varying member
            m_qdr.addDimMemberPair(currentDim, new OlapQDRMember(1));
            if (m_displayQDR != null)
              m_displayQDR.addDimMemberPair(currentDim, new OlapQDRMember(1));
          }
          else
          {
            // A specific member is stored by ID in m_qdr but by its display label in m_displayQDR.
            // Both keep the same hierarchy and level.
            m_qdr.addDimMemberPair(currentDim, dimMemberID, 
                member.getHierarchyID(), levelID);
            if (m_displayQDR != null)
              m_displayQDR.addDimMemberPair(currentDim, member.toString(),
                  member.getHierarchyID(), levelID);
            
          }
        }
      }
    }

    protected String getDimensionID(int rowIndex)
    {
      // Returns null for an out-of-range row, and also when the model has no dimensions.
      if (m_dimensions != null && rowIndex < m_dimensions.length)
        return m_dimensions[rowIndex];
      else
        return null;
    }
  }
  // #######################################################################
  // QualifyDialog - MemberEditor
  // #######################################################################

  /**
   * A cell editor that allows for a user to choose their own list member value if they
   * are qualifying on a member and varying otherwise.
   *
   * @see QualifyDialog
   */
  private class MemberEditor extends DefaultCellEditor
  {
    // ******************************* Fields *********************************

    private String m_currentDimension = null;
    private JTable m_table = null;
    
    // *************************** Constructors *******************************

    public MemberEditor(final JComboBox comboBox, final JTable table)
    {
      // DefaultCellEditor is built on the combo box. Its delegate is replaced below, and the
      // replacement is registered as the combo's action listener.
      super(comboBox);
      
      m_table = table;
      
      getComponent().addKeyListener ( new KeyAdapter()
      {
	public void keyPressed(KeyEvent e)
	{
	  //tab over to ok and cancel buttons 
	  if (e.getKeyCode() == KeyEvent.VK_TAB)
	  {
	    // Tab on the last row clears the selection, ends editing and moves focus out of the table,
	    // for example to the dialog buttons. On other rows the table's default Tab handling runs.
	    if (m_table.getSelectedRow() == m_table.getModel().getRowCount() - 1)
	    {
	      m_table.getSelectionModel().clearSelection();
	      MemberEditor.this.stopCellEditing();
	      m_table.transferFocus();
	      e.consume();
	    }
	  }
        }
      });
     
      // The default delegate's actionPerformed stops cell editing on every combo action. This
      // override drops that, so picking an item does not end editing here. Only the "More" entry
      // triggers any extra work.
      delegate = new DefaultCellEditor.EditorDelegate()
      {
        
        public void setValue(Object value)
        {
          comboBox.setSelectedItem(value);
        }
        
        public Object getCellEditorValue()
        {
          return comboBox.getSelectedItem();
        }
        
        public void  actionPerformed(ActionEvent e)
        {
          Object selectedItem = comboBox.getSelectedItem();
          // m_currentDimension is set by getTableCellEditorComponent, so "More" is only handled
          // once an edit has started.
          if (m_currentDimension != null && selectedItem != null && 
            selectedItem.toString().equals(m_strMore))
          {
            if (Timer.getEnable(TIMER_BIB_DIALOG_EVENT) && !Timer.getTimer(TIMER_BIB_DIALOG_EVENT).getStarted())
              Timer.getTimer(TIMER_BIB_DIALOG_EVENT, 20, 1).start("QualifyDialog [actionPerformed(ActionEvent)]: " + m_strMore);
            
            // show the member list dialog on a fresh query access
            Utils.setParentWindowCursor(comboBox, Cursor.WAIT_CURSOR);
            // The list dialog opens on the hierarchy of the main query's selection for this
            // dimension.
            Selection mainSelection = m_queryBuilder.getSelectedQueryAccess().
              getQueryAccess().getSelection(m_currentDimension); 
             // A separate query access is created for browsing members. It is released after the
             // list dialog closes, whichever outcome.
             QueryAccessUtilities storeQA = new QueryAccessUtilities(m_queryBuilder.getQueryContext().createQueryAccess(), null, m_queryBuilder.getErrorHandler()); 
              
            QueryAccessDimensionModel model = new QueryAccessDimensionModel(
                storeQA, m_currentDimension, mainSelection.getHierarchy(),m_queryBuilder.getMetadataManager());   
            DimensionListDialog qualModel = new DimensionListDialog(
                QualifyDialog.this, model, comboBox, true); 
            qualModel.setHelpProvider( m_queryBuilder.getHelpProvider());
            qualModel.getDimensionListPanel().setHierarchy(mainSelection.getHierarchy());
            qualModel.getDimensionListPanel().setLabelType(m_queryBuilder.getDisplayMemberLabelType());
            qualModel.getDimensionListPanel().setDisplayLabelType(m_queryBuilder.getDisplayLabelType()); 

            if (qualModel.getDimensionListPanel().getHierLevelComponent()!=null)
              qualModel.getDimensionListPanel().getHierLevelComponent().setDisplayLabelType(m_queryBuilder.getDisplayLabelType());

            qualModel.setLocale(m_queryBuilder.getLocale());
            Vector currentQualMembers = new Vector(); 
            // Preselects the cell's previous value, by its member ID, in the list dialog when the
            // table has an old value.
            if( m_qdrTable.getOldValue() != null )
            {
              currentQualMembers.add( m_qdrTable.getOldValue().getDimMemberID());
              if( currentQualMembers != null )
                qualModel.getDimensionListPanel().setSelectedItems( currentQualMembers );
            }
            qualModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

            // A result of 0 applies the chosen member. Any other result puts the combo back on the
            // cell's old value.
            int result = qualModel.display();
            if ( result == 0)
            {
              String selectedItemID = qualModel.getSelectedMemberUsingDataAccess(model.getDataAccess());
              String levelID = qualModel.getSelectedMemberUsingDataAccess(model.getDataAccess(), "levelName");
              // When the selection carries no level name, the level is looked up as a calculated
              // member's level within the chosen hierarchy.
              if (levelID == null)
              {
                try
                {
                  levelID = OLAPDimensionModel.getCalcMemberLevel(model.getMetadataManager(), selectedItemID,
                      qualModel.getDimensionListPanel().getHierarchy());
                }catch (MetadataManagerException except)
                {
                  m_queryBuilder.getErrorHandler().error(except, this.getClass().getName(), "actionPerformed(ActionEvent)");
                }
                
              } 
              String hierUID = qualModel.getDimensionListPanel().getHierarchy();
              if (selectedItemID != null)
              { 
                DimensionMember member = QueryBuilderUtils.getDimMember(
                    m_queryBuilder.getAvailableQueryAccess(),
                    m_currentDimension, hierUID, 
                    selectedItemID, levelID, m_queryBuilder.getDisplayMemberLabelType(),
                    m_queryBuilder.getQuery(), m_queryBuilder.getMetadataManager(), m_queryBuilder.getErrorHandler());
                // A new member is inserted at the front of both the row's shared choice list and
                // the live combo. Duplicates are detected by comparing labels, so a member already
                // listed is only selected.
                Vector memberVector = (Vector)m_dimValuesTable.get(m_currentDimension);
                if (!Utils.contains(memberVector, member.toString()))
                {
                  memberVector.insertElementAt(member, 0);
                  comboBox.insertItemAt(member, 0);
                }
                comboBox.setSelectedIndex(Utils.indexOf(comboBox,member));
              }
            }
            else
              comboBox.setSelectedItem(m_qdrTable.getOldValue());
            storeQA.getQueryAccess().release();
            Utils.setParentWindowCursor(comboBox, Cursor.DEFAULT_CURSOR);
          }
        }
      }; 
          
      // end class MemberEditor.EditorDelegate

      comboBox.addActionListener(delegate);
    }
    
    // ****************************** Methods ********************************
    
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
    {

      // Records which dimension the "More" handler should browse, taken from the edited row.
      m_currentDimension = m_dimensions[row];

      Vector memberValues = (Vector)m_dimValuesTable.get(m_currentDimension);
      // The current cell value is appended to the row's choices if no entry has the same label, so
      // the combo can always show it.
      if (!Utils.contains(memberValues, value.toString()))
        memberValues.addElement(value);
      // The combo model gets a copy, so the combo and the shared vector are separate lists. The
      // "More" handler therefore adds a new member to each one explicitly.
      Vector memberValuesClone = (Vector)memberValues.clone();

      // super sets the value through the delegate before the model is swapped, so the value is
      // selected again after setModel.
      JComboBox comboBox = (JComboBox)super.getTableCellEditorComponent(table, value, isSelected, row, column);
      comboBox.setModel(new DefaultComboBoxModel(memberValuesClone));
      comboBox.setSelectedItem(value);
      comboBox.requestFocus();
      return comboBox;
    }
  }
  // end class MemberEditor

  private void initDialog(QueryBuilder queryBuilder)
  {
    m_queryBuilder = queryBuilder;
    // Cached for the metadata lookups in setQDRInfo and the table model.
    m_metadataManager = m_queryBuilder.getMetadataManager();
    m_mainPnl = new JPanel();
    m_mainPnl.setLayout(new BoxLayout(m_mainPnl, BoxLayout.Y_AXIS));
    m_mainPnl.setBorder(new EmptyBorder(0, 0, 0, 0));
    
    setContent(m_mainPnl);
    
    // Intro label/text.
    m_lblIntroText = new MultiLineLabel();
    m_lblIntroText.setTextWrapper(oracle.bali.ewt.text.WordWrapper.getTextWrapper());
    // Aspect ratio 0 with two preferred rows keeps the wrapped intro text to a short block above
    // the table.
    m_lblIntroText.setPreferredAspectRatio(0.0f);
    m_lblIntroText.setPreferredRows(2);
    m_lblIntroText.setAlignmentX(Component.LEFT_ALIGNMENT);
    m_mainPnl.add(m_lblIntroText);
    
    // Add a dummy dimension column name.
    m_dimensionColumnName = "";
    
    // Add the table.
    m_mainPnl.add(Box.createVerticalStrut(10));

    m_qdrTable = new StandardTable();
    m_qdrTable.setName("QueryBuilder_QualifyDialog_QDRS_Table");
    
    m_qdrTable.setPreferredScrollableViewportSize( new Dimension(300, 200));

    // The table's own Enter and Escape bindings are removed so these keys close the dialog instead
    // of acting on the table.
    m_qdrTable.unregisterKeyboardAction(KeyStroke.getKeyStroke(
      KeyEvent.VK_ENTER, 0));
    m_qdrTable.unregisterKeyboardAction(KeyStroke.getKeyStroke(
      KeyEvent.VK_ESCAPE, 0, false));
    
    // Escape is bound on key release and Enter on key press. Both use condition 0 (WHEN_FOCUSED),
    // so they act only while the table has focus.
    m_qdrTable.registerKeyboardAction(new ActionListener()
    {
      public void actionPerformed(ActionEvent event)
      {
        doCancel();
      }
    }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, true), 0);
    
    m_qdrTable.registerKeyboardAction(new ActionListener()
    {
      public void actionPerformed(ActionEvent event) 
      {
        doOK();
      }
    }, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), 0);
    
    
    JScrollPane scroller = new JScrollPane(m_qdrTable);
    scroller.setAlignmentX(Component.LEFT_ALIGNMENT);
    scroller.setBackground(Color.white);

    m_mainPnl.add(scroller);

    // Add the window listener.
    addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent e)
      {
        // Closing from the window frame counts as a cancel, the same as the Cancel button.
        dialogClosed(true);
      }
    });
  }  
}
