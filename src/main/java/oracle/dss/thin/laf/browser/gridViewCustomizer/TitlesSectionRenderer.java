package oracle.dss.thin.laf.browser.gridViewCustomizer;

import java.io.IOException;
import java.text.MessageFormat;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.NodeUtils;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.CheckBoxBean;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.OptionBean;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.nav.ButtonBean;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.dataViewCustomizer.TitleEntry;
import oracle.dss.thin.beans.gridViewCustomizer.TitleList;
import oracle.dss.thin.beans.gridViewCustomizer.TitlesSection;
import oracle.dss.thin.beans.gridViewCustomizer.TitlesSectionBean;
import oracle.dss.thin.beans.util.NoMacChoiceBean;
import oracle.dss.thin.beans.wrapper.ThinCheckBox;
import oracle.dss.thin.beans.wrapper.ThinTextInput;

/**
 * Renderer for the Titles section. 
 */
public class  TitlesSectionRenderer implements Renderer
{

  /**
   * Renders the Titles header: a spacer, the titles table and the hidden process-input field. A
   * missing attribute, or a value that is not a TitlesSection, does not abort rendering. A default
   * section is rendered instead and a message is logged.
   */
  public void render(RenderingContext arc, UINode node) throws IOException
  {
    Object obj =
        node.getAttributeValue(arc, TitlesSectionBean.GRIDVIEW_TITLES_SECTION_ATTR); 
    TitlesSection section = null;

    if(obj instanceof TitlesSection)
    {
      section = (TitlesSection)obj;
    }

    if (section == null)
    {
        // This is probably a hard error, but we can create a default and display a warning
        section = new TitlesSection();
        // The locale must be set before getResourceString so that the logged message and the
        // default labels use the request locale.
        section.setLocale(arc.getLocaleContext().getLocale());
        arc.getErrorLog().logMessage(MessageFormat.format(section.getResourceString("19051"), new String[] {"TitlesSection", "TitlesSectionBean"}));
      }

      HeaderBean header = new HeaderBean(section.getTitle()); 
      header.addIndexedChild(new SpacerBean(0,5));
      
      String parentFormName = CaboUtils.getParentFormName(arc,node);
      addTitles(arc, header, section, parentFormName);
     
      // This field is written straight to the output before the header, so it comes ahead of the
      // titles table in the markup.
      section.getProcessInputField().render(arc);
      
      header.render(arc);
  }
   
  /**
   * Add the title selection table, including the title selections (check boxes and text boxes).
   * The insert title row and the insert controls are added.
   * 
   * @param arc   rendering context
   * @param parent parent UINode to receive the new UINode
   * @param section Titles section object
   */
  private void addTitles(RenderingContext arc, 
                        BaseWebBean parent,
                        TitlesSection section, 
                        String parentFormName)

  {

    // Get the url encoder and event name
    URLEncoder encoder = CaboUtils.getURLEncoder(arc);
    // The event origin is appended to the element IDs ("insertIn" + origin, "insert" + origin), so
    // sections with different origins get distinct IDs.
    String eventName = section.getEventOrigin();

    // Get the list of title objects
    TitleList titleList = section.getTitleList();

    // Create a table to hold the titles
    TableLayoutBean table = new TableLayoutBean();
    table.setCellPadding(3);
    parent.addIndexedChild(table);

    // Create the insert
    addInsertText(arc, table,eventName, encoder,section,titleList, parentFormName);

    // Create each title entry row
    for (int i=0; i<titleList.getCount(); i++)
    {
      TitleEntry title = titleList.getEntry(i);
      // Only visible entries get a row. addInsertText applies the same filter, so the "For" list
      // offers exactly the rows shown.
      if (title.isVisible())
        addShowTitle(arc, table, section, title);
    }
  }

