package oracle.olap.awm.dataobject.dialog.olapi.statusui;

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
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;
import javax.swing.table.AbstractTableModel;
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
import oracle.olap.awm.util.ResourceUtils;

/**
 * Dialog which allows user to qualify a measure based upon members of dimensions
 * included in measure's defined QDR.
 */
public class QualifyDialog extends StandardDialog
{
  /**
   * Column index of dimension.
   */
  public static final int DIMENSION_COLUMN = 0;

  /**
   * Column index of member.
   */
  public static final int MEMBER_COLUMN = 1;

  /**
   * Member ID marking the "each member" choice. setValueAt compares against it to store a varying
   * QDR member instead of a fixed one.
   */
  protected final String     EACH_MEMBER_ID = "";


  private JPanel m_mainPnl;

  private QueryBuilder m_queryBuilder;
  private MetadataManager m_metadataManager = null;           // Holds the metadata manager
  private OlapQDR        m_qdr;
  private OlapQDR        m_displayQDR;
  private String      m_measureName;
  private String      m_dimensionID;
  private String[]    m_dimensions;
  private Hashtable   m_dimValuesTable;             // Holds vector of Strings keyed by dimension
  private Hashtable   m_dimVariesTable;             // Holds boolean value if dimension is varying or not. 

  private MultiLineLabel m_lblIntroText;

  private StandardTable m_qdrTable;

  private String        m_dimensionColumnName;
  private String        m_memberColumnName;

  private static String      m_strMore;
  private static MessageFormat m_formatSpecific, m_formatEachMember,
                             m_formatIntroText, m_formatDlgTitle;

  private boolean m_blnRestrictVarying = false;

  private boolean m_blnCanceled = false;

  /**
   * Creates a QualifyDialog owned by the specified dialog.
   * @param parent The dialog's parent dialog.
   * @param queryBuilder bean delivering context for dialog.
   */

  public QualifyDialog(Dialog parent, QueryBuilder queryBuilder)
  {
    super(parent, null, true, null);

    initDialog(queryBuilder);
  }

  /**
   * Instantiates a QualifyDialog owned by the specified frame.
   * @param owner The dialog's parent frame.
   * @param queryBuilder bean delivering context for dialog.
   */
  public QualifyDialog(Frame owner, QueryBuilder queryBuilder)
  {
    super(owner, null, true, null);

    initDialog(queryBuilder);
  }
    
  public void setLocale(Locale l) {
    super.setLocale(l);
    updateResources();
  }
  
  public void addNotify() {
    super.addNotify();
    updateResources();    
  }
  
  /**
   * The formats and the More text are static, so every dialog instance uses whatever was built
   * last.
   */
  private void updateResources() {
    //Need to construct this at run-time
    //to prevent from getting text from previous locale
    m_dimensionColumnName = QueryBuilder.getIntlString("qdrColDimension");
    m_formatIntroText = new MessageFormat(ResourceUtils.getString("QUALIFY_MEASURE_DLG_DESC"));
    m_formatDlgTitle = new MessageFormat(QueryBuilder.getIntlString("qdrDlgTitle"));
    m_formatEachMember = new MessageFormat(ResourceUtils.getString("QUALIFY_MEASURE_DLG_NONE_MEMBER")); 
    m_formatSpecific = new MessageFormat(ResourceUtils.getString("QUALIFY_MEASURE_DLG_MEMBER_COL_HDR"));

    m_strMore = QueryBuilder.getIntlString("strMore");
  }

  /**
   * Called when the OK button is pressed.
   */
  protected void doOK()
  {
    // isCanceled is false after OK, and true after Cancel, Escape or closing the window.
    setVisible(false);
    dialogClosed(false);
  }

  /**
   * Called when the cancel button is pressed.
   */
  protected void doCancel()
  {
    setVisible(false);
    dialogClosed(true);
  }

  public boolean isCanceled()
  {
    return m_blnCanceled;
  }

