/*
 * Renders the graph style page as a two-row table: a labeled style choice with the 3D and gradient
 * check boxes, then a bordered sample graph. The page's hidden input field and one script element
 * are rendered first. The script joins an apply and a cancel submit-validate script with a
 * generated onload function that pushes the server-side style index and check states back into the
 * form on the client. The style choice, the gradient box and the 3D box (when it is not disabled)
 * each submit a "bi_Redraw" event carrying the page's origin and source. When partial page
 * rendering is supported and enabled, only the sample graph and the two check boxes are named for
 * refresh.
 */
package oracle.dss.thin.laf.browser.graphCustomizer;

import java.io.IOException;
import java.text.MessageFormat;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.style.CSSStyle;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.CheckBoxBean;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.graph.GraphBean;
import oracle.dss.thin.beans.graph.ThinGraph;
import oracle.dss.thin.beans.graphCustomizer.GraphStylePage;
import oracle.dss.thin.beans.graphCustomizer.GraphStylePageBean;

/**
 * The Graph Style page renderer renders the style choice, the 3D and
 * gradient check boxes and a sample graph.
 */
public class GraphStylePageRenderer implements Renderer
{
  /**
   * Render the contents of the page.
   *
   * @param context the RenderingContext in which the page should be rendered
   * @param node  the UINode being rendered
   */
  public void render(
    RenderingContext  context,
    UINode            node
    ) throws IOException
  {
    // The attribute may hold any object; only a GraphStylePage is used, otherwise page stays null
    // and the fallback below is built.
    Object obj = node.getAttributeValue(context, 
                                        GraphStylePageBean.GRAPH_STYLE_ATTR);
    GraphStylePage page = null;

    if (obj instanceof GraphStylePage)
      page = (GraphStylePage) obj;

    // Rendering does not stop on a missing page: a fresh page is created and localized so its
    // resource strings can be read, the problem is logged, and the empty page is rendered.
    if (page == null)
    {
      page = new GraphStylePage();
      page.setLocale(context.getLocaleContext().getLocale());

      // The message resource is formatted with the page and bean names as its two arguments.
      context.getErrorLog().logMessage(
        MessageFormat.format(
          page.getResourceString(
            _UNABLE_TO_PROCESS_BEAN_PROPERTY), 
            new String[] { "GraphStylePage", "GraphStylePageBean" }));
    }

    // The returned graph is not kept; the call is made with the context before any of the page's
    // objects are read below.
    page.getGraph(context);
    String form = CaboUtils.getParentFormName(context, node);
    // Two scripts for the same form, source and origin, differing in the boolean flag (true for
    // apply, false for cancel), in the event name, and in the target that the page returns for
    // that event name.
    String js = CaboUtils.getSubmitValidateFormScript(context,
                                                    true,  
                                                    form, 
                                                    page.getEventSource(),
                                                    page.getEventOrigin(),null,
                                                    "bi_applyDlg", 
                                                    (String[][])null,
                                                    page.getEventTarget("bi_applyDlg")) +
                                                    CaboUtils.getSubmitValidateFormScript(context,
                                                    false, 
                                                    form, 
                                                    page.getEventSource(),
                                                    page.getEventOrigin(),null,
                                                    "bi_cancel", 
                                                    (String[][])null,
                                                    page.getEventTarget("bi_cancel"));

    // javascript will be executed on the client side after page re-load
    ScriptBean script = new ScriptBean();
                                                    
    // Ensure that any content hidden fields are rendered before anything else
    page.getProcessInputField().render(context);

    // A single spacer, 10 by 1, is reused at several places in the layout.
    SpacerBean spc = new SpacerBean(10, 1);
    TableLayoutBean tableStyle = new TableLayoutBean();
    tableStyle.setCellSpacing(10);
    // First table row: spacer, label cell, then a nested row holding the choice and both check
    // boxes.
    RowLayoutBean style = new RowLayoutBean();
    style.addIndexedChild(spc);

    ChoiceBean styleChoice = 
      (ChoiceBean) page.getStyleObj().getContentUINode(context);
    page.getStyleObj().setVisible(true);
    // The style choice is always marked required.
    styleChoice.setRequired("yes");
    
    // Reading direction 2 is right-to-left
    boolean leftRightMirroring = 
              context.getLocaleContext().getReadingDirection() == 2;

    // The label cell aligns left when the reading direction is 2 (right-to-left) and right
    // otherwise; the sample header cell below uses the same rule.
    CellFormatBean cell = new CellFormatBean();
    cell.setWrappingDisabled(true);
    if (leftRightMirroring)
      cell.setHAlign("left");
    else
      cell.setHAlign("right");

    StyledTextBean styleTxt = 
          new StyledTextBean(page.getResourceString("gc_Style"),
                                                    "OraInstructionText");
    // The label is tied to the choice by its ID, so the choice's ID must already be set when
    // getContentUINode returns it.
    styleTxt.setLabeledNodeID(styleChoice.getID());
    cell.addIndexedChild(styleTxt);
    style.addIndexedChild(cell);

    RowLayoutBean style1 = new RowLayoutBean();
    CellFormatBean cformat1 = new CellFormatBean();
    cformat1.addIndexedChild(styleChoice);
    cformat1.addIndexedChild(spc);
    style1.addIndexedChild(cformat1);

    // As with the style choice, the 3D and gradient objects are forced visible; each box's tooltip
    // is its own label text.
    page.get3DObj().setVisible(true);
    CheckBoxBean three3DBox =
      (CheckBoxBean) page.get3DObj().getContentUINode(context);
    three3DBox.setShortDesc(three3DBox.getText());

    page.getGradientObj().setVisible(true);
    CheckBoxBean gradientBox = 
       (CheckBoxBean) page.getGradientObj().getContentUINode(context);
    gradientBox.setShortDesc(gradientBox.getText());

    ThinGraph sampleGraph = page.getSampleGraph();
    // The bean name becomes the sample graph's ID, and the same name is the first entry of the
    // partial refresh list.
    GraphBean sampleGraphBean = new GraphBean(sampleGraph);
    String beanName = sampleGraph.getThinBeanName();   
    sampleGraphBean.setID(beanName);
    // Notice that the GraphBean is created without an id. This has to be set after creation
    sampleGraphBean.setShortDesc(page.getResourceString("gc_SampleGraph"));
 
    // Specify the source/origin to get back correct javascript code
    String[][] fields =
        { { "bi_cPath", page.getEventOrigin() },
      { "source", page.getEventSource() },
          { "event",  "bi_Redraw" } };

        // ids stays null unless partial rendering applies; the same array and fields are passed to
        // all three submit scripts below.
        String[] ids = null;

    URLEncoder urlEncoder = CaboUtils.getURLEncoder(context);

    // Encoded IDs of the sample graph, the 3D box and the gradient box, in that order, are the
    // parts refreshed on redraw.
    if (CaboUtils.supportsPartialPage(context) &&
       page.getGraphCustomizerContext().isPartialRenderEnabled())
    {
      // Turn on partial page refresh
      ids = new String[]{urlEncoder.encodeParameter(beanName),
             urlEncoder.encodeParameter(three3DBox.getID()),
             urlEncoder.encodeParameter(gradientBox.getID())};
                 }

                 // Each render builds its script in its own buffer, so concurrent renders through
                 // this shared renderer cannot mix their output.
                 StringBuffer strbufReset = new StringBuffer();
                 // The buffer holds the correction function, then biGraphStyleNewLoad, whose call
                 // gets eight arguments in the order the block comment gives.
                 strbufReset.append(RESET_ONLOAD_JS).append(
                             "function biGraphStyleNewLoad()").append("{");

                // Example: form "f", 3D enabled and checked, gradient unchecked, style index 2
                // gives biGraphStyleApplyCorrection('f',false,'a',true,'b',false,'c',2);} where a,
                // b and c are the element IDs.
                strbufReset.append("_checkLoad();").
                     append(" biGraphStyleApplyCorrection('").append(form).append("',");
                                    
                                    /**
                                    * We need to pass all the information to the JS function biGraphStyleApplyCorrection().
                                    * All these information are arranged in the following order:
                                    * form name, whether 3D is disabled for the current selected graph, threeDBox1 ID,
                                    * checked status of threeDBox1, gradientBox ID, checked status of gradientBox,
                                    * styleChoice ID,  the selected index of styleChoice
                                    */
                                    
                                if (page.get3DObj().isDisabled()== false)
                                 {                        
                                    // Only an enabled 3D box gets a redraw onclick; a disabled one
                                    // writes true as threeD_Dbl, which makes the client skip
                                    // restoring the gradient state.
                                    three3DBox.setOnClick(CaboUtils.getPartialPageOnClickSubmitFormScript(context, form, null, null, fields, ids));
                                    strbufReset.append("false").append(",'");
                                    }
                                 else
                                    strbufReset.append("true").append(",'");


                               strbufReset.append(three3DBox.getID()).append("',");

                               // Checked states are taken at server render time, after the objects
                               // built their content nodes.
                               if (three3DBox.isChecked())
                                    strbufReset.append("true").append(",'");
                               else
                                    strbufReset.append("false").append(",'");


                                // The gradient box gets its redraw onclick whether or not 3D is
                                // disabled.
                                gradientBox.setOnClick(CaboUtils.getPartialPageOnClickSubmitFormScript(context, form, null, null, fields, ids));
                                strbufReset.append(gradientBox.getID()).append("',");

                               if (gradientBox.isChecked())
                                    strbufReset.append("true").append(",'");
                               else
                                    strbufReset.append("false").append(",'");

                                // The index is written unquoted; the client applies it only when
                                // it is not NaN.
                                strbufReset.append (styleChoice.getID()).append("',").append(styleChoice.getSelectedIndex()).append(");}");
                                
                              
                                
                // Where document.all exists, the body's onload property is replaced; otherwise the
                // body's existing onload attribute value is rewritten, and nothing is added if the
                // body has no onload attribute.
                strbufReset.append("if(document.all)") .append("{").
                                append(OVERRIDE_EVENT_HANDLER_JS).append("}").append("else ").append
                                    (OVERRIDE_EVENT_HANDLER_JS2); 
                                
                                

                // The apply and cancel scripts precede the onload code in one script element,
                // rendered before the table.
                script.setText(js + strbufReset.toString());
                script.render(context);

                // The style choice submits the same redraw event with the same partial refresh IDs
                // as the check boxes.
                styleChoice.setOnChange(CaboUtils.getPartialPageOnClickSubmitFormScript(context, form, null,null, fields, ids));

                // Each check box sits in its own non-wrapping cell so its label stays on one line.
                CellFormatBean cellThreeD = new CellFormatBean();
               cellThreeD.setWrappingDisabled(true);
               cellThreeD.addIndexedChild(three3DBox);
               style1.addIndexedChild(cellThreeD);
               style1.addIndexedChild(spc);


               CellFormatBean cellGradient = new CellFormatBean();
               cellGradient.setWrappingDisabled(true);
               cellGradient.addIndexedChild(gradientBox);    
               style1.addIndexedChild(cellGradient);
                
                
                style.addIndexedChild(style1);
                tableStyle.addIndexedChild(style);

                // Second table row: spacer, top-aligned "Sample" header cell, and the framed
                // sample graph.
                RowLayoutBean sampleStyle = new RowLayoutBean();
             sampleStyle.addIndexedChild(spc);

                   // Sample graph will have both header and graph information..
                   CellFormatBean cellHead = new CellFormatBean();
                   cellHead.setWrappingDisabled(true);   
                   cellHead.setVAlign("top");  
                  if (leftRightMirroring)
                      cellHead.setHAlign("left");  
                     else
                      cellHead.setHAlign("right");  

                   cellHead.addIndexedChild(new StyledTextBean(page.getResourceString("gc_Sample"), "OraInstructionText"));
                   sampleStyle.addIndexedChild(cellHead);

                   // The sample graph is framed by a 1px solid black border with 5px padding.
                   CellFormatBean samplecell = new CellFormatBean();
                   CSSStyle cstyle = new CSSStyle();
                   cstyle.setProperty("border", "1px solid #000000");
                   cstyle.setProperty("padding", "5px");
                   samplecell.setInlineStyle(cstyle);
                   samplecell.addIndexedChild(sampleGraphBean);
                   sampleStyle.addIndexedChild(samplecell);
                   // In an editable facet the table takes the node's ID.
                   if (CaboUtils.isEditableFacet(context))
                     tableStyle.setID(node.getID());
                   tableStyle.addIndexedChild(sampleStyle);
                   tableStyle.render(context);
            }

