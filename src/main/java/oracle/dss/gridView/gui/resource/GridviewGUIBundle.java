/*
 * Supplies the English user-interface text for the grid view's formatting, export,
 * conditional-format and stoplight panels, plus a few size values, as one key-to-value table.
 * `ResourceBundle.getBundle` finds this class by its base name and locale and calls `getString`
 * with a key. `ListResourceBundle` then reads the table through `getContents` and answers from a
 * map it builds once. The locale subclasses add no entries of their own, so every English lookup
 * ends up in this one array. To change a label, edit its value and keep its key unchanged, since
 * callers match the key string exactly.
 */
package oracle.dss.gridView.gui.resource;

import java.util.ListResourceBundle;

/**
 * Locale-neutral base of the `GridviewGUIBundle` family and the last fallback for every locale.
 * `ListResourceBundle` turns the returned rows into a map on first use: each key must be a
 * non-null `String` and each value non-null, or building that map throws `NullPointerException`.
 * The rows go into the map in array order, so for a key listed twice the later row wins. For
 * example, "Delete" appears first as "De&lete" and later as "De&lete Format", so
 * `getString("Delete")` returns "De&lete Format".
 */
public class GridviewGUIBundle extends ListResourceBundle {

    /**
     * Each row is a two-element pair of key and text, and the inline comments group the rows by
     * the panel they label. Keys can hold spaces, quotes, commas and dots, such as "Show 'Q' for
     * quadrillions" or "sy, yyy", and must be looked up character for character. Values written
     * with {0} or {0,number,integer} follow `java.text.MessageFormat` syntax. For example,
     * formatting "R{0,number,integer}, G{1,number,integer}, B{2,number,integer}" with 255, 128 and
     * 0 gives "R255, G128, B0". `MessageFormat` also treats single quotes as escapes, which
     * matters if quoted values such as "'None' formats…" are passed through it. The Width and
     * Height entries are digit strings, so callers must parse them: "331" becomes 331 through
     * `Integer.parseInt`.
     */
    static final Object[][] resources = {
    // number format panel
    { "NumberCategories", "&Categories:" }, { "NotSpecified", "Not Specified" }, { "None", "None" }, { "Default", "Default" }, { "Number", "Number" },
        { "Currency", "Currency" }, { "Percent", "Percent" }, { "Scientific", "Scientific" }, { "Custom", "Custom" }, { "Decimal Places:", "&Decimal Places:" },
        { "Separator", "&Use 1000 Separator" }, { "use1", "U&se" }, { "use2", "Us&e" }, { "Negative", "Ne&gative Numbers:" },

        // Description of each number format
        { "NumberNotSpecifiedDesc", "Leaves number formatting unchanged for specified crosstab cells." },
        { "NumberNotSpecifiedDesc_noCrosstab", "Leaves number formatting unchanged." },
        { "NumberNotSpecifiedDescTable", "Leaves number formatting unchanged for specified table cells." },
        { "NumberNoneDescription", "Formats numbers based on locale." }, { "DateNotSpecifiedDesc", "Leaves date formatting unchanged for specified crosstab cells." },
        { "DateNotSpecifiedDescTable", "Leaves date formatting unchanged for specified table cells." },
        { "DateNoneDescription", "Formats dates based on locale." }, { "Number Nono description", "'None' formats numbers based on the locale." },
        { "Number Default description", "'Default' formats numbers as they have been set up by your administrator, using the following format:" },
        // Error message in number format panel
        { "NumberFormatError", "The number format string is invalid. Please enter a valid number format." },

        // custom number format panel
        { "Scale", "&Scale to" }, { "Quadrillions", "Quadrillions" }, { "Show 'Q' for quadrillions", "Sho&w {0} for Quadrillions" }, { "Trillions", "Trillions" },
        { "Show 'T' for trillions", "Sho&w {0} for Trillions" }, { "Billions", "Billions" }, { "Show 'B' for billions", "Sho&w {0} for Billions" },
        { "Millions", "Millions" }, { "Show 'M' for millions", "Sho&w {0} for Millions" }, { "Thousands", "Thousands" },
        { "Show 'K' for thousands", "Sho&w {0} for Thousands" }, { "Use currency symbol", "Us&e Currency Symbol:" }, { "NumberType", "&Type:" },
        { "Delete", "De&lete" }, { "Edit Type", "&Edit Type:" }, { "Insert", "&Insert" }, { "Add", "A&dd" }, { "comma", ",                                                    (Comma)     " },
        { ".", ".                                                      (Period)" }, { "$", "$                                             (Dollar Sign)" },
        { "0", "0            (Include Leading/Trailing Zeros)" }, { "9", "9       (Suppress Leading/Trailing Zeros)" },
        { "D", "D                              (Decimal Character)" }, { "S", "S                                      (Leading Minus)" },
        { "G", "G                                  (Group Separator)" }, { "C", "C                                        (ISO Currency)" },
        { "L", "L                                      (Local Currency)" }, { "U", "U                                       (Dual Currency)" },
        { "NumberFormatPanelWidth", "331" }, { "NumberFormatPanelHeight", "267" },

        // date format panel
        { "Categories", "&Categories:" }, { "Date", "Date" }, { "Time", "Time" }, { "DateTime", "Date & Time" }, { "None Description", "'None' formats dates based on the locale." },
        { "Default Description", "'Default' formats dates as they have been set up by your administrator." }, { "Type", "&Type:" },

        // Error message in date format panel
        { "DateFormatError", "The date format string is invalid. Please enter a valid date format." },

        // custom date format pattern
        { "DateFormatting", "Date Formatting" }, { "a.d.", "a.d.       B.C./A.D. Indicator" }, { "a.m.", "a.m.       A.M./P.M. Indicator" },
        { "ad", "ad         BC/AD Indicator" }, { "am", "am         AM/PM Indicator" }, { "b.c.", "b.c.       B.C./A.D. Indicator" },
        { "bc", "bc         BC/AD Indicator" }, { "cc", "cc         Century" }, { "d", "d          Day of the Week" },
        { "day", "day        Name of the Day, Spelled Out" }, { "dd", "dd         Day of the Month" },
        { "ddd", "ddd        Day of the Year" }, { "dy", "dy         Name of Weekday Abbreviated" },
        { "E", "E          Abbreviated Era Name" }, { "EE", "EE         Full Era Name" },
        { "FM", "FM         Suppress Blank Padding in Date Literals" }, { "hh", "hh         Hour Representation in 12 Hour Format" },
        { "hh12", "hh12       Hour Representation in 12 Hour Format" }, { "hh24", "hh24       Hour Representation in 24 Hour Format" },
        { "I", "I          Last Digit of ISO Year" }, { "iw", "iw         ISO Week of Year" },
        { "iy", "iy         Last Two Digits of ISO Year" }, { "IYY", "IYY        Last Three Digits of ISO Year" },
        { "iyyy", "iyyy       Year Related to ISO Week" }, { "j", "j          Julian Day" }, { "mi", "mi         Minutes" },
        { "mm", "mm         Two Digit Month Representation" }, { "mon", "mon        Month Abbreviation" },
        { "month", "month      Name of the Month, Spelled Out" }, { "p.m.", "p.m.       A.M./P.M. Indicator" },
        { "pm", "pm         AM/PM Indicator" }, { "q", "q          Quarter" }, { "RM", "RM         Roman Numeral Month (I-XII)" },
        { "RR", "RR         Round Year with Two Digits" }, { "RRRR", "RRRR       Round Year" },
        { "scc", "scc        Signed Century (BC dates have '-' in front)" }, { "ss", "ss         Two Digit Second Representation" },
        { "sssss", "sssss      Number of Seconds Past Midnight" }, { "sy, yyy", "sy,yyy     Signed Year (BC dates have '-' in front)" },
        { "syear", "syear      Signed Year Spelled Out (BC dates have '-')" }, { "syYYY", "syYYY      Signed Year (BC dates have '-' in front)" },
        { "W", "W          Week of the Month" }, { "WW", "WW         Week of the Year" }, { "Y", "Y          Last Digit of the Year" },
        { "Y, YYY", "Y,YYY      Year with Comma" }, { "YEAR", "YEAR       Year Number Spelled Out" }, { "YY", "YY         Last Two Digits of a Year" },
        { "YYY", "YYY        Last Three Digits of a Year" }, { "YYYY", "YYYY       Year" }, { "DatePanelWidth", "331" },
        { "DatePanelHeight", "267" },

        { "FileFormat", "F&ile Format:" }, { "ExportSheets", "Shee&ts:" },
        { "SinglePageToSingleSheet", "Separate Sheet for Each Combination" }, { "AllPagesToSameSheet", "Single Sheet with All Combinations" },
        { "Export Format Text", "Tab Delimited (*.txt)" }, { "Export Format CSV", "Comma Delimited (*.csv)" },
        { "Export Format Excel", "Microsoft Excel HTML (*.htm)" },

        { "ExportLocation", "L&ocation:" }, { "ExportName", "Na&me:" },

        { "ExportPanelWidth", "404" },

        { "ValidPath", "You must enter a location for the export file." }, { "ValidFileNameTable", "You must enter a file name for the exported table." },
        { "ValidFileNameCrosstab", "You must enter a file name for the exported crosstab." }, { "Export", "Export" },
        { "PrintwriterNotSpecified", "A PrintWriter object has not been specified." },
        { "AlreadyExists", "This file already exists.  Do you wish to overwrite it?" },
        { "CreatePath", "This directory does not exist.  Do you wish to create it?" },
        { "CannotCreatePath", "Cannot create the path specified." }, { "IncludeFormatting", "Incl&ude number formatting" },
        { "DirectoryFilter", "Directory Filter" }, { "BrowseForFolder", "Browse for Folder" },
        { "Exporting to Excel", "Exporting to Excel" }, { "Completed x out of y pages.", "Completed {0} out of {1} pages." },
        // format general panel
        { "Format name", "&Format Name:    " }, { "Background", "  Background  " }, { "Color", "C&olor:  " }, { "Show data bars", "&Show Data Bars" },
        { "Data bar color", "&Data Bar Color:  " }, { "Borders", "  Borders  " }, { "Outline", "O&utline:" }, { "Left", "&Left:" }, { "Right", "&Right:" },
        { "Top", "To&p:" }, { "Bottom", "&Bottom:" },
        // right panel title
        { "My Format", "Cell Format" }, { "My Header Format", "Header Format" }, { "Format headers for", "For&mat headers for:" },
        // line widths combo boxes choices
        { "NoLine", "No Line" }, { "LineWidth1", "pixel 1" }, { "LineWidth2", "pixel 2" }, { "LineWidth3", "pixel 3" }, { "LineWidth4", "pixel 4" },
        { "LineWidthDottedLine", "Dotted Line" }, { "FormatGeneralPanelWidth", "358" }, { "FormatGeneralPanelHeight", "267" },
        // rule panel
        { "CrosstabDescription", "Create, edit, and delete conditional formats for the data in crosstab. "
                + "Formatting that is applied through the toolbar can also affect the appearance of the crosstab." },
        { "TableDescription", "Create, edit, and delete conditional formats for the data in table. "
                + "Formatting that is applied through the toolbar can also affect the appearance of the table." },
        { "FormatsColumn", "Name" }, { "AttributesColumn", "Attributes" }, { "View formats for:", "&View:" }, { "Header Formats", "Header Formats" },
        { "Cell Formats", "Cell Formats" }, { "Conditional Formats", "Conditional &Formats:" },
        // default names
        { "CellFormat", "Cell Format {0}" }, { "HeaderFormat", "Header Format {0}" }, { "StoplightFormat", "Stoplight Format {0}" },
        { "SelectionFormat", "Selection Format {0}" }, { "Headers", "Headers" }, { "DataCell", "DataCell" }, { "Default column header", "Default Column Header" },
        { "Default row header", "Default Row Header" }, { "Default page control", "Default Page Control" }, { "Default data cell", "Default Data Cell" },
        // buttons:
        { "New", "&New..." }, { "Edit", "&Edit Format..." }, { "Formats Add", "A&dd Saved Format..." }, { "Formats Save As", "&Save Format As..." },
        { "Delete", "De&lete Format" }, { "Up", "Move Format Up" }, { "Down", "Move Format Down" }, { "Up Disabled", "Move Format Up Disabled" },
        { "Down Disabled", "Move Format Down Disabled" }, { "Sample", "Sample:" }, { "Help", "&Help" }, { "OK", "OK" }, { "Cancel", "Cancel" },
        // dialogs:
        { "Header Sample String", "Header" }, { "Header New", "New Header F&ormat..." }, { "Data New", "Ne&w Cell Format..." },
        { "Stoplight New", "New S&toplight Format..." }, { "Stoplight Edit", "Edit Stoplight &Colors..." },
        { "Hide Stoplight", "H&ide Data Values for Stoplight Formats" },
        { "All checked format apply", "All checked formats apply. Move formats up to increase precedence or down to reduce precedence." },
        { "NoConditionalCellFormat", "No Cell Formats" }, { "NoConditionalHeaderFormat", "No Header Formats" }, { "Format Data", "New Conditional Cell Format" },
        { "Format Header", "New Conditional Header Format" }, { "Format Selection Data", "Cell Format" }, { "Format Selection Header", "Header Format" },
        { "Edit Data", "Edit Conditional Cell Format" }, { "Edit Header", "Edit Conditional Header Format" },
        // toolbar:
        { "Bold", "Bold" }, { "Italic", "Italic" }, { "Underline", "Underline" }, { "pt", "pt" },
        // number format toolbar
        { "Number:", "Number: {0}" }, { "Date:", "Date: {0}" }, { "FontColor", "Font Color" },
        { "FormatsPanelWidth", "539" }, { "FormatsPanelHeight", "363" },
        { "WrapWords", "&Wrap Words in Cell" },
        { "ErrorFormat", "{0} is not a Format. You must choose a Format." },
        // conditions panel
        { "FormatLabel", "Specify cells to format, by setting a data condition, editing dimension members, or both." },
        { "SpecifyCells", "Specify Cells" },
        { "SpecifyCellsLabel", "Specify which cells to format by editing selections for each dimension." }, { "ConditionLabel", "&Dimension Members:" },
        // condition choices in choice panel
        { "EqualsAny", "Equal To Any Value" }, { "Equals", "Equals (=)" }, { "Greater than", "Greater Than (>)" },
        { "Greater than or equal", "Greater Than or Equal (>=)" }, { "Less than or equal", "Less Than or Equal (<=)" }, { "Less than", "Less Than (<)" },
        { "Between", "Between" }, { "between", "between {0} and {1}" },

        // add condition panel
        { "Measure", "&Measure:" }, { "Operator", "O&perator:" }, { "Value", "&Value:" }, { "And", "&And:" }, { "Edit Condition", "Edit Condition" },

        // edit dimension panel
        { "EditDimension", "&Edit" },

        { "Mixed", "Varies with {0}" }, { "VariesByDimension", "Varies by {0}" }, { "AnyDimension", "Any {0}" }, { "Any", "Any" },
        // drop down box label
        { "Where", "&Where" }, { "DefaultValue", "Value" }, { "RulesPanelWidth", "436" }, { "RulesPanelHeight", "280" },

        // options panel
        { "DefaultTableValue", "Value" }, { "Select Members", "Select Members" }, { "ApplyFormat", "&Apply Format To:" },
        { "ApplyFormatToDimensions", "&Apply Format To Selected Dimensions:" }, { "SelectedCells", "Selected &Cells" },
        { "EntireRow", "&Entire Row" }, { "Select options", "Select options for your crosstab." }, { "Select options table", "Select options for your table." },
        { "Show Hg lines", "Show Hori&zontal Grid Lines:" }, { "Show Vg lines", "Show &Vertical Grid Lines:" }, { "Color I", "&Color:" },
        { "Color II", "Co&lor:" }, { "3D Gridlines", "&3D Gridlines" }, { "Show background", "&Show Background Picture:" }, { "Browse", "Bro&wse..." },
        { "Show column", "Show C&olumn Headers" }, { "Show row", "Show &Row Headers" }, { "Show row numbers", "Show &Row Numbers" },
        { "Row header style", "Row Header Style:" }, { "inline", "Inlin&e" }, { "outline", "O&utline" }, { "Samples", "Sample:" },
        // validation message box
        { "Error message", "Background picture name is invalid." },

        { "EditDefault", "&Default Formats:" }, { "EditDefaultHeader", "Edit Default Header Format" }, { "EditDefaultCellFormat", "Edit Default Cell Format" },
        { "OptionsPanelWidth", "435" }, { "OptionsPanelHeight", "272" },

        // use style panel
        { "style", "&Style:" }, { "styleSample", "Sample:" }, { "base title", "Select a style for your crosstab." },
        { "base title table", "Select a style for your table." }, { "save style as", "Sa&ve Style As..." }, { "sample title", "Title" },
        { "sample subtitle", "subtitle" }, { "sample footnote", "Footnote" },

        // styles name
        { "Sales", "Sales" }, { "Quota", "Quota" }, { "Row1", "Row1" }, { "Row2", "Row2" }, { "Row3", "Row3" }, { "Row4", "Row4" }, { "Simple", "Simple" },
        { "Business", "Business" }, { "Finance", "Finance" }, { "Black&White", "Black&White" }, { "Printer Friendly", "Printer Friendly" }, { "OLAF", "OLAF" },
        { "StyleCustom", "Custom" }, { "Page", "Page" }, { "Page Items", "Page Items" }, { "StylePanelWidth", "424" }, { "StylePanelHeight", "345" },

        { "LineWidthNone", "None" },

        // member panel
        { "ApplyFormatTo", "Apply Format to:" }, { "AnyProduct", "A&ny {0}" }, { "SelectedProducts", "Selec&ted {0}" },
        { "Available:", "Available:" }, { "Selected:", "Selected:" }, { "DimensionShuttlePanelWidth", "450" }, { "DimensionShuttlePanelHeight", "300" },
        // header condition panel
        { "FormatHeaderLabel", "Specify a dimension and then select members for header cells." }, { "Dimension", "&Dimension:" },
        // dialog
        { "discardmessage", "No {0} are selected.\nA format must have a selection to be valid. \n\nSpecify some {0} or choose Any." },
        { "confirmdiscard", "Unspecified Selection" }, { "MemberPanelWidth", "340" }, { "MemberPanelHeight", "290" }, { "TabGeneral", "General" },
        { "TabFont", "Font" }, { "TabNumber", "Number" }, { "TabDate", "Date" }, { "TabRules", "Conditions" }, { "TabMembers", "Members" },
        { "Header", "Header {0}" }, { "SampleTitle", "Sample:" }, { "SamplePanelWidth", "150" }, { "SamplePanelHeight", "171" },

        // stoplight dialog
        { "STOPLIGHT.TITLE", "New Stoplight Format" }, { "STOPLIGHT.EDITTITLE", "Edit Stoplight Format" },
        { "STOPLIGHT.SPECIFYOPTIONS", "Specify options for your new stoplight format." }, { "STOPLIGHT.FORMATNAME", "&Format Name:" },
        { "STOPLIGHT.SPECIFYCELLS", "Specify the cells to format." }, { "STOPLIGHT.APPLYFORMAT", "A&pply Format To:" }, { "STOPLIGHT.MEASURE", "&Measure:" },
        { "STOPLIGHT.ALLDATA", "All Data Cells" }, { "STOPLIGHT.SELECTED", "Selected Cells" }, { "STOPLIGHT.SPECIFY", "&Cells..." },

        { "STOPLIGHT.SPECIFYTHRESHOLDS", "Specify thresholds for unacceptable and desirable data ranges." }, { "STOPLIGHT.UNACCEPTABLE", "&Unacceptable:" },
        { "STOPLIGHT.CELLCOLOR1", "Cell &Color:" }, { "STOPLIGHT.ACCEPTABLE", "&Acceptable:" }, { "STOPLIGHT.CELLCOLOR2", "Cell C&olor:" },
        { "STOPLIGHT.DESIRABLE", "&Desirable:" }, { "STOPLIGHT.CELLCOLOR3", "Cell Colo&r:" },

        { "STOPLIGHT.BETWEEN", "Between {0} and {1}" }, { "STOPLIGHT.BETWEENINIT", "Between Unacceptable and Desirable" },

        { "STOPLIGHT.HIDECELL", "Hide Cell &Values" },

        { "STOPLIGHT.DESCRIPTION", "Description:" }, { "STOPLIGHT.ACCEPT", "Acceptable" }, { "STOPLIGHT.UNACCEPT", "Unacceptable" },
        { "STOPLIGHT.DESIRE", "Desirable" }, { "STOPLIGHT.ACCEPTCOLOR", "Acceptable Color: " }, { "STOPLIGHT.UNACCEPTCOLOR", "Unacceptable Color: " },
        { "STOPLIGHT.DESIRECOLOR", "Desirable Color: " }, { "STOPLIGHT.GENERATENAME", "&Generate Name Automatically" }, { "STOPLIGHT.EDITCOLOR", "&Edit Colors..." },
        { "STOPLIGHT.SPECIFYCELLSTITLE", "Specify Cells" }, { "STOPLIGHT.MISSINGTITLE", "Missing Value" },
        { "STOPLIGHT.MISSINGVALUE", "Two threshold values are required for stoplight formatting." },
        { "STOPLIGHT.MISSINGVALUEU", "Provide a value for Unacceptable." },
        { "STOPLIGHT.MISSINGVALUED", "Provide a value for Desirable." },

        // stoplight bar
        { "STOPLIGHTBAR.FORMAT", "Format" }, { "STOPLIGHTBAR.SELECTEDCELLS", "Selected Cells" }, { "STOPLIGHTBAR.ALLDATACELLS", "All Data Cells" },
        { "STOPLIGHTBAR.UNACCEPTABLE", "Unacceptable" }, { "STOPLIGHTBAR.ACCEPTABLE", "Acceptable" }, { "STOPLIGHTBAR.DESIRABLE", "Desirable" },
        { "STOPLIGHTBAR.GO", "Go" },

        // stoplight color dialog
        { "STOPLIGHTCOLOR.TITLE", "Stoplight Colors" }, { "STOPLIGHTCOLOR.INSTRUCTION",
                "Specify background colors for stoplight formats. Colors apply to all stoplight formats in a worksheet." },
        // stoplight confirm threshold dialog
        { "STOPLIGHTTHRESHOLD.TITLE", "Confirm Threshold" },
        { "STOPLIGHTTHRESHOLD.INSTRUCTION", "Currently the same value is specified for Unacceptable and Desirable thresholds." },
        { "STOPLIGHTTHRESHOLD.INSTRUCTION2", "Indicate whether values greater than or less than {0} are desirable." },
        { "STOPLIGHTTHRESHOLD.DESIRABLE", "Desirable Values Are:" }, { "STOPLIGHTTHRESHOLD.GREATER", "&Greater Than (>=) {0}" },
        { "STOPLIGHTTHRESHOLD.LESS", "&Less Than (<=) {0}" }, { "STOPLIGHT.COLORPALETTETOOLTIP", "R{0,number,integer}, G{1,number,integer}, B{2,number,integer}" }

    };

    /**
     * Called by `ListResourceBundle` the first time any key is looked up in this bundle instance,
     * and not again afterwards, because the resulting map is cached. An edit to the array after
     * that first lookup therefore does not show up in that instance's answers.
     */
    @Override
    protected Object[][] getContents() {
        // Returns the shared static array itself, not a copy, so every bundle instance of this
        // family reads the same rows. That includes the `_en` and `_en_US` subclasses, which
        // inherit this method.
        return resources;
    }

}
