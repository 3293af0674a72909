/*
 * Renders the conditional formats panel as a header titled from the ConditionalFormats object. The
 * header holds a full-width table layout with a new-data-format button above the object's table
 * bean. The button sits at the right edge, or the left edge in right-to-left locales. Clicking it
 * submits the parent form with the object's event origin and event source and the event name
 * bi_newDataFm. The process input field is written to the output before the header. A missing
 * attribute is logged and replaced by a fresh default object, so rendering still goes on.
 */
package oracle.dss.thin.laf.browser.gridViewCustomizer;

import java.io.IOException;
import java.text.MessageFormat;

import oracle.cabo.ui.NodeUtils;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.nav.ButtonBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.gridViewCustomizer.ConditionalFormats;
import oracle.dss.thin.beans.gridViewCustomizer.ConditionalFormatsBean;

/**
 * A renderer class for rendering the ConditionalFormatsBean.
 *
 */
public class ConditionalFormatsRenderer implements Renderer
{
    public void render(RenderingContext rc, UINode node)
    throws IOException
    {
      Object oConditionalFormats = node.getAttributeValue(rc,
            ConditionalFormatsBean.CONDITIONAL_FORMATS_ATTR);

      // The cast expects the attribute to hold a ConditionalFormats or null; any other type fails
      // here, before the null check is reached.
      ConditionalFormats conditionalFormats =
          (ConditionalFormats)oConditionalFormats;

      if (conditionalFormats == null)
      {
          // The substitute object gets the context locale first, so the error text and the labels
          // and title used below resolve in that locale.
          conditionalFormats = new ConditionalFormats();
          conditionalFormats.setLocale(rc.getLocaleContext().getLocale());
          // Resource 19051 serves as a MessageFormat template, filled with the object name and the
          // bean name in that order.
          String sError =
              MessageFormat.format(
                  conditionalFormats.getResourceString("19051"),
                  new String[]{"ConditionalFormats","ConditionalFormatsBean"});

          rc.getErrorLog().logMessage(sError);
      }

      String formname = CaboUtils.getParentFormName(rc, node);
      //Create the HeaderBeans
      HeaderBean header = new HeaderBean(conditionalFormats.getTitle());

      //Initialize the table
      TableBean table = conditionalFormats.getTableBean(rc, formname);

      TableLayoutBean tlayout = new TableLayoutBean();
      // Full width lets the cell alignment below push the button to the far edge of the panel
      // rather than the edge of a narrow table.
      tlayout.setWidth("100%");
      int dir = rc.getLocaleContext().getReadingDirection();
      //2 is the right-to-left reading direction
      boolean isRTL = (dir == 2);

      CellFormatBean cellFormat = new CellFormatBean();
      // The alignment follows the reading direction so the button lands at the end edge: right for
      // left-to-right, left for right-to-left.
      if (isRTL)
          cellFormat.setHAlign("left");
      else
          cellFormat.setHAlign("right");

      //add button
      ButtonBean newDataFormat = new ButtonBean();
      cellFormat.addIndexedChild(newDataFormat);

      //set localized string to be text and access key
      NodeUtils.setTextAndAccessKey(newDataFormat,
                                    conditionalFormats.getResourceString(
                                        "fm_NewDataFormat"));

      //Set the button description too
      CaboUtils.setAccessKeyShortDesc(rc,
                                      newDataFormat,
                                      conditionalFormats.getResourceString(
                                          "accessFormat"),
                                      conditionalFormats.getResourceString(
                                          "fm_NewDataFormat"),
                                      conditionalFormats.getResourceString(
                                          "fm_NewDataFormatDesc"));

      // Each inner array is one name and value pair handed to the generated submit script, so the
      // request carries this object's origin and source along with the action name.
      String [][] params = {{"bi_cPath", conditionalFormats.getEventOrigin()},
                            {"source", conditionalFormats.getEventSource()},
                            {"event", "bi_newDataFm"}};

      // The onclick handler submits the enclosing form found above with these parameters.
      newDataFormat.setOnClick(CaboUtils.getOnClickSubmitFormScript(rc, formname, null, null, params));

      // Rows stack top to bottom in the order they are added: a 1 by 3 spacer, the button row, a 1
      // by 4 spacer, then the table.
      RowLayoutBean spacerRow = new RowLayoutBean();
      SpacerBean spacer = new SpacerBean(1, 3);
      spacerRow.addIndexedChild(spacer);

      tlayout.addIndexedChild(spacerRow);
      RowLayoutBean rlayout=new RowLayoutBean();
      rlayout.addIndexedChild(cellFormat);
      tlayout.addIndexedChild(rlayout);

      RowLayoutBean rlayout2=new RowLayoutBean();
      SpacerBean spacer2 = new SpacerBean(1, 4);
      rlayout2.addIndexedChild(spacer2);

      tlayout.addIndexedChild(rlayout2);
      RowLayoutBean rlayout3=new RowLayoutBean();
      rlayout3.addIndexedChild(table);
      tlayout.addIndexedChild(rlayout3);
      header.addIndexedChild(tlayout);

      //Render the processInput
      conditionalFormats.getProcessInputField().render(rc);

      // A single render call emits the header and its whole layout tree; the process input field
      // already precedes it in the output.
      header.render(rc);
    }
}
