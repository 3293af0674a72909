/*
 * Builds a Swing panel where the user qualifies a measure. A two-column table lists each of the
 * cube's other dimensions, and for each one the user picks either one member or the each-member
 * (varying) choice. init turns incoming OLAPI qualifiers into query selections, builds a
 * QueryBuilder over that query and reads back two QDRs, one of IDs and one of display labels,
 * which setQDRInfo hands to a new table model. The model fills each row and its combo choices,
 * MemberEditor shows them and can open a member-list dialog, and setValueAt writes every pick into
 * both QDRs. getQDR then converts the edited QDR back into one Qualifier per cube dimension.
 */
package oracle.olap.awm.dataobject.dialog.olapi.statusui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.dss.dataSource.common.Query;
import oracle.dss.datautil.DimensionMember;
import oracle.dss.datautil.OLAPDimensionModel;
import oracle.dss.datautil.QueryAccess;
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
import oracle.dss.selection.step.AllStep;
import oracle.dss.selection.step.MemberStep;
import oracle.dss.util.LayoutAccess;
import oracle.dss.util.QDRMember;
import oracle.dss.util.Timer;
import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.dataobject.dialog.modelview.modeler.GeneralPanel;
import oracle.olap.awm.dataobject.dialog.olapi.UBiBeanUtil;
import oracle.olap.awm.dataobject.olapi.UDerivedMeasureDO;
import oracle.olap.awm.dataobject.olapi.UDimensionDO;
import oracle.olap.awm.dataobject.olapi.UHierarchyDO;
import oracle.olap.awm.dataobject.olapi.UHierarchyLevelDO;
import oracle.olap.awm.dataobject.olapi.UMeasureDO;
import oracle.olap.awm.dataobject.olapi.UModelDO;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olapi.syntax.NullExpression;
import oracle.olapi.syntax.Qualifier;
import oracle.olapi.syntax.StringExpression;

public class UQualifyPanel extends JPanel {
  public final static int DIMENSION_COLUMN = 0;
  public final static int MEMBER_COLUMN = 1;
  /**
   * Member ID that marks the each-member (varying) choice. setValueAt and getQDR compare against
   * it to turn that choice into a type-1 QDR member and a NullExpression qualifier, so the real
   * members shown in the table must never carry this ID.
   */
  protected final String EACH_MEMBER_ID = "";

  private JPanel m_mainPnl;
  private QueryBuilder m_queryBuilder;
  private MetadataManager m_metadataManager = null;
  /**
   * Private clone of the ID-based QDR passed to setQDRInfo; table edits change this copy, and
   * getQDR reads it.
   */
  private OlapQDR m_qdr; //measureQualifierDefinitionRules
  /**
   * Held by reference, not cloned, so setValueAt writes display labels straight into the caller's
   * object; getQDR reads its labels into the caller's map.
   */
  private OlapQDR m_displayQDR; //qDR with display labels
  private String m_measureName;
  private String m_dimensionID;
  /**
   * MDM!-prefixed dimension IDs in table row order; the model, the editor and getDimensionID all
   * index it by row.
   */
  private String[] m_dimensions;
  /**
   * Maps each row's dimension ID to the Vector of combo choices for that row; the table model
   * fills it, and MemberEditor reads it and adds to it.
   */
  private Hashtable m_dimValuesTable;
  /**
   * Maps MDM!-prefixed dimension IDs to a Boolean saying whether the each-member choice is
   * offered; the table model unboxes the entry for every dimension it lists.
   */
  private Hashtable m_dimVariesTable; 
  private MultiLineLabel m_lblIntroText;
  private StandardTable m_qdrTable;
  private String m_dimensionColumnName;
  private String m_memberColumnName;
  /**
   * These strings and formats are static, so every panel shares the latest values loaded by
   * updateResources.
   */
  private static String m_strMore;
  private static MessageFormat m_formatSpecific;
  private static MessageFormat m_formatEachMember;
  private static MessageFormat m_formatIntroText;
  private static MessageFormat m_formatDlgTitle;
  /**
   * Read only while a QDRTableModel is being built, so it must be set before init or setQDRInfo to
   * take effect.
   */
  private boolean m_blnRestrictVarying = false;
  /**
   * Owned by this panel; init creates it and cleanup releases it.
   */
  private UBiBeanUtil mdv = null;
  private UModelDO m_measureDO = null;
  
  public void setRestrictVarying(boolean blnValue) {
    m_blnRestrictVarying = blnValue;
  }

 private boolean m_bShowIntroText = false;
 /** default constructor.
  */
  public UQualifyPanel() {
    // Builds only the widgets; with no measure, init is skipped, so the caller must call init (or
    // setQDRInfo) before the table has rows.
    this(null, null, null,false, "");  
  }
  public UQualifyPanel(UModelDO measuredo, List<Qualifier> qualifierList,
                       Hashtable dimensionVariesMap, String unavailable) {
        this(measuredo, qualifierList, dimensionVariesMap, false, unavailable);  

  }
  public UQualifyPanel(UModelDO measuredo, List<Qualifier> qualifierList, 
                       Hashtable dimensionVariesMap, boolean bShowIntroText, String unavailable) {
   // Assigned before jbInit because jbInit reads this flag to decide whether the intro label is
   // added; changing it later has no effect on the layout.
   m_bShowIntroText = bShowIntroText;
   jbInit();
   if (measuredo != null) {
    // With a null measure the panel stays an empty shell.
    init(measuredo, qualifierList, dimensionVariesMap, unavailable); 
   }
  }
  
