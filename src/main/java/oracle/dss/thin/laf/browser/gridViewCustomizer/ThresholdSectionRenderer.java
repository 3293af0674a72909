/*
 * Renders the threshold section as a header holding an instruction row, a tip, a script and the
 * threshold table supplied by the ThresholdSection. The section comes from the node's attribute.
 * When that is missing, a default one with the context locale is built and a message is logged.
 * The process input field is rendered straight to the context before the header, so its markup
 * comes first. JS_ACCEPTABLE_LABEL defines changeAcceptableLabel, which rewrites a label from the
 * unacceptable and desirable threshold fields.
 */
package oracle.dss.thin.laf.browser.gridViewCustomizer;

import java.io.IOException;
import java.text.MessageFormat;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.TipBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.gridViewCustomizer.ThresholdSection;
import oracle.dss.thin.beans.gridViewCustomizer.ThresholdSectionBean;

/**
 * Renderer responsible for rendering the Stoplight section.
 */
public class ThresholdSectionRenderer implements Renderer 
{
    /**
     * Render the page.  If the selections is null, then log an error 
     * and create a default selections using the context's locale.
     * @param context RenderingContext
     * @param node UINode
     */
    public void render(RenderingContext context,
                       UINode node)
        throws IOException
    {
        ThresholdSection thresholdSection = 
                (ThresholdSection)node.getAttributeValue(context,
                                                         ThresholdSectionBean.THRESHOLD_SECTION_ATTR);
        // Without the attribute, rendering goes on with a fresh section, and the error log gets
        // the resource 19051 message filled with the class and bean names.
        if (thresholdSection == null)
        {
            thresholdSection = new ThresholdSection();
            thresholdSection.setLocale(context.getLocaleContext().getLocale());
            context.getErrorLog().logMessage(
                MessageFormat.format(thresholdSection.getResourceString("19051"),
                    new String[] {"ThresholdSection", "ThresholdSectionBean"}));
        }
        
        // The form name is passed to getTableBean so the table is built for the enclosing form.
        String formName = CaboUtils.getParentFormName(context, node);
        
        // Create the heading for this entire section
        HeaderBean root = new HeaderBean(thresholdSection.getTitle());
        
        // Add the description in the first row
        RowLayoutBean row = new RowLayoutBean();
        row.addIndexedChild(new StyledTextBean(thresholdSection.getDescription(),
                                               "OraInstructionText"));
        root.addIndexedChild(row);
        // These spacers are added directly to the header rather than wrapped in a row layout.
        root.addIndexedChild(new SpacerBean(1, 7));
        
        // Add stoplight formatting tip
        row = new RowLayoutBean();
        row.addIndexedChild(new TipBean(thresholdSection.getResourceString("fm_ThresholdTip")));
        root.addIndexedChild(row);
        root.addIndexedChild(new SpacerBean(1,5));
        
        //add script resource        
        ScriptBean script = new ScriptBean();
        // The shared static buffer is turned into a String with toString, so this ScriptBean holds
        // a copy of its text. changeAcceptableLabel acts only when both named fields and the label
        // element exist. It fills the {0} placeholder in defaultValue with the unacceptable
        // field's value and {1} with the desirable field's value, using defBad or defGood for an
        // empty field. For example, unacceptable 10 with an empty desirable field gives 10 in
        // place of {0} and defGood in place of {1}.
        script.setText(JS_ACCEPTABLE_LABEL.toString());
        // The script comes before the table row, so the function is defined ahead of the table
        // markup.
        root.addIndexedChild(script);
            
        // Get the stoplight table
        TableBean stoplightTable = thresholdSection.getTableBean(context, formName);

        // Add the stoplight formatting table to the page
        row = new RowLayoutBean();
        row.addIndexedChild(stoplightTable);
        // A 15 by 1 spacer follows the table in the same row, leaving horizontal room after it.
        row.addIndexedChild(new SpacerBean(15, 1));
        root.addIndexedChild(row);

        // This writes the hidden field directly, ahead of the header, instead of adding it as a
        // header child.
        thresholdSection.getProcessInputField().render(context);
        
        root.render(context);
    }
    /**
    * Script that updates the acceptable range label when the
    * unacceptable or desirable threshold field changes.
    */
    public static final StringBuffer JS_ACCEPTABLE_LABEL = new StringBuffer()
      .append("function changeAcceptableLabel")
      .append("(currObj,unacceptableFieldName,labelObjName,desirableFieldName, defaultValue, defBad, defGood){")
      .append("if(currObj.form[unacceptableFieldName]!= null && currObj.form[desirableFieldName]!= null")
      .append(" && document.getElementById(labelObjName)!= null) ")
      .append(" {")
      .append("    strObj=new String(defaultValue);")
      .append("    regxLower = new RegExp('{[{0}]}','gi');")
      .append("    regxUpper=  new RegExp('{[{1}]}','gi');")
      .append("    lower=currObj.form[unacceptableFieldName].value;")
      .append("    upper=currObj.form[desirableFieldName].value;")      
      .append("    if(lower != null && lower != ''){")
      .append("      strObj=strObj.replace(regxLower, new String(lower));")
      .append("    }else{ strObj=strObj.replace(regxLower, new String(defBad));}")
      .append("    if(upper != null && upper != ''){")
      .append("      strObj=strObj.replace(regxUpper, new String(upper));")
      .append("    }else{ strObj=strObj.replace(regxUpper, new String(defGood)); }")
      .append("    document.getElementById(labelObjName).innerText=strObj.valueOf();")
      .append("  } ")
      .append("}");
}
