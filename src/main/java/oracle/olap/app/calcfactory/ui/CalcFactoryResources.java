/*
 * Supplies display strings from a fixed table of key/text pairs and formats them with
 * java.text.MessageFormat. Each getString variant finds the key by a linear scan and then
 * substitutes its arguments into the {0}, {1} placeholders. A key that is not in the table comes
 * back unchanged as its own text. The XLIFF lookups ignore the table and return an empty string.
 */
package oracle.olap.app.calcfactory.ui;

import oracle.olap.app.Resources;

public class CalcFactoryResources implements Resources {

  /**
   * Returns the shared static array itself, not a copy, so any change to the returned rows affects
   * every later lookup.
   */
  public Object [][] getContents() {
    return contents;
  }


  //-----------------------------------------------------------------------
  //    LOCALIZED CONTENTS
  //-----------------------------------------------------------------------

  static final String [][] contents = {
     {"CALCFACTORY.MENU",                     "Generate Calculated Measures..." },
     {"CALCFACTORY.DLG.TOP.DESC",
          "Create multiple calculations based on the selections below. Change the default naming rules for " +
          "calculations using the Naming Rules tab. You can save and load your calculation specifications to a file."},
     {"CALCFACTORY.DLG.TITLE",                "Generate Calculated Measures"},
     {"CALCFACTORY.DLG.MSG.SELECT.MEASURE",   "Please select measures for which you want the calculations to be created."},
     {"CALCFACTORY.DLG.MSG.FIX.INVALID.SYNTAX", "Please fix the invalid Naming rules in the Naming Rules tab."},
     {"CALCFACTORY.DLG.MSG.FIX.MEASURE.EXISTS", "The following {0} measure(s) already exist in the cube. Do you want to update these measures?."},
     {"CALCFACTORY.DLG.MSG.TITLE.SELECT.MEASURE", "Time Series Calculated Measure Generator"},
     {"CALCFACTORY.DLG.MSG.CALCS.CREATED",    "{0} Calculated Measures have been created successfully.\n" +
                                              "Expand the Calculated Measures Node to view the calculations."},
     {"CALCFACTORY.DLG.TEMPLATE",             "Calculation Factory Template"},
     {"CALCFACTORY.DLG.NAME.TEMPLATE",        "Naming Rules Setting:"},
     {"CALCFACTORY.DLG.CALC.TEMPLATE",        "Calculation Settings:"},
     {"CALCFACTORY.DLG.TIME.DIM",             "Time Dimension:"},
     {"CALCFACTORY.DLG.HIERARCHY",            "&Hierarchy:"},
     {"CALCFACTORY.DLG.MEASURES",             "Select &Measures for the calculations:"},
     {"CALCFACTORY.DLG.CALC.SELECTIONS",      "Specify &calculation details:"},
     {"CALCFACTORY.DLG.NAMING.RULES",         "Namimg Rules..."},
     {"CALCFACTORY.DLG.NAME.GEN.RULES",       "Calculated Measure Name Generating Rules"},
     {"CALCFACTORY.DLG.CALC.TAB",             "General"},
     {"CALCFACTORY.DLG.NAMING.TAB",           "Naming Rules"},
     {"CALCFACTORY.DLG.SAVE",                 "Save ..."},
     {"CALCFACTORY.DLG.LOAD",                 "Open ..."},
     {"CALCFACTORY.DLG.OK",                   "Generate Calculations"},
     {"CALCFACTORY.DLG.CANCEL",               "Cancel"},
     {"CALCFACTORY.DLG.HELP",                 "Help"},
     {"CALCFACTORY.DLG.TEMPLATE",             "Calculation Template"},
     {"CALCFACTORY.DLG.PREVIEW.HEADER",       "You have specified {0} Calculated Measures."},
     {"CALCFACTORY.DLG.PREVIEW.COL.NAME",     "Calculated Measure Name"},
     {"CALCFACTORY.DLG.PREVIEW.COL.TYPE",     "Type"},
     {"CALCFACTORY.DLG.PREVIEW.COL.DESC",     "Description"},
     {"CALCFACTORY.DLG.PREVIEW.COL.SHORT.DESC","Short Description"},
     {"CALCFACTORY.DLG.PREVIEW.COL.LONG.DESC", "Long Description"},
     {"CALCFACTORY.DLG.PREVIEW.COL.OBJECTEXPRESSION", "Object Expression"},
     {"CALCFACTORY.DLG.PREVIEW.COL.SQLEXPRESSION", "SQL Expression"},
     {"CALCFACTORY.DLG.PREVIEW.COL.OBJECTQUOTEDEXPRESSION","Object Quoted Expression"},
     {"CALCFACTORY.DLG.PREVIEW.COL.OBJECTQUOTEDDESCRIPTIONEXPRESSION","Object Quoted Description Expression"},
     {"CALCFACTORY.INVALID.SYNTAX",           "Invalid syntax"},
     {"CALCFACTORY.FILE.CALC.USE.DEFAULT",    "Default"},
     {"CALCFACTORY.FILE.NAME.USE.DEFAULT",    "Default"},
     {"CALCFACTORY.DLG.CALC.BUTTON.USE.DEFAULT", "Use Default"},
     {"CALCFACTORY.DLG.NAME.BUTTON.USE.DEFAULT", "Use Default"},
     {"CALCFACTORY.NAMING.COL.PREVIEW",       "Preview"},

     {"CALCFACTORY.NAMING.UNABLE.TO.SAVE.FILE.MSG",    "Unable to save file {0} because {1}" },


     {"CALCFACTORY.TEMPLATE.FILEDLG.TITLE",     "Calculation Factory Template"},
     {"CALCFACTORY.DLG.MSG.CALCS.CREATE.FAIL", "Unable to create calculations because {0}"},
     {"CALCFACTORY.DLG.NAMEEDIT.OK",           "OK"},

     {"DIALOG_FIND",                           "Find:"},
     {"CALC_FACTORY.DLG.NAMING.EDIT.TITLE",    "Naming Rule"},
     {"CALCFACTORY.DLG.NAMING.PREVIEW",        "Preview:"},
     {"CALCFACTORY.DLG.NAMING.CALC.NAME",      "Calculation:" },
     {"CALCFACTORY.DLG.NAMING.CALC.RULE.NAME",  "Rule Name:" }
  };

