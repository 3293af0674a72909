package oracle.dss.thin.beans.wizard;

import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Vector;

import oracle.cabo.ui.NodeUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.nav.ButtonBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.beans.nav.NavigationBarBean;
import oracle.cabo.ui.beans.nav.PageButtonBarBean;
import oracle.cabo.ui.beans.nav.TrainBean;
import oracle.dss.thin.beans.BIMessageData;
import oracle.dss.thin.beans.BasePageThinBeanUI;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * Wizard, the top-level thin bean component for a predefined sequence of pages.
 * Its children are WizardPages; only the current page is visible. A train shows
 * the pages, and the page buttons offer Cancel, page navigation and Finish.
 * <p>
 * Wizard is extended from BasePageThinBeanUI.
 * </p>
 * 
 * @see WizardPage
 * @see WizardListener
 * @see TrainBean
 * @see ButtonBean
 * 
 */

public class Wizard extends BasePageThinBeanUI {
    public Wizard()
    {
      setThinBeanName("wz");
      // default initialization
      setCurrentPageIndex(0);
      // Base and checkpoint indexes start equal to the current index (0), so getStateAsObjectNode
      // stores no index until the page changes.
      m_baseCurrentPageIndex = 0;
      m_checkpointCurrentPageIndex = 0;
      m_finishEnabled = true;
      m_editMode = false;
    }

    
    /**
     * Sets current wizard page index
     *
     * @param index the index of the current wizard page
     */
    public void setCurrentPageIndex(int index)
    {
      m_currentPageIndex = index;
    }

    /**
     * Returns current wizard page index
     *
     * @returns index the index of the current wizard page
     */
    public int getCurrentPageIndex()
    {
      return m_currentPageIndex;
    }

    /**
     * Sets "Finish" Button enabled state
     *
     * @param enabled boolean where true enables Finish button and false disables it.
     */
    public void setFinishEnabled(boolean enabled)
    {
      m_finishEnabled = enabled;
    }

    /**
     * Checks if "Finish" Button enabled state
     *
     * @returns boolean where true if Finish button enabled and false if disabled
     */
    public boolean isFinishEnabled()
    {
      return m_finishEnabled;
    }

    /**
     * sets the text description of the process associated with this wizard.
     * @param text the string describing the associated process.
     */
    public void setProcessName(String text) {
      super.setProcessName(text);
    }

    /**
     * gets the text description of the process associated with this wizard.
     * @return  the string describing the associated process.
     */
    public String getProcessName() {
        String text = super.getProcessName();
        // In edit mode a missing process name falls back to getDefaultEditModeTitle(), which is
        // null unless a subclass overrides it.
        if (isEditMode())
        {
          return text != null ? text : getDefaultEditModeTitle();
        }
        return text;
    }

    protected String getDefaultEditModeTitle()
    {
      return null;
    }

    /**
     * Edit mode drops the train, the Cancel/navigation/Finish bar and the page status text, and
     * the title becomes the process name alone.
     */
    public void setEditMode(boolean editMode)
    {
      m_editMode = editMode;
    }

    public boolean isEditMode()
    {
      return m_editMode;
    }

    /**
     * @see oracle.dss.thin.beans.ThinBeanUI#handleComponentEvent(oracle.dss.thin.beans.QueryParameterProvider)
     *
     * Calls the specific event handler method for each supported event
     */
    public int handleComponentEvent(QueryParameterProvider provider) throws ThinException
    {
      // Requires an "event" query parameter; the comparisons below call equals on it directly.
      String eventName = provider.getQueryParameter("event");
      if (eventName.equals("goto"))
      {
        return handleNavigateEvent(provider);
      }
      else if (eventName.equals("bi_cancel"))
      {
        return handleCancelEvent(provider);
      }
      else if (eventName.equals("bi_wzfin"))
      {
        return handleFinishEvent(provider);
      }
      // Unrecognised events return 1 while handled ones return 0, so the caller can tell them
      // apart.
      return 1;
    }

