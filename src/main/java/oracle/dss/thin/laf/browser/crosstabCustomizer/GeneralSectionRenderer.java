/*
 * Renders the crosstab customizer's general section: row and column counts as short numeric
 * inputs, plus the banding and gridline checkboxes, all laid out under a titled header. render
 * resolves the section from the component attribute, falling back to a default section and a
 * logged message. If the section is visible, render calls addGeneral to fill the header.
 * createTextBox and createText build the input and prompt cells that addGeneral places into two
 * rows.
 */
package oracle.dss.thin.laf.browser.crosstabCustomizer;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Locale;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.CheckBoxBean;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.message.MessagePromptBean;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.crosstabCustomizer.GeneralSection;
import oracle.dss.thin.beans.crosstabCustomizer.GeneralSectionBean;
import oracle.dss.thin.beans.wrapper.ThinCheckBox;
import oracle.dss.thin.beans.wrapper.ThinTextInput;

/**
 * @rowSize         Rows Displayed
 * @columnSize      Columns Displayed
 * @banding         Draw banding 
 * @gridlines       Draw gridlines
 */
public class GeneralSectionRenderer implements Renderer
{

  
  
public void render(RenderingContext cabo, UINode component) throws IOException
{
  Object format = component.getAttributeValue(cabo, GeneralSectionBean.CROSSTAB_GENERAL_SECTION_ATTR);
  GeneralSection section = null;
  if(format instanceof GeneralSection)
    section = (GeneralSection) format;

  // The fallback mirrors the wizard renderer: a default section with the request locale, plus a
  // localized log message naming the section and bean classes.
  if(null==section)
  {
    section = new GeneralSection();
    Locale l = cabo.getLocaleContext().getLocale();    
    section.setLocale(l);
    cabo.getErrorLog().logMessage(MessageFormat.format(section.getResourceString("19051") , new String[] {"GeneralSection", "GeneralSectionBean"}));
  }

  // A hidden section writes nothing, not even its process-input field.
  if (section.isVisible())
  {
    String  formId   = CaboUtils.getParentFormName(cabo, component);
    HeaderBean header   = new HeaderBean( section.getTitle() );

    // A 5-pixel-tall spacer separates the header title from the table below it.
    header.addIndexedChild( new SpacerBean( 0, 5 ) );
    addGeneral( cabo, header, section, formId );
    // The section's process-input field is rendered before the header, so its output comes ahead
    // of the header markup.
    section.getProcessInputField().render( cabo );
    header.render( cabo );
  }
}

 /**
  * Builds a two-row table. Each row is a prompt cell, a numeric input, a spacer and a checkbox.
  * The first row holds row size and banding, the second column size and gridlines.
  */
 private void addGeneral( RenderingContext cabo, BaseWebBean webBean, GeneralSection section, String formId )
 {
   CaboUtils.getURLEncoder( cabo );
   section.getEventOrigin();
   TableLayoutBean  verticalTMLT = new TableLayoutBean();
   
   verticalTMLT.setCellPadding( 3 );

   SpacerBean spacer1 = new SpacerBean( 5, 1 );
   
   RowLayoutBean rlb1 = new RowLayoutBean();

   String rowText = section.getResourceString("gv_numberRowsDisplayed");

   // The input is created first so its ID can link the prompt to it, and the prompt text doubles
   // as the input's short description.
   TextInputBean rowSize = createTextBox(cabo, section.getRowSizeObj());
   rowSize.setShortDesc(rowText);
   rlb1.addIndexedChild(createText( cabo, section, rowText, rowSize.getID() ) );
   rlb1.addIndexedChild( rowSize );
   // The same spacer instance is added to both rows.
   rlb1.addIndexedChild( spacer1 );

   ThinCheckBox bandingObj = section.getBandingObj();
   // The wrapper is made visible before its UI node is fetched, and the checkbox label is reused
   // as its short description.
   bandingObj.setVisible( true );
   CheckBoxBean  banding = (CheckBoxBean) bandingObj.getContentUINode( cabo );
   banding.setShortDesc(banding.getText());
   rlb1.addIndexedChild( banding );

   verticalTMLT.addIndexedChild( rlb1 );
    
   RowLayoutBean rlb2 = new RowLayoutBean();
   
   String columnText = section.getResourceString("gv_numberColumnsDisplayed");

   TextInputBean columnSize = createTextBox(cabo, section.getColumnSizeObj());
   columnSize.setShortDesc(columnText);
   rlb2.addIndexedChild(createText( cabo, section, columnText, columnSize.getID() ) );   
   rlb2.addIndexedChild( columnSize );
   rlb2.addIndexedChild( spacer1 );

   ThinCheckBox gridlineObj = section.getGridlineObj();
   gridlineObj.setVisible( true );
   CheckBoxBean  gridline = (CheckBoxBean) gridlineObj.getContentUINode( cabo );
   gridline.setShortDesc(gridline.getText());
   rlb2.addIndexedChild( gridline );
   verticalTMLT.addIndexedChild( rlb2 );
   webBean.addIndexedChild( verticalTMLT ); 
 }

  /**
   * Returns null when no input wrapper is given. Otherwise it makes the wrapper visible and styles
   * its text-input node as a number field.
   */
  private TextInputBean createTextBox(RenderingContext cabo, ThinTextInput textInput)
  {
    if(null==textInput)
      return null;
    ThinTextInput ti = textInput;
    ti.setVisible(true); 
    TextInputBean txtBean = (TextInputBean) ti.getContentUINode( cabo );
    // The field is 5 characters wide but accepts up to 8, so longer counts scroll within the box.
    txtBean.setColumns( 5 );  
    txtBean.setMaximumLength( 8 );
    txtBean.setStyleClass("OraFieldNumber");
    
    return txtBean;
  }
 
  /**
   * Builds the prompt cell, aligned toward the input that follows it: right-aligned in
   * left-to-right pages and left-aligned in right-to-left pages.
   */
  private CellFormatBean createText( RenderingContext cabo, GeneralSection section,
                                     String text, String labeledNodeId )
 {
   // reading direction 2 is right-to-left
   boolean      isRTL  = cabo.getLocaleContext().getReadingDirection() == 2;
   CellFormatBean cfb = new CellFormatBean();
   if( isRTL )
   {
     cfb.setHAlign( "left" );
   }
   else
   {
     cfb.setHAlign( "right" );     
   }
   // Without a node ID only plain styled text is possible. With an ID the prompt is linked to the
   // input and marked as required.
   if (labeledNodeId == null)
   {
     cfb.addIndexedChild( new StyledTextBean( text, "OraPromptText" ) );     
   }
   else
   {
     MessagePromptBean prompt = new MessagePromptBean();
     prompt.setPrompt( text );
     prompt.setRequired( "yes" );
     prompt.setLabeledNodeID(labeledNodeId);
     cfb.addIndexedChild( prompt );     
   }
   return cfb;
 
 } 
}
