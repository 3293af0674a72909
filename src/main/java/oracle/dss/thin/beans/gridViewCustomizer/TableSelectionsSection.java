package oracle.dss.thin.beans.gridViewCustomizer;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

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
import oracle.dss.util.Utility;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;


/**
 * Columns selections section of a table.  Allows the user
 * to customize the columns that are selected in a table.
 */
public class TableSelectionsSection extends BaseFormatSection
{
  public TableSelectionsSection()
  {
    setThinBeanName("ts");
  }


  public String getTitle()
  {
    if (super.getTitle() == null)
      return getResourceString("fm_TableSelectionsTitle");
    else
      return super.getTitle();
  }


  /**
   * Without an explicit description, the wording is chosen by the current format, stoplight first
   * and then header. Any other format falls back to the superclass value, which may be null.
   */
  public String getDescription()
  {
    if (super.getDescription() == null)
    {
      UIFormat format = getFormatCustomizerContext().getUIFormat();
      if (format != null)
      {
        if (format.isStoplightFormat())
          return getResourceString("fm_TableStoplightSelectionsDescription");
        else if (format.isHeaderFormat())
          return getResourceString("fm_TableHeaderSelectionsDescription");

      }
    }
    return super.getDescription();
  }


  /**
   * @see oracle.dss.thin.beans.BaseThinBean#setUIFormat(UIFormat)
   **/
  public void setUIFormat(UIFormat format)
  {
      {
          if ( format==null )
              return;
          // Resetting first drops the old lists, all flag and error message, so nothing from the
          // previous format carries over into the rebuilt lists.
          resetComponent();
          _initColumnList(false);
          super.setUIFormat(format);
      }
  }

  /**
   * Splits the context's condition list into available and selected items. With all true, every
   * element goes to the available list and the selected list stays empty. In a stoplight format,
   * only elements whose isStoplightOK is true are kept. A null condition list leaves both lists as
   * they were, which is null after resetComponent. An exception goes to the error handler and can
   * leave the lists partly filled.
   */
  private void _initColumnList(boolean all)
  {
    List<ConditionElement> cl = getFormatCustomizerContext().getConditionList();
    if (cl == null)
        return;

    try
    {
        m_selectedItems = new ArrayList<ConditionElement>();
        m_availableItems = new ArrayList<ConditionElement>();
        // The stoplight filter reads the format from the customizer context, not from the format
        // passed to setUIFormat.
        boolean sOnly = this.isStoplightFormat();
        for (int i = 0; i < cl.size(); i++)
        {
            ConditionElement ce = cl.get(i);
            if (sOnly==false || ce.isStoplightOK())
            {
                if ( ce==null )
                    continue;
                else if (all || ce.isSelected() == false)
                    m_availableItems.add(ce);
                else
                    m_selectedItems.add(ce);
            }
        }
        // The all flag follows the data: for example, with three conditions and none selected it
        // becomes true, and with one selected it becomes false.
        m_all = (m_selectedItems.size() == 0);
    }
    catch(Exception e)
    {
        getErrorHandler().error(e, getClass().getName(), "_initColumnList()");
    }
  }


  //
  // Override to give the asymmetric customization section an opportunity
  // to generate an error message for the client.
  //
  public boolean isValid()
  {
      // Valid only while no error is pending. processComponentInput sets one when a column list is
      // chosen but the selected shuttle arrives empty.
      return ((errorMessage == null));
  }


  //
  // Override to give the asymmetric customization component an opportunity
  // to generate an error message for the client.
  //
  protected void populateComponentMessageData(
    RenderingContext arc,
    BIMessageData messageData)
  {
      // The message text comes from resource strings, not from the stored error key.
      if (errorMessage != null)
      {
          BIMessage message = new BIMessage();
          message.setError(getRadioButtonParameterName(),
                           getResourceString("fm_SelectColumnsLinkDesc"),
                           null,
                           getResourceString("fm_SelectColumnsLinkText"),
                           null);
          messageData.addMessage(message);
      }
      // Cleared after each render, so a given error is reported only once.
      clearErrorMessage();
}


  /**
   * Clear the error message.
   */
  public void clearErrorMessage()
  {
    errorMessage = null;
  }