    /**
     * Handles navigation event
     * 
     * Validates the current page and, if validation passes, moves to the requested page
     * and fires a NEXT or PREVIOUS WizardEvent.
     * 
     * The requested page is given as a 1-based "value" query parameter.
     * 
     * @param provider The QueryParameterProvider holding page event data and form query parameter data for this
     *          user
     * @return 0
     */
    protected int handleNavigateEvent(QueryParameterProvider provider) throws ThinException
    {
      String value = provider.getQueryParameter("value");
      if (value != null)
      {
        int currPageIndex = getCurrentPageIndex();
        // The navigation bar submits 1-based values, so "3" selects child index 2. A non-numeric
        // value throws NumberFormatException here.
        int newPageIndex = Integer.valueOf(value).intValue() - 1;
        // Out-of-range requests are ignored with no validation and no event.
        if (newPageIndex < 0 || newPageIndex >= getChildCount())
        {
          return 0;
        }
        // Validation runs on the page being left, not on the target page.
        WizardPage pageToCustomize = (WizardPage)getChild(currPageIndex);
        // Stays false when the target equals the current page, so reselecting the current page
        // changes nothing and fires no event.
        boolean doNavigate = false;
        if (currPageIndex < newPageIndex)
        {
          doNavigate = pageToCustomize.validateNext(provider);
        }
        else if (currPageIndex > newPageIndex)
        {
          doNavigate = pageToCustomize.validatePrevious(provider);
        }
        if (doNavigate)
        {
          // The index changes before listeners run, so they already see the target page as
          // current.
          setCurrentPageIndex(newPageIndex);
          if (currPageIndex < newPageIndex)
          {
            fireWizardEvent(provider, WizardEvent.NEXT);
          }
          else if (currPageIndex > newPageIndex)
          {
            fireWizardEvent(provider, WizardEvent.PREVIOUS);
          }
        }
      }
      return 0;
    }


    /**
     * Handles Finish event
     *
     * @param provider The QueryParameterProvider holding page event data and form query parameter data for this
     *          user
     * @return 0
     */
    protected int handleFinishEvent(QueryParameterProvider provider) throws ThinException
    {
      // Finish uses validateNext, the same check as moving forward. The child at the current index
      // must be a WizardPage.
      WizardPage pageToCustomize = (WizardPage)getChild(getCurrentPageIndex());
      if (pageToCustomize.validateNext(provider))
      {
        forceFinish(provider);
      }
      return 0;
    }

    /**
     * Resets the wizard to the first page, calls finished() and then fires the FINISH WizardEvent
     */
    public void forceFinish(QueryParameterProvider provider)
    {
      // The reset to page 0 comes first, so finished() and FINISH listeners already see the first
      // page as current.
      setCurrentPageIndex(0);
      finished();
      fireWizardEvent(provider, WizardEvent.FINISH);
    }

    /**
     * Forces the wizard off the current page onto newPage and then fires the WizardEvent
     */
    public void forceNavigate(QueryParameterProvider provider, int newPage)
    {
      // No range check and no validation, unlike handleNavigateEvent, so callers must pass an
      // existing page index. Moving to the current page fires no event.
      int currPageIndex = getCurrentPageIndex();

      setCurrentPageIndex(newPage);
      if (currPageIndex < newPage)
      {
        fireWizardEvent(provider, WizardEvent.NEXT);
      }
      else if (currPageIndex > newPage)
      {
        fireWizardEvent(provider, WizardEvent.PREVIOUS);
      }
    }


    /**
     * Your application should do final cleanup for this wizard in an overridden version of this method.
     */
    public void finished()
    {
    }

    /**
     * Handles Cancel event
     *
     * @param provider The QueryParameterProvider holding page event data and form query parameter data for this
     *          user
     * @return 0
     */
    protected int handleCancelEvent(QueryParameterProvider provider)
    {
      // Cancel skips validation and always returns to the first page before notifying listeners.
      setCurrentPageIndex(0);
      fireWizardEvent(provider, WizardEvent.CANCEL);
      return 0;
    }

