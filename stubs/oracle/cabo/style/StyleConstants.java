// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// Names shared by the style classes.
package oracle.cabo.style;

public interface StyleConstants
{
  // The StyleMap of a page, a property of the "http://xmlns.oracle.com/uix/style" namespace.
  public static final String STYLE_MAP_PROPERTY = "styleMap";
}
