/*
 * Supplies Hebrew display text for a query-building wizard as a fixed table of key/value pairs
 * that Java's ResourceBundle machinery reads. The class extends ListResourceBundle, so the only
 * link between its members is this: getContents hands the static resources array to that base
 * class, which builds its key lookup from it. Callers then fetch strings by key through getString
 * or getObject. The one public constant is both a key in that table and a value callers can pass
 * to look up the unexpected-error message. Keys not found here resolve through whatever parent
 * bundle ResourceBundle.getBundle chains in for the same base name.
 */
package oracle.dss.queryBuilder.resource;

import java.util.ListResourceBundle;

/**
 * The _iw suffix ties this class to the Hebrew language code iw in ResourceBundle.getBundle's
 * candidate-name search, and the part before the suffix must equal the base name that callers
 * request. getBundle creates the bundle by reflection, so the class has to stay public and keep
 * its implicit public no-argument constructor, or the lookup skips it.
 */
public class QueryBuilderBundle_iw extends ListResourceBundle
{
    /**
     * As a compile-time constant String, its value is copied into every class that refers to it
     * when those classes are compiled, so changing it means recompiling those callers too. The
     * same string is the first key in resources, so a lookup with this constant returns the
     * unexpected-error message for that code.
     */
    public static final String EXC_UNEXPECTED_ERROR = "BIB-12000";

