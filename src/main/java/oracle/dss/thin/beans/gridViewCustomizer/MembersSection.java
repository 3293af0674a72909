/*
 * Lets the user choose which dimension members a format condition covers: either any member, or an
 * explicit list moved between available and selected shuttle lists. In header mode a Dimension
 * drop-down child lists the conditions from the customizer context, and switching it clears every
 * condition's members and reloads the lists. processComponentInput reads each request, and apply
 * writes member IDs into the current ConditionElement, as type 0 with one ID or null, or as type 1
 * with a Vector. The dimension index, the any flag and the selected member indexes round-trip
 * through ObjectNode, compared against base and checkpoint snapshots.
 */
package oracle.dss.thin.beans.gridViewCustomizer;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.gridView.ConditionElement;
import oracle.dss.gridView.UIFormat;
import oracle.dss.thin.beans.BIMessage;
import oracle.dss.thin.beans.BIMessageData;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.wrapper.ThinChoice;
import oracle.dss.util.MemberContext;
import oracle.dss.util.Utility;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

public class MembersSection extends BaseFormatSection
{
  //
  // Implementation methods
  //
  public MembersSection()
  {
    setThinBeanName("ms");
  }

  public MembersSection(boolean isHeader)
  {
    this();
    // Runs after this() so the bean name is already set; header mode decides whether the Dimension
    // drop-down is built and whether apply marks conditions as selected.
    m_isHeader = isHeader;
  }
  
  public String getTitle()
  {
    // Falls back to the resource title only while the inherited title is null; getDescription
    // below follows the same rule.
    return (super.getTitle() == null) ? getResourceString("fm_MembersSectionTitle") : super.getTitle();
  }

  public String getDescription()
  {
    return (super.getDescription() == null) ? getResourceString("fm_MembersSectionDescription") : super.getDescription();
  }
  
  /**
  * Sets the UIFormat object to be modified.
  * @param format A UIFormat object.
  */
  public void setUIFormat(UIFormat format)
  {
    // A null format returns before the reset, so the lists, flags and any pending error all stay
    // as they were.
    if (format == null)
      return;

    // initialize members
    resetComponent();
    
    // Only header mode picks a condition here; init returns the index it selected in the
    // drop-down, and that condition becomes the context's current one.
    if (isHeaderFormat())
    {
      List list = getFormatCustomizerContext().getConditionList();
      // The drop-down is created once and reused, since init clears its old options on each call.
      if (m_dimensionObj == null)
        m_dimensionObj = new Dimension(this);
      
      m_selectedIndex = m_dimensionObj.init(list);
      _initMemberList(updateCurrentCondition(m_selectedIndex));
    }
  }

  private boolean isHeaderFormat()
  {
    return m_isHeader;
  }
  
  public int handleComponentEvent(QueryParameterProvider provider) throws ThinException
  {
    String eventID = provider.getQueryParameter("event");
    
    // Selecting members only clears a pending error and returns 0 without passing the event to the
    // base class.
    if (eventID.equals("bi_selMembers"))
    {
      clearErrorMessage();
      return 0;
    }
    
    return super.handleComponentEvent(provider);
  }
  
  public boolean isValid()
  {
    // The section is valid exactly while no error message key is pending.
    return (errorMessage == null)?true:false;
  }
  
  protected void populateComponentMessageData(RenderingContext context, BIMessageData messageData)
  {
    if (errorMessage == null)
      return;
    
    BIMessage message = new BIMessage();
    // An empty or null plural label falls back to a generic resource string so the message always
    // has a noun.
    String pluralDimensionName = getConditionElement().getDimensionPluralLabel();
    if ((pluralDimensionName == null) || (pluralDimensionName.length() == 0))
      pluralDimensionName = getResourceString("fm_GenericMembers");

    // errorMessage holds a resource key, not text; its {0} placeholder is filled with the plural
    // label.
    String msg = MessageFormat.format(getResourceString(errorMessage), new String[] {pluralDimensionName});
    message.setError(this.getRadioButtonParameterName(), msg, null,
                     getResourceString("fm_SelectMembersLinkText"),
                     null);
    messageData.addMessage(message);
    
    // Clearing after reporting means the message is shown on one render only, and isValid returns
    // true from then on.
    clearErrorMessage();
  }