  public void setLocale(Locale locale) {
    super.setLocale(locale);
    // Reloads the static strings so later headers and labels follow the new locale.
    updateResources();
  }
  /**
   * Installs localized strings every time the panel is added to a displayable container.
   */
  public void addNotify() {
    super.addNotify();
    updateResources();
  }
  /** registers listener with table editor.
   */
  public void addItemListener(ItemListener l) {
    // The table's editor combo is shared by every row's MemberEditor, so the listener hears member
    // changes on any row.
    m_qdrTable.getEditor().addItemListener(l);
  }
  /** removes listener with table editor.
   */
  public void removeItemListener(ItemListener l) {
    m_qdrTable.getEditor().removeItemListener(l);
  }

  /**
   * Must run before setQDRInfo, which formats the intro text and member header with these formats;
   * init calls setLocale for that reason. The member column name is not set here because it needs
   * the measure name.
   */
  private void updateResources() {
    m_dimensionColumnName = QueryBuilder.getIntlString("qdrColDimension");
    m_formatIntroText = new MessageFormat(ResourceUtils.
        getString("QUALIFY_MEASURE_DLG_DESC"));
    m_formatDlgTitle = new MessageFormat(QueryBuilder.getIntlString("qdrDlgTitle"));
    m_formatEachMember = new MessageFormat(ResourceUtils.getString(
        "QUALIFY_MEASURE_DLG_NONE_MEMBER")); 
    m_formatSpecific = new MessageFormat(ResourceUtils.getString(
        "QUALIFY_MEASURE_DLG_MEMBER_COL_HDR"));
    m_strMore = QueryBuilder.getIntlString("strMore");
  }
 
  /** Sets up the QDR table using the specified measure dimension and
   *  OlapQDR objects.  The dimensionID is the MDM!-prefixed measure
   *  dimension ID string.
   *
   * @param dimensionID  measure dimension ID
   * @param qdrOLAPI     QDR with OLAPI syntax to qualify measure
   * @param qdrDisplay   QDR with user display to qualify measure
   */  
  public void setQDRInfo(String dimensionID, OlapQDR qdrOLAPI, OlapQDR qdrDisplay)
  {
    m_dimensionID = dimensionID;
    m_displayQDR = qdrDisplay;
    if (qdrOLAPI != null)
    {
      // Cloned so later edits through setValueAt leave the caller's QDR untouched.
      m_qdr = (OlapQDR)qdrOLAPI.clone();
      // Starts from the measure's unique ID and swaps in its display label when the metadata
      // lookup finds it; on a lookup error the error handler is told and the ID stays as the name.
      String sMeasureID = m_qdr.getDimMember(
          m_qdr.getMeasureDim()).toString();
      m_measureName = sMeasureID;
      try
      {
        MDMeasure m =m_metadataManager.getMeasureByUniqueID(sMeasureID);
        if (m != null)
          m_measureName = m.toString(m_queryBuilder.getDisplayMemberLabelType());
      }
      catch (MetadataManagerException e)
      {
        m_queryBuilder.getErrorHandler().error(e, getClass().getName(), "setQDRInfo");  
      }
      
      if (m_measureName != null)
      {
        String[] sMeasure = new String[]{m_measureName};
        m_lblIntroText.setText(m_formatIntroText.format(sMeasure));
        m_memberColumnName = m_formatSpecific.format(sMeasure);
      }
    }  
    
    // A new model rebuilds rows and combo choices from m_qdr; setting it recreates the table
    // columns, so headers, renderers and the editor must be applied after this line.
    m_qdrTable.setModel(new QDRTableModel());
    TableColumnModel columnModel = m_qdrTable.getColumnModel();
    TableColumn column = columnModel.getColumn(DIMENSION_COLUMN);
    column.setHeaderValue(m_dimensionColumnName);
    column.setCellRenderer(new StandardTableCellRenderer(m_qdrTable.getEditor()));  
    TableColumn column2 = columnModel.getColumn(MEMBER_COLUMN);
    column2.setHeaderValue(m_memberColumnName);
    // Only the member column gets an editor, which matches QDRTableModel.isCellEditable.
    column2.setCellEditor(new MemberEditor(m_qdrTable.getEditor(), m_qdrTable));
    column2.setCellRenderer(new StandardTableCellRenderer(m_qdrTable.getEditor()));
  }
  
