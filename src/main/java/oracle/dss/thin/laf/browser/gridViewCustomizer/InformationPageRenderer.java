package oracle.dss.thin.laf.browser.gridViewCustomizer;

import java.io.IOException;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.FileUtils;
import oracle.dss.thin.beans.gridViewCustomizer.InformationPage;
import oracle.dss.thin.beans.gridViewCustomizer.InformationPageBean;

/**
<P>A class which contains a <CODE>render</CODE> method to render the <CODE>InformationPage</CODE> bean.
</P>
@see InformationPageBean
*/
public class InformationPageRenderer implements Renderer
{
  /**
   * Filename of the information icon.
   */
  protected static final String INFORMATION_IMAGE = "bi/infol.gif";

  /**
   * Public constructor
   */
  public InformationPageRenderer()
  {
  }

  /**
   * Renders the InformationPage object using CABO api.
   * @param RenderingContext instance.
   * @param UINode instance.
   * @throws IOException
   */
  public void render(RenderingContext cxt, UINode uiNode) throws IOException
  {
    InformationPage ip = (InformationPage)uiNode.getAttributeValue(
      cxt, InformationPageBean.INFORMATION_PAGE_ATTR);

    // With no InformationPage attribute, a default page using the context locale is rendered, and
    // the problem is logged.
    if (ip == null)
    {
      ip = new InformationPage();
      ip.setLocale(cxt.getLocaleContext().getLocale());
      // check for invalid attribute
      cxt.getErrorLog().logMessage(
        java.text.MessageFormat.format(ip.getResourceString
        ("19051"),
        new String[]{"InformationPage", "InformationPageBean"}));
    }

    // Make sure that the parent form is not null.
    String parentForm = CaboUtils.getParentFormName(cxt, uiNode);
    // Stops here when renderParentFormNull has handled a missing parent form.
    if (CaboUtils.renderParentFormNull(cxt, uiNode, parentForm, ip))
      return;

    CaboUtils.getURLEncoder(cxt);

    String imageBaseURI = FileUtils.getImageBaseURI(cxt);
    // The icon URL is the image base URI followed by the relative path. For example, a base of
    // "/img/" gives "/img/bi/infol.gif".
    HeaderBean header = new HeaderBean(
      ip.getResourceString("fm_NoSelectionTitle"),
      imageBaseURI + INFORMATION_IMAGE);
    // table has an indented section with detailed information
    TableLayoutBean table = new TableLayoutBean();
    table.setWidth("100%");

    // add message details
    RowLayoutBean row = new RowLayoutBean();
    // An empty cell 20 wide starts the row and indents the message.
    CellFormatBean cell = new CellFormatBean();
    // set indent size using a blank contents
    cell.setWidth("20");
    row.addIndexedChild(cell);

    // add message
    cell = new CellFormatBean();
    cell.setVAlign("top");
    cell.addIndexedChild(new StyledTextBean(
      ip.getResourceString("fm_NoSelectionMessage"), "OraInstructionTextStrong"));
    row.addIndexedChild(cell);
    table.addRowLayout(row);

    // add description
    row = new RowLayoutBean();
    cell = new CellFormatBean();
    // Uses the same 20 width as the first row, so the description lines up under the message.
    cell.setWidth("20");
    row.addIndexedChild(cell);
    row.addIndexedChild(new StyledTextBean(
      ip.getResourceString("fm_NoSelectionDescription"), "OraInstructionText"));
    table.addRowLayout(row);

    // render section
    header.addIndexedChild(table);

    //Get the script bean for the partial page rendering and
    //render it.
    ScriptBean scriptBean = CaboUtils.getBICoreScriptBean(cxt);
    // The core script is written straight to the output before the header, and only when the
    // context supplies one.
    if(scriptBean != null)
    {
      scriptBean.render(cxt);
    }
    // The submit-form function is a child of the header, so it is emitted inside the section
    // markup.
    ScriptBean submitFormScriptBean = new ScriptBean();
    
    
    submitFormScriptBean.setText(
      ip.getSubmitFormFunction(cxt, parentForm));
    header.addIndexedChild(submitFormScriptBean);

    header.render(cxt);
  }
}