  public void clearErrorMessage()
  {
    errorMessage = null;
  }
  /**
  * Clear the commitment towards member selection rules
  * @param condition condition object to be modified.
  */
  public void clearDimensionSelectedMembers(ConditionElement condition)
  {
    // Type 0 with null data is the same pair updateCurrentCondition reads as "any member"; the
    // selected flag is dropped only in header mode.
    if (condition != null )
    {
      condition.setType(0);
      condition.setData(null);
      if(this.isHeaderFormat())
        condition.setSelected(false);
    }
  }
  


  protected void processComponentInput(QueryParameterProvider provider) throws ThinException
  {
    clearErrorMessage();
    ConditionElement condition = null;
    // Header mode edits the context's live condition, while the other mode works on a clone so
    // that clearing it below acts on the copy.
    if(isHeaderFormat())
    {
      int selectedIndex = m_dimensionObj.getSelectedIndex();
      // A changed drop-down index means the posted radio and shuttle values belong to the old
      // dimension, so every condition is cleared, the new one is loaded, and the method returns
      // without reading them.
      if(selectedIndex != m_selectedIndex)
      {
        List list = getFormatCustomizerContext().getConditionList();
        for(int i = 0 ; i < list.size() ; i++ )
          clearDimensionSelectedMembers((ConditionElement)list.get(i));
        m_selectedIndex = selectedIndex;
        condition = updateCurrentCondition(selectedIndex);
        _initMemberList(condition);
        return;
      }
      condition = getConditionElement();
    }
    else
      condition = (ConditionElement)(getConditionElement()).clone();

    String anyOrDef = provider.getQueryParameter(getRadioButtonParameterName());
    
    // The radio value "1" means any member; a missing or empty value counts as a specific member
    // list.
    if (anyOrDef != null && anyOrDef.length() > 0)
      m_anyMember = anyOrDef.equals("1");
    else
      m_anyMember = false;

    if(this.isAnySelected())
    {
      this.clearDimensionSelectedMembers(condition);
      _initMemberList(condition);
    }
    else
    {
      // The trailing shuttle list is the selected side, posted as labels separated by semicolons,
      // such as "East;West".
      String fullList = provider.getQueryParameter(this.getShuttleParameterName() + ":trailing:items");
      if (fullList != null && fullList.length() != 0)
      {
        // Header mode applies the selection to the live condition at once, while the other mode
        // only refreshes its lists and leaves writing the condition to handleApplyEvent.
        if (isHeaderFormat())
        {
          updateList(m_selectedItems, fullList);
          applySelectedMembers(fullList);
        }
        else
        {
          updateList(m_selectedItems, fullList);
          String availableList = provider.getQueryParameter(this.getShuttleParameterName()+ ":leading:items");
          if (availableList != null)
            updateList(m_availableItems, availableList);
        }
      }
      else
      {
        // Specific members were requested but none were posted, so the condition is reset, the
        // lists are rebuilt, and an error key is stored for the next render.
        this.clearDimensionSelectedMembers(condition);
        _initMemberList(condition);
        errorMessage = "fm_SelectMembersLinkDesc";
      }
    }

  }
  
  /**
   * Empties the target in place and refills it with the semicolon-separated tokens, so the list
   * objects returned by the getters keep their identity; StringTokenizer skips empty tokens, so
   * "A;;B" yields two items.
   */
  private void updateList(List target, String srcList)
  {
    if(target == null)
      return;

    if (!target.isEmpty())
    {
      for (int i = target.size() - 1; i >= 0; i--)
      {
        target.remove(i);
      }
    }

    StringTokenizer st = new StringTokenizer(srcList, ";");
    while (st.hasMoreTokens())
      target.add(st.nextToken());
  }