  /** get QDR in OLAPI format.   Also sets values into passed-in Hashtable using
    * dimension ID as key and corresponding display value (or the empty
    * string for a varying dimension) as the value.
    *
    * @return   one qualifier per dimension of the measure's cube
    */
  public List<Qualifier> getQDR(Hashtable dimValues) {
      String sDimension = new String();
      String sMember = new String();
      // Stays empty unless the measure is a UMeasureDO or UDerivedMeasureDO, in which case the
      // cube's dimensions are used and the result has one qualifier per cube dimension.
      List<? extends UDimensionDO> dos = new ArrayList<UDimensionDO>();
      List<Qualifier> qualifiers = new ArrayList<Qualifier>();
      OlapQDR[] arrQDR = new OlapQDR[2];
      arrQDR[0] = m_qdr;
      arrQDR[1] = m_displayQDR;  
      if (m_measureDO instanceof UMeasureDO) {
        dos = ((UMeasureDO)m_measureDO).getCubeDO().getDimensionDOs();
      } else if (m_measureDO instanceof UDerivedMeasureDO) {
        dos = ((UDerivedMeasureDO)m_measureDO).getOwnerCubeDO().getDimensionDOs();
      }
      Iterator i = dos.iterator();
      while (i.hasNext()) {
        UDimensionDO d = (UDimensionDO ) i.next();
        String id = d.getID();
        // Both QDRs key members by this MDM!-prefixed form, so every cube dimension is expected to
        // have a member in each of them.
        sDimension = "MDM!" + id; 
        QDRMember qdrMember = arrQDR[0].getDimMember(sDimension);        
        QDRMember qdrMemberFromName = arrQDR[1].getDimMember(sDimension);             
          
          // A member with no data is the each-member choice. For example, if the first dimension
          // holds a chosen member and the second is varying, the list gets a StringExpression
          // qualifier and then a NullExpression one, while the map gets the first's display label
          // and EACH_MEMBER_ID.
          if (qdrMember.getData() == null)
          {
              qualifiers.add(new Qualifier(d.getDimension(), NullExpression.INSTANCE));
              dimValues.put(id, EACH_MEMBER_ID);
          }
          else
          {
              sMember = (String) qdrMember.getData();
              qualifiers.add(new Qualifier(d.getDimension(),
                      new StringExpression(sMember)));      
              dimValues.put(id, qdrMemberFromName.getData());
          }
      }

      return qualifiers;
  }

  public void setColumnName(int column, String name) {
    TableColumnModel columnModel = m_qdrTable.getColumnModel();
    // Column indexes outside the model are ignored; setQDRInfo later overwrites both headers with
    // its own names.
    if (column < columnModel.getColumnCount())
      columnModel.getColumn(column).setHeaderValue(name);
  }

  public void setDescription(String name) {  
    m_lblIntroText.setText(name);
  }

  public void setVaryingOnDimension(String dimension, boolean isVarying) {
    // The key must be the MDM!-prefixed ID used by the QDR, because the table model looks entries
    // up by that form.
    m_dimVariesTable.put(dimension, isVarying); 
  }
  
  /** Releases the query builder, the QDRs, the metadata manager and the
   * bean utility.
   */
  public void cleanup() {
    // The query builder is cleaned up before it is disposed; once it is set to null, building a
    // new table model would fail until init runs again.
    if (m_queryBuilder != null) {
      m_queryBuilder.cleanUp();
      m_queryBuilder.dispose();
      m_queryBuilder = null;
    }
    if (m_qdr != null)
      m_qdr = null;
    if (m_displayQDR != null)
      m_displayQDR = null;
    if (m_metadataManager  != null)
      m_metadataManager = null;
    if (mdv != null) {
        mdv.cleanup();
        mdv = null;
    }
  }
  
  
  /**
   * Table model built from the panel's current m_qdr. Its constructor fills m_dimensions, the row
   * data and the per-dimension combo lists, so the panel's fields must be ready before setModel is
   * called.
   */
  private class QDRTableModel extends AbstractTableModel
  {
    private final int COLUMN_COUNT = 2;
    /**
     * One each-member entry per row, labelled with the dimension name through m_formatEachMember.
     */
    private DimensionMember[] m_arrVariableValues;
    private Object[][] m_data;

