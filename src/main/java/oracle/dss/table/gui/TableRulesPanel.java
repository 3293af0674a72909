package oracle.dss.table.gui;

import java.awt.event.ActionEvent;
import java.util.List;
import java.util.Vector;

import oracle.dss.gridView.ConditionElement;
import oracle.dss.gridView.UIGridView;
import oracle.dss.gridView.gui.RulesPanel;
import oracle.dss.rules.discriminator.Discriminator;
import oracle.dss.rules.discriminator.QDRDiscriminator;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataAccess2;
import oracle.dss.util.DataException;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.QDR;
import oracle.dss.util.QDRMember;
import oracle.dss.util.help.HelpContext;

/**
 * Rule editor panel for tables, editing a QDR based discriminator.
 */
public class TableRulesPanel extends RulesPanel implements HelpContext {
  protected String  m_strHelpContextID;
  protected boolean m_bHelpEnabled;

  /**
   * Constructor with no arguments
   */
  public TableRulesPanel() 
  {
  }

  /**
   * Construct a TableRulesPanel object.
   * @param gv    the UIGridView to edit
   * @param cellRole cell role to edit
   * @param constrainedToRole    not used
   */
  public TableRulesPanel(UIGridView gv, String cellRole, boolean constrainedToRole)
  {
          this(gv, cellRole);
  }

  /**
   * Construct a TableRulesPanel object.
   * @param gv    the UIGridView to edit
   * @param cellRole cell role to edit; opens into the row section if not null
   */
  public TableRulesPanel(UIGridView gv, String cellRole)
  {
          this(gv, cellRole != null);
  }

  /**
   * Construct a TableRulesPanel object.
   * @param gv    the UIGridView to edit
   * @param openToRow  if it should open into row determination section
   */
  public TableRulesPanel(UIGridView gv, boolean openToRow)
  {
    super(gv, openToRow);
    // Set before _init so initialisation runs in table mode.
    m_isTable = true;
    _init();
  }

  /**
   * Construct a TableRulesPanel object.
   * @param gv          the UIGridView to edit
   * @param cond        the Discriminator that represents the initial criteria.
   * @param removal     not used
   * @param constrainedToRole not used
   * @param cellRole    cell role to edit; opens into the row section if not null
   * @param openToRow   not used
   */
  public TableRulesPanel(UIGridView gv, Discriminator cond, Vector removal, boolean[] constrainedToRole, String cellRole, boolean openToRow)
  {
          this(gv, cond, cellRole);
  }

  /**
   * Construct a TableRulesPanel object.
   * @param gv          the UIGridView to edit
   * @param cond        the Discriminator that represents the initial criteria
   * @param cellRole    cell role to edit; opens into the row section if not null
   */
  public TableRulesPanel(UIGridView gv, Discriminator cond, String cellRole)
  {
          this(gv, cond, cellRole != null);
  }

  /**
   * Construct a TableRulesPanel object.
   * @param gv          the UIGridView to edit
   * @param cond        the Discriminator that represents the initial criteria
   * @param openToRow   if it should open into row determination section
   */
  public TableRulesPanel(UIGridView gv, Discriminator cond, boolean openToRow)
  {
    super(gv, cond, null, openToRow);
    m_isTable = true;
    _init();
  }

