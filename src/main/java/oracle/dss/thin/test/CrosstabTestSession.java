/*
 * Specializes the grid view test session for crosstabs: its factory overrides supply a
 * ThinCrosstab, a Crosstab view and a CrosstabBean. handleEvent adds toggle events for the
 * crosstab's body, headers and outline mode, and passes any other event to the parent. The
 * ThinCrosstab is kept in m_crosstab when it is created, so the toggles rely on createThinGridView
 * having run first.
 */
package oracle.dss.thin.test;

import oracle.dss.crosstab.Crosstab;
import oracle.dss.gridView.GridView;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.crosstab.CrosstabBean;
import oracle.dss.thin.beans.crosstab.CrosstabDatabody;
import oracle.dss.thin.beans.crosstab.CrosstabPivotHeader;
import oracle.dss.thin.beans.crosstab.ThinCrosstab;
import oracle.dss.thin.beans.gridView.GridViewBean;
import oracle.dss.thin.beans.gridView.ThinGridView;

public class CrosstabTestSession extends GridViewTestSession
{
  protected ThinCrosstab m_crosstab;

  protected ThinGridView createThinGridView()
  {
    // Kept so handleEvent can reach the crosstab-specific parts.
    m_crosstab = new ThinCrosstab();
    return m_crosstab;
  }

  protected GridView createGridView()
  {
    return new Crosstab();
  }

  protected GridViewBean createGridViewBean(ThinGridView gridView)
  {
    return new CrosstabBean((ThinCrosstab)gridView);
  }

  public CrosstabTestSession(TestServlet servlet)
  {
    super(servlet);
  }

  /**
   * Returns 1 when the request names another bean, 0 after a toggle here, and the parent's result
   * for any other event; the page is set to "view" before delegating as well.
   */
  public int handleEvent(QueryParameterProvider queries) throws ThinException
  {
      String source = queries.getQueryParameter("source");
      if (source != null && getThinBeanName().equals(source))
      {
        String event = queries.getQueryParameter("event");
        m_currentPage="view";
        if (event.equals("databodyVisible"))
        {
          ((CrosstabDatabody)m_crosstab.getDatabody()).setVisible(!(((CrosstabDatabody)m_crosstab.getDatabody()).isVisible()));
        }
        else if (event.equals("rowHeaderVisible"))
        {
          ((CrosstabPivotHeader)m_crosstab.getRowHeader()).setVisible(!(((CrosstabPivotHeader)m_crosstab.getRowHeader()).isVisible()));
        }
        else if (event.equals("colHeaderVisible"))
        {
          ((CrosstabPivotHeader)m_crosstab.getColumnHeader()).setVisible(!(((CrosstabPivotHeader)m_crosstab.getColumnHeader()).isVisible()));
        }
        else if (event.equals("outline"))
        {
          m_crosstab.setOutline(!(m_crosstab.isOutline()));
        }
        else
        {
          return super.handleEvent(queries);
        }
        return 0;
      }
      return 1;
  }
}
