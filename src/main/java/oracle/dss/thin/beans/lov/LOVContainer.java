package oracle.dss.thin.beans.lov;

import java.util.ArrayList;

import oracle.dss.thin.beans.BasePageThinBeanUI;
import oracle.dss.thin.beans.ChildThinBeanUI;
import oracle.dss.thin.beans.PageThinBeanUI;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;

public class LOVContainer extends BasePageThinBeanUI
{
  public LOVContainer()
  {
    super();
    setThinBeanName("lov");
    m_counter = 0;
    m_lov = null;
  }

  /**
   * Set the LOV.
   */
  public void setLOV(ChildThinBeanUI lov)
  {
    // The previous LOV is removed and the child dialog is cleared even when lov is null, so
    // passing null empties the container.
    if (m_lov != null)
    {
      removeChild(m_lov);
    }

    setChildDialog(null);

    if (lov != null)
    {
      // Give name from container based on count
      lov.setThinBeanName(lov.getThinBeanName() + m_counter);

      // Increment count of LOVs contained within.
      m_counter += 1;

      addChild(lov);

      // The LOV is the child dialog only when it is also a page bean.
      if (lov instanceof PageThinBeanUI)
      {
        setChildDialog((PageThinBeanUI)lov);
      }
    }

    m_lov = lov;
  }

  /**
   * Returns the LOV currently used in this container
   */
  public ChildThinBeanUI getLOV()
  {
    return m_lov;
  }

  /**
   * Handle events scoped to LOVContainer, i.e. the LOV filter event.
   */
  public int handleComponentEvent(QueryParameterProvider p)
    throws ThinException
  {
    String sEvent = p.getQueryParameter("event");
    // A missing event is tolerated. 0 is returned only for "lovFilter"; anything else returns 1
    // for other handlers.
    if ((sEvent != null) && sEvent.equals("lovFilter"))
    {
      // LOV update.
      String source = p.getQueryParameter("bi_lovSource");
      String path = p.getQueryParameter("bi_lovCP");

      fireInitLOVEvent(new LOVEvent(this, source, path, p));

      return 0;
    }

    return 1;
  }

  /**
   * Add a Listener to the Bean. The listener will be notified
   * when LOV events occur.
   * @param listener
   */
  public void addLOVListener(LOVListener listener)
  {
    if (m_lovListeners == null)
      m_lovListeners= new ArrayList();

    // Adding the same listener twice still registers it only once.
    if (!m_lovListeners.contains(listener))
      m_lovListeners.add(listener);
  }

  /**
   * Removes a Listener from the Bean. The listener will no longer be
   * notified when LOV events occur.
   * @param listener
   */
  public void removeLOVListener(LOVListener listener)
  {
    if (m_lovListeners != null)
      m_lovListeners.remove(listener);
  }

  /**
   * Called to notify Listeners (if any) that LOV has been initialized.
   * @param evt
   */
  public void fireInitLOVEvent(LOVEvent evt)
  {
    if (m_lovListeners != null)
    {
      // Listeners are called in the order they were added, on the calling thread.
      for (int i=0; i < m_lovListeners.size(); i++)
      {
        ((LOVListener) m_lovListeners.get(i)).handleInitLOVEvent(evt);
      }
    }
  }

  /**
   * Provides an alternate source while processing page inputs.
   */
  public String[] getAlternateSources()
  {
    // This is always the bean name plus "0", for example "lov0", whatever m_counter has reached.
    return new String[] { getThinBeanName() + "0" };
  }

  protected ArrayList m_lovListeners= null;
  protected ChildThinBeanUI m_lov;
  protected int m_counter;
}
