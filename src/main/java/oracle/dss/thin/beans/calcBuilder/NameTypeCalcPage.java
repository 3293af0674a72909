package oracle.dss.thin.beans.calcBuilder;

import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataSet;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.persistence.PSRUtilities;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.thin.beans.BIMessage;
import oracle.dss.thin.beans.ChildThinBeanUI;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.calcBuilder.nametype.CalcEntry;
import oracle.dss.thin.beans.calcBuilder.nametype.CalcGroup;
import oracle.dss.thin.beans.calcBuilder.nametype.DefaultCalcGroup;
import oracle.dss.thin.beans.util.QueryParameterProviderDataSet;
import oracle.dss.util.Utility;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

public class NameTypeCalcPage extends BaseCalcPage
{
  public static final String DISABLED_KEY                    = "disabledSelectKey";
  public static final String FORMULA_KEY                     = "formulaKey";
  public static final String FIRST_FORMULA_KEY               = "firstFormulaKey";
  public static final String SECOND_FORMULA_KEY              = "secondFormulaKey";
  public static final String FORMULA_STYLEDTEXTBEAN          = "formulaStyledText";
  public static final String FORMULA_FLOWLAYOUTBEAN          = "formulaFlow";
  public static final String FORMULA_CHILDNAME               = "formulaChildName";

  private static final String DEFAULT_NAME_ID                = "dn";  
  private static final String DEFAULT_DESC_ID                = "dd";  
  private static final String SELECTEDINDEX_ID               = "si";
  private static final String EXPANDEDGROUPS_ID              = "eg";
  private static final String ELEMENT_SEPARATOR              = ",";
  private static final String ROOT_TOKEN                     = "r";  // represents root/expandable node  
  
  // need to keep a copy of the state for both base and checkpoint
  class BaseState{public String    expandedGroups;
                  public int       selectedIndex;
                  public String    defaultName;
                  public String    defaultDescription;}
  private BaseState m_checkpointState = new BaseState();
  private BaseState m_baseState       = new BaseState();
  
  private java.util.List m_operands  = null;
  private Vector          m_calcGroups = null;
  private DataObject      m_root       = null;
  private String          m_rootExpand = "expanded";
  private DataObject[]    m_nodes      = null;
  
  // Assign a default name. Use if user intervenes.
  private String m_defaultName;
  // Assign a default description. Use if user intervenes.
  private String m_defaultDescription;
  // Has the name already been validated?
  private boolean m_isNameValidated = false;
  
  /** Create a new NameTypeCalcPage */
  public NameTypeCalcPage()
  {
    super();
    // set default mode defaults
    setThinBeanName("calcNT");
    m_operands = null;
    m_defaultName = null;
    m_defaultDescription = null;
    m_calcGroups = null;
    reset();
  }
  
  /** 
   * Get the Train title (for edit mode). Override Train's title if it is not null.
   */
  public String getTrainTitle()
  {
    String title = null;
    if ((title = super.getTrainTitle()) == null)
    {
      if ((getCalcCustomizerContext() == null) || getCalcCustomizerContext().isNewCalc())
        return getResourceString("calcNT_TrainTitle");
      else
        return getResourceString("calcNT_Edit_TrainTitle");        
    }
    return title;
  }

  /** 
   * Get the title (for edit mode). Override Train's title if it is not null.
   */
  public String getTitle()
  {
    String title = null;
    if ((title = super.getTitle()) == null)
    {
      if ((getCalcCustomizerContext() == null) || getCalcCustomizerContext().isNewCalc())
        return getResourceString("calcNT_Title");
      else
        return getResourceString("calcNT_Edit_Title");                
    }
    return title;
  }
  
  /** 
   * Get the bean description (for edit mode). Override Train's description if it is not null.
   */
  public String getDescription()
  {
    String desc = null;
    if ((desc = super.getDescription()) == null)
    {
      if ((getCalcCustomizerContext() == null) || getCalcCustomizerContext().isNewCalc())
        return getResourceString("calcNT_Description");
      else
        return getResourceString("calcNT_Edit_Description");         
    }
    return desc;
  }
  
