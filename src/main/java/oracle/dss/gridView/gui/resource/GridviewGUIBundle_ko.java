package oracle.dss.gridView.gui.resource;

import java.util.ListResourceBundle;

/**
 * Korean strings shown to the user by the grid view GUI: window titles,
 * labels, messages and panel sizes.
 */
public class GridviewGUIBundle_ko extends ListResourceBundle {

    /**
     * Every row is a {key, value} pair. ListResourceBundle builds its lookup map from these rows
     * and casts each key to String, so a key of any other type throws ClassCastException. A null
     * key or null value throws NullPointerException.
     */
    static final Object[][] resources = {
        /**
         * Number Format Panel strings.
         */
        {"NumberCategories", "\ubc94\uc8fc(&C):"}, // Categories:
        {"NotSpecified", "\uc9c0\uc815\ub418\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4."}, // not
                                                                          // specified
        {"None", "\uc5c6\uc74c"}, // None
        {"Default", "\uae30\ubcf8\uac12"}, // Default

        {"Number", "\uc22b\uc790"}, // Number
        {"Currency", "\ud1b5\ud654"}, // Currency
        {"Percent", "\ubc31\ubd84\uc728"}, // Percent
        {"Scientific", "\uacfc\ud559"}, // Scientific
        {"Custom", "\uc0ac\uc6a9\uc790 \uc815\uc758"}, // Custom

        {"Decimal Places:", "\uc18c\uc218\uc810 \uc790\ub9ac(&D):"}, // Decimal
                                                                 // Places:
        {"Separator", "\ucc9c\ub2e8\uc704 \uad6c\ubd84 \uae30\ud638 \uc0ac\uc6a9(&U)"}, // Use
                                                                              // 1000
                                                                              // Separator
        {"use1", "\uc0ac\uc6a9(&S)"}, // Use
        {"use2", "\uc0ac\uc6a9(&E)"}, // Use

        {"Negative", "\uc74c\uc218(&G):"}, // Negative Numbers:

        {
        "NumberNotSpecifiedDesc",
        "\uc9c0\uc815\ub41c \ud06c\ub85c\uc2a4\ud0ed \uc140\uc758 \uc22b\uc790 \ud615\uc2dd\uc744 \ubcc0\uacbd\ud558\uc9c0 \uc54a\uc740 \ucc44\ub85c \ub0a8\uaca8 \ub461\ub2c8\ub2e4."}, // Keep
                                                                      // the
                                                                      // number
                                                                      // format
                                                                      // of
                                                                      // the
                                                                      // specified
                                                                      // crosstab
                                                                      // cells
                                                                      // without
                                                                      // changing
                                                                      // them.
        {
        "NumberNotSpecifiedDesc_noCrosstab",
        "\uc22b\uc790 \ud615\uc2dd\uc744 \ubcc0\uacbd\ud558\uc9c0 \uc54a\uc740 \ucc44\ub85c \ub0a8\uaca8 \ub461\ub2c8\ub2e4."}, // Keep
                                                                         // the
                                                                         // number
                                                                         // format
                                                                         // without
                                                                         // changing
                                                                         // them.
        {
        "NumberNotSpecifiedDescTable",
        "\uc9c0\uc815\ub41c \ud14c\uc774\ube14 \uc140\uc758 \uc22b\uc790 \ud615\uc2dd\uc744 \ubcc0\uacbd\ud558\uc9c0 \uc54a\uc740 \ucc44\ub85c \ub0a8\uaca8 \ub461\ub2c8\ub2e4."}, // Keep
                                                                           // the
                                                                           // number
                                                                           // format
                                                                           // of
                                                                           // the
                                                                           // specified
                                                                           // table
                                                                           // cells
                                                                           // without
                                                                           // changing
                                                                           // them.
        {
        "NumberNoneDescription",
        "\ub85c\ucf00\uc77c\uc744 \uae30\uc900\uc73c\ub85c \uc22b\uc790 \ud615\uc2dd\uc744 \uc9c0\uc815\ud569\ub2c8\ub2e4."}, // The
                                                                   // number
                                                                   // format
                                                                   // is
                                                                   // specified
                                                                   // based
                                                                   // on
                                                                   // the
                                                                   // locale.
        {
        "DateNotSpecifiedDesc",
        "\uc9c0\uc815\ub41c \ud06c\ub85c\uc2a4\ud0ed \uc140\uc758 \ub0a0\uc9dc \ud615\uc2dd\uc744 \ubcc0\uacbd\ud558\uc9c0 \uc54a\uc740 \ucc44\ub85c \ub0a8\uaca8 \ub461\ub2c8\ub2e4."}, // Keep
                                                                    // the
                                                                    // date
                                                                    // format
                                                                    // of
                                                                    // the
                                                                    // specified
                                                                    // crosstab
                                                                    // cells
                                                                    // without
                                                                    // changing
                                                                    // them.
        {
        "DateNotSpecifiedDescTable",
        "\uc9c0\uc815\ub41c \ud14c\uc774\ube14 \uc140\uc758 \ub0a0\uc9dc \ud615\uc2dd\uc744 \ubcc0\uacbd\ud558\uc9c0 \uc54a\uc740 \ucc44\ub85c \ub0a8\uaca8 \ub461\ub2c8\ub2e4."}, // Keep
                                                                      // the
                                                                      // date
                                                                      // format
                                                                      // of the
                                                                      // specified
                                                                      // table
                                                                      // cells
                                                                      // without
                                                                      // changing
                                                                      // them.
        {
        "DateNoneDescription",
        "\ub85c\ucf00\uc77c\uc744 \uae30\uc900\uc73c\ub85c \ub0a0\uc9dc \ud615\uc2dd\uc744 \uc9c0\uc815\ud569\ub2c8\ub2e4."}, // The
                                                                 // date
                                                                 // format is
                                                                 // specified
                                                                 // based on
                                                                 // the locale.
        {
        "Number Nono description",
        "'\uc5c6\uc74c'\uc740 \ub85c\ucf00\uc77c\uc744 \uae30\uc900\uc73c\ub85c \uc22b\uc790 \ud615\uc2dd\uc744 \uc9c0\uc815\ud569\ub2c8\ub2e4."}, // 'None'
                                                                   // specifies
                                                                   // the number
                                                                   // format
                                                                   // based on
                                                                   // the
                                                                   // locale.
        {
        "Number Default description",
        "'\uae30\ubcf8\uac12'\uc740 \ub2e4\uc74c \ud615\uc2dd\uc744 \uc0ac\uc6a9\ud558\uc5ec \uad00\ub9ac\uc790\uac00 \uc124\uc815\ud55c \ub300\ub85c \uc22b\uc790 \ud615\uc2dd\uc744 \uc9c0\uc815\ud569\ub2c8\ub2e4."}, // 'Default'
                                                                   // specifies
                                                                   // the number
                                                                   // format
                                                                   // as set
                                                                   // by the
                                                                   // administrator.
        {
        "NumberFormatError",
        "\uc22b\uc790 \ud615\uc2dd \ubb38\uc790\uc5f4\uc774 \ubd80\uc801\ud569\ud569\ub2c8\ub2e4. \uc801\ud569\ud55c \uc22b\uc790 \ud615\uc2dd\uc744 \uc785\ub825\ud558\uc2ed\uc2dc\uc624."}, // The
                                                                       // number
                                                                       // format
                                                                       // string
                                                                       // you
                                                                       // have
                                                                       // entered
                                                                       // is
                                                                       // invalid.
                                                                       // Please
                                                                       // enter
                                                                       // a
                                                                       // valid
                                                                       // number
                                                                       // pattern.

        {"Scale", "\ud06c\uae30 \uc870\uc815(&S)"}, // Scale:
        {"Quadrillions", "1000\uc870"}, // Quadrillions
        {"Show 'Q' for quadrillions", "1000\uc870\uc5d0 \ub300\ud574 {0} \ud45c\uc2dc(&W)"}, // Show {0} for quadrillions
        {"Trillions", "1\uc870"}, // Trillions
        {"Show 'T' for trillions", "1\uc870\uc5d0 \ub300\ud574 {0} \ud45c\uc2dc(&W)"}, // Show
                                                                          // 'T'
                                                                          // for
                                                                          // trillions
        {"Billions", "10\uc5b5"}, // Billions

        {"Show 'B' for billions", "10\uc5b5\uc5d0 \ub300\ud574 {0} \ud45c\uc2dc(&W)"}, // Show
                                                                       // 'B'
                                                                       // for
                                                                       // billions
        {"Millions", "100\ub9cc"}, // Millions
        {"Show 'M' for millions", "100\ub9cc\uc5d0 \ub300\ud574 {0} \ud45c\uc2dc(&W)"}, // Show {0} for millions
        {"Thousands", "\uc218 \ucc9c"}, // Thousands
        {"Show 'K' for thousands", "\uc218\ucc9c\uc5d0 \ub300\ud574 {0} \ud45c\uc2dc(&W)"}, // Show {0} for thousands

        {"Use currency symbol", "\ud1b5\ud654 \uae30\ud638 \uc0ac\uc6a9(&E):"}, // Use currency symbol
        {"NumberType", "\uc720\ud615(&T):"}, // Type
        {"Delete", "\uc0ad\uc81c(&L)"}, // Delete
        {"Edit Type", "\uc720\ud615 \ud3b8\uc9d1(&E):"}, // Edit Type
        {"Insert", "\uc0bd\uc785(&I)"}, // Insert
        {"Add", "\ucd94\uac00(&D)"}, // Add

        {"comma", ",                                                    (\ucf64\ub9c8)     "}, // comma
        {".", ".                                                      (\ub9c8\uce68\ud45c)"}, // Decimal
                                                                 // Point
        {"$", "$                                             (\ub2ec\ub7ec \uae30\ud638)"}, // Dollar
                                                                         // Sign
        {"0", "0            (\uc120\ud589/\ud6c4\ud589 0 \ud3ec\ud568)"}, // 0
                                                                                                      // Digit
                                                                                                      // (with
                                                                                                      // leading/trailing
                                                                                                      // 0)
        {"9", "9       (\uc120\ud589/\ud6c4\ud589 0 \ud45c\uc2dc \uc548\ud568)"}, // 9
                                                                         // Digit
                                                                         // (without
                                                                         // leading/trailing
                                                                         // 0)
        {"D", "D                              (\uc18c\uc218\uc810 \ubb38\uc790)"}, // Decimal
                                                                         // Character
        {"S", "S                                      (\uc120\ud589 \ube7c\uae30 \uae30\ud638)"}, // Leading
                                                                                  // Minus
        {"G", "G                                  (\uadf8\ub8f9 \uad6c\ubd84 \uae30\ud638)"}, // Group
                                                                                // Separator
        {"C", "C                                        (ISO \ud1b5\ud654)"}, // ISO Currency
        {"L", "L                                      (\uc9c0\uc5ed \ud1b5\ud654)"}, // Territorial
                                                                       // Currency
        {"U", "U                                       (\uc774\uc911 \ud1b5\ud654)"}, // Dual
                                                                       // Currency
        /**
         * Set panel size
         */
        {"NumberFormatPanelWidth", "331"},
        {"NumberFormatPanelHeight", "267"},

        /**
         * Date Format Panel Strings.
         */
        {"Categories", "\ubc94\uc8fc(&C):"}, // Categories
        {"Date", "\ub0a0\uc9dc"}, // Date
        {"Time", "\uc2dc\uac04"}, // Time
        {"DateTime", "\ub0a0\uc9dc \ubc0f \uc2dc\uac04"}, // Date/Time
        {
        "None Description",
        "'\uc5c6\uc74c'\uc740 \ub85c\ucf00\uc77c\uc744 \uae30\uc900\uc73c\ub85c \ub0a0\uc9dc \ud615\uc2dd\uc744 \uc9c0\uc815\ud569\ub2c8\ub2e4."}, // 'None'
                                                                     // specifies
                                                                     // the date
                                                                     // format
                                                                     // based on
                                                                     // the
                                                                     // locale.
        {
        "Default Description",
        "'\uae30\ubcf8\uac12'\uc740 \uad00\ub9ac\uc790\uac00 \uc124\uc815\ud55c \ub300\ub85c \ub0a0\uc9dc \ud615\uc2dd\uc744 \uc9c0\uc815\ud569\ub2c8\ub2e4."}, // 'Default'
                                                                     // specifies
                                                                     // the date
                                                                     // format
                                                                     // as set
                                                                     // by the
                                                                     // administrator.
        {"Type", "\uc720\ud615(&T):"},
        {
        "DateFormatError",
        "\ub0a0\uc9dc \ud615\uc2dd \ubb38\uc790\uc5f4\uc774 \ubd80\uc801\ud569\ud569\ub2c8\ub2e4. \uc801\ud569\ud55c \ub0a0\uc9dc \ud615\uc2dd\uc744 \uc785\ub825\ud558\uc2ed\uc2dc\uc624."}, // The
                                                                           // date
                                                                           // format
                                                                           // string
                                                                           // you
                                                                           // have
                                                                           // entered
                                                                           // is
                                                                           // invalid.
                                                                           // Please
                                                                           // enter
                                                                           // a
                                                                           // valid
                                                                           // date
                                                                           // pattern.
        {"DateFormatting", "\ub0a0\uc9dc \ud615\uc2dd \uc9c0\uc815"}, // Format
                                                                // Date Pattern
                                                                // :

        /**
         * Format description.
         */
        {"a.d.", "a.d.       B.C./A.D. \ud45c\uc2dc\uae30"}, //AD_INDICATOR_TEXT.            B.C./A.D.
        // Indicators
        {"a.m.", "a.m.       A.M./P.M. \ud45c\uc2dc\uae30"}, //MERIDIEM_INDICATOR_TEXT.      A.M./P.M.
        // Indicators
        {"ad", "ad         BC/AD \ud45c\uc2dc\uae30"}, //AD_INDICATOR_TEXT_FULL.        BC/AD Indicators
        {"am", "\uc624\uc804         \uc624\uc804/\uc624\ud6c4 \ud45c\uc2dc\uae30"}, //MERIDIEM_INDICATOR_TEXT_FULL.  A.M./P.M. Indicators
        {"b.c.", "b.c.       B.C./A.D. \ud45c\uc2dc\uc790"}, //AD_INDICATOR_TEXT.            B.C./A.D.
        // Indicators
        {"bc", "bc         BC/AD \ud45c\uc2dc\uc790"}, //BC_INDICATOR.                 BC/AD Indicators
        {"cc", "cc         \uc138\uae30"}, //CC. Century.
        {"d", "d          \uc694\uc77c"}, //D. Day of Week
        {"day", "day        \uc804\uccb4 \uc694\uc77c \uc774\ub984"}, //DAY.                          Name of Day.
        {"dd", "dd         \uc6d4\uac04 \ub0a0\uc9dc"}, //DD. Day of Month.
        {"ddd", "ddd        \uc5f0\uac04 \ub0a0\uc9dc"}, //DDD. Day of Year
        {"dy", "dy         \ud3c9\uc77c \uc57d\uc5b4"}, //DY. Abbreviated Name of Day.
        {"E", "E          \uae30\uc6d0 \uc774\ub984 \uc57d\uc5b4"}, //ERA_DESIGNATOR.               Abbreviated Name of Era.
        {"EE", "EE         \uc804\uccb4 \uae30\uc6d0 \uc774\ub984"}, //ERA_DESIGNATOR_NAME.          Full Name of Era.
        {"FM", "FM         \ub0a0\uc9dc \ub9ac\ud130\ub7f4\uc5d0 \uacf5\ubc31 \ucc44\uc6b0\uae30 \uc548\ud568"}, //FM.                           Fill mode.
        {"hh", "hh         12\uc2dc\uac04 \ud615\uc2dd\uc73c\ub85c \uc2dc\uac04 \ud45c\uc2dc"}, //HH12, HH. Hour (in 12-hour system).
        {"hh12", "hh12       12\uc2dc\uac04 \ud615\uc2dd\uc73c\ub85c \uc2dc\uac04 \ud45c\uc2dc"}, //HH12, HH. Hour (in 12-hour system). 
        {"hh24", "hh24       24\uc2dc\uac04 \ud615\uc2dd\uc73c\ub85c \uc2dc\uac04 \ud45c\uc2dc"}, //HH24. Hour (in 24-hour system).
        {"I", "I          ISO \uc5f0\ub3c4\uc758 \ub9c8\uc9c0\ub9c9 \uc790\ub9bf\uc218"}, //I.                            Last digit of ISO year.
        {"iw", "iw         \uc5f0\uac04 ISO \uc8fc"}, //IW. Week of year
        {"iy", "iy         ISO \uc5f0\ub3c4\uc758 \ub9c8\uc9c0\ub9c9 \ub450 \uc790\ub9bf\uc218"}, //IY.                           Last two digits of ISO year.
        {"IYY", "IYY        ISO \uc5f0\ub3c4\uc758 \ub9c8\uc9c0\ub9c9 \uc138 \uc790\ub9bf\uc218"}, //IYY.                          Last three digits of ISO year.
        {"iyyy", "iyyy       ISO \uc8fc\uc640 \uad00\ub828\ub41c \uc5f0\ub3c4"}, //IYYY.                         Year Associated with iso week number.
        {"j", "j          \uc728\ub9ac\uc6b0\uc2a4 \ub0a0\uc9dc"}, //J.                            Julian Date.
        {"mi", "mi         \ubd84"}, //MI. Minute.
        {"mm", "mm         \uc6d4\uc744 \ub450 \uc790\ub9ac\ub85c \ud45c\uc2dc"}, //FX MM                         Month (2 digits)
        {"mon", "mon        \uc6d4 \uc57d\uc5b4"}, //MON.                          Abbreviated Month Name.
        {"month", "month      \uc804\uccb4 \uc6d4 \uc774\ub984"}, //MONTH.                        Full Name of month.
        {"p.m.", "p.m.       A.M./P.M. \ud45c\uc2dc\uc790"}, //MERIDIEM_INDICATOR_TEXT.      A.M./P.M. Indicators
        {"pm", "\uc624\ud6c4         \uc624\uc804/\uc624\ud6c4 \ud45c\uc2dc\uae30"}, //MERIDIEM_INDICATOR_TEXT_FULL. A.M./P.M. Indicators
        {"q", "q          \ubd84\uae30"}, //Q.                            Fiscal Quarter.
        {"RM", "RM         \ub85c\ub9c8\uc790 \uc6d4(I-XII)"}, //RM. Roman numeral momth(I-XII).
        {"RR", "RR         \uc5f0\ub3c4\ub97c \ub450 \uc790\ub9ac\ub85c \ud45c\uc2dc"}, //RR.                           Last 2 digits of year.
        {"RRRR", "RRRR       \uc5f0\ub3c4"}, //RRRR.                         Year.
        {
        "scc",
        "scc        \ubd80\ud638\uac00 \ubd99\uc740 \uc138\uae30(BC \ub0a0\uc9dc \uc55e\uc5d0\ub294 '-'\uac00 \ubd99\uc2b5\ub2c8\ub2e4.)"}, //SCC.                          Signed century(Negative Dates BC).
        {"ss", "ss         \ucd08\ub97c \ub450 \uc790\ub9ac\ub85c \ud45c\uc2dc"}, //SS. Seconds past minute.
        {"sssss", "sssss      \uc790\uc815 \uc774\ud6c4 \ucd08 \uc218"}, //SSSSS.                        Second since midnight.
        {
        "sy, yyy",
        "sy,yyy     \ubd80\ud638\uac00 \ubd99\uc740 \uc5f0\ub3c4(BC \ub0a0\uc9dc \uc55e\uc5d0\ub294 '-'\uac00 \ubd99\uc2b5\ub2c8\ub2e4.)"}, //SY.YYY.                       Signed year with comma(Negative Dates BC).
        {"syear", "syear      \ubd80\ud638\uac00 \ubd99\uc740 \uc804\uccb4 \uc5f0\ub3c4(BC \ub0a0\uc9dc\uc5d0\ub294 '-'\uac00 \ubd99\uc2b5\ub2c8\ub2e4.)"}, //SYEAR.                        Signed year, spelled out(Negative Dates BC).
        {
        "syYYY",
        "syYYY      \ubd80\ud638\uac00 \ubd99\uc740 \uc5f0\ub3c4(BC \ub0a0\uc9dc \uc55e\uc5d0\ub294 '-'\uac00 \ubd99\uc2b5\ub2c8\ub2e4.)"}, //SYYYY.                        Signed year(Negative Dates BC).
        {"W", "W          \uc6d4\uac04 \uc8fc"}, //W.                            Week of month.
        {"WW", "WW         \uc5f0\uac04 \uc8fc"}, //WW.                           Week of year.
        {"Y", "Y          \uc5f0\ub3c4\uc758 \ub9c8\uc9c0\ub9c9 \uc790\ub9bf\uc218"}, //Y.                            Last digit of year.
        {"Y, YYY", "Y,YYY      \ucf64\ub9c8 \uc0ac\uc6a9 \uc5f0\ub3c4"}, //Y,YYY.                        Year with comma.
        {"YEAR", "YEAR       \uc804\uccb4 \uc5f0\ub3c4 \uc22b\uc790"}, //YEAR.                         Full year.
        {"YY", "YY         \uc5f0\ub3c4\uc758 \ub9c8\uc9c0\ub9c9 \ub450 \uc790\ub9bf\uc218"}, //YY.                           Last 2 digits of year.
        {"YYY", "YYY        \uc5f0\ub3c4\uc758 \ub9c8\uc9c0\ub9c9 \uc138 \uc790\ub9bf\uc218"}, //YYY.                          Last 3 digits of year.
        {"YYYY", "YYYY       \uc5f0\ub3c4"}, //YYYY.                         Year.

        /**
         * Set panel size
         */
        {"DatePanelWidth", "331"},
        {"DatePanelHeight", "267"},

        /**
         * Export Panel strings.
         */
        {"FileFormat", "\ud30c\uc77c \ud615\uc2dd(&I):"}, // Export
        // Format:
        {"ExportSheets", "\uc2dc\ud2b8(&T):"}, // Sheet
        {
        "SinglePageToSingleSheet",
        "\ubcc4\ub3c4\uc758 \uc2dc\ud2b8\uc5d0 \uac01 \uc870\ud569 \ubc30\uce58"}, // One
                                                                     // combination
                                                                     // per sheet
        {
        "AllPagesToSameSheet",
        "\ub2e8\uc77c \uc2dc\ud2b8\uc5d0 \ubaa8\ub4e0 \uc870\ud569 \ubc30\uce58"}, // All
                                                                   // combinations
                                                                   // on same
                                                                   // sheet
        {"Export Format Text", "\ud0ed\uc73c\ub85c \uad6c\ubd84 (*.txt)"}, // Text
                                                                    // Tab
                                                                    // Delimited
                                                                    // (*.txt)
        {"Export Format CSV", "\ucf64\ub9c8 \uad6c\ubd84 (*.csv)"}, // Text
                                                                    // Comma
                                                                    // Delimited
                                                                    // (*.csv)
        {
        "Export Format Excel",
        "Microsoft Excel HTML(*.htm)"}, // HTML
                                                                                                              // Microsoft
                                                                                                              // Excel
        {"ExportLocation", "\uc704\uce58(&O):"}, // Save in:
        {"ExportName", "\uc774\ub984(&M):"}, // File name:

        {"ExportPanelWidth", "404"},

        // Messages
        {
        "ValidPath",
        "\uc775\uc2a4\ud3ec\ud2b8 \ud30c\uc77c \uc704\uce58\ub97c \uc785\ub825\ud574\uc57c \ud569\ub2c8\ub2e4."}, // A valid file path must
                                                          // be entered for the
                                                          // exported file(s).
        {
        "ValidFileNameTable",
        "\uc5d1\uc2a4\ud3ec\ud2b8\ub41c \ud14c\uc774\ube14\uc5d0 \ub300\ud55c \ud30c\uc77c \uc774\ub984\uc744 \uc785\ub825\ud574\uc57c \ud569\ub2c8\ub2e4."}, // A
                                                                    // valid
                                                                    // file
                                                                    // name
                                                                    // must
                                                                    // be
                                                                    // entered
                                                                    // for the
                                                                    // exported
                                                                    // table.
        {
        "ValidFileNameCrosstab",
        "\uc5d1\uc2a4\ud3ec\ud2b8\ub41c \ud06c\ub85c\uc2a4\ud0ed\uc5d0 \ub300\ud55c \ud30c\uc77c \uc774\ub984\uc744 \uc785\ub825\ud574\uc57c \ud569\ub2c8\ub2e4."}, // A
                                                                        // valid
                                                                        // file
                                                                        // name
                                                                        // must
                                                                        // be
                                                                        // entered
                                                                        // for
                                                                        // the
                                                                        // exported
                                                                        // crosstab.
        {"Export", "\uc775\uc2a4\ud3ec\ud2b8"}, // Export
        {
        "PrintwriterNotSpecified",
        "PrintWriter \uac1d\uccb4\uac00 \uc9c0\uc815\ub418\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4."}, // Printwriter
                                                      // object was
                                                      // not specified
        {
        "AlreadyExists",
        "\uc774 \ud30c\uc77c\uc774 \uc788\uc2b5\ub2c8\ub2e4. \uacb9\uccd0\uc4f0\uaca0\uc2b5\ub2c8\uae4c?"}, // File already
                                                              // exists! Do
                                                              // you want to
                                                              // overwrite it?
        {
        "CreatePath",
        "\uc774 \ub514\ub809\ud1a0\ub9ac\uac00 \uc5c6\uc2b5\ub2c8\ub2e4. \uc0c8\ub85c \uc0dd\uc131\ud558\uaca0\uc2b5\ub2c8\uae4c?"}, // Directory
                                                              // does not exist.
                                                              // Do you want to
                                                              // create it?
        {
        "CannotCreatePath",
        "\uc9c0\uc815\ub41c \uacbd\ub85c\ub97c \uc0dd\uc131\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."}, //                                    Specified path cannot be created.
        {
        "IncludeFormatting",
        "\uc22b\uc790 \ud615\uc2dd \ud3ec\ud568(&U)"}, // (exportmenu)      Include Number Formatting
        {
        "DirectoryFilter",
        "\ub514\ub809\ud1a0\ub9ac \ud544\ud130"}, //(exportpanel)        Directory Filter
        {
        "BrowseForFolder",
        "\ud3f4\ub354 \ucc3e\uc544\ubcf4\uae30"}, //(exportpanel)        Browse For Folder
        {
        "Exporting to Excel",
        "Excel\uc5d0 \uc775\uc2a4\ud3ec\ud2b8\ud558\ub294 \uc911"}, //(exportengine)      Exporting to Excel
        {
        "Completed x out of y pages.",
        "{1} \ud398\uc774\uc9c0\uc5d0\uc11c {0}\uc744(\ub97c) \uc644\ub8cc\ud588\uc2b5\ub2c8\ub2e4."}, //(exportengine)      Completed {0} out of {1} pages.

        /**
         * General attributes for the style panel.
         */
        {"Format name", "\uc11c\uc2dd \uc774\ub984(&F):    "}, // Format name
        {"Background", "  \ubc30\uacbd"}, // Background
        {"Color", "\uc0c9\uc0c1(&O):  "}, // Color
        {"Show data bars", "\ub370\uc774\ud130 \ub9c9\ub300 \ud45c\uc2dc(&S)"}, // Show
                                                                   // data
                                                                   // bars
        {
        "Data bar color",
        "\ub370\uc774\ud130 \ub9c9\ub300 \uc0c9\uc0c1(&D): "}, // Data
                                                                                                           // bar
                                                                                                           // color:
        {"Borders", "  \ud14c\ub450\ub9ac"}, // Borders
        {"Outline", "\uc724\uacfd(&U):"}, // Outline
        {"Left", "\uc67c\ucabd(&L):"}, // Left
        {"Right", "\uc624\ub978\ucabd(&R):"}, // Right
        {"Top", "\uc704\ucabd(&P):"}, // Top
        {"Bottom", "\ud558\ub2e8(&B):"}, // Bottom
        {"My Format", "\uc140 \uc11c\uc2dd"}, // My Format
        {"My Header Format", "\uba38\ub9ac\uae00 \uc11c\uc2dd"}, // My Header Format
        {"Format headers for", "\ub2e4\uc74c \uba38\ub9ac\uae00\uc758 \uc11c\uc2dd \uc9c0\uc815(&M):"}, // Format headers for

        /**
         * Line width lables
         */
        {"NoLine", "\uc120 \uc5c6\uc74c"}, // No line
        {"LineWidth1", "\ud53d\uc140 1"}, // 1 pixel
        {"LineWidth2", "\ud53d\uc140 2"}, // 2 pixel
        {"LineWidth3", "\ud53d\uc140 3"}, // 3 pixel
        {"LineWidth4", "\ud53d\uc140 4"}, // 4 pixel
        {"LineWidthDottedLine", "\uc810\uc120"}, // dotted line

        /**
         * format panel size
         */
        {"FormatGeneralPanelWidth", "358"},
        {"FormatGeneralPanelHeight", "267"},

        /**
         * What to do descriptions.
         */
        {
        "CrosstabDescription",
        "\ud06c\ub85c\uc2a4\ud0ed\uc758 \ub370\uc774\ud130\uc5d0 \ub300\ud55c \uc870\uac74\ubd80 \uc11c\uc2dd\uc744 \uc0dd\uc131, \ud3b8\uc9d1 \ubc0f \uc0ad\uc81c\ud558\uc2ed\uc2dc\uc624. \ub3c4\uad6c \ubaa8\uc74c\uc744 \ud1b5\ud574 \uc801\uc6a9\ub41c \uc11c\uc2dd\uc740 \ud06c\ub85c\uc2a4\ud0ed\uc758 \ubaa8\uc591\uc5d0\ub3c4 \uc601\ud5a5\uc744 \uc904 \uc218 \uc788\uc2b5\ub2c8\ub2e4."}, // Create,
                                                                       // edit,
                                                                       // and
                                                                       // delete
                                                                       // conditional
                                                                       // formats
                                                                       // for
                                                                       // the
                                                                       // data
                                                                       // in
                                                                       // the
                                                                       // crosstab.
                                                                       // Specifying
                                                                       // a
                                                                       // format
                                                                       // through
                                                                       // the
                                                                       // toolbar
                                                                       // will
                                                                       // affect
                                                                       // the
                                                                       // appearance
                                                                       // of
                                                                       // your
                                                                       // crosstab.
        {
        "TableDescription",
        "\ud14c\uc774\ube14\uc758 \ub370\uc774\ud130\uc5d0 \ub300\ud55c \uc870\uac74\ubd80 \uc11c\uc2dd\uc744 \uc0dd\uc131, \ud3b8\uc9d1 \ubc0f \uc0ad\uc81c\ud558\uc2ed\uc2dc\uc624. \ub3c4\uad6c \ubaa8\uc74c\uc744 \ud1b5\ud574 \uc801\uc6a9\ub41c \uc11c\uc2dd\uc740 \ud14c\uc774\ube14\uc758 \ubaa8\uc591\uc5d0\ub3c4 \uc601\ud5a5\uc744 \uc904 \uc218 \uc788\uc2b5\ub2c8\ub2e4."}, // Create,
                                                                     // edit, and
                                                                     // delete
                                                                     // conditional
                                                                     // formats
                                                                     // for the
                                                                     // data in
                                                                     // the
                                                                     // table.
                                                                     // Specifying
                                                                     // a format
                                                                     // through
                                                                     // the
                                                                     // toolbar
                                                                     // will
                                                                     // affect
                                                                     // the
                                                                     // appearance
                                                                     // of your
                                                                     // table.

        /**
         * Tree column headers
         */
        {"FormatsColumn", "\uc774\ub984"}, // Name
        {"AttributesColumn", "\uc18d\uc131"}, // Attributes
        {"View formats for:", "\ubcf4\uae30(&V):"}, // View Formats for:
        {"Header Formats", "\uba38\ub9ac\uae00 \uc11c\uc2dd"}, // Header Formats
        {"Cell Formats", "\uc140 \uc11c\uc2dd"}, // Cell Formats
        {"Conditional Formats", "\uc870\uac74\ubd80 \uc11c\uc2dd(&F):"}, // Conditional
                                                                // Formats

        /**
         * Default format names
         */
        {"CellFormat", "\uc140 \uc11c\uc2dd {0}"}, // Cell Format {0}
        {"HeaderFormat", "\uba38\ub9ac\uae00 \uc11c\uc2dd {0}"}, // Header Format {0}
        {"StoplightFormat", "\uc815\uc9c0\ub4f1 \uc11c\uc2dd {0}"}, // Stoplight Format {0}
        {"SelectionFormat", "\uc120\ud0dd \uc0ac\ud56d \uc11c\uc2dd {0}"}, // Selection Format
                                                                 // {0}
        {"Headers", "\uba38\ub9ac\uae00"}, // Headers
        {"DataCell", "\ub370\uc774\ud130 \uc140"}, // Data Cell

        /**
         * Default formats
         */
        {"Default column header", "\uae30\ubcf8 \uc5f4 \uba38\ub9ac\uae00"}, // Default Column
        // Header
        {"Default row header", "\uae30\ubcf8 \ud589 \uba38\ub9ac\uae00"}, // Default Row Header
        {"Default page control", "\uae30\ubcf8 \ud398\uc774\uc9c0 \ucf58\ud2b8\ub864"}, // Default Page Control
        {"Default data cell", "\uae30\ubcf8 \ub370\uc774\ud130 \uc140"}, // Default Data Cell

        /**
         * Edit menu options
         */
        {"New", "\uc0c8\ub85c \ub9cc\ub4e4\uae30(&N)..."}, // New...
        {"Edit", "\uc11c\uc2dd \ud3b8\uc9d1(&E)..."}, // Edit...
        {"Formats Add", "\uc800\uc7a5\ub41c \uc11c\uc2dd \ucd94\uac00(&D)..."}, // Add Saved Format...
        {"Formats Save As", "\ub2e4\ub978 \uc774\ub984\uc73c\ub85c \uc11c\uc2dd \uc800\uc7a5(&S)..."}, // Save Format As...
        {"Delete", "\uc11c\uc2dd \uc0ad\uc81c(&L)"}, // Delete Format(s)
        {"Up", "\uc11c\uc2dd\uc744 \uc704\ub85c \uc774\ub3d9"}, // Move format up
        {"Down", "\uc11c\uc2dd\uc744 \uc544\ub798\ub85c \uc774\ub3d9"}, // Move format down
        {"Up Disabled", "\uc11c\uc2dd\uc744 \uc704\ub85c \uc774\ub3d9 \ube44\ud65c\uc131\ud654"}, // Moving format up disabled
        {"Down Disabled", "\uc11c\uc2dd\uc744 \uc544\ub798\ub85c \uc774\ub3d9 \ube44\ud65c\uc131\ud654"}, // Moving format down disabled

        {"Sample", "\uc0d8\ud50c:"}, // Sample:
        {"Help", "\ub3c4\uc6c0\ub9d0(&H)"}, // Help
        {"OK", "\ud655\uc778"}, // OK
        {"Cancel", "\ucde8\uc18c"}, // Cancel

        /**
         * Header sample
         */
        {"Header Sample String", "\uba38\ub9ac\uae00"}, // Header

        /**
         * Tooltips for buttons in properties panel.
         */
        {"Header New", "\uc0c8 \uba38\ub9ac\uae00 \uc11c\uc2dd(&O)..."}, // Create new
        // header
        // format
        {"Data New", "\uc0c8 \uc140 \uc11c\uc2dd(&W)..."}, // Create new cell
        // format
        {"Stoplight New", "\uc0c8 \uc815\uc9c0\ub4f1 \uc11c\uc2dd(&T)..."}, // Create new
        // stoplight
        // format
        {"Stoplight Edit", "\uc815\uc9c0\ub4f1 \uc0c9\uc0c1 \ud3b8\uc9d1(&C)..."}, // Edit stoplight
        // colors
        {
        "Hide Stoplight",
        "\uc815\uc9c0\ub4f1 \uc11c\uc2dd\uc5d0 \ub300\ud55c \ub370\uc774\ud130 \uac12 \uc228\uae30\uae30(&I)"}, // Hide
                                                // data
                                                // values
                                                // for
                                                // stoplight
                                                // conditional
                                                // formats
        {
        "All checked format apply",
        "\uc120\ud0dd\ud55c \ubaa8\ub4e0 \uc11c\uc2dd\uc774 \uc801\uc6a9\ub429\ub2c8\ub2e4. \uc6b0\uc120\uc21c\uc704\ub97c \ub192\uc774\ub824\uba74 \uc11c\uc2dd\uc744 \uc704\ub85c \uc774\ub3d9\ud558\uace0 \uc6b0\uc120\uc21c\uc704\ub97c \ub0ae\ucd94\ub824\uba74 \uc544\ub798\ub85c \uc774\ub3d9\ud558\uc2ed\uc2dc\uc624."}, // This
                                                                    // is the
                                                                    // procedure
                                                                    // for
                                                                    // Precedence.
                                                                    // i.e, if
                                                                    // user
                                                                    // wants to
                                                                    // increase
                                                                    // the
                                                                    // precedence
                                                                    // then he
                                                                    // has to
                                                                    // move the
                                                                    // format
                                                                    // up and if
                                                                    // user
                                                                    // wants to
                                                                    // decrease
                                                                    // the
                                                                    // precedence
                                                                    // then he
                                                                    // has to
                                                                    // move the
                                                                    // format
                                                                    // down.
        {"NoConditionalCellFormat", "\uc140 \uc11c\uc2dd \uc5c6\uc74c"}, // No Conditional Cell Formats
        {"NoConditionalHeaderFormat", "\uba38\ub9ac\uae00 \uc11c\uc2dd \uc5c6\uc74c"}, // No
                                                                     // Conditional
                                                                     // Header
                                                                     // Formats

        /**
         * Edit menu options
         */
        {"Format Data", "\uc0c8 \uc870\uac74\ubd80 \uc140 \uc11c\uc2dd"}, // New Conditional Cell Format
        {"Format Header", "\uc0c8 \uc870\uac74\ubd80 \uba38\ub9ac\uae00 \uc11c\uc2dd"}, // New Conditional Header Format
        {"Format Selection Data", "\uc140 \uc11c\uc2dd"}, // Cell Format
        {"Format Selection Header", "\uba38\ub9ac\uae00 \uc11c\uc2dd"}, // Header Format
        {"Edit Data", "\uc870\uac74\ubd80 \uc140 \uc11c\uc2dd \ud3b8\uc9d1"}, // Edit Conditional Cell Format
        {"Edit Header", "\uc870\uac74\ubd80 \uba38\ub9ac\uae00 \uc11c\uc2dd \ud3b8\uc9d1"}, // Edit Conditional Header Format

        /**
         * Font attributes for the style panel.
         */
        {"Bold", "\uad75\uac8c"}, // Bold
        {"Italic", "\uae30\uc6b8\uc784\uaf34"}, // Italic
        {"Underline", "\ubc11\uc904"}, // Underline
        {"pt", "\ud3ec\uc778\ud2b8"}, // pt

        {"Number:", "\ubc88\ud638: {0}"}, // Number: {0}
        {"Date:", "\ub0a0\uc9dc: {0}"}, // Date: {0}
        {"FontColor", "\uae00\uaf34 \uc0c9\uc0c1"}, // Font Color

        /**
         * Set panel size
         */
        {"FormatsPanelWidth", "539"},
        {"FormatsPanelHeight", "363"},

        {"WrapWords", "\uc140\uc5d0\uc11c \uc790\ub3d9 \uc904\ubc14\uafc8(&W)"}, // Wrap Words

        // Errors
        {
        "ErrorFormat",
        "{0}\uc740(\ub294) \uc11c\uc2dd\uc774 \uc544\ub2d9\ub2c8\ub2e4. \uc11c\uc2dd\uc744 \uc120\ud0dd\ud574\uc57c \ud569\ub2c8\ub2e4."}, // You must select a
                                                          // format as {0} is
                                                          // not one.

        // labels
        {
        "FormatLabel",
        "\ub370\uc774\ud130 \uc870\uac74\uc744 \uc124\uc815\ud558\uac70\ub098 \ucc28\uc6d0 \uc694\uc18c\ub97c \ud3b8\uc9d1\ud558\uac70\ub098 \ub458 \ub2e4 \uc218\ud589\ud558\uc5ec \uc11c\uc2dd\uc744 \uc9c0\uc815\ud560 \uc140\uc744 \uc9c0\uc815\ud558\uc2ed\uc2dc\uc624."}, // Specify
                                                 // the
                                                 // cells
                                                 // to
                                                 // specify
                                                 // the
                                                 // format
                                                 // by
                                                 // either
                                                 // setting
                                                 // a data
                                                 // criterion,
                                                 // editing
                                                 // the
                                                 // dimension
                                                 // members,
                                                 // or
                                                 // both.
        {"SpecifyCells", "\uc140 \uc9c0\uc815"}, // Specify Cells
        {
        "SpecifyCellsLabel",
        "\uac01 \ucc28\uc6d0\uc5d0 \ub300\ud55c \uc120\ud0dd \uc0ac\ud56d\uc744 \ud3b8\uc9d1\ud558\uc5ec \uc11c\uc2dd\uc744 \uc9c0\uc815\ud560 \uc140\uc744 \uc9c0\uc815\ud558\uc2ed\uc2dc\uc624."}, // Specify
                                                                 // the cells
                                                                 // for which
                                                                 // the format
                                                                 // should be
                                                                 // applied by
                                                                 // editing the
                                                                 // selections
                                                                 // for each
                                                                 // dimensional
                                                                 // set.
        {"ConditionLabel", "\ucc28\uc6d0 \uc694\uc18c(&D):"}, // Dimension Members:
        {"EqualsAny", "\uc784\uc758\uc758 \uac12\uacfc \uac19\uc74c"}, // Equals any value
        {"Equals", "\uac19\uc74c(=)"}, // Equals
        {"Greater than", "\ucd08\uacfc(>)"}, // Greater than
        {"Greater than or equal", "\uc774\uc0c1(>=)"}, // Greater than or equal
        {"Less than or equal", "\uc774\ud558(<=)"}, // Less than or equal
        {"Less than", "\ubbf8\ub9cc(<)"}, // Less than
        {"Between", "\uc0ac\uc774"}, // Between
        {"between", "{0}\uacfc(\uc640) {1} \uc0ac\uc774"}, // {0} and {1}
        {"Measure", "\uce21\uc815 \ub2e8\uc704(&M):"}, // Measure:
        {"Operator", "\uc5f0\uc0b0\uc790(&P):"}, // Operator:
        {"Value", "\uac12(&V):"}, // Value:
        {"And", "\ubc0f(&A):"}, // And
        {"Edit Condition", "\uc870\uac74 \ud3b8\uc9d1"}, // Edit Condition

        /**
         * Rulespanel
         */
        {"EditDimension", "\ud3b8\uc9d1(&E)"}, // ^Edit
        {"Mixed", "{0}\uc5d0 \ub530\ub77c \ub2e4\ub984"}, // Varies by {0}
        {"VariesByDimension", "{0}\uc5d0 \ub530\ub77c \ub2e4\ub985\ub2c8\ub2e4."}, // varies by {0}.
        {"AnyDimension", "\uc784\uc758\uc758 {0}"}, // Any {0}
        {"Any", "\ubaa8\ub450"}, // Any
        {"Where", "\uc870\uac74(&W)"}, // Where:
        {"DefaultValue", "\uac12"}, // Value

        /** 
         * Size of the Rules Panel dialog.
         */
        {"RulesPanelWidth", "436"},
        {"RulesPanelHeight", "280"},

        {"DefaultTableValue", "\uac12"}, // Value

        /**
         * Members Dialog
         */
        {"Select Members", "\uc694\uc18c \uc120\ud0dd"}, // Select Members

        /**
         * Dimension panel
         */
        {"ApplyFormat", "\uc11c\uc2dd \uc801\uc6a9 \ub300\uc0c1(&A):"}, // Apply format specified to:
        {"ApplyFormatToDimensions", "\uc120\ud0dd\ub41c \ub2e4\uc74c \ucc28\uc6d0\uc5d0 \uc11c\uc2dd \uc801\uc6a9(&A):"}, // Apply Format to
                                                                // Dimensions
        {"SelectedCells", "\uc120\ud0dd\ub41c \uc140(&C)"}, // Selected Cells
        {"EntireRow", "\uc804\uccb4 \ud589(&E)"}, // Entire Row

        /**
         * Options panel
         */
        {"Select options", "\ud06c\ub85c\uc2a4\ud0ed \uc635\uc158\uc744 \uc120\ud0dd\ud558\uc2ed\uc2dc\uc624."}, // Select options
        {"Select options table", "\ud14c\uc774\ube14 \uc635\uc158\uc744 \uc120\ud0dd\ud558\uc2ed\uc2dc\uc624."}, // Select options
        {"Show Hg lines", "\uac00\ub85c \uaca9\uc790\uc120 \ud45c\uc2dc(&Z):"}, // Show horizontal gridlines
        {"Show Vg lines", "\uc138\ub85c \uaca9\uc790\uc120 \ud45c\uc2dc(&V):"}, // Show vertical gridlines
        {"Color I", "\uc0c9\uc0c1(&C):"}, // Color
        {"Color II", "\uc0c9\uc0c1(&L):"}, // Color
        {"3D Gridlines", "3D \uaca9\uc790\uc120(&3)"}, // use 3-Dimensional gridlines
        {"Show background", "\ubc30\uacbd \uadf8\ub9bc \ud45c\uc2dc(&S):"}, // Show background picture:
        {"Browse", "\ucc3e\uc544\ubcf4\uae30(&W)..."}, // Browse
        {"Show column", "\uc5f4 \uba38\ub9ac\uae00 \ud45c\uc2dc(&O)"}, // Show column headers
        {"Show row", "\ud589 \uba38\ub9ac\uae00 \ud45c\uc2dc(&R)"}, // Show row headers
        {"Show row numbers", "\ud589 \ubc88\ud638 \ud45c\uc2dc(&R)"}, // Show Row Numbers
        {"Row header style", "\ud589 \uba38\ub9ac\uae00 \uc2a4\ud0c0\uc77c:"}, // Row header style:
        {"inline", "\uc778\ub77c\uc778(&E)"}, // inline
        {"outline", "\uc544\uc6c3\ub77c\uc778(&U)"}, // outline
        {"Samples", "\uc0d8\ud50c:"}, // Samples:
        {
        "Error message",
        "\ubc30\uacbd \uadf8\ub9bc \uc774\ub984\uc774 \ubd80\uc801\ud569\ud569\ub2c8\ub2e4."}, // The background image name is invalid.
        {"EditDefault", "\uae30\ubcf8 \uc11c\uc2dd(&D):"}, // Default
        {"EditDefaultHeader", "\uae30\ubcf8 \uba38\ub9ac\uae00 \uc11c\uc2dd \ud3b8\uc9d1"}, // Edit Default Header Format
        {"EditDefaultCellFormat", "\uae30\ubcf8 \uc140 \uc11c\uc2dd \ud3b8\uc9d1"}, // Edit Default Cell Format

        /**
         * Size of the Options Panel dialog.
         */
        {"OptionsPanelWidth", "435"},
        {"OptionsPanelHeight", "272"},

        /**
         * Styles dialog
         */
        {"style", "\uc2a4\ud0c0\uc77c(&S):"}, // Style:
        {"styleSample", "\uc0d8\ud50c:"}, // Sample:
        {"base title", "\ud06c\ub85c\uc2a4\ud0ed \uc2a4\ud0c0\uc77c\uc744 \uc120\ud0dd\ud558\uc2ed\uc2dc\uc624."}, // Select a crosstab style
        {"base title table", "\ud14c\uc774\ube14 \uc2a4\ud0c0\uc77c\uc744 \uc120\ud0dd\ud558\uc2ed\uc2dc\uc624."}, // Select a table style
        {
        "save style as",
        "\ub2e4\ub978 \uc774\ub984\uc73c\ub85c \uc2a4\ud0c0\uc77c \uc800\uc7a5(&V)..."}, // Save Style As...
        {"sample title", "\uc81c\ubaa9"}, // Title
        {"sample subtitle", "\ubd80\uc81c"}, // Subtitle
        {"sample footnote", "\uac01\uc8fc"}, // Footnote
        {"Sales", "\ud310\ub9e4"}, // Sales
        {"Quota", "\ud560\ub2f9\ub7c9"}, // Quota
        {"Row1", "\ud5891"}, // Row 1
        {"Row2", "\ud5892"}, // Row 2
        {"Row3", "\ud5893"}, // Row 3
        {"Row4", "\ud5894"}, // Row 4
        {"Simple", "\ub2e8\uc21c"}, // Simple
        {"Business", "\uc5c5\ubb34"}, // Business
        {"Finance", "\uc7ac\ubb34"}, // Finance
        {"Black&White", "\ud751\ubc31(&W)"}, // Black&White
        {
        "Printer Friendly",
        "\uc778\uc1c4\uc6a9 \ud654\uba74"}, // Printer Friendly
        {"OLAF", "OLAF"}, // OLAF
        {"StyleCustom", "\uc0ac\uc6a9\uc790 \uc815\uc758"}, // Custom
        {"Page", "\ud398\uc774\uc9c0"}, // Page
        {"Page Items", "\ud398\uc774\uc9c0 \ud56d\ubaa9"}, // Page Items

        /**
         * Size of the Styles Panel dialog.
         */
        {"StylePanelWidth", "424"},
        {"StylePanelHeight", "345"},

        /**
         * Line width.
         */
        {
        "LineWidthNone",
        "\uc5c6\uc74c"}, // no line

        /**
         * Members Dialog
         */
        {"ApplyFormatTo", "\uc11c\uc2dd \uc801\uc6a9 \ub300\uc0c1:"}, // Apply format to
        {"AnyProduct", "\uc784\uc758\uc758 {0}(&N)"}, // Any {0}
        {"SelectedProducts", "\uc120\ud0dd\ub41c {0}(&T)"}, // Selected {0}
        {"Available:", "\uc0ac\uc6a9 \uac00\ub2a5:"}, // Available:
        {"Selected:", "\uc120\ud0dd\ub428:"}, // Selected:

        /**
         * Dimension Shuttle panel
         */
        {"DimensionShuttlePanelWidth", "450"},
        {"DimensionShuttlePanelHeight", "300"},
        {
        "FormatHeaderLabel",
        "\ucc28\uc6d0\uc744 \uc9c0\uc815\ud55c \ub2e4\uc74c \uba38\ub9ac\uae00 \uc140\uc5d0 \ub300\ud55c \uc694\uc18c\ub97c \uc120\ud0dd\ud558\uc2ed\uc2dc\uc624."}, // Select a
                                                                   // member for
                                                                   // the
                                                                   // specified
                                                                   // dimension
                                                                   // to
                                                                   // format
                                                                   // the header
                                                                   // cell
                                                                   // associated
                                                                   // with it.
        {"Dimension", "\ucc28\uc6d0(&D):"}, // Dimension:
        {
        "discardmessage",
        "\uc120\ud0dd\ub41c {0}\uc774(\uac00) \uc5c6\uc2b5\ub2c8\ub2e4.\n\uc120\ud0dd \uc0ac\ud56d \uc11c\uc2dd\uc774 \uc801\ud569\ud574\uc57c \ud569\ub2c8\ub2e4. \n\n\uc77c\ubd80 {0}\uc744(\ub97c) \uc9c0\uc815\ud558\uac70\ub098 [\uc784\uc758]\ub97c \uc120\ud0dd\ud558\uc2ed\uc2dc\uc624."}, // You
                                                                                                              // have
                                                                                                              // no
                                                                                                              // selected
                                                                                                              // {0}.
                                                                                                              // \nThe
                                                                                                              // selection
                                                                                                              // format
                                                                                                              // option
                                                                                                              // is
                                                                                                              // valid
                                                                                                              // \nonly
                                                                                                              // if
                                                                                                              // you
                                                                                                              // specify
                                                                                                              // a
                                                                                                              // selected
                                                                                                              // {0}
                                                                                                              // \nor
                                                                                                              // select
                                                                                                              // [Any].
        {
        "confirmdiscard",
        "\uc9c0\uc815\ub418\uc9c0 \uc54a\uc740 \uc120\ud0dd \uc0ac\ud56d"}, // warning: selection not specified

        /**
         * Size of the Member Panel dialog.
         */
        {"MemberPanelWidth", "340"},
        {"MemberPanelHeight", "290"},

        /**
         * Tabbed panel tab titles
         */
        {"TabGeneral", "\uc77c\ubc18 \uc0ac\ud56d"}, // General
        {"TabFont", "\uae00\uaf34"}, // Font
        {"TabNumber", "\uc22b\uc790"}, // Number
        {"TabDate", "\ub0a0\uc9dc"}, // Date
        {"TabRules", "\uc870\uac74"}, // Rules
        {"TabMembers", "\uc694\uc18c"}, // Members

        /**
         * Header
         */
        {"Header", "\uba38\ub9ac\uae00 {0}"}, // Header {0}

        /**
         * Sample panel size
         */
        {"SampleTitle", "\uc0d8\ud50c:"}, // Sample:
        {"SamplePanelWidth", "150"},
        {"SamplePanelHeight", "171"},

        /**
         * Stoplight strings.
         */
        {"STOPLIGHT.TITLE", "\uc0c8 \uc815\uc9c0\ub4f1 \uc11c\uc2dd"},
        {"STOPLIGHT.EDITTITLE", "\uc815\uc9c0\ub4f1 \uc11c\uc2dd \ud3b8\uc9d1"},
        {
        "STOPLIGHT.SPECIFYOPTIONS",
        "\uc0c8 \uc815\uc9c0\ub4f1 \uc11c\uc2dd\uc5d0 \ub300\ud55c \uc635\uc158\uc744 \uc9c0\uc815\ud558\uc2ed\uc2dc\uc624."},
        {"STOPLIGHT.FORMATNAME", "\uc11c\uc2dd \uc774\ub984(&F):"},
        {"STOPLIGHT.SPECIFYCELLS", "\uc11c\uc2dd\uc744 \uc9c0\uc815\ud560 \uc140\uc744 \uc9c0\uc815\ud558\uc2ed\uc2dc\uc624."},
        {"STOPLIGHT.APPLYFORMAT", "\uc11c\uc2dd \uc801\uc6a9 \ub300\uc0c1(&P):"},
        {"STOPLIGHT.MEASURE", "\uce21\uc815 \ub2e8\uc704(&M):"},
        {"STOPLIGHT.ALLDATA", "\ubaa8\ub4e0 \ub370\uc774\ud130 \uc140"},
        {"STOPLIGHT.SELECTED", "\uc120\ud0dd\ub41c \uc140"},
        {"STOPLIGHT.SPECIFY", "\uc140(&C)..."},

        {
        "STOPLIGHT.SPECIFYTHRESHOLDS",
        "\ubd80\uc801\ud569 \ubc0f \uc801\ud569 \ub370\uc774\ud130 \ubc94\uc704\uc5d0 \ub300\ud55c \uc784\uacc4\uac12\uc744 \uc9c0\uc815\ud558\uc2ed\uc2dc\uc624."},
        {"STOPLIGHT.UNACCEPTABLE", "\ubd80\uc801\ud569(&U):"}, // Unacceptable:
        {"STOPLIGHT.CELLCOLOR1", "\uc140 \uc0c9\uc0c1(&C):"}, // Cell Color:
        {"STOPLIGHT.ACCEPTABLE", "\ud5c8\uc6a9(&A):"}, // Acceptable:
        {"STOPLIGHT.CELLCOLOR2", "\uc140 \uc0c9\uc0c1(&O):"}, // Cell Color:
        {"STOPLIGHT.DESIRABLE", "\uc801\ud569(&D):"}, // Desirable:
        {"STOPLIGHT.CELLCOLOR3", "\uc140 \uc0c9\uc0c1(&R):"}, // Cell Color:

        {"STOPLIGHT.BETWEEN", "{0}\uacfc(\uc640) {1} \uc0ac\uc774"},
        {"STOPLIGHT.BETWEENINIT", "\ubd80\uc801\ud569\uacfc \uc801\ud569 \uc0ac\uc774"},

        {"STOPLIGHT.HIDECELL", "\uc140 \uac12 \uc228\uae30\uae30(&V)"},

        {"STOPLIGHT.DESCRIPTION", "\uc124\uba85:"},
        {"STOPLIGHT.ACCEPT", "\ud5c8\uc6a9"}, // Accept
        {"STOPLIGHT.UNACCEPT", "\ubd80\uc801\ud569"}, // Unaccept
        {"STOPLIGHT.DESIRE", "\uc801\ud569"}, // Desire
        {"STOPLIGHT.ACCEPTCOLOR", "\ud5c8\uc6a9 \uc0c9\uc0c1: "}, // Accept Color:
        {"STOPLIGHT.UNACCEPTCOLOR", "\ubd80\uc801\ud569 \uc0c9\uc0c1: "}, // Unaccept Color:
        {"STOPLIGHT.DESIRECOLOR", "\uc801\ud569 \uc0c9\uc0c1: "}, // Desire Color:
        {"STOPLIGHT.GENERATENAME", "\uc774\ub984 \uc790\ub3d9 \uc0dd\uc131(&G)"},
        {"STOPLIGHT.EDITCOLOR", "\uc0c9\uc0c1 \ud3b8\uc9d1(&E)..."},

        {"STOPLIGHT.SPECIFYCELLSTITLE", "\uc140 \uc9c0\uc815"},

        {"STOPLIGHT.MISSINGTITLE", "\ub204\ub77d\ub41c \uac12"},
        {
        "STOPLIGHT.MISSINGVALUE",
        "\uc815\uc9c0\ub4f1 \uc11c\uc2dd\uc744 \uc9c0\uc815\ud558\ub824\uba74 \ub450 \uac1c\uc758 \uc784\uacc4\uac12\uc774 \ud544\uc694\ud569\ub2c8\ub2e4."},
        {
        "STOPLIGHT.MISSINGVALUEU",
        "\ubd80\uc801\ud569\uc5d0 \ub300\ud55c \uac12\uc744 \uc81c\uacf5\ud558\uc2ed\uc2dc\uc624."},
        {
        "STOPLIGHT.MISSINGVALUED",
        "\uc801\ud569\uc5d0 \ub300\ud55c \uac12\uc744 \uc81c\uacf5\ud558\uc2ed\uc2dc\uc624."},

        {"STOPLIGHTBAR.FORMAT", "\uc11c\uc2dd"},
        {"STOPLIGHTBAR.SELECTEDCELLS", "\uc120\ud0dd\ub41c \uc140"},
        {"STOPLIGHTBAR.ALLDATACELLS", "\ubaa8\ub4e0 \ub370\uc774\ud130 \uc140"},
        {"STOPLIGHTBAR.UNACCEPTABLE", "\ubd80\uc801\ud569"},
        {"STOPLIGHTBAR.ACCEPTABLE", "\ud5c8\uc6a9"},
        {"STOPLIGHTBAR.DESIRABLE", "\uc801\ud569"},
        {"STOPLIGHTBAR.GO", "\uc2e4\ud589"},

        {"STOPLIGHTCOLOR.TITLE", "\uc815\uc9c0\ub4f1 \uc0c9\uc0c1"},
        {
        "STOPLIGHTCOLOR.INSTRUCTION",
        "\uc815\uc9c0\ub4f1 \uc11c\uc2dd\uc5d0 \ub300\ud55c \ubc30\uacbd\uc0c9\uc744 \uc9c0\uc815\ud558\uc2ed\uc2dc\uc624. \uc0c9\uc0c1\uc740 \uc6cc\ud06c\uc2dc\ud2b8\uc758 \ubaa8\ub4e0 \uc815\uc9c0\ub4f1 \uc11c\uc2dd\uc5d0 \uc801\uc6a9\ub429\ub2c8\ub2e4."},

        {"STOPLIGHTTHRESHOLD.TITLE", "\uc784\uacc4\uac12 \ud655\uc778"},
        {
        "STOPLIGHTTHRESHOLD.INSTRUCTION",
        "\ud604\uc7ac \ubd80\uc801\ud569 \ubc0f \uc801\ud569 \uc784\uacc4\uac12\uc5d0 \ub300\ud574 \ub3d9\uc77c\ud55c \uac12\uc774 \uc9c0\uc815\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
        {
        "STOPLIGHTTHRESHOLD.INSTRUCTION2",
        "\uc801\ud569 \uac12\uc774 {0} \ucd08\uacfc\uc778\uc9c0 \ub610\ub294 \ubbf8\ub9cc\uc778\uc9c0 \uc5ec\ubd80\ub97c \uc9c0\uc815\ud558\uc2ed\uc2dc\uc624."},
        {"STOPLIGHTTHRESHOLD.DESIRABLE", "\uc801\ud569 \uac12:"},
        {"STOPLIGHTTHRESHOLD.GREATER", "{0} \uc774\uc0c1(>=)(&G)"},
        {"STOPLIGHTTHRESHOLD.LESS", "{0} \uc774\ud558(<=)(&L)"},
        
        /**
         * Color palette tooltip showing the red, green and blue components.
         */
        {"STOPLIGHT.COLORPALETTETOOLTIP", "R{0,number,integer}, G{1,number,integer}, B{2,number,integer}"},
      };

    /**
     * ResourceBundle.getBundle finds this class by the base name plus the "_ko" suffix for a
     * Korean locale. Renaming the class or moving its package stops it from being picked for that
     * locale.
     */
    @Override
    protected Object[][] getContents() {
        // Returns the shared static table itself, not a copy, so every instance of this bundle
        // reads the same rows.
        return resources;
    }
}
