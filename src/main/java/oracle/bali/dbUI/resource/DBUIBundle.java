package oracle.bali.dbUI.resource;

import java.util.ListResourceBundle;

/**
 * The English strings of the database components: the conditions of the
 * constraint components, the commands of the constraint builder, the sort
 * menu of the headers, the column properties, the pages of the query
 * builder and the menus of its view builder.
 */
public class DBUIBundle extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return _CONTENTS;
  }

  /**
   * The {0} and {1} are MessageFormat arguments filled in by the components, and a translation
   * must keep them. The trailing space of "Filter: " is part of the value.
   */
  private static final Object[][] _CONTENTS =
  {
    {"EQUAL", "equals"},
    {"NOT_EQUAL", "does not equal"},
    {"GREATER", "greater than"},
    {"LESS", "less than"},
    {"GREATER_OR_EQUAL", "greater than or equal to"},
    {"LESS_OR_EQUAL", "less than or equal to"},
    {"IS_NULL", "is null"},
    {"IS_NOT_NULL", "is not null"},
    {"BETWEEN", "between"},
    {"NOT_BETWEEN", "not between"},
    {"AND", "and"},
    {"ADD_CONSTRAINT", "Add Condition"},
    {"CREATE_AND", "Create AND"},
    {"CREATE_OR", "Create OR"},
    {"CREATE_NOT", "Create NOT"},
    {"CHANGE_TO_AND", "Change to AND"},
    {"CHANGE_TO_OR", "Change to OR"},
    {"REMOVE_AND", "Remove AND"},
    {"REMOVE_OR", "Remove OR"},
    {"SIMPLIFY", "Simplify"},
    {"DELETE", "Delete"},
    {"EXPAND", "Expand"},
    {"COLLAPSE", "Collapse"},
    {"OK", "OK"},
    {"CANCEL", "Cancel"},
    {"FILTER", "Filter: "},
    {"HEADER.SORT", "Sort"},
    {"HEADER.ASCEND", "Ascending"},
    {"HEADER.DESCEND", "Descending"},
    {"HEADER.MENU_STRING", "Filter {0}..."},
    {"NAME", "Name"},
    {"DISPLAYNAME", "Display Name"},
    {"TABLENAME", "Table"},
    {"DATATYPE", "Data Type"},
    {"NULLALLOWED", "Null Allowed"},
    {"DEFAULTVALUE", "Default Value"},
    {"VISIBLE", "Visible"},
    {"WIDTH", "Width"},
    {"QUERYBUILDER.TABLE_ALIAS", "{0} ({1})"},
    {"VIEWBUILDER", "&Tables"},
    {"CONSTRAINTBUILDER", "&Conditions"},
    {"COLUMNCOMPONENT", "C&olumns"},
    {"SQL", "&SQL"},
    {"RESULTS", "&Results"},
    {"VIEWBUILDER.INCLUDE", "Include in Query"},
    {"VIEWBUILDER.OUTER_JOIN", "Keep All Rows of {0}"},
    {"VIEWBUILDER.SELECT_COLUMN", "Select Column"},
    {"VIEWBUILDER.REMOVE_TABLE", "Remove {0}"},
  };
}