  /**
   * Sets the OLAPI dimension name and associated with the measure to qualify and reference
   * Qualified Data Reference (QDR) to use in setting initial values.
   * @param dimensionID dimension name.
   * @param qdr measure's QDR.
   * @param displayQDR QDR holding display values.
   */
  public void setQDRInfo(String dimensionID, OlapQDR qdr,
                         OlapQDR displayQDR)
  {
    m_dimensionID = dimensionID;
    m_displayQDR = displayQDR;
    if (qdr != null)
    {
      // Edits go to a clone of the given QDR. The display QDR is kept as passed, so setValueAt
      // changes the caller's object directly.
      m_qdr = (OlapQDR) qdr.clone();

      // Falls back to the measure ID when the metadata lookup fails or finds nothing.
      String dimMemberID = m_qdr.getDimMember(m_qdr.getMeasureDim()).toString();
      m_measureName = dimMemberID;      // this variable will keep
                                        // either ID or Caption according to the label type
      try
      {
        MDMeasure dimMember = m_metadataManager.getMeasureByUniqueID(dimMemberID);
        if (dimMember != null)
        {
          m_measureName = dimMember.toString(m_queryBuilder.getDisplayMemberLabelType());
        }
      }
      catch (MetadataManagerException mex)
      {
        m_queryBuilder.getErrorHandler().error(mex, getClass().getName(), "setQDRInfo");
      }
    
      // Title, intro text and member header change only when a QDR is given.
      if (m_measureName != null)
      {
        String[] params = new String[] { m_measureName };
        
        // The formats are built by updateResources. Locale or addNotify must have run before a QDR
        // is set.
        setTitle(m_formatDlgTitle.format(params));
        m_lblIntroText.setText(m_formatIntroText.format(params));
        m_memberColumnName = m_formatSpecific.format(params);
      }
    }

    // The model reads the varying flags and the restrict mode when it is built.
    // setVaryingOnDimension and setRestrictVarying must therefore be called before this.
    m_qdrTable.setModel(new QDRTableModel());

    // Setting a new model recreates the table columns, so headers, renderers and the editor are
    // applied after it.
    TableColumnModel tcm = m_qdrTable.getColumnModel();

    TableColumn col = tcm.getColumn(DIMENSION_COLUMN);
    col.setHeaderValue(m_dimensionColumnName);
    col.setCellRenderer(new StandardTableCellRenderer(m_qdrTable.getEditor()));

    col = tcm.getColumn(MEMBER_COLUMN);
    col.setHeaderValue(m_memberColumnName);
    col.setCellEditor(new MemberEditor(m_qdrTable.getEditor(), m_qdrTable));
    col.setCellRenderer(new StandardTableCellRenderer(m_qdrTable.getEditor()));


  }

  /**
   * returns OlapQDR object that was set using 
   * setQDRInfo() method and modified by QualifyDialog.
   */
  public OlapQDR[] getQDR()
  {
    // Index 0 is the edited QDR and index 1 the display QDR. Either may be null.
    OlapQDR[] result = new OlapQDR[2];
    result[0] = m_qdr; 
    result[1] = m_displayQDR; 
    return result;
  }

  /**
   * Sets the columns's name for specified column index.
   * @param col table column index.
   * @param name column name.
   */
  public void setColumnName(int col, String name)
  {
    TableColumnModel tcm = m_qdrTable.getColumnModel();

    // Indexes past the last column are ignored.
    if (col<tcm.getColumnCount())
    {
      TableColumn tc = tcm.getColumn(col);
      tc.setHeaderValue(name);
    }
  }

  /**
   * Sets description text of the dialog.
   * @param description text to display.
   */
  public void setDescription(String description)
  {
    m_lblIntroText.setText(description);
  }

  /**
   * Specifies if dimensions in the panel must be restricted to not varying (true).  Default
   * value is false.
   * @param restrictVarying boolean mode for restricting varying to one value only.
   */
  public void setRestrictVarying(boolean restrictVarying)
  {
    m_blnRestrictVarying = restrictVarying;
  }

