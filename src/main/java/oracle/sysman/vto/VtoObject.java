package oracle.sysman.vto;

import java.util.Vector;

import oracle.ewt.lwAWT.LWComponent;

/**
 * An administration object of a database (an index ...): the page its properties are edited on,
 * and apply, which creates or alters it in the database and tells its listeners.
 */
public abstract class VtoObject
{
  private final Vector m_listeners = new Vector();

  public void addVtoAdminObjectListener(VtoAdminObjectListener l)
  {
    // A listener is held at most once; adding it again changes nothing.
    if (!m_listeners.contains(l))
      m_listeners.addElement(l);
  }

  public void removeVtoAdminObjectListener(VtoAdminObjectListener l)
  {
    m_listeners.removeElement(l);
  }

  /** The title of the object's property sheet. */
  public abstract String getTitle();

  /** The page that edits the object's properties. */
  public abstract LWComponent getPropertyPage();

  /** Creates or alters the object as its page says; the listeners are told. */
  public abstract void apply() throws Exception;

  /**
   * For subclasses once apply has changed the database; each call makes a fresh event.
   */
  protected void fireCreated()
  {
    VtoAdminObjectEvent e = new VtoAdminObjectEvent(this);
    // A copy, so a listener may remove itself while being told.
    Object[] l = m_listeners.toArray();
    for (int i = 0; i < l.length; i++)
      ((VtoAdminObjectListener)l[i]).objectCreated(e);
  }

  protected void fireModified()
  {
    VtoAdminObjectEvent e = new VtoAdminObjectEvent(this);
    Object[] l = m_listeners.toArray();
    for (int i = 0; i < l.length; i++)
      ((VtoAdminObjectListener)l[i]).objectModified(e);
  }
}
