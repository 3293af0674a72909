/*
 * Renders the graph series section, but only when its SeriesSection controller finds it visible.
 * The header holds a colour tip, the controller's series table and a block of browser JavaScript
 * helpers. If the first ColorProperty child is visible, an onload script is added that calls _cfsw
 * on each row's colour field. The controller's process-input field is rendered just before the
 * header.
 */
package oracle.dss.thin.laf.browser.graphCustomizer;

import java.io.IOException;
import java.text.MessageFormat;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.TipBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.ChildThinBeanUI;
import oracle.dss.thin.beans.graphCustomizer.ColorProperty;
import oracle.dss.thin.beans.graphCustomizer.SeriesSection;
import oracle.dss.thin.beans.graphCustomizer.SeriesSectionBean;

public class SeriesSectionRenderer implements Renderer
{
    public void render(RenderingContext rc   // rendering context
                     , UINode           node // UINode to be rendered
                    ) throws IOException
    {
        SeriesSection ss = 
          (SeriesSection) node.getAttributeValue(rc, SeriesSectionBean.SERIES_SECTION_ATTR);
        
        if (ss == null) 
        { 
             // Fallback: a new controller with the request locale, with resource string 19051,
             // formatted with the section and bean class names, sent to the error log.
             ss = new SeriesSection();
             ss.setLocale(rc.getLocaleContext().getLocale()); 
             String msg = MessageFormat.format(ss.getResourceString("19051"), 
                             new String[] {"SeriesSection", "SeriesSectionBean"});
             rc.getErrorLog().logMessage(msg);
        }
        
        // Make sure the controller is ready to be used.
        ss.getGraph(rc);
        // Visibility has to be worked out after the graph is fetched and before isVisible is read.
        // When it is false, nothing is written, not even the process-input field.
        ss.determineVisibility();
        
        if(ss.isVisible())        
        {

            String formName = CaboUtils.getParentFormName(rc, node);

            HeaderBean hb = new HeaderBean(ss.getTitle());

            addSeries(rc, hb, ss, formName);

            ScriptBean sb = new ScriptBean();
            sb.setText(SERIESSECTION_JAVASCRIPT);
            hb.addIndexedChild(sb);
            
            // Only the first ColorProperty child is checked: the loop breaks on it whether or not
            // it is visible, so at most one reset script is added.
            int sz = ss.getChildCount();
            for (int i=0; i<sz; i++)
            {
                ChildThinBeanUI beanUI = ss.getChild(i);
                if (beanUI instanceof ColorProperty)
                {
                    ColorProperty cprop = (ColorProperty) beanUI;
                    if(cprop.isVisible())
                    {
                        // With 5 rows and an event origin of cp, this builds a
                        // biResetColorProperty function that calls biResetColorProperty2(5,'cp')
                        // and then removes itself from the onload listeners. The function is then
                        // registered as an onload listener.
                        StringBuffer s = new StringBuffer();
                        s.append(RESET_COLORPROPERTY_JAVASCRIPT_PART1);
                        s.append(ss.getRowCount());
                        s.append(",'" +cprop.getEventOrigin());
                        s.append(RESET_COLORPROPERTY_JAVASCRIPP_PART2);
                        
                        ScriptBean sb2 = new ScriptBean();
                        sb2.setText(s.toString());
                        hb.addIndexedChild(sb2);                    
                    }                
                    break;
                }
            }
            // The process-input field is written straight away, so it comes before the header and
            // its children in the output.
            ss.getProcessInputField().render(rc);
            hb.render(rc);
        }

    }

    // Used to add the UI for Series Data choices.
    private void addSeries(RenderingContext rc, BaseWebBean tll, SeriesSection ss, String formName) 
    {
        ss.getEventOrigin();
        CaboUtils.getURLEncoder(rc);
        
        ss.getGraph();
        // A 1x5 spacer opens the section. Two rows follow, each indented by the same 15x1 spacer
        // instance: the colour tip first, then the series table built for the parent form.
        tll.addIndexedChild(new SpacerBean(1,5));

        SpacerBean s1 = new SpacerBean(15,1);        
        RowLayoutBean rbl = new RowLayoutBean();
        rbl.addIndexedChild(s1);
        rbl.addIndexedChild(new TipBean(ss.getResourceString("colorTip")));
        tll.addIndexedChild(rbl);
        
        //  Display the series table        
        RowLayoutBean rbl2 = new RowLayoutBean();        
        rbl2.addIndexedChild(s1);
        rbl2.addIndexedChild(ss.getTableBean(rc, formName));   
        tll.addIndexedChild(rbl2);     
    }    

    /**
     * biSetAllSeriesBlank moves a select past its last option. biSetSeriesAssignY2 sets selects
     * base1 to base(cnt-1): with index 0 it gives index 1 to base2 and 0 to the others; otherwise
     * it sets each to selinx-1, unless selinx is one past the last select's option count.
     * biSeriesSetColor upper-cases a non-empty value and copies it into fields base1 to
     * base(cnt-1). Each field is written only if it changed, and _cfsw is then called when it is
     * defined. biResetColorProperty2 calls _cfsw on the elements with IDs base0 to base(cnt-1).
     */
    private static final String SERIESSECTION_JAVASCRIPT = 
      "function biSetAllSeriesBlank(allSeries)" +
      "{allSeries.selectedIndex = allSeries.options.length; return false;}" +
      "function biSetSeriesAssignY2(cnt,selinx,base){var obj;" +
      "if (selinx == 0) { for (var i = 1; i < cnt; i++) " +
      "{obj=eval(base+i);obj.selectedIndex = (i==2)? 1 : 0} }" +
      " else {obj=eval(base+(cnt-1));if (selinx==obj.options.length+1)return false;" +
      "for (var i = 1; i < cnt; i++) {obj=eval(base+i);obj.selectedIndex = selinx-1;}}" +
      " return false;}function biSeriesSetColor(form,cnt,val,base)" +
      "{var obj;" +
      "if (val != '') { val = val.toUpperCase();" +
      "for (var i = 1; i < cnt; i++) {obj=form[base+i];biSeriesSetColorField(obj, val);}}" +
      " return true;}" +
      "function biSeriesSetColorField(cfield, newval){if (cfield.value != newval) " +
      "{cfield.value = newval; if (_cfsw) _cfsw(cfield); } return true;}" +      
      "function biResetColorProperty2(cnt,base){for (var i = 0; i < cnt; i++) " +
      "{var obj=document.getElementById(base+i);" +
      "if (obj) {if (_cfsw) _cfsw(obj); }}" +
      "return true;}";
          
    
    /**
     * Opens the reset function and its biResetColorProperty2 call; the row count and a
     * quote-prefixed event origin go between this part and the next.
     */
    private static final String RESET_COLORPROPERTY_JAVASCRIPT_PART1 =
       "function biResetColorProperty() {biResetColorProperty2(";
    
    /**
     * Closes the quoted argument and the function body, then registers the function as an onload
     * listener.
     */
    private static final String RESET_COLORPROPERTY_JAVASCRIPP_PART2 =
       "'); biRemoveOnLoadEventListener(biResetColorProperty); return true;}" +
       "biAddOnLoadEventListener(biResetColorProperty);";
 

}
