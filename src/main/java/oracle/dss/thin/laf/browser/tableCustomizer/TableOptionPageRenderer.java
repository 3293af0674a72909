/*
 * Renders a table customizer's option page through the inherited dataview option-page rendering.
 * It accepts either a TableOptionPage, on which it first calls getTable, or any other
 * BaseDataviewPage, and passes it on as a base page.
 */
package oracle.dss.thin.laf.browser.tableCustomizer;

import java.io.IOException;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.thin.beans.dataViewCustomizer.BaseDataviewPage;
import oracle.dss.thin.beans.tableCustomizer.TableOptionPage;
import oracle.dss.thin.beans.tableCustomizer.TableOptionPageBean;
import oracle.dss.thin.laf.browser.dataViewCustomizer.DataviewOptionPageRenderer;

/**
 *
 * @exclude
 */
public class TableOptionPageRenderer extends DataviewOptionPageRenderer implements Renderer
{

  public void render(RenderingContext rc, UINode n) throws IOException
  {
    BaseDataviewPage dp = null;
    Object tableObj = n.getAttributeValue(rc, TableOptionPageBean.TABLE_OPTION_ATTR);
    if (tableObj instanceof TableOptionPage)
    {
      TableOptionPage to = (TableOptionPage)tableObj;
      to.getTable(rc);
      dp = (BaseDataviewPage)tableObj;
    }
    else
      if (tableObj instanceof BaseDataviewPage)
        dp = (BaseDataviewPage)tableObj;

    renderOptionPage(rc, n, dp);
  }


}
