package oracle.help.engine;

/**
 * The default engine of an index view: reads an XML file whose index element holds nested
 * indexitem elements, with the attributes of a table of contents, into a tree of
 * TopicTreeNodes: the keywords and their sub-entries.
 */
public class XMLIndexEngine extends XMLTOCEngine
{
  public static final String TAG_INDEX = "index";
  public static final String TAG_INDEXITEM = "indexitem";

  /**
   * Only the tag names differ. Parsing and tree building are XMLTOCEngine's, so an index item
   * takes the same attributes.
   */
  protected String getRootTag()
  {
    return TAG_INDEX;
  }

  protected String getItemTag()
  {
    return TAG_INDEXITEM;
  }
}
