package oracle.bali.dbUI.resource;

import java.util.ListResourceBundle;

/**
 * The English strings of the graph canvas: the link menus of a port and the
 * accessible names of the links.
 */
public class GraphBundle extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return _CONTENTS;
  }

  /**
   * The {0}, {1} and {2} are MessageFormat arguments. In the link strings they are filled with the
   * link's ends, from and then to.
   */
  private static final Object[][] _CONTENTS =
  {
    {"GRAPH.LINK_TO", "Link {0} To"},
    {"GRAPH.DELETE_LINK", "Delete Link from {0}"},
    {"EDGE.NAMED_LINK", "{0}, link from {1} to {2}"},
    {"EDGE.UNNAMED_LINK", "Link from {0} to {1}"},
  };
}
