package oracle.dss.thin.beans.gridViewCustomizer;

import java.util.List;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.gridView.UIFormat;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.PageThinBeanUI;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.util.Utility;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * Confirmation dialog for removing one format, which is identified by a list and an index into it.
 * init must run before apply or getFormatName, since both read m_list and m_index.
 */
public class DeleteConfirmation extends BaseFormatSection
{

  public DeleteConfirmation()
  {
    setThinBeanName("delconf");
  }

  /**
   * Initializes this dialog with the list of formats and the index of the
   * format to delete.
   * @param list the list of formats.
   * @param index the index of the format to delete.
   */
  public void init(List list, int index)
  {
    // The list is kept by reference. Only the index goes into the state node, so the list itself
    // is not restored from state.
    m_list = list;
    m_index = index;
  }

  /**
   * Handles the user choice.
   * @param qpp the query parameter provider
   * @return status value.
   * @see oracle.dss.thin.beans.ThinBean
   * @throws ThinException if there is an error.
   */
  public int handleComponentEvent(QueryParameterProvider qpp)
    throws ThinException
  {
    String event = qpp.getQueryParameter("event");

    // equals is called on the event parameter, so a request must carry one. Other events go to the
    // superclass.
    if (event.equals("bi_applyFormat"))
    {
      return handleApplyEvent(qpp);
    }
    else if (event.equals("bi_cancel"))
    {
      return handleCancelEvent(qpp);
    }

    return super.handleComponentEvent(qpp);
  }

  /**
   * Override.
   * Removes the format from the gridview and hides the dialog
   * @param qpp the query parameter provider
   * @return the result of the superclass handling.
   * @throws ThinException if an error occurs.
   * @see ThinBean
   */
  public int handleApplyEvent(QueryParameterProvider qpp)
   throws ThinException
  {
    // Make the changes to the format model
    getGridView().getFormatModel().removeFormat(m_list, m_index);
    // The format is removed before the parent's child dialog is cleared. Visibility is left to the
    // superclass apply.
    if (getParentThinBean() instanceof PageThinBeanUI)
      ((PageThinBeanUI)getParentThinBean()).setChildDialog(null);

    return super.handleApplyEvent(qpp);
  }

  /**
   * Override.
   * Resets the parent page who called the dialog.
   * @param qpp the query parameter provider
   * @return the result of the superclass handling
   * @see ThinBean.
   * @throws ThinException if an error occurs.
   */
  public int handleCancelEvent(QueryParameterProvider qpp)
    throws ThinException
  {
    if (getParentThinBean() instanceof PageThinBeanUI)
      ((PageThinBeanUI)getParentThinBean()).setChildDialog(null);

    return super.handleCancelEvent(qpp);
  }

  public String getFormatName()
  {
    // m_index must lie within m_list, and before init it is -1, so get would throw. A null entry
    // gives a null name.
    UIFormat fm = (UIFormat)m_list.get(m_index);
    return fm != null ? fm.getName() : null;
  }

  /**
   * Returns a cabo node that can throw up a dialog.
   * @param context RenderingContext
   * @return The content for the dialog.
   */
  public UINode getContentUINode(RenderingContext context)
  {
    // Built once and reused on every later render.
    if (m_UINode == null)
    {
      m_UINode = new DeleteConfirmationBean(this);
    }

    return m_UINode;
  }

  // BaseFormatSection
  /**
   * @return the event keys
   */
  public String[] getPageButtonEvents()
  {
    // A new array is built on each call, so a caller changing it does not affect later calls.
    String[] events = { "bi_cancel",
                        "bi_applyFormat"
                      };
    return events;
  }

  /**
   * @return the label text
   * @param key the text key lookup
   */
  public String getPageButtonEventLabel(String key)
  {
    if (key == null)
      return null;

    // Cancel is labelled No and apply Yes. Any other key gets null here, not a superclass label.
    if (key.equals("bi_cancel"))
      return getResourceString("thinNo");

    if (key.equals("bi_applyFormat"))
      return getResourceString("thinYes");

    return null;
  }

  /**
   * @param key the text key lookup
   * @return the description
   */
  public String getPageButtonEventShortDesc(String key)
  {
    if (key != null)
    {
      if (key.equals("bi_cancel"))
        return getResourceString("thinNoDesc");

      if (key.equals("bi_applyFormat"))
        return getResourceString("thinYesDesc");
    }

    return super.getPageButtonEventShortDesc(key);
  }
  // =====