  protected ConditionElement updateCurrentCondition(int index)
  {
    FormatCustomizerContext ctx = getFormatCustomizerContext();
    List list = ctx.getConditionList();
    // The index must lie inside the condition list; the -1 left by resetComponent would throw
    // here.
    ConditionElement condition = (ConditionElement)list.get(index);
    ctx.setConditionElement(condition);
    // Any is derived from the condition: true only when its type is 0 and it holds no data.
    m_anyMember = (condition.getType() == 0) && (condition.getData() == null);
    
    return condition;
  }
  
  protected void initEdit(List l, int index)
  {
    _initMemberList(updateCurrentCondition(index));
  }

  public int handleCancelEvent(QueryParameterProvider provider) throws ThinException
  {
    resetComponent();
    return  super.handleCancelEvent(provider);
  }

  public int handleApplyEvent(QueryParameterProvider provider) throws ThinException
  {
    String fullList = null;
    // With any selected, null is passed on, which leaves the condition at type 0 with null data.
    if(!this.isAnySelected())
      fullList = provider.getQueryParameter(this.getShuttleParameterName() + ":trailing:items");
    applySelectedMembers(fullList);
    resetComponent();
    return 0;
  }

  /**
   * Converts the labels to member IDs with condition.getMemberID; no IDs gives type 0 with null
   * data, one ID gives type 0 with that ID, and more, as in "East;West", give type 1 with a Vector
   * of both.
   */
  protected void applySelectedMembers (String tokenizedName)
  {
    Vector selectedMembers = new Vector();
    ConditionElement condition = getConditionElement();

    if (tokenizedName != null)
    {
      StringTokenizer st = new StringTokenizer(tokenizedName, ";");
      String o;
      while (st.hasMoreTokens())
      {
        o = st.nextToken();
        selectedMembers.add(condition.getMemberID(o));   // get the memberID
      }
    }
    if(isHeaderFormat())
    {
      // In header mode the condition is marked selected even when no members were chosen, which
      // makes Dimension.init pick it later.
      condition.setSelected(true);
    }
    if (selectedMembers.size() == 0)
    {
      // In the other mode, a measure condition announces its measure: the single ID as a string
      // when exactly one is chosen, otherwise an empty string.
      if (!isHeaderFormat() && condition.getMetadata().isMeasure())
        this.setMeasure("");
      condition.setType(0);
      condition.setData(null);
    }
    else if (selectedMembers.size() == 1)
    {
      if (!isHeaderFormat() && condition.getMetadata().isMeasure())
        this.setMeasure(selectedMembers.elementAt(0).toString());
      condition.setType(0);
      condition.setData(selectedMembers.elementAt(0));
    }
    else
    {
      if (!isHeaderFormat() && condition.getMetadata().isMeasure())
        this.setMeasure("");
      condition.setType(1);
      condition.setData(selectedMembers);
    }
  }

  ////////////////////////////////////////////////////////////
  //
  // BEGIN: PROPERTY CHANGE SUPPORT
  //
  ////////////////////////////////////////////////////////////

  /**
  * Adds a listener for property change events on the Members Section.
  *
  * @param l PropertyChangeListener interface
  */
  public void addPropertyChangeListener(PropertyChangeListener l)
  {
    // Support is created lazily, so firePropertyChange does nothing until the first listener is
    // added.
    if (eventSupport == null)
        eventSupport = new PropertyChangeSupport(this);

    eventSupport.addPropertyChangeListener(l);
  }

  /**
  * Removes a listener for property change events on the Members Section.
  *
  * @param l PropertyChangeListener interface.
  */
  public void removePropertyChangeListener(PropertyChangeListener l)
  {
    if(eventSupport != null)
      eventSupport.removePropertyChangeListener(l);
  }

  /**
  * Fires a PropertyChangeEvent to the registered listeners.
  *
  * @param propName   name of the referenced property
  * @param ov         old value of the referenced property
  * @param nv         new value of the referenced property
  */
  protected void firePropertyChange(String propName, Object ov, Object nv)
  {
    if (eventSupport != null)
      eventSupport.firePropertyChange(propName, ov, nv);
  }

  public final static String MEASURES_PROP = "measures";

  private void setMeasure(String measureName)
  {
    // With a null old value PropertyChangeSupport never suppresses the event, so listeners are
    // told even when the same measure is set twice.
    firePropertyChange(MEASURES_PROP, null, measureName);
  }