    /**
     * Adds wizard listener to receive wizard navigation events.
     *
     * @param listener The WizardListener to receive events.
     */
    public void addWizardListener(WizardListener listener)
    {
      // A listener is registered at most once, so it gets each event once.
      if (!m_listeners.contains(listener))
      {
        m_listeners.addElement(listener);
      }
    }

    /**
     * Removes specified listener from receiving wizard events.
     *
     * @param listener The WizardListener to be removed.
     */
    public void removeWizardListener(WizardListener listener)
    {
      if (m_listeners != null)
      {
        m_listeners.removeElement(listener);
      }
    }

    /**
     * Fires wizard navigation event
     *
     * @param type int type of navigation (NEXT, PREVIOUS, FINISH, CANCEL)
     */
    protected void fireWizardEvent(QueryParameterProvider provider, int type)
    {
      // Listeners run in registration order; an exception thrown by one stops delivery to the
      // rest.
      WizardEvent we = new WizardEvent(this, provider, type);
      if (m_listeners != null)
      {
        Enumeration listeners = m_listeners.elements();
        while (listeners.hasMoreElements())
        {
          ((WizardListener)listeners.nextElement()).handleWizardEvent(we);
        }
      }
    }


    /**
     * @see oracle.dss.thin.beans.ThinBeanUI#establishCheckpointState()
     *
     * Backup current page index so you can restore state later.
     */
    public void establishCheckpointState() throws ThinException
    {
      super.establishCheckpointState();
      // Only the page index is added to the checkpoint the superclass keeps.
      m_checkpointCurrentPageIndex = m_currentPageIndex;
    }

    /**
     * @see oracle.dss.thin.beans.ThinBeanUI#establishBaseState()
     *
     * Backup current page index so you can restore state later.
     */
    public void establishBaseState() throws ThinException
    {
      super.establishBaseState();
      m_baseCurrentPageIndex = m_currentPageIndex;
    }


    /**
     * @see oracle.dss.thin.beans.ThinBeanUI#setStateAsObjectNode(oracle.dss.util.xml.ObjectNode, boolean)
     *
     * Restores the wizard to the checkpoint/base state and then overrides
     * it with temporary changes if the ObjectNode exists and is not null.
     *
     * @param objectNd The ObjectNode describing the temporary changes.
     * @param tempChangesOnly Boolean indicating if the ObjectNode contains
     *                  only changes the user has made temporarily since
     *                  the last establishBaseState().      
     */
    public void setStateAsObjectNode(ObjectNode objectNd, boolean tempChangesOnly) throws ThinException
    {
      super.setStateAsObjectNode(objectNd, tempChangesOnly);
      PropertyNode indexProp = null;

      if (objectNd != null)
      {
        // The index property is present only when it differed from the reference index (see
        // getStateAsObjectNode), so its absence means unchanged.
        indexProp = objectNd.getProperty(CURRENT_PAGE_INDEX);
      }
      if (indexProp != null)
      {
        setCurrentPageIndex((indexProp.getValueAsInteger()));
      }
      else
      {
        // With no stored index, fall back to the same reference getStateAsObjectNode compared
        // against: the checkpoint for temporary changes, the base otherwise.
        setCurrentPageIndex(tempChangesOnly ? m_checkpointCurrentPageIndex : m_baseCurrentPageIndex);
      }
    }


