/*
 * Renders the confirmation for deleting one format: a warning header with an icon, a one-row table
 * and the object's submit-form script. The table's first cell is a 20-wide indent and its second
 * holds a bold message naming the format. A missing attribute is logged and replaced by a default
 * object. A null parent form name ends rendering once CaboUtils has reported it.
 */
package oracle.dss.thin.laf.browser.gridViewCustomizer;

import java.io.IOException;
import java.text.MessageFormat;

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
import oracle.dss.thin.beans.gridViewCustomizer.DeleteConfirmation;
import oracle.dss.thin.beans.gridViewCustomizer.DeleteConfirmationBean;

/**
 * A renderer class for rendering the DeleteConfirmationBean.
 *
 */
public class DeleteConfirmationRenderer implements Renderer
{
    /**
     * This path is relative to the image base URI and points into a bi subdirectory.
     */
    protected static final String CONFIRM_IMAGE =
        "bi/warnl.gif";

    public void render(RenderingContext rc, UINode node)
    throws IOException
    {
        Object oDeleteConfirmation =
            node.getAttributeValue(rc,
                                   DeleteConfirmationBean.DELETE_CONFIRMATION_ATTR);

        // The cast expects a DeleteConfirmation or null in the attribute.
        DeleteConfirmation deleteConfirmation =
          (DeleteConfirmation)oDeleteConfirmation;

        if (deleteConfirmation == null)
        {
          // The locale is set before any resource lookup, so the logged error and the message text
          // use the context locale.
          deleteConfirmation = new DeleteConfirmation();
          deleteConfirmation.setLocale(rc.getLocaleContext().getLocale());
          String sError =
              MessageFormat.format(
                  deleteConfirmation.getResourceString("19051"),
                  new String[]{"DeleteConfirmation","DeleteConfirmationBean"});

          rc.getErrorLog().logMessage(sError);
        }

        //Get the formName
        String formName = CaboUtils.getParentFormName(rc, node);

        //Render an error message if the parent form is null
        if(CaboUtils.renderParentFormNull(rc,
                                          node,
                                          formName,
                                          deleteConfirmation))
          return;

        //Obtain a URLEncoder
        CaboUtils.getURLEncoder(rc);

        // Retrieve BaseURI for image directory.
        String baseURI = FileUtils.getImageBaseURI(rc);

        //Create the HeaderBeans
        HeaderBean header = new HeaderBean(deleteConfirmation.getResourceString("fm_Warning"), baseURI+CONFIRM_IMAGE);

        //Create a table layoutbean
        TableLayoutBean tlayout = new TableLayoutBean();
        tlayout.setWidth("100%");


        RowLayoutBean rlayout=new RowLayoutBean();

        CellFormatBean cellFormat = new CellFormatBean();
        // The empty first cell only reserves horizontal space, indenting the message.
        cellFormat.setWidth("20");
        rlayout.addIndexedChild(cellFormat);

        CellFormatBean cellFormat2 = new CellFormatBean();
        // Top alignment keeps the message at the top of its cell if the row grows taller.
        cellFormat2.setVAlign("top");

        // MessageFormat treats single quotes as escape characters, so a localized template must
        // double any apostrophe for it to show.
        MessageFormat mf = new MessageFormat(deleteConfirmation.getResourceString("fm_DeleteMessage"));
        String replaceText = deleteConfirmation.getFormatName();
        // For example, if the template were "Delete {0}?" and the format name Sales, the text
        // becomes "Delete Sales?".
        StyledTextBean text1 = new StyledTextBean(mf.format(new String[]{replaceText}), "OraInstructionTextStrong");

        cellFormat2.addIndexedChild(text1);
        rlayout.addIndexedChild(cellFormat2);
        tlayout.addRowLayout(rlayout);

        header.addIndexedChild(tlayout);

        //Render the submitFormFunction jscript
        ScriptBean submitFormFunctionScript = new ScriptBean();
        // The script text is built for the parent form name checked above.
        submitFormFunctionScript.setText(deleteConfirmation
                                  .getSubmitFormFunction(rc, formName));


        // The script is added after the table, so it follows the message inside the header.
        header.addIndexedChild(submitFormFunctionScript);
        // A single render call emits the header, its table and the trailing script.
        header.render(rc);
    }
}