  public void setCalcCustomizerContext(CalcCustomizerContext context) throws ThinException
  {
    super.setCalcCustomizerContext(context); 
    if (context != null)
      reset();
  }
  
  public void setLocale(Locale loc)
  {
    super.setLocale(loc);
  }
    
  /**
   * Gets the calculation groups of this page.
   */
  public Vector getCalcGroups()
  {
    return m_calcGroups;
  }
  /**
   * Sets the calculation groups of this page.
   */
  public void setCalcGroups(Vector calcgroups)
  {    
    // The calc groups must hold at least one group whose first entry exists, because the fallback
    // below reads element 0 of both without checking.
    m_calcGroups = calcgroups;

      int expandIndex = updateSelectedCalcEntry();
      // A result of -1 means there is no calc step yet. The first entry of the first group becomes
      // the selection, and group 0 is the one kept expanded.
      if (expandIndex == -1)
      {
        expandIndex = 0;
        CalcEntry entry = (CalcEntry)((CalcGroup)m_calcGroups.elementAt(0)).getCalcEntries().elementAt(0);
        entry.setSelected(true);
      }
      // Now expand. If a new Calc, expand everything. Else, collapse everything, only showing
      // the active calc 
      boolean expanded = true;
      // A null context counts as a new calc, so every group starts expanded.
      if (getCalcCustomizerContext() != null)
        expanded = getCalcCustomizerContext().isNewCalc();
      
      for (int i = 0; i < m_calcGroups.size(); i++)
      {
        ((CalcGroup)m_calcGroups.elementAt(i)).setExpanded(expanded);
      }
      // always expand the currently selected
      ((CalcGroup)m_calcGroups.elementAt(expandIndex)).setExpanded(true);
  }
  
  public int handleComponentEvent(QueryParameterProvider qpp) throws ThinException 
  {
    // The selection is read before any drill event changes expansion. The client's index was
    // rendered against the current tree, and expanding or collapsing first would shift it.
    processSelection(qpp);
    
    // An "event" parameter is expected. A missing one fails on the equals call.
    String event = qpp.getQueryParameter("event");
    
    if (event.equals("bi_collapse"))
    {
      return handleDrillEvent(Integer.parseInt(qpp.getQueryParameter("bi_index")), 
                              false);
    }
    else if (event.equals("bi_expand"))
    {
      return handleDrillEvent(Integer.parseInt(qpp.getQueryParameter("bi_index")), 
                              true);
    }
    else if (event.equals("bi_clpsall"))
    {
      return handleDrillAllEvent(false);
    }
    else if (event.equals("bi_expall"))
    {
      return handleDrillAllEvent(true);
    }
    
    // Events not handled here return 1. Drill events return 0.
    return 1;
  }
  
  /**
   * get ths index of the selected calcuation entry 
   */
  public int getSelectedIndex()
  {
    Vector groups = getCalcGroups();
    int index = 1; // start at one to allow for the root node
    
    for (int i = 0; i < groups.size(); i ++)
    {
      CalcGroup group = (CalcGroup)groups.elementAt(i);
      // get the group node
      index++;
      if (group.isExpanded())
      {
        Vector entries = group.getCalcEntries();
        for (int j = 0; j < entries.size(); j ++)
        {
          // get the calc entry node
          index++;
          CalcEntry entry = (CalcEntry)entries.elementAt(j);
          if (entry.isSelected())
          {
            return index-1;
          }
        }
      }
    }

    return -1;
  }
  
  /**
   * Counts entries only, across all groups, whether expanded or not, starting at 0. With 3 entries
   * in group 0, the first entry of group 1 is 3. This is the index written to the saved state.
   */
  public int getAbsoluteSelectedIndex()
  {
    Vector groups = getCalcGroups();
    int index     = 0; 
    
    for (int i = 0; i < groups.size(); i ++)
    {
      CalcGroup group = (CalcGroup)groups.elementAt(i);
      // get the group node
      Vector entries = group.getCalcEntries();
      for (int j = 0; j < entries.size(); j ++)
      {
        // get the calc entry node
        CalcEntry entry = (CalcEntry)entries.elementAt(j);
        if (entry.isSelected())
        {
          return index;
        }
        index++;
      }
    }
    return -1;
  }
  
