package oracle.dss.thin.beans.dataView;

import oracle.cabo.ui.RenderingContext;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinBeanDialog;
import oracle.dss.thin.beans.ThinException;

/**
 * Dialog bean that collects name, description, keywords and location for a save, plus a folder
 * submit that changes only the location.
 */
public class SaveAs extends ThinBeanDialog
{

  // the default name of SaveAs instance if not set via
  // setThinBeanName method
  protected String m_defaultName = "sat";

  public SaveAs()
  {
    setThinBeanName(m_defaultName);
  }

  public int handleComponentEvent(QueryParameterProvider p) throws ThinException
  {

    // figure out which event this is
    String event = p.getQueryParameter("event");
    if (event != null)
    {
      // Only bi_submitFolder is handled here; every other event, and a missing one, goes to
      // ThinBeanDialog.
      if (event.equals("bi_submitFolder"))
        return handleSubmitFolderEvent(p);
    }
    return (super.handleComponentEvent(p));
  }

  protected int handleSubmitFolderEvent(QueryParameterProvider p) throws ThinException
  {
    // The key is plain "bi_loc" with no UI name suffix, unlike processComponentInput; an absent
    // value leaves the location unchanged.
    String loc = p.getQueryParameter("bi_loc");
    if (loc != null)
      setLocation(loc);
    return 0;
  }

  protected void processComponentInput(QueryParameterProvider p)
  {
    // fill in name, desc, keywords, and location
    String uiName = getEventOrigin();

    // now read the values off
    String nameVal = p.getQueryParameter("bi_sName" + uiName);
    // Without a name parameter nothing is read, so description, keywords and location keep their
    // previous values.
    if (nameVal == null)
      return;

    setName(nameVal);
    String descVal = p.getQueryParameter("bi_desc" + uiName);
    // Absent optional fields keep their previous values rather than being cleared.
    if (descVal != null)
      setDescription(descVal);

    String keyVal = p.getQueryParameter("bi_keys" + uiName);
    if (keyVal != null)
      setKeywords(keyVal);

    String locVal = p.getQueryParameter("bi_loc" + uiName);
    if (locVal != null)
      setLocation(locVal);
    return;
  }

  public void setName(String name)
  {
    m_name = name;
  }
  public String getName()
  {
    return (m_name);
  }

  public void setDescription(String desc)
  {
    m_description = desc;
  }

  public String getDescription()
  {
    return (m_description);
  }
  public void setKeywords(String keywords)
  {
    m_keywords = keywords;
  }
  public String getKeywords()
  {
    return (m_keywords);
  }

  public void setLocation(String location)
  {
    m_location = location;
  }
  public String getLocation()
  {
    return (m_location);
  }

  /**
   * Gets the root name to be displayed inside the SaveAs dialog
   */
  public String getRootName()
  {
    // A null or empty root name falls back to the localized "rootDisplayName" resource.
    if (m_rootName == null || m_rootName.equals(""))
    {
      // default rootname, e.g., "Contents"
      return getResourceString("rootDisplayName");
    }
    else
    {
      // user set root name
      return m_rootName;
    }
  }
  public void setRootName(String rootNodeName)
  {
    m_rootName = rootNodeName;
  }
  
  public void setFrameName(String frameName)
  {
    m_frameName = frameName;
  }
  public String getFrameName()
  {
    return (m_frameName);
  }
  
  /**
   * Sets the form name which will be used for submitting folder changes within this dialog.
   * 
   * @param formName
   */
  public void setFormName(String formName)
  {
    m_formName = formName;
  }
  public String getFormName()
  {
    return (m_formName);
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
    // Events other than bi_cancel and bi_save, and null, get a null label.
    if (event == null)
      return null;
    else if (event.equals("bi_cancel"))
      return getResourceString("cancel");
    else if (event.equals("bi_save"))
      return getResourceString("save");
    else
      return null;
  }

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
  protected String getComponentPageTitle(RenderingContext renderContext)
  {
    return getResourceString("saveAs");
  }

  /**
   * Returns the status line message string.
   * @see oracle.dss.thin.beans.ThinBeanPage#getPageStatusText()
   */
  protected String getPageStatusText()
  {
    return getResourceString("saveAsIntro");
  }

  protected String m_name;
  protected String m_description;
  protected String m_keywords;
  protected String m_location;
  protected String m_rootName;
  protected String m_frameName;
  protected String m_formName;
  /**
   * Defaults to true.
   */
  protected boolean m_pageLayoutRendered = true;
}