  /**
   * Processes any input received for this section in the current
   * request (the request that raised the event being processed).
   *
   * @param provider Source of http query parameters
   *
   * @exception ThinException Any encountered exceptions will be wrapped in this type
   */
    protected void processComponentInput(QueryParameterProvider provider)
        throws ThinException
    {
        clearErrorMessage();

        // A radio value of "1" means all columns. Any other value, or a missing or empty one,
        // means an explicit list.
        String value = provider.getQueryParameter(getRadioButtonParameterName());
        if (value != null && value.length() > 0)
            m_all = value.equals("1");
        else
            m_all = false;

        // Switching to all rebuilds the lists so that every element is available.
        if (isAllSelected()) // all selected, we've changed our selection type
            _initColumnList(true);
        else
        {
            // An empty selected shuttle flags an error, but processing goes on and the selected
            // list ends up empty.
            value = provider.getQueryParameter(getShuttleParameterName() + ":trailing:items");
            if (value == null || value.length() == 0)
                errorMessage = "fm_SelectColumnsLinkDesc";

            updateList(m_selectedItems, value); // update selected items

            value = provider.getQueryParameter(getShuttleParameterName() + ":leading:items");
            // The available list is replaced only when its parameter is present. An empty value
            // clears it.
            if (value != null)
                updateList(m_availableItems, value); // update unselected items
        }
    }


    /**
     * Clears the list in place, so callers holding it from the getters see the change. It then
     * appends matching elements in token order: "A;C" against dimensions A, B, C gives [A, C].
     * Unknown tokens are ignored and repeated tokens add the element twice. StringTokenizer skips
     * empty tokens, so "A;;C" gives the same result. Does nothing if the list is null.
     */
    private void updateList(List<ConditionElement> list, String s)
    {
        if ( list==null )
            return;
        // remove all elements from the list
        if (!list.isEmpty())
        {
          // Removing from the end keeps the remaining indexes stable.
          for (int i = list.size() - 1; i >= 0; i--)
             list.remove(i);
        }

        // find and add appropriate ConditionElement to the list
        List<ConditionElement> cl = getFormatCustomizerContext().getConditionList();
        if (cl == null || s == null)
            return;

        StringTokenizer st = new StringTokenizer(s, ";"); // parse the list of selected columns
        while (st.hasMoreTokens())
        {
            String token = st.nextToken();
            for (int i = 0; i < cl.size(); i++)
            {
                ConditionElement ce = cl.get(i);
                if (ce.getDimension().equals(token))
                    list.add(ce);
            }
        }
    }


  /**
   * Intialize the section.
   */
  protected void initEdit()
  {
      // Builds the lists from the selection flags currently stored in the condition list.
      _initColumnList(false);// unless doing something different
  }


  /**
   * Handle a cancel event on this section.  Override to implement.
   *
   * @param provider Source of http query parameters
   *
   * @return One of the EVENT_RESULT_XXX code for use by the parent
   * @see oracle.dss.thin.beans.ChildThinBeanUI#handleCancelEvent(QueryParameterProvider)
   *
   * @exception ThinException Any encountered exceptions will be wrapped in this type
   */
  public int handleCancelEvent(QueryParameterProvider provider)
    throws ThinException
  {
    // Pending lists, the all flag and the error are discarded before the parent handles the
    // cancel.
    resetComponent();
    return super.handleCancelEvent(provider);
  }


  /**
   * Handle an apply event on this section.  Override to implement.
   *
   * @param provider Source of http query parameters
   *
   * @return One of the EVENT_RESULT_XXX code for use by the parent
   * @see oracle.dss.thin.beans.ChildThinBeanUI#handleApplyEvent(QueryParameterProvider)
   *
   * @exception ThinException Any encountered exceptions will be wrapped in this type
   */
  public int handleApplyEvent(QueryParameterProvider provider)
    throws ThinException
  {
    //
    // Searches the query parameters for the value of our shuttle and
    // processes it.
    //
    String dimensions = null;

    // When all columns are chosen, dimensions stays null, so applySelectedColumns leaves every
    // element unselected.
    if (!isAllSelected())
    {
      dimensions = provider.getQueryParameter(getShuttleParameterName() + ":trailing:items");
    }

    applySelectedColumns(dimensions);
    resetComponent();

    return 0;

  }