  public UINode getContentUINode(RenderingContext rc)
  {
    // The UI bean is created once and cached; it holds a reference back to this section.
    if (m_UINode == null)
      m_UINode = new MembersSectionBean(this);

    return m_UINode;
  }
  
  private String getMessageBoxID()
  {
    return "bi_messageBox" + getEventSource();
  }
  
  public String[] getPartialTargets(RenderingContext rc)
  {
    URLEncoder enc = CaboUtils.getURLEncoder(rc);
    String[] targets = null;
    // Returns null when partial page rendering is unsupported or disabled; otherwise the member
    // area is always a target, the drop-down is added in header mode, and the message box when it
    // is refreshed, so header mode with a refreshed box yields three targets.
    if(CaboUtils.supportsPartialPage(rc) 
       && this.getFormatCustomizerContext().isPartialRenderEnabled())
    {
      if(CaboUtils.isMessageBoxRefreshed(rc))
      {
        if(isHeaderFormat())
        {
          targets = new String[] {getMessageBoxID()
                                  ,enc.encodeParameter(getDimensionObj().getName(rc))
                                  ,enc.encodeParameter(getSelectMembersSectionName())
                                  };
        }
        else
        {
          targets = new String[] {getMessageBoxID(), enc.encodeParameter(getSelectMembersSectionName())}; 
        }
      }
      else
        if(isHeaderFormat())
          targets = new String[] {enc.encodeParameter(getDimensionObj().getName(rc)), 
                                  enc.encodeParameter(getSelectMembersSectionName())};
        else
          targets = new String[] { enc.encodeParameter(getSelectMembersSectionName())};
    }
    else
      targets = null;
    
    return targets;
  }

    
    
  public boolean isAnySelected()
  {
    return m_anyMember;
  }
  
  public ConditionElement getConditionElement()
  {
    return getFormatCustomizerContext().getConditionElement();
  }
  
  /**
   * These request parameter names all share the event origin as a prefix, which keeps them
   * distinct for each section instance.
   */
  public String getSelectMembersSectionName()
  {
    return getEventOrigin() + "selmms";
  }
  
  public String getRadioButtonParameterName()
  {
    return getEventOrigin() + "rb";
  }

  public String getApplyFormatParameterName()
  {
    return getEventOrigin() + "apf";
  }
  
  public String getShuttleParameterName()
  {
    return getEventOrigin() + "shut";
  }

  /**
   * The available list is every label not in the selected list; with all A, B, C and B selected,
   * it becomes A and C. Exceptions go to the error handler, which can leave the lists partly
   * rebuilt.
   */
  private void _initMemberList(ConditionElement condition)
  {
    try
    {
      List allMembers = condition.getAllMemberLabelList();
      m_selectedItems = condition.getSelectedMemberLabelList();
      m_availableItems = new ArrayList();
      String currentMember;
      for (int index = 0; index < allMembers.size(); index++)
      {
        currentMember = (String) allMembers.get(index);
        if (!m_selectedItems.contains(currentMember))
          m_availableItems.add(currentMember);
      }
    }
    catch (Exception e)
    {
      getErrorHandler().error(e, this.getClass().getName(), "_initMemberList()");
    }
  }
  

  public List getAvailableItems()
  {
    return m_availableItems;
  }

  public List getSelectedItems()
  {
    return m_selectedItems;
  }

  public void resetComponent()
  {
    // Restores the defaults: no lists, no drop-down index, any member true and no pending error.
    super.resetComponent();
    m_availableItems = null;
    m_selectedItems = null;
    m_selectedIndex = -1;
    m_anyMember = true;
    clearErrorMessage();
  }
  
  //
  // BEGIN: Adds Dimension drop-down as a child componenet to MembersSection
  //
  public ThinChoice getDimensionObj() { return m_dimensionObj; }
  /**
   * Drop-down named "dim" that registers itself as a child of the section and starts unmodified.
   */
  private class Dimension extends ThinChoice
  {
    Dimension(MembersSection parent)
    {
      super("dim", parent);
      parent.addChild(this);
      setModified(false);
    }
  
