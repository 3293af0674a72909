package oracle.dss.thin.beans.dataView;

import java.text.MessageFormat;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.thin.beans.BaseThinBeanUI;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;

/**
 * Confirmation dialog shown before a save; it reuses the SaveAs fields and adds an overwrite flag
 * that changes the status message.
 */
public class SaveConfirmation extends SaveAs
{

  // the default name of SaveConfirmation instance if not set via
  // setThinBeanName method
  protected String m_defaultName = "sct";
  
  public SaveConfirmation()
  {
    // Runs after the SaveAs constructor has set "sat", so the final name is "sct"; the field used
    // here hides the one in SaveAs.
    setThinBeanName(m_defaultName);
  }
    
  public void init(QueryParameterProvider p)  
  {
    // fill in name, desc, keywords, and location
    String uiName = BaseThinBeanUI.getEventOrigin(p);
    // Unlike SaveAs.processComponentInput, every field is overwritten below, so an absent
    // parameter clears that field to null.
    if (uiName == null || uiName.length() == 0)
      uiName = getThinBeanName();

    // now read the values off
    String nameVal = p.getQueryParameter("bi_sName" + uiName);
    String descVal = p.getQueryParameter("bi_desc" + uiName);
    String keyVal = p.getQueryParameter("bi_keys" + uiName);
    String locVal = p.getQueryParameter("bi_loc" + uiName);

    setName(nameVal);
    setDescription(descVal);
    setKeywords(keyVal);
    setLocation(locVal);
  }

  public void setOverwrite(boolean bOverwrite)
  {
    m_bOverwrite = bOverwrite;
  }
  public boolean isOverwrite()
  {
    return (m_bOverwrite);
  }
  /**
   * Overrides the getContentUINode method inherited from ThinBeanDialog
   * to provide the SaveConfirmation specific Cabo widget.
   * @see ThinBeanDialog#getContentUINode
   */
  public UINode getContentUINode(RenderingContext renderContext)
  {
    // The content node is created once, wrapping this dialog, and reused on later renders.
    if (m_UINode == null)
      m_UINode = new SaveConfirmationBean(this);
    return m_UINode ;
  }  
  
  /**
   * Returns an array of events, one for each navigational button that goes on the bottom
   * of this dialog
   * @see oracle.dss.thin.beans.ThinBeanPage#getPageButtonEvents
   */
  public String[] getPageButtonEvents()
  {
    return (new String[] { "bi_cancel", "bi_save" });
  }

  /**
   * Gets the label to use for a navigational button.  Label may be null, in which the event name
   * itself will be used.
   * @returns a value of null if no label is available.
   * @see oracle.dss.thin.beans.ThinBeanPage#getPageButtonEventLabel(String)
   */
  public String getPageButtonEventLabel(String event)
  {
    if (event == null)
      return null;
    else if (event.equals("bi_cancel"))
      return getResourceString("cancel");
    else if (event.equals("bi_save"))
      return getResourceString("save");
    else
      return null;
  }

  /**
   * Gets the short description for a navigational button. Description may be null, in which
   * case no description is available.
   * @returns a value of null if no description is available.
   * @see oracle.dss.thin.beans.ThinBeanPage#getPageButtonEventShortDesc(String)
   */
  public String getPageButtonEventShortDesc(String event)
  {
    if (event == null)
    {
      return null;
    }
    else if (event.equals("bi_cancel"))
    {
      return getResourceString("cancelDesc");
    }
    else if (event.equals("bi_save"))
    {
      return getResourceString("saveDesc");
    }
    else
    {
      return null;
    }
  }


  public int handleComponentEvent(QueryParameterProvider p) throws ThinException
  {

    // figure out which event this is
    String event = p.getQueryParameter("event");
    if (event != null)
    {
      // The canceled flag is set before close(p), so the outcome is recorded by the time the
      // dialog closes.
      if (event.equals("bi_save"))
      {
        this.setCanceled(false);
        close(p);
      }
      else if (event.equals("bi_cancel"))
      {
        this.setCanceled(true);
        close(p);
      }
    }

    // Every event, including save and cancel, still falls through to SaveAs handling.
    return (super.handleComponentEvent(p));
  }

  /**
   * Overridden so reads and writes use this class's field, which hides the one in SaveAs.
   */
  public void setPageLayoutRendered(boolean b)
  {
    m_pageLayoutRendered = b;
  }
  public boolean isPageLayoutRendered()
  {
    return (m_pageLayoutRendered);
  }

  /**
   * @returns the title of the dialog page.
   */
  public String getComponentPageTitle(RenderingContext renderContext)
  {
    return getResourceString("confirmation");
  }

  /**
   * Overriding from ThinBeanPage.
   * @see ThinBeanPage#getComponentPageMessageType
   * @see ThinBeanPage#INFORMATION_MESSAGE_TYPE
   * @see ThinBeanPage#WARNING_MESSAGE_TYPE
   * @see ThinBeanPage#ERROR_MESSAGE_TYPE
   * @see ThinBeanPage#CONFIRMATION_MESSAGE_TYPE
   */
  protected String getComponentPageMessageType(RenderingContext renderContext)
  {
    return "confirmation";
  }


  /**
   * Returns the status line message string.
   * @see oracle.dss.thin.beans.ThinBeanPage#getPageStatusText()
   */
  protected String getPageStatusText()
  {
    String statusLineTextFormat;
    String filename;

    // Overwrite mode uses a different format resource.
    statusLineTextFormat = getResourceString(isOverwrite() ? "saveOverwriteFormat" : "saveConfirmFormat");
    filename = getName();
    if (filename == null)
    {
      // A missing name is formatted as an empty string rather than "null".
      filename = "";
    }
    String location = getLocation();
    // The location is prefixed only when overwriting and it is non-empty: location "reports" and
    // name "Q1" give "reports/Q1"; without overwrite only "Q1".
    if ((isOverwrite()) && (location != null) && (location.length() > 0))
      filename = location + "/" + filename;
    
    // The file name fills placeholder {0} of the chosen format.
    return (MessageFormat.format(statusLineTextFormat, new String[] { filename }));
  }

  protected boolean m_bOverwrite = false;
  protected UINode m_UINode;
  protected boolean m_pageLayoutRendered = true;
}
