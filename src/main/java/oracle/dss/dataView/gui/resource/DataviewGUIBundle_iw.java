/*
 * Supplies the Hebrew strings for a print, page-setup, title and number-format user interface as a
 * ListResourceBundle. ResourceBundle.getBundle picks this class by its "_iw" suffix, the language
 * code Java's Locale has long used for Hebrew. The bundle then reads the key-value table once
 * through getContents and answers later lookups from its own map. Keys not found here go to the
 * parent bundle that ResourceBundle chains in, if there is one. Values include plain labels,
 * patterns with {0} and {1} placeholders in java.text.MessageFormat style, and panel sizes stored
 * as digit strings.
 */
package oracle.dss.dataView.gui.resource;

import java.util.ListResourceBundle;

/**
 * Takes its lookup from ListResourceBundle, so a String value comes back unchanged through
 * getString or getObject. A panel size such as "355" reaches the caller as text and must be parsed
 * before it can be used as a number. Placeholders such as "{0}" in "DimListWarning" stay literal
 * unless the caller runs the text through MessageFormat. Lookup is by exact, case-sensitive key,
 * so "Print Preview" and "Print Prev" are separate entries, and a request for a key that is
 * missing both here and in any parent throws MissingResourceException.
 */
public class DataviewGUIBundle_iw extends ListResourceBundle
{
  // Constructor
  public DataviewGUIBundle_iw()
  {
  }
  //
  // Methods
  //
  protected Object[][] getContents()
  {
    // Returns the shared static table itself rather than a copy, and ListResourceBundle builds its
    // map from it the first time a key is looked up. Rows are added to that map in array order, so
    // when a key occurs more than once the last row wins. For example, "Currency", "Number" and
    // "Percent" each appear first among the formatting-button labels and again in the category
    // list. A lookup of any of them returns the wording from the last such row in the table. A row
    // whose key or value is null would make that first lookup throw NullPointerException.
    return resources;
  }
  //
  // Fields
  //
  static final Object resources[][] = {
    {
      "Print Preview",
      "תצוגה מקדימה להדפסה"
    },
    {
      "Zoom:",
      "&זום:"
    },
    {
      "FitToPage",
      "התאם לעמוד"
    },
    {
      "100%",
      "100%"
    },
    {
      "pnt",
      "ה&דפסה"
    },
    {
      "pageNumber",
      "דף {0}"
    },
    {
      "Close",
      "&סגירה"
    },
    {
      "First Page",
      "דף ראשון"
    },
    {
      "Last Page",
      "דף אחרון"
    },
    {
      "Next Page",
      "הדף הבא"
    },
    {
      "Previous Page",
      "הדף הקודם"
    },
    {
      "WhatToExport2",
      "בחר צירופים של פריטי דף לייצוא של {0} ושל {1}."
    },
    {
      "WhatToExport",
      "בחר צירופים של פריטי דף לייצוא עבור {0}."
    },
    {
      "WhatToPrint2",
      "בחר צירופים של פריטי דף להדפסה עבור {0} ועבור {1}."
    },
    {
      "WhatToPrint",
      "בחר צירופים של פריטי דף להדפסה עבור {0}."
    },
    {
      "ExportSelection",
      "יצוא:"
    },
    {
      "PrintSelection",
      "הדפסה:"
    },
    {
      "CurrentSelections",
      "המבחר ה&נוכחי של פריטי דף."
    },
    {
      "PageDimPanelWidth",
      "355"
    },
    {
      "All28",
      "&כל {0} הצירופים של פריטי דף."
    },
    {
      "SelectedCombinations",
      "ה&צירופים שצוינו של פריטי דף."
    },
    {
      "PageDimension",
      "&פריט דף: "
    },
    {
      "SelectAll",
      "ב&חר הכל"
    },
    {
      "DeselectAll",
      "ב&טל את כל הבחירות"
    },
    {
      "DimListWarning",
      "עליך לבחור לפחות איבר אחד עבור {0}."
    },
    {
      "title",
      "אפשרויות הדפסה"
    },
    {
      "pagesetup",
      "הגדרת &דף..."
    },
    {
      "PrintPanelWidth",
      "406"
    },
    {
      "PrintPanelHeight",
      "264"
    },
    {
      "pgsetup",
      "הגדרת דף"
    },
    {
        "Header Font...",
        "&גופן"
      },
      {
        "Footer Font...",
        "גו&פן"
      },
      {
        "Header Font Stripped",
        "גופן כותרת עליונה"
      },
      {
        "Footer Font Stripped",
        "גופן כותרת תחתונה"
      },
      {
        "HLeft",
        "&שמאל:"
      },
      {
        "HCenter",
        "&מרכז:"
      },
      {
        "HRight",
        "&ימין:"
      },
      {
        "FLeft",
        "&שמאל:"
      },
      {
        "FCenter",
        "&מרכז:"
      },
      {
        "FRight",
        "&ימין:"
      },
      {
        "HeaderLabel",
        "כותרת עליונה:"
      },
      {
        "FooterLabel",
        "כותרת תחתונה:"
      },
      {
        "BorderBelow",
        "גבול &תחתון:"
      },
      {
        "BorderAbove",
        "גבול &עליון:"
      },

      {
        "NoLine",
        "ללא קו"
      },
      {
        "LineWidth1",
        "פיקסל 1"
      },
      {
        "LineWidth2",
        "פיקסל 2"
      },
      {
        "LineWidth3",
        "פיקסל 3"
      },
      {
        "LineWidth4",
        "פיקסל 4"
      },

      {
        "HeaderFooterPanelWidth",
        "360"
      },
      {
        "HeaderFooterPanelHeight",
        "275"
      },
      {
        "HLADA",
        "כותרת עליונה משמאל:"
      },

      {
        "HCADA",
        "כותרת עליונה במרכז:"
      },

      {
        "HRADA",
        "כותרת עליונה מימין:"
      },

      {
        "FLADA",
        "כותרת תחתונה משמאל:"
      },

      {
        "FCADA",
        "כותרת תחתונה במרכז:"
      },

      {
        "FRADA",
        "כותרת תחתונה מימין:"
      },

      {
        "UnitsADA",
        "יחידות:"
      },

      {
        "PortraitADA",
        "כיוון ההדפסה: לאורך"
      },

      {
        "LandscapeADA",
        "כיוון ההדפסה: לרוחב"
      },

      {
        "AdjustToADA",
        "התאמת הגודל ל"
      },

      {
        "FitToPagesWideADA",
        "התאמת הגודל לרוחב הדפים"
      },

      {
        "ByPagesTallADA",
        "התאמת הגודל לגובה הדפים"
      },

      {
        "ActualSizeADA",
        "הגודל האמיתי (100%)"
      },

      {
        "FitToPageADA",
        "התאמת הגודל לדף"
      },

      {
        "PreserveTheRatioADA",
        "התאמת הגודל שומרת על היחס בין הגובה והרוחב."
      },

      {
        "PreserveTheActualADA",
        "התאמת הגודל שומרת על גודל הגופן בפועל"
      },

      {
        "DownThenAcrossADA",
        "סדר דפים אנכי, לאחר מכן אופקי"
      },

      {
        "AcrossThenDownADA",
        "סדר הדפים אופקי, לאחר מכן אנכי"
      },

      {
        "PageSetupDialogWidth",
        "400"
      },
      {
        "PageSetupDialogHeight",
        "380"
      },
      {
        "Page",
        "דף"
      },
      {
        "Header/Footer",
        "כותרת עליונה/כותרת תחתונה"
      },
      {
        "Sheet",
        "גליון"
      },
      {
        "Worksheet",
        "גליון עבודה"
      },
      {
        "Print Prev",
        "תצו&גה מקדימה"
      },
      {
        "Orientation",
        "כיוון ההדפסה:"
      },
      {
        "Portrait",
        "ל&אורך"
      },
      {
        "Landscape",
        "&אופקי"
      },
      {
        "Title:",
        "כותרת:"
      },
      {
        "Text:",
        "אזור הטקסט:"
      },
      {
        "TitleEveryPage",
        "הדפס על &כל דף"
      },
      {
        "TitleFirstPage",
        "הדפס על הדף ה&ראשון בלבד"
      },
      {
        "TextEveryPage",
        "הדפס על כ&ל דף"
      },
      {
        "TextLastPage",
        "הדפס על הדף ה&אחרון בלבד"
      },
      {
        "Page Items:",
        "פריטי דף:"
      },
      {
        "PageItemsCurrent",
        "הדפס את הב&חירה הנוכחית של פריטי דף"
      },
      {
        "PageItemsAll",
        "הדפס את כל ה&צירופים של פריט ודף"
      },
      {
        "Scaling",
        "שינוי קנה מידה"
      },
      {
        "Graph Scaling",
        "תרשים"
      },
      {
        "Actual size(100%)",
        "ה&גודל בפועל (100%)"
      },
      {
        "Fit to page",
        "ה&תאמה לדף"
      },
      {
        "Preserve the ratio of height and width",
        "שמור על הי&חס בין הגובה והרוחב"
      },
      {
        "Preserve the actual font size",
        "שמור על גודל הגופן ב&פועל"
      },
      {
        "Crosstab Scaling",
        "התאמת גודל המטריצה:"
      },
      {
        "Table Scaling",
        "התאמת גודל הטבלה:"
      },
      {
        "Adjust to",
        "התא&ם ל:"
      },
      {
        "% normal size",
        "% מ&גודל רגיל"
      },
      {
        "Fit to",
        "התאם &ל:"
      },
      {
        "Pages Wide",
        "&רוחב הדפים:"
      },
      {
        "Pages Tall",
        "&גובה הדפים:"
      },
      {
        "tall",
        " &גובה"
      },
      {
        "Paper Size",
        "גודל הנייר:"
      },
      {
        "Unknown",
        "בלתי ידוע"
      },
      {
        "A5",
        "A5"
      },
      {
        "A4",
        "A4"
      },
      {
        "A3",
        "A3"
      },
      {
        "Letter",
        "Letter"
      },
      {
        "Margins",
        "שוליים"
      },
      {
        "Measurement Units:",
        "יחידות &מדידה:"
      },
      {
        "Units",
        "&יחידות:"
      },
      {
        "Inches",
        "אינצ'ים"
      },
      {
        "Pixels",
        "פיקסלים"
      },
      {
        "cm",
        "ס\"מ"
      },
      {
        "Top",
        "&עליונים:"
      },
      {
        "Left",
        "&שמאליים:"
      },
      {
        "Bottom",
        "ת&חתית:"
      },
      {
        "Right",
        "&ימין:"
      },
      {
        "Header",
        "כותרת &עליונה:"
      },
      {
        "Footer",
        "כותרת &תחתונה:"
      },
      {
        "Center on Page",
        "מרכוז בעמוד"
      },
      {
        "Horizontally",
        "&אופקי"
      },
      {
        "Vertically",
        "&אנכי"
      },
      {
        "PageSetupMarginsPanelWidth",
        "360"
      },
      {
        "PageSetupMarginsPanelHeight",
        "275"
      },

      {
        "Print",
        "הדפסה"
      },
      {
        "Page headers",
        "&כותרות דף"
      },
      {
        "Row headers",
        "כותרות &שורה"
      },
      {
        "Column headers",
        "כותרות &עמודה"
      },
      {
        "Repeat headers on every page",
        "&חזור על כותרת שורה, כותרת עמודה וכותרת פריט דף בכל דף"
      },
      {
        "Repeat crosstab title on every page",
        "ח&זור על כותרת, כותרת משנה והערת שוליים למטריצה בכל דף"
      },
      {
        "Repeat table title on every page",
        "חז&רה על כותרת, כותרת משנה והערת שוליים לטבלה בכל דף"
      },
      {
        "Crosstab Page Order",
        "סדר דפי המטריצה:"
      },
      {
        "Table Page Order",
        "סדר דפי הטבלה:"
      },
      {
        "Down, then Across",
        "ל&מטה ולאחר מכן לרוחב"
      },
      {
        "Across, then Down",
        "ל&רוחב ולאחר מכן למטה"
      },
      {
        "Crosstab",
        "מטריצה"
      },
      {
        "Table",
        "טבלה"
      },
      {
        "Graph",
        "תרשים"
      },
      {
        "crosstab titles text",
        "הזן טקסט עבור כותרות ההצלבות שלך."
      },
      {
        "table titles text",
        "הזן טקסט עבור כותרות הטבלאות שלך."
      },
      {
        "graph titles text",
        "הזן טקסט עבור כותרות התרשימים שלך."
      },
      {
        "TitlePanelWidth",
        "429"
      },
      {
        "TitlePanelHeight",
        "275"
      },
      {
        "Show Title",
        "הצג &כותרת"
      },
      {
        "Show Subtitle",
        "הצג כותרת &משנה"
      },
      {
        "Show Footnote",
        "הצ&ג הערת שוליים"
      },
      {
        "Title Font",
        "&גופן הכותרת"
      },
      {
        "Subtitle Font",
        "גופן כותרת ה&משנה"
      },
      {
        "Footnote Font",
        "גופן ה&ערת השוליים"
      },
      {
        "Title Font For FontButton",
        "גופן הכותרת"
      },
      {
        "Subtitle Font For FontButton",
        "גופן כותרת המשנה"
      },
      {
        "Footnote Font For FontButton",
        "גופן הערת השוליים"
      },
      {
        "Title TextField",
        "כותרת"
      },
      {
        "Subtitle TextField",
        "כותרת משנה"
      },
      {
        "Footnote TextField",
        "הערת שוליים"
      },
      {
        "preview",
        "תצו&גה מקדימה"
      },
      {
        "OK",
        "אישור"
      },
      {
        "cancel",
        "ביטול"
      },
      {
        "help",
        "&עזרה"
      },
      {
        "FontName",
        "שם גופן"
      },
      {
        "FontSize",
        "גודל גופן"
      },
      {
        "BoldFont",
        "מודגש"
      },
      {
        "FontUnderLine",
        "קו תחתי"
      },
      {
        "FontColor",
        "צבע גופן"
      },
      {
        "FillColor",
        "צבע מילוי"
      },
      {
        "FontColorButton",
        "גופן"
      },
      {
        "FillColorButton",
        "מילוי"
      },
      {
        "ItalicFont",
        "נטוי"
      },
      {
        "AL_Left",
        "שמאל"
      },
      {
        "AL_Center",
        "מרכז"
      },
      {
        "AL_Right",
        "ימין"
      },
      {
        "AL_Start",
        "התחלה"
      },
      {
        "Currency",
        "תבנית כמטבע"
      },
      {
        "Number",
        "תבנית כמספר"
      },
      {
        "Percent",
        "תבנית אחוזים"
      },
      {
        "AddDecimal",
        "הוסף נקודה עשרונית"
      },
      {
        "DelDecimal",
        "הסר נקודה עשרונית"
      },
      {
        "Wrap",
        "גלישת טקסט"
      },
      {
        "DataBar",
        "החלף בין סרגל נתונים מופעל/לא מופעל"
      },
      {
        "NumberCategories",
        "&קטגוריות:"
      },
      {
        "NotSpecified",
        "לא צוין"
      },
      {
        "None",
        "אין"
      },
      // catagory list
      {
        "Default",
        "ברירת מחדל"
      },
      {
        "Number",
        "מספר"
      },
      {
        "Currency",
        "מטבע"
      },
      {
        "Percent",
        "אחוז"
      },
      {
        "Scientific",
        "מדעי"
      },
      {
        "Custom",
        "מותאם אישית"
      },

      {
        "Decimal Places:",
        "&מספר ספרות אחרי הנקודה העשרונית:"
      },
      {
        "Separator",
        "&השתמש במפריד אלפים"
      },
      {
        "use1",
        "&השתמש"
      },
      {
        "use2",
        "הש&תמש"
      },
      {
        "Negative",
        "מס&פרים שליליים:"
      },

      {
        "Print Preview",
        "תצוגה מקדימה להדפסה"
      },
      {
        "Zoom:",
        "&זום:"
      },
      {
        "FitToPage",
        "התאם לעמוד"
      },
      {
        "100%",
        "100%"
      },
      {
        "pnt",
        "ה&דפסה"
      },
      {
        "pageNumber",
        "דף {0}"
      },
      {
        "Close",
        "&סגירה"
      },
      {
        "First Page",
        "דף ראשון"
      },
      {
        "Last Page",
        "דף אחרון"
      },
      {
        "Next Page",
        "הדף הבא"
      },
      {
        "Previous Page",
        "הדף הקודם"
      },
      {
        "WhatToExport2",
        "בחר צירופים של פריטי דף לייצוא של {0} ושל {1}."
      },
      {
        "WhatToExport",
        "בחר צירופים של פריטי דף לייצוא עבור {0}."
      },
      {
        "WhatToPrint2",
        "בחר צירופים של פריטי דף להדפסה עבור {0} ועבור {1}."
      },
      {
        "WhatToPrint",
        "בחר צירופים של פריטי דף להדפסה עבור {0}."
      },
      {
        "ExportSelection",
        "יצוא:"
      },
      {
        "PrintSelection",
        "הדפסה:"
      },
      {
        "CurrentSelections",
        "המבחר ה&נוכחי של פריטי דף."
      },
      {
        "PageDimPanelWidth",
        "355"
      },
      {
        "All28",
        "&כל {0} הצירופים של פריטי דף."
      },
      {
        "SelectedCombinations",
        "ה&צירופים שצוינו של פריטי דף."
      },
      {
        "PageDimension",
        "&פריט דף: "
      },
      {
        "SelectAll",
        "ב&חר הכל"
      },
      {
        "DeselectAll",
        "ב&טל את כל הבחירות"
      },
      {
        "DimListWarning",
        "עליך לבחור לפחות איבר אחד עבור {0}."
      },
      {
        "title",
        "אפשרויות הדפסה"
      },
      {
        "pagesetup",
        "הגדרת &דף..."
      },
      {
        "PrintPanelWidth",
        "406"
      },
      {
        "PrintPanelHeight",
        "264"
      },
      {
        "pgsetup",
        "הגדרת דף"
      },
      {
        "Header Font...",
        "&גופן"
      },
      {
        "Footer Font...",
        "גו&פן"
      },
      {
        "Header Font Stripped",
        "גופן כותרת עליונה"
      },
      {
        "Footer Font Stripped",
        "גופן כותרת תחתונה"
      },
      {
        "HLeft",
        "&שמאל:"
      },
      {
        "HCenter",
        "&מרכז:"
      },
      {
        "HRight",
        "&ימין:"
      },
      {
        "FLeft",
        "&שמאל:"
      },
      {
        "FCenter",
        "&מרכז:"
      },
      {
        "FRight",
        "&ימין:"
      },
      {
        "HeaderLabel",
        "כותרת עליונה:"
      },
      {
        "FooterLabel",
        "כותרת תחתונה:"
      },
      {
        "BorderBelow",
        "גבול &תחתון:"
      },
      {
        "BorderAbove",
        "גבול &עליון:"
      },

      {
        "NoLine",
        "ללא קו"
      },
      {
        "LineWidth1",
        "פיקסל 1"
      },
      {
        "LineWidth2",
        "פיקסל 2"
      },
      {
        "LineWidth3",
        "פיקסל 3"
      },
      {
        "LineWidth4",
        "פיקסל 4"
      },

      {
        "HeaderFooterPanelWidth",
        "360"
      },
      {
        "HeaderFooterPanelHeight",
        "275"
      },
      {
        "HLADA",
        "כותרת עליונה משמאל:"
      },

      {
        "HCADA",
        "כותרת עליונה במרכז:"
      },

      {
        "HRADA",
        "כותרת עליונה מימין:"
      },

      {
        "FLADA",
        "כותרת תחתונה משמאל:"
      },

      {
        "FCADA",
        "כותרת תחתונה במרכז:"
      },

      {
        "FRADA",
        "כותרת תחתונה מימין:"
      },

      {
        "UnitsADA",
        "יחידות:"
      },

      {
        "PortraitADA",
        "כיוון ההדפסה: לאורך"
      },

      {
        "LandscapeADA",
        "כיוון ההדפסה: לרוחב"
      },

      {
        "AdjustToADA",
        "התאמת הגודל ל"
      },

      {
        "FitToPagesWideADA",
        "התאמת הגודל לרוחב הדפים"
      },

      {
        "ByPagesTallADA",
        "התאמת הגודל לגובה הדפים"
      },

      {
        "ActualSizeADA",
        "הגודל האמיתי (100%)"
      },

      {
        "FitToPageADA",
        "התאמת הגודל לדף"
      },

      {
        "PreserveTheRatioADA",
        "התאמת הגודל שומרת על היחס בין הגובה והרוחב."
      },

      {
        "PreserveTheActualADA",
        "התאמת הגודל שומרת על גודל הגופן בפועל"
      },

      {
        "DownThenAcrossADA",
        "סדר דפים אנכי, לאחר מכן אופקי"
      },

      {
        "AcrossThenDownADA",
        "סדר הדפים אופקי, לאחר מכן אנכי"
      },

      {
        "PageSetupDialogWidth",
        "400"
      },
      {
        "PageSetupDialogHeight",
        "380"
      },
      {
        "Page",
        "דף"
      },
      {
        "Header/Footer",
        "כותרת עליונה/כותרת תחתונה"
      },
      {
        "Sheet",
        "גליון"
      },
      {
        "Worksheet",
        "גליון עבודה"
      },
      {
        "Print Prev",
        "תצו&גה מקדימה"
      },
      {
        "Orientation",
        "כיוון ההדפסה:"
      },
      {
        "Portrait",
        "ל&אורך"
      },
      {
        "Landscape",
        "&אופקי"
      },
      {
        "Title:",
        "כותרת:"
      },
      {
        "Text:",
        "אזור הטקסט:"
      },
      {
        "TitleEveryPage",
        "הדפס על &כל דף"
      },
      {
        "TitleFirstPage",
        "הדפס על הדף ה&ראשון בלבד"
      },
      {
        "TextEveryPage",
        "הדפס על כ&ל דף"
      },
      {
        "TextLastPage",
        "הדפס על הדף ה&אחרון בלבד"
      },
      {
        "Page Items:",
        "פריטי דף:"
      },
      {
        "PageItemsCurrent",
        "הדפס את הב&חירה הנוכחית של פריטי דף"
      },
      {
        "PageItemsAll",
        "הדפס את כל ה&צירופים של פריט ודף"
      },
      {
        "Scaling",
        "שינוי קנה מידה"
      },
      {
        "Graph Scaling",
        "תרשים"
      },
      {
        "Actual size(100%)",
        "ה&גודל בפועל (100%)"
      },
      {
        "Fit to page",
        "ה&תאמה לדף"
      },
      {
        "Preserve the ratio of height and width",
        "שמור על הי&חס בין הגובה והרוחב"
      },
      {
        "Preserve the actual font size",
        "שמור על גודל הגופן ב&פועל"
      },
      {
        "Crosstab Scaling",
        "התאמת גודל המטריצה:"
      },
      {
        "Table Scaling",
        "התאמת גודל הטבלה:"
      },
      {
        "Adjust to",
        "התא&ם ל:"
      },
      {
        "% normal size",
        "% מ&גודל רגיל"
      },
      {
        "Fit to",
        "התאם &ל:"
      },
      {
        "Pages Wide",
        "&רוחב הדפים:"
      },
      {
        "Pages Tall",
        "&גובה הדפים:"
      },
      {
        "tall",
        " &גובה"
      },
      {
        "Paper Size",
        "גודל הנייר:"
      },
      {
        "Unknown",
        "בלתי ידוע"
      },
      {
        "A5",
        "A5"
      },
      {
        "A4",
        "A4"
      },
      {
        "A3",
        "A3"
      },
      {
        "Letter",
        "Letter"
      },
      {
        "Margins",
        "שוליים"
      },
      {
        "Measurement Units:",
        "יחידות &מדידה:"
      },
      {
        "Units",
        "&יחידות:"
      },
      {
        "Inches",
        "אינצ'ים"
      },
      {
        "Pixels",
        "פיקסלים"
      },
      {
        "cm",
        "ס\"מ"
      },
      {
        "Top",
        "&עליונים:"
      },
      {
        "Left",
        "&שמאליים:"
      },
      {
        "Bottom",
        "ת&חתית:"
      },
      {
        "Right",
        "&ימין:"
      },
      {
        "Header",
        "כותרת &עליונה:"
      },
      {
        "Footer",
        "כותרת &תחתונה:"
      },
      {
        "Center on Page",
        "מרכוז בעמוד"
      },
      {
        "Horizontally",
        "&אופקי"
      },
      {
        "Vertically",
        "&אנכי"
      },
      {
        "PageSetupMarginsPanelWidth",
        "360"
      },
      {
        "PageSetupMarginsPanelHeight",
        "275"
      },

      {
        "Print",
        "הדפסה"
      },
      {
        "Page headers",
        "&כותרות דף"
      },
      {
        "Row headers",
        "כותרות &שורה"
      },
      {
        "Column headers",
        "כותרות &עמודה"
      },
      {
        "Repeat headers on every page",
        "&חזור על כותרת שורה, כותרת עמודה וכותרת פריט דף בכל דף"
      },
      {
        "Repeat crosstab title on every page",
        "ח&זור על כותרת, כותרת משנה והערת שוליים למטריצה בכל דף"
      },
      {
        "Repeat table title on every page",
        "חז&רה על כותרת, כותרת משנה והערת שוליים לטבלה בכל דף"
      },
      {
        "Crosstab Page Order",
        "סדר דפי המטריצה:"
      },
      {
        "Table Page Order",
        "סדר דפי הטבלה:"
      },
      {
        "Down, then Across",
        "ל&מטה ולאחר מכן לרוחב"
      },
      {
        "Across, then Down",
        "ל&רוחב ולאחר מכן למטה"
      },
      {
        "Crosstab",
        "מטריצה"
      },
      {
        "Table",
        "טבלה"
      },
      {
        "Graph",
        "תרשים"
      },
      {
        "crosstab titles text",
        "הזן טקסט עבור כותרות ההצלבות שלך."
      },
      {
        "table titles text",
        "הזן טקסט עבור כותרות הטבלאות שלך."
      },
      {
        "graph titles text",
        "הזן טקסט עבור כותרות התרשימים שלך."
      },
      {
        "TitlePanelWidth",
        "429"
      },
      {
        "TitlePanelHeight",
        "275"
      },
      {
        "Show Title",
        "הצג &כותרת"
      },
      {
        "Show Subtitle",
        "הצג כותרת &משנה"
      },
      {
        "Show Footnote",
        "הצ&ג הערת שוליים"
      },
      {
        "Title Font",
        "&גופן הכותרת"
      },
      {
        "Subtitle Font",
        "גופן כותרת ה&משנה"
      },
      {
        "Footnote Font",
        "גופן ה&ערת השוליים"
      },
      {
        "Title Font For FontButton",
        "גופן הכותרת"
      },
      {
        "Subtitle Font For FontButton",
        "גופן כותרת המשנה"
      },
      {
        "Footnote Font For FontButton",
        "גופן הערת השוליים"
      },
      {
        "Title TextField",
        "כותרת"
      },
      {
        "Subtitle TextField",
        "כותרת משנה"
      },
      {
        "Footnote TextField",
          "הערת שוליים"
      },
        {
            "preview",
            "תצו&גה מקדימה"
        },
        {
            "OK",
            "אישור"
        },
        {
            "cancel",
            "ביטול"
        },
        {
            "help",
            "&עזרה"
        },
        {
            "FontName",
            "שם גופן"
        },
        {
            "FontSize",
            "גודל גופן"
        },
        {
            "BoldFont",
            "מודגש"
        },
        {
            "FontUnderLine",
            "קו תחתי"
        },
        {
            "FontColor",
            "צבע גופן"
        },
        {
            "FillColor",
            "צבע מילוי"
        },
        {
            "FontColorButton",
            "גופן"
        },
        {
            "FillColorButton",
            "מילוי"
        },
        {
            "ItalicFont",
            "נטוי"
        },
        {
            "AL_Left",
            "שמאל"
        },
        {
            "AL_Center",
            "מרכז"
        },
        {
            "AL_Right",
            "ימין"
        },
        {
            "AL_Start",
            "התחלה"
        },
        {
            "Currency",
            "תבנית כמטבע"
        },
        {
            "Number",
            "תבנית כמספר"
        },
        {
            "Percent",
            "תבנית אחוזים"
        },
        {
            "AddDecimal",
            "הוסף נקודה עשרונית"
        },
        {
            "DelDecimal",
            "הסר נקודה עשרונית"
        },
        {
            "Wrap",
            "גלישת טקסט"
        },
        {
            "DataBar",
            "החלף בין סרגל נתונים מופעל/לא מופעל"
        },
        {"NumberCategories", "&קטגוריות:"},
        {"NotSpecified", "לא צוין"},
        {"None", "אין"},
        // catagory list
        {"Default", "ברירת מחדל"},
        {"Number", "מספר"},
        {"Currency", "מטבע"},
        {"Percent", "אחוז"},
        {"Scientific", "מדעי"},
        {"Custom", "מותאם אישית"},

        {"Decimal Places:", "&מספר ספרות אחרי הנקודה העשרונית:"},
        {"Separator", "&השתמש במפריד אלפים"},
        {"use1", "&השתמש"},
        {"use2", "הש&תמש"},
        {"Negative", "מס&פרים שליליים:"},
        {
                "NumberNotSpecifiedDesc",
                "משאיר את עיצוב המספרים ללא שינוי עבור תאי המטריצה שצוינו."
        },
        {
                "NumberNotSpecifiedDesc_noCrosstab",
                "משאיר את עיצוב המספרים ללא שינוי."
        },
        {
                "NumberNotSpecifiedDescTable",
                "משאיר את עיצוב המספרים ללא שינוי עבור תאי הטבלה שצוינו."
        },
        {
                "NumberNoneDescription",
                "מעצב מספרים בהתאם לאזור."
        },
        {
                "DateNotSpecifiedDesc",
                "משאיר את עיצוב התאריך ללא שינוי עבור תאי המטריצה שצוינו."
        },
        {
                "DateNotSpecifiedDescTable",
                "משאיר את עיצוב התאריך ללא שינוי עבור תאי הטבלה שצוינו."
        },
        {
                "DateNoneDescription",
                "מעצב תאריכים בהתאם לאזור."
        },
        {
                "Number Nono description",
                "'אין' מעצב מספרים בהתאם לאזור."
        },
        {
                "Number Default description",
                "'ברירת מחדל' מעצב מספרים כפי שהוגדרו על ידי המנהלן, באמצעות התבנית הבאה:"
        },
        {
                "NumberFormatError",
                "מחרוזת תבנית המספרים לא תקפה. הזן תבנית מספרים תקפה."
        },
        {
                "Scale",
                "&שנה גודל ל"
        },
        {
                "Quadrillions",
                "קוודריליונים"
        },
        {
                "Show 'Q' for quadrillions",
                "ה&צג {0} לקוודריליונים"
        },
        {
                "Trillions",
                "טריליונים"
        },
        {
                "Show 'T' for trillions",
                "ה&צג {0} לטריליונים"
        },
        {
                "Billions",
                "מיליארדים"
        },
        {
                "Show 'B' for billions",
                "ה&צג {0} למיליארדים"
        },
        {
                "Millions",
                "מיליונים"
        },
        {
                "Show 'M' for millions",
                "ה&צג {0} למיליונים"
        },
        {
                "Thousands",
                "אלפים"
        },
        {
                "Show 'K' for thousands",
                "ה&צג {0} לאלפים"
        },
        {
                "Use currency symbol",
                "ה&שתמש בסמל מטבע:"
        },
        {
                "NumberType",
                "&סוג:"
        },
        {
                "Delete",
                "&מחיקה"
        },
        {
                "Edit Type",
                "&סוג עריכה:"
        },
        {
                "Insert",
                "&ההכנס"
        },
        {
                "Add",
                "&הוספה"
        },
        {
                "comma",
                ",                                                  [פסיק]   "
        },
        {
                ".",
                ".                                                      [נקודה]"
        },
        {
                "$",
                "$                                             [סימן הדולר]"
        },
        {
                "0",
                "0            [כלול אפסים בהתחלה ובסוף]"
        },
        {
                "9",
                "9       [הסר אפסים בהתחלה ובסוף]"
        },
        {
                "D",
                "D                              [תו עשרוני]"
        },
        {
                "S",
                "S                                      [סימן חיסור בהתחלה]"
        },
        {
                "G",
                "G                                  [מפריד קבוצות]"
        },
        {
                "C",
                "C                                        [מטבע ISO]"
        },
        {
                "L",
                "L                                      [מטבע מקומי]"
        },
        {
                "U",
                "U                                       [מטבע כפול]"
        },

        {
                "NumberFormatPanelWidth",
                "331"
        },
        {
                "NumberFormatPanelHeight",
                "267"
        },
        {
                "FormatPreviewPanelHeight",
                "40"
        }
};
}