    /**
     * @see oracle.dss.thin.beans.ThinBeanUI#getStateAsObjectNode(String, boolean)
     *
     * Returns an object node holding the current page index if it differs
     * from the checkpointed (tempChangesOnly) or base page index, merged
     * with the state returned by the superclass. Returns null if there is
     * nothing to store.
     *
     * @param name The name for the ObjectNode returned.
     * @param tempChangesOnly Boolean indicating if the ObjectNode returned
     *                  is to contain only changes the user has made
     *                  temporarily since the last established base
     *                  state.      
     * @return The ObjectNode describing the wizard state.
     */
    public ObjectNode getStateAsObjectNode(String name, boolean tempChangesOnly) throws ThinException
    {
      ObjectNode parent = super.getStateAsObjectNode(name, tempChangesOnly);
      ObjectNode objectNd = null;
      boolean addObject = false;

      if (parent != null)
      {
        objectNd = parent;
        addObject = true;
      }
      else
      {
        objectNd = new ObjectNode(name);
      }

      // Example: base index 0, current index 2, tempChangesOnly false gives property "i" = "2".
      // With current index 0 no property is added.
      if ((tempChangesOnly ? m_checkpointCurrentPageIndex : m_baseCurrentPageIndex) != m_currentPageIndex)
      {
        addObject = true;
        objectNd.addProperty(CURRENT_PAGE_INDEX, Integer.toString(m_currentPageIndex));
      }
      // Null when neither the superclass nor the index had anything to store; an empty node is
      // never returned.
      return addObject ? objectNd : null;
    }

    /**
     * BasePageThinBeanUI implementation - returns train widget
     */
    protected UINode getComponentLocationUINode(RenderingContext context)
    {
      if (!isEditMode())
      {
        int index = getCurrentPageIndex();
        if (getChildCount() > 0)
        {
          int numChildren = getChildCount();
          // The train appears only when the current index names an existing child. A null child
          // still gets an untitled link, so link positions stay aligned with page indexes.
          if (numChildren > 0 && index < numChildren)
          {
            TrainBean dft = new TrainBean();
            dft.setID(getEventSource());
            dft.setFormSubmitted(true);

            for (int i = 0; i < numChildren; i++)
            {
              WizardPage child = (WizardPage) getChild(i);
              if (child != null)
              {
                dft.addIndexedChild(new LinkBean(child.getTrainTitle(), null));
              }
              else
              {
                dft.addIndexedChild(new LinkBean(null, null));
              }
            }
            // The selected link is the current page, 0-based like the child list.
            dft.setSelectedIndex(index);
            return dft;
          }
        }
      }
      return null;
    }

    /**
     * BasePageThinBeanUI implementation - populates properties for MessageBeans.
     */
    protected void populateComponentMessageData (RenderingContext context, BIMessageData data)
    {
      WizardPage currPage = getCurrentWizardPage();
      if (currPage != null) {
        currPage.populateMessageData(context, data);
      }
    }

    /**
     * @see oracle.dss.thin.beans.ThinBeanDialog#getComponentPageTitle(oracle.cabo.ui.RenderingContext)
     * 
     * Returns the page title built from the process name and the current wizard page title
     */
    protected String getComponentPageTitle(RenderingContext context)
    {
      String pageTitle = null;
      if (!isEditMode())
      {
        WizardPage currPage = getCurrentWizardPage();
        if (currPage != null)
        {
          String processName = getProcessName();
          if (processName != null)
          {
            // The resource pattern receives the process name as {0} and the page title as {1}.
            pageTitle = MessageFormat.format(getResourceString("wizardPageTitle"), new String[]{processName, currPage.getTitle()});
          }
          else
          {
            pageTitle = currPage.getTitle();
          }
        }
      }
      else
      {
        pageTitle = getProcessName();
      }
      return pageTitle;
    }

    /**
     * @see oracle.dss.thin.beans.ThinBeanDialog#getPageStatusText()
     * 
     * Returns description of what page does
     */
    protected String getPageStatusText()
    {
      if (!isEditMode())
      {
        WizardPage currPage = getCurrentWizardPage();
        if (currPage != null)
        {
          return currPage.getDescription();
        }
      }
      return null;
    }