    int init(List conditionList)
    {
      int index;
      int selectedIndex;
      // Options are removed from the end so the remaining indexes stay valid while removing.
      for(index = getOptionCount()-1; index >= 0 ; index-- )
        removeOption(index);
  
      selectedIndex = 0;
      // With a null list no options are added and 0 is returned without setting a selection.
      if(conditionList != null)
      {
        ConditionElement condition;
        for( index=0; index<conditionList.size(); index++ ) 
        {
          condition = (ConditionElement)conditionList.get(index);
          // Null entries are skipped, but the loop index still advances past them.
          if(condition == null)
            continue;
          // The last condition with data or the selected flag wins; if conditions 0 and 2 both
          // qualify, index 2 is chosen, and with none it stays 0.
          String dimension = condition.getDimension();
          addRawOption(condition.getDimensionLabel(), dimension);
          // If there is any selection made earlier, use it
          if((condition.getData() != null) || condition.isSelected())
            selectedIndex = index;
  
        }
      // Set the default selection for the Condition Dimension
      setSelectedIndex(selectedIndex);
      }
      return selectedIndex;
    }

    void apply(ConditionElement condition)
    {
      ConditionElement newCondition = null;
      if( condition != null )
      {
        // Writes the drop-down's selected value into the condition as its dimension.
        condition.setDimension(getSelectedValue());
      }
    }
    
  }
  //
  // END: Adds Dimension drop-down as a child componenet to MembersSection
  //


  //////////////////////////////////////////////////////////////////////////////
  // BEGIN: Methods and constants to implement ThinBeanState interface
  //////////////////////////////////////////////////////////////////////////////
  /**
  * This method stores the state of this MembersSection as the base state.
  */
  public void establishBaseState() throws ThinException
  {
    super.establishBaseState();
    // Snapshots compared by getStateAsObjectNode to decide which values to write.
    m_baseIndex = m_selectedIndex;
    m_baseAny = m_anyMember;
  }


  /**
  * This method stores the state of this MembersSection as the checkpoint state.
  */
  public void establishCheckpointState() throws ThinException
  {
    super.establishCheckpointState();
    m_checkpointIndex = m_selectedIndex;
    m_checkpointAny = m_anyMember;
  }


  /**
  * This method sets the state of this MembersSection given the values in
  * the ObjectNode object.
  *
  * @param thinBeanNode An ObjectNode. If null or invalid then this bean
  * should be restored to its base state or checkpoint state, based on
  * the second paramaeter.
  *
  * @param restoreCheckpoint If true then the checkpoint state should
  * be restored if state values are missing from the ObjectNode. If
  * false then the base state should be restored if state values are
  * missing from the ObjectNode.
  */
  public void setStateAsObjectNode(ObjectNode thinBeanNode, boolean restoreCheckpoint) throws ThinException
  {
    super.setStateAsObjectNode(thinBeanNode, restoreCheckpoint);

    PropertyNode p = null;
    // The dimension index is restored only in header mode; when the property is absent it falls
    // back to the checkpoint or base snapshot.
    if(isHeaderFormat())
    {
      if (thinBeanNode != null)
        p = thinBeanNode.getProperty(S_SELECTED_INDEX);

      if (p != null)
        m_selectedIndex = p.getValueAsInteger();
      else
        m_selectedIndex = (restoreCheckpoint) ? m_checkpointIndex : m_baseIndex;
    }

    p = (thinBeanNode == null) ? null : thinBeanNode.getProperty(S_ANY);
    if (p != null)
      m_anyMember = Utility.getValueAsBoolean(p);
    else
      m_anyMember = (restoreCheckpoint) ? m_checkpointAny : m_baseAny;
      
    // Selected members are stored as member indexes joined by the member separator; each is parsed
    // as an integer, mapped back to a label, and any is recomputed as true when none remain.
    if(!this.m_anyMember)
    {
      m_selectedItems = new ArrayList();
      ConditionElement condition = getConditionElement();
      if(condition != null)
      {
        p = (thinBeanNode == null) ? null : thinBeanNode.getProperty(S_SELECTED_MEMBERS);
        if(p != null)
        {
          String selMembers = p.getValueAsString();
          StringTokenizer st = new StringTokenizer(selMembers, MemberContext.MEMBER_SEPARATOR_S);
          while (st.hasMoreTokens())
          {
            int member = (Integer.valueOf(st.nextToken())).intValue();
            m_selectedItems.add(condition.getMemberLabel(member));
          }
          m_anyMember = m_selectedItems.isEmpty();
        }
      }
    }
  }