  public CalcEntry getSelectedCalcEntry()
  {
    Vector groups = getCalcGroups();
    
    for (int i = 0; i < groups.size(); i ++)
    {
      CalcGroup group = (CalcGroup)groups.elementAt(i);
      // get the group node
      Vector entries = group.getCalcEntries();
      for (int j = 0; j < entries.size(); j ++)
      {
        CalcEntry entry = (CalcEntry)entries.elementAt(j);
        if (entry.isSelected())
        {
          return entry;
        }
      }
    }
    return null;
  }
    
  public void processComponentInput(QueryParameterProvider qpp) throws ThinException 
  {
    // nothing to do unless the description was submitted
    if (qpp.getQueryParameter("bi_desc" + getEventOrigin()) == null)
      return;
    
    // process calc selection
    processSelection(qpp);
    // update name and description.
    updateNameDescription(qpp, false);
  }
  
  /**
   * Is the name valid
   */
  public boolean isNameValidated()
  {
    return m_isNameValidated;
  }
  
  /**
   * Set the name as valid
   */
  public void setNameValidated(boolean isValidated)
  {
    m_isNameValidated = isValidated;
  }
  
  /**
   * Get the default name. This may have been set programatically or by the user.
   */
  public String getDefaultName()
  {
    return m_defaultName;
  }
  
  /**
   * set the default name. Use to override the wizard supplied name.
   */
  public void setDefaultName(String name)
  {
    m_defaultName = name;
  }
    
  /**
   * Get the default description. This may have been set programatically or by the user.
   */
  public String getDefaultDescription()
  {
    return m_defaultDescription;
  }
  
  /**
   * set the default description. Use to override the wizard supplied description.
   */
  public void setDefaultDescription(String desc)
  {
    m_defaultDescription = desc;
  }
  
  /**
   * Check if current properties are valid for the next page.
   * @param qpp The Query parameters
   */
  public boolean validateNext(QueryParameterProvider qpp) throws ThinException
  {
    // This is read before the step may be replaced below. On the first pass the step is created
    // from null there, so updateNameDescription then writes into the new step instead of deferring
    // to the defaults.
    boolean firstTime = (getCalcCustomizerContext().getCalcStep() == null);
    boolean valid     = true;
    
    // initialize the save page
    initSaveCalcPage(qpp);
     
    // An entry must be selected here; a null entry fails on the next call.
    CalcEntry entry = getSelectedCalcEntry();
    CalcStep  step  = getCalcCustomizerContext().getCalcStep();
    // A different calc type builds a new step from the old one and installs it in the context.
    if (!entry.isCalcStepGenerator(step))
    {
      // change calc types
      CalcStep newStep = entry.createCalcStep(step);
      getCalcCustomizerContext()._setCalcStep(newStep);
    }

    // first time, take over the entered name and description as well
    if (firstTime)
      valid = updateNameDescription(qpp, true);
    else
      valid = isNameValid(qpp.getQueryParameter("bi_name" + getEventOrigin()), !isNameValidated());
    
    // If all else is valid, make sure we have measures
    if (valid)
      valid = areMeasuresAvailable();

    return valid;
  }
  
  public boolean validatePrevious(QueryParameterProvider qpp)
    throws oracle.dss.thin.beans.ThinException 
  {
    return true;
  }
  
  public UINode getContentUINode(RenderingContext rc)
  {   
    return new NameTypeCalcPageBean(this);
  }
  
  public DataObject getModel()
  {
    return m_root;
  }
  
  public java.util.List getOperands()
  {
    return m_operands;
  }
  
  public void setOperands(java.util.List l)
  {
    m_operands = l;
  }

