/*
 * Supplies the table-specific pieces of the grid view test session: createThinGridView builds the
 * ThinTable and keeps it in m_table, createGridView returns a Table, and createGridViewBean wraps
 * the thin view in a TableBean for rendering. handleEvent toggles the visibility of the databody,
 * row header or column header when an event names this session's bean, and hands every other event
 * to the superclass. m_table is assigned only in createThinGridView, so handleEvent needs that
 * method to have run first.
 */
package oracle.dss.thin.test;

import oracle.dss.gridView.GridView;
import oracle.dss.table.Table;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.gridView.GridViewBean;
import oracle.dss.thin.beans.gridView.ThinGridView;
import oracle.dss.thin.beans.table.TableBean;
import oracle.dss.thin.beans.table.TableDatabody;
import oracle.dss.thin.beans.table.TableHeader;
import oracle.dss.thin.beans.table.ThinTable;

/**
 * This is a test session for a table and it's text based thin UI.
 *
 */
public class TableTestSession extends GridViewTestSession
{
  /**
   * Create the thin table.
   */
  protected ThinGridView createThinGridView()
  {
    System.out.println("Creating a Thin Table");
    m_table = new ThinTable();
    return m_table;
  }

  /**
   * Create the table view.
   */
  protected GridView createGridView()
  {
    return new Table();
  }

  /**
   * Create the bean that renders the thin table.
   */
  protected GridViewBean createGridViewBean(ThinGridView gridView)
  {
    // The cast needs gridView to be a ThinTable, such as the one createThinGridView returns; any
    // other type throws ClassCastException.
    return new TableBean((ThinTable)gridView);
  }

  /**
   * Constructor.
   */
  public TableTestSession(TestServlet servlet)
  {
    super(servlet);
  }

  /**
   * Handle a component triggered event
   */
  public int handleEvent(QueryParameterProvider provider) throws ThinException
  {
    String beanName = provider.getQueryParameter("source");

    // An event with no source, or one naming another bean, returns 1 at once and is not passed to
    // the superclass.
    if (beanName == null || !getThinBeanName().equals(beanName))
    {
      return 1;
    }
    
    String event = provider.getQueryParameter("event");
    // This is set before the event is matched, so it also holds for events passed on to the
    // superclass.
    m_currentPage = "view";

    // Each recognized event flips the current state, so sending the same event twice restores the
    // original visibility.
    if (event.equals("databodyVisible"))
    {
      ((TableDatabody)m_table.getDatabody()).setVisible(!((TableDatabody)m_table.getDatabody()).isVisible());
    }
    else if (event.equals("rowHeaderVisible"))
    {
      ((TableHeader)m_table.getRowHeader()).setVisible(!((TableHeader)m_table.getRowHeader()).isVisible());
    }
    else if (event.equals("colHeaderVisible"))
    {
      ((TableHeader)m_table.getColumnHeader()).setVisible(!((TableHeader)m_table.getColumnHeader()).isVisible());
    }
    else
    {
      return super.handleEvent(provider);
    }

    // Only the three toggle events reach this return.
    return 0;
  }
    
  protected ThinTable m_table;
}