  // returns the key itself when no entry exists
  private String lookupString(String key) {
    // Scans from the top and returns the first row whose key matches exactly and case-sensitively.
    // When a key appears twice, as CALCFACTORY.DLG.TEMPLATE does, only the earlier text is ever
    // returned.
    for (int i = 0; i < contents.length; i++) {
      // A null key throws NullPointerException here, because equals is called on it.
      if (key.equals(contents[i][0]))
        return contents[i][1];
    }
    // With no match the key itself is the result, so getString("NO.SUCH.KEY") returns
    // "NO.SUCH.KEY", and the formatting variants format the key text.
    return key;
  }

  public String getString(String key) {
    return lookupString(key);
  }

  public String getString(String key, String value1) {
    // Example: CALCFACTORY.DLG.MSG.CALCS.CREATED with "5" gives "5 Calculated Measures have been
    // created successfully.", then a newline and the second sentence.
    return java.text.MessageFormat.format(lookupString(key), value1);
  }

  public String getString(String key, String value1, String value2) {
    // Example: CALCFACTORY.NAMING.UNABLE.TO.SAVE.FILE.MSG with "a.xml" and "disk full" gives
    // "Unable to save file a.xml because disk full".
    return java.text.MessageFormat.format(lookupString(key), value1, value2);
  }


  public String getString(String key, String [] args) {
    String msg = lookupString(key);
    // Copies the strings into an Object array for MessageFormat. A null args array throws at
    // args.length. MessageFormat ignores surplus arguments and leaves a placeholder such as {1} as
    // written when its argument is missing.
    Object [] cnvParams = new Object [args.length];
    for (int i = 0; i < cnvParams.length; i++)
       cnvParams[i] = args[i];
    return java.text.MessageFormat.format(msg, cnvParams);
  }

  /**
   * Returns an empty string for every key, without consulting the table.
   */
  public String getXLIFFResource(String key) {
    return "";
  }

  /**
   * The default string is not used; the result is always empty.
   */
  public String getXLIFFResource(String key, String defaultString) {
    return "";
  }
}