  /**
   * Make sure the selection is consistant with the CalcStep which represents this 
   * bean. returns the index of the group holding the selected entry, -1 if there 
   * is no calc step.
   */
  public int updateSelectedCalcEntry()
  {
    // Only the first entry that generates the step is selected; every other entry is cleared.
    // Returns the group position of that entry. Returns 0, with the first entry selected, when
    // nothing matches, and -1 without touching the selection when there is no step.
    CalcStep stepToMatch = null;
    boolean found = false;
    if (getCalcCustomizerContext() != null)
      stepToMatch = getCalcCustomizerContext().getCalcStep();
    
    if (stepToMatch == null)
      return -1;
    
    int index = 0;
    Vector groups = getCalcGroups();
    
    for (int i = 0; i < groups.size(); i ++)
    {
      CalcGroup group = (CalcGroup)groups.elementAt(i);
      // get the group node
      Vector entries = group.getCalcEntries();
      for (int j = 0; j < entries.size(); j ++)
      {
        // get the calc entry node
        CalcEntry entry = (CalcEntry)entries.elementAt(j);
        if (entry.isCalcStepGenerator(stepToMatch) && !found)
        {
          index = i;
          found = true;
          entry.setSelected(true);
        }
        else
        {
          entry.setSelected(false);
        }
      }
    }
    // pick the default selection (root entry)
    if (!found)
    {
      CalcEntry entry = (CalcEntry)((CalcGroup)getCalcGroups().elementAt(0)).getCalcEntries().elementAt(0);
      entry.setSelected(true);  
    }
    return index;
  }
  
  public void reset()
  {
    // Root of the tree model. "nodes" builds a fresh array from the current groups on every call,
    // so replacing the groups needs no update here. The root always reports itself as disabled.
    m_root = new DataObject()
    { 
      public Object selectValue(RenderingContext rc, Object key)
      {
        if (key.equals("text"))
        {
          return getResourceString("calcNT_Templates");          
        }
        else if (key.equals("expandable"))
        {
          return m_rootExpand;
        }
        else if (key.equals("nodes"))
        {
          Vector v = getCalcGroups();
          DataObject[] array = new DataObject[v.size()];
          for (int i = 0; i < v.size(); i++)
          {
            array[i] = (DataObject)v.elementAt(i);
          }
          return new ArrayDataSet(array);
        }
        else if (key.equals(DISABLED_KEY))
        {
          return Boolean.TRUE; //  default disabled
        }
        return null;
      }
    };
    
    // Groups are rebuilt from the current context. The constructor calls this with no context, and
    // setCalcCustomizerContext calls it again once a context is present.
    setCalcGroups(createCalcGroups());
    
    setDefaultName(null);
    setDefaultDescription(null);
  }

  public void establishBaseState() throws ThinException
  {
    _setBaseState(m_baseState);
  }
  