  /**
   * Creates a row of field elements containing all the elements that make up
   * the "insert" row.
   *
   * @param arc   rendering context
   * @param parent parent UINode to receive the new UINode
   * @param eventName name of event associated with the titles field
   * @param encoder encoder to use to encode URLs
   * @param section section to get the titles from
   */
  private void addInsertText(RenderingContext arc,
                             BaseWebBean parent, String eventName,
                             URLEncoder encoder,
                             TitlesSection section,
                             TitleList titleList, 
                             String parentFormName)
  {
    // One spacer instance is reused as the gap between every control in both rows.
    SpacerBean spacer = new SpacerBean(5,1);


    RowLayoutBean row = new RowLayoutBean();
    row.addIndexedChild(spacer); // indent the insert row slightly
    CellFormatBean insertCell = new CellFormatBean();
    // The span of 2 lets the insert controls stretch over the label and text-field columns of the
    // title rows below.
    insertCell.setColumnSpan(2); // Make the next cell span two more columns
    row.addIndexedChild(insertCell);

    RowLayoutBean insertRow = new RowLayoutBean();
    insertCell.addIndexedChild(insertRow);

    // Create the "For" portion of the row
    String forName = "insertIn" + eventName;
    StyledTextBean forLabel =
        new StyledTextBean(section.getResourceString("gc_For"),           
                    "OraPromptText"); 
    forLabel.setLabeledNodeID(forName);
    insertRow.addIndexedChild(forLabel);

    insertRow.addIndexedChild(spacer);
    ChoiceBean forChoice = new NoMacChoiceBean(encoder.encodeParameter(forName));
    forChoice.setShortDesc(forLabel.getText());
    forChoice.setID(forName);
    forChoice.setSelectedIndex(0);
    insertRow.addIndexedChild(forChoice);


    insertRow.addIndexedChild(spacer);

    // The forChoice has a collection of titles 
    String formPrefix = "document." + parentFormName + ".";
    for(int i=0; i<titleList.getCount(); i++)
    {
      TitleEntry entry = titleList.getEntry(i);
      // Each option value is "document.<form>.<textbox>;document.<form>.<checkbox>". For example,
      // form "f", text box "t1" and check box "c1" give "document.f.t1;document.f.c1", which
      // biInsertText splits at the semicolon.
      if (entry.isVisible())
      {
        // NOTE!!! Be careful when changing the data below. The data is used in the javascript
        // function biInsertText.
        OptionBean option = new OptionBean(section.getResourceString(entry.getInsertInLabel()), 
                                           formPrefix+entry.getTitleTextBox().getName(arc)+ ";" +
                                           formPrefix+entry.getTitleCheckBox().getName(arc));
        forChoice.addOption(option);
      }
    }

    // Create the "Insert" portion of the row
    String insertName = "insert" + eventName;
    StyledTextBean insertLabel =
        new StyledTextBean(section.getResourceString("gc_Insert"),    
                    "OraPromptText");
    insertLabel.setLabeledNodeID(insertName);
    insertRow.addIndexedChild(insertLabel);

    insertRow.addIndexedChild(spacer);
    ChoiceBean insertChoice = new NoMacChoiceBean(encoder.encodeParameter(insertName));
    insertChoice.setShortDesc(insertLabel.getText());
    insertChoice.setID(insertName);
    insertChoice.setSelectedIndex(0);
    insertRow.addIndexedChild(insertChoice);


    insertRow.addIndexedChild(spacer);
    // Each row is {label, text to insert}. Index 0 is the shown label and index 1 the option value
    // passed to biInsertText. An empty array yields an empty choice.
    String[][] insertList = section.getInsertList();
    for(int i=0; i<insertList.length; i++)
    {
      OptionBean option = new OptionBean(insertList[i][0], insertList[i][1]);
      insertChoice.addOption(option);
    }

    // Create the "Go" button
    ButtonBean button = new ButtonBean(); 
    NodeUtils.setTextAndAccessKey(button, section.getResourceString("go")); 
    CaboUtils.setAccessKeyShortDesc(arc, button, section.getResourceString("accessFormat"), section.getResourceString("go"),  
                                  section.getResourceString("insertDesc"));  


    // The handler names the two choices by their IDs as bare script variables. It returns
    // biInsertText's result, which is always false, so the click never submits the form.
    button.setOnClick("return biInsertText(" + forName + ".options[" + 
                      forName + ".selectedIndex].value," +  
                      insertName + ".options[" + insertName + ".selectedIndex].value);"); 

    insertRow.addIndexedChild(button);

    // Add the javascript function for inserting text. If more than one insert is rendered
    // before doing a post, we will have multiple functions, but it won't be a problem.
    ScriptBean biInsertText = new ScriptBean();

    // The format of the parm below is "txtbox field;show field". The parms
    // are separated by a semicolon. The javascript functions splits them up
    // and uses the name to get the actual element. NOTE: any changes to this
    // function must be accounted for in the insert creation above.
    biInsertText.setText(INSERT_TEXT_JAVASCRIPT);
    // The script is added to the table before the row that holds the button, so the function is
    // defined earlier in the markup than the button that calls it.
    parent.addIndexedChild(biInsertText);

    parent.addIndexedChild(row);
  }