  /**
   * Method that returns the function that will should be called to initiate an
   * action such as removing the format. This should be part of the items in the string.
   * <p>
   * The format of the returned string must be in a fashion so that it can be
   * embedded in the form of a bean (the entire string is embedded
   * within the form that is submitted for the customize format page). For
   * example, call to some javascript function or call to submit the form would
   * be valid.
   * </p>
   * @oracle-coders This method must be implemented in such a fashion that it is
   * safe to be called multiple times (although it may be more efficient for this
   * method to cache the item returned the first time, so that it can be returned
   * all subsequent times).
   * @param context The RenderingContext.
   * @param subName The name of the Form method.
   * @return the form method.
   */
  public String getSubmitFormFunction(RenderingContext context,
                                      String subName)
  {
    // The apply script is followed directly by the cancel script, each aimed at its own event
    // target.
    return CaboUtils.getViewToolSubmitFormScript(context,
             subName, getEventSource(), getEventOrigin(), null,
             "bi_applyFormat",
             (String[][]) null,
             getEventTarget("bi_applyFormat"))
           +
           CaboUtils.getViewToolSubmitFormScript(context,
             subName, getEventSource(), getEventOrigin(), null,
             "bi_cancel",
             (String[][]) null,
             getEventTarget("bi_cancel"));
  }

  // ===============================
  // State Management Implementation
  // ===============================

  /**
   * Override of BaseFormatSection.establishBaseState that saves off this bean's
   * state.
   * @throws ThinException
   */
  public void establishBaseState()
   throws ThinException
  {
    super.establishBaseState();
    // This snapshot lets getStateAsObjectNode write "fi" only when the current index differs from
    // it.
    m_baseIndex = m_index;
  }

  /**
   * Override of BaseFormatSection.establishCheckpointState that saves off this
   * bean's state.
   * @throws ThinException
   */
  public void establishCheckpointState()
   throws ThinException
  {
    super.establishCheckpointState();
    // This is the checkpoint counterpart of m_baseIndex, used when checkpoint is true.
    m_checkpointIndex = m_index;
  }

  /**
   * Override of BaseFormatSection.setStateAsObjectNode that manages the "fi"
   * and "cd" properties.
   * @param on
   * @param checkpoint
   * @throws ThinException
   */
  public void setStateAsObjectNode(ObjectNode on, boolean checkpoint)
   throws ThinException
  {
    super.setStateAsObjectNode(on, checkpoint);

    PropertyNode pn = null;
    if (on != null)
      pn = on.getProperty(S_FORMAT_INDEX);

    if (pn != null)
    {
      // A saved "fi" wins. Otherwise the index reverts to the snapshot for the same mode,
      // checkpoint or base, so an absent "fi" means "unchanged".
      m_index = pn.getValueAsInteger();
    }
    else
    {
      m_index = checkpoint ? m_checkpointIndex : m_baseIndex;
    }
    
    // set the child dialog 
    pn = on == null ? null : on.getProperty(S_CHILD_DIALOG);
    
    // The child dialog is only ever set here, never cleared, so an absent "cd" leaves the parent's
    // dialog as it was. When "cd" is present, the parent must be a PageThinBeanUI.
    if (pn != null && getParentThinBean() != null)
      ((PageThinBeanUI)getParentThinBean()).setChildDialog(this);
  }

  /**
   * Override of BaseFormatSection.getStateAsObjectNode that
   * puts out a changed format index as the "fi" property and the active
   * child dialog as the "cd" property.
   * @param name
   * @param checkpoint
   * @throws ThinException
   */
  public ObjectNode getStateAsObjectNode(String name, boolean checkpoint)
    throws ThinException
  {
    // Get the superclass' ObjectNode
    ObjectNode on = super.getStateAsObjectNode(name, checkpoint);

    boolean shouldReturnNode = false;

    // Was there a superclass ObjectNode?
    if (on != null)
    {
      shouldReturnNode = true;
    }
    else
    {
      on = new ObjectNode(name);
    }

    // Check for the customized properties
    int index = checkpoint ? m_checkpointIndex : m_baseIndex;
    
    // Example: with base index 2 and current index 5, "fi" is written as "5". Equal indexes write
    // nothing, and restoring then falls back to the snapshot.
    if (index != m_index)
    {
      shouldReturnNode = true;
      on.addProperty(S_FORMAT_INDEX, Integer.toString(m_index));
    }
    
    // The parent must be a PageThinBeanUI. "cd" is written whenever this is the active child
    // dialog, whether or not it is visible.
    if (((PageThinBeanUI)getParentThinBean()).getActiveChildDialog() == this)
    {
      shouldReturnNode = true;
      on.addProperty(S_CHILD_DIALOG, Utility.getBooleanAsChar(true));
    }

    // Return the object node if necessary
    return(shouldReturnNode ? on : null);
  }


  protected List m_list = null;
  /**
   * Stays -1 until init sets it.
   */
  protected int m_index = -1;
  protected int m_baseIndex;
  protected int m_checkpointIndex;
  /**
   * These short names are the keys in the state node; renaming them stops earlier state nodes from
   * being read back.
   */
  protected static final String S_FORMAT_INDEX = "fi";
  protected static final String S_CHILD_DIALOG = "cd";
  protected UINode m_UINode;
}