  /**
   * Sets the data access after the panel is created.
   */
  public void setDataAccess(DataAccess da)
  {
    super.setDataAccess(da);

    // set up the default conditions
    m_conditions = null;
    // Rebuilding from the new data access also replaces m_qdrDisc with an empty discriminator, so
    // earlier edits are dropped.
    setDefaultConditions();
    if (conditionList != null) {
      conditionList.setListData(m_conditions);
      conditionList.setSelectedIndex(0);
    }
  }

/**
 *
 * action listener for edit button
 */
  public void actionPerformed(ActionEvent e)
  {
    if (e.getSource() == m_editButton)
    {
      int index = conditionList.getSelectedIndex();
      // -1 means no row is selected.
      if ( index == -1 )
        return;
      String dim = conditionList.getDimension(index);
      Object data = conditionList.getMemberData(index);
      Vector initialValue = new Vector();
      // No data gives a null initial value, a Vector is passed as is, and any other value is
      // wrapped in a one-element Vector.
      if ( data == null )
        initialValue = null;
      else if ( data instanceof Vector)
        initialValue = (Vector)data;
      else
        initialValue.addElement(data);               
      // Rows without a dimension name open no dialog.
      if ( dim != null) {
        String title = rBundle.getString("Select Members");
        createDimensionDialog(title, dim, initialValue, index, true, true).show();
      }
    }
  }

/**
 *  Builds the discriminator from the changed conditions and the
 *  selected target cells.
 */

  public oracle.dss.rules.discriminator.Discriminator getDiscriminator()
  {
    Vector conditions = new Vector();
    Vector memberData = new Vector();

    if ( m_qdrDisc == null )
      m_qdrDisc = new QDRDiscriminator();

    // In header mode the member panel's result replaces m_qdrDisc, so the condition list and
    // target cells are ignored.
    if (m_isHeaderFormat) { // member panel returns header discriminator
      m_qdrDisc = m_memberPanel.getDiscriminator();
      return m_qdrDisc;
    }

    for  ( int i = 0; i < conditionList.getListSize(); i++ )
    {
      String dName = conditionList.getDimension(i);
      QDRMember oldMember = m_qdrDisc.getQDR().getDimMember(dName);
      // Only changed rows touch the QDR, and unchanged rows keep their existing pair. Null data
      // removes the dimension, which printCondition shows as "Any".
      if ( conditionList.isChanged(i) ) {
        Object data = conditionList.getMemberData(i);
        if ( data != null ) {                   
          QDRMember member;
          // Vector data is stored with member type 3 and any other value with type 0. The target
          // below follows the same split.
          if ( data instanceof Vector)
            member = new QDRMember(3, data);
          else
            member = new QDRMember(0, data);
          m_qdrDisc.getQDR().addDimMemberPair(dName, member);
        }
        else
          m_qdrDisc.getQDR().removeDimMemberPair(dName);
      }
    }

    // Entire row and an empty selection both leave the QDR with a null target.
    if ( m_entireRowButton.isSelected()) 
      m_qdrDisc.getQDR().setTarget(null);
    else {                             
      Object[] values = m_selectedCellsList.getSelectedValues();
      int edge, layer;
      // The list shows layer labels of type dimLabelType, and each matching label is swapped in
      // place for its dimName. An out-of-range exception ends the scan, and values not yet reached
      // stay as labels.
      try {
        // replace the selected layer labels by their dimension names
        for ( edge = 0; edge < dataAccess.getEdgeCount(); edge++ ) 
        {
          int numLayers = dataAccess.getLayerCount(edge);
          for ( layer = 0; layer < numLayers; layer++ )
          { 
            Object nameOrID = dataAccess.getLayerMetadata(edge, layer, dimLabelType);
            for ( int j = 0; j < values.length; j++ )
              if ( nameOrID.equals(values[j]) ) {
                values[j] = dataAccess.getLayerMetadata(edge, layer, "dimName");
                break;
              }
          }
        }
      } catch (EdgeOutOfRangeException e) {
      } catch (LayerOutOfRangeException e) {
      }
      if ( values.length > 0 ) {
        // One value becomes a plain string target, and several become a type 3 Vector target.
        if ( values.length == 1 ) 
          m_qdrDisc.getQDR().setTarget(new QDRMember(values[0].toString()));
        else {
          Vector data = new Vector();
          for ( int i = 0; i < values.length; i++ )
            data.addElement(values[i]);
          m_qdrDisc.getQDR().setTarget(new QDRMember(3, data));
        }
      } else
        m_qdrDisc.getQDR().setTarget(null);            
    }
    return m_qdrDisc;
  }