  public void establishCheckpointState() throws ThinException
  {
    _setBaseState(m_checkpointState);
  }
  
  
  public void setStateAsObjectNode(ObjectNode stateObjectNode, boolean checkpoint) throws ThinException
  {
    // Don't worry about the dataset. It is acquired from the CalcCustomizerContext
    // but it's working state is what needs to be restored. This includes the
    // selected status of the nodes.
    if (getCalcCustomizerContext() == null)
      return;
    // missing properties fall back to the checkpoint or the base state
    super.setStateAsObjectNode(stateObjectNode, checkpoint);
    PropertyNode node = null;
    
    // expanded group nodes
    String paramValue = null;
    // A property absent from the node falls back to the checkpoint or base copy. Only changed
    // values are written by getStateAsObjectNode.
    node = getPropertyNode(stateObjectNode, EXPANDEDGROUPS_ID);
    if (node != null)
      paramValue = node.getValueAsString();
    else
      paramValue = checkpoint ? m_checkpointState.expandedGroups : m_baseState.expandedGroups;
    // Expansion is restored independently of selection, because the absolute index ignores
    // expansion.
    applyExpandedGroups(paramValue);
    
    // selected index
    paramValue = null;
    int selIndex = -1;
    node = getPropertyNode(stateObjectNode, SELECTEDINDEX_ID);
    if (node != null)
      selIndex = node.getValueAsInteger();
    else
      selIndex = checkpoint ? m_checkpointState.selectedIndex : m_baseState.selectedIndex;
    // The value is an absolute entry index, as produced by getAbsoluteSelectedIndex. Any index
    // that matches no entry clears every selection.
    setAbsoluteSelectedIndex(selIndex);
    
    // name
    paramValue = null;
    node = getPropertyNode(stateObjectNode, DEFAULT_NAME_ID);
    if (node != null)
      paramValue = node.getValueAsString();    
    else
      paramValue = checkpoint ? m_checkpointState.defaultName : m_baseState.defaultName;
    setDefaultName(paramValue);            
    
    // description
    paramValue = null;
    node = getPropertyNode(stateObjectNode, DEFAULT_DESC_ID);
    if (node != null)
      paramValue = node.getValueAsString();    
    else
      paramValue = checkpoint ? m_checkpointState.defaultDescription : m_baseState.defaultDescription;
    setDefaultDescription(paramValue);            
  }


  
  public ObjectNode getStateAsObjectNode(String name, boolean checkpoint) 
    throws ThinException
  {
    if (getCalcCustomizerContext() == null)
      return null;
    
    ObjectNode node = super.getStateAsObjectNode(name, checkpoint);
    boolean dirty = false;
    // A node from the superclass already carries changes, so it must be returned even when nothing
    // below differs.
    if (node != null)
      dirty = true;
        
    else
      node = new ObjectNode(name);
     
    // only store what differs from the checkpoint or the base state
    String paramValue = null;
    
    paramValue = getExpandedGroups();
    String oldExpandedGroups = checkpoint ? m_checkpointState.expandedGroups : m_baseState.expandedGroups;
    if (!Utility.compareObj(oldExpandedGroups, paramValue))
    {
      dirty = true;
      node.addProperty(EXPANDEDGROUPS_ID, paramValue); 
    }
  
    int selectedIndex = getAbsoluteSelectedIndex();
    int oldSelectedIndex = checkpoint ? m_checkpointState.selectedIndex : m_baseState.selectedIndex;
    
    if (oldSelectedIndex != selectedIndex)
    {
      dirty = true;
      node.addProperty(SELECTEDINDEX_ID, Integer.toString(selectedIndex));
    }
        
    String defName = getDefaultName();
     String oldDefName = checkpoint ? m_checkpointState.defaultName : m_baseState.defaultName;
    if (!Utility.compareObj(oldDefName, defName))
    {
      dirty = true;
      node.addProperty(DEFAULT_NAME_ID, defName);
    }
    
    
    String defDesc = getDefaultDescription();
    String oldDefDesc = checkpoint ? m_checkpointState.defaultDescription : m_baseState.defaultDescription;
    if (!Utility.compareObj(oldDefDesc, defDesc))
    {
      dirty = true;
      node.addProperty(DEFAULT_DESC_ID, defDesc);
    }
    
    // Null means no difference from the checkpoint or base state.
    return dirty ? node : null;
  }
  
  /**
   * Creates the Groups and entries associated with this page
   */
  protected Vector createCalcGroups()
  {
    boolean awFlag = false;
    
    if (getCalcCustomizerContext() != null)
      awFlag = getCalcCustomizerContext().isAwMode();
    
    // create groups
    Vector calcGroups = new Vector();
    
    // Groups are built for ids 0 to 3 and empty ones are dropped. A group's position in the vector
    // can therefore differ from its id, and saved expansion state refers to positions.
    CalcGroup group = new DefaultCalcGroup(this, 0, awFlag, getCalcCustomizerContext());
    // make sure it has entries to show
    if (!group.getCalcEntries().isEmpty())
      calcGroups.addElement(group);
    
    group = new DefaultCalcGroup(this, 1, awFlag, getCalcCustomizerContext());
    // make sure it has entries to show
    if (!group.getCalcEntries().isEmpty())
      calcGroups.addElement(group);
    
    group = new DefaultCalcGroup(this, 2, awFlag, getCalcCustomizerContext());
    // make sure it has entries to show
    if (!group.getCalcEntries().isEmpty())
      calcGroups.addElement(group);
    
    group = new DefaultCalcGroup(this, 3, awFlag, getCalcCustomizerContext());
    // make sure it has entries to show
    if (!group.getCalcEntries().isEmpty())
      calcGroups.addElement(group);
    
    return calcGroups;   
  }
  
