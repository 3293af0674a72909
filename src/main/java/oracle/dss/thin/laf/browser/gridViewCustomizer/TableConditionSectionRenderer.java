/*
 * Renders the condition section as one header. It takes the TableConditionSection from the node's
 * attribute, or builds a fallback with the context locale and logs a message when the attribute is
 * missing. Under the title it stacks a script block, an instruction row, a spacer, the
 * item/operator/value table from createTable and the process input field. The script holds the
 * section's variable declarations, the two change handlers in JS_CONDITIONSECTION and a run-once
 * load listener that fires the item and operator fields' onchange handlers, so their enabled state
 * matches their initial values. Nothing is written until header.render at the end.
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
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.gridViewCustomizer.TableConditionSection;
import oracle.dss.thin.beans.gridViewCustomizer.TableConditionSectionBean;

/**
 * Renderer that renders the condition section.
 * <p>
 * Condition section displays Item dropdown, Operator dropdown, and
 * Value textfield.  When one of the Item/Operator is changed, 
 * onchange javascript handler will enable/disable Operator/Value input fields.
 */
public class TableConditionSectionRenderer implements Renderer
{
    /**
     * Renders a section of the HTML page.
     * @param context RenderingContext
     * @param node Node
     * @throws IOException if there is an error writing the node
     */
    public void render(RenderingContext context,
                       UINode node) throws IOException 
    {
        TableConditionSection tableConditionSection = 
                (TableConditionSection)node.getAttributeValue(context,
                                                              TableConditionSectionBean.TABLECONDITION_SECTION_ATTR);
        // A missing section attribute does not stop rendering: a default section is built instead,
        // and the error log records the resource 19051 message filled with the class and bean
        // names.
        if (tableConditionSection == null)
        {
            tableConditionSection = new TableConditionSection();
            tableConditionSection.setLocale(context.getLocaleContext().getLocale());
            context.getErrorLog().logMessage(
                MessageFormat.format(tableConditionSection.getResourceString("19051"),
                    new String[] {"TableConditionSection", "TableConditionSectionBean"}));
        }

        // The parent form name is passed to createTable so the table's controls are tied to that
        // form.
        String formName = CaboUtils.getParentFormName(context, node);
        
        //main block for condition page. 
        HeaderBean header = new HeaderBean(tableConditionSection.getTitle());
        
        ScriptBean coreScriptBean = CaboUtils.getBICoreScriptBean(context);
        // The core script is optional. When the helper returns null, the header gets no core
        // script child. Otherwise it is added ahead of the section's own script.
        if (coreScriptBean != null)
           header.addIndexedChild(coreScriptBean);
           
        StringBuffer buffer = new StringBuffer();            
                  
        // declare script variables.
        buffer.append(tableConditionSection.getVarDeclaration(context));
        // JS_CONDITIONSECTION defines two handlers. biItemOnChangeHandler disables the operator
        // list when the itemVar entry for the selected item is 0; it also resets the operator to
        // its first option and clears the value field. biOperatorOnChangeHandler disables the
        // value field while the operator's first option is selected.
        buffer.append(JS_CONDITIONSECTION);
        
        // reset the item and operator fields once the page has loaded
        String itemFldId = tableConditionSection.getItemObj().getName(context);
        String operatorFldId = tableConditionSection.getOperatorObj().getName(context);
        // The reset function fires the item handler before the operator handler. For example, an
        // item whose itemVar entry is 0 first forces the operator to index 0, and the operator
        // handler then sees index 0 and disables the value field.
        buffer.append("function biResetTableConditionSection() {");
        buffer.append("var oitem=document.getElementById('" + itemFldId + "');");
        buffer.append("if (oitem)");
        buffer.append("oitem.onchange();");
        buffer.append("var oop=document.getElementById('" + operatorFldId + "');");
        buffer.append("if (oop)");
        buffer.append("oop.onchange();");
        // The listener removes itself after its first run, so the reset happens only once.
        buffer.append("biRemoveOnLoadEventListener(biResetTableConditionSection); return true;}");
        buffer.append("biAddOnLoadEventListener(biResetTableConditionSection);");           
        // All of the script text goes into a single ScriptBean inside the header, after the core
        // script when there is one.
        ScriptBean script = new ScriptBean();
        script.setText(buffer.toString());
        header.addIndexedChild(script);
        
        // Set the first row, which is the description at top of page.
        RowLayoutBean descRow = new RowLayoutBean();
        descRow.addIndexedChild(new StyledTextBean(tableConditionSection.getDescription(),
                "OraInstructionText"));
        header.addIndexedChild(descRow);
        RowLayoutBean spacedRowLayout = new RowLayoutBean();
        // A 1 by 3 spacer separates the description row from the condition table.
        spacedRowLayout.addIndexedChild(new SpacerBean(1, 3));
        header.addIndexedChild(spacedRowLayout);

        // table for Item,Operator/Value.
        header.addIndexedChild(tableConditionSection.createTable(context,formName));
        
        // The process input field is the header's last child, so it is rendered together with the
        // section.
        header.addIndexedChild(tableConditionSection.getProcessInputField());
           
        header.render(context);       
    }    
   
    /**
     *   JavaScript constants for Condition page. 
     */
    
    private final static String JS_CONDITIONSECTION =
    "function biItemOnChangeHandler(itemVar, itemId, opId, valId){" +
    "var oitem=document.getElementById(itemId);" +
    "var oop=document.getElementById(opId);" +
    "if (oitem && oop) {" +
    "dis=(itemVar[oitem.selectedIndex]==0);" +
    "oop.disabled=dis;" +
    "oop.className=(dis?'OraFieldTextDisabled':'OraFieldText');" +
    "if (dis) {" +
    "oop.selectedIndex=0;" +
    "var oval=document.getElementById(valId);" +
    "oval.value='';" +
    "}" +
    "}" +
    "}" +
    "function biOperatorOnChangeHandler(opId, valId){" +
    "var oop=document.getElementById(opId);" +
    "var oval=document.getElementById(valId);" +
    "if (oop && oval) {" +
    "oval.disabled=(oop.selectedIndex==0);" +
    "oval.className=(oval.disabled?'OraFieldNumberDisabled':'OraFieldNumber');" +
    "}" +
    "return true;" +
    "}";

}
