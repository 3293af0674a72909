package oracle.dss.gridView.resource;

import java.util.ListResourceBundle;

/**
 * Resource bundle for GridView resources: the base (English) texts. {0} stands
 * for the name of the cell or the format that the text is about.
 */
public class GridViewBundle extends ListResourceBundle
{
  /**
   * Keys are matched exactly, spaces and case included, so a translated bundle must use the same
   * keys. Texts without {0}, such as "No data", are shown as they stand.
   */
  static final Object[][] resources =
    {
      {"No data", "No data"},
      {"AnyDimension", "Any {0}"},
      {"toolbarformat", "Selection format {0}"},
      {"Graphic Image", "{0} contains a graphic image"},
      {"Bar 1", "{0} and a bar graph"},
      {"Bar 2", "{0} contains a bar graph"},
      {"annotation 1", "{0} and an annotation"},
      {"annotation 2", "{0} contains an annotation"},
      {"is drillable", "{0} can be drilled"},
      {"is collapsable", "{0} can be collapsed"},
      {"horiz break", "{0} This row is followed by a horizontal page break"},
    };

  protected Object[][] getContents()
  {
    return resources;
  }
}