  /**
   * This method takes the columns (dimensions) as a ";" separated string
   * and sets these columns as the selected columns in the CondiditionList.
   */
  protected void applySelectedColumns(String dimensions)
  {
    // Every flag is cleared first, so a column left out of the string ends up unselected. A null
    // or empty string leaves every element unselected. A repeated dimension name is harmless.
    List<ConditionElement> cl = getFormatCustomizerContext().getConditionList();
    if (cl == null)
        return;

    //
    // Set all elements of the condition list to unselected
    //
    for (int i = 0; i < cl.size(); i++)
        cl.get(i).setSelected(false);

    if (dimensions != null && dimensions.length() > 0)
    {
        //
        // set the appropriate elements of the condition list to selected
        //
        StringTokenizer st = new StringTokenizer(dimensions, ";");
        while (st.hasMoreTokens())
        {
            String token = st.nextToken();
            for (int i = 0; i < cl.size(); i++)
            {
                ConditionElement ce = cl.get(i);
                if (ce.getDimension().equals(token))
                    ce.setSelected(true);
            }
        }
    }
  }


  /**
   * Returns the UI control for this section as a node to be
   * rendered.  The node returns can be any {@link oracle.cabo.ui.UINode}
   * but for some containers such as a choice bean tab, placing a
   * {@link oracle.cabo.ui.beans.layout.FormBean} changes the way navigation
   * critical components such as the navigation bar are rendered.
   */
  public UINode getContentUINode(RenderingContext arc)
  {
    // Created once and reused. The bean holds a reference to this section.
    if (m_UINode == null)
      m_UINode = new TableSelectionsSectionBean(this);
    return m_UINode;
  }


  private String getMessageBoxID()
  {
    return "bi_messageBox" + getEventSource();
  }


  /**
   * Called to determine whether or not you can partially render this
   * THIN bean.
   *
   * @param arc UINode context
   *
   * @return The targets to refresh on a partial page render
   * @see #getContentUINode This is the panel root so enable partial rendering to the client
   */
  public String[] getPartialTargets(RenderingContext arc)
  {
    // Returns null when partial page rendering is unsupported or disabled. The section name is
    // URL-encoded but the message box ID is not.
    URLEncoder ue = CaboUtils.getURLEncoder(arc);
    String[] targets = null;

    if (   CaboUtils.supportsPartialPage(arc) &&
           getFormatCustomizerContext().isPartialRenderEnabled())
    {
      if (CaboUtils.isMessageBoxRefreshed(arc))
      {
        // If the MessageBox is about to get a partial refresh, refresh it
        // together with the selections section.
        targets = new String[] {getMessageBoxID(), ue.encodeParameter(getSelectionsSectionName())};
      }
      else
      {
        targets = new String[] {ue.encodeParameter(getSelectionsSectionName())};
      }
    }

    return targets;
  }


  /**
   * Returns true if all columns are to be included
   * @return true for all
   */
  public boolean isAllSelected()
  {
    return m_all;
  }


  /**
   * Returns the parameter name for the selections section form.
   * The Thin Bean itself handle encoding of the parameter with url
   * encoding
   *
   * @return The name
   */
  public String getSelectionsSectionName()
  {
    // Each parameter name is the event origin plus a fixed suffix, which keeps names distinct
    // between instances with different origins.
    return getEventOrigin() + "selcols";
  }


  /**
   * Returns the parameter name for the selections radio buttons.
   * The Thin Bean itself handle encoding of the parameter with url
   * encoding
   *
   * @return The name
   */
  public String getRadioButtonParameterName()
  {
    return getEventOrigin() + "crb";
  }


  /**
   * The Apply Format button in the Format Customizer.  This needs to be
   * exposed since it toggles enabled/disabled based on the validity
   * of the section data.
   *
   * @return The apply format parameter name
   */
  public String getApplyFormatParameterName()
  {
    return getEventOrigin() + "apf";
  }


  /**
   * Returns the parameter name associated with this component.
   * The Thin Bean itself handle encoding of the parameter with url
   * encoding
   *
   * @return The shuttle's parameter name
   */
  public String getShuttleParameterName()
  {
    return getEventOrigin() + "cshut";
  }


  /**
   * A list of the ConditionElements for the available items
   * @see oracle.dss.gridView.ConditionElement
   * @return the list of ConditionElements
   */
  public List getAvailableItems()
  {
    return m_availableItems;
  }


  /**
   * A list of the ConditionElements for the selected items
   * @see oracle.dss.gridView.ConditionElement
   * @return the list of ConditionElements
   */
  public List getSelectedItems()
  {
    return m_selectedItems;
  }


    public void resetComponent()
    {
        super.resetComponent();
        m_availableItems = null;
        m_selectedItems = null;
        m_selectedIndex = -1;
        // After a reset, the lists are null and the all flag is true until _initColumnList runs
        // again.
        m_all = true;

        clearErrorMessage();
    }


