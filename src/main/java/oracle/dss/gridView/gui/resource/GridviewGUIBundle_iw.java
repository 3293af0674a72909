/*
 * Hebrew display text for a grid and table formatting GUI: number and date format panels, export
 * options, conditional and stoplight formats, and table styles. Java's ResourceBundle lookup
 * selects this class for Hebrew locales, since "iw" is the legacy language code Java uses for
 * Hebrew. All the data sits in one static key/value array, and getContents hands that array to
 * ListResourceBundle, which builds its lookup map from it. Callers fetch a value by key through
 * getString. A key missing here is looked up in the parent bundle chain. Some values carry
 * MessageFormat placeholders, and the entries whose keys end in Width or Height hold plain digit
 * strings.
 */
package oracle.dss.gridView.gui.resource;

import java.util.ListResourceBundle;

/**
 * Only getContents is overridden; key lookup, key enumeration and parent chaining all come from
 * ListResourceBundle. ResourceBundle.getBundle creates this class by reflection, so it has to stay
 * public and keep a public no-argument constructor. Here that constructor is the implicit default
 * one. Adding a constructor that takes parameters, without also declaring a no-argument one, would
 * stop the bundle from loading.
 */
public class GridviewGUIBundle_iw extends ListResourceBundle
{
    /**
     * Each inner row is a pair: the first element is the String key and the second is the value.
     * ListResourceBundle throws NullPointerException if either one is null. Keys are
     * case-sensitive, so "d" (day of week) and "D" (decimal character) are separate entries. Keys
     * may contain spaces and punctuation, as in "Decimal Places:". Row order does not affect
     * lookup, except when a key appears more than once: the later row then replaces the earlier
     * one in the loaded map. Size entries are text, so a caller wanting pixels must parse them;
     * Integer.parseInt("331") gives 331.
     */
    static final Object resources[][] = {
	{"NumberCategories", "&קטגוריות:"},
	{"NotSpecified", "לא צוין"},
	{"None", "אף לא אחת"},
	{"Default", "ברירת מחדל"},
	{"Number", "מספר"},
	{"Currency", "מטבע"},
	{"Percent", "אחוז"},
	{"Scientific", "מדעי"},
	{"Custom", "התאמה אישית"},
	{"Decimal Places:", "&מספר ספרות בשבר עשרוני:"},
	{"Separator", "&השתמש במפריד 1000"},
	{"use1", "&השתמש"},
	{"use2", "הש&תמש"},
	{"Negative", "מס&פרים שליליים:"},
	{"NumberNotSpecifiedDesc", "משאיר את עיצוב המספרים ללא שינוי עבור תאי המטריצה שצוינו."},
	{"NumberNotSpecifiedDesc_noCrosstab", "משאיר את עיצוב המספרים ללא שינוי."},
	{"NumberNotSpecifiedDescTable", "משאיר את עיצוב המספרים ללא שינוי עבור תאי הטבלה שצוינו."},
	{"NumberNoneDescription", "מעצב מספרים בהתאם לאזור."},
	{"DateNotSpecifiedDesc", "משאיר את עיצוב התאריך ללא שינוי עבור תאי המטריצה שצוינו."},
	{"DateNotSpecifiedDescTable", "משאיר את עיצוב התאריך ללא שינוי עבור תאי הטבלה שצוינו."},
	{"DateNoneDescription", "מעצב תאריכים בהתאם לאזור."},
	{"Number Nono description", "'אין' מעצב מספרים בהתאם לאזור."},
	{"Number Default description", "'ברירת מחדל' קובע את תבנית המספרים כפי שהגדיר אותה המנהל שלך, באמצעות התבנית הבאה:"},
	{"NumberFormatError","מחרוזת תבנית המספרים לא תקפה. הזן תבנית מספרים תקפה."},
	{"Scale", "&התאם קנה מידה ל"},
	{"Quadrillions", "קוודריליונים"},
	{"Show 'Q' for quadrillions", "ה&צג {0} לקוודריליונים"},
	{"Trillions", "טריליונים"},
	{"Show 'T' for trillions", "ה&צג {0} לטריליונים"},
	{"Billions", "מיליארדים"},
	{"Show 'B' for billions", "ה&צג {0} למיליארדים"},
	{"Millions", "מיליונים"},  
	{"Show 'M' for millions", "ה&צג {0} למיליונים"},
	{"Thousands", "אלפים"},
	{"Show 'K' for thousands", "ה&צג {0} לאלפים"},
	{"Use currency symbol", "ה&שתמש בסמל מטבע:"},
	{"NumberType", "&סוג:"},
	{"Delete", "&מחיקה"},            
	{"Edit Type", "&ערוך סוג:"},
	{"Insert", "&הוספה"},
	{"Add", "&הוספה"},            
    
	// Number formatting symbols
	{"comma", ",                                                    (פסיק)     "},
	{".", ".                                                      (נקודה)"},
	{"$", "$                                             (סימן הדולר)"},
	{"0", "0            (כלול אפסים בהתחלה ובסוף)"}, 
	{"9", "9       (הסר אפסים בהתחלה ובסוף)"}, 
	{"D", "D                              (תו עשרוני)"},
	{"S", "S                                      (סימן חיסור בהתחלה)"},
	{"G", "G                                  (מפריד קבוצות)"},
	{"C", "C                                        (קוד מטבע של ISO)"},
	{"L", "L                                      (מטבע מקומי)"},
	{"U", "U                                       (מטבע כפול)"},
	{"NumberFormatPanelWidth", "331"},
	{"NumberFormatPanelHeight", "267"},

	//DateFormatPanel labels
	{"Categories", "&קטגוריות:"},
	{"Date", "תאריך"},
	{"Time", "שעה"},
	{"DateTime", "תאריך ושעה"},
	{"None Description", "'אין' מעצב תאריכים בהתאם לאזור."},
	{"Default Description", "'ברירת מחדל' קובע את תבנית התאריכים כפי שהגדיר אותה המנהל שלך."},
	{"Type", "&סוג:"},
	{"DateFormatError", "מחרוזת תבנית התאריך אינה תקפה. הקלד תבנית תאריך תקפה."},
	
	//Description of each format character.
	{"DateFormatting", "תבנית תאריך"},
	{"a.d.",      "a.d.       אינדיקטור לפנה\"ס/לספירה"},
	{"a.m.",     "a.m.       אינדיקטור A.M./P.M."},
	{"ad",        "ad         אינדיקטור לפנה\"ס/לספירה"},
	{"am",        "am         אינדיקטור AM/PM"},
	{"b.c.",      "b.c.       אינדיקטור לפנה\"ס/לספירה"},
	{"bc",        "bc         אינדיקטור לפנה\"ס/לספירה"},
	{"cc",        "cc         מאה"},
	{"d",         "d          יום השבוע"},
	{"day",       "day        שם מלא של היום"},
	{"dd",        "dd         היום בחודש"},
	{"ddd",       "ddd        היום בשנה"},
	{"dy",        "dy         שם קיצור של יום חול"},
	{"E",         "E          שם מקוצר של עידן"},
	{"EE",        "EE         שם מלא של עידן"},
	{"FM",        "FM         הסר מילוי ברווחים בליטרלים של תאריכים"},
	{"hh",        "hh         ייצוג השעה בתבנית של 12 שעות"},
	{"hh12",      "hh12       ייצוג השעה בתבנית של 12 שעות"},
	{"hh24",      "hh24       ייצוג השעה בתבנית של 24  שעות"},
	{"I",         "I          ספרה אחרונה של שנת ISO"},
	{"iw",        "iw         שבוע ISO של השנה"},
	{"iy",        "iy         שתי ספרות אחרונות של שנת ISO"},
	{"IYY",       "IYY        שלוש ספרות אחרונות של שנת ISO"},
	{"iyyy",      "iyyy       שנה קשורה לשבוע ISO"},
	{"j",         "j          יום יוליאני"},
	{"mi",        "mi         דקות"},
	{"mm",        "mm         ייצוג החודש בשתי ספרות"},
	{"mon",       "mon        קיצור החודש"},
	{"month",     "month      שם מלא של החודש"},
	{"p.m.",      "p.m.       אינדיקטור  A.M./P.M."},
	{"pm",        "pm         אינדיקטור AM/PM"},
	{"q",         "q          רבעון"},
	{"RM",        "RM         חודש בספרות רומיות (I-XII)"},
	{"RR",        "RR         שנה עגולה בשתי ספרות"},
	{"RRRR",      "RRRR       שנה עגולה"},
	{"scc",       "scc        מאה עם סימן (תאריכים לפנה\"ס מופיעים עם '-' בהתחלה)"},
	{"ss",        "ss         ייצוג השניות בשתי ספרות"},
	{"sssss",     "sssss      מספר השניות אחרי חצות"},
	{"sy, yyy", "sy,yyy     שנה עם סימן (תאריכים לפנה\"ס מופיעים עם '-' בהתחלה)"},
	{"syear",     "syear      שנה מלאה עם סימן (תאריכים לפנה\"ס מופיעים עם '-')"},
	{"syYYY",     "syYYY      שנה עם סימן (תאריכים לפנה\"ס מופיעים עם '-' בהתחלה)"},
	{"W",         "W          השבוע בחודש"},
	{"WW",        "WW         השבוע בשנה"},
	{"Y",         "Y          ספרה אחרונה של השנה"},
	{"Y, YYY",  "Y,YYY      שנה עם פסיק"},
	{"YEAR",      "YEAR       מספר מלא של השנה"},
	{"YY",        "YY         שתי הספרות האחרונות של שנה"},
	{"YYY",       "YYY        שלוש הספרות האחרונות של שנה"},
	{"YYYY",      "YYYY       שנה"},
	
	//DateFormatPanel
	{"DatePanelWidth", "331"},
	{"DatePanelHeight", "267"},


	//ExportPanel labels
	{"FileFormat", "תבנית קו&בץ:"},
	{"ExportSheets", "&גליונות"},
	{"SinglePageToSingleSheet", "גליון נפרד לכל צירוף"},
	{"AllPagesToSameSheet", "גליון יחיד עם כל הצירופים"},

	{"Export Format Text", "מופרד באמצעות טאבים (*.txt)"},
	{"Export Format CSV", "מופרד באמצעות פסיקים (*.csv)"},
	{"Export Format Excel", "Microsoft Excel HTML (*.htm)"},
	{"ExportLocation", "מי&קום:"},
	{"ExportName", "&שם:"},
	{"ExportPanelWidth", "404"},
    
	//Export to File
	{"ValidPath", "עליך להזין מיקום לקובץ היצוא."},    
	{"ValidFileNameTable", "עליך להזין שם קובץ עבור הטבלה המיוצאת."},
	{"ValidFileNameCrosstab", "עליך להזין שם קובץ עבור ההצלבה המיוצאת."},
	{"Export", "ייצוא"},
	{"PrintwriterNotSpecified", "לא צוין אובייקט PrintWriter."},

	//Export to Excel
	{"AlreadyExists", "קובץ זה כבר קיים. האם ברצונך לדרוס אותו?"},
	{"CreatePath", "ספרייה זו אינה קימת. האם ברצונך ליצור אותה?"},
	{"CannotCreatePath", "לא ניתן ליצור את הנתיב שצוין."},
	{"IncludeFormatting", "כל&ול עיצוב מספר"},
	{"DirectoryFilter", "מסנן ספריות"},
	{"BrowseForFolder", "אתר תיקייה"},
	{"Exporting to Excel", "מייצא ל-Excel"},
	{"Completed x out of y pages.", "הושלמו {0} מתוך {1} דפים."},



	//FormatGeneralPanel
	{"Format name", "שם &תבנית:    "},
	{"Background", "  רקע  "},
	{"Color", "צ&בע:  "},
	{"Show data bars", "&הצגת סרגלי נתונים:"},
	{"Data bar color", "צבע סרגל &נתונים:  "},
	{"Borders", "  גבולות  "},
	{"Outline", "מי&תאר:"},
	{"Left", "&שמאל:"},
	{"Right", "&ימין:"},
	{"Top", "ע&ליון:"},
	{"Bottom", "&תחתון:"},
	{"My Format", "תבנית תא"},
	{"My Header Format", "תבנית כותרת"},
	{"Format headers for", "עצ&ב כותרות עליונות עבור:"},
	{"NoLine", "ללא קו"},
	{"LineWidth1", "פיקסל 1"},
	{"LineWidth2", "פיקסל 2"},
	{"LineWidth3", "פיקסל 3"},
	{"LineWidth4", "פיקסל 4"},
	{"LineWidthDottedLine", "קו מקווקו"},
	{"FormatGeneralPanelWidth", "358"},
	{"FormatGeneralPanelHeight", "267"},


	//FormatsPanel
	{"CrosstabDescription", "יצירה, עריכה ומחיקה של תבניות תנאי עבור הנתונים במטריצה. גם עיצוב שהוחל באמצעות סרגל הכלים יכול להשפיע על מראה המטריצה."},
	{"TableDescription", "יצירה, עריכה ומחיקה של תבניות תנאי עבור הנתונים בטבלה. גם עיצוב שהוחל באמצעות סרגל הכלים יכול להשפיע על מראה הטבלה."},
	{"FormatsColumn", "שם"},
	{"AttributesColumn", "תכונות"},
	{"View formats for:", "&הצג:"},
	{"Header Formats", "תבניות כותרת"},
	{"Cell Formats", "תבניות תא"},
	{"Conditional Formats", "&תבניות תנאי:"},
	{"CellFormat", "תבנית תא {0}"},
	{"HeaderFormat", "תבנית כותרת {0}"},
	{"StoplightFormat", "תבנית נוריות התראה {0}"},
	{"SelectionFormat", "תבנית בחירה {0}"},
	{"Headers", "כותרות עליונות"},
	{"DataCell", "תא נתונים"},
	{"Default column header", "כותרת ברירת מחדל של עמודה"},
	{"Default row header", "כותרת ברירת מחדל של שורה"},
	{"Default page control", "ברירת מחדל של פקד דף"},
	{"Default data cell", "תא נתונים של ברירת מחדל"},
	{"New", "&חדש..."},
	{"Edit", "&עריכת תבנית..."},
	{"Formats Add", "ה&וספת תבנית שמורה..."},
	{"Formats Save As", "&שמירת תבנית בשם..."},
	{"Delete", "מ&חיקת תבנית"},
	{"Up", "העברת תבנית מעלה"},
	{"Down", "העברת תבנית מטה"},
	{"Up Disabled", "העברת תבנית מעלה לא פעילה"},
	{"Down Disabled", "העברת תבנית מטה לא פעילה"},
	{"Sample", "דוגמה:"},
	{"Help", "&עזרה"},
	{"OK", "אישור"},
	{"Cancel", "ביטול"},
	{"Header Sample String", "כותרת עליונה"},
	{"Header New", "ת&בנית כותרת חדשה..."},
	{"Data New", "תבנית תא ח&דשה..."},
	{"Stoplight New", "תבנית נוריות ה&תראה חדשה..."},
	{"Stoplight Edit", "עריכת &צבעי נוריות התראה..."},

	{"Hide Stoplight", "&הסתר ערכי נתונים לתבניות של נוריות התראה"},
	{"All checked format apply", "כל התבניות המסומנות חלות. העבר תבניות מעלה להעלאת הקדימות או מטה להורדת הקדימות."},

	{"NoConditionalCellFormat", "אין תבניות תא"},
	{"NoConditionalHeaderFormat", "אין תבניות כותרת"},

	{"Format Data", "תבנית תנאי חדשה של תא"},
	{"Format Header", "תבנית תנאי חדשה של כותרת"},
	{"Format Selection Data", "תבנית תא"},
	{"Format Selection Header", "תבנית כותרת"},
	{"Edit Data", "עריכת תבנית תנאי של תא"},
	{"Edit Header", "עריכת תבנית תנאי של כותרת"},
	{"Bold", "מודגש"},
	{"Italic", "נטוי"},
	{"Underline", "קו תחתי"},
	{"pt","נקודות"},
	{"Number:", "מספר: {0}"},
	{"Date:", "תאריך: {0}"},
	{"FontColor", "צבע גופן"},
	{"FormatsPanelWidth", "539"},
	{"FormatsPanelHeight", "363"},
	{"WrapWords", "&גלישת מילים בתא"},
	{"ErrorFormat", "{0} אינו עיצוב. עליך לבחור עיצוב."},
	//ModifyHeaderPanel
	{"FormatLabel", "ציין את התאים לעיצוב על ידי הגדרת תנאי נתונים, על ידי עריכת איברי ממד או בשתי הדרכים יחד."},

	//ModifySelectionPanel
	{"SpecifyCells", "ציין תאים"},
	{"SpecifyCellsLabel", "ציין אילו תאים יש לעצב על ידי ביצוע בחירה עבור כל ממד."},

	//ModifyDataPanel
	{"ConditionLabel", "איברי &ממד:"},
	{"EqualsAny", "שווה לערך כלשהו"},
	{"Equals", "שווה (=)"},
	{"Greater than", "גדול מ- (>)"},
	{"Greater than or equal", "גדול מ- או שווה (>=)"},
	{"Less than or equal", "קטן מ- או שווה (<=)"},
	{"Less than", "קטן מ- (<)"},
	{"Between", "בין"},
	{"between", "בין {0} ל-{1}"},
	{"Measure", "&מידה:"},
	{"Operator", "או&פרטור:"},
	{"Value", "&ערך:"},
	{"And", "&ו-:"},
	{"Edit Condition", "ערוך תנאי"},

	{"EditDimension", "&עריכה"},
	{"Mixed", "משתנה עם {0}"},
	{"VariesByDimension", "משתנה ב-{0}"},
	{"AnyDimension", "{0} כלשהו"},
	{"Any", "כל"},
	{"Where", "&Where"},
	{"DefaultValue", "ערך"},

	//ConditionalFormatsPanel
	{"RulesPanelWidth", "436"},
	{"RulesPanelHeight", "280"},

	//Default Values
	{"DefaultTableValue", "ערך"},

	//DimensionShuttlePanel
	{"Select Members", "בחר איברים"},
	{"ApplyFormat",           "&החל תבנית על:"},
	{"ApplyFormatToDimensions", "&החל תבנית על ממדים נבחרים:"},
	{"SelectedCells",         "תאים &נבחרים"},
	{"EntireRow",             "&כל השורה"},
 
	//TableConditionalFormatsPanel
	{"Select options", "בחר אפשרויות עבור ההצלבה שלך."},
	{"Select options table", "בחר אפשרויות עבור הטבלה שלך."},
	{"Show Hg lines", "הצג קווי רשת או&פקיים:"},
	{"Show Vg lines", "הצג קווי רשת &אנכיים:"},
	{"Color I", "&צבע:"},
	{"Color II", "צ&בע:"},
	{"3D Gridlines", "&קווי רשת תלת-ממדיים"},
	{"Show background", "&הצג תמונת רקע:"},
	{"Browse", "&עיון..."},
	{"Show column", "הצג כותרות ע&מודות"},
	{"Show row", "הצג כותרות &שורות"},
	{"Show row numbers", "הצג מספרי &שורות"},
	{"Row header style", "סגנון כותרת שורה:"},
	{"inline", "&גוף"},
	{"outline", "&מיתאר"},
	{"Samples", "דוגמה:"},
	{"Error message", "שם תמונת הרקע אינו תקף."},
	{"EditDefault","תבניות &ברירת מחדל:"},
	{"EditDefaultHeader","ערוך תבנית כותרת ברירת מחדל"},
	{"EditDefaultCellFormat","ערוך תבנית תא ברירת מחדל"},

	//TableOptionsPanel
	{"OptionsPanelWidth","435"},
	{"OptionsPanelHeight", "272"},

	//TableStylesPanel
	{"style", "&סגנון:"},
	{"styleSample", "דוגמה:"},
	{"base title", "בחר סגנון עבור ההצלבה שלך."},
	{"base title table", "בחר סגנון עבור הטבלה שלך."},
	{"save style as", "&שמירת סגנון בשם..."},
    
	{"sample title", "כותרת"},
	{"sample subtitle", "כותרת משנה"},
	{"sample footnote", "הערת שוליים"},
	{"Sales", "מכירות"},
	{"Quota", "מכסה"},
	{"Row1", "שורה1"},
	{"Row2", "שורה2"},
	{"Row3", "שורה3"},
	{"Row4", "שורה4"},
	{"Simple", "פשוט"},
	{"Business", "עסקי"},
	{"Finance", "כספי"},
	{"Black&White", "שחור לבן"},
	{"Printer Friendly", "נוח להדפסה"},
    
	{"OLAF", "OLAF"},
	{"StyleCustom", "התאמה אישית"},


	{"Page", "דף"},
	{"Page Items", "פריטי דף"},

	{"StylePanelWidth", "424"},
	{"StylePanelHeight", "345"},
	    
	{"LineWidthNone", "אף אחד"},

	//Format rules
	{"ApplyFormatTo", "החלת תבנית על:"},
	{"AnyProduct", "כל&שהו {0}"},
    
	//Dimension Shuttle
	{"SelectedProducts", "נב&חרים {0}"},
	{"Available:", "פריטים זמינים:"},
	{"Selected:", "פריטים נבחרים:"},
	{"DimensionShuttlePanelWidth", "450"},
	{"DimensionShuttlePanelHeight", "300"},


	//FormatHeaderPanel
	{"FormatHeaderLabel", "ציין ממד ואחר כך בחר איברים לתאי כותרת."},
	{"Dimension", "&ממד:"},

	{"discardmessage", "לא נבחרו כל {0}.\nכדי שתבנית תהיה תקפה, צריך שתהיה לה בחירה. \n\nציין {0} או בחר ב\"כלשהו\"."},
	{"confirmdiscard", "בחירה שלא צוינה"},


	//MemberPanel
	{"MemberPanelWidth", "340"},
	{"MemberPanelHeight", "290"},

	//FormatsDialog
	{"TabGeneral", "כללי"},
	{"TabFont", "גופן"},
	{"TabNumber", "מספר"},
	{"TabDate", "תאריך"},
	{"TabRules", "תנאים"},
	{"TabMembers", "איברים"},
	{"Header", "כותרת עליונה {0}"},
	{"SampleTitle", "דוגמה:"},
	{"SamplePanelWidth", "150"},
	{"SamplePanelHeight", "171"},

	{"STOPLIGHT.TITLE", "תבנית חדשה של נוריות התראה"},
	{"STOPLIGHT.EDITTITLE", "עריכת תבנית נוריות התראה"},
	{"STOPLIGHT.SPECIFYOPTIONS", "ציין אפשרויות לגבי התבנית החדשה של נוריות התראה."},
	{"STOPLIGHT.FORMATNAME", "&שם תבנית:"},

	{"STOPLIGHT.SPECIFYCELLS", "ציין את התאים שיש לעצב."},

	{"STOPLIGHT.APPLYFORMAT", "ה&חלת התבנית על:"},
	{"STOPLIGHT.MEASURE", "&מידה:"},
	{"STOPLIGHT.ALLDATA", "כל תאי הנתונים"},
	{"STOPLIGHT.SELECTED", "תאים שנבחרו"},
	{"STOPLIGHT.SPECIFY", "&תאים..."},

	{"STOPLIGHT.SPECIFYTHRESHOLDS", "ציין ספים לתחומי נתונים לא קביליים ורצויים."},
	{"STOPLIGHT.UNACCEPTABLE", "&לא קביל:"},
	{"STOPLIGHT.CELLCOLOR1", "&צבע תא:"},
	{"STOPLIGHT.ACCEPTABLE", "&קביל:"},
	{"STOPLIGHT.CELLCOLOR2", "צ&בע תא:"},
	{"STOPLIGHT.DESIRABLE", "&רצוי:"},
	{"STOPLIGHT.CELLCOLOR3", "צב&ע תא:"},
	{"STOPLIGHT.BETWEEN", "בין {0} ו-{1}"},
	{"STOPLIGHT.BETWEENINIT", "בין בלתי קביל ורצוי"},

	{"STOPLIGHT.HIDECELL", "הסתר &ערכי תאים"},
	{"STOPLIGHT.DESCRIPTION", "תיאור:"},
	{"STOPLIGHT.ACCEPT", "קביל"},
	{"STOPLIGHT.UNACCEPT", "בלתי קביל"},
	{"STOPLIGHT.DESIRE", "רצוי"},
	{"STOPLIGHT.ACCEPTCOLOR", "צבע קביל: "},
	{"STOPLIGHT.UNACCEPTCOLOR", "צבע בלתי קביל: "},
	{"STOPLIGHT.DESIRECOLOR", "צבע רצוי: "},
	{"STOPLIGHT.GENERATENAME", "&יצירה אוטומטית של שם"},
	{"STOPLIGHT.EDITCOLOR", "ערוך &צבעים..."},
	{"STOPLIGHT.SPECIFYCELLSTITLE", "ציין תאים"},
	{"STOPLIGHT.MISSINGTITLE", "ערך חסר"},
	{"STOPLIGHT.MISSINGVALUE", "נדרשים שני ערכי סף לעיצוב נוריות התראה."},
	{"STOPLIGHT.MISSINGVALUEU", "ספק ערך עבור בלתי קביל."},
	{"STOPLIGHT.MISSINGVALUED", "ספק ערך עבור רצוי."},

	{"STOPLIGHTBAR.FORMAT", "תבנית"},
	{"STOPLIGHTBAR.SELECTEDCELLS", "תאים שנבחרו"},
	{"STOPLIGHTBAR.ALLDATACELLS", "כל תאי הנתונים"},
	{"STOPLIGHTBAR.UNACCEPTABLE", "בלתי קביל"},
	{"STOPLIGHTBAR.ACCEPTABLE", "קביל"},
	{"STOPLIGHTBAR.DESIRABLE", "רצוי"},
	{"STOPLIGHTBAR.GO", "בצע"},

	{"STOPLIGHTCOLOR.TITLE", "צבעי נוריות התראה"},
	{"STOPLIGHTCOLOR.INSTRUCTION", "ציין צבעי רקע לתבניות נוריות התראה. הצבעים חלים על כל התבניות של נוריות התראה בגליון עבודה."},

	{"STOPLIGHTTHRESHOLD.TITLE", "אישור סף"},
	{"STOPLIGHTTHRESHOLD.INSTRUCTION", "כרגע מוגדר אותו ערך עבור הספים של בלתי קביל ורצוי."},
	{"STOPLIGHTTHRESHOLD.INSTRUCTION2", "מציין אם רצויים ערכים גדולים או קטנים מ-{0}."},
	{"STOPLIGHTTHRESHOLD.DESIRABLE", "הערכים הרצויים הם:"},
	{"STOPLIGHTTHRESHOLD.GREATER", "&גדול מ- (>=) {0}"},
	{"STOPLIGHTTHRESHOLD.LESS", "&קטן מ- (<=) {0}"},
	
	{"STOPLIGHT.COLORPALETTETOOLTIP", "R{0,number,integer}, G{1,number,integer}, B{2,number,integer}"},
    };


    /**
     * ListResourceBundle calls this lazily, the first time a lookup needs its table, and copies
     * each pair into an internal map. Every later getString call is then answered from that map,
     * not from the array. For example, getString("Percent") returns "אחוז". Passing
     * getString("Completed x out of y pages.") to MessageFormat.format with arguments 3 and 10
     * yields "הושלמו 3 מתוך 10 דפים.", because {0} and {1} are filled in order. Keys with no entry
     * in this array are looked up in the parent bundles. If none of them has the key either,
     * MissingResourceException is thrown.
     */
    @Override
    protected Object[][] getContents()
    {
	// The same array object is returned on every call, without copying. The field is visible
	// throughout the package and arrays are mutable, so any code holding this reference can change
	// entries. An edit made after the bundle has built its map does not show up in lookups. In the
	// colour tooltip entry, the {0,number,integer} style rounds each argument to a whole number.
	// Formatting it with 255, 127.6 and 0 therefore gives "R255, G128, B0".
	return resources;
    }
}
