/*
 * Renders a cell border as a div whose inline style is built from the component's ViewStyle during
 * prerender.
 */
package oracle.dss.thin.laf.browser.dataView;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.laf.oracle.desktop.BlafRenderer;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.thin.beans.dataView.CellBorderBean;

/**
 * 
 * BLAF divs with inline style applied to control border styles.
 * 
 */
public class CellBorderRenderer extends BlafRenderer
{

protected String getElementName(RenderingContext cabo, UINode component)
{
  return "div"; //NOI18N
}

protected void prerender( RenderingContext cabo, UINode component )
  throws IOException
{
  ViewStyle vs = (ViewStyle) (component).getAttributeValue( cabo,
    CellBorderBean.VIEWSTYLE_ATTR );

  // Only a CellBorderBean receives the style. A null ViewStyle yields a null inline style.
  if( component instanceof CellBorderBean )
  {
    ((CellBorderBean) component).setInlineStyle( CellBorderUtils.
      getInlineStyle( vs ) );
  } 

  // The inline style is set before the base prerender runs.
  super.prerender( cabo, component );
}
}
