package oracle.sysman.emSDK.adminObj.client;

import java.awt.Dimension;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.beans.VetoableChangeSupport;

import oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException;
import oracle.sysman.emSDK.adminObj.server.InsufficientInitException;
import oracle.sysman.emSDK.adminObj.server.ValidateException;

/**
 * An administered object as a PropertySheet edits it: it creates the sheet's pages, tells its
 * pages of its property changes, and commits or reverts what they wrote into it. Subclasses supply
 * the pages and the commit.
 */
public abstract class GuiObject
{
  /**
   * Both support objects name this GuiObject as the source of their events.
   */
  private final PropertyChangeSupport m_changes = new PropertyChangeSupport(this);
  private final VetoableChangeSupport m_vetoes = new VetoableChangeSupport(this);
  private final String m_type;
  private final String m_displayName;
  private final Object m_clientObject;
  private final boolean m_creatingNew;
  /**
   * Set by the sheet that shows the object; null before that and after doCleanUp.
   */
  private PropertySheet m_sheet;

  /**
   * @param clientObject the object administered, or null
   * @param creatingNew whether the sheet creates the object rather than edits it
   */
  protected GuiObject(String type, String displayName, Object clientObject, boolean creatingNew)
  {
    m_type = type;
    m_displayName = displayName;
    m_clientObject = clientObject;
    m_creatingNew = creatingNew;
  }

  public abstract int getNumPages();

  /**
   * Builds a new page each call; the sheet asks for as many as getNumPages reports.
   */
  public abstract PropertyPage createPageAt(int index);

  /**
   * Writes the object to where it is kept.
   * @param fromApply whether the sheet stays open (Apply) rather than closes (OK)
   */
  public abstract void commit(boolean fromApply)
    throws InsufficientInitException, ValidateException, DataSourceUpdateException;

  /** Undoes the changes not yet committed. */
  public abstract void revertToOriginal();

  public String getType()
  {
    return m_type;
  }

  public String getDisplayName()
  {
    return m_displayName;
  }

  /** The title of the sheet, or null to build it from the display name. */
  public String getFullDisplayName()
  {
    // null by default, so the sheet's title comes from getDisplayName().
    return null;
  }

  public Object getClientObject()
  {
    return m_clientObject;
  }

  public boolean isCreatingNew()
  {
    return m_creatingNew;
  }

  public boolean isModifiable()
  {
    return true;
  }

  public boolean arePagesResizable()
  {
    return true;
  }

  public Dimension getPreferredPageSize()
  {
    // 500 by 400 unless a subclass overrides it.
    return new Dimension(500, 400);
  }

  public Dimension getMinimumPageSize()
  {
    // 0 by 0, so a page has no lower size bound by default.
    return new Dimension(0, 0);
  }

  /** A width or height of 0 or less is unbounded. */
  public Dimension getMaximumPageSize()
  {
    // 0 by 0, so by default a page may grow without bound.
    return new Dimension(0, 0);
  }

  /** Shows the pages that apply to the client object; all of them by default. */
  public void setVisiblePages()
  {
  }

  public PropertySheet getPropertySheet()
  {
    return m_sheet;
  }

  public void setPropertySheet(PropertySheet sheet)
  {
    m_sheet = sheet;
  }

  /** Releases the object when its sheet lets it go. */
  public void doCleanUp()
  {
    // With the sheet dropped, the pages' getSheet finds none and they stop sending sheet notices.
    m_sheet = null;
  }

  public void addPropertyChangeListener(PropertyChangeListener listener)
  {
    // A listener added twice is notified twice and must be removed twice.
    m_changes.addPropertyChangeListener(listener);
  }

  public void removePropertyChangeListener(PropertyChangeListener listener)
  {
    m_changes.removePropertyChangeListener(listener);
  }

  public void addVetoableChangeListener(VetoableChangeListener listener)
  {
    m_vetoes.addVetoableChangeListener(listener);
  }

  public void removeVetoableChangeListener(VetoableChangeListener listener)
  {
    m_vetoes.removeVetoableChangeListener(listener);
  }

  protected void firePropertyChange(String name, Object oldValue, Object newValue)
  {
    // PropertyChangeSupport sends nothing when oldValue and newValue are equal and not null.
    m_changes.firePropertyChange(name, oldValue, newValue);
  }

  protected void fireVetoableChange(String name, Object oldValue, Object newValue)
    throws PropertyVetoException
  {
    // On a veto, listeners already told receive an event reverting to oldValue before the
    // PropertyVetoException is thrown.
    m_vetoes.fireVetoableChange(name, oldValue, newValue);
  }
}
