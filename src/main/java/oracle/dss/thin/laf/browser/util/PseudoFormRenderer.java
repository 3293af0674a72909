package oracle.dss.thin.laf.browser.util;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.laf.base.xhtml.FormRenderer;
import oracle.dss.thin.beans.util.PseudoFormBean;

/**
 * Lets several pseudo forms share one real form element. The first emits the real form start, and
 * later ones emit only a span until a terminating form closes it.
 */
public class PseudoFormRenderer extends FormRenderer
{  
  private static final String BI_FORM_PRE_RENDER_CALLED = "_biFormPreRenderCalled";
  
  /**
   * Returns the name for the root element create by this renderer,
   * and expose this to the subclasses.
   */
  protected String getElementName(
    RenderingContext context, 
    UINode node)
  {
    return "span";
  }

  /**
   * Renders no attributes; this class of renderers does not support
   * form elements.
   */
  protected void renderAttributes(
    RenderingContext context, 
    UINode node) 
    throws IOException
  {
    // no op
  }

  /**
   * {@inheritDoc}
   */
  public void prerender(
    RenderingContext context, 
    UINode node) 
    throws IOException
  {
    // The flag marks an open real form for this rendering context. Only the first pseudo form
    // after it is cleared starts the real element.
    if(null==context.getProperty("http://xmlns.oracle.com/bibeans", BI_FORM_PRE_RENDER_CALLED))
    {
      context.setProperty("http://xmlns.oracle.com/bibeans", BI_FORM_PRE_RENDER_CALLED, Boolean.TRUE);
      super.prerender(context, node);
    }
    else
    {
      final String elementName = getElementName(context, node);
      if (elementName != null)
        context.getOutputMethod().startElement(elementName);
    }
  }
  
  /**
   * {@inheritDoc}
   */
  public void postrender(
    RenderingContext context, 
    UINode node) 
    throws IOException
  {    
    // only a terminating form closes the real form element
    Boolean isTerminatorForm = (Boolean)node.getAttributeValue(
      context, 
      PseudoFormBean.ENDFORM_ATTR);    
    
    // A null ENDFORM_ATTR counts as a terminator. Clearing the flag lets the next pseudo form
    // start a new real form.
    if(isTerminatorForm==null || isTerminatorForm.booleanValue())
    {
      context.setProperty("http://xmlns.oracle.com/bibeans", BI_FORM_PRE_RENDER_CALLED, null);
      super.postrender(context, node);
    }
    else
    {
      // A non-terminating form closes only its own span. The real form stays open.
      final String elementName = getElementName(context, node);
      if (elementName != null)
        context.getOutputMethod().endElement(elementName);
    }
  }
}