  /**
   * Get the CalcBuilder (train) from the session, or null if there is none.
   */
  protected CalcBuilder getCalcBuilder(QueryParameterProvider qpp)
  {
    CalcBuilder builder = null;
    if ((qpp != null) && (qpp.getHttpServletRequest() != null) && 
        (qpp.getHttpServletRequest().getSession() != null))
    {
      // Only the builder stored under this session attribute is looked up. Any missing request,
      // session or attribute yields null.
      builder = (CalcBuilder)qpp.getHttpServletRequest().getSession().getAttribute("calcBuilder1");
    }
    return builder;
  }
  
  protected void initSaveCalcPage(QueryParameterProvider qpp) throws ThinException
  {
    CalcBuilder builder = getCalcBuilder(qpp);
    SaveCalcPage saveCalcPage;
    if (builder != null)
    {
      // Only the first SaveCalcPage child has its dialog closed. Without a builder nothing
      // happens.
      int count = builder.getChildCount();
      for (int i = 0; i < count; i ++)
      {
        ChildThinBeanUI child = builder.getChild(i);
        if (child instanceof SaveCalcPage)
        {
          saveCalcPage = (SaveCalcPage)child;
          saveCalcPage.closeChildDialog(qpp);
          break;
        }
      }
    }
  }
  
  protected boolean areMeasuresAvailable()
  {
    boolean valid = true;
    
    // The check applies only when the calc's dimension is the measure dimension. A null or empty
    // operand list is then an error.
    if (isMeasureDimension())
    {
      List list = getOperands();
      if ((list == null) || (list.isEmpty()))
      {
        getValidationMessageData().setMainMessage(getResourceString("noMeasuresAvailable"));
        getValidationMessageData().setMessageType("error");
        valid = false;
      }
    }    
    return valid;
  }
  
  protected boolean isMeasureDimension()
  {
    boolean isMeasureDim = false;
    CalcCustomizerContext ctx = getCalcCustomizerContext();
    if (ctx != null)
    {
      try
      {
        MDDimension measureDim =  ctx.getMeasureDimension();
        if (measureDim != null)
          isMeasureDim = measureDim.getUniqueID().equals(ctx.getDimension());
      }
      catch(Exception e){} // ignore            
    }
    return isMeasureDim;        
  }
  
  /**
   * Validate the name of the calc. Only the syntax is validated here.
   * An empty name is accepted when allowEmpty is true.
   */
  protected boolean isNameValid(String name, boolean allowEmpty)
  {
    BIMessage msg = null;
    
    // An empty name produces a message only when empty is not allowed. Otherwise it returns true
    // with no message.
    if ((name == null) || (name.length() == 0) || name.equals(""))
    {
      if (!allowEmpty)
      {
        msg = new BIMessage();
        msg.setError("bi_name" + getEventOrigin(), getResourceString("calcNameEmpty"), null,
                     getResourceString("calcNT_NameDesc_NameLabel"), null);
      }
    }
    else if (!oracle.dss.persistence.PSRUtilities.isValid(name))
    {
      msg = new BIMessage();
      msg.setError("bi_name" + getEventOrigin(), getResourceString("calcNameIllegal"), null,
                   getResourceString("calcNT_NameDesc_NameLabel"), null);
    }
    
    if (msg != null)
    {
      getValidationMessageData().addMessage(msg);
      getValidationMessageData().setMainMessage(getResourceString("calcNameInvalid"));
    }
    return msg == null;  // no msg, all is well.
  }
  
  
  
  /// PRIVATE METHODS
  
  /**
   * Process the current client side selection 
   */
  private void processSelection(QueryParameterProvider qpp)
  {
    DataSet  ds = new QueryParameterProviderDataSet(qpp, getEventOrigin());
    int n = SelectionUtils.getSelectedIndex(ds);
    setSelectedIndex(n);
  }
  