  /**
   * Creates a row of field elements containing all the elements that make up
   * a show/text field combination.
   *
   * @param arc   rendering context
   * @param parent parent UINode to receive the new UINode
   * @param section section to pick up the title from
   * @param title title to render
   */
  private void addShowTitle(RenderingContext arc,
                            BaseWebBean parent,
                            TitlesSection section,
                            TitleEntry title)
  {
    RowLayoutBean titlesRow = new RowLayoutBean();
    parent.addIndexedChild(titlesRow);

    String text = section.getResourceString(title.getTitleLabel());
    ThinTextInput textBox = title.getTitleTextBox();
    textBox.setVisible(true);
    // The cast requires the text box content node to be a TextInputBean. Any other type throws
    // ClassCastException.
    TextInputBean txtBean = (TextInputBean)textBox.getContentUINode(arc);
    txtBean.setShortDesc(text);
    // The field shows 50 characters and accepts at most 256.
    txtBean.setColumns(50);
    txtBean.setMaximumLength(256);

    StyledTextBean validateText =
        new StyledTextBean(text,           
                    "OraPromptText"); 
    validateText.setLabeledNodeID(txtBean.getID());

    // reading direction 2 is right-to-left
    boolean isRTL = (arc.getLocaleContext().getReadingDirection() == 2);
    CellFormatBean valCell = new CellFormatBean();
    if (isRTL)
      valCell.setHAlign("left"); // next to the field on the right
    else
      valCell.setHAlign("right"); // next to the field on the left
    valCell.addIndexedChild(validateText);
    titlesRow.addIndexedChild(valCell);
    titlesRow.addIndexedChild(txtBean);

    ThinCheckBox checkBox = title.getTitleCheckBox();
    checkBox.setVisible(true);
    CheckBoxBean show = (CheckBoxBean)checkBox.getContentUINode(arc);
    show.setShortDesc(show.getText());
    titlesRow.addIndexedChild(show);
    // The check box stays checked exactly while the text box is non-empty, so clearing the text
    // unchecks it. biInsertText applies the same rule after inserting.
    txtBean.setOnKeyUp(show.getID() + ".checked=(" + txtBean.getID() + ".value != '');");
  }

  /**
   * Appends insertString to the text box named before the semicolon, then syncs the check box
   * named after it. If the text box is not found, nothing changes. It always returns false to
   * cancel the button's default action.
   */
  private static final String INSERT_TEXT_JAVASCRIPT =
     "function biInsertText(target, insertString){" +
     "var a=target.split(';'); var txtName=a[0]; var ckbName=a[1]; " +
     "var txtbox=eval(txtName); " +
     "if (txtbox!=null){ " +
     "txtbox.value+=insertString; " +
     "var ckb=eval(ckbName); " +
     "if (ckb!=null) ckb.checked=(txtbox.value!=''); " +
     "} " +
     "return false;}";


} // TitlesSectionRenderer
