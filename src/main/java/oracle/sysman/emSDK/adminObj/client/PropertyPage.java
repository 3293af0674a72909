package oracle.sysman.emSDK.adminObj.client;

import java.beans.PropertyChangeListener;
import java.beans.VetoableChangeListener;

import oracle.ewt.EwtContainer;

/**
 * A page of a PropertySheet. Its controls are built once, by onCreatePage() when it is first
 * shown; they are filled from the object by initializePage() whenever the page becomes active
 * after its object was set or changed, and written back into the object by updateObject().
 * A page that implements PropertyChangeListener or VetoableChangeListener hears of its
 * object's changes while it is on the sheet.
 */
public abstract class PropertyPage extends EwtContainer
{
  private final String m_title;
  private GuiObject m_object;
  private boolean m_displayed = false;
  private boolean m_modified = false;
  /**
   * true, so the first onSetActive fills the page.
   */
  private boolean m_initNeeded = true;
  private boolean m_reinitOnApply = false;

  protected PropertyPage(String title, GuiObject object)
  {
    m_title = title;
    m_object = object;
  }

  /** Fills the page's controls from its object. */
  protected abstract void initializePage()
    throws GuiException;

  /** Writes the page's values into its object. */
  public abstract void updateObject()
    throws GuiException;

  /** Builds the page's controls; called once, when the page is first shown. */
  public void onCreatePage()
  {
  }

  public String getTitle()
  {
    return m_title;
  }

  public GuiObject getObj()
  {
    return m_object;
  }

  /** Gives the page another object, which it shows when next active. */
  public void setObj(GuiObject object)
  {
    m_object = object;
    // Only marks the page stale; it is refilled at the next onSetActive, not now.
    m_initNeeded = true;
  }

  public void onSetActive()
  {
    // Fills only a stale page, so activating the page again keeps the user's unsaved input.
    if (m_initNeeded)
      reinitializePage();
  }

  /** Fills the page again from its object; a failure is told to the user through the sheet. */
  public void reinitializePage()
  {
    // Cleared before initializePage runs, so a failed fill is not retried on each activation;
    // setInitNeeded(true) forces another try.
    m_initNeeded = false;
    try
    {
      initializePage();
    }
    catch (GuiException e)
    {
      // Without a sheet the failure is dropped without notice.
      PropertySheet sheet = getSheet();
      if (sheet != null)
        sheet.notifyOfInitError(this, e.getMessage());
    }
  }

  public boolean isDisplayed()
  {
    return m_displayed;
  }

  public void setDisplayed(boolean displayed)
  {
    m_displayed = displayed;
  }

  public void setInitNeeded(boolean initNeeded)
  {
    m_initNeeded = initNeeded;
  }

  /** Whether the page is filled again from its object after Apply. */
  public boolean getReinitOnApply()
  {
    return m_reinitOnApply;
  }

  public void setReinitOnApply(boolean reinitOnApply)
  {
    m_reinitOnApply = reinitOnApply;
  }

  public boolean isModified()
  {
    return m_modified;
  }

  /** Marks the page changed or not, and has the sheet enable its buttons to match. */
  public void setModified(boolean modified)
  {
    m_modified = modified;
    // Without an object or sheet only the flag changes.
    PropertySheet sheet = getSheet();
    if (sheet != null)
      sheet.updateModifiedPage();
  }

  /** Called before the page leaves its sheet: it stops listening to its object. */
  public void cleanup()
  {
    // A page with no object has no listeners to remove.
    if (m_object != null)
    {
      // Removes the page as each listener kind it implements; removing one never added does
      // nothing.
      if (this instanceof PropertyChangeListener)
        m_object.removePropertyChangeListener((PropertyChangeListener)this);
      if (this instanceof VetoableChangeListener)
        m_object.removeVetoableChangeListener((VetoableChangeListener)this);
    }
  }

  private PropertySheet getSheet()
  {
    // The sheet is reached through the object, so it is null without one or after doCleanUp.
    return (m_object != null) ? m_object.getPropertySheet() : null;
  }
}
