/*
 * Renders the selections section as a titled header. In order, it holds the description, a spacer,
 * an optional condition node, a spacer, a tip shown only when the selection is editable, and the
 * selection table bound to the parent form. If the SelectionsSection attribute is missing, a new
 * object with the context's locale is created and an error is logged. The hidden process input
 * field is written before the header.
 */
package oracle.dss.thin.laf.browser.gridViewCustomizer;

import java.io.IOException;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.TipBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.gridViewCustomizer.SelectionsSection;
import oracle.dss.thin.beans.gridViewCustomizer.SelectionsSectionBean;

/**
<P>A class which contains a <CODE>render</CODE> method to render the <CODE>SelectionsSection</CODE> bean.
</P>
@see SelectionsSectionBean
*/
public class SelectionsSectionRenderer implements Renderer
{

  public SelectionsSectionRenderer()
  {
  }

  /**
   * Renders the SelectionsSection HTML bean.
   * @param RenderingContext instance.
   * @param UINode instance.
   * @throws IOException
   */
  public void render(RenderingContext cxt, UINode uiNode) throws IOException
  {
    SelectionsSection ss = (SelectionsSection)uiNode.getAttributeValue
      (cxt, SelectionsSectionBean.SELECTIONS_SECTION_ATTR);

    // Creating the object keeps the rest of the method from failing on null. The locale is set
    // before the resource lookup used for the logged message.
    if (ss == null)
    {
      ss = new SelectionsSection();
      ss.setLocale(cxt.getLocaleContext().getLocale());
      // check for invalid attribute
      cxt.getErrorLog().logMessage(
        java.text.MessageFormat.format(ss.getResourceString
        ("19051"),
        new String[]{"SelectionsSection", "SelectionsSectionBean"}));
    }

    //get the parent form
    String parentForm = CaboUtils.getParentFormName(cxt, uiNode);


    HeaderBean header = new HeaderBean(ss.getTitle());

    // add description
    RowLayoutBean row = new RowLayoutBean();
    // The row is attached before its text is added; the child is still shown because the header
    // renders only at the end.
    header.addIndexedChild(row);
    row.addIndexedChild(new StyledTextBean(ss.getDescription(),
                                           "OraInstructionText"));

    // add space before tip
    SpacerBean spacer = new SpacerBean(1,8);
    header.addIndexedChild(spacer);

    // add condition display
    UINode condNode = ss.getConditionNode(cxt);
    // With no condition node, its extra spacer is skipped too, so only the spacers of heights 8
    // and 10 separate the description from what follows.
    if (condNode != null)
    {
      spacer = new SpacerBean(1,5);
      header.addIndexedChild(spacer);
      header.addIndexedChild(condNode);
    }
    spacer = new SpacerBean(1,10);
    header.addIndexedChild(spacer);

    // add tip
    if (ss.isSelectionEditable())
    {
      // The tip row and its trailing spacer appear only together, when the selection can be
      // edited.
      row = new RowLayoutBean();
      TipBean tipBean = new TipBean(ss.getTip());
      row.addIndexedChild(tipBean);
      header.addIndexedChild(row);
      spacer = new SpacerBean(1,5);
      header.addIndexedChild(spacer);
    }

    // render selection table
    header.addIndexedChild(ss.getTableBean(cxt, parentForm));
    // Written directly, so this field comes ahead of the header output.
    ss.getProcessInputField().render(cxt);
    header.render(cxt);
  }


}
