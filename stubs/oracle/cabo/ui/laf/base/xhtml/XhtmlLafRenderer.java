// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// Writes a node as one plain HTML element: its common attributes, its text and its indexed children.
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import oracle.cabo.style.Style;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

public class XhtmlLafRenderer implements Renderer, UIConstants
{
  // The HTML element of each kind of bean; kinds not named here are spans.
  private static final Map<String, String> _ELEMENTS = new HashMap<String, String>();
  static
  {
    String[][] elements = {
      {"document", "html"}, {"body", "body"}, {"form", "form"}, {"link", "a"}, {"button", "button"},
      {"image", "img"}, {"textInput", "input"}, {"messageTextInput", "input"}, {"checkBox", "input"},
      {"radioButton", "input"}, {"formValue", "input"}, {"choice", "select"}, {"list", "select"},
      {"option", "option"}, {"script", "script"}, {"tableLayout", "table"}, {"cellFormat", "td"},
      {"header", "div"}, {"stackLayout", "div"}, {"messageBox", "div"}, {"pageLayout", "div"},
      {"contentContainer", "div"}, {"inlineMessage", "div"}, {"messageLayout", "div"},
      {"separator", "hr"}, {"tip", "div"}, {"shuttle", "div"}, {"labeledFieldLayout", "div"},
      {"messageComponentLayout", "div"}, {"hideShow", "div"}, {"breadCrumbs", "div"},
      {"rawText", null}, {"switcher", null}};
    for (String[] e : elements)
      _ELEMENTS.put(e[0], e[1]);
  }

  private static final String _IN_TABLE_LAYOUT = "inTableLayout";

  public void render(RenderingContext context, UINode node) throws IOException
  {
    String kind = node.getLocalName();
    if ("rawText".equals(kind))
    {
      Object text = getText(context, node);
      if (text != null)
        context.getOutputMethod().writeRawText(text.toString());
      return;
    }
    if ("switcher".equals(kind))
    {
      Object name = node.getAttributeValue(context, CHILD_NAME_ATTR);
      UINode child = (name == null) ? null : node.getNamedChild(context, name.toString());
      renderChild(context, (child != null) ? child : node.getNamedChild(context, "default"));
      return;
    }
    prerender(context, node);
    renderContent(context, node);
    postrender(context, node);
  }

  protected String getElementName(RenderingContext context, UINode node)
  {
    String kind = node.getLocalName();
    if ("rowLayout".equals(kind))
      return _isInTableLayout(context) ? "tr" : "div";
    if (kind != null && _ELEMENTS.containsKey(kind))
      return _ELEMENTS.get(kind);
    return "span";
  }

  protected void prerender(RenderingContext context, UINode node) throws IOException
  {
    String name = getElementName(context, node);
    if (name != null)
    {
      context.getOutputMethod().startElement(name);
      renderAttributes(context, node);
    }
  }