    public QDRTableModel()
    {
      int selectedEdge = -1;
      int selectedLayer = -1;
      OlapQDRMember OlapQDRMember = null;      
      Vector vecMeasureDimensions = new Vector();
      DimensionMember dm = null;
      Vector values = null;

      // Reset on every model so combo lists from an earlier QDR are not reused.
      m_dimValuesTable = new Hashtable();

      // With no QDR the model returns early: m_data stays null, so getValueAt returns null, and
      // the combo-list map stays empty.
      if (m_qdr==null)
        return;

      if (m_dimensionID != null)
      {
        selectedEdge = m_queryBuilder.getSelectedQueryAccess().getDimEdge(m_dimensionID);
        selectedLayer = m_queryBuilder.getSelectedQueryAccess().getDimLayer(m_dimensionID, selectedEdge);
      }    
          
      Enumeration dimEnum = m_qdr.getDimensions();
      String dim;
      while (dimEnum.hasMoreElements())
      {
        dim = (String) dimEnum.nextElement();
          // Skips the measure dimension and the dimension passed to setQDRInfo; init passes the
          // measure dimension there, so only the cube's other dimensions become rows.
          if (!dim.equals(m_qdr.getMeasureDim()) && (m_dimensionID == null || !dim.equals(m_dimensionID)))
          vecMeasureDimensions.addElement(dim);
      }
          
      m_dimensions = new String[vecMeasureDimensions.size()];
      vecMeasureDimensions.copyInto(m_dimensions);
      m_arrVariableValues = new DimensionMember[m_dimensions.length];
      m_data = new Object[m_dimensions.length][COLUMN_COUNT];
      String sLabel;
      MDDimension dimension;
      for (int i=0; i < m_dimensions.length; i++)
      {
              String sDim = m_dimensions[i]; 
              sLabel = sDim;
        try
        {
          dimension = 
                m_metadataManager.getDimensionByUniqueID(sDim);
          if (dimension != null)
            sLabel = dimension.toString(m_queryBuilder.getDisplayLabelType());
        }
        catch (MetadataManagerException e)
        {
          m_queryBuilder.getErrorHandler().error(e, getClass().getName(), "QDRTableModel");  
        }
        m_data[i][DIMENSION_COLUMN] = sLabel;    
        String[] sValue = new String[] {sLabel};
        m_arrVariableValues[i] = new DimensionMember(EACH_MEMBER_ID, m_formatEachMember.format(sValue));
          OlapQDRMember = (OlapQDRMember)m_qdr.getDimMember(sDim);
          if (OlapQDRMember != null)
          {
        String sValue2 = null;
        String sHierValue = null;
        // Type 0 holds a specific member: its ID, level and hierarchy are turned into a
        // DimensionMember for display. Type 1 shows the each-member entry instead.
        if (OlapQDRMember.getType() == 0)
              {
          sValue2 = OlapQDRMember.getData().toString();
          String sLevel = (String)OlapQDRMember.getLevel();
                  if (sLevel != null)
          {
            MDLevel level = null;
            try
            {
              level = (MDLevel)m_metadataManager.
                        getMDObject("Unique ID", sLevel, "Level");
              if (level != null)
                sLevel = level.getName();
            }
            catch (MetadataManagerException e)
            {
              m_queryBuilder.getErrorHandler().error(e, getClass().getName(), "QDRTableModel");      
            }
          }
          sHierValue = (String)OlapQDRMember.getHierarchy();
                  dm = QueryBuilderUtils.getDimMember(m_queryBuilder.
                    getAvailableQueryAccess(), sDim, sHierValue,
                    sValue2, sLevel, m_queryBuilder.getDisplayMemberLabelType(),
                    m_queryBuilder.getQuery(), m_queryBuilder.getMetadataManager(),
                    m_queryBuilder.getErrorHandler());
                  m_data[i][MEMBER_COLUMN] = dm;
              } else if (OlapQDRMember.getType() == 1)
                  m_data[i][MEMBER_COLUMN] = m_arrVariableValues[i];
            
            values = new Vector();

        // dimension can be varying if the ws manager has explicitly set the
        // selection which resulted in the QDR. Otherwise, information cannot
        // be depended on via the selection API.
            if (m_blnRestrictVarying && isVarying(sDim))
            {
              values.addElement(m_arrVariableValues[i]);
            }
            else
            {
              // Otherwise the list starts with up to 10 members from the selected query; if that
              // is empty, it falls back to one member from the available query.
              values = m_queryBuilder.
                  getSelectedQueryAccess().getValues(sDim, sHierValue,
                  10, m_queryBuilder.getMetadataManager(),
                  m_queryBuilder.getDisplayMemberLabelType());
              if (values != null && values.size() == 0)
                    values = m_queryBuilder.
                        getAvailableQueryAccess().getValues(sDim,
                        sHierValue, 1, m_queryBuilder.getMetadataManager(),
                    m_queryBuilder.getDisplayMemberLabelType());

              int edge = m_queryBuilder.getSelectedQueryAccess().getDimEdge(sDim);
              int layer = m_queryBuilder.getSelectedQueryAccess().getDimLayer(sDim, edge);
              boolean bVariesAllowed = m_queryBuilder.isQualifierVariesAllowed() && 
                  (m_dimensionID == null || 
                  ((edge == 2 && selectedEdge != 2) ||
                  (edge == selectedEdge && layer < selectedLayer)));
              // Expects m_dimVariesTable to hold a Boolean for this dimension, as init sets for
              // every cube dimension; a true entry adds the each-member choice.
              if (((Boolean)(m_dimVariesTable.get(sDim))).booleanValue()) 
                  values.addElement(m_arrVariableValues[i]);
                
              // The last entry is the "more" string, which MemberEditor treats as a request to
              // open the member-list dialog.
              values.addElement(m_strMore);

            }
        if (sDim != null && values != null)
        m_dimValuesTable.put(sDim, values);
        }
     }
  }
        
  private boolean isVarying(String dim) {
    // Checks the selection of the dimension passed to setQDRInfo, not of dim, and reports no
    // asymmetry when that selection is missing.
    QueryAccess qa = m_queryBuilder.getSelectedQueryAccess().getQueryAccess();
    Selection selection = qa.getSelection(m_dimensionID);
    if (selection != null)
      return selection.isMainQueryAsymmetric(dim);
    return false;
  }

