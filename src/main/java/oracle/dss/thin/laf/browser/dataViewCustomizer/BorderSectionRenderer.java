/*
 * Renders the border section of the data view customizer as a header that holds an instruction
 * line, a spacer, a tip and a table. The table has one leading text column plus one column for
 * each child that implements BorderColumnAccess. render takes the BorderSection from the node and
 * hands table construction to createBorderTable. That method uses createColumnHeaders and
 * createColumnFormats, which walk the children in the same order as its own loop, so headers,
 * formats and column nodes stay aligned by index.
 */
package oracle.dss.thin.laf.browser.dataViewCustomizer;

import java.io.IOException;
import java.text.MessageFormat;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.TipBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DataTextNode;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.ChildThinBeanUI;
import oracle.dss.thin.beans.dataViewCustomizer.BorderColumnAccess;
import oracle.dss.thin.beans.dataViewCustomizer.BorderSection;
import oracle.dss.thin.beans.dataViewCustomizer.BorderSectionBean;

public class BorderSectionRenderer implements Renderer
{
  // render the node
  public void render(RenderingContext rc, UINode node)
    throws IOException 
  {
    BorderSection section = (BorderSection)
      node.getAttributeValue(rc, BorderSectionBean.BORDER_SECTION_ATTR);

    // if null, make default, text is loaded
    if (section == null)
    {
      // A missing section is replaced by a default one set to the request locale, so resource
      // strings still resolve. A message formatted from resource "19051" with the class and bean
      // names is written to the error log.
      section = new BorderSection();
      section.setLocale(rc.getLocaleContext().getLocale());
      rc.getErrorLog()
          .logMessage(MessageFormat.format(section
          .getResourceString("19051"),
          new String[]
      {"BorderSection", "BorderSectionBean"}));
    }

    String formName = CaboUtils.getParentFormName(rc, node);
    CaboUtils.getURLEncoder(rc);
    section.getEventOrigin();

    // header
    HeaderBean headerBean =
      new HeaderBean(section.getResourceString("vs_Border"));
      
    // row 1, description
    RowLayoutBean row = new RowLayoutBean();
    // The header renders its children in the order they are added: description row, spacer, tip
    // row, then the table.
    headerBean.addIndexedChild(row);
    StyledTextBean styledText =
      new StyledTextBean(section.getResourceString("vs_BorderDesc"),
                          "OraInstructionText");
    row.addIndexedChild(styledText);

    // spacer
    SpacerBean spacerBean = new SpacerBean(1, 5);
    headerBean.addIndexedChild(spacerBean);
    
    // row 2, tip
    RowLayoutBean row2 = new RowLayoutBean();
    headerBean.addIndexedChild(row2);
    TipBean tipBean =
                new TipBean(section.getResourceString("vs_borderTip"));

    row2.addIndexedChild(tipBean);
    
    // row 3, table
    TableBean table = createBorderTable(rc, section, formName);
    headerBean.addIndexedChild(table);

    // ProcessInputField
    section.getProcessInputField().render(rc);

    // render
    headerBean.render(rc);
    
  }

  /**
   * Create the Border Table.
   */
  private TableBean
  createBorderTable(RenderingContext rc, BorderSection section,
                    String formName)
  {
    // The URL-encoded event origin is used both as the table's name and, below, as its ID.
    String encodedPath =
      CaboUtils.getURLEncoder(rc).encodeParameter(section.getEventOrigin());

    // create child columns
    ArrayDataSet ads = section.createDictionary(rc, formName);
    // The table's rows come from the dictionary the section builds for this form name.
    TableBean table = new TableBean(encodedPath, ads);
    table.setSummary(section.getResourceString("vs_BorderSectionSummary"));

    table.setID(encodedPath);

    table.setHeight("28"); 
        
    // names are not transformed
    table.setNameTransformed(false);

    // number of Children
    int childCount = section.getChildCount();
    // Every child counts as a column here, although only BorderColumnAccess children fill header
    // and format slots.
    int columnCount = childCount;
        
    // headers
    String[] headers = createColumnHeaders(section, columnCount);
    // Headers are wrapped in a data set keyed "text", which the header stamp below reads through a
    // DataBoundValue on the same key.
    table.setColumnHeaderData(new ArrayDataSet(headers, "text"));

    // stamp
    DataTextNode columnHeaderStamp = new DataTextNode(new DataBoundValue("text"));
    table.setColumnHeaderStamp(columnHeaderStamp);    

    // formats
    TableStyle[] formats = createColumnFormats(section, columnCount);
    ads = new ArrayDataSet(formats);
    // Formats are indexed like the headers, with index 0 being the text format for the leading
    // column.
    table.setColumnFormats(ads);

    // border select key
    StyledTextBean txt = new StyledTextBean();
    txt.setTextBinding(section.getBorderSelectKey());
    // This text, bound to the border select key, is added before any column node, so it fills the
    // leading column that matches header 0 and the text format.
    table.addIndexedChild(txt);
    
    // loop through children and add to table
    for (int i = 0; i < childCount; i++) 
    {
      ChildThinBeanUI child = section.getChild(i);
      if (child instanceof BorderColumnAccess)
      {
        BorderColumnAccess bca = (BorderColumnAccess)child;
        UINode childNode = bca.getContentUINode(rc);
        // Each BorderColumnAccess child adds its content node as the next column; other children
        // add nothing.
        table.addIndexedChild(childNode);
      } 
    }
    return table;
  } // create border table

  public String[] createColumnHeaders(BorderSection section,
                                      int columnCount)
  {
    // The extra slot holds the leading header. For example, three children that all implement
    // BorderColumnAccess give four headers, the first being the "vs_Border" string. When a child
    // does not implement it, the trailing slots stay null.
    String[] headers = new String[columnCount + 1];
    int jj = 0;
    headers[jj++] = section.getResourceString("vs_Border");
    for (int ii = 0; ii < columnCount; ii++)
    {
      ChildThinBeanUI child = section.getChild(ii);
      if (child instanceof BorderColumnAccess)
      {
        BorderColumnAccess bca = (BorderColumnAccess)child;
        headers[jj++] = bca.getColumnName();
      }
    }
    return headers;
  } // createColumnHeaders

  public TableStyle[] createColumnFormats(BorderSection section,
                                          int columnCount)
  {
    // The layout matches createColumnHeaders: slot 0 takes the text format, and later slots follow
    // the BorderColumnAccess children in order.
    TableStyle[] formats = new TableStyle[columnCount + 1];
    int jj = 0;
    // text style
    TableStyle sd = TableStyle.getTextFormat();
    formats[jj++] = sd;

    // for each column
    for (int ii = 0; ii < section.getChildCount(); ii++)
    {
      ChildThinBeanUI child = section.getChild(ii);
      if (child instanceof BorderColumnAccess)
      {
        BorderColumnAccess bca = (BorderColumnAccess)child;
        formats[jj++] = bca.getColumnFormat();
      }
    }
    return formats;
  }
  
} // class BorderSectionRenderer
