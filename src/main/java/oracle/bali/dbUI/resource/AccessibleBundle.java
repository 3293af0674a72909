package oracle.bali.dbUI.resource;

import java.util.ListResourceBundle;

/**
 * The English accessible names and action descriptions of the database
 * components.
 */
public class AccessibleBundle extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return _CONTENTS;
  }

  /**
   * Each key appears once; a bundle for another locale must use the same keys.
   */
  private static final Object[][] _CONTENTS =
  {
    {"SCHEMA_VIEWER_NAME", "Schema"},
    {"TOGGLE_MINIMIZE", "Minimize or restore"},
    {"TOGGLE_SELECT", "Select or deselect"},
    {"PERFORM_NOT", "Negate"},
    {"CREATE_AND", "Create AND"},
    {"CREATE_OR", "Create OR"},
    {"DELETE", "Delete"},
  };
}