  /**
   * Sets if cube defined by the QDR can vary along the specified dimension.
   * @param dimensionID dimension name.
   * @param varies if true, cube varies along dimension. If false, doesn't vary.
   */
  public void setVaryingOnDimension(String dimensionID, boolean varies)
  {
    // Only a true entry adds the each-member choice. Hashtable rejects a null dimension ID.
    m_dimVariesTable.put(dimensionID, varies);
  }

  /**
   * Returns main QDR panel.
   *
   * @return QDR panel.
   */
  public JPanel getMainQDRPanel(){
    return m_mainPnl;
  }

  /**
   * Sets the canceled status of the dialog.
   */
  private void dialogClosed(boolean canceled)
  {
    m_blnCanceled = canceled;
  }

  /**
   * Table model for displaying dimension member information of the QDR.
   */
  private class QDRTableModel extends AbstractTableModel
  {
    private final int COLUMN_COUNT = 2;

    private DimensionMember[] m_arrVariableValues;

    private Object[][] m_data;

    public QDRTableModel()
    {
      int measureDimEdge = -1;
      int measureDimLayer = -1;

      Vector dimIDs = new Vector();
      // The value lists are rebuilt with every model. With no QDR the model has no data and
      // getValueAt returns null.
      m_dimValuesTable = new Hashtable();

      if (m_qdr == null)
      {
        return;
      }

      if (m_dimensionID != null)
      {
        measureDimEdge = m_queryBuilder.getSelectedQueryAccess().getDimEdge(m_dimensionID);
        measureDimLayer = m_queryBuilder.getSelectedQueryAccess().getDimLayer(m_dimensionID, measureDimEdge);
      }

      // Exclude measure dimension and passed dimension ID.  Insert other dimensions in vector.
      for (Enumeration e = m_qdr.getDimensions(); e.hasMoreElements();)
      {
        String dimID = (String) e.nextElement();
        // Rows are the QDR dimensions other than the measure dimension and the dimension passed to
        // setQDRInfo, in the QDR's enumeration order.
        if (!dimID.equals(m_qdr.getMeasureDim()) && ((m_dimensionID == null) || !dimID.equals(m_dimensionID)))
        {
          dimIDs.addElement(dimID);
        }
      }

      // Convert vector to string array.
      m_dimensions = new String[dimIDs.size()];
      dimIDs.copyInto(m_dimensions);

      // Initialize array to hold varying values for each dimension.
      m_arrVariableValues = new DimensionMember[m_dimensions.length];

      m_data = new Object[m_dimensions.length][COLUMN_COUNT];

      for (int i=0; i<m_dimensions.length; i++)
      {
        String dimID = m_dimensions[i];
        String displayDimName = dimID;
        try {
            MDDimension dim = 
              m_metadataManager.getDimensionByUniqueID(dimID);
            if (dim != null)
              displayDimName = dim.toString(m_queryBuilder.getDisplayLabelType());
        } catch (MetadataManagerException e) {
          m_queryBuilder.getErrorHandler().error(e, getClass().getName(), "QDRTableModel");
        } 
        m_data[i][DIMENSION_COLUMN] = displayDimName;

        // Format "each" text with dimension name.  Create DimensionMember for each member.
        String[] dimNames = { displayDimName };
        // Each row gets its own each-member entry, labelled with that dimension's display name.
        m_arrVariableValues[i] = new DimensionMember(EACH_MEMBER_ID, m_formatEachMember.format(dimNames));

        // Get current selection for given dimension ID.
        OlapQDRMember mbr = (OlapQDRMember) m_qdr.getDimMember(dimID);

        if (mbr != null)
        {
          DimensionMember dm = null;
          String hierID = null;
          // type 0: fixed member, type 1: varying
          if (mbr.getType() == 0)
          {
            String data = mbr.getData().toString();
            String level = (String) mbr.getLevel();
            if (level != null)
            {
              try {
                // The level unique ID is turned into its name. If the lookup fails, the ID is
                // kept.
                MDLevel lev = (MDLevel) m_metadataManager.getMDObject("Unique ID", 
                                                                    level, 
                                                                    "Level");
                if (lev != null)
                {
                  level = lev.getName();
                }
              } catch (MetadataManagerException mex) {
                  m_queryBuilder.getErrorHandler().error(mex, getClass().getName(), "QDRTableModel");  
              }
            }
            // Create valid DimensionMember taking into account hierarchy ID
            hierID = (String) mbr.getHierarchy();
            dm = QueryBuilderUtils.getDimMember(m_queryBuilder.getAvailableQueryAccess(),
                                                dimID,
                                                hierID, 
                                                data, 
                                                level,
                                                m_queryBuilder.getDisplayMemberLabelType(),
                                                m_queryBuilder.getQuery(),
                                                m_queryBuilder.getMetadataManager(),
                                                m_queryBuilder.getErrorHandler());
            m_data[i][MEMBER_COLUMN] = dm;
          }
          else if (mbr.getType() == 1)
          {
            m_data[i][MEMBER_COLUMN] = m_arrVariableValues[i];
          }

          Vector values = new Vector();
          // In restrict mode an asymmetric dimension offers only the each-member entry, with no
          // More option.
          if (m_blnRestrictVarying && isVarying(dimID))
          {
            values.addElement(m_arrVariableValues[i]);
          }
          else
          {
            // Allow "more" option if cube always varies over dimension.
            values = m_queryBuilder.getSelectedQueryAccess().getValues(dimID, hierID, 
                                                                       10, 
                                                                       m_queryBuilder.getMetadataManager(),
                                                                       m_queryBuilder.getDisplayMemberLabelType());
            if (values != null && values.size() == 0)
              values = m_queryBuilder.getAvailableQueryAccess().getValues(dimID, hierID, 
                                                                          1, 
                                                                          m_queryBuilder.getMetadataManager(),
                                                                          m_queryBuilder.getDisplayMemberLabelType());
            int dimEdge = m_queryBuilder.getSelectedQueryAccess().getDimEdge(dimID);
            int dimLayer = m_queryBuilder.getSelectedQueryAccess().getDimLayer(dimID, dimEdge);
            int validQualifyVariesState = m_queryBuilder.isQualifierVariesAllowed() && ((m_dimensionID == null) || ((dimEdge == 2) && (measureDimEdge != 2)) || 
                                          ((dimEdge == measureDimEdge) && (dimLayer < measureDimLayer)))? 1:0;
            // Permit varies value only for listed dimensions.
            if (Boolean.TRUE.equals(m_dimVariesTable.get(dimID)))
            {
              values.addElement(m_arrVariableValues[i]);
            }

            // More is always the last entry. The editor detects it by this text.
            values.addElement(m_strMore);
          }
          
          // Dimensions without a QDR member get no value list.
          if (dimID != null && values != null)
            m_dimValuesTable.put(dimID, values);
          
        }
      }
    }