  protected void renderAttributes(RenderingContext context, UINode node) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    String kind = node.getLocalName();
    out.writeAttribute("id", node.getAttributeValue(context, ID_ATTR));
    Object styleClass = node.getAttributeValue(context, STYLE_CLASS_ATTR);
    if (styleClass == null && "messageBox".equals(kind))
      styleClass = node.getAttributeValue(context, MESSAGE_TYPE_ATTR);
    out.writeAttribute("class", (styleClass != null) ? styleClass : kind);
    Object style = node.getAttributeValue(context, INLINE_STYLE_ATTR);
    if (style instanceof Style)
      style = ((Style) style).toInlineString();
    out.writeAttribute("style", style);
    out.writeAttribute("title", node.getAttributeValue(context, SHORT_DESC_ATTR));
    out.writeAttribute("onclick", node.getAttributeValue(context, ON_CLICK_ATTR));
    out.writeAttribute("onchange", node.getAttributeValue(context, ON_CHANGE_ATTR));
    out.writeAttribute("width", node.getAttributeValue(context, WIDTH_ATTR));
    out.writeAttribute("height", node.getAttributeValue(context, HEIGHT_ATTR));
    if (Boolean.TRUE.equals(node.getAttributeValue(context, DISABLED_ATTR)))
      out.writeAttribute("disabled", "disabled");
    if ("link".equals(kind))
      out.writeURIAttribute("href", node.getAttributeValue(context, DESTINATION_ATTR));
    else if ("image".equals(kind))
    {
      out.writeURIAttribute("src", node.getAttributeValue(context, SOURCE_ATTR));
      out.writeAttribute("alt", node.getAttributeValue(context, SHORT_DESC_ATTR));
    }
    else if ("script".equals(kind))
      out.writeURIAttribute("src", node.getAttributeValue(context, SOURCE_ATTR));
    else if ("form".equals(kind))
    {
      out.writeAttribute("name", node.getAttributeValue(context, NAME_ATTR));
      out.writeAttribute("method", node.getAttributeValue(context, METHOD_ATTR));
      out.writeURIAttribute("action", node.getAttributeValue(context, DESTINATION_ATTR));
    }
    else if ("cellFormat".equals(kind))
    {
      out.writeAttribute("colspan", node.getAttributeValue(context, COLUMN_SPAN_ATTR));
      out.writeAttribute("rowspan", node.getAttributeValue(context, ROW_SPAN_ATTR));
      out.writeAttribute("align", node.getAttributeValue(context, H_ALIGN_ATTR));
      out.writeAttribute("valign", node.getAttributeValue(context, V_ALIGN_ATTR));
      if (Boolean.TRUE.equals(node.getAttributeValue(context, WRAPPING_DISABLED_ATTR)))
        out.writeAttribute("nowrap", "nowrap");
    }
    else if ("option".equals(kind))
    {
      out.writeAttribute("value", node.getAttributeValue(context, VALUE_ATTR));
      if (Boolean.TRUE.equals(node.getAttributeValue(context, SELECTED_ATTR)))
        out.writeAttribute("selected", "selected");
    }
    else if ("choice".equals(kind) || "list".equals(kind))
    {
      out.writeAttribute("name", node.getAttributeValue(context, NAME_ATTR));
      if (Boolean.TRUE.equals(node.getAttributeValue(context, MULTIPLE_ATTR)))
        out.writeAttribute("multiple", "multiple");
      out.writeAttribute("size", node.getAttributeValue(context, SIZE_ATTR));
    }
    else if ("input".equals(getElementName(context, node)))
    {
      String type = "text";
      Object value = node.getAttributeValue(context, TEXT_ATTR);
      boolean checked = false;
      if ("checkBox".equals(kind))
      {
        type = "checkbox";
        value = node.getAttributeValue(context, VALUE_ATTR);
        checked = Boolean.TRUE.equals(node.getAttributeValue(context, CHECKED_ATTR));
      }
      else if ("radioButton".equals(kind))
      {
        type = "radio";
        value = node.getAttributeValue(context, VALUE_ATTR);
        checked = Boolean.TRUE.equals(node.getAttributeValue(context, SELECTED_ATTR));
      }
      else if ("formValue".equals(kind))
      {
        type = "hidden";
        value = node.getAttributeValue(context, VALUE_ATTR);
      }
      out.writeAttribute("type", type);
      out.writeAttribute("name", node.getAttributeValue(context, NAME_ATTR));
      out.writeAttribute("value", value);
      out.writeAttribute("size", node.getAttributeValue(context, COLUMNS_ATTR));
      out.writeAttribute("maxlength", node.getAttributeValue(context, MAXIMUM_LENGTH_ATTR));
      if (checked)
        out.writeAttribute("checked", "checked");
    }
  }

  protected Object getText(RenderingContext context, UINode node)
  {
    return node.getAttributeValue(context, TEXT_ATTR);
  }

  // The prompt or header, the text, the children and the message of the node.
  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    String kind = node.getLocalName();
    Object prompt = node.getAttributeValue(context, PROMPT_ATTR);
    if (prompt != null)
    {
      out.startElement("label");
      out.writeText(prompt.toString());
      out.endElement("label");
    }
    Object text = getText(context, node);
    if (text != null && !"input".equals(getElementName(context, node)))
    {
      if ("header".equals(kind))
      {
        out.startElement("h2");
        out.writeText(text.toString());
        out.endElement("h2");
      }
      else if ("script".equals(kind))
        out.writeRawText(text.toString());
      else
        out.writeText(text.toString());
    }
    else if (text != null && !"textInput".equals(kind) && !"messageTextInput".equals(kind))
    {
      // The label of a check box or radio button follows its input.
      out.endElement("input");
      out.writeText(text.toString());
      renderIndexedChildren(context, node);
      return;
    }
    renderIndexedChildren(context, node);
    Object message = node.getAttributeValue(context, MESSAGE_ATTR);
    if (message != null)
    {
      out.startElement("div");
      out.writeAttribute("class", node.getAttributeValue(context, MESSAGE_TYPE_ATTR));
      out.writeText(message.toString());
      out.endElement("div");
    }
  }

  private static boolean _isInTableLayout(RenderingContext context)
  {
    return Boolean.TRUE.equals(context.getProperty(MARLIN_NAMESPACE, _IN_TABLE_LAYOUT));
  }

  // In a table layout each child of a row that is not a cell gets a cell of its own.
  protected void renderIndexedChildren(RenderingContext context, UINode node) throws IOException
  {
    Object inTableLayout = context.getProperty(MARLIN_NAMESPACE, _IN_TABLE_LAYOUT);
    boolean cells = "rowLayout".equals(node.getLocalName()) && _isInTableLayout(context);
    context.setProperty(MARLIN_NAMESPACE, _IN_TABLE_LAYOUT,
                        Boolean.valueOf("tableLayout".equals(node.getLocalName())));
    try
    {
      int count = node.getIndexedChildCount(context);
      for (int i = 0; i < count; i++)
      {
        UINode child = node.getIndexedChild(context, i);
        boolean wrap = cells && child != null && !"cellFormat".equals(child.getLocalName());
        if (wrap)
          context.getOutputMethod().startElement("td");
        renderChild(context, child);
        if (wrap)
          context.getOutputMethod().endElement("td");
      }
    }
    finally
    {
      context.setProperty(MARLIN_NAMESPACE, _IN_TABLE_LAYOUT, inTableLayout);
    }
  }

  protected void renderNamedChild(RenderingContext context, UINode node, String name)
    throws IOException
  {
    renderChild(context, node.getNamedChild(context, name));
  }

  protected void renderChild(RenderingContext context, UINode child) throws IOException
  {
    if (child != null)
      child.render(context);
  }

  // Writes the class attribute of the given style classes (nulls are skipped).
  public static void renderStyleClassAttributes(RenderingContext context, Object[] styleClasses)
    throws IOException
  {
    renderStyleClassAttributes(context, styleClasses, null);
  }

  public static void renderStyleClassAttributes(RenderingContext context, Object[] styleClasses,
                                                String inlineStyle) throws IOException
  {
    StringBuffer classes = new StringBuffer();
    for (int i = 0; styleClasses != null && i < styleClasses.length; i++)
    {
      if (styleClasses[i] == null)
        continue;
      if (classes.length() > 0)
        classes.append(' ');
      classes.append(styleClasses[i]);
    }
    OutputMethod out = context.getOutputMethod();
    if (classes.length() > 0)
      out.writeAttribute("class", classes.toString());
    out.writeAttribute("style", inlineStyle);
  }

  // Scripts are written in line, so no defer attribute is needed.
  public static void renderScriptDeferAttribute(RenderingContext context) throws IOException
  {
  }

  protected void postrender(RenderingContext context, UINode node) throws IOException
  {
    String name = getElementName(context, node);
    if (name != null)
      context.getOutputMethod().endElement(name);
  }
}
