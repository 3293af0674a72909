/*
 * Renders a warning header that confirms deleting all formats: an icon and a localized title over
 * two indented text rows, then the object's submit-form script. The first row is a strong warning
 * line and the second a plain explanatory line. A missing DeleteAllConfirmation attribute is
 * logged and replaced by a default object. If no parent form name is found, CaboUtils renders its
 * own error output and nothing else is drawn, since the submit script is built from that form
 * name.
 */
package oracle.dss.thin.laf.browser.gridViewCustomizer;

import java.io.IOException;
import java.text.MessageFormat;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.FileUtils;
import oracle.dss.thin.beans.gridViewCustomizer.DeleteAllConfirmation;
import oracle.dss.thin.beans.gridViewCustomizer.DeleteAllConfirmationBean;

/**
 * A renderer class for rendering the DeleteAllConfirmationBean.
 *
 */
public class DeleteAllConfirmationRenderer implements Renderer
{

    /**
     * The file name is appended directly to the image base URI from FileUtils, so it must be
     * relative to that directory.
     */
    protected static final String CONFIRM_IMAGE =
    "warnl.gif";

    public void render(RenderingContext rc, UINode node)
    throws IOException
    {
      Object oDeleteAllConfirmation =
          node.getAttributeValue(rc,
            DeleteAllConfirmationBean.DELETE_ALL_CONFIRMATION_ATTR);

      // The cast expects a DeleteAllConfirmation or null in the attribute.
      DeleteAllConfirmation deleteAllConfirmation =
              (DeleteAllConfirmation)oDeleteAllConfirmation;

      if (deleteAllConfirmation == null)
      {
          // Rendering continues with this default object after the error is logged, so the texts
          // below still come from its resources in the context locale.
          deleteAllConfirmation = new DeleteAllConfirmation();
          deleteAllConfirmation.setLocale(rc.getLocaleContext().getLocale());
          String sError =
              MessageFormat.format(
                  deleteAllConfirmation.getResourceString("19051"),
                  new String[]{"DeleteAllConfirmation","DeleteAllConfirmationBean"});

          rc.getErrorLog().logMessage(sError);
      }

      //Get the formName
      String formName = CaboUtils.getParentFormName(rc, node);

      //Render an error message if the parent form is null
      if(CaboUtils.renderParentFormNull(rc,
                                        node,
                                        formName,
                                        deleteAllConfirmation))
       return;

      //Obtain a URLEncoder
      CaboUtils.getURLEncoder(rc);

      //Retrieve the BaseURI of the image directory
      String baseURI = FileUtils.getImageBaseURI(rc);

      //Create the HeaderBeans
      HeaderBean header = new HeaderBean(
        deleteAllConfirmation.getResourceString("fm_Warning"),
        baseURI+CONFIRM_IMAGE);

      //Create a table layoutbean
      TableLayoutBean tlayout = new TableLayoutBean();
      // Five pixels of cell spacing separate the warning and message rows.
      tlayout.setCellSpacing(5);
      tlayout.setWidth("100%");
      // One 15 by 1 spacer instance indents both message rows.
      SpacerBean spacer  = new SpacerBean(15, 1);
      RowLayoutBean rlayout=new RowLayoutBean();

      // The strong instruction style sets the warning headline apart from the plainer message row
      // below it.
      StyledTextBean deleteString = new StyledTextBean(
          deleteAllConfirmation.getResourceString("fm_DeleteAllWarning"),
          "OraInstructionTextStrong");

      rlayout.addIndexedChild(spacer);
      rlayout.addIndexedChild(deleteString);
      // Rows keep their insertion order: warning first, then message.
      tlayout.addRowLayout(rlayout);

      RowLayoutBean rlayout2=new RowLayoutBean();


      StyledTextBean messageString = new StyledTextBean(
          deleteAllConfirmation.getResourceString("fm_DeleteAllMessage"),
          "OraInstructionText");

      rlayout2.addIndexedChild(spacer);
      rlayout2.addIndexedChild(messageString);

      tlayout.addRowLayout(rlayout2);
      header.addIndexedChild(tlayout);

      //Render the submitFormFunction jscript
      ScriptBean submitFormFunctionScript = new ScriptBean();
      // The script text is built for the parent form name already checked above.
      submitFormFunctionScript.setText(deleteAllConfirmation
                                .getSubmitFormFunction(rc, formName));


      // The script is added after the table, so it is emitted inside the header following the
      // messages.
      header.addIndexedChild(submitFormFunctionScript);
      // A single render call writes the header, its table and the script.
      header.render(rc);
    }
}
