package oracle.dss.thin.laf.browser.gridViewCustomizer;

import java.io.IOException;
import java.text.MessageFormat;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.dss.thin.beans.BIConstants;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.ChildThinBeanUI;
import oracle.dss.thin.beans.gridViewCustomizer.BaseFormatPage;
import oracle.dss.thin.beans.gridViewCustomizer.FormatName;
import oracle.dss.thin.beans.gridViewCustomizer.FormatSection;

/**
 * A renderer class to render for BaseFormatPageBean.
 * This renderer will be used for pages such as FormatCells
 * and DataSelection. These pages contains FormatSection
 * each containing their own CaboBean.
 */
public class BaseFormatPageRenderer implements Renderer
{
    /**
     * Render the UINode.
     *
     * rc   RenderingContext of the UINode
     * node UINode to be rendered
     */
    public void render(RenderingContext rc, UINode node)
    throws IOException
    {
        //Get the BaseFormatPage
        Object oBaseFormatPage = node.getAttributeValue(rc,
                                                        BIConstants.FORMATPAGE_ATTR);

        //Get baseformatpage
        BaseFormatPage baseFormatPage = null;
        // Anything other than a BaseFormatPage, null included, leaves baseFormatPage null and
        // takes the error branch below. It never throws ClassCastException.
        if(oBaseFormatPage instanceof BaseFormatPage)
          baseFormatPage = (BaseFormatPage)oBaseFormatPage;

        //Log an error if the page is missing
        if (baseFormatPage == null)
        {
            // This FormatName exists only to load the localized error text. It gets the request
            // locale so the logged message matches the page language. The message is filled with
            // the expected class and bean names.
            FormatName formatName = new FormatName();
            formatName.setLocale(rc.getLocaleContext().getLocale());
            String sError =
                MessageFormat.format(formatName.getResourceString("19051"),
                                new String[]{"FormatName","FormatNameBean"});
            rc.getErrorLog().logMessage(sError);
            return;
        }

        // The submit function generated below is bound to this form name.
        String formname = CaboUtils.getParentFormName(rc, node);
        //Get the BICoreScriptBean and then render
        ScriptBean biCoreScriptBean = CaboUtils.getBICoreScriptBean(rc);
        // The shared core script is written ahead of the page-specific submit function and
        // content.
        if(biCoreScriptBean != null)
          biCoreScriptBean.render(rc);

        //Render the submitFormFunction jscript
        ScriptBean submitFormFunctionScript = new ScriptBean();
        submitFormFunctionScript.setText(baseFormatPage
                                  .getSubmitFormFunction(rc, formname));
        submitFormFunctionScript.render(rc);

        //Render the process Input Field
        baseFormatPage.getProcessInputField().render(rc);

        //Render the main content.
        for(int counter=0; counter < baseFormatPage.getChildCount(); counter++)
        {
          // Only visible FormatSections are rendered. Children of any other type are skipped,
          // unlike FormatCellsRenderer, which renders them.
          ChildThinBeanUI child = baseFormatPage.getChild(counter);
          //Only render children that are visible FormatSections
          if(child instanceof FormatSection &&
             ((FormatSection)child).isVisible())
          {
            UINode childComponent = child.getContentUINode(rc);
            childComponent.render(rc);
          }
        }
    }
}
