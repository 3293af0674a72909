package oracle.dss.thin.beans.gridViewCustomizer;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.PageThinBeanUI;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.util.Utility;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * This class displays a dialog when the user wishes to remove all formats from a
 * {@link oracle.dss.gridView.GridView} through the Customize Format page.
 * <p>
 * This class is not intended for use outside of
 * {@oracle.dss.thin.beans.PageThinBeanUI}.
 * </p>
 * @oracle-category thinBean
 */
public class DeleteAllConfirmation extends BaseFormatSection
{
  /**
   * Constructor that sets the thin bean name.
   */
  public DeleteAllConfirmation()
  {
    setThinBeanName("delAllcf");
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
    // equals is called on the event parameter, so a request must carry one. Events other than
    // apply and cancel fall through to the superclass.
    String event = qpp.getQueryParameter("event");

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
   * Removes all the formats from the gridview and hides the dialog
   * @param qpp the query parameter provider
   * @return the result of handleCancelEvent if the dialog is visible,
   * otherwise 1.
   * @throws ThinException if an error occurs.
   * @see oracle.dss.thin.beans.ThinBean
   */
  public int handleApplyEvent(QueryParameterProvider qpp)
   throws ThinException
  {
    // When the dialog is not visible, this returns 1 without touching the format model, so an
    // apply on a hidden dialog clears nothing.
    int state = 1;

    if (isVisible())
    {
      // Remove all formats and close the dialog
      getGridView().getFormatModel().clearAllFormats();
      // Closing goes through handleCancelEvent, so apply and cancel share the same parent reset
      // and superclass cancel handling.
      state = handleCancelEvent(qpp);
    }

    return state;
  }

  /**
   * Override.
   * Resets the parent page who called the dialog.
   * @param qpp the query parameter provider
   * @return the result of the superclass handling
   * @see oracle.dss.thin.beans.ThinBean.
   * @throws ThinException if an error occurs.
   */
  public int handleCancelEvent(QueryParameterProvider qpp)
    throws ThinException
  {
    // The parent's child dialog and this dialog's visibility are reset only for a PageThinBeanUI
    // parent. The superclass cancel runs in either case.
    if (getParentThinBean() instanceof PageThinBeanUI)
    {
      ((PageThinBeanUI)getParentThinBean()).setChildDialog(null);
      setVisible(false);
    }

    return super.handleCancelEvent(qpp);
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
      m_UINode = new DeleteAllConfirmationBean(this);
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

    // Keys other than the two handled above fall back to the superclass description.
    return super.getPageButtonEventShortDesc(key);
  }
  // =====


  /**
   * Method that returns the function that will should be called to initiate an
   * such as removing all formats. This should be part of the items in the string.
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
          (String[][])null, getEventTarget("bi_applyFormat"))
        + 
        CaboUtils.getViewToolSubmitFormScript(context,
          subName, getEventSource(), getEventOrigin(), null,
          "bi_cancel", 
          (String[][])null, getEventTarget("bi_cancel"));
  }

  // ===============================
  // State Management Implementation
  // ===============================

  /**
   * Override of ThinBean.setStateAsObjectNode that manages the "v" property.
   * @param on the object node
   * @param checkpoint boolean
   * @throws ThinException if there is an error.
   */
  public void setStateAsObjectNode(ObjectNode on, boolean checkpoint)
   throws ThinException
  {
    // Superclass state is restored first. Visibility then depends only on whether the "v" property
    // is present, not on its value.
    super.setStateAsObjectNode(on, checkpoint);

    PropertyNode pn = on == null ? null : on.getProperty(S_CHILD_DIALOG);

    // A missing "v" property or a missing parent hides the dialog. When "v" is present, the parent
    // must be a PageThinBeanUI, because it is cast without a check.
    if (pn != null && getParentThinBean() != null)
    {
      ((PageThinBeanUI)getParentThinBean()).setChildDialog(this);
      setVisible(true);
     }
     else
       setVisible(false);
  }

  /**
   * Override of ThinBean.getStateAsObjectNode.
   * Records the "v" property when this dialog is the visible active child
   * dialog of its parent page.
   * @param name The name for the object node.
   * @param checkpoint boolean
   * @return Returns an object node if the ui contains properties (visibility) that
   * need to be recorded
   */
  public ObjectNode getStateAsObjectNode(String name, boolean checkpoint)
    throws ThinException
  {
    // Get the superclass' ObjectNode
    ObjectNode on = super.getStateAsObjectNode(name, checkpoint);

    // Variable to track if we need an object node
    boolean shouldReturnNode = false;

    // Was there a superclass ObjectNode?
    if (on != null)
    {
      // A superclass node is returned even if nothing is added below; a fresh node is returned
      // only if "v" gets added.
      shouldReturnNode = true;
    }
    else
    {
      on = new ObjectNode(name);
    }

    // The parent must be a PageThinBeanUI. "v" is written only while this is the parent's active
    // child dialog and visible, and setStateAsObjectNode turns it back into both.
    if (((PageThinBeanUI)getParentThinBean()).getActiveChildDialog() == this &&
        isVisible())
    {
      shouldReturnNode = true;
      on.addProperty(S_CHILD_DIALOG, Utility.getBooleanAsChar(true));
    }

    // Return the object node if necessary
    return(shouldReturnNode ? on : null);
  }

  // Protecteds
  protected UINode m_UINode;
  protected static final String S_CHILD_DIALOG = "v";
}
