package oracle.dss.thin.laf.browser.gridViewCustomizer;

import java.io.IOException;
import java.text.MessageFormat;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.message.InlineMessageBean;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.gridViewCustomizer.FormatName;
import oracle.dss.thin.beans.gridViewCustomizer.FormatNameBean;

/**
 * A renderer class to render for FormatNameBean.
 *
 */
public class FormatNameRenderer implements Renderer
{
    /**
     * Render the FormatNameBean.
     *
     * @param rc RenderingContext
     * @param node UINode
     */
    public void render(RenderingContext rc, UINode node)
    throws IOException
    {
        Object oFormatName = node.getAttributeValue(rc, FormatNameBean.FORMAT_NAME_ATTR);

        //Unwrap the formatName object
        FormatName formatName = (FormatName)oFormatName;

        if (formatName == null)
        {
            formatName = new FormatName();
            formatName.setLocale(rc.getLocaleContext().getLocale());
            String sError =
                MessageFormat.format(
                    formatName.getResourceString("19051"),
                    new String[]{"FormatName","FormatNameBean"});

            rc.getErrorLog().logMessage(sError);
        }

        //Get the name of the form
        CaboUtils.getParentFormName(rc, node);

        //Obtain a URLEncoder
        CaboUtils.getURLEncoder(rc);

        StackLayoutBean tlayout = new StackLayoutBean();

        // Render the required field message
        InlineMessageBean im = new InlineMessageBean(
            formatName.getResourceString("requiredField"));
        // This line marks the required-field legend at the top of the layout.
        im.setRequired("yes");
        tlayout.addIndexedChild(im);

        //Create the HeaderBeans
        HeaderBean header = new HeaderBean(
            formatName.getResourceString("fm_FormatNameTitle"));

        tlayout.addIndexedChild(header);

        String formatNameTip = formatName.getResourceString("fm_FormatName");

        //Create the component for text field
        formatName.getNameObj().setVisible(true);
        // The name field is made visible before its content node is fetched. The node must be a
        // TextInputBean for this cast.
        TextInputBean formatNameTextField = (TextInputBean)formatName.getNameObj().getContentUINode(rc);

        // Put the shortDesc on the content node so a screen reader reads the label from the component.
        formatNameTextField.setShortDesc(formatNameTip);

        // Maximum length of a format name
        formatNameTextField.setMaximumLength(256);
        // The field shows 50 columns but accepts up to 256 characters.
        formatNameTextField.setColumns(50);

        // The tip text doubles as the visible prompt for the text field, which is flagged as
        // required.
        InlineMessageBean req = new InlineMessageBean(formatNameTip, formatNameTextField);
        req.setRequired("yes");
        header.addIndexedChild(req);

        // Render the hidden field for the Process Input Field
        formatName.getProcessInputField().render(rc);

        // render the layout
        tlayout.render(rc);
    }
}