    /**
     * Returns navigation and finish buttons
     */
   protected UINode getComponentPageButtonsUINode(RenderingContext context)
   {
     if (!isEditMode())
     {
       String formName = CaboUtils.getParentFormName(context);
       int numChildren = getChildCount();
       int index = getCurrentPageIndex();

       PageButtonBarBean pageButtonBar = new PageButtonBarBean();

       ButtonBean cancel = new ButtonBean();
       NodeUtils.setTextAndAccessKey(cancel, getResourceString("cancel"));
       CaboUtils.setAccessKeyShortDesc(context, cancel, getResourceString("accessFormat"), getResourceString("cancel"),
                                       getResourceString("cancelWizardDesc"));
       // Cancel also submits bi_cPath with the event origin; Finish submits only source and event.
       cancel.setOnClick(CaboUtils.getOnClickSubmitFormScript(context, formName, null, null, new String[][]
         {
           {"bi_cPath", getEventOrigin()},
           {"source", getEventSource()},
           {"event", "bi_cancel"}
         }));
       pageButtonBar.addIndexedChild(cancel);

       NavigationBarBean navBar = new NavigationBarBean();
       navBar.setName(getEventSource());
       navBar.setFormSubmitted(true);
       // The bar is 1-based: with 4 pages it spans 1 to 4, and page index 2 shows as 3.
       // handleNavigateEvent subtracts 1 again.
       navBar.setMaxValue(numChildren);
       navBar.setMinValue(1);
       navBar.setValue(index + 1);

       pageButtonBar.addIndexedChild(navBar);

       ButtonBean finishButton = new ButtonBean();
       NodeUtils.setTextAndAccessKey(finishButton, getResourceString("finishWizard"));
       CaboUtils.setAccessKeyShortDesc(context, finishButton, getResourceString("accessFormat"),
                                       getResourceString("finishWizard"), getResourceString("finishWizardDesc"));
       finishButton.setOnClick(CaboUtils.getOnClickSubmitFormScript(context, formName, null, null, new String[][]
         {
           {"source", getEventSource()},
           {"event", "bi_wzfin"}
         }));
       // Disabling only affects the rendered button; handleFinishEvent does not consult
       // isFinishEnabled.
       finishButton.setDisabled(!isFinishEnabled());
       pageButtonBar.addIndexedChild(finishButton);
       return pageButtonBar;
     }
     else
     {
       return super.getComponentPageButtonsUINode(context);
     }
   }

    /**
     * @see oracle.dss.thin.beans.ThinBeanUI#getPageButtonEvents()
     *
     * Returns get event names for Cancel and Finish buttons
     */
    public String[] getPageButtonEvents()
    {
      // These names must match the events dispatched in handleComponentEvent.
      return new String[]{"bi_cancel", "bi_wzfin"};
    }

    /**
     * @see oracle.dss.thin.beans.ThinBeanUI#getPageButtonEventLabel(String)
     *
     * Returns localized string for button event labels. 
     */
    public String getPageButtonEventLabel(String event)
    {
      if (event != null && event.equals("bi_cancel"))
      {
        return getResourceString("cancel");
      }
      else if (event != null && event.equals("bi_wzfin"))
      {
        // The Finish event is labelled with the "apply" resource here, not "finishWizard" as on
        // the wizard's own button.
        return getResourceString("apply");
      }
      return null;
    }

    /**
     * Returns the WizardPage for the current index
     */
    protected WizardPage getCurrentWizardPage()
    {
      int index = getCurrentPageIndex();
      int childCount = getChildCount();

      // Null when there are no children or the index is past the last page.
      if (childCount > 0 && index < childCount)
      {
        return (WizardPage)getChild(index);
      }
      return null;
    }

    /**
     * @see oracle.dss.thin.beans.ThinBeanUI#getVisibleChildren()
     */
    protected Vector getVisibleChildren()
    {
      // Holds only the current page, or nothing when there is no current page.
      Vector visibleChildren = new Vector();

      WizardPage currPage = getCurrentWizardPage();
      if (currPage != null)
      {
        visibleChildren.add(currPage);
      }
      return visibleChildren;
    }

    /**
     * Property name for the page index in state nodes; renaming it means previously stored state
     * is no longer read back.
     */
    protected final String CURRENT_PAGE_INDEX = "i";

    // Wizard state
    protected int m_currentPageIndex;

    // Last wizard state we checkpointed
    protected int m_checkpointCurrentPageIndex;

    // Base wizard state checkpointed
    protected int m_baseCurrentPageIndex;

    protected boolean m_finishEnabled;

    protected  boolean m_editMode;

    protected Vector m_listeners = new Vector();
}