  /**
   * The ID comes only from the class name and header mode, so a value passed to setHelpContextID
   * is not returned here.
   */
  public String getHelpContextID()
  {
    if (m_isHeaderFormat)
      return this.getClass().getName() + "_" + "Header";
    else
      return this.getClass().getName() + "_" + "Databody";
  }

  public void setHelpContextID(String sCid)
  {
    m_strHelpContextID = sCid;
  }

  public void setHelpEnabled(boolean bEnabled)
  {
    m_bHelpEnabled = bEnabled;
  }

  public boolean isHelpEnabled()
  {
    return m_bHelpEnabled;
  }


/**
 * Builds the conditions list from the first member of each row and
 * column header layer.
 */
  protected boolean initHeader() {
    // set up the default conditions
    m_conditions = new Vector();
    // Only edges 0 and 2 supply conditions, and edge 1 is skipped.
    int[] axes = {0, 2};
    String dStr, mStr;
    int i, j;
    int layerCnt;

    try {
      for ( i = 0; i < axes.length; i++)
      {
        layerCnt = dataAccess.getLayerCount(axes[i]);
        for ( j = 0; j < layerCnt; j++ )
        { 
          dStr = (dataAccess.getLayerMetadata(axes[i], j, "dimName")).toString();
          // Each layer starts with its first member, index 0, as the condition.
          mStr = (dataAccess.getMemberMetadata(axes[i], j, 0, memberLabelType)).toString();
          m_conditions.addElement(new ConditionElement(dStr, mStr));
        }
      } 
    } catch (DataException e) { return false;} 
    return true;
  }

/**
 * Overrides the base class method
 * Set up the default conditions list
 */
  protected void setDefaultConditions() 
  {

    // set up the default conditions
    m_conditions = new Vector();
    int[] axes = {0, 2};
    String dStr;
    int i, j;
    int layerCnt;

    try {
      for ( i = 0; i < axes.length; i++)
      {
        layerCnt = dataAccess.getLayerCount(axes[i]);
        for ( j = 0; j < layerCnt; j++ )
        { 
          dStr = (dataAccess.getLayerMetadata(axes[i], j, "dimName")).toString();
          // Null data means the dimension is unconstrained and prints as "Any".
          m_conditions.addElement(new ConditionElement(dStr, (String)null));
        }
      } 
    } catch (EdgeOutOfRangeException e) {
    } catch (LayerOutOfRangeException e) {
    }

    QDR qd = new QDR();
    // The condition list always ends with a new empty QDR, even after an out-of-range exception.
    m_qdrDisc = new QDRDiscriminator(qd, 4);
  }

/**
 * Overrides the base class method
 * Initializes the panel appropriately using the given discriminator
 */                                                                     
  protected void initFromDisc(Discriminator disc, ConditionElement rh) 
  {
    // The discriminator must be a QDRDiscriminator, or the cast throws.
    m_qdrDisc = (QDRDiscriminator)disc;
    m_conditions = new Vector();
    int[] axes = {0, 2};
    QDR qdr = m_qdrDisc.getQDR();
    int i, j;
    int layerCnt;
    String dName = null;
    Object obj;
    try {
      for ( i = 0; i < axes.length; i++)
      {
        layerCnt = dataAccess.getLayerCount(axes[i]);
        for ( j = 0; j < layerCnt; j++ )
        { 
          dName = null;
          obj = dataAccess.getLayerMetadata(axes[i], j, "dimName");
          if (obj != null)
            dName =  obj.toString();
          // Dimensions absent from the QDR get null data. A layer with no dimName is still listed
          // and is looked up with a null name.
          QDRMember member = qdr.getDimMember(dName);
          if ( member == null )
          {
            m_conditions.addElement(new ConditionElement(dName, (Object)null));
          }
          else
            m_conditions.addElement(new ConditionElement(dName, member.getData()));
        }
      } 
    } catch (Exception e) {    } 
  }

/**
 * Gets the label text
 */
  protected String printCondition(ConditionElement cond) 
  {
    String text = null;
    String dim = cond.getDimension();
    int type = cond.getType();
    // Type 0 shows one member label or "Any", and type 1 joins labels with commas, as in "Region:
    // East, West". Any other type returns null.
    if ( type == 0 ) {
      if ( cond.getData() == null )
        text = getLayerLabel(dim) + ": " + rBundle.getString("Any");
      else                                                      
        text = getLayerLabel(dim) + ": " + getMemberLabel(dim, cond.getData().toString()); 
    }
    else if ( type == 1 ) {
      text = getLayerLabel(dim) + ": ";
      Vector data = (Vector)cond.getData();
      if ( data != null ) {
      for ( int i = 0; i < data.size(); i++ ) {
        if ( i != 0 )
          text = text + ", ";
        text = text + getMemberLabel(dim, data.elementAt(i).toString());
      }
    }
    }
    return text;
  }


/**
 * Utility function to get label of a member.
 * Given a dim name, and the member value string, get the member label for the
 * member value. For DataAccess2, this is done through the corresponding member
 * metadata. Otherwise, doing a getMemberMetadata on all the members.
 */
  protected String getMemberLabel(String dimName, String memberValue) 
  {
    // Null input gives null. Otherwise the raw value is returned whenever no label is found or any
    // exception occurs.
    if ( dimName == null || memberValue == null ) return null;
    String mValue = memberValue;
    try {
    for ( int edge = 0; edge < dataAccess.getEdgeCount(); edge++)
      {
        // Only edges 0 and 2 are searched, matching the condition list.
        if ( edge == 1 ) continue;            
        int layerCnt = dataAccess.getLayerCount(edge);
        int memCnt = dataAccess.getEdgeExtent(edge);
        Object obj;
        String dimN;
        for ( int layer = 0;  layer < layerCnt; layer++ )
        {
          dimN = null;
          obj = dataAccess.getLayerMetadata(edge, layer, "dimName");
          if ( obj != null)
            dimN = obj.toString();
          if ( dimName.equals(dimN) ) {
            if ( edge == 2 ) {
              if ( dataAccess instanceof DataAccess2 ) {
                List mData = ((DataAccess2)dataAccess).getCorrespondingMemberMetadata(edge, layer, new String[]{mValue}, new String[]{memberLabelType}, true);
                // A null or empty lookup result falls back to the raw value.
                if ( mData == null || mData.size() <= 0 || mData.get(0) == null  || ((Object[])mData.get(0)).length <= 0)
                  return mValue;
                Object[] names = (Object[])mData.get(0);
                return (String)names[0];
              }
              else {
                // Stepping by member extent visits each spanning member once. The loop ends only
                // when the extents add up exactly to the edge extent.
                for ( int mem = 0; mem != memCnt; mem += dataAccess.getMemberExtent(edge, layer, mem)  )
                {
                  // Only members that start on this layer are compared.
                  if ( (dataAccess.getMemberStartLayer(edge, layer, mem)) == layer ) {
                    obj = dataAccess.getMemberMetadata(edge, layer, mem, "value");
                    String value = null;
                    if ( obj != null)
                      value = obj.toString();
                    if ( (value != null) && ( value.equals(mValue)) ) {
                      obj = dataAccess.getMemberMetadata(edge, layer, mem, memberLabelType);
                      if ( obj != null)
                        value = obj.toString();
                      if ( value == null  )
                        return mValue;
                      else
                        return value;
                    }
                  }
                }
              }
            }
            else if ( edge == 0 ) {
              // For edge 0, each position along edge 1 is read at this layer. The first "value"
              // match returns that position's unformatted data.
              for ( int index = 0; index < dataAccess.getEdgeExtent(1); index++ )
              {
                Object val = dataAccess.getValue(index, layer, "value");
                if ( val != null ) {
                  if ( val.toString().equals(mValue) )
                    return dataAccess.getValue(index, layer, "dataUnformatted").toString();
                }
              }
            }
          }
        }
      }
    } catch (Exception e) { return mValue; }
    return mValue;
  }

}
