/*
 * Supplies the Hebrew texts for the same query labels, property names and error messages as a
 * ListResourceBundle. The "_iw" suffix is Java's older language code for Hebrew, and getBundle
 * uses it to pick this class for Hebrew locales. On first lookup the class reads getContents into
 * a table, and getString matches the English key in column 0. Keys that are missing here resolve
 * through the parent bundle chain.
 */
package oracle.dss.dataSource.common.resource;

import java.util.ListResourceBundle;

/**
 * Needs to remain public and constructible without arguments so that getBundle can instantiate it
 * by reflection.
 */
public class QueryCommonBundle_iw extends ListResourceBundle
{
  /**
   * The keys match the Italian bundle row for row, so only the column 1 texts differ between
   * locales. Callers therefore look up one English key and get the text for whichever locale was
   * resolved. The stored strings are right-to-left Hebrew mixed with Latin tokens such as BIB
   * numbers and method names. MessageFormat replaces a placeholder wherever it sits in the string.
   * In "Subtotal", {0} comes first, so formatting it with "Q1" gives "Q1 סיכום ביניים". BIB-9010
   * and BIB-9011 keep the edge, dimension and index arguments in the order {0}, {1}, {2}. Values
   * without placeholders are shown exactly as stored.
   */
  static final  Object[][] resourceArray = {

    {"Query", "שאילתה"},
    {"QueryManager", "QueryManager"},
    {"AutoUpdate", "AutoUpdate"},
    {"Database", "מסד נתונים"},
    {"queryManager", "queryManager"},
    {"SuppressColumns", "SuppressColumns"},
    {"SuppressRows", "SuppressRows"},
    {"SuppressPages", "SuppressPages"},
    {"Grand Total", "סיכום כולל"},
    {"Subtotal", "{0} סיכום ביניים"},
    {"Invalid edge for suppression", "BIB-9000 קצה לא תקף להסרה."},
    {"No Suppression", "ללא הסרה"},
    {"Suppress NA Only", "הסר בלתי ישים בלבד"},
    {"Suppress Zero Only", "הסר אפס בלבד"},
    {"Suppress NA and Zero", "הסר בלתי ישים ואפס"},
    {"UndoCount", "UndoCount"},
    {"No constructor that takes a QueryManagerObject type", "BIB-9004 אין constructor הלוקח סוג של QueryManagerObject."},
    {"Could not find createComponentObject on BISession object", "BIB-9005 לא ניתן לקרוא ל-createComponentObject באובייקט BISession."},
    {"Could not copy event: ", "BIB-9006 לא ניתן להעתיק את האירוע: {0}."},
    {"measure argument must not be null in initCubeQuery", "BIB-9007 הארגומנט של המידה אינו יכול להיות null ב-initCubeQuery."},
    {"dimensions and measures arguments must not both be null in initQuery", "BIB-9008 הארגומנטים של הממדים ושל המידות אינם יכולים להיות null ב-initQuery."},
    {"Could not create cursor", "BIB-9009 Oracle OLAP לא הצליח ליצור סמן."},
    {"Index out of range in metadata cursor for edge, dimension, index: ", "האינדקס מחוץ לטווח בסמן מטא דטה עבור הקצה, הממד והאינדקס : {0}, {1}, ו-{2}."},
    {"Dimension out of range in metadata cursor for edge, dimension: ", "BIB-9011 הממד מחוץ לטווח בסמן מטא דטה עבור הקצה והממד: {0} ו-{1}."},
    {"Measures", "מידות"},
    {"DefaultColumnCount", "DefaultColumnCount"},
    {"DefaultRowCount", "DefaultRowCount"},
    {"Selection argument must not be null", "BIB-9012 ארגומנט Selection אינו יכול להיות null."},
    {"Could not create new instance of DataSource or subclass when cloning", "BIB-9013 לא ניתן ליצור מופע חדש של QueryManager או של תת-מחלקה בזמן שכפול."},
    {"Dimension argument must not be null in setUniverse", "BIB-9014 ארגומנט ממד אינו יכול להיות null ב-setUniverse."},
    {"Invalid dimension in getUniverseSelection", "BIB-9015 ממד לא תקף ב-getUniverseSelection."},
    {"Could not find property", "BIB-9016 לא ניתן למצוא את המאפיין."},
    {"Could not redo", "BIB-9017 לא ניתן לבצע את הפעולה שוב."},
    {"QueryManager has not been set", "BIB-9018 לא הוגדר מאפיין של QueryManager."},
    {"No BISession object set", "BIB-9020 לא הוגדר אובייקט של BISession."},
    {"Middle tier proxy not set", "BIB-9021 לא הוגדר ה-proxy של שכבת האמצע. יש לקרוא ל-setSession לפני השימוש ב-QueryManager."},
    {"Could not construct a new BISession object.", "BIB-9022 לא ניתן לבנות אובייקט BISession חדש."},
    {"Could not call setDeploymentOption on new BISession object", "BIB-9023 לא ניתן לקרוא ל-setDeploymentOption באובייקט BISession חדש."},
    {"Could not call connect on new BISession object", "BIB-9024 לא ניתן לקרוא להתחברות באובייקט BISession חדש."},
    {"Could not call createComponentObject on BISession object", "BIB-9025 לא ניתן לקרוא ל-createComponentObject באובייקט BISession."},
    {"Could not find getApplicationModule in BISession class", "BIB-9026 לא ניתן למצוא את getApplicationModule במחלקה של BISession."},
    {"Call to createComponentObject on BISession object failed.", "BIB-9029 הקריאה ל-createComponentObject באובייקט BISession נכשלה."},
    {"Cloning not supported in design time.", "BIB-9030 השכפול אינו נתמך בזמן העיצוב."},
    {"Could not initialize application module, middle tier, or get proxy", "BIB-9031 אתחול מודול היישום או שכבת האמצע נכשל, או שלא ניתן להביא את ה-proxy."},
    {"Invalid measure specified", "BIB-9032 הוגדרו מידות בלתי תקפות: {0}."},
    {"Invalid hierarchy specified", "BIB-9033 הוגדרה היררכיה בלתי תקפה: {0}."},
    {"Invalid metadata specified", "BIB-9034 הגדרת המטא דטה בלתי תקפה."},
    {"Could not undo", "BIB-9036 לא ניתן לבטל את הפעולה."},
    {"Dimension argument must not be null in setTotal", "BIB-9037 אסור שארגומנט הממד יהיה null (ריק) ב-setTotal."},
    {"Invalid dimension in getTotal", "BIB-9038 ממד בלתי תקף ב-getTotal."},
    {"Bad edge argument", "BIB-9039 ארגומנט קצה בלתי תקף או אין מתווה זמין."},
    {"Bad layer argument", "BIB-9040 ארגומנט שכבה בלתי תקף."},
    {"Cannot total the measure dimension", "BIB-9041 אין אפשרות לסכם את ממד המידה."},
    {"Metadata Manager cannot return the measure dimension", "BIB-9042 MetadataManager לא יכול להחזיר את ממד המידה."},
    {"Illegal property value", "BIB-9043 ערך מאפיין לא חוקי."},

  };

  /**
   * Hands out the shared static array directly. ListResourceBundle copies its rows into a lookup
   * table on first access, and later lookups read only that table.
   */
  @Override
  protected Object[][] getContents()
  { return resourceArray; }
}