  public String getColumnName(int col) 
  {
    if (col == 0)
      return m_dimensionColumnName;
    else if (col == 1)
      return m_memberColumnName;
    else
      return null;
  }
  public int getRowCount()
  {
    if (m_dimensions != null)
      return m_dimensions.length;
    else
      return 0;
  }
  public int getColumnCount()
  {
    return COLUMN_COUNT;
  }
  public Object getValueAt(int row, int col)
  {
    if (m_data != null)
      return m_data[row][col];
    else
      return null;
  }
 
  public Class getColumnClass(int col)
  {
    // The column class is taken from the first row's value, so a column whose first cell is null
    // reports no class.
    Object obj = getValueAt(0, col);
    
    if (obj != null)
      return (obj.getClass());
    else
      return null;
  }
 
  public boolean isCellEditable(int rowIndex, int colIndex)
  {
    // Only the member column of an existing row can be edited.
    if (m_dimensions!=null && rowIndex < m_dimensions.length && colIndex == 1)
      return true;
    else
      return false;
  }
  public void setValueAt(Object obj, int rowIndex, int colIndex)
  {
    // Null edits are ignored, and so is any value that is not a DimensionMember, such as the
    // "more" string.
    if (obj==null)
      return;
      
    if (m_dimensions!=null && rowIndex < m_dimensions.length && colIndex == 1)
    {
      String strDim = m_dimensions[rowIndex]; 
      
      if (obj instanceof DimensionMember)
      {
        DimensionMember dmSelected = (DimensionMember)obj;
        m_data[rowIndex][MEMBER_COLUMN] = dmSelected;
        String strVal = dmSelected.getDimMemberID();
        String strLevelID = dmSelected.getLevelID();
        
        // The each-member pick is stored as a type-1 member in both QDRs, which getQDR then turns
        // into a NullExpression.
        if (strVal.equals(EACH_MEMBER_ID))
        {
          m_qdr.addDimMemberPair(strDim, new OlapQDRMember(1));
          if (m_displayQDR != null)
            m_displayQDR.addDimMemberPair(strDim, new OlapQDRMember(1));
        }
        else
        {
          // A real member stores its ID in the OLAPI QDR and its display string in the display
          // QDR, with the same hierarchy and level in both.
          m_qdr.addDimMemberPair(strDim, strVal, dmSelected.getHierarchyID(), strLevelID); 
          if (m_displayQDR != null)
            m_displayQDR.addDimMemberPair(strDim, dmSelected.toString(), dmSelected.getHierarchyID(), strLevelID); 
        }  
      }
    }  
  }

 
 protected String getDimensionID(int rowIndex) 
 {
   if (m_dimensions!=null && rowIndex < m_dimensions.length)
     return m_dimensions[rowIndex];
   else
     return null;
 }
    }
  public void init(UModelDO measuredo, List<Qualifier> qualifierList, 
                  Hashtable dimensionVariesMap, String unavailable) {
    // Fresh frame used only as the owner of the QueryBuilder created below.
    JFrame parentFrame = new JFrame();
    String levelName = new String();
    String unique_id = new String();
    String dm_id = new String();
    MDLevel level = null;
    List<? extends UDimensionDO> dos = new ArrayList<UDimensionDO>();
    String[] passMeasure = new String[1];
    QueryBuilderUtils builderUtils = null;
    // Reset here so varying flags from an earlier init do not carry over.
    m_dimVariesTable = new Hashtable();

    OlapQDR constructorQDR = null;
    OlapQDR displayQDR = null;
    OlapQDRMember olapQDRMember = null;     

    m_measureDO = measuredo;
    
    if (mdv == null) {
        mdv = new UBiBeanUtil();
    }
    try {
        m_measureDO = measuredo;
        if (mdv == null) {
            mdv = new UBiBeanUtil();
        }
        // Loads the query and metadata beans for the measure; everything below reads them through
        // mdv.
        mdv.initBeans(m_measureDO, unavailable);
        dm_id = "MDM!" + m_measureDO.getID();
        passMeasure[0] = dm_id;
        QueryAccess queryAccess = mdv.getQuery().createQueryAccess(); 
        // Puts the measure on the query access before any dimension selections are set.
        queryAccess.updateDimensions(new String[] {dm_id});    
        if (m_measureDO instanceof UMeasureDO) {
            dos = ((UMeasureDO)m_measureDO).getCubeDO().getDimensionDOs();
        } else if (m_measureDO instanceof UDerivedMeasureDO) {
            dos = ((UDerivedMeasureDO)m_measureDO).getOwnerCubeDO().getDimensionDOs();
        }  
        Iterator i = dos.iterator();
        while (i.hasNext()) {
            UDimensionDO d2 = (UDimensionDO ) i.next();
            unique_id = d2.getDimension().getID();
            dm_id = "MDM!" + unique_id;
      // The default hierarchy can be missing; then the selections below carry a null hierarchy.
      UHierarchyDO hdo = mdv.getHierarchyDO(d2);
            String hier_id = null;
      if (hdo != null) {
        hier_id = "MDM!" + hdo.getHierarchy().getID();
      }
      if (qualifierList != null && qualifierList.size() != 0) {
        boolean setDimension = true;
        // Uses only the first qualifier whose dimension ID matches without regard to case. A cube
        // dimension with no matching qualifier gets no selection set here.
        for (int j=0; j < qualifierList.size() && setDimension; j++) {
          Qualifier qualifier = qualifierList.get(j);
          if (unique_id.equalsIgnoreCase(qualifier.getDimension().getID())) {
          // A NullExpression qualifier becomes an all-members step on the hierarchy with no level
          // filter.
          if (qualifier.getExpression() instanceof NullExpression) {
            AllStep as = new AllStep(dm_id);
            if (hier_id != null)
              as.setHierarchy(hier_id);
            as.setLevels(null);
            Selection selection = new Selection(dm_id);
            selection.setHierarchy(hier_id);
            selection.addStep(as);
            queryAccess.setSelection(selection);
          } else {
            List<UHierarchyLevelDO> levels = hdo.getHierarchyLevelDOs();
            Vector levelsValues = new Vector();
            for (UHierarchyLevelDO level2 : levels) {
                // Builds level IDs such as MDM!GEO.REGION for hierarchy GEO and level REGION, so
                // the member step can match its member at any level of the hierarchy.
                levelsValues.add("MDM!" + hdo.getID() + "." + 
                                 level2.getName());
            }
            Vector dimMembers = new Vector();
            dimMembers.add(((StringExpression)qualifier.getExpression()).getValue());
            MemberStep step = new MemberStep(dm_id);
            step.setHierarchy(hier_id);
            // A hierarchy without levels gets the member with no level list.
            if (levelsValues.size() == 0)
              step.addMembers(dimMembers);
            else
              step.addMembers(dimMembers, levelsValues);
            
            Selection selection = new Selection(dm_id);
            selection.setHierarchy(hier_id);
            selection.addStep(step);
            queryAccess.setSelection(selection);
          }
          setDimension = false;
          }
        }
      } else {
                    // With no qualifiers at all, every cube dimension starts with all of its
                    // members.
                    AllStep as = new AllStep(dm_id);
                    if (hier_id != null)
              as.setHierarchy(hier_id);
                    as.setLevels(null);
                    Selection selection = new Selection(dm_id);
          selection.setHierarchy(hier_id);
                    selection.addStep(as);
                    queryAccess.setSelection(selection);
      }
        }
          
        Query query = mdv.getQuery();
        // The selections must be applied before the QueryBuilder and the QDRs are built from the
        // query.
        query.applyQueryAccess(queryAccess, true);
        LayoutAccess layoutAccess = query.createCubeLayoutAccess();

        
        QueryBuilder queryBuild = new QueryBuilder(parentFrame);
        queryBuild.setQuery(query);
        queryBuild.setMetadataManager(mdv.getMetadataManager());
        queryBuild.setQbMembers(queryAccess, queryAccess, layoutAccess);
        
        queryBuild.getLayoutAccess().setMeasures(new String[] {dm_id});          
        m_queryBuilder = queryBuild;
        m_metadataManager = m_queryBuilder.getMetadataManager();        

        // Reads the QDR twice with different label kinds, dimName and dimShortName; the first is
        // used for IDs and the second for display labels.
        constructorQDR = queryAccess.getQDR(dm_id, null, 
                                                      "dimName");

        displayQDR = queryAccess.getQDR(dm_id, null, 
                                                  "dimShortName");   
      String measureDim = measuredo.getWorkspaceDO().getDatabaseDO().
                          getMetadataProvider().getRootSchema().
                          getMeasureDimension().getID();
      measureDim = "MDM!" + measureDim;
      i = dos.iterator();
        while (i.hasNext()) {
            UDimensionDO d2 = (UDimensionDO )i.next();
            unique_id = d2.getID();
            dm_id = "MDM!" + unique_id;
        // Dimensions default to varying when no map is given; a supplied map must hold a Boolean
        // for every cube dimension ID.
        boolean varying = true;
      if (dimensionVariesMap != null) {
        varying = ((Boolean)dimensionVariesMap.get(unique_id)).booleanValue();
            setVaryingOnDimension(dm_id, varying);
      } else {
        setVaryingOnDimension(dm_id, varying);
      }
        
      // When qualifiers were supplied, the QDR members already come from their selections, so only
      // the varying flags are set in this pass.
      if (qualifierList != null && qualifierList.size() != 0)
        continue;
      if (dimensionVariesMap != null) {
        if (varying) {
                // Without qualifiers, a varying dimension starts as the each-member choice in both
                // QDRs.
                olapQDRMember = new OlapQDRMember(1);
                    constructorQDR.addDimMemberPair(dm_id, olapQDRMember);
                    displayQDR.addDimMemberPair(dm_id, olapQDRMember);
                }
      } else {
                olapQDRMember = new OlapQDRMember(1);
                    constructorQDR.addDimMemberPair(dm_id, olapQDRMember);
                    displayQDR.addDimMemberPair(dm_id, olapQDRMember);
         }
      }
      if (qualifierList != null && qualifierList.size() > 0) {
        for (int j=0; j < qualifierList.size(); j++) {
                Qualifier qualifier = qualifierList.get(j);
          unique_id = qualifier.getDimension().getID();  
                dm_id = "MDM!" + unique_id;
          // A NullExpression qualifier is forced to the each-member choice, replacing whatever
          // member the all-members selection put in the QDR.
          if (qualifier.getExpression() instanceof NullExpression) {
                    olapQDRMember = new OlapQDRMember(1);
                    constructorQDR.addDimMemberPair(dm_id, olapQDRMember);
                    displayQDR.addDimMemberPair(dm_id, olapQDRMember);
                    continue;
                }          
            }
        }

        // Loads the localized formats before setQDRInfo uses them.
        setLocale(m_queryBuilder.getLocale());
        setQDRInfo(measureDim, constructorQDR, displayQDR);
    } catch (Exception e) {
      MiscUtils.showError ( e);
      // Any failure is shown to the user and the panel drops its query builder and beans, so the
      // table is left without a usable model.
      cleanup();
    }
    }  
  private void jbInit() {
    m_mainPnl = new JPanel();
    m_mainPnl.setLayout(new BoxLayout(m_mainPnl, BoxLayout.Y_AXIS));
    m_mainPnl.setBorder(new EmptyBorder(0, 0, 0, 0));
    m_lblIntroText = new MultiLineLabel();
    m_lblIntroText.setTextWrapper(WordWrapper.getTextWrapper());
    m_lblIntroText.setPreferredAspectRatio(0);
    m_lblIntroText.setPreferredRows(2);
    m_lblIntroText.setAlignmentX(Component.LEFT_ALIGNMENT);
    // The intro label is added only when requested at construction; otherwise setQDRInfo still
    // sets its text, but the label is never shown.
    if (m_bShowIntroText) {
     m_mainPnl.add(m_lblIntroText);
    }
    
    // Blank header until setQDRInfo or updateResources supplies the localized name.
    m_dimensionColumnName = ""; 
    m_mainPnl.add(Box.createVerticalStrut(10));
    
    m_qdrTable = new StandardTable();
    m_qdrTable.setName("QueryBuilder_QualifyDialog_QDRS_Table");
    m_qdrTable.setPreferredScrollableViewportSize(new Dimension(300, 200));
    JScrollPane scrollPane = new JScrollPane(m_qdrTable);
    scrollPane.setAlignmentX(Component.LEFT_ALIGNMENT);

    scrollPane.setBackground(Color.white);
    m_mainPnl.add(scrollPane);
            
    this.setLayout(new GridBagLayout());
    GridBagConstraints gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    // RELATIVE places each added component below the previous one; with full weights the main
    // panel fills and grows with this panel.
    gridBagConstraints.gridy = GridBagConstraints.RELATIVE;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.weighty = 1.0;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.insets = GeneralPanel.getPanelInsets();
    this.add(m_mainPnl, gridBagConstraints);
  }
    
