package oracle.dss.formattedTextArea;

import javax.swing.event.DocumentEvent;
import javax.swing.text.AttributeSet;
import javax.swing.text.Element;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.StyleSheet;

/**
 * The HTML document of the formatted text area. Beside the plain HTML document
 * it finds elements by tag and sets attributes straight on an element, such as
 * the body, a table or its cells.
 */
public class FTAHTMLDocument extends HTMLDocument
{
  public FTAHTMLDocument(StyleSheet styles)
  {
    super(styles);
  }

  /**
   * The first element, in document order, whose name is the tag's, or null.
   */
  public Element getElementByTag(HTML.Tag tag)
  {
    // Depth first, parent before children. The name must match exactly, unlike
    // FTAUtil.findElementUp, which ignores case.
    return findByName(getDefaultRootElement(), tag.toString());
  }

  private static Element findByName(Element elem, String name)
  {
    if (name.equals(elem.getName()))
      return elem;
    for (int i = 0; i < elem.getElementCount(); i++)
    {
      Element found = findByName(elem.getElement(i), name);
      if (found != null)
        return found;
    }
    return null;
  }

  /**
   * Adds the attributes to those of the element and tells the listeners.
   */
  public void addAttributes(Element elem, AttributeSet attr)
  {
    if (elem == null || attr == null)
      return;
    // The attributes change and the event fires under the write lock, so no reader sees the set
    // half changed.
    writeLock();
    try
    {
      ((MutableAttributeSet)elem.getAttributes()).addAttributes(attr);
      // The event spans the whole element, so every view over it is told to update.
      DefaultDocumentEvent change = new DefaultDocumentEvent(elem.getStartOffset(),
        elem.getEndOffset() - elem.getStartOffset(), DocumentEvent.EventType.CHANGE);
      // The edit must be ended before it is fired.
      change.end();
      fireChangedUpdate(change);
    }
    finally
    {
      writeUnlock();
    }
  }

  /**
   * Sets the paragraph attributes, such as the alignment, on the table cells
   * that hold the paragraphs of the range.
   */
  public void setParagraphAttributesForTable(int offset, int length, AttributeSet attr,
                                             boolean replace)
  {
    // The do-while always runs at least once, so a zero length still sets the cell of the
    // paragraph at offset.
    int end = offset + length;
    int pos = offset;
    do
    {
      Element para = getParagraphElement(pos);
      Element cell = FTAUtil.findElementUp(HTML.Tag.TD.toString(), para);
      // Paragraphs that are not inside a TD are passed over.
      if (cell != null)
      {
        if (replace)
        {
          writeLock();
          try
          {
            // Everything but the cell's name goes.
            MutableAttributeSet cellAttr = (MutableAttributeSet)cell.getAttributes();
            // The names are copied into a list first, because removing attributes while walking
            // the set's own enumeration would change it.
            java.util.List<?> names = java.util.Collections.list(cellAttr.getAttributeNames());
            // NameAttribute is what makes this element a TD. Without it, findElementUp could no
            // longer find the cell.
            names.remove(javax.swing.text.StyleConstants.NameAttribute);
            for (Object name : names)
              cellAttr.removeAttribute(name);
          }
          finally
          {
            // Released before addAttributes, which takes the lock again itself and fires the one
            // change event for the cell.
            writeUnlock();
          }
        }
        addAttributes(cell, attr);
      }
      // Moves to the next paragraph. The loop stops once a paragraph ends at or past offset +
      // length.
      pos = para.getEndOffset();
    }
    while (pos < end);
  }
}
