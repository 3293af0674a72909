package oracle.dss.thin.laf.browser.gridViewCustomizer;

import java.io.IOException;
import java.text.MessageFormat;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.ChildThinBeanUI;
import oracle.dss.thin.beans.gridViewCustomizer.FormatCells;
import oracle.dss.thin.beans.gridViewCustomizer.FormatCellsBean;
import oracle.dss.thin.beans.gridViewCustomizer.FormatSection;

/**
 * A renderer class to render for FormatCellsBean.
 */
public class FormatCellsRenderer implements Renderer
{
    public void render(RenderingContext rc, UINode node)
    throws IOException
    {
        Object oFormatCells = node.getAttributeValue(rc, FormatCellsBean.FORMATCELLS_ATTR);

        // This is a direct cast. A value of another type throws ClassCastException, and only null
        // reaches the fallback below.
        FormatCells formatCellsObj = (FormatCells)oFormatCells;

        if (formatCellsObj == null)
        {
            formatCellsObj = new FormatCells();
            formatCellsObj.setLocale(rc.getLocaleContext().getLocale());
            String sError =
                MessageFormat.format(
                    formatCellsObj.getResourceString("19051"),
                    new String[]{"FormatCells","FormatCellsBean"});

            rc.getErrorLog().logMessage(sError);
        }

        //Get the name of the form
        String formname = CaboUtils.getParentFormName(rc, node);

        //Get the BICoreScriptBean and then render
        ScriptBean biCoreScriptBean = CaboUtils.getBICoreScriptBean(rc);
        if(biCoreScriptBean != null)
          biCoreScriptBean.render(rc);

        //Render the submitFormFunction jscript
        ScriptBean submitFormFunctionScript = new ScriptBean();

        // The core script and submit function are rendered before the data selection check. They
        // are therefore present even when the content is skipped.
        submitFormFunctionScript.setText(formatCellsObj
                                 .getSubmitFormFunction(rc, formname));

        //Render the submit form function
        submitFormFunctionScript.render(rc);

        //simply return if dataSelection is null
        if (formatCellsObj.getGridView().getDataSelection() == null)
            return;

        //Render the processinputField
        formatCellsObj.getProcessInputField().render(rc);

        // Every child is rendered except FormatSections that are not visible. Non-section children
        // always render.
        for(int i = 0; i < formatCellsObj.getChildCount(); i++)
        {
            ChildThinBeanUI child = formatCellsObj.getChild(i);
            //Make sure that if it is a FormatSection that the FormatSection
            //is visible
            if(!(child instanceof FormatSection
                 && !((FormatSection)child).isVisible() ))
            {
              UINode childComponent = child.getContentUINode(rc);
              childComponent.render(rc);
            }
        }
    }
}