    /**
     * Returns varying flag for specified dimension ID.
     * @param dimID dimension ID.
     * @return varying.
     */
    private boolean isVarying(String dimID)
    {
      // Asks the selection of the dimension passed to setQDRInfo whether the query is asymmetric
      // along dimID.
      Selection dimSel = m_queryBuilder.getSelectedQueryAccess().getQueryAccess().getSelection(m_dimensionID);
      if (dimSel != null)
        return dimSel.isMainQueryAsymmetric(dimID);
      return false;
    }

    public String getColumnName(int col)
    {
      if (col == DIMENSION_COLUMN)
      {
        return m_dimensionColumnName;
      }
      else if (col == MEMBER_COLUMN)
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

    public Object getValueAt(int row, int col)
    {
      if (m_data != null)
      {
        return m_data[row][col];
      }

      return null;
    }

    public Class getColumnClass(int col)
    {
      // The column class comes from the first row's value. It is null when that value is null.
      Object obj = getValueAt(0, col);

      if (obj != null)
      {
        return obj.getClass();
      }

      return null;
    }

    public boolean isCellEditable(int row, int col)
    {
      if (m_dimensions != null && row < m_dimensions.length)
      {
        if (col == MEMBER_COLUMN)
        {
          return true;
        }
      }

      return false;
    }

    /**
     * Null values are ignored. So is anything that is not a DimensionMember, such as the More
     * text, so that cell keeps its old value.
     */
    public void setValueAt(Object obj, int row, int col)
    {
      if (obj == null)
      {
        return;
      }

      if (m_dimensions != null && row < m_dimensions.length)
      {
        if (col == MEMBER_COLUMN)
        {
          String dimID = m_dimensions[row];

          DimensionMember dm;
          if (obj instanceof DimensionMember)
          {
            dm = (DimensionMember) obj;
            m_data[row][col] = dm;

            String dimMemberID = dm.getDimMemberID();
            String level = dm.getLevelID();

            // The each-member marker ID stores the dimension as varying (type 1) in both QDRs. Any
            // other member is stored with its hierarchy and level, and the display QDR gets its
            // label rather than its ID.
            if (dimMemberID.equals(EACH_MEMBER_ID))
            {
              m_qdr.addDimMemberPair(dimID, new OlapQDRMember(1));
              if (m_displayQDR != null)
                  m_displayQDR.addDimMemberPair(dimID, new OlapQDRMember(1));
            }
            else
            {
              m_qdr.addDimMemberPair(dimID, dimMemberID, dm.getHierarchyID(), level);
              if (m_displayQDR != null)
                  m_displayQDR.addDimMemberPair(dimID, dm.toString(), dm.getHierarchyID(), level);
            }
          }
        }
      }
    }

    protected String getDimensionID(int row)
    {
      if (m_dimensions != null && row < m_dimensions.length)
      {
        return m_dimensions[row];
      }

      return null;
    }
  }