  private class MemberEditor extends DefaultCellEditor
  {
    /**
     * Row dimension ID set by getTableCellEditorComponent; actionPerformed uses it to know which
     * dimension the "more" dialog should list.
     */
    private String m_currentDimension = null;
    private JTable m_table = null;
    
    public MemberEditor(JComboBox comboBox, JTable table)
    { 
      super(comboBox);
      m_table = table;
      //This code is necessary because JComboBox doesn't call stopCellEditing on focus
      //Instead, we are adding a KeyListener to catch when the user hits tab on the JComboBox
      getComponent().addKeyListener(new KeyAdapter()
      {
        public void keyPressed(KeyEvent e)
        {
          // Tab is handled only on the last row: editing is committed and focus leaves the table.
          // On other rows the table's normal Tab handling applies.
          if (e.getKeyCode() == KeyEvent.VK_TAB && m_table.getSelectedRow() ==
                                          m_table.getModel().getRowCount()-1)
          {
            m_table.getSelectionModel().clearSelection();
            stopCellEditing();
            m_table.transferFocus();
            e.consume();
          }
        }
      });

      // Custom delegate that reads and writes the combo's selected item and opens the member
      // dialog when "more" is chosen.
      delegate = new EditorDelegate()
      {
        public void setValue(Object value)
        {
          comboBox.setSelectedItem(value);
        }
        public Object getCellEditorValue()
        {
          return comboBox.getSelectedItem();
        }
        public void actionPerformed(ActionEvent ev)
        {
          DimensionMember dm = null;  
          Object objSelectedMember = comboBox.getSelectedItem();          
          // Reacts only to the "more" entry while an edit is in progress; choosing a real member
          // needs no action here.
          if (m_currentDimension != null && objSelectedMember != null && 
              objSelectedMember.toString().equals(m_strMore))
          {
            // Starts the shared dialog-event timer only when timing is enabled and that timer is
            // not already running.
            if (Timer.getEnable(StandardDialog.TIMER_BIB_DIALOG_EVENT) &&
                !Timer.getTimer(StandardDialog.TIMER_BIB_DIALOG_EVENT).getStarted())
              Timer.getTimer(StandardDialog.TIMER_BIB_DIALOG_EVENT, 20, 1).start(
                "QualifyDialog [actionPerformed(ActionEvent)]: " + m_strMore);
                
            Utils.setParentWindowCursor(comboBox, Cursor.WAIT_CURSOR);
            
            QueryAccess qa = m_queryBuilder.getSelectedQueryAccess().getQueryAccess();
            Selection selection = qa.getSelection(m_currentDimension);
            
            // QueryAccess sharing the connection
            QueryAccess qaUseConnection = m_queryBuilder.getQueryContext().createQueryAccess();
            QueryAccessUtilities qau = new QueryAccessUtilities(qaUseConnection, null, 
                                                                m_queryBuilder.getErrorHandler());
            
            QueryAccessDimensionModel model = new QueryAccessDimensionModel(qau, m_currentDimension,
                                                   selection.getHierarchy(), m_queryBuilder.getMetadataManager()); 
            DimensionListDialog dlg = new DimensionListDialog(AwmFrame.getInstance(),
                                                              model, comboBox, true);
            dlg.setHelpProvider(m_queryBuilder.getHelpProvider());
            dlg.getDimensionListPanel().setHierarchy(selection.getHierarchy());
            dlg.getDimensionListPanel().setLabelType(m_queryBuilder.getDisplayMemberLabelType());
            dlg.getDimensionListPanel().setDisplayLabelType(m_queryBuilder.getDisplayLabelType());
            if (dlg.getDimensionListPanel().getHierLevelComponent() != null)
              dlg.getDimensionListPanel().getHierLevelComponent()
                      .setDisplayLabelType(m_queryBuilder.getDisplayLabelType());
            dlg.setLocale(m_queryBuilder.getLocale());

            Vector vecSelected = new Vector();
            // Preselects the cell's previous member in the dialog when there is one.
            if (m_qdrTable.getOldValue() != null)
            {
              vecSelected.add(m_qdrTable.getOldValue().getDimMemberID());
              if (vecSelected != null)
                dlg.getDimensionListPanel().setSelectedItems(vecSelected);
            }
            dlg.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
          
            // When display returns 0, the chosen member and its level are read back; any other
            // result puts the old value back in the combo.
            if (dlg.display() == 0)
            {
              String sSelectedValues = 
                      dlg.getSelectedMemberUsingDataAccess(model.getDataAccess());
              String sSelectedLevels =  
                      dlg.getSelectedMemberUsingDataAccess(model.getDataAccess(), "levelName");  
              // When the dialog gives no level name, the level is looked up as a calculated
              // member's level; a lookup error is reported and the level stays null.
              if (sSelectedLevels == null) 
                try
                {
                    sSelectedLevels = OLAPDimensionModel.getCalcMemberLevel(model.getMetadataManager(),  sSelectedValues, dlg.getDimensionListPanel().getHierarchy());
                }
                catch (MetadataManagerException e)
                {
                  m_queryBuilder.getErrorHandler().error(e, getClass().getName(), "actionPerformed(ActionEvent)"); 
                }
              
              String strHier = dlg.getDimensionListPanel().getHierarchy();
              if (sSelectedValues != null)
              {
                dm = QueryBuilderUtils.getDimMember(m_queryBuilder.
                        getAvailableQueryAccess(), m_currentDimension, strHier,
                        sSelectedValues, sSelectedLevels, m_queryBuilder.getDisplayMemberLabelType(),
                        m_queryBuilder.getQuery(), m_queryBuilder.getMetadataManager(),
                        m_queryBuilder.getErrorHandler());

                // A new member is added to the front of both the shared list and the combo, which
                // hold separate vectors. The check compares by display string, so a member already
                // listed is not added twice.
                Vector vecValues = (Vector)m_dimValuesTable.get(m_currentDimension);
                if (!Utils.contains(vecValues, dm.toString()))
                {
                  vecValues.insertElementAt(dm, 0);
                  comboBox.insertItemAt(dm, 0);
                }   
                comboBox.setSelectedIndex(Utils.indexOf(comboBox, dm));          
              }
            }
            else
            {  
              comboBox.setSelectedItem(m_qdrTable.getOldValue());
            }
            // Runs after either outcome, so the extra query access is released and the wait cursor
            // is cleared.
            qau.getQueryAccess().release();   
            Utils.setParentWindowCursor(comboBox, Cursor.DEFAULT_CURSOR);
          } 
        }
      };
      comboBox.addActionListener(delegate);
    }
    
    public Component getTableCellEditorComponent(JTable table, Object value,
                                                 boolean isSelected, 
                                                 int row,  int column)
    {
      JComboBox comboBox = null;
      // Records the row's dimension so the "more" handler, which runs later, knows which dimension
      // to list.
      m_currentDimension = m_dimensions[row];         
                     
      Vector values = (Vector)m_dimValuesTable.get(m_currentDimension);
      
      // The current value is added to the shared list when its label is missing, so the combo can
      // always show the cell's value.
      if (!Utils.contains(values, value.toString()))
              values.addElement(value);
      
      // DefaultComboBoxModel keeps the vector it is given, so a copy is used; without it, the
      // double insert in actionPerformed would put the new member twice into one vector.
      Vector vec = (Vector)values.clone();
         
      comboBox = (JComboBox) super.getTableCellEditorComponent(table, value,
                                              isSelected, row, column);
      // The model is replaced before the value is selected, so the selection is made against this
      // row's choices.
      comboBox.setModel(new DefaultComboBoxModel(vec));
      comboBox.setSelectedItem(value);
           
      comboBox.requestFocus();                                           
      return comboBox;
    }
  }   
}
