package oracle.dss.thin.beans;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import oracle.cabo.ui.RootRenderingContext;
import oracle.dss.thin.beans.util.FormattedTextBean;
import oracle.dss.thin.beans.util.MsgBoxBean;
import oracle.dss.thin.laf.browser.util.FormattedTextRenderer;
import oracle.dss.thin.laf.browser.util.MsgBoxRenderer;

import org.junit.Test;

public class CaboUtilsTest
{
  // Making a thin bean registers the renderers, so the bean is drawn by its own renderer and not
  // by the plain HTML fallback.
  @Test
  public void beanFindsItsRendererOnceRegistered()
  {
    // There is no registerBIBeanRenderers call before this, so making the bean must be enough.
    MsgBoxBean bean = new MsgBoxBean(null);
    RootRenderingContext context = new RootRenderingContext();
    assertTrue(bean.getRenderer(context) instanceof MsgBoxRenderer);
  }

  // The printable facet has its own renderer manager; it holds the shared renderers too.
  @Test
  public void printableFacetHoldsTheSharedRenderers()
  {
    MsgBoxBean bean = new MsgBoxBean(null);
    RootRenderingContext context = new RootRenderingContext();
    // The same check as above under the printable facet. It passes only if that facet's manager
    // holds the shared renderers as well.
    context.setFacet("printable");
    assertTrue(bean.getRenderer(context) instanceof MsgBoxRenderer);
  }

  // A bean that names itself through getNamespaceURI and getLocalName is found under those names.
  @Test
  public void beanNamedByItsOverridesFindsItsRenderer()
  {
    CaboUtils.registerBIBeanRenderers();
    RootRenderingContext context = new RootRenderingContext();
    assertTrue(new FormattedTextBean().getRenderer(context) instanceof FormattedTextRenderer);
  }

  // Each form of a page gets its own hidden LOV update field once per rendering.
  @Test
  public void lovUpdateValueIsGivenOncePerForm()
  {
    RootRenderingContext context = new RootRenderingContext();
    assertNotNull(CaboUtils.getLovUpdateFormValue(context, "form1"));
    // A second form in the same rendering still gets a value of its own.
    assertNotNull(CaboUtils.getLovUpdateFormValue(context, "form2"));
    // Asking again for form1 in the same context gives null, so the field is written once per
    // form.
    assertNull(CaboUtils.getLovUpdateFormValue(context, "form1"));
  }
}
