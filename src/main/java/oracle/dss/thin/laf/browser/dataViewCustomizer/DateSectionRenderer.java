/*
 * Renders the date format section of the customizer as a header holding an instruction line and a
 * layout. The layout's single row pairs a labelled category list with a table of per-category
 * sections. A SelectiveDisplayUtil, built from the category control's name and the current
 * category, decides through startSection which sections are emitted and prepares each row through
 * initSection. It also reports whether client script drives the switching. With script, a category
 * change calls handleSelectiveDisplayChange in the browser and a startup script applies the
 * current selection; without it, a category change submits the form with a redraw event.
 */
package oracle.dss.thin.laf.browser.dataViewCustomizer;

import java.io.IOException;
import java.text.MessageFormat;

import oracle.cabo.ui.NodeUtils;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.ListBean;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.nav.ButtonBean;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.dataViewCustomizer.DateSection;
import oracle.dss.thin.beans.dataViewCustomizer.DateSectionBean;
import oracle.dss.thin.beans.util.NoMacChoiceBean;

public class DateSectionRenderer implements Renderer
{
  // render the node
  public void render(RenderingContext rc, UINode node)
    throws IOException 
  {
    DateSection section = (DateSection)
     node.getAttributeValue(rc, DateSectionBean.DATE_SECTION_ATTR);

    // if null, make default, text is loaded
    if (section == null)
    {
      // A missing section is replaced by a default one set to the request locale, and a message
      // formatted from resource "19051" with the class and bean names is logged.
      section = new DateSection();
      section.setLocale(rc.getLocaleContext().getLocale());
      rc.getErrorLog()
          .logMessage(MessageFormat.format(section
          .getResourceString("19051"),
          new String[]
      {"DateSection", "DateSectionBean"}));
    }

    String formName = CaboUtils.getParentFormName(rc, node);

    // When CaboUtils.renderParentFormNull returns true for this form name, nothing more is
    // rendered.
    if (CaboUtils.renderParentFormNull(rc, node, formName, section))
      return;
    
    // DateFormat
    section.getViewFormat();
    
    CaboUtils.getURLEncoder(rc);
    // The event origin becomes the bi_cPath parameter of the redraw submission built below.
    String eventOrigin = section.getEventOrigin();

    // section category
    int category = section.getCategory();
    // The category control's name and the category value are both handed to SelectiveDisplayUtil
    // below.
    String id = section.getCategoryObj().getName(rc);

    // Create the selective display util.
    SelectiveDisplayUtil util;
    // IE gets "block" instead of "table-row" for the display property
    String showRow = CaboUtils.isIE(rc) ? "block" : "table-row";
    util = new SelectiveDisplayUtil(rc,id,category,showRow);
    // This flag chooses between browser-side switching and a form submission, both for the
    // category list's onChange handler and for the scripts added at the end.
    boolean useJavascript = util.getUseJavascript();

    // container = header
    HeaderBean headerBean =
      new HeaderBean(section.getResourceString("vf_Date"));
      
    // row 1, description
    RowLayoutBean row = new RowLayoutBean();
    headerBean.addIndexedChild(row);
    StyledTextBean styledText =
      new StyledTextBean(section.getResourceString("vf_DateDesc"),
                          "OraInstructionText");
    row.addIndexedChild(styledText);

    // spacer
    SpacerBean spacerBean = new SpacerBean(1, 5);
    headerBean.addIndexedChild(spacerBean);

    // Category table
    TableLayoutBean tableLayoutBean = new TableLayoutBean();
    tableLayoutBean.setCellSpacing(3);
    tableLayoutBean.setCellPadding(3);
    // The outer layout table gets one row, row1, with three cells: the category label, the
    // category list and the nested sections table.
    headerBean.addIndexedChild(tableLayoutBean);

    // row
    RowLayoutBean row1 = new RowLayoutBean();

    // These three name/value pairs are used only on the non-script path: a category change submits
    // bi_cPath set to the event origin, source set to the event source, and event set to
    // bi_Redraw.
    String parameters[][] = new String[3][2];
    parameters[0][0] = "bi_cPath";
    parameters[0][1] = eventOrigin;
    parameters[1][0] = "source";
    parameters[1][1] = section.getEventSource();
    parameters[2][0] = "event";
    parameters[2][1] = "bi_Redraw";
    
    // list box
    ListBean listBox =
      (ListBean)section.getCategoryObj().getContentUINode(rc);

    // This is the listbox label
    StyledTextBean listBoxLabel = new StyledTextBean("OraPromptText");
    NodeUtils.setTextAndAccessKey(listBoxLabel,section.getResourceString("Categories"));
    listBoxLabel.setLabeledNodeID(listBox.getID());
    // The label text doubles as the list's short description, and setLabeledNodeID ties the label
    // to the list through its ID.
    listBox.setShortDesc(listBoxLabel.getText());
    
    // Enable table row section
    CellFormatBean cfb1 = new CellFormatBean();
    cfb1.setHAlign("right");
    cfb1.setVAlign("top");
    cfb1.setWrappingDisabled(true);

    // add label to left cell
    cfb1.addIndexedChild(listBoxLabel);
    row1.addIndexedChild(cfb1);

    // handleSelectiveDisplayChange event
    if (useJavascript == true) {
        // the list box uses the onChange event
        listBox.setOnChange("handleSelectiveDisplayChange.call(this, this.selectedIndex); return false;");
    } else {
        // Without script, a category change submits the parent form with the parameters above,
        // carrying the bi_Redraw event.
        listBox.setOnChange(CaboUtils.getOnClickSubmitFormScript(rc,formName, null, null, parameters)); 
    }

    CellFormatBean cfb2 = new CellFormatBean();
    cfb2.setHAlign("left");
    cfb2.setVAlign("top");
    cfb2.setWrappingDisabled(true);
    cfb2.addIndexedChild(listBox);
    row1.addIndexedChild(cfb2);

    // section table
    TableLayoutBean tableLayoutBean1 = new TableLayoutBean();
    tableLayoutBean1.setCellSpacing(3);
    tableLayoutBean1.setCellPadding(3);

    // not specified
    if (util.startSection(1)) 
    {
      // Each section block runs only when startSection accepts its number; the numbers used are 1,
      // 2, 4, 8, 16 and 32. initSection is applied to each row before its cells are added.
      row = new RowLayoutBean();
      util.initSection(row);

      cfb1 = new CellFormatBean();
      // The description spans two columns, matching the label cell plus list cell used by the
      // format rows.
      cfb1.setColumnSpan(2);
      cfb1.addIndexedChild(new StyledTextBean(section.getResourceString("DateNotSpecifiedDesc"),
                                              "OraPromptText"));
      row.addIndexedChild(cfb1);
      tableLayoutBean1.addIndexedChild(row);
    } // not specified
    
    // date none
    if (util.startSection(2)) 
    {
      row = new RowLayoutBean();
      util.initSection(row);
      // col
      cfb1 = new CellFormatBean();
      cfb1.setColumnSpan(2);
      cfb1.addIndexedChild(new StyledTextBean(section.getResourceString("DateNoneDescription"),
                                              "OraPromptText"));
      row.addIndexedChild(cfb1);
      tableLayoutBean1.addIndexedChild(row);
    } // date none

    if (util.startSection(4)) 
    {
      row = new RowLayoutBean();
      util.initSection(row);

      // dateFormatPicker list box
      listBox =
        (ListBean)section.getDateFormatPickerObj().getContentUINode(rc);

      // styledTextBean
      listBoxLabel = new StyledTextBean("OraPromptText");
      NodeUtils.setTextAndAccessKey(listBoxLabel,section.getResourceString("vf_DateOptions"));
      listBoxLabel.setLabeledNodeID(listBox.getID());
      listBox.setShortDesc(listBoxLabel.getText());

      cfb1 = new CellFormatBean();
      cfb1.setHAlign("right");
      cfb1.setVAlign("top");
      cfb1.setWrappingDisabled(true);
      cfb1.addIndexedChild(listBoxLabel);
      row.addIndexedChild(cfb1);

      // Size 6 shows six options at once; the time and date-time lists use the same value.
      listBox.setSize(6);
      row.addIndexedChild(listBox);

      tableLayoutBean1.addIndexedChild(row);
    }
    
    if (util.startSection(8)) 
    {
      // timeFormatPicker
      row = new RowLayoutBean();
      util.initSection(row);

      // list box
      listBox =
        (ListBean)section.getTimeFormatPickerObj().getContentUINode(rc);

      listBoxLabel = new StyledTextBean("OraPromptText");
      NodeUtils.setTextAndAccessKey(listBoxLabel,section.getResourceString("vf_TimeOptions"));
      listBoxLabel.setLabeledNodeID(listBox.getID());
      listBox.setShortDesc(listBoxLabel.getText());
      cfb1 = new CellFormatBean();
      cfb1.setHAlign("right");
      cfb1.setVAlign("top");
      cfb1.setWrappingDisabled(true);
      cfb1.addIndexedChild(listBoxLabel);
      row.addIndexedChild(cfb1);

      listBox.setSize(6);
      row.addIndexedChild(listBox);

      // Like the date row, this row has a right-aligned label cell followed by the list in the
      // second column.
      tableLayoutBean1.addIndexedChild(row);
    } // time format

    if (util.startSection(16)) 
    {
      row = new RowLayoutBean();
      util.initSection(row);

      // list box
      listBox =
        (ListBean)section.getDateTimeFormatPickerObj().getContentUINode(rc);

      listBoxLabel = new StyledTextBean("OraPromptText");
      NodeUtils.setTextAndAccessKey(listBoxLabel,section.getResourceString("vf_DateTimeOptions"));
      listBoxLabel.setLabeledNodeID(listBox.getID());
      listBox.setShortDesc(listBoxLabel.getText());
    
      cfb1 = new CellFormatBean();
      cfb1.setHAlign("right");
      cfb1.setVAlign("top");
      cfb1.setWrappingDisabled(true);
      cfb1.addIndexedChild(listBoxLabel);
      row.addIndexedChild(cfb1);

      listBox.setSize(6);
      row.addIndexedChild(listBox);

      tableLayoutBean1.addIndexedChild(row);
    } // date time format

    // custom format
    if (util.startSection(32)) 
    {
      // Number 32 is started twice, so this token row and the editor row after it belong to the
      // same section.
      row = new RowLayoutBean();
      util.initSection(row);
      // The leading spacer keeps this row at four cells: spacer, label, choice and button.
      row.addIndexedChild(new SpacerBean(1,1));

      String controlName = section.getCustomObj().getName(rc);

      // token choice
      String groupName2 = controlName + "_i";
      StyledTextBean styledText2 = new StyledTextBean("OraPromptText");
      NodeUtils.setTextAndAccessKey(styledText2,section.getResourceString("Insert"));
      styledText2.setLabeledNodeID(groupName2);
      row.addIndexedChild(styledText2);

      ChoiceBean choiceBean2 = new NoMacChoiceBean();
      choiceBean2.setShortDesc(styledText2.getText());
      // The choice's name and ID are the custom field's name plus "_i", which lets the button
      // script below reach it through the form by name.
      choiceBean2.setName(groupName2);    // name of this node
      choiceBean2.setID(groupName2);
      // Each token in customList becomes an option whose label is its resource string and whose
      // value is the token itself.
      for(int jj=0;jj<customList.length;jj++)
        choiceBean2.addOption(section.getResourceString(customList[jj]),customList[jj]);
      row.addIndexedChild(choiceBean2);

      // Insert a button
      ButtonBean buttonBean2 = new ButtonBean();
      NodeUtils.setTextAndAccessKey(buttonBean2,section.getResourceString("go"));
      CaboUtils.setAccessKeyShortDesc(rc, buttonBean2, section.getResourceString("accessFormat"), section.getResourceString("go"), section.getResourceString("formatDesc"));
      // A click appends the chosen token's value to the custom format field and returns false, so
      // the form is not submitted. For example, field text "dd-" with token "YYYY" selected
      // becomes "dd-YYYY". The script addresses both controls as document.<form>.<name>, so it
      // depends on formName and on the names set above.
      buttonBean2.setOnClick("javascript:document."+formName+"."+section.getCustomObj().getName(rc)+".value += document."+ formName + "." + groupName2 +".value; return false");
      row.addIndexedChild(buttonBean2);

      tableLayoutBean1.addIndexedChild(row);
    }

    // Custom Format editor
    if (util.startSection(32)) 
    {
      row = new RowLayoutBean();
      util.initSection(row);

      // edit field
      TextInputBean textInputCustom =
        (TextInputBean)section.getCustomObj().getContentUINode(rc);

      StyledTextBean styledTextCustomFormat =
        new StyledTextBean("OraPromptText");
      NodeUtils.setTextAndAccessKey(styledTextCustomFormat,section.getResourceString("vf_EditCustomFormat"));
      textInputCustom.setShortDesc(styledTextCustomFormat.getText());
      styledTextCustomFormat.setLabeledNodeID(textInputCustom.getID());
      row.addIndexedChild(styledTextCustomFormat);
        
      textInputCustom.setColumns(59);
      cfb1 = new CellFormatBean();
      // The label plus this three-column cell fill the same four columns as the token row above;
      // the input is 59 characters wide.
      cfb1.setColumnSpan(3);
      cfb1.addIndexedChild(textInputCustom);
      row.addIndexedChild(cfb1);

      tableLayoutBean1.addIndexedChild(row);
    } // custom format
    
    cfb1 = new CellFormatBean();
    cfb1.setHAlign("left");
    cfb1.setVAlign("top");
    cfb1.setWrappingDisabled(true);
    // The sections table goes into the third cell of row1, beside the category list.
    cfb1.addIndexedChild(tableLayoutBean1);
    row1.addIndexedChild(cfb1);
    tableLayoutBean.addIndexedChild(row1);
    
    // scripts
    if (useJavascript == true)
    {
      ScriptBean scriptBean = new ScriptBean();
      scriptBean.setText(util.getJavascript());
      // The utility's script is added to the header first, and the startup script follows it.
      headerBean.addIndexedChild(scriptBean);
      StringBuffer javaScriptStringBuffer = new StringBuffer();
      javaScriptStringBuffer.append("var cat=document.getElementById('");
      javaScriptStringBuffer.append(section.getCategoryObj()
                                    .getContentUINode(rc).getID());
      javaScriptStringBuffer.append("');");
      // The startup script finds the category list by its ID and makes the same call as the
      // onChange handler, using the list's current index, so the displayed sections match the
      // initial selection. Both scripts are header children added after the layout table, so they
      // render after the list markup.
      javaScriptStringBuffer.append("handleSelectiveDisplayChange.call(cat, cat.selectedIndex);");
      ScriptBean scriptBean2 = new ScriptBean();
      scriptBean2.setText(javaScriptStringBuffer.toString());
      headerBean.addIndexedChild(scriptBean2);
    }

    // ProcessInputField
    section.getProcessInputField().render(rc);
    
    // Everything assembled above is written out only here, after the process input field has been
    // rendered.
    headerBean.render(rc);

  }

  // format tokens offered for insertion into the custom format
  static private final String[] customList =
  {"a.d.",
  "a.m.",
  "ad",
  "am",
  "b.c.",
  "bc",
  "cc",
  "d",
  "day",
  "dd",
  "ddd",
  "dy",
  "E",
  "EE",
  "FM",
  "hh",
  "hh12",
  "hh24",
  "I",
  "iw",
  "iy",
  "IYY",
  "iyyy",
  "j",
  "mi",
  "mm",
  "mon",
  "month",
  "p.m.",
  "pm",
  "q",
  "RM",
  "RR",
  "RRRR",
  "scc",
  "ss",
  "sssss",
  "sy, yyy",
  "syear",
  "syYYY",
  "W",
  "WW",
  "Y",
  "Y, YYY",
  "YEAR",
  "YY",
  "YYY",
  "YYYY"};

  
} // class DateSectionRenderer