  /**
   * Finds the form and its three elements by name through eval, sets the style index when numeric,
   * sets the gradient state only when 3D is not disabled, and sets the 3D state whenever its
   * element exists.
   */
  private static String RESET_ONLOAD_JS =  "function biGraphStyleApplyCorrection(formName," +
                         "threeD_Dbl, threeD_ID," +
                         "threeD_check, gradientID," +
                         " gradient_check,styleID, styleIdx)" +
                         "{" +
                             "var frm = eval('document.'+formName);" +
                             "if(frm != null)" +
                             "{" +
                                "var styleObj=eval('document.'+formName+'.'+styleID);" +
                                "var gradientObj=eval('document.'+formName+'.'+gradientID);" +
                                "var threeDObj=eval('document.'+formName+'.'+threeD_ID);" +
                                 "if(styleObj!=null)" +
                                 "{" +
                                    "if(!isNaN(styleIdx))" +
                                    "{" +
                                        "styleObj.selectedIndex=styleIdx;" +
                                    "}" +
                                 "}" +
                                 "if(!threeD_Dbl)" +
                                 "{" +
                                    "if(gradientObj!=null)" +
                                    "{" +
                                      "gradientObj.checked=gradient_check;" +
                                    "}" +
                                 "}" +
                                  "if(threeDObj!=null)" +
                                  "{" +
                                    "threeDObj.checked=threeD_check;" +
                                  "}" +
                              "}" +
                        "}";   


   /**
    * Assigns the new onload function to the first body element.
    */
   private static final String OVERRIDE_EVENT_HANDLER_JS =
        " document.getElementsByTagName('body').item(0).onload=biGraphStyleNewLoad;";

   /**
    * Walks the body's attributes and replaces the first one named onload with a call to the new
    * function.
    */
   private static final String OVERRIDE_EVENT_HANDLER_JS2 =
        "{ var bodyAttributes=document.getElementsByTagName('body').item(0).attributes;" +  
        "if(bodyAttributes != null)" + "{" +
                                     "  for(i=0; i<bodyAttributes.length; i++)" +
                                      "{" +
                                      "if(bodyAttributes[i].name=='onload')" +
                                      "{" +
                                      "bodyAttributes[i].value='biGraphStyleNewLoad()';" +
                                      " break;" +
                                      "}" +
                                      "}" +
                                      "}" +
                                      "}";

  /**
   * Resource key of the message logged when the attribute holds no usable page.
   */
  private static final String _UNABLE_TO_PROCESS_BEAN_PROPERTY = "19051";
}