  /**
  * This method returns an ObjectNode with the state of this MembersSection.
  *
  * This method is an implementation of the ThinBeanState interface.
  *
  * @param name The value to use for the name attribute of the ObjectNode
  * that will be returned. This value may be null.
  *
  * @param isProcessingEvent If true then the state is compared against the
  * checkpoint state, otherwise against the base state.
  *
  * @return The ObjectNode with the state of this MembersSection.
  * If no ObjectNode is returned then null should be returned from this method.
  */
  public ObjectNode getStateAsObjectNode(String name, boolean isProcessingEvent) throws ThinException
  {
    ObjectNode node = super.getStateAsObjectNode(name, isProcessingEvent);
    boolean processNode = (node != null);

    // State is written only while a parent format section is rendering its dialog; otherwise the
    // base class node, or null, is returned.
    if(! (getParentThinBean() instanceof BaseFormatSection && ((BaseFormatSection)getParentThinBean()).isDialogBeingRendered()))
      return (processNode) ? node : null;

    if (node == null)
      node = new ObjectNode(name);

    if(isHeaderFormat())
    {
      {
        // The dimension index is written only when it differs from the checkpoint or base value.
        int refSelectedIndex_ = (isProcessingEvent) ? m_checkpointIndex : m_baseIndex;
        if (refSelectedIndex_ != m_selectedIndex)
        {
          processNode = true;
          node.addProperty(S_SELECTED_INDEX, Integer.toString(m_selectedIndex));
        }
      }
    }
    {
      boolean refAny_ = (isProcessingEvent) ? m_checkpointAny : m_baseAny;
      if (refAny_ != m_anyMember)
      {
        processNode = true;
        node.addProperty(S_ANY, Utility.getBooleanAsChar(m_anyMember));
      }
      // only write selected members when "Any" is false
      if(!m_anyMember)
      {
        ConditionElement condition = getConditionElement();
        if(condition != null && m_selectedItems != null && m_selectedItems.size() > 0)
        {
          StringBuffer selMembers = new StringBuffer();
          for(int i=0 ; i < m_selectedItems.size() ; i++)
          {
            if(i>0)
              selMembers.append(MemberContext.MEMBER_SEPARATOR_S);
            selMembers.append(condition.getMemberIndex((String)m_selectedItems.get(i)));
          }
          if(selMembers.length() > 0)
          {
            node.addProperty(S_SELECTED_MEMBERS, selMembers.toString());
            processNode = true;
          }
        }
      }
    }

    return (processNode) ? node : null;
  }


  

  
  // instance variables
  // Constants to be used to specify the fields in the MembersSection
  protected UINode m_UINode = null;
  /**
   * Stays null until setUIFormat runs in header mode, and getPartialTargets dereferences it in
   * that mode.
   */
  protected Dimension m_dimensionObj = null;
  protected int m_selectedIndex = -1;
  protected boolean m_anyMember = true;
  private boolean m_isHeader = false;
  /**
   * A resource key rather than message text; null means no error is pending.
   */
  private String errorMessage = null;

  protected List m_availableItems = null;
  protected List m_selectedItems = null;

  /**
   * Property names used in the state ObjectNode for the dimension index, the any flag and the
   * selected member indexes.
   */
  protected static final String S_SELECTED_INDEX = "si";
  protected static final String S_ANY = "any";
  protected static final String S_SELECTED_MEMBERS = "sm";
  
  protected int m_baseIndex;
  protected int m_checkpointIndex;
  protected boolean m_baseAny;
  protected boolean m_checkpointAny;
  
  /**
   * Null until the first listener is added.
   */
  protected PropertyChangeSupport eventSupport;

}
