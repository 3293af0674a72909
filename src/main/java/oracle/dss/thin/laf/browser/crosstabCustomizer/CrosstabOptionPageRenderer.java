/*
 * Renders the crosstab option page by reading the page object from the component's crosstab-option
 * attribute and passing it to the shared dataview option-page rendering in the superclass. A
 * crosstab-specific page first has its crosstab fetched for the current context. Any other
 * dataview page is passed through unchanged.
 */
package oracle.dss.thin.laf.browser.crosstabCustomizer;

import java.io.IOException;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.thin.beans.crosstabCustomizer.CrosstabOptionPage;
import oracle.dss.thin.beans.crosstabCustomizer.CrosstabOptionPageBean;
import oracle.dss.thin.beans.dataViewCustomizer.BaseDataviewPage;
import oracle.dss.thin.laf.browser.dataViewCustomizer.DataviewOptionPageRenderer;

public class CrosstabOptionPageRenderer 
                  extends    DataviewOptionPageRenderer 
                  implements Renderer
{
  public CrosstabOptionPageRenderer()
  {
    super();
  }

  public void render (RenderingContext cabo, UINode component) throws IOException
  {
    // The attribute can hold a crosstab page, a plain dataview page or something else, and the
    // checks below test for the more specific type first.
    Object objPage   = component.getAttributeValue(cabo,CrosstabOptionPageBean.CROSSTAB_OPTION_ATTR);
    BaseDataviewPage crosstabpage = null;
    if (objPage instanceof CrosstabOptionPage)
    {
      ((CrosstabOptionPage)objPage).getCrosstab( cabo );
      crosstabpage = (BaseDataviewPage) objPage;
    }
    else if (objPage instanceof BaseDataviewPage)
    {
      crosstabpage = (BaseDataviewPage) objPage;
    }


    // When the attribute held neither type, crosstabpage is still null and is passed on as null.
    renderOptionPage( cabo, component, crosstabpage );
  }

}
