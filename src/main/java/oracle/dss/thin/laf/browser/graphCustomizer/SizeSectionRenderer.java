/*
 * Renders the graph size section from the SizeSection controller. It shows a header with a
 * required-field note and one row holding a preset size choice plus width and height text fields.
 * Browser scripts link the controls: picking a preset fills both fields from the option value, and
 * editing either field switches the choice to the controller's custom entry. The controller's
 * process-input field is rendered before the header.
 */
package oracle.dss.thin.laf.browser.graphCustomizer;

import java.io.IOException;
import java.text.MessageFormat;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.message.InlineMessageBean;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.graphCustomizer.SizeSection;
import oracle.dss.thin.beans.graphCustomizer.SizeSectionBean;

public class SizeSectionRenderer implements Renderer
{
    public void render(RenderingContext rc   // rendering context
                     , UINode           node // UINode to be rendered
                    ) throws IOException
    {
        SizeSection ss = 
          (SizeSection) node.getAttributeValue(rc, SizeSectionBean.SIZE_SECTION_ATTR);
        
        if (ss == null) 
        { 
             // Fallback: a new controller with the request locale, with resource string 19051,
             // formatted with the section and bean class names, written to the error log.
             ss = new SizeSection();  
             ss.setLocale(rc.getLocaleContext().getLocale()); 
             String msg = MessageFormat.format(ss.getResourceString("19051"), 
                             new String[] {"SizeSection", "SizeSectionBean"});
             rc.getErrorLog().logMessage(msg);
        }
        
        String formName = CaboUtils.getParentFormName(rc, node);
        URLEncoder encoder = CaboUtils.getURLEncoder(rc);

        // Make sure the controller is ready to be used.
        ss.getGraph(rc);
        

        HeaderBean hb = new HeaderBean(ss.getTitle());
        
        // Add a required message.    
        InlineMessageBean requiredField = 
          new InlineMessageBean(ss.getResourceString("requiredField"));
        // The note is marked required so it shows the same marker as the width and height labels
        // below.
        requiredField.setRequired("yes");
        RowLayoutBean requiredRow = new RowLayoutBean();        
        requiredRow.addIndexedChild(new SpacerBean(10,1));
        requiredRow.addIndexedChild(requiredField);       
        hb.addIndexedChild(requiredRow);
        
        addSize(rc, hb, ss, encoder, formName);

        ss.getProcessInputField().render(rc);
        hb.render(rc);
        
    }
    

    // Used to add the UI for Size choices.
    private void addSize(RenderingContext rc, BaseWebBean tll, SizeSection ss, URLEncoder encoder, String formName) 
    {
        TableLayoutBean tb2 = new TableLayoutBean();
        tb2.setCellPadding(3);
        SpacerBean s1 = new SpacerBean(10,1);

        RowLayoutBean rbl2 = new RowLayoutBean();
        rbl2.addIndexedChild(s1);
        //  Size
        String msg = ss.getResourceString("gc_Size");
        // Each control is made visible before its UI node is fetched. The nodes are cast, so the
        // size object must give a ChoiceBean and the width and height objects must give
        // TextInputBeans.
        ss.getSizeObj().setVisible(true);
        ChoiceBean cb2 = (ChoiceBean) ss.getSizeObj().getContentUINode(rc);
        cb2.setShortDesc(msg);
        InlineMessageBean msgField2 = new InlineMessageBean(msg, cb2);
        rbl2.addIndexedChild(msgField2);
        rbl2.addIndexedChild(new SpacerBean(3,1));
        //  Width
        msg =  ss.getResourceString("gc_Width");
        ss.getWidthObj().setVisible(true);
        TextInputBean tf1 = (TextInputBean) ss.getWidthObj().getContentUINode(rc);
        tf1.setShortDesc(msg);
        // A maximum length of three characters keeps typed widths, and heights below, at 999 or
        // less.
        tf1.setMaximumLength(3);
        tf1.setColumns(3);
        msgField2 = new InlineMessageBean(msg, tf1);
        msgField2.setRequired("yes");
        rbl2.addIndexedChild(msgField2);
        // cind is the choice index of the custom entry. With form f1, a choice ID of sz and cind
        // 3, the handler is document.f1.sz.selectedIndex=3;, so typing in width or height selects
        // the custom entry.
        int cind = ss.getCustomIndex();
                  String jsRefChoice = "document." +formName+"."+ cb2.getID(); //NOI18N
        String setChoiceToCustom = jsRefChoice + ".selectedIndex="+cind+";"; //NOI18N
        tf1.setOnChange(setChoiceToCustom);
        tf1.setStyleClass("OraFieldNumber");
        //  Height
        msg = ss.getResourceString("gc_Height");
        ss.getHeightObj().setVisible(true);
        TextInputBean tf2 = (TextInputBean) ss.getHeightObj().getContentUINode(rc);
        tf2.setShortDesc(msg);
        tf2.setMaximumLength(3);
        tf2.setColumns(3);
        msgField2 = new InlineMessageBean(msg, tf2);
        msgField2.setRequired("yes");
        rbl2.addIndexedChild(msgField2);
        tf2.setOnChange(setChoiceToCustom);
        tf2.setStyleClass("OraFieldNumber");
        
        tb2.addIndexedChild(rbl2);

        tll.addIndexedChild(tb2);        
        String jsRefWidth =  "document." +formName+"."+ tf1.getID(); //NOI18N
        String jsRefHeight = "document." +formName+"."+ tf2.getID(); //NOI18N
        // Each preset option value is split on a comma: 400,300 puts 400 in the width field and
        // 300 in the height field. This handler is built only after both text fields exist,
        // because it needs their IDs.
        String jsChoiceScript = "var a=this.options[this.selectedIndex].value.split(','); " + //NOI18N
                    jsRefWidth + ".value=a[0]; " + //NOI18N
                    jsRefHeight + ".value=a[1];";  //NOI18N
        cb2.setOnChange(jsChoiceScript);
    }


}