  /**
   * set an index as the currently selected calc entry.
   */
  private void setSelectedIndex(int index)
  {
    // -1 means no client selection, and the current selection is kept.
    if (index == -1)
      return;
    
    Vector groups = getCalcGroups();
    int indx = 1; // start at one to allow for the root node
    
    for (int i = 0; i < groups.size(); i ++)
    {
      CalcGroup group = (CalcGroup)groups.elementAt(i);
      // get the group node
      indx ++;
      Vector entries = group.getCalcEntries();
      for (int j = 0; j < entries.size(); j ++)
      {
        CalcEntry entry = (CalcEntry)entries.elementAt(j);
        // Uses the same visible index scheme as getSelectedIndex: root 0, then group nodes, then
        // entries of expanded groups only.
        if (group.isExpanded())
        {
          indx ++;
          if (index == (indx-1))
            entry.setSelected(true);
          else
            entry.setSelected(false);
        }
        // the entries of collapsed groups are hidden
        // and can't stay selected.
        else
          entry.setSelected(false);
      }
    }
  }
  
  /**
   * set an index as the currently selected calc entry.
   */
  private void setAbsoluteSelectedIndex(int index)
  {
    Vector groups = getCalcGroups();
    int indx = 0; // first index
    
    for (int i = 0; i < groups.size(); i ++)
    {
      CalcGroup group = (CalcGroup)groups.elementAt(i);
      Vector entries = group.getCalcEntries();
      // get the group node
      for (int j = 0; j < entries.size(); j ++)
      {
        CalcEntry entry = (CalcEntry)entries.elementAt(j);
        if (index == (indx))
          entry.setSelected(true);
        else
          entry.setSelected(false);
        indx ++; 
      }
    }
  }
  
  /** 
   * Handle the drill down node event 
   */
  private int handleDrillEvent(int index, boolean expand)
    throws oracle.dss.thin.beans.ThinException 
  {
    // Index 0 is the root node. It never matches a group below, because group slots start at 1.
    if (index == 0)
    {
      if (expand)
        m_rootExpand = "expanded";
      else
        m_rootExpand = "collapsed";
    }
    
    setCalcGroupExpanded(index, expand);
    return 0;
  }
  
  private void setCalcGroupExpanded(int index, boolean expand)
  {
    Vector groups = getCalcGroups();
    // Entries of expanded groups take up slots, so a group's index shifts with them. For example,
    // if group 0 is expanded with 3 entries, group 1 sits at index 5.
    int indx = 0; // root node index is 0, below in next for loop
    
    for (int i = 0; i < groups.size(); i ++)
    {
      CalcGroup group = (CalcGroup)groups.elementAt(i);
      if (index == ++indx)
      {
        group.setExpanded(expand);
        break;
      }
      else if (group.isExpanded())
      {
        Vector entries = group.getCalcEntries();
        indx = indx + entries.size();
      }
    }
  }
  
  private DataObject getDataObjectByIndex(int index)
  {
    Vector groups = getCalcGroups();
    int indx = 0; // root node index is 0, below in next for loop
    
    for (int i = 0; i < groups.size(); i ++)
    {
      CalcGroup group = (CalcGroup)groups.elementAt(i);
      indx += 1;
      if (index == indx)
      {
        return group;
      }
      else if (group.isExpanded())
      {
        Vector entries = group.getCalcEntries();
        for (int j = 0; j < entries.size(); j ++)
        {
          indx += 1;
          CalcEntry entry = (CalcEntry)entries.elementAt(j);
          if (index == indx)
            return entry;
        }
      }
    }
    return null;
  }
  
  private int handleDrillAllEvent(boolean expand)
  {
    // Collapse-all leaves the root's own state unchanged. Only expand-all opens the root.
    if (expand)
      m_rootExpand = "expanded";
    
    Vector groups = getCalcGroups();
    for (int i = 0; i < groups.size(); i ++)
    {
      CalcGroup group = (CalcGroup)groups.elementAt(i);
      // get the group node
      group.setExpanded(expand);
    }
    return 0;
  }
  
