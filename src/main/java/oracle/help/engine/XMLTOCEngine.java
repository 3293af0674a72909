package oracle.help.engine;

import java.io.IOException;
import java.io.Reader;
import java.net.URL;

import oracle.help.common.IndirectTarget;
import oracle.help.common.SimpleTopic;
import oracle.help.common.SimpleURLTarget;
import oracle.help.common.Target;
import oracle.help.common.TopicTreeNode;
import oracle.help.common.View;
import oracle.help.common.util.LocaleUtils;
import oracle.help.common.xml.ParserFactory;
import oracle.help.common.xml.XMLNode;
import oracle.help.common.xml.XMLParseException;
import oracle.help.library.Book;

/**
 * The default engine of a table of contents view: reads an XML file whose toc element holds
 * nested tocitem elements into a tree of TopicTreeNodes under a root without topic. An item's
 * text is its label; it leads to the map ID of its target attribute, else to its url attribute
 * (relative to the view), else nowhere; its image attribute is the map ID of its icon.
 */
public class XMLTOCEngine extends DataEngine
{
  public static final String TAG_TOC = "toc";
  public static final String TAG_TOCITEM = "tocitem";

  public Object createDataObject(View view, URL baseURL, URL dataURL, String encoding,
                                 String params)
    throws IOException
  {
    // A null encoding reads with the platform's.
    Reader reader = LocaleUtils.createInputStreamReader(dataURL.openStream(), encoding);
    try
    {
      // The file's URL as system ID lets relative references resolve. getFirstChild steps from the
      // document to its top element.
      XMLNode toc = ParserFactory.createParser(reader, dataURL.toExternalForm()).getRoot()
                                 .getFirstChild();
      // An empty document or another top element fails here, such as an index file given to this
      // engine.
      if (toc == null || !toc.tokenEquals(getRootTag()))
        throw new XMLParseException("Toplevel tag is not " + getRootTag() + ": " + dataURL);
      // The root has no topic; its children are the top-level items.
      TopicTreeNode root = new TopicTreeNode(null);
      _addItems(toc, root, view);
      return root;
    }
    finally
    {
      // Closing the reader also closes the URL stream. A close failure is ignored so it does not
      // replace the result or the parse error.
      try {reader.close();} catch (IOException ignore) {}
    }
  }

  /**
   * The top element of the file.
   */
  protected String getRootTag()
  {
    // Subclasses override this and getItemTag to read other files of the same shape.
    return TAG_TOC;
  }

  /**
   * The element of one entry.
   */
  protected String getItemTag()
  {
    return TAG_TOCITEM;
  }

  private void _addItems(XMLNode parentNode, TopicTreeNode parent, View view)
    throws XMLParseException
  {
    // With no view, map IDs are looked up with a null book.
    Book book = (view == null) ? null : view.getBook();
    for (XMLNode item = parentNode.getFirstChild(); item != null; item = item.getNextSibling())
    {
      // Any other element, at any depth, fails the whole file.
      if (!item.tokenEquals(getItemTag()))
        throw new XMLParseException("Unknown tag in " + getRootTag() + ": " + item.getTokenValue());
      Target target = null;
      // target wins over url when both are given. With neither, the item has no target, like a
      // heading.
      if (item.getTokenProperty("target") != null)
        target = new IndirectTarget(book, item.getTokenProperty("target"));
      else if (item.getTokenProperty("url") != null)
        target = new SimpleURLTarget(view, item.getTokenProperty("url"));
      Target icon = null;
      if (item.getTokenProperty("image") != null)
        icon = new IndirectTarget(book, item.getTokenProperty("image"));
      TopicTreeNode node =
        new TopicTreeNode(new SimpleTopic(item.getTokenProperty("text"), target, icon));
      parent.addChild(node);
      // The recursion is as deep as the file's nesting.
      _addItems(item, node, view);
    }
  }
}
