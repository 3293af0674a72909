// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// Writes a table column's cell for the current row: its header in the header row, else its
// children, in a cell whose inline style subclasses may extend.
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

public class ColumnRenderer extends XhtmlLafRenderer
{
  public static final AttributeKey HEADER_INLINE_STYLE_ATTR = oracle.cabo.ui.UIConstants.HEADER_INLINE_STYLE_ATTR;

  public void render(RenderingContext context, UINode node) throws IOException
  {
    TableRenderingContext table = TableRenderingContext.getTableRenderingContext(context);
    boolean header = table != null && table.getRowData().isHeaderRow();
    OutputMethod out = context.getOutputMethod();
    String element = header ? "th" : "td";
    out.startElement(element);
    Object styleClass = node.getAttributeValue(context, STYLE_CLASS_ATTR);
    out.writeAttribute("class", styleClass);
    if (header)
    {
      out.writeAttribute("style", node.getAttributeValue(context, HEADER_INLINE_STYLE_ATTR));
      renderNamedChild(context, node, "columnHeader");
    }
    else
    {
      Object style = node.getAttributeValue(context, INLINE_STYLE_ATTR);
      out.writeAttribute("style", getTableDataInlineStyle(context, node,
                                                          (style == null) ? null : style.toString()));
      renderIndexedChildren(context, node);
    }
    out.endElement(element);
  }

  protected String getTableDataInlineStyle(RenderingContext context, UINode node, String style)
  {
    return style;
  }
}
