/*
 * Holds the Hebrew text for the same Query component exception messages, keyed by the same English
 * wording as the other language bundles, in a ListResourceBundle whose iw suffix is the language
 * code the bundle lookup matches for this locale. The resources table carries the key and
 * translation pairs, and getContents passes it to the base class, which turns it into a key map on
 * first lookup. Every value keeps its BIB- number so a message can be traced whatever the
 * language.
 */
package oracle.dss.dataSource.resource;

import java.util.ListResourceBundle;

/**************************************************************************
 Instances of QueryBundle_iw store all of the Hebrew International text for the
 exceptions generated in the Query component.  All messages are numbered
 with a "BIB-" prefix.
 ***************************************************************************/
public class QueryBundle_iw extends ListResourceBundle
{
  /**
   * The keys are identical to those in the Italian table, so one key picks the same BIB- numbered
   * message in either locale. As in that table, the duplicated "Could not commit OLAPI
   * transaction" key resolves to the later BIB-9528 row. The {0} and {1} markers stay in Latin
   * characters inside the Hebrew text, so argument substitution is the same as in every locale. A
   * key missing from here is looked for in the parent bundle of the lookup chain.
   */
  static final Object resources[][] = {
    {"Could not invoke evaluator", "BIB-9505 לא הצליח להפעיל את ה-evaluator: {0}."},
    {"MetadataManager not set", "BIB-9506 מנהל המטא דתא אינו מוגדר."},
    {"No dimension source found for ", "BIB-9507 לא נמצא מקור ממד עבור {0}."},
    {"OLAP service could not read cursor", "BIB-9508 Oracle OLAP נכשל בקריאת הסמן."},
    {"OLAP service did not create cursor", "BIB-9509 Oracle OLAP נכשל ביצירת סמן."},
    {"OLAP source definition is not valid", "BIB-9510 הגדרת מקור ה-OLAP אינה תקפה."},
    {"Illegal pivot operation", "BIB-9511 פעולת הציר אינה חוקית."},
    {"Illegal swap operation", "BIB-9512 פעולת ההחלפה אינה חוקית."},
    {"Illegal swapEdges operation", "BIB-9513 פעולת החלפת הקצוות אינה חוקית."},
    {"Invalid dimension in findSelection", "BIB-9514 ממד לא תקף ב-findSelection."},
    {"No query defined", "BIB-9515 לא הוגדרה שאילתה."},
    {"Invalid measure specified", "BIB-9516 המידות שצוינו אינן תקפות: {0}."},
    {"Could not undo: can't go back to null query", "BIB-9517 לא ניתן לבטל את הפעולה: לא ניתן לחזור לשאילתה null."},
    {"Could not set state: can't go back to null query", "BIB-9518 לא ניתן להגדיר מצב: לא ניתן לחזור לשאילתה null."},
    {"Could not redo: can't go back to null query", "BIB-9519 לא ניתן לבצע שוב את הפעולה: לא ניתן לחזור לשאילתה null."},
    {"Invalid saved DataSource state", "BIB-9520 מצב מקור הנתונים השמור אינו תקף."},
    {"Could not commit OLAPI transaction", "BIB-9522 לא ניתן לבצע commit של טרנזאקציית OLAP."},
    {"Could not find property", "BIB-9523 לא ניתן למצוא את המאפיין."},
    {"No measures found in database", "BIB-9524 לא נמצאו מידות במסד הנתונים."},
    {"submit failed: ", "BIB-9525 ההגשה נכשלה: {0}."},
    {"Invalid datatype", "BIB-9550 סוג נתונים בלתי תקף."},
    {"commit failed: ", "BIB-9526 ביצוע ה-commit נכשל: {0}."},
    {"Could not prepare OLAPI transaction", "BIB-9527 לא ניתן להכין טרנזאקציית OLAP."},
    {"Could not commit OLAPI transaction", "BIB-9528 לא ניתן לבצע commit של טרנזאקציית OLAP."},
    {"The OLAPI transaction is inactive", "BIB-9529 טרנזאקציית ה-OLAP אינה פעילה."},
    {"The OLAPI transaction was not prepared", "BIB-9530 טרנזאקציית ה-OLAP אינה מוכנה."},
    {"Invalid hierarchy specified", "BIB-9531 ההיררכיה שצוינה אינה תקפה: {0}."},
    {"Invalid dimension specified", "BIB-9532 הממד שצוין אינו תקף: {0}."},
    {"Invalid level specified", "BIB-9533 הרמה שצוינה אינה תקפה: {0}."},
    {"Invalid member specified", "BIB-9534 האיבר שצוין אינו תקף: {0}."},
    {"Invalid metadata specified", "BIB-9535 המטא דטה שצוין אינו תקף."},
    {"Illegal layout", "BIB-9536 המתווה שצוין אינו חוקי"},
    {"MetadataManager could not load persistable object", "BIB-9537 מנהל המטא דתא לא הצליח לטעון אובייקט שניתן להפוך אותו לתמידי."},
    {"OLAP service interrupted", "BIB-9538 הקריאה למסד הנתונים הופסקה."},
    {"Illegal asymmetric selection applied", "BIB-9539 הוחלה בחירה אסימטרית שלא הייתה אחידה עם המתווה."},
    {"Cannot aggregate non-numeric measure.", "BIB-9542 אין אפשרות לצבור מידה שאינה מספרית."},
    {"Feature not supported in this version of Oracle OLAP.", "BIB-9543 תכונה לא נתמכת בגרסה זו של Oracle OLAP."},
    {"A time dimension is missing end date attribute information.", "BIB-9544 לממד זמן חסר מידע על תכונת תאריך סיום."},
    {"A time dimension is missing time span attribute information.", "BIB-9545 לממד זמן חסר מידע על תכונת משך זמן."},
    {"Possible asymmetric selection improperly missing QDR dimension without VARIES member type.", "BIB-9546 ייתכן שלבחירה אסימטרית חסר ממד ב-QDR בלי סוג האיבר VARIES."},
    {"A Selection step could not be processed because it may be missing level information.", "BIB-9547 שלב בחירה לא עובד מכיוון שייתכן שחסרים בו פרטי רמה: {0}, {1}"},
    {"The Query could not be loaded because it may be missing level information.", "BIB-9548 השאילתה לא בוצעה מכיוון שייתכן שחסרים בה פרטי רמה."},
    {"The loaded query has had missing level information inserted.  You may wish to re-save this query and its associated calculations and saved selections.", "BIB-9549 לשאילתה נוספו פרטי רמה שהיו חסרים. ניתן לשמור מחדש את השאילתה ביחד עם החישובים המקושרים אליה והבחירות השמורות שלה: {0}"}};

  /**************************************************************************
   Returns the list of exception messages and corresponding keys.
   ***************************************************************************/
  protected Object[][] getContents()
  {
    // Hands back the shared static table unchanged; the base class reads it lazily and caches the
    // resulting map, so this runs once per bundle instance.
    return resources;
  }
}
