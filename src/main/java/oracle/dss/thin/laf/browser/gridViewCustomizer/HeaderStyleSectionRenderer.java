package oracle.dss.thin.laf.browser.gridViewCustomizer;

import java.io.IOException;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.ChildThinBeanUI;
import oracle.dss.thin.beans.dataViewCustomizer.FormatContainer;
import oracle.dss.thin.beans.gridViewCustomizer.HeaderStyleSection;
import oracle.dss.thin.beans.gridViewCustomizer.HeaderStyleSectionBean;

/**
<P>A class which contains a <CODE>render</CODE> method to render the <CODE>HeaderStyleSection</CODE> bean.
</P>
@see HeaderStyleSectionBean
*/
public class HeaderStyleSectionRenderer implements Renderer
{

  /**
   * Public constructor.
   */
  public HeaderStyleSectionRenderer()
  {
  }

  /**
   * Renders the HeaderStyleSection object.
   * @param RenderingContext instance.
   * @param UINode instance.
   * @throws IOException
   */
  public void render(RenderingContext cxt, UINode uiNode) throws IOException
  {
    HeaderStyleSection hss = (HeaderStyleSection)uiNode.getAttributeValue
      (cxt, HeaderStyleSectionBean.HEADERSTYLE_SECTION_ATTR);

    // A missing attribute is logged, not thrown. A default section with the context locale is
    // rendered in its place.
    if (hss == null)
    {
      hss = new HeaderStyleSection();
      hss.setLocale(cxt.getLocaleContext().getLocale());
      // check for invalid attribute
      cxt.getErrorLog().logMessage(
        java.text.MessageFormat.format(hss.getResourceString
      ("19051"),
        new String[]{"HeaderStyleSection", "HeaderStyleSectionBean"}));
    }

    String parentForm = CaboUtils.getParentFormName(cxt, uiNode);
    // When renderParentFormNull reports that it handled a missing parent form, nothing more of
    // this section is written.
    if (CaboUtils.renderParentFormNull(cxt, uiNode, parentForm, hss))
      return;


    CaboUtils.getURLEncoder(cxt);

    // get name of event origin
    String eventOrigin = hss.getEventOrigin();

    BaseWebBean stack = null;
    // A visible sub-header wraps the children in a titled header with a description row. Otherwise
    // they are stacked with no header.
    if(hss.isSubHeaderVisible())
    {
      // create header without collapse link
      HeaderBean header = new HeaderBean(
        hss.getResourceString("fm_HeaderStyleTitle"));
      stack = header;

      // add description
      RowLayoutBean row = new RowLayoutBean();
      stack.addIndexedChild(row);
      row.addIndexedChild(new StyledTextBean(
       hss.getResourceString("fm_HeaderStyleDescription"), "OraInstructionText"));
    }
    else
    {
      // create stack with no header
      stack = new StackLayoutBean();
    }

    // add edit boxes and message boxes
    for (int k = 0; k < hss.getChildCount(); k++)
    {
      ChildThinBeanUI child = hss.getChild(k);
      // Only FormatContainer children that are visible are added. Any other child type is skipped.
      if (!(child instanceof FormatContainer))
        continue;
      if (!((FormatContainer)child).isVisible())
        continue;
      stack.addIndexedChild(child.getContentUINode(cxt));
    }

    // The process input field is written ahead of the section markup.
    hss.getProcessInputField().render(cxt);

    // render section
    stack.render(cxt);
  }
}