    /**
     * Each inner array is one entry: element 0 is the String key and element 1 is the Hebrew
     * value. ListResourceBundle throws NullPointerException for a null key or value, and a
     * non-String key fails its cast. When a key repeats, as "TV" does, the later row replaces the
     * earlier one, so "TV" yields the label without the trailing space. Pattern values such as
     * orderTopBot, "{TOP} {10} ... {SALES}", name placeholders that are themselves keys here, each
     * mapped to a field label. Doubled apostrophes around {0} follow java.text.MessageFormat
     * quoting and print as one apostrophe.
     */
    static final Object[][] resources = {
        { EXC_UNEXPECTED_ERROR, "אירעה שגיאה בלתי צפויה." },

        { "titleQBDlg", "אשף השאילתות" },
        { "titleWelcome", "ברוכים הבאים לאשף השאילתות" },

        { "titleItems", "פריטים" },
        { "titleLayout", "מתווה" },
        { "titleDimensions", "ממדים" },
        { "titleHiddenDimensions", "ממדים נסתרים" },
        { "strMore", "אפשרויות נוספות..." },
        { "strNew", "חדש..." },

        { "lblSelectItems",
                "כדי להוסיף פריטים לשאילתה שלך, בחר אותם מהרשימה 'פריטים זמינים' והעבר אותם לרשימה 'פריטים נבחרים'." },
        { "lblDimensions", "ממדי השאילתה:" },
        { "lblMismatch", "מצביע על אי התאמה עם פריטים נבחרים." },

        { "chkAddDimensions", "הוס&פה/הסרה אוטומטית של ממדים" },

        { "availableItems", "פריטים זמינים" },
        { "selectedItems", "פריטים נבחרים" },
        { "measureFormat", "מידה {0}" },
        { "customMeasureFormat", "מידה מחושבת {0}" },
        { "dimensionFormat", "ממד {0}" },
        { "savedSelectionFormat", "בחירה שמורה {0}" },
        { "hierarchyFormat", "היררכיה {0}" },
        { "folderFormat", "תיקייה {0}" },

        { "incompatibleCalculation",
            "אי אפשר להוסיף את החישוב ''{0}'' מכיוון שהוא מפנה להיררכיה ''{1}'' עבור ממד ''{2}'', שלא מתאים לשאילתה הנוכחית." },
        { "invalidCalculation",
            "אי אפשר להוסיף את החישוב ''{0}'' עקב בעיה פנימית בחישוב." },
        { "invalidUnknownCalculation",
            "אי אפשר להוסיף פריטים שנבחרו עקב בעיה פנימית בחישוב." },
        { "incompatibleHierarchy2",
            "אי אפשר להוסיף את ההיררכיה ''{0}'' עבור ממד ''{1}'', מכיוון שההיררכיה לא מתאימה לשאילתה הנוכחית." },

        { "lblDim", "ממד:" },
        { "lblChoose", "&בחירה" },
        { "lblChoose1", "בחירה" },
        { "lblFrom", "&מ:" },
        { "lblChooseDim", "&בחר איברים עבור כל ממד בתצוגה שלך." },
        { "lblSpecify",
                "ציין איזה {0} לכלול בשאילתה. כדי לעשות זאת, בחר איברים, תנאים ובחירות שמורים מרשימת \"זמינים\" והעבר אותם לרשימת \"נבחרים\"." },

        { "incompatibleHierarchy3",
            "אי אפשר לשנות אל ההיררכיה ''{0}'', כי היררכיה זו לא מתאימה לשאילתה הנוכחית." },

        { "tabbedChooseDimensions", "בחר ממד" },
        { "tabbedChooseHierarchy", "מהיררכיה" },
        { "wizardChooseHierarchy", "בחר {0} מהיררכיה" },

        { "strAdd", "הוסף" },
        { "strKeep", "שמור" },
        { "strRemove", "הסרה" },
        { "strVerboseAdd", "אחר כך הוסף" },
        { "strVerboseKeep", "אחר כך שמור" },
        { "strVerboseRemove", "אחר כך הסר" },
        { "strStartWith", "התחלה ב-" },
        { "strColon", ":  " },

        // Saved Selection Strings
        { "titleSavedSelections", "בחירות שמורות" },
        { "strPickSavedSelection", "לחץ על בחירה שמורה בה ברצונך להשתמש." },
        { "incompatibleHierarchy",
            "אי אפשר להוסיף את הבחירה השמורה ''{0}'' כי היא לא משתמשת בהיררכיה ''{1}''." },
        { "invalidSelection",
            "אי אפשר להוסיף את בהחירה השמורה ''{0}'' עקב בעיה פנימית בבחירה השמורה." },
        { "invalidUnknownSelection",
            "אי אפשר להוסיף פריטים שנבחרו עקב בעיה פנימית בחירה השמורה." },
        { "invalidLayout",
            "אי אפשר להוסיף את הבחירה השמורה ''{0}'' לשאילתה עם המתווה הנוכחי. העבר אחד או יותר מהממדים הבאים למיקומים שונים במתווה, לפני השימוש בבחירה השמורה ''{0}'' בשאילתה זו:" },

        { "titleMembers", "איברים" },
        { "strShow", "הצג:" },
        { "availableMembers", "איברים זמינים" },

        { "titleConditions", "תנאים" },
        { "strCondIntro", "באמצעות תנאי כגון: " },

        { "titleSteps", "שלבים" },

        { "incompatibleStep",
            "אי אפשר להוסיף צעד זה, כי הוא לא מתאים לאחת הבחירות בשאילתה." },
        { "strStep", "שלב" },

        { "titlePreview", "תצוגה מקדימה" },
        { "previewNotAvailable", "תצוגה מקדימה אינה זמינה." },

        { "selectedMembers", "איברים נבחרים" },

        { "expand", "הרחב את כל הפריטים בעץ" },
        { "collapse", "כווץ את כל הפריטים בעץ" },
        { "find", "חפש פריט בעץ" },
        { "custommeasure", "צור מידה מותאמת אישית" },

        { "strAllLevels", "כל הרמות" },
        { "strNoHierarchy", "רשימה" },
        { "strLevelsAndHierarchy", "{0} ב-{1}" },

        { "strHierarchyLevelPanelCaption",
            "על איזו היררכיה ועל איזה רמות של {0} תרצה להחיל את התנאים?" },
        { "strHierarchy", "היררכיה" },
        { "titleLevels", "&רמות: " },
        { "titleHierarchy", "&היררכיה: " },

        { "strAvailable", "פריטים זמינים" },
        { "strSelected", "פריטים נבחרים" },

        { "strAll", "הכל" },
        { "strNone", "רשימה" },

        { "btnAdd", "הוסף פריטים נבחרים" },
        { "btnRemove", "הסר פריטים נבחרים" },

        { "strSortDialogTitle", "מיין איברים" },
        { "sortCriteriaTitle", "&מיין קריטריונים:" },
        { "strManualSortTitle", "&ואחר כך העבר:" },
        { "sortHierarchyTxt", "מיי&ן בתוך ההיררכיה" },
        { "strSortStepAdd", "&הוספה..." },
        { "strSortStepRemove", "&הסרה" },
        { "strSortStepEdit", "&עריכה" },
        { "strSortStepAddManual", "הו&ספה..." },
        { "strSortStepRemoveManual", "הס&ר" },
        { "strSortStepEditManual", "ערי&כה" },
        { "strSortStepRemoveAll", "ה&סר הכל" },
        { "strSortStepMoveUp", "ה&עלה" },
        { "strSortStepMoveDown", "ה&ורד" },
        { "strSortMembersHierarchically", "מיין איברים &באופן היררכי" },
        { "strSortMembersBy", "מיין איברים &לפי:" },
        { "strSortAcrossParents", "&החל קריטריונים בכל האבות" },

        //Hidden dimensions
        { "introHiddenDimensions",
                "הממדים של המידות שבחרת נקבעים באמצעות מספר ממדים שאינם מוצגים בשאילתה. במה תרצה להשתמש עבור כל אחד מהממדים הללו בעת חישוב ערכי המידות שבשאילתה שלך?" },
        { "hiddenDimensionsColName", "ממד" },
        { "hiddenMemberColName", "שימוש" },
        { "strXFromY", "{0} מ-{1}" },
        { "strMembers", "איברים" },

        //Member Dialog
        { "introMemberDlg",
            "מחזיר איברי ממד נבחרים מ-{0}." },

        // Steps
        { "EditMemberStep", "ערוך שלב האיבר" },
        { "EmptyMemberStep", "אין איברים" },

        { "titleStepEditDlg", "ערוך שלב" },
        { "titleCondEditDlg", "ערוך תנאי" },

        //Conditions
        { "titleCondition", "עונה על התנאי" },
        { "titleValues", "איברים" },

        { "titleExceptionGroupNode", "חריג" },
        { "titleTopBotGroupNode", "העליונים/התחתונים" },
        { "titleRangeGroupNode", "זמן/סידורי" },
        { "titleHierarchyGroupNode", "היררכיה" },
        { "titleMatchGroupNode", "תואם" },

        { "enableStep", "אפשר שלב" },

        { "ACTION", "&פעולה: " },
        { "LEVEL", "&רמה/היררכיה: " },
        { "titleQDR", "&עבור: " },
        { "cmpTitleQDR", "עב&ור: " },

        { "hierLevelCaption", "&רמה" },

        { "strQualify", "&אפיון..." },
        { "strTwoMeasQualify", "א&פיון..." },
        { "strQualify1", "אפיון..." },
        { "formatQualify", "אפיין את {0}" },
        { "strSyncQDR", "אפיין את &כמו מידה 1" },

        { "qdrIntroText", "ציין את ערכי ה-''{0}'' עליהם ברצונך לבסס את התנאי שלך עבור כל אחד מהממדים בשאילתה." },
        { "qdrDlgTitle", "אפיין מידה - {0}" },
        { "qdrColDimension", "ממד" },
        { "qdrColVariable", "משתנה" },
        { "qdrColFixed", "קבוע" },
        { "qdrColSpecific", "כלול את {0} ב-" },
        { "txtQDREach", "כל {0}" },
        { "txtQDRSelPage", "דף נבחר" },
        { "titleOptions", "אפשרויות" },
        { "txtExcludeNA", "אל &תכלול ערכים חסרים" },
        { "txtExcludeZero", "אל תכלול &אפסים" },

        { "strPercent", "%" },
        { "sampleStartText", "אבג" },
        { "sampleEndText", "רשת" },

        // special formats for use in conditions
        { "strSeparator", ":" },
        { "medCondOrder1", "{LEVEL}{:} {STEP}" },
        { "medCondOrder2", "{STEP} ({LEVEL})" },

        { "longCondOrder1", "{ACTION} {LEVEL}{:} {STEP} ({HIERARCHY})" },
        { "longCondOrder2", "{ACTION}{:} ({LEVEL} {STEP} ב-{HIERARCHY})" },

        { "medCondNoLevelOrder", "{STEP}" },
        { "longCondNoLevelOrder", "{ACTION}{:} {STEP} ({HIERARCHY})" },

        { "strAbstractMeasure", "מידה" },
        { "strAbstractMeasure1", "מידה1" },
        { "strAbstractMeasure2", "מידה2" },
        { "strAbstractAttribute", "תכונה" },
        { "strAbstractAttrValue", "ערך תכונה" },
        { "strAbstractFamilyValue", "איבר" },
        { "strAbstractRangeFromVal", "איבר1" },
        { "strAbstractRangeToVal", "איבר2" },

        { "NO_VALUE", "אין ערך עבור {0}." },
        { "INVALID_VALUE", "ערך בלתי תקף עבור {0}." },
        { "ENTER_VALUE", "הזן ערך." },
        { "ENTER_NUMBER", "הזן מספר." },
        { "ENTER_TEXT", "הזן טקסט." },
        { "ENTER_OFFSET", "הזן היסט." },

        { "orderTopBot", "{TOP} {10} מבוסס על {SALES}" },
        { "topBotType0", "העליונים" },
        { "topBotType1", "התחתונים" },
        { "topBotType2", "עליונים או תחתונים" },
        { "topBotPercent", "%" },
        { "introTopBottomDlg",
                "מחזיר מספר מוגדר של איברי ממד על סמך דירוג בתוך מידה." },
        { "SALES", "&מידה: " },
        { "TOP", "&אופרטור: " },
        { "10", "&דירוג: " },

        // topbot sum
        { "orderTopBotSum", "השלמת {TOP} {12} % של {SALES}" },
        { "topBotSumType0", "עליונים" },
        { "topBotSumType1", "התחתונים" },
        { "introTopBottomSumDlg",
                "מחזיר איברי ממד אשר ערכיהם משולבים כדי לקבוע אם הם מסתכמים באחוז מסוים של מידה." },
        { "12", "% &דירוג: " },

        { "RANK", "דירוג" },
        { "RANK_PERCENT_ENTER_VALUE", "הזן מספר בין 0 ו-100." },

        { "orderMeasVal", "{SALES} {>} {10000.0}" },
        { "measValOpSymbol0", ">" },
        { "measValOpSymbol1", "<" },
        { "measValOpSymbol2", ">=" },
        { "measValOpSymbol3", "<=" },
        { "measValOpSymbol4", "=" },
        { "measValOpSymbol5", "!=" },
        { "measValOpSymbolAndDesc0", "גדול מ- (>)" },
        { "measValOpSymbolAndDesc1", "קטן מ- (<)" },
        { "measValOpSymbolAndDesc2", "גדול מ- או שווה ל- (>=)" },
        { "measValOpSymbolAndDesc3", "קטן או שווה ל- (<=)" },
        { "measValOpSymbolAndDesc4", "שווה ל- (=)" },
        { "measValOpSymbolAndDesc5", "לא שווה ל-(!=)" },
        { "measValOpSymbolAndDesc6", "אחרי (>)" },
        { "measValOpSymbolAndDesc7", "לפני (<)" },
        { "measValOpSymbolAndDesc8", "ב- או אחרי (>=)" },
        { "measValOpSymbolAndDesc9", "ב- או לפני (<=)" },

        { "measValBoolItem0", "true" },
        { "measValBoolItem1", "false" },

        { ">", "&אופרטור: " },
        { "10000.0", "&ערך: " },

        { "introMeasValDlg",
                "מחזיר איברי ממד על ידי השוואת ערכי נתונים במידה לערך." },

        { "orderMeasValRange", "{SALES} {BETWEEN} {100.0} ו-{200.0}" },
        { "measValRangeOp0", "בין" },
        { "measValRangeOp1", "לא נמצא בין" },
        { "BETWEEN", "&אופרטור: " },
        { "100.0", "ערך &1: " },
        { "200.0", "ערך &2: " },
        { "introMeasValRangeDlg",
                "מחזיר איברי ממד הכלולים בתחום של ערכי נתונים בתוך מידה." },

        { "VALUE_1", "ערך 1" },
        { "VALUE_2", "ערך 2" },

        { "orderTwoMeasNum", "{SALES} {>} {COSTS} {+10%}" },
        { "twoMeasOpSymbol0", ">" },
        { "twoMeasOpSymbol1", "<" },
        { "twoMeasOpSymbol2", ">=" },
        { "twoMeasOpSymbol3", "<=" },
        { "twoMeasOpSymbol4", "=" },
        { "twoMeasOpSymbol5", "!=" },
        { "twoMeasOpSymbolAndDesc0", "גדול מ- (>)" },
        { "twoMeasOpSymbolAndDesc1", "קטן מ- (<)" },
        { "twoMeasOpSymbolAndDesc2", "גדול מ- או שווה ל- (>=)" },
        { "twoMeasOpSymbolAndDesc3", "קטן או שווה ל- (<=)" },
        { "twoMeasOpSymbolAndDesc4", "שווה ל- (=)" },
        { "twoMeasOpSymbolAndDesc5", "לא שווה ל-(!=)" },
        { "twoMeasOpSymbolAndDesc6", "אחרי (>)" },
        { "twoMeasOpSymbolAndDesc7", "לפני (<)" },
        { "twoMeasOpSymbolAndDesc8", "ב- או אחרי (>=)" },
        { "twoMeasOpSymbolAndDesc9", "ב- או לפני (<=)" },
        { "strMeasure1", "מידה &1: " },
        { "COSTS", "מידה &2: " },
        { "twoMeasNumOffset", "&היסט: " },
        { "introTwoMeasNumDlg",
                "מחזיר איברי ממד על ידי השוואת ערכי נתונים במידה אחת לערכי נתונים במידה אחרת." },

        { "twoMeasNumOp0", "+" },
        { "twoMeasNumOp1", "-" },
        { "twoMeasNumOp2", "*" },
        { "twoMeasNumOp3", "/" },

        { "orderTwoMeasNumRange", "{SALES} {WITHIN} {15} של {COSTS}" },
        { "twoMeasNumRangeOp0", "בתוך" },
        { "twoMeasNumRangeOp1", "לא בתוך" },
        { "twoMeasNumRangePercent", "%" },
        { "WITHIN", "&אופרטור: " },
        { "15", "&תחום: " },
        { "introTwoMeasNumRangeDlg",
                "מחזיר איברי ממד אם ערכי הנתונים של מידה אחת נמצאים בתוך תחום מסוים של ערכי הנתונים של מידה אחרת." },
        { "RANGE", "טווח" },

        { "orderAll", "{BRANDS}" },
        { "introAllDlg",
                "מחזיר את כל איברי הממד ברמה אחת או יותר של היררכיה." },

        { "orderAttribute", "{COLOR} {=} {RED}" },
        { "attributeOpSymbol0", "=" },
        { "attributeOpSymbol1", "!=" },
        { "attributeOpSymbolAndDesc0", "שווה ל- (=)" },
        { "attributeOpSymbolAndDesc1", "לא שווה ל-(!=)" },
        { "COLOR", "&תכונה: " },
        { "=", "&אופרטור: " },
        { "RED", "&ערך: " },
        { "attributeMembersLabel", "&''{0}'' ערכי תכונה:" },
        { "selectValue", "בחר ערך" },
        { "selectValues", "בחר ערכים" },
        { "introAttributeDlg", "מחזיר איברי ממד שיש להם ערך תכונה מסוימת במשותף, כגון צבע או גודל." },

        { "orderRange", "מ-{JAN 99} עד {APRIL 99}" },
        { "JAN 99", "&התחלה: " },
        { "APRIL 99", "&סיום: " },
        { "introRangeDlg",
                "מחזיר תחום של איברי ממד ברמה מסוימת של היררכיה." },

        { "orderFirstLast", "{LAST} {3} {BRANDS}" },

        { "firstLastType0", "הראשונים" },
        { "firstLastType1", "אחרון" },
        { "LAST", "&ראשון/אחרון: " },
        { "3", "&מספר: " },
        { "BRANDS", "&רמה/היררכיה: " },
        { "introFirstLastDlg", "מחזיר מספר מוגדר של האיברים הראשונים או האחרונים של ממד, ברמה אחת או יותר של ההיררכיה." },

        { "orderRangeTime", "{6} {MONTHS} {STARTING WITH} {FEB 99}" },

        { "rangeTimeOp0", "מתחיל ב-" },
        { "rangeTimeOp1", "מסתיים ב-" },
        { "rangeTimeOp2", "לפני" },
        { "rangeTimeOp3", "אחרי" },

        { "6", "&מספר: " },
        { "MONTHS", "&סוג פרק הזמן: " },
        { "STARTING WITH", "&אופרטור: " },
        { "FEB 99", "פרק &זמן: " },

        { "introRangeTimeDlg", "מחזיר מספר מוגדר של איברי ממד הכלולים בתחום זמן." },

        { "orderMatch", "שם {CONTAINS} {ABC}" },

        { "matchOp0", "מכיל" },
        { "matchOp1", "מתחיל ב-" },
        { "matchOp2", "מסתיים ב-" },
        { "matchOp3", "התאמות" },
        { "matchOp4", "אינו מתאים" },
        { "matchText", "אבג" },
        { "CONTAINS", "&אופרטור: " },
        { "ABC", "&טקסט: " },
        { "introMatchDlg",
                "מחזיר איברי ממד ששמותיהם מכילים, מתחילים ב, מסתיימים ב או תואמים בדיוק למחרוזת התווים שצוינה." },

        { "strAny", "כל תווית" },
        { "strValue", "זיהוי איבר" },
        { "strLongLabels", "תוויות ארוכות" },
        { "strMediumLabels", "תוויות בינוניות" },
        { "strShortLabels", "תוויות קצרות" },
        { "strUse", "התאם %טקסט ב:" },
        { "strMatchCase", "התאם אותיות &רישיות" },

        { "orderFamily", "{CHILDREN} של {TV}" },
        { "familyOp0", "בנים" },
        { "familyOp1", "אב" },
        { "familyOp2", "אחים" },
        { "familyOp3", "אבות" },
        { "familyOp4", "בנים" },
        { "familyOp5", "אבות ראשונים" },
        { "familyOp6", "בנים אחרונים" },

        { "CHILDREN", "&קשר: " },
        { "TV", "&איבר: " },
        { "introFamilyDlg",
                "מחזיר איברי ממד שיש להם קשרי משפחה עם איבר ממד אחר." },

        { "orderFamilyLevel", "{BRANDS} ב-{TV}" },
        { "introFamilyLevelDlg", "מחזיר איברי ממד שיש להם קשר רמה עם איבר ממד אחר." },

        { "strCurrentSelection", "בחירה נוכחית" },
        { "strInclude", "&כלול את {0}" },

        //Sort.
        { "orderSortCondition", "{AMOUNT SOLD} {ASCENDING}" },
        { "longOrderSortCondition", "מיין לפי {STEP} ({HIERARCHY})" },

        { "sortDirAscending", "סדר עולה" },
        { "sortDirDescending", "סדר יורד" },
        { "sortDirAZ", "א' עד ת'" },
        { "sortDirZA", "ת' עד א'" },
        { "sortDirEarliestLatest",
                "מהמוקדם ביותר למאוחר ביותר" },
        { "sortDirLatestEarliest",
                "מהמאוחר ביותר למוקדם ביותר" },

        { "sortByNameFormat", "{0} שם" },
        { "sortByTimeSequence", "רצף זמן" },

        { "sortEditDlgTitle", "ערוך קריטריון מיון" },

        { "AMOUNT SOLD", "&מיין לפי:" },
        { "ASCENDING", "&כיוון:" },
        { "FOR: JAN99", " " },

        { "introCondSortDlg",
                "ממיין איברי ממד בסדר אלפביתי או באמצעות קריטריון מיון מוגדר כגון 'מידה'." },

        { "orderMemberSortCondition", "העבר {TV} {BEFORE} {VCR}" },
        { "moveType0", "הראשון" },
        { "moveType1", "האחרון" },
        { "moveType2", "לפני" },
        { "moveType3", "אחרי" },
        { "memberSortEditDlgTitle", "ערוך העברה" },
        { "TV", "&איבר:" },
        { "BEFORE", "&מיקום:" },
        { "VCR", "אי&בר:" },
        { "Select members", "בחר איברים" },
        { "introMemberSortDlg",
                "ממיין את איברי הממד על ידי העברת איבר אחד ביחס לאיבר אחר." },

        { "CONFIRM_REPLACE_HIERARCHY",
            "מותרת היררכיה אחת בלבד לכל ממד. האם ברצונך להחליף את ההיררכיה ''{0}'' בהיררכיה ''{1}''?" },
        { "CONFIRM_SWITCH_HIERARCHY",
            "אחדים משלבי השאילתה אינם תואמים להיררכיה שנבחרה. שלבים אלה יבוטלו. האמנם ברצונך לשנות את ההיררכיה?" },
        { "CONFIRM_SWITCH_HIERARCHY_NO_STEPS",
            "כמה משלבי השאילתה אינם מתאימים להיררכיה שנבחרה. שלבים אלה יהפכו לבלתי זמינים, וכתוצאה מכך לא יהיו שלבים זמינים. אם לא תהפוך שלבים אחרים לזמינים, יחול שלב ברירת המחדל. האמנם ברצונך לשנות את ההיררכיה?" },

        // string errors
        { "ERROR_CALCULATION_HIERARCHY_CONFLICTS_WITH_DIMENSION_HIERARCHY",
            "אי אפשר להוסיף את החישוב ''{0}'' לשאילתה, כי הוא לא מתאים להיררכיה ''{1}'' שנבחרה." },
        { "ERROR_DIMENSION_HIERARCHY_CONFLICTS_WITH_CALCULATION_HIERARCHY",
            "אי אפשר להוסיף את ההיררכיה ''{0}'' לשאילתה, כי היא לא מתאימה לחישובים שנבחרו." },
        { "ERROR_MULTIPLE_HIERARCHIES",
            "אפשר לבחור היררכיה אחת בלבד עבור כל ממד." },

        { "saveSelectionDlgTitle", "שמירת בחירה בשם" },
        { "New Saved Selection", "בחירה שמורה חדשה" },

        { "Options:", "אפשרויות:" },

        { "Save steps", "&שמור שלבים" },
        { "Save steps 2", "שמ&ור שלבים" },
        { "Save members", "שמור אי&ברים" },

        { "Edit Saved Selection", "עריכת בחירה שמורה - {0}" },

        { "WelcomePanelHeader", "אשף זה מאפשר לך להגדיר את התוכן והמתווה של view על ידי ביצוע שלבים אלה." },

        { "WelcomePanelFirstRow", "1. בחר את המידות והממדים שיש לכלול ב-view." },
        { "WelcomePanelSecondRow", "2. בחר את המתווה שבו מאורגנים הנתונים והתוויות ב-view." },
        { "WelcomePanelThirdRow", "3. עבור כל ממד, בחר את איברי הממד שיש לכלול ב-view על ידי ציון אחת האפשרויות הבאות: שמות איברים, תנאים לחיפוש איברים או קבוצת \"בחירה שמורה\"  של איברים." },

        { "noRelatedDimensionsError", "אין באפשרותך ליצור שאילתה מהפריטים שנבחרו. בחר מידה אחת לפחות וממד אחד לפחות שבאמצעותו ייקבע ממד המידה." },

        { "unrelatedDimensionError1", "אף לא למידה אחת ברשימת הפריטים הנבחרים נקבע ממד לפי הפריט הבא:" },
        { "unrelatedDimensionError2", "אין באפשרותך ליצור שאילתה עם הפריטים שנבחרו כעת. הממד הרשום יוסר באופן אוטומטי מרשימת הפריטים הנבחרים." },
        { "unrelatedDimensionsError2", "אין באפשרותך ליצור שאילתה עם הפריטים שנבחרו כעת. הממדים הרשומים יוסרו באופן אוטומטי מרשימת הפריטים הנבחרים." },
        { "noJoinPathError", "{0} שנבחר בשאילתה מכיל ממדיות לא מתאימה. לפני שתמשיך הוסף או הסר את {0}." },

        { "dimensionStepError1", "לא ביצעת כל בחירה לגבי הממד הבא:" },
        { "dimensionStepError2", "בחר 'אישור' כדי לקבל את הפריטים הנבחרים כברירת מחדל עבור ממד זה." },

        { "dimensionsStepError1", "לא ביצעת כל בחירה לגבי הממדים הבאים:" },
        { "dimensionsStepError2", "בחר 'אישור' כדי לקבל את הפריטים הנבחרים כברירת מחדל עבור ממדים אלה." },

        //Messages in the dimension panel
        { "DIMENSION_PANEL_INSERT_DEFAULT", "לא בצעת כל בחירה לממד ''{0}''. בחר \"אישור\" לקבלת צעד ברירת המחדל." },

        // Errors for Hide
        { "hideError", "אי אפשר להסתיר את ''{0}'' בגלל יחסי תלות בתוך השאילתה." },
    };

    /**
     * ListResourceBundle calls this to get the key/value table it turns into its lookup map.
     * Because it returns a static array, every instance of this class serves the same entries, and
     * keys are matched exactly, including case and any spaces or punctuation in keys such as "Save
     * steps 2" or "10000.0".
     */
    public Object[][] getContents()
    {
        // The shared static array itself is returned, not a copy. Adding, removing or reordering a
        // row in resources therefore changes what every lookup on this bundle sees, including
        // which of two duplicate keys takes effect.
        return resources;
    }
}
