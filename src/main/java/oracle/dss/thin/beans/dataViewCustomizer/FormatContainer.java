/*
 * Abstract base for format panels whose request input is handed to the superclass only when the
 * panel's own hidden marker field came back with the request, so panels that were not on the
 * submitted page are skipped. Validation always passes here, and visibility starts true.
 */
package oracle.dss.thin.beans.dataViewCustomizer;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.dss.thin.beans.BasePageThinBeanUI;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;

public abstract class FormatContainer extends BasePageThinBeanUI
{
  public boolean isVisible()
  {
    return m_visible;
  }
  public void setVisible(boolean visible)
  {
    m_visible = visible;
  }

  public boolean isValid()
  {
    return true;
  }
  
  /**
   * Renders the hidden marker as "bi_pi" plus the event origin with value "y", the same name
   * notRendered looks up; renaming one side alone would make every request look unrendered.
   */
  public UINode getProcessInputField()
  {
    return new FormValueBean("bi_pi" + getEventOrigin(), "y");    
  }

  public void processInput(QueryParameterProvider request)
    throws ThinException
  {
    if (notRendered(request))
      return;
    super.processInput(request);
  }

  
  protected boolean notRendered(QueryParameterProvider request)
  {
    // the container was rendered only if its hidden flag field came back with the request
    String eventName = getEventOrigin();
    return request.getQueryParameter("bi_pi" + eventName) == null;
  }
  
  protected boolean m_visible = true;
}
