/*
 * Renders a body element whose opening and closing can come from two separate nodes. A node whose
 * start attribute is true opens the body and, during partial or full rendering passes, registers
 * itself as a partial root. A later node whose end attribute is true closes it. The two halves
 * share a PartialRenderingContext through a rendering-context property, so the start node must
 * render before the end node in the same rendering context. When neither attribute is set, each
 * step falls through to the standard BodyRenderer.
 */
package oracle.dss.thin.laf.browser.util;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.laf.base.xhtml.BodyRenderer;
import oracle.cabo.ui.laf.base.xhtml.PartialRenderingContext;
import oracle.cabo.ui.laf.base.xhtml.PartialRootRenderUtils;
import oracle.cabo.ui.partial.PartialPageRendererUtils;
import oracle.cabo.ui.partial.PartialPageUtils;
import oracle.dss.thin.beans.util.PseudoBodyBean;

public class PseudoBodyRenderer extends BodyRenderer
{
  public PseudoBodyRenderer()
  {
  }

  @Override
  protected void prerender(
    RenderingContext context,
    UINode      node) throws IOException
  {
    Boolean emitBody = (Boolean)node.getAttributeValue(context, 
      PseudoBodyBean.START_BODY_ATTR);
    
    // A missing start attribute counts as true, so ordinary bodies still open; only an explicit
    // false suppresses the opening tag.
    if(null==emitBody || true==emitBody.booleanValue())
    {
      super.prerender(context, node);      
      // Flushing writes the opening tag and anything buffered before it right away, instead of
      // holding it until later content is written.
      context.getOutputMethod().flush();
    }
  }

  @Override
  protected void renderAttributes(
    RenderingContext context,
    UINode      node) throws IOException
  {
    Boolean emitBody = (Boolean)node.getAttributeValue(context, 
      PseudoBodyBean.START_BODY_ATTR);
    
    // Attributes follow the same rule as prerender, so they are written only when the opening tag
    // was.
    if(null==emitBody || true==emitBody.booleanValue())
    {
      super.renderAttributes(context, node);            
    }
  }
  
  @Override
  protected void renderContent(
    RenderingContext context,
    UINode      node) throws IOException
  {    
    Boolean isPartialRoot = (Boolean)node.getAttributeValue(context, 
      PseudoBodyBean.START_BODY_ATTR);

    // Null means a plain body; false renders no content at all, so the node only closes the body
    // if its end attribute allows it.
    if(null==isPartialRoot)
    {
      super.renderContent(context, node);
    }
    else if(true==isPartialRoot.booleanValue())
    {
      if(PartialPageRendererUtils.isPartialRenderingPass(context) ||
         PartialPageRendererUtils.isFullRenderingPass(context))
      {
        // This push is matched by the pop in postrender of the node whose end attribute is true.
        PartialPageUtils.getPartialPageContext(context).pushPartialRoot(context);

        PartialRenderingContext prc = PartialRootRenderUtils.getPartialContext(
          context,
          false);
        // The context is stored because the end node is a different node and can reach it only
        // through this property; without it, postrender skips both the script output and the pop.
        context.setProperty(
          "http://xmlns.oracle.com/bibeans", 
          PseudoBodyBean.PARTIAL_RENDERING_CONTEXT_ATTR, 
          prc);    
        
        // Script deferral stays on until the end node turns it off and writes the collected
        // scripts.
        PartialRootRenderUtils.scriptDefer(prc, true);
      }
      else
      {
        // Outside partial and full passes the children render as in a normal body.
        super.renderContent(context, node);
      }
    }
  }

  @Override
  protected void postrender(
    RenderingContext context,
    UINode      node) throws IOException
  {  
    Boolean isPartialRoot = (Boolean)node.getAttributeValue(context, 
      PseudoBodyBean.END_BODY_ATTR);
    
    // This side reads the end attribute; false emits nothing, leaving the body open for a later
    // terminating node.
    if(null==isPartialRoot)
    {
      super.postrender(context, node);
    }
    else if(true==isPartialRoot.booleanValue())
    {
      if(PartialPageRendererUtils.isPartialRenderingPass(context) ||
         PartialPageRendererUtils.isFullRenderingPass(context))
      {
        final Object prcObject = 
          context.getProperty(
            "http://xmlns.oracle.com/bibeans", 
            PseudoBodyBean.PARTIAL_RENDERING_CONTEXT_ATTR);
        
        // The type check means a missing value, or a value of another type under this key, skips
        // the partial-root teardown.
        if(prcObject != null && 
           PartialRenderingContext.class.isAssignableFrom(prcObject.getClass()))
        {
          PartialRootRenderUtils.scriptDefer( 
            (PartialRenderingContext)prcObject, 
            false);
          // Deferral is stopped before the pop, and the deferred scripts are written before
          // super.postrender emits the closing tag.
          PartialPageUtils.getPartialPageContext(context).popPartialRoot(context);
          PartialRootRenderUtils.renderPartialScripts( 
            (PartialRenderingContext)prcObject,
            context.getOutputMethod());
        }
      }    

      super.postrender(context, node);
    }
  }
}