    /**
     * Get whether or not the format type is stoplight.
     * @return true if stoplight format type, otherwise false.
     */
    public boolean isStoplightFormat()
    {
        if (getFormatCustomizerContext().getUIFormat() != null)
            return getFormatCustomizerContext().getUIFormat().isStoplightFormat();
        else
            return false;
    }


  //-----------------------------------------------------------------------
  /**
   * Take a new checkpoint representing the current state as a
   * starting point.
   *
   * @throws ThinException
   * @see #getStateAsObjectNode(String, boolean)
   * @see #setStateAsObjectNode(ObjectNode, boolean)
   */
  public void establishBaseState() throws ThinException
  {
    super.establishBaseState();
    //
    // Save value
    //
    m_baseIndex = m_selectedIndex;
    // The base value is what getStateAsObjectNode compares against to decide whether the all flag
    // has changed.
    m_baseAny = m_all;
  }


  /**
   * Save state information.
   *
   * @throws ThinException
   * @see #getStateAsObjectNode(String, boolean)
   * @see #setStateAsObjectNode(ObjectNode, boolean)
   */
  public void establishCheckpointState() throws ThinException
  {
    super.establishCheckpointState();
    //
    // Save checkpointed value
    //
    m_checkpointIndex = m_selectedIndex;
    m_checkpointAny = m_all;
  }


  // Sets this bean to state represented by the specified data.
  /**
   *  Set state information. This method is guaranteed to be called
   *  before a state object is sent back to this bean to restore state.
   *  An implementation of this method will throw a
   *  {@link ThinException} if it recognizes that the
   *  passed in PropertyNode did not come from an implementation of
   *  {@link #getStateAsObjectNode(String, boolean)}.
   *
   * @param objectNode The members and children that make up the object
   * @param checkpoint If true, then retrieve last checkpointed state
   * @throws ThinException
   */
  public void setStateAsObjectNode(ObjectNode objectNode, boolean checkpoint)
      throws ThinException
  {
    super.setStateAsObjectNode(objectNode, checkpoint);

    Object o = null;
    // A missing "any" property means the flag was not changed, so it is restored from the
    // checkpoint or base copy.
    PropertyNode pn = (objectNode == null) ?
      null : objectNode.getProperty(S_ANY);
    if (pn != null)
      m_all = Utility.getValueAsBoolean(pn);
    else
    {
      //
      // Update back to checkpoint/base state
      //
      m_all =  checkpoint ? m_checkpointAny : m_baseAny;
    }

    // The selected list is replaced by an empty one, not refilled from the condition list.
    if (m_all == false)
      m_selectedItems = new ArrayList<ConditionElement>();
  }


  /**
   *  Get state information.
   *  An implementation of this method will throw a
   *  {@link ThinException} if it fails to retrieve current state data.
   *
   * @param name
   * @param checkpoint If true, then retrieve last checkpointed state
   * @return
   * @throws ThinException
   */
  public ObjectNode getStateAsObjectNode(String name, boolean checkpoint)
      throws ThinException
  {
    ObjectNode objectNode = super.getStateAsObjectNode(name, checkpoint);
    boolean isNull = (objectNode == null);
    
    // State is written only while the parent section is rendering a dialog, and only when the all
    // flag differs from its base or checkpoint value. A node created here is still returned as
    // null if nothing was added to it.
    if (getParentThinBean() instanceof BaseFormatSection)
    {
        // If a dialog is being rendered make sure the customizer state is reported.
        boolean isDialog = ((BaseFormatSection)getParentThinBean()).isDialogBeingRendered();
        if ( isDialog )
        {
            if (isNull)
                objectNode = new ObjectNode(name);

            boolean baseSelected = checkpoint ? m_checkpointAny : m_baseAny;
            if (baseSelected != m_all)
            {
                isNull = false;
                objectNode.addProperty(S_ANY, Utility.getBooleanAsChar(m_all));
            }

        }
    }

    return (isNull) ? null : objectNode;
  }


    protected UINode m_UINode = null;
    private int m_selectedIndex = -1;
    private boolean m_all = true;
    private String errorMessage = null;
    protected List m_availableItems = null;
    protected List m_selectedItems = null;

    // record state object members - these are captured during an apply
    // so that if a follow-on cancel is called they can used to reset
    protected int m_baseIndex;
    protected int m_checkpointIndex;
    // base/chkpnt state for the more complex any/list selection
    protected boolean m_baseAny;
    protected boolean m_checkpointAny;

    protected static final String S_SELECTED_INDEX = "si";
    protected static final String S_ANY = "any";
    protected static final String S_SELECTED_COLUMNS = "sm";


}