  /**
   * Initializes main dialog GUI.
   * @param queryBuilder bean selecting dimension & member.
   */
  private void initDialog(QueryBuilder queryBuilder)
  {
    m_queryBuilder = queryBuilder;
    // The metadata manager is fetched once and used by setQDRInfo and by every table model.
    m_metadataManager = m_queryBuilder.getMetadataManager();

    m_dimVariesTable = new Hashtable();

    m_mainPnl = new JPanel();
    m_mainPnl.setLayout(new BoxLayout(m_mainPnl, BoxLayout.Y_AXIS));
    m_mainPnl.setBorder(new EmptyBorder(0, 0, 0, 0));

    setContent(m_mainPnl);

    m_lblIntroText = new MultiLineLabel();
    m_lblIntroText.setTextWrapper(WordWrapper.getTextWrapper());
    m_lblIntroText.setPreferredAspectRatio((float) 0);
    m_lblIntroText.setPreferredRows(2);
    m_lblIntroText.setAlignmentX(LEFT_ALIGNMENT);
    m_mainPnl.add(m_lblIntroText);

    // The header stays empty until updateResources supplies the localized name.
    m_dimensionColumnName = "";
    // Add vertical strut
    m_mainPnl.add(Box.createVerticalStrut(10));

    m_qdrTable = new StandardTable();
    m_qdrTable.setName("QueryBuilder_QualifyDialog_QDRS_Table");

    // Adjust scrollable viewport for table.
    m_qdrTable.setPreferredScrollableViewportSize(new Dimension(300, 200));
    // disable ENTER key for table
    m_qdrTable.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER,0));
    // disable System cancel behaviour (if editing a cell, move editing focus
    // out of cell, don't cancel modal dialog )
    m_qdrTable.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false));
    // user defined cancel behaviour on ESCAPE release
    m_qdrTable.registerKeyboardAction(new ActionListener() {
        public void actionPerformed(ActionEvent evt) {
            doCancel();
        }
    }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, true), JComponent.WHEN_FOCUSED);

    // user defined OK behaviour
    m_qdrTable.registerKeyboardAction(new ActionListener() {
        public void actionPerformed(ActionEvent evt) {
            doOK();
        }
    }, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), JComponent.WHEN_FOCUSED);
    
    JScrollPane scrollPane = new JScrollPane(m_qdrTable);
    scrollPane.setAlignmentX(LEFT_ALIGNMENT);
    scrollPane.setBackground(Color.white);

    m_mainPnl.add(scrollPane);

    // Closing the window counts as a cancel.
    addWindowListener(new WindowAdapter()
      {
        public void windowClosing(WindowEvent e)
        {
          dialogClosed(true);
        }
      }
    );
  }

  /**
   * Class which overrides the cell editor and delegate so to add an action listener
   * to handle displaying the dialog to retrieve more members.
   */
  private class MemberEditor extends DefaultCellEditor
  {
    private String m_currentDimension = null;
    private JTable m_table = null;

    /**
     * Constructs a MemberEditor with the combo box and table.
     */
    public MemberEditor(final JComboBox comboBox, JTable table)
    {
      super(comboBox);
      m_table = table;

      getComponent().addKeyListener(new KeyAdapter() {
        public void keyPressed(KeyEvent e) {
          if (e.getKeyCode() == KeyEvent.VK_TAB) {
            // Tab on the last row ends editing and moves focus out of the table instead of
            // wrapping to the first row.
            if (m_table.getSelectedRow() == (m_table.getModel().getRowCount()-1)) {
              m_table.getSelectionModel().clearSelection();
              stopCellEditing();
              m_table.transferFocus();
              e.consume();
            }
          }
        }
      });

      // The delegate is replaced so that choosing the More entry opens the member list dialog
      // instead of just committing the item.
      delegate =
        new DefaultCellEditor.EditorDelegate()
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
            final Object item = comboBox.getSelectedItem();

            // Display dialog box for more members.
            if (m_currentDimension != null && item != null && item.toString().equals(m_strMore))
            {
              // The timer is started only when timing is enabled and not already running.
              if (Timer.getEnable(StandardDialog.TIMER_BIB_DIALOG_EVENT) && !Timer.getTimer(StandardDialog.TIMER_BIB_DIALOG_EVENT).getStarted())
              {
                Timer.getTimer(StandardDialog.TIMER_BIB_DIALOG_EVENT,
                               20L,
                               1).start("QualifyDialog [actionPerformed(ActionEvent)]: " + m_strMore);
              }
              Utils.setParentWindowCursor(comboBox, Cursor.WAIT_CURSOR);
              
              // Get Selection object for current dimension: m_currentDimension
              Selection selection = m_queryBuilder.getSelectedQueryAccess().getQueryAccess().getSelection(m_currentDimension);
              // The list dialog gets its own query access. It is released once the dialog has
              // closed.
              QueryAccessUtilities qaUtil = new QueryAccessUtilities(m_queryBuilder.getQueryContext().createQueryAccess(),
                                                                     null /*No cache*/,
                                                                     m_queryBuilder.getErrorHandler());
              QueryAccessDimensionModel model = new QueryAccessDimensionModel(qaUtil, 
                                                                              m_currentDimension, 
                                                                              selection.getHierarchy(), 
                                                                              m_queryBuilder.getMetadataManager());


              // create DimensionListDialog with all combo-box items (no PAGE-filtered) and display it
              DimensionListDialog dg =
                new DimensionListDialog(QualifyDialog.this, model, comboBox, true);
              dg.setHelpProvider(m_queryBuilder.getHelpProvider());
              dg.getDimensionListPanel().setHierarchy(selection.getHierarchy());
              dg.getDimensionListPanel().setLabelType(m_queryBuilder.getDisplayMemberLabelType());
              dg.getDimensionListPanel().setDisplayLabelType(m_queryBuilder.getDisplayLabelType());
              if (dg.getDimensionListPanel().getHierLevelComponent() != null)
                  dg.getDimensionListPanel().getHierLevelComponent().setDisplayLabelType(m_queryBuilder.getDisplayLabelType());
              dg.setLocale(m_queryBuilder.getLocale());

              Vector selected = new Vector();
              if (m_qdrTable.getOldValue() != null)
              {
                  selected.add(m_qdrTable.getOldValue().getDimMemberID());
                if (selected != null)
                    dg.getDimensionListPanel().setSelectedItems(selected);
              }
              // set single selection mode
              dg.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
              // display dialog

              if (dg.display() == 0)
              {
                // member has been selected by user
                // get dimension member ID
                String dim_member_id = dg.getSelectedMemberUsingDataAccess(model.getDataAccess());
                String dim_member_data = dg.getSelectedMemberUsingDataAccess(model.getDataAccess(),
                                                                             "levelName");
                // A null level name comes back for members without a known level. The level is
                // then looked up as a calculated member; if that fails, the error is reported and
                // null stays.
                if (dim_member_data == null)
                {
                    // selected level is not known - likely calculated member - try to get level UID
                    try {
                        dim_member_data = OLAPDimensionModel.getCalcMemberLevel(model.getMetadataManager(), dim_member_id,
                                                                                dg.getDimensionListPanel().getHierarchy());					
                    } catch (MetadataManagerException mex) {
                      m_queryBuilder.getErrorHandler().error(mex, getClass().getName(),"actionPerformed(ActionEvent)");
                    }
                }
                // This holds the hierarchy of the list panel and is passed in the hierarchy
                // position of getDimMember.
                String level_id = dg.getDimensionListPanel().getHierarchy();
                // add new member to the combo-box list
                if (dim_member_id != null)
                {
                  DimensionMember dm = QueryBuilderUtils.getDimMember(m_queryBuilder.getAvailableQueryAccess(),
                                                                      m_currentDimension, 
                                                                      level_id, 
                                                                      dim_member_id, 
                                                                      dim_member_data,
                                                                      m_queryBuilder.getDisplayMemberLabelType(),
                                                                      m_queryBuilder.getQuery(),
                                                                      m_queryBuilder.getMetadataManager(),
                                                                      m_queryBuilder.getErrorHandler());
                  Vector mbrs = (Vector) m_dimValuesTable.get(m_currentDimension);
                  // Duplicates are matched by display text. A new member is put first in both the
                  // stored list and the combo box, so it is still offered the next time this row
                  // is edited.
                  if (!Utils.contains(mbrs, dm.toString()))
                  {
                    mbrs.insertElementAt(dm, 0);
                    comboBox.insertItemAt(dm, 0);
                  }
                  comboBox.setSelectedIndex(Utils.indexOf(comboBox, dm));
                }
              }
              else
              {
                // When the list dialog is not confirmed, the previous cell value is selected
                // again, so the More entry is never left as the choice.
                comboBox.setSelectedItem(m_qdrTable.getOldValue());
              }

              qaUtil.getQueryAccess().release();
              Utils.setParentWindowCursor(comboBox, Cursor.DEFAULT_CURSOR);
            }
          }
        };

      comboBox.addActionListener(delegate);
    }

    /**
     * Records which dimension the row belongs to, so the delegate knows which dimension's list to
     * use when More is picked. The current value is added to the stored list if no entry with the
     * same text exists yet.
     */
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
    {
      m_currentDimension = m_dimensions[row];

      Vector mbrs = (Vector) m_dimValuesTable.get(m_currentDimension);
      if (!Utils.contains(mbrs, value.toString()))
        mbrs.addElement(value);

      // The combo box gets a copy of the list. The More handler inserts a new member into the
      // stored list and into the combo box separately, so a shared vector would receive it twice.
      Vector mbrsClone = (Vector) mbrs.clone();

      JComboBox cmb = (JComboBox) super.getTableCellEditorComponent(table, value, isSelected, row, column);

      cmb.setModel(new DefaultComboBoxModel(mbrsClone));
      cmb.setSelectedItem(value);
      cmb.requestFocus();

      return cmb;
    }
  }
}