  /**
   *  update the name and description. Return true is successful.
   */
  private boolean updateNameDescription(QueryParameterProvider qpp, boolean checkForEmptyEntry)
  {
    boolean valid = true;
    
    clearValidationData();
    
    // get id
    String origin = getEventOrigin();
    // get values
    String name = qpp.getQueryParameter("bi_name" + origin);
    // A missing name stays null and is passed on as null.
    if (name != null)
      name = name.trim();
    
    // The description parameter must be present, since trim is called on it directly.
    // processComponentInput checks this before calling.
    String desc = qpp.getQueryParameter("bi_desc" + origin).trim();
    
    CalcStep step = getCalcCustomizerContext().getCalcStep();
    
    // Without a step, the values are kept as defaults until a step exists.
    if (step == null)
    {
      // defer until the step is set
      setDefaultName(name);
      setDefaultDescription(desc);
    }
    else
    {
      if (checkForEmptyEntry)
        valid = isNameValid(name, !isNameValidated());
        
      // let the user re-set name or description if they want.
      step.setName(name);
      // Description 0 is filled with the name only while it is empty, so a value set earlier is
      // kept.
      if ((step.getDescription(0) == null) || (step.getDescription(0).length() == 0))
        step.setDescription(0,name);   // default description
      step.setDescription(desc);
    }
    return valid;
  }
  

  /**
   * Update the base state
   */
  private void _setBaseState(BaseState state)
  {
    if (getCalcCustomizerContext() == null)
      return;
    
    state.expandedGroups     = getExpandedGroups();
    // Stores the visible index from getSelectedIndex.
    state.selectedIndex      = getSelectedIndex();
    state.defaultName        = getDefaultName();
    state.defaultDescription = getDefaultDescription();
  }
  
  /**
   * Get the expandwd Group nodes.
   */
  private String getExpandedGroups()
  {
    // Format: the root token if the root is expanded, then the vector positions of expanded
    // groups, each followed by a separator. For example, "r,0,2," means the root and groups 0 and
    // 2 are expanded.
    String expandedGroups = new String();
    // the root token first, then the indices of the expanded groups,
    // each followed by a separator
    if (this.m_root.selectValue(null, "expandable").equals("expanded"))
      expandedGroups += ROOT_TOKEN+ ELEMENT_SEPARATOR;
    
    Vector groups = getCalcGroups();
    for (int i = 0; i < groups.size(); i ++)
    {      
      if (((CalcGroup)groups.elementAt(i)).isExpanded())
        expandedGroups += Integer.toString(i) + ELEMENT_SEPARATOR;
    }
    return expandedGroups;
  }
  
  /**
   * Apply the list of expanded group nodes.
   */
  private void applyExpandedGroups(String exandedGroups) throws ThinException
  {
    // The tokenizer returns separators as tokens, and they are skipped below. A null string is
    // rejected by StringTokenizer.
    StringTokenizer st = new StringTokenizer(exandedGroups, ELEMENT_SEPARATOR, true);
    
    int groupIndex = -1;
    Vector groups = getCalcGroups();
    // first collapse all
    this.m_rootExpand = "collapsed";
    for (int i = 0; i < groups.size(); i ++)
    {
      CalcGroup group = (CalcGroup)groups.elementAt(i);
      // get the group node
      group.setExpanded(false);
    }
    
    // set exapnded based on saved state
    while (st.hasMoreTokens())
    {
      String tkn = st.nextToken();
      if (tkn.equals(ELEMENT_SEPARATOR))
        continue;
      else
      {
        if (tkn.equals(ROOT_TOKEN))
          m_rootExpand = "expanded";
        else
        {          
          try
          {
            groupIndex = Integer.parseInt(tkn);
            // Indices refer to vector positions. A position past the end throws from elementAt,
            // which is not caught here.
            CalcGroup group = (CalcGroup)groups.elementAt(groupIndex);
            if (group != null)
              group.setExpanded(true);
          }
          catch (NumberFormatException nfe)
          {            
            // A token that is neither the root token nor a number is reported as a ThinException.
            throw new ThinException(nfe.getMessage(), nfe);            
          }
        }
      }
    }    
  }
}
