/*
 * Supplies the Czech labels, messages and layout numbers for the graph editing panels as a
 * java.util.ListResourceBundle. ResourceBundle.getBundle picks this class by its "_cs" suffix when
 * the requested locale is Czech. On the first lookup, the inherited ListResourceBundle code calls
 * getContents once, copies every key/value pair into its own map, and answers every later
 * getString or getObject call from that map. Every key and value here is a String: some values are
 * plain labels, some are MessageFormat patterns with {0}-style slots, and some are pixel sizes or
 * coordinates written as decimal text. A key not found here goes to the parent bundle, and if no
 * bundle has it, getString throws MissingResourceException.
 */
package oracle.dss.graph.gui.resource;

import java.util.ListResourceBundle;

/**
 * Holds no per-instance state; every instance reads the one static table. ResourceBundle.getBundle
 * creates it through the public no-argument default constructor, so adding a constructor that
 * takes arguments, without also keeping a no-argument one, would stop the bundle from loading.
 * Lookups go through the handleGetObject and getKeys methods inherited from ListResourceBundle.
 * Because every value in the table is a String, getString succeeds for every key listed, and size
 * values such as "AxisPanelWidth" must be parsed by the caller, for example
 * Integer.parseInt("429") gives 429.
 */
public class GraphGUIBundle_cs extends ListResourceBundle {
        /**
         * Each row is {key, value}, key first. A null key or value makes the first lookup throw
         * NullPointerException. When a key appears twice, as "SeriesForPopup" does with the same
         * text, the later row overwrites the earlier one in the lookup map. Layout rows are named
         * "<chart> <item> x|y", so "06 bar Bars 2 x" parses to 123. Some items list only y, such
         * as "01 area Area 2 y", so the matching x key is not found here. For "Insufficient
         * measures", MessageFormat.format(pattern, 3, 2, "ukazatele") fills the slots in order
         * {0}, {1}, {2}. Under MessageFormat, the single quote in "YearShortApostrophe" is read as
         * a quoting character.
         */
        static final Object[][] resources= 
      {
    // Graph background analog measure strings
         {"Graph" , "Graf"},
 
         {"Single pixel" , "Jeden pixel"},
         {"pixels" , "{0} pixel\u016f"},
    // X-axis title font
         {"X-Title Font" , "P\u00edsmo nadpisu osy &X" },

    // Y-axis title font
         {"Y1-Title Font" , "P\u00edsmo nadpisu osy &Y1"},
         {"Y2-Title Font" , "P\u00edsmo nadpisu osy &Y2"},
    // X-axis title font for FontButton

         {"X-Title Font For FontButton" , "P\u00edsmo nadpisu osy X"},

    // Y-axis title font for FontButton

         {"Y1-Title Font For FontButton" , "P\u00edsmo nadpisu osy Y1"},
         {"Y2-Title Font For FontButton" , "P\u00edsmo nadpisu osy Y2"},

    // Z-axis title font
         {"Z-Title Font" , "P\u00edsmo nadpisu osy &Z"},

    // Axis label descriptions
         {"X-Axis labels" , "Vyberte volby pro popisky zobrazen\u00e9 na ose X."},
         {"Z-Axis labels" , "Vyberte volby pro popisky zobrazen\u00e9 na ose Z."},

         {"Line thickness" , "&Tlou\u0161\u0165ka \u010d\u00e1ry:"},
         {"Line color" , "&Barva \u010d\u00e1ry:"},


    // X and Z axis title visible check boxes
         {"Show X-Axis Title" , "&Zobrazit nadpis osy X"},
         {"Show Z-Axis Title" , "&Zobrazit nadpis osy Z"},


    // Other labels
         {"Auto axis labels", "Pro p\u0159izp\u016fsoben\u00ed a&utomaticky p\u0159esko\u010dit popisky."},
         {"Show axis labels", "&Zobrazit popisky pro v\u0161echny popisn\u00e9 zna\u010dky stupnice na ose."},
         {"Axis Show labels", "Z&obrazit popisky pro n\u011bkter\u00e9 popisn\u00e9 zna\u010dky stupnice na ose."},
         {"Ticks to skip", "Popisn\u00e9 z&na\u010dky stupnice pro p\u0159esko\u010den\u00ed mezi popisky:"},
         {"Starting with", "Za\u010d\u00ed&t popisnou zna\u010dkou stupnice:"},

         {"X-Axis Label" , "P\u00edsmo p&opisku osy X"},
         {"Y1-Axis Label Font" , "P\u00edsmo p&opisku osy Y"},
         {"Y2-Axis Label Font" , "P\u00edsmo p&opisku osy Y2"},

         {"X-Axis Label For FontButton" , "P\u00edsmo popisku osy X"},
         {"Y1-Axis Label Font For FontButton" , "P\u00edsmo popisku osy Y1"},
         {"Y2-Axis Label Font For FontButton" , "P\u00edsmo popisku osy Y2"},

         {"ReferenceLines" , "R&eferen\u010dn\u00ed \u0159\u00e1dky..."},
         {"Z-Axis Label" , "P\u00edsmo p&opisku osy Z"},


    // Labels for  dialog boxes
         {"X-Axis options" , "Vyberte v grafu volby pro osu X."},
         {"Y1-Axis options"  ,"Vyberte v grafu mo\u017enosti pro osu Y1."},
         {"Y2-Axis options", "Vyberte v grafu mo\u017enosti pro osu Y2."},
         {"Z-Axis options"  ,"Vyberte v grafu mo\u017enosti pro osu Z."},
         {"X-Axis line options"  ,"Vyberte mo\u017enosti pro \u010d\u00e1ru na ose X."},
         {"Y1-Axis line options"  ,"Vyberte mo\u017enosti pro \u010d\u00e1ru na ose Y1."},
         {"Y2-Axis line options"  ,"Vyberte mo\u017enosti pro \u010d\u00e1ru na ose Y2."},

    // Y1 and Y2 axis title visible check boxes
         {"Show Y1-Axis Title" , "&Zobrazit nadpis osy Y1"},
         {"Show Y2-Axis Title" , "&Zobrazit nadpis osy Y2"},

    // Tool tips
         {"axis scale" , "Nastavte m\u011b\u0159\u00edtko, kter\u00e9 se m\u00e1 pou\u017e\u00edt pro tuto osu."},
            {"Format Axis Labels"    , "Form\u00e1tovat &popisky os..."},

         {"Format X1Axis Labels"    , "Form\u00e1tovat popisky osy X1"},
         {"Format Y1Axis Labels"    , "Form\u00e1tovat popisky osy Y1"},
         {"Format Y2Axis Labels"    , "Form\u00e1tovat popisky osy Y2"},
         {"Format Labels" , "Form\u00e1tovat popisky dat..."},
         {"Format Data Labels" , "Form\u00e1tovat popisky dat"},
    // Axes panels
       {"Minimum" , "&Minimum:"},
       {"Maximum" , "Ma&ximum:"},
       {"Increment" , "&P\u0159\u00edr\u016fstek:"},
       {"Automatic 1" , "Nastavit au&tomaticky"},
       {"Automatic 2" , "Nastavit aut&omaticky"},
       {"Automatic 3" , "Nastavit a&utomaticky"},
       {"Baseline value" , "Hodnota &z\u00e1kladny:"},

       {"Minimum ADA" , "Minim\u00e1ln\u00ed hodnota osy"},
       {"Maximum ADA" , "Maxim\u00e1ln\u00ed hodnota osy"},
       {"Increment ADA" , "P\u0159\u00edr\u016fstek"},
       {"Automatic 1 ADA" , "Nastavit minim\u00e1ln\u00ed hodnotu osy automaticky"},
       {"Automatic 2 ADA" , "Nastavit maxim\u00e1ln\u00ed hodnotu osy automaticky"},
       {"Automatic 3 ADA" , "Nastavit p\u0159\u00edr\u016fstek automaticky"},
       {"Baseline ADA" , "Hodnota z\u00e1kladny"},

       {"Logarithmic scale" , "Lo&garitmick\u00e1 stupnice"},
       {"Base" , "Z\u00e1&klad:"},
       {"2" , "2"},
       {"NaturalLog" , "e"},
       {"10" , "10"},
       {"Auto rotate labels" , "Pro p\u0159izp\u016fsoben\u00ed automaticky oto\u010dit popisky."},
    // Error dialogs
       {"Max must be greater than min", "Maxim\u00e1ln\u00ed hodnota mus\u00ed b\u00fdt v\u011bt\u0161\u00ed ne\u017e minim\u00e1ln\u00ed hodnota."},
       {"Min must be less than max", "Minim\u00e1ln\u00ed hodnota mus\u00ed b\u00fdt men\u0161\u00ed ne\u017e maxim\u00e1ln\u00ed hodnota."},
       {"Min greater than maxDataValue", "Minimum ur\u010den\u00e9 pro tuto osu ({0}) nen\u00ed men\u0161\u00ed ne\u017e maxim\u00e1ln\u00ed hodnota v datech ({1}). Tato data se nezobraz\u00ed v grafu."},
       {"Min greater than minDataValue", "Minimum ur\u010den\u00e9 pro tuto osu ({0}) je v\u011bt\u0161\u00ed ne\u017e minim\u00e1ln\u00ed hodnota v datech ({1}). N\u011bkter\u00e1 data se nezobraz\u00ed. Chcete pokra\u010dovat?"},
       {"Min must be greater than zero for log", "U logaritmick\u00e9ho m\u011b\u0159\u00edtka mus\u00ed b\u00fdt minim\u00e1ln\u00ed hodnota v\u011bt\u0161\u00ed ne\u017e nula."},
       {"Max is much greater than maxDataValue", "Maximum ur\u010den\u00e9 pro tuto osu ({0}) je mnohem v\u011bt\u0161\u00ed ne\u017e maxim\u00e1ln\u00ed hodnota v datech ({1}). Rozd\u00edl mezi daty bude vypadat jako velmi mal\u00fd. Chcete pokra\u010dovat?"},
       {"Min is much smaller than minDataValue", "Minimum, kter\u00e9 je specifikov\u00e1no pro tuto osu ({0}) je mnohem men\u0161\u00ed ne\u017e minim\u00e1ln\u00ed hodnota v datech ({1}). Zobrazen\u00fd rozd\u00edl mezi daty bude vypadat velmi mal\u00fd. Chcete pokra\u010dovat?"},
       {"Max is less than maxDataValue", "Maximum ur\u010den\u00e9 pro tuto osu ({0}) je men\u0161\u00ed ne\u017e maxim\u00e1ln\u00ed hodnota v datech ({1}). N\u011bkter\u00e1 data se nezobraz\u00ed. Chcete pokra\u010dovat?"},
       {"Increment value must be greater than zero.", "Hodnota p\u0159\u00edr\u016fstku mus\u00ed b\u00fdt v\u011bt\u0161\u00ed ne\u017e nula."},
       {"Max value can't be empty", "Maxim\u00e1ln\u00ed hodnota nem\u016f\u017ee b\u00fdt pr\u00e1zdn\u00e1."},
       {"Min value can't be empty", "Minim\u00e1ln\u00ed hodnota nem\u016f\u017ee b\u00fdt pr\u00e1zdn\u00e1."},
       {"Increment value can't be empty", "Hodnota p\u0159\u00edr\u016fstku nem\u016f\u017ee b\u00fdt pr\u00e1zdn\u00e1."},
       {"Baseline value can't be empty", "Hodnota z\u00e1kladny nem\u016f\u017ee b\u00fdt pr\u00e1zdn\u00e1."},
       {"Incr must not be greater than max-min", "Hodnota p\u0159\u00edr\u016fstku nesm\u00ed b\u00fdt v\u011bt\u0161\u00ed ne\u017e rozd\u00edl mezi maximem a minimem."},
       {"Too large increment", "P\u0159\u00edr\u016fstek je p\u0159\u00edli\u0161 velk\u00fd. U aktu\u00e1ln\u00edch dat nesm\u00ed b\u00fdt p\u0159\u00edr\u016fstek v\u011bt\u0161\u00ed ne\u017e {0}."},
       {"Too small increment", "P\u0159\u00edr\u016fstek je p\u0159\u00edli\u0161 mal\u00fd. U aktu\u00e1ln\u00edch dat nesm\u00ed b\u00fdt p\u0159\u00edr\u016fstek men\u0161\u00ed ne\u017e {0}."},
       {"Large starting tick mark", "Po\u010det popisn\u00fdch zna\u010dek stupnice, kter\u00e9 se maj\u00ed p\u0159esko\u010dit, je {0}. Po\u010d\u00e1te\u010dn\u00ed popisn\u00e1 zna\u010dka nem\u016f\u017ee b\u00fdt v\u011bt\u0161\u00ed ne\u017e {1}."},
       {"Base line greater than max", "V grafu nebude zobrazena z\u00e1kladna, jej\u00ed\u017e hodnota je v\u011bt\u0161\u00ed ne\u017e maxim\u00e1ln\u00ed hodnota osy.  Chcete pokra\u010dovat?"},
       {"Base line less than min", "V grafu nebude zobrazena z\u00e1kladna, jej\u00ed\u017e hodnota je men\u0161\u00ed ne\u017e minim\u00e1ln\u00ed hodnota osy.  Chcete pokra\u010dovat?"},
       {"Base line log warning", "Pokud je na ose pou\u017eita logaritmick\u00e1 stupnice, nebude v grafu zobrazena z\u00e1kladna, jej\u00ed\u017e hodnota je z\u00e1porn\u00e1.  Chcete pokra\u010dovat?"},
    // Axis panel sizes
       {"AxisPanelWidth" , "429"},
       {"AxisPanelHeight" , "425"},
       {"GroupAxisPanelHeight" , "342"},
       {"TimeAxisPanelHeight" , "186"},

    // Layout measures panel

       {"change Layout items", "Chcete-li zm\u011bnit rozvr\u017een\u00ed polo\u017eek v grafu, klepn\u011bte na n\u011b a p\u0159et\u00e1hn\u011bte je na po\u017eadovan\u00e9 m\u00edsto."},
       {"Points:" , "B&ody:"},
       {"Groups:" , "&Skupiny:"},
       {"Slices:" , "&V\u00fdse\u010de:"},
       {"Series:" , "\u0158a&dy:"},
       {"Measures:", "Obory hodnot:"},
       {"Bars:" , "Slo&upce:"},
       {"Angle:" , "\u00da&hel:"},
       {"Distance:" , "V&zd\u00e1lenost:"},
       {"X-Axis:" , "Osa &X:"},
       {"Y-Axis:" , "Osa &Y:"},
       {"Size:" , "Veli&kost:"},
       {"Open:" , "&Po\u010d\u00e1te\u010dn\u00ed:"},
       {"High:" , "H&orn\u00ed:"},
       {"Low:" , "Dol&n\u00ed:"},
       {"Close:" , "U&zav\u00edrac\u00ed:"},
       {"Volume:" , "Ob&jem:"},
       {"Lines:" , "&\u010c\u00e1ry:"},
       {"Bubbles:" , "&Bubliny:"},
       {"Cubes:" , "Krych&le:"},
       {"Areas:" , "&Plochy:"},
       {"Ribbons:" , "P&\u00e1sy:"},
       {"Surfaces:" , "Po&vrchy:"},
       {"Pies:" , "Kruhov\u00e9 v\u00fd&se\u010de:"},
       {"Rings:" , "Prs&tence:"},
       {"Labels:" , "Pop&isky:"},
       {"Pyramids:" , "Py&ramidy:"},
       {"Octagons:" , "&Osmi\u00faheln\u00edky:"},
       {"Diamonds:" , "&Koso\u010dtverce:"},

       {"PointsForPopup" , "Body"},
       {"GroupsForPopup" , "Skupiny"},
       {"LinesForPopup" , "\u010c\u00e1ry"},
       {"SlicesForPopup" , "V\u00fdse\u010de"},
       {"SeriesForPopup" , "\u0158ady"},
       {"MeasuresForPopup" , "Obory hodnot"},
       {"BarsForPopup" , "Sloupce"},
       {"AreasForPopup" , "Plochy"},
       {"PiesForPopup" , "Kruhov\u00e9 v\u00fdse\u010de"},
       {"RingsForPopup" , "Prstence"},
       {"BubblesForPopup" , "Bubliny"},
       {"OctagonsForPopup" , "Osmihrany"},
       {"CubesForPopup" , "Krychle"},
       {"DiamondsForPopup" , "Koso\u010dtverce"},
       {"RibbonsForPopup" , "P\u00e1sy"},
       {"PyramidsForPopup" , "Pyramidy"},
       {"SeriesForPopup" , "\u0158ady"},
   // Error message
       {"Selection should be Unique", " V ka\u017ed\u00e9m poli se seznamem ukazatel\u016f mus\u00ed b\u00fdt vybr\u00e1n jednozna\u010dn\u00fd ukazatel"},

  // the measure tab messages
 {"Insufficient measures", "Zvolen\u00fd typ grafu vy\u017eaduje {0} ukazatele. Aktu\u00e1ln\u00ed data maj\u00ed pouze {1} {2}."},

 {"measure", "ukazatel"},
 {"measures", "ukazatele"},

//the measure names to be put in the measure tab list
 {"Area 1", "Plocha 1"},
 {"Area 2", "Plocha 2"},
 {"Area 3", "Plocha 3"},
 {"Bars", "Sloupce"},
 {"Bar 1", "Sloupec 1"},
 {"Bar 2", "Sloupec 2"},
 {"Bar 3", "Sloupec 3"},
 {"GROUPS", "GROUPS"},
 {"Groups", "Skupiny"},
 {"Group A", "Skupina A"},
 {"Group B", "Skupina B"},
 {"Group C", "Skupina C"},
 {"Cube 1", "Krychle 1"},
 {"Cube 2", "Krychle 2"},
 {"Cube 3", "Krychle 3"},
 {"Line 1", "\u010c\u00e1ra 1"},
 {"Line 2", "\u010c\u00e1ra 2"},
 {"Line 3", "\u010c\u00e1ra 3"},
 {"Ribbon 1", "P\u00e1s 1"},
 {"Ribbon 2", "P\u00e1s 2"},
 {"Ribbon 3", "P\u00e1s 3"},
 {"Slice 1", "V\u00fdse\u010d 1"},
 {"Slice 2", "V\u00fdse\u010d 2"},
 {"Slice 3", "V\u00fdse\u010d 3"},
 {"Pie A", "Kruhov\u00e1 v\u00fdse\u010d A"},
 {"Pie B", "Kruhov\u00e1 v\u00fdse\u010d B"},
 {"Ring A", "Prstenec A"},
 {"Ring B", "Prstenec B"},

{"01 area Area 1 x", "124"},
{"01 area Area 1 y", "81"},
{"01 area Area 2 y", "103"},
{"01 area Area 3 y", "136"},
{"01 area Groups y", "172"},
{"03 percent Area 1 x", "124"},
{"03 percent Area 1 y", "56"},
{"03 percent Area 2 y", "88"},
{"03 percent Area 3 y", "124"},
{"03 percent Groups y", "172"},
{"06 bar Bars 1 x", "69"},
{"06 bar Bars 1 y", "43"},
{"06 bar Bars 2 x", "123"},
{"06 bar Bars 2 y", "63"},
{"06 bar Bars 3 x", "166"},
{"06 bar Bars 3 y", "51"},
{"06 bar Groups x", "121"},
{"06 bar Groups y", "174"},
{"08 split dual-y bar Bars 1 x", "73"},
{"08 split dual-y bar Bars 1 y", "38"},
{"08 split dual-y bar Bars 2 x", "124"},
{"08 split dual-y bar Bars 2 y", "58"},
{"08 split dual-y bar Bars 3 x", "169"},
{"08 split dual-y bar Bars 3 y", "49"},
{"08 split dual-y bar Groups x", "119"},
{"08 split dual-y bar Groups y", "173"},
{"08b split dual-y stack bar Bars 1 x", "75"},
{"08b split dual-y stack bar Bars 1 y", "39"},
{"08b split dual-y stack bar Bars 2 x", "121"},
{"08b split dual-y stack bar Bars 2 y", "50"},
{"08b split dual-y stack bar Bars 3 x", "171"},
{"08b split dual-y stack bar Bars 3 y", "40"},
{"08b split dual-y stack bar Groups x", "119"},
{"08b split dual-y stack bar Groups y", "173"},
{"09 percent bar Bars 1 x", "75"},
{"09 percent bar Bars 1 y", "30"},
{"09 percent bar Bars 2 x", "121"},
{"09 percent bar Bars 2 y", "30"},
{"09 percent bar Bars 3 x", "174"},
{"09 percent bar Bars 3 y", "30"},
{"09 percent bar Groups x", "119"},
{"09 percent bar Groups y", "173"},
{"10 stacked bar Bars 1 x", "74"},
{"10 stacked bar Bars 1 y", "62"},
{"10 stacked bar Bars 2 x", "122"},
{"10 stacked bar Bars 2 y", "89"},
{"10 stacked bar Bars 3 x", "170"},
{"10 stacked bar Bars 3 y", "50"},
{"10 stacked bar Groups x", "119"},
{"10 stacked bar Groups y", "173"},
{"12 horiz bar Bars 1 x", "101"},
{"12 horiz bar Bars 1 y", "58"},
{"12 horiz bar Bars 2 x", "119"},
{"12 horiz bar Bars 2 y", "98"},
{"12 horiz bar Bars 3 x", "152"},
{"12 horiz bar Bars 3 y", "136"},
{"12 horiz bar Groups x", "16"},
{"12 horiz bar Groups y", "99"},
{"14 split dual-y horiz bar Bars 1 x", "135"},
{"14 split dual-y horiz bar Bars 1 y", "52"},
{"14 split dual-y horiz bar Bars 2 x", "148"},
{"14 split dual-y horiz bar Bars 2 y", "90"},
{"14 split dual-y horiz bar Bars 3 x", "147"},
{"14 split dual-y horiz bar Bars 3 y", "127"},
{"14 split dual-y horiz bar Groups x", "16"},
{"14 split dual-y horiz bar Groups y", "93"},
{"15 percent horiz bar Bars 1 x", "158"},
{"15 percent horiz bar Bars 1 y", "56"},
{"15 percent horiz bar Bars 2 x", "158"},
{"15 percent horiz bar Bars 2 y", "92"},
{"15 percent horiz bar Bars 3 x", "158"},
{"15 percent horiz bar Bars 3 y", "129"},
{"15 percent horiz bar Groups x", "16"},
{"15 percent horiz bar Groups y", "94"},
{"16 stacked horiz bar Bars 1 x", "123"},
{"16 stacked horiz bar Bars 1 y", "59"},
{"16 stacked horiz bar Bars 2 x", "139"},
{"16 stacked horiz bar Bars 2 y", "94"},
{"16 stacked horiz bar Bars 3 x", "152"},
{"16 stacked horiz bar Bars 3 y", "128"},
{"16 stacked horiz bar Groups x", "17"},
{"16 stacked horiz bar Groups y", "94"},
{"18 split dual-y stacked horiz bar Bars 1 x", "154"},
{"18 split dual-y stacked horiz bar Bars 1 y", "56"},
{"18 split dual-y stacked horiz bar Bars 2 x", "145"},
{"18 split dual-y stacked horiz bar Bars 2 y", "90"},
{"18 split dual-y stacked horiz bar Bars 3 x", "152"},
{"18 split dual-y stacked horiz bar Bars 3 y", "126"},
{"18 split dual-y stacked horiz bar Groups x", "17"},
{"18 split dual-y stacked horiz bar Groups y", "94"},
{"19 line Line 1 x", "148"},
{"19 line Line 1 y", "44"},
{"19 line Line 2 x", "148"},
{"19 line Line 2 y", "78"},
{"19 line Line 3 x", "148"},
{"19 line Line 3 y", "117"},
{"19 line Groups x", "119"},
{"19 line Groups y", "173"},
{"21 split dual-y line Line 1 x", "143"},
{"21 split dual-y line Line 1 y", "40"},
{"21 split dual-y line Line 2 x", "143"},
{"21 split dual-y line Line 2 y", "66"},
{"21 split dual-y line Line 3 x", "148"},
{"21 split dual-y line Line 3 y", "121"},
{"21 split dual-y line Groups x", "119"},
{"21 split dual-y line Groups y", "173"},
{"22 percent line Line 1 x", "151"},
{"22 percent line Line 1 y", "25"},
{"22 percent line Line 2 x", "151"},
{"22 percent line Line 2 y", "70"},
{"22 percent line Line 3 x", "151"},
{"22 percent line Line 3 y", "119"},
{"22 percent line Groups x", "124"},
{"22 percent line Groups y", "173"},
{"26 pie Slice 1 x", "86"},
{"26 pie Slice 1 y", "76"},
{"26 pie Slice 2 x", "156"},
{"26 pie Slice 2 y", "88"},
{"26 pie Slice 3 x", "119"},
{"26 pie Slice 3 y", "129"},
{"26 pie Group A x", "121"},
{"26 pie Group A y", "169"},
{"27 multiple pie Slice 1 A x", "47"},
{"27 multiple pie Slice 1 A y", "77"},
{"27 multiple pie Slice 2 A x", "88"},
{"27 multiple pie Slice 2 A y", "90"},
{"27 multiple pie Slice 3 A x", "73"},
{"27 multiple pie Slice 3 A y", "117"},
{"27 multiple pie Slice 1 B x", "153"},
{"27 multiple pie Slice 1 B y", "73"},
{"27 multiple pie Slice 2 B x", "200"},
{"27 multiple pie Slice 2 B y", "84"},
{"27 multiple pie Slice 3 B x", "174"},
{"27 multiple pie Slice 3 B y", "115"},
{"27 multiple pie Group A x", "69"},
{"27 multiple pie Group A y", "149"},
{"27 multiple pie Group B x", "175"},
{"27 multiple pie Group B y", "149"},
{"30 multiple ring Slice 1 A x", "34"},
{"30 multiple ring Slice 1 A y", "66"},
{"30 multiple ring Slice 2 A x", "79"},
{"30 multiple ring Slice 2 A y", "78"},
{"30 multiple ring Slice 3 A x", "51"},
{"30 multiple ring Slice 3 A y", "122"},
{"30 multiple ring Slice 1 B x", "149"},
{"30 multiple ring Slice 1 B y", "66"},
{"30 multiple ring Slice 2 B x", "196"},
{"30 multiple ring Slice 2 B y", "84"},
{"30 multiple ring Slice 3 B x", "163"},
{"30 multiple ring Slice 3 B y", "122"},
{"30 multiple ring Group A x", "49"},
{"30 multiple ring Group A y", "149"},
{"30 multiple ring Group B x", "164"},
{"30 multiple ring Group B y", "149"},
{"29 ring Slice 1 x", "80"},
{"29 ring Slice 1 y", "65"},
{"29 ring Slice 2 x", "171"},
{"29 ring Slice 2 y", "86"},
{"29 ring Slice 3 x", "122"},
{"29 ring Slice 3 y", "136"},
{"29 ring Group A x", "122"},
{"29 ring Group A y", "169"},
{"29 Pie-bar Slice 1 x", "86"},
{"29 Pie-bar Slice 1 y", "59"},
{"29 Pie-bar Slice 2 x", "131"},
{"29 Pie-bar Slice 2 y", "91"},
{"29 Pie-bar Slice 3 x", "84"},
{"29 Pie-bar Slice 3 y", "118"},
{"29 Pie-bar Bars x", "188"},
{"29 Pie-bar Bars y", "22"},
{"29 Pie-bar Group A x", "97"},
{"29 Pie-bar Group A y", "158"},
{"29 ring-bar Slice 1 x", "78"},
{"29 ring-bar Slice 1 y", "56"},
{"29 ring-bar Slice 2 x", "134"},
{"29 ring-bar Slice 2 y", "91"},
{"29 ring-bar Slice 3 x", "95"},
{"29 ring-bar Slice 3 y", "125"},
{"29 ring-bar Bars x", "189"},
{"29 ring-bar Bars y", "21"},
{"29 ring-bar Group A x", "97"},
{"29 ring-bar Group A y", "158"},
{"33 radar Groups x", "49"},
{"33 radar Groups y", "24"},
{"38 stock Groups x", "121"},
{"38 stock Groups y", "171"},
{"45 combination Line 1 x", "152"},
{"45 combination Line 1 y", "65"},
{"45 combination Bars x", "152"},
{"45 combination Bars y", "87"},
{"45 combination Area 3 x", "152"},
{"45 combination Area 3 y", "129"},
{"45 combination Groups x", "110"},
{"45 combination Groups y", "171"},
{"46 3-D Series 1 x", "63"},
{"46 3-D Series 1 y", "142"},
{"46 3-D Series 2 x", "92"},
{"46 3-D Series 2 y", "152"},
{"46 3-D Series 3 x", "117"},
{"46 3-D Series 3 y", "163"},
{"46 3-D Group A x", "141"},
{"46 3-D Group A y", "161"},
{"46 3-D Group B x", "169"},
{"46 3-D Group B y", "150"},
{"46 3-D Group C x", "188"},
{"46 3-D Group C y", "138"},
{"GraphLayoutPanelWidth" , "420"},
{"PanelHeightHidePagingControl" , "340"},
{"PanelHeightWithPagingControl" , "406"},
{"MeasurePanelWidth" , "140"},
{"MeasurePanelHeight" , "180"},

    // Graph background labels   
         {"FontSize" , "9"},

         {"FontUnderLine" , "Podtr\u017een\u00ed"},
         {"FontColor" , "Barva p\u00edsma"},
         {"FillColor" , "Barva pozad\u00ed"},


    // Labels for menus
         {"GraphType" , "Typ grafu"},
    // Analog labels
         {"ShowGridLine" , "M\u0159\u00ed\u017eka"},
         {"ShowLegend" , "Legenda"},
         {"ShowThreeD" , "3D efekt"},
         {"ShowGradient" , "Gradientov\u00fd efekt"},
    // Graph setup
       {"BarGraph" , "Sloupcov\u00fd graf"},
	 {"HorizontalBarGraph" , "Pruhov\u00fd graf"},
       {"LineGraph" , "Spojnicov\u00fd graf"},
       {"AreaGraph" , "Plo\u0161n\u00fd graf"},
       {"CombinationGraph" , "Kombinovan\u00fd graf"},
       {"ParetoGraph" , "Paret\u016fv graf"},
       {"PieGraph" , "V\u00fdse\u010dov\u00fd graf"},
       {"ScatterBubbleGraph" , "Bodov\u00fd graf"},
       {"StockGraph" , "Burzovn\u00ed graf"},
	 {"CircularGraph" , "Kruhov\u00fd graf"},
	 {"ThreeDGraph" , "Trojrozm\u011brn\u00fd graf"},

    //"New" graph objects graph as
    //---------------------------------------------------------------------
	 {"graph" , "graf"},

    // graph label setup
	 {"create graph type" , "Jak\u00fd typ grafu se m\u00e1 zvolit?"},

    // Subtype panel title    
	 {"Graph type" , "Typ &grafu:"},

	 {"Graph sub type" , "&Podtyp grafu:"},

	 {"3D Effect" , "3&D efekt"},

	 {"Description" , "Popis"},

    // thumbnail preview text
 
	 {"GraphTypeBar" , "Sloupcov\u00fd"},

       {"Horizontal Bar" , "Vodorovn\u00fd pruh"},

	 {"GraphTypeLine" , "\u010c\u00e1rov\u00fd"},

	 {"Point" , "Bodov\u00fd"},

	 {"GraphTypeArea" , "Plocha"},

	 {"Combination" , "Kombinace"},

	 {"Pareto" , "Paret\u016fv"},

	 {"Pie" , "V\u00fdse\u010dov\u00fd"},

	 {"ScatterBubble" , "Bodov\u00fd/Bublinov\u00fd"},

       {"ThinScatterBubble" , "Bodov\u00fd/Bublinov\u00fd (Bodov\u00fd)"},

	 {"Stock Market" , "Burzovn\u00ed"},

	 {"Circular" , "Kruhov\u00fd"},

       {"ThinCircular" , "Kruhov\u00fd (Pol\u00e1rn\u00ed)"},

	 {"ThreeD" , "Trojrozm\u011brn\u00fd"},
       {"AREA_VERT_ABS_name" , "Plocha"},
       {"AREA_VERT_ABS_SPLIT2Y_name" , "Plo\u0161n\u00fd rozd\u011blen\u00fd, du\u00e1ln\u00ed osa Y"},
       {"AREA_VERT_PERCENT_name" , "Procentu\u00e1ln\u00ed plo\u0161n\u00fd"},
       {"AREA_VERT_STACK_name" , "Vrstven\u00fd plo\u0161n\u00fd"},
       {"AREA_VERT_STACK_SPLIT2Y_name" , "Vrstven\u00fd plo\u0161n\u00fd rozd\u011blen\u00fd, du\u00e1ln\u00ed osa Y"},
       {"BAR_VERT_CLUST_name" , "Sloupcov\u00fd"},
       {"BAR_VERT_CLUST2Y_name" , "Sloupcov\u00fd, du\u00e1ln\u00ed osa Y"},
       {"BAR_VERT_CLUST_SPLIT2Y_name" , "Rozd\u011blen\u00fd, du\u00e1ln\u00ed osa Y"},
       {"BAR_VERT_PERCENT_name" , "Procenta"},
       {"BAR_VERT_STACK_name" , "Vrstven\u00fd sloupcov\u00fd"},
       {"BAR_VERT_STACK2Y_name" , "Vrstven\u00fd sloupcov\u00fd, du\u00e1ln\u00ed osa Y"},
       {"BAR_VERT_STACK_SPLIT2Y_name" , "Vrstven\u00fd sloupcov\u00fd rozd\u011blen\u00fd, du\u00e1ln\u00ed osa Y"},
       {"LINE_VERT_ABS_name" , "\u010c\u00e1rov\u00fd"},
       {"LINE_VERT_ABS_2Y_name" , "\u010c\u00e1rov\u00fd, du\u00e1ln\u00ed osa Y"},
       {"LINE_VERT_ABS_SPLIT2Y_name" , "\u010c\u00e1rov\u00fd rozd\u011blen\u00fd, du\u00e1ln\u00ed osa Y"},
       {"LINE_VERT_PERCENT_name" , "Procentu\u00e1ln\u00ed \u010d\u00e1rov\u00fd"},
       {"LINE_VERT_STACK_name" , "Vrstven\u00fd \u010d\u00e1rov\u00fd"},
       {"LINE_VERT_STACK_2Y_name" , "Vrstven\u00fd \u010d\u00e1rov\u00fd, du\u00e1ln\u00ed osa Y"},
       {"LINE_VERT_STACK_SPLIT2Y_name" , "Rozd\u011blen\u00fd vrstven\u00fd, du\u00e1l Y"},
       {"POINT_VERT_ABS_name" , "Bodov\u00fd"},
       {"POINT_VERT_ABS_2Y_name" , "Bodov\u00fd, du\u00e1ln\u00ed osa Y"},
       {"POINT_VERT_ABS_SPLIT2Y_name" , "Rozd\u011blen\u00fd bodov\u00fd, du\u00e1l.Y"},
       {"COMBO_GRAPH_name" , "Kombinace"},
       {"COMBO_GRAPH_2Y_name" , "Slou\u010den\u00e1 du\u00e1ln\u00ed osa Y"},
       {"PARETO_GRAPH_name" , "Paret\u016fv"},
       {"PIE_name" , "V\u00fdse\u010dov\u00fd"},
       {"PIE_MULTI_name" , "V\u00edcen\u00e1sobn\u00fd v\u00fdse\u010dov\u00fd"},
       {"PIE_BAR_name" , "V\u00fdse\u010dov\u00fd-sloupcov\u00fd"},
       {"RING_name" , "Prstencov\u00fd"},
       {"RING_MULTI_name" , "V\u00edcen\u00e1sobn\u00fd prstencov\u00fd"},
       {"RING_BAR_name" , "Prstencov\u00fd-sloupcov\u00fd"},
       {"POLAR_name" , "Pol\u00e1rn\u00ed"},
       {"RADAR_LINE_name" , "Paprskovit\u00fd"},
       {"SCATTER_name" , "Bodov\u00fd (XY)"},
       {"SCATTER_2Y_name" , "Bodov\u00fd (XY), du\u00e1ln\u00ed osa Y"},
       {"BUBBLE_name" , "Bublinov\u00fd"},
       {"BUBBLE_2Y_name" , "Bublinov\u00fd, du\u00e1ln\u00ed osa Y"},
       {"STOCK_HILO_CLOSE_name" , "Maximum - Minimum - Kone\u010dn\u00e9"},
       {"STOCK_HILO_CLOSE_VOLUME_name" , "Maximum - Minimum - Kone\u010dn\u00e9 s objemem"},
       {"STOCK_OHLC_CANDLE_name" , "Po\u010d\u00e1te\u010dn\u00ed - Maximum - Minimum - Kone\u010dn\u00e9, sv\u00ed\u010dkov\u00fd graf"},
       {"STOCK_OHLC_CANDLE_VOLUME_name" , "Po\u010d\u00e1te\u010dn\u00ed - Maximum - Minimum - Kone\u010dn\u00e9, sv\u00ed\u010dkov\u00fd graf s objemem"},
       {"STOCK_CANDLE_name" , "Po\u010d\u00e1te\u010dn\u00ed - Kone\u010dn\u00e9, sv\u00ed\u010dkov\u00fd graf"},
       {"STOCK_CANDLE_VOLUME_name" , "Po\u010d\u00e1te\u010dn\u00ed - Kone\u010dn\u00e9, sv\u00ed\u010dkov\u00fd graf s objemem"},
       {"STOCK_OPEN_HILO_CLOSE_name" , "Po\u010d\u00e1te\u010dn\u00ed - Maximum - Minimum - Kone\u010dn\u00e9"},
       {"STOCK_VOLUME_name" , "Po\u010d\u00e1te\u010dn\u00ed - Maximum - Minimum - Kone\u010dn\u00e9 s objemem"},
       {"THREED_BAR_name" , "3-D sloupcov\u00fd"},
       {"THREED_CUBE_name" , "3-D krychlov\u00fd"},
       {"THREED_AREA_SERIES_name" , "3-D plo\u0161n\u00fd"},
       {"THREED_RIBBON_SERIES_name" , "3-D p\u00e1sy"},
       {"THREED_SURFACE_name" , "3-D plo\u0161n\u00fd"},
       {"AREA_VERT_ABS_desc" , "P\u0159ekr\u00fdvaj\u00edc\u00ed se plochy zobrazuj\u00ed hodnoty. Pou\u017e\u00edv\u00e1 se ke zn\u00e1zorn\u011bn\u00ed v\u00fdchylek v datech."},
       {"AREA_VERT_ABS_SPLIT2Y_desc" , "P\u0159ekr\u00fdvaj\u00edc\u00ed se plochy zobrazuj\u00ed hodnoty v r\u016fzn\u00fdch m\u011b\u0159\u00edtk\u00e1ch."},
       {"AREA_VERT_PERCENT_desc" , "Plochy zobrazuj\u00ed procenta ze sou\u010dtu. Pou\u017e\u00edv\u00e1 se k zn\u00e1zorn\u011bn\u00ed pr\u016fb\u011b\u017en\u00e9 zm\u011bny v procentu."},
       {"AREA_VERT_STACK_desc" , "Plochy jsou vrstven\u00e9 na sob\u011b a zobrazuj\u00ed kumulativn\u00ed sou\u010dty pro ka\u017edou skupinu."},
       {"AREA_VERT_STACK_SPLIT2Y_desc" , "Vrstven\u00e9 plochy zobrazuj\u00ed kumulativn\u00ed hodnoty v r\u016fzn\u00fdch m\u011b\u0159\u00edtk\u00e1ch."},
       {"BAR_VERT_CLUST_desc" , "Ka\u017ed\u00fd sloupec zobrazuje hodnotu. Pou\u017e\u00edv\u00e1 se k zn\u00e1zorn\u011bn\u00ed trend\u016f nebo k porovn\u00e1n\u00ed hodnot."},
       {"BAR_VERT_CLUST2Y_desc" , "Skupiny sloupc\u016f zobrazuj\u00ed hodnoty v r\u016fzn\u00fdch m\u011b\u0159\u00edtk\u00e1ch."},
       {"BAR_VERT_CLUST_SPLIT2Y_desc" , "Skupiny sloupc\u016f zobrazuj\u00ed hodnoty v r\u016fzn\u00fdch m\u011b\u0159\u00edtk\u00e1ch."},
       {"BAR_VERT_PERCENT_desc" , "Sloupce zobrazuj\u00ed kumulativn\u00ed procenta. Pou\u017e\u00edv\u00e1 se k zn\u00e1zorn\u011bn\u00ed pr\u016fb\u011b\u017en\u00e9 zm\u011bny procenta."},
       {"BAR_VERT_STACK_desc" , "Sloupce jsou vrstven\u00e9, aby se zobrazily kumulativn\u00ed sou\u010dty. Pou\u017e\u00edv\u00e1 se k sou\u010dasn\u00e9mu zn\u00e1zorn\u011bn\u00ed trend\u016f a vztah\u016f."},
       {"BAR_VERT_STACK2Y_desc" , "Sloupce jsou vrstven\u00e9, aby se zobrazily kumulativn\u00ed sou\u010dty v r\u016fzn\u00fdch m\u011b\u0159\u00edtk\u00e1ch."},
       {"BAR_VERT_STACK_SPLIT2Y_desc" , "Sloupce jsou vrstven\u00e9, aby se zobrazily kumulativn\u00ed sou\u010dty v r\u016fzn\u00fdch m\u011b\u0159\u00edtk\u00e1ch."},
       {"LINE_VERT_ABS_desc" , "\u010c\u00e1ry zobrazuj\u00ed hodnoty. Pou\u017e\u00edv\u00e1 se ke zn\u00e1zorn\u011bn\u00ed trend\u016f nebo k porovn\u00e1n\u00ed hodnot."},
       {"LINE_VERT_ABS_2Y_desc" , "\u010c\u00e1ry zobrazuj\u00ed hodnoty v r\u016fzn\u00fdch m\u011b\u0159\u00edtk\u00e1ch."},
       {"LINE_VERT_ABS_SPLIT2Y_desc" , "\u010c\u00e1ry zobrazuj\u00ed hodnoty v r\u016fzn\u00fdch m\u011b\u0159\u00edtk\u00e1ch."},
       {"LINE_VERT_PERCENT_desc" , "\u010c\u00e1ry zobrazuj\u00ed kumulativn\u00ed procenta. Pou\u017e\u00edv\u00e1 se ke zn\u00e1zorn\u011bn\u00ed pr\u016fb\u011b\u017en\u00e9 zm\u011bny procenta."},
       {"LINE_VERT_STACK_desc" , "\u010c\u00e1ry zobrazuj\u00ed kumulativn\u00ed sou\u010dty. Pou\u017e\u00edv\u00e1 se k sou\u010dasn\u00e9mu zn\u00e1zorn\u011bn\u00ed trend\u016f a vztah\u016f."},
       {"LINE_VERT_STACK_2Y_desc" , "\u010c\u00e1ry zobrazuj\u00ed kumulativn\u00ed sou\u010dty v r\u016fzn\u00fdch m\u011b\u0159\u00edtk\u00e1ch."},
       {"LINE_VERT_STACK_SPLIT2Y_desc" , "\u010c\u00e1ry zobrazuj\u00ed kumulativn\u00ed sou\u010dty v r\u016fzn\u00fdch m\u011b\u0159\u00edtk\u00e1ch."},
       {"POINT_VERT_ABS_desc" , "Body zobrazuj\u00ed hodnoty. Pou\u017e\u00edv\u00e1 se ke zn\u00e1zorn\u011bn\u00ed trend\u016f a k porovn\u00e1n\u00ed hodnot."},
       {"POINT_VERT_ABS_2Y_desc" , "Body zobrazuj\u00ed hodnoty v r\u016fzn\u00fdch m\u011b\u0159\u00edtk\u00e1ch."},
       {"POINT_VERT_ABS_SPLIT2Y_desc" , "Body zobrazuj\u00ed hodnoty v r\u016fzn\u00fdch m\u011b\u0159\u00edtk\u00e1ch."},
       {"COMBO_GRAPG_desc" , "Vytv\u00e1\u0159\u00ed kombinaci sloupc\u016f a \u010dar, sloupc\u016f a ploch, \u010dar a ploch nebo v\u0161ech t\u0159\u00ed polo\u017eek."},
       {"COMBO_GRAPG_2Y_desc" , "Vytv\u00e1\u0159\u00ed kombinaci sloupc\u016f a \u010dar, sloupc\u016f a ploch, \u010dar a ploch nebo v\u0161ech t\u0159\u00ed polo\u017eek a zobrazuje hodnoty v r\u016fzn\u00fdch m\u011b\u0159\u00edtk\u00e1ch."},
       {"PARETO_GRAPH_desc" , "Sloupce zobrazuj\u00ed hodnoty, kter\u00e9 tvo\u0159\u00ed celek; \u010d\u00e1ra p\u0159edstavuje kumulativn\u00ed sou\u010det v\u0161ech p\u0159edchoz\u00edch sloupc\u016f, vyj\u00e1d\u0159en\u00fd jako procento z celku. Pou\u017eijte k identifikaci zdroj\u016f nebo p\u0159\u00ed\u010din chyb."},
       {"PIE_desc" , "Pou\u017e\u00edv\u00e1 se ke zn\u00e1zorn\u011bn\u00ed procenta ze sou\u010dtu."},
       {"PIE_MULTI_desc" , "Pou\u017e\u00edv\u00e1 se ke zn\u00e1zorn\u011bn\u00ed procenta z v\u00edce sou\u010dt\u016f."},
       {"PIE_BAR_desc" , "V\u00fdse\u010dov\u00fd graf s dal\u0161\u00edmi podrobnostmi u jedn\u00e9 v\u00fdse\u010de. Podrobnosti se zobrazuj\u00ed jako vrstven\u00fd sloupec p\u0159ipojen\u00fd k v\u00fdse\u010di."},
       {"RING_desc" , "Pou\u017e\u00edv\u00e1 se ke zn\u00e1zorn\u011bn\u00ed procent ze sou\u010dtu. Celkov\u00e1 hodnota v\u00fdse\u010de se zobrazuje v otvoru uprost\u0159ed."},
       {"RING_MULTI_desc" , "Pou\u017e\u00edv\u00e1 se ke zn\u00e1zorn\u011bn\u00ed procent z v\u00edce sou\u010dt\u016f."},
       {"RING_BAR_desc" , "Prstencov\u00fd graf s dal\u0161\u00edmi podrobnostmi u jedn\u00e9 v\u00fdse\u010de. Podrobnosti se zobrazuj\u00ed jako vrstven\u00fd sloupec p\u0159ipojen\u00fd k v\u00fdse\u010di."},
       {"POLAR_desc" , "Kruhov\u00fd bodov\u00fd (XY) graf. Pou\u017e\u00edv\u00e1 se ke zn\u00e1zorn\u011bn\u00ed dat se sm\u011brovou povahou."},
       {"RADAR_LINE_desc" , "Kruhov\u00fd spojnicov\u00fd graf. Pou\u017e\u00edv\u00e1 se ke zn\u00e1zorn\u011bn\u00ed periodick\u00fdch vzor\u016f, jako jsou m\u011bs\u00ed\u010dn\u00ed prodeje za posledn\u00ed t\u0159i roky."},
       {"SCATTER_desc" , "Um\u00edst\u011bn\u00ed ka\u017ed\u00e9ho datov\u00e9ho bodu zn\u00e1zor\u0148uje dv\u011b hodnoty. Pou\u017e\u00edv\u00e1 se ke srovn\u00e1n\u00ed dvou obor\u016f s mnoha hodnotami."},
       {"SCATTER_2Y_desc" , "Um\u00edst\u011bn\u00ed ka\u017ed\u00e9ho datov\u00e9ho bodu zn\u00e1zor\u0148uje dv\u011b hodnoty. Pou\u017e\u00edv\u00e1 se ke srovn\u00e1n\u00ed dvou obor\u016f s mnoha hodnotami. Pro oba obory hodnot se pou\u017eije r\u016fzn\u00e9 m\u011b\u0159\u00edtko."},
       {"BUBBLE_desc" , "Um\u00edst\u011bn\u00ed a velikost ka\u017ed\u00e9 bubliny zn\u00e1zor\u0148uj\u00ed hodnoty t\u0159\u00ed obor\u016f hodnot. Pou\u017e\u00edv\u00e1 se ke srovn\u00e1n\u00ed mnoha datov\u00fdch hodnot."},
       {"BUBBLE_2Y_desc" , "Um\u00edst\u011bn\u00ed a velikost ka\u017ed\u00e9 bubliny zn\u00e1zor\u0148uj\u00ed hodnoty t\u0159\u00ed obor\u016f hodnot. Pou\u017e\u00edv\u00e1 se ke srovn\u00e1n\u00ed mnoha datov\u00fdch hodnot. Pro oba obory hodnot se pou\u017eije r\u016fzn\u00e9 m\u011b\u0159\u00edtko."},
       {"STOCK_HILO_CLOSE_desc" , "Burzovn\u00ed graf zobrazuje hodnoty pro maximum, minimum a kone\u010dn\u00e9 hodnoty."},
       {"STOCK_HILO_CLOSE_VOLUME_desc" , "Burzovn\u00ed graf zobrazuje hodnoty pro maximum, minimum, kone\u010dn\u00e9 hodnoty a tak\u00e9 objem obchodu."},
       {"STOCK_OPEN_HILO_CLOSE_desc" , "Burzovn\u00ed graf zobrazuje po\u010d\u00e1te\u010dn\u00ed hodnoty, maximum, minimum a kone\u010dn\u00e9 hodnoty."},
       {"STOCK_VOLUME_desc" , "Burzovn\u00ed graf zobrazuje po\u010d\u00e1te\u010dn\u00ed hodnoty, maximum, minimum, kone\u010dn\u00e9 hodnoty a tak\u00e9 objem obchodu."},
       {"STOCK_CANDLE_desc" , "Sv\u00ed\u010dkov\u00fd burzovn\u00ed graf, kter\u00fd zn\u00e1zor\u0148uje po\u010d\u00e1te\u010dn\u00ed a kone\u010dn\u00e9 hodnoty."},
       {"STOCK_CANDLE_VOLUME_desc" , "Sv\u00ed\u010dkov\u00fd burzovn\u00ed graf, kter\u00fd zn\u00e1zor\u0148uje po\u010d\u00e1te\u010dn\u00ed a kone\u010dn\u00e9 hodnoty a objem obchodu."},
       {"STOCK_OHLC_CANDLE_desc" , "Sv\u00ed\u010dkov\u00fd burzovn\u00ed graf, kter\u00fd zn\u00e1zor\u0148uje po\u010d\u00e1te\u010dn\u00ed hodnoty, maximum, minimum a kone\u010dn\u00e9 hodnoty."},
       {"STOCK_OHLC_CANDLE_VOLUME_desc" , "Sv\u00ed\u010dkov\u00fd burzovn\u00ed graf, kter\u00fd zn\u00e1zor\u0148uje po\u010d\u00e1te\u010dn\u00ed hodnoty, maximum, minimum, kone\u010dn\u00e9 hodnoty a objem obchodu."},
       {"THREED_BAR_desc" , "3-D sloupcov\u00fd graf. Pou\u017e\u00edv\u00e1 se ke zn\u00e1zorn\u011bn\u00ed trend\u016f a srovn\u00e1n\u00ed hodnot."},
       {"THREED_CUBE_desc" , "3-D graf, ve kter\u00e9m plovouc\u00ed krychle zn\u00e1zor\u0148uj\u00ed hodnoty dat. Pou\u017e\u00edv\u00e1 se tam, kde 3-D sloupcov\u00fd graf data zkresluje."},
       {"THREED_AREA_SERIES_desc" , "3-D plo\u0161n\u00fd graf. Pou\u017e\u00edv\u00e1 se ke zn\u00e1zorn\u011bn\u00ed trend\u016f nebo srovn\u00e1n\u00ed hodnot."},
       {"THREED_RIBBON_SERIES_desc" , "3-D p\u00e1sov\u00fd graf. Pou\u017e\u00edv\u00e1 se ke zn\u00e1zorn\u011bn\u00ed trend\u016f nebo srovn\u00e1n\u00ed hodnot."},
       {"THREED_SURFACE_desc" , "3-D graf, ve kter\u00e9m jsou v\u0161echny datov\u00e9 hodnoty spojeny topografick\u00fdm povrchem."},
	 {"GraphTypePanelWidth" , "505"},
	 {"GraphTypePanelHeight" , "445"},

    // Graph style
	 {"style" , "&Styl:"},

	 {"styleSample" , "Uk\u00e1zka:"},

	 {"save style as" , "&Ulo\u017eit styl jako..."},

    // Styles 
	 {"Simple" , "Jednoduch\u00fd"},

	 {"Business" , "Obchod"},

	 {"Finance" , "Finance"},

	 {"Black&White" , "\u010cerno&b\u00edl\u00fd"},

	 {"Printer Friendly" , "Vhodn\u00fd k tisku"},

	 {"StyleCustom" , "U\u017eivatelsk\u00fd"},

    // label title

	 {"base title" , "Vyberte styl pro graf."},

	 {"No Sample" , "\u017d\u00e1dn\u00e1 uk\u00e1zka nen\u00ed k dispozici."},

	 {"Gradient Effect" , "&Gradientov\u00fd  efekt"},

    // style panel build string pairs
	 {"DefaultStyle" , "V\u00fdchoz\u00ed"},

	 {"CorporateStyle" , "Mana\u017eersk\u00fd"},

	 {"ExecutiveStyle" , "Mana\u017eersk\u00fd"},

	 {"FinancialStyle" , "Finan\u010dn\u00ed"},

	 {"ProjectionStyle" , "Projekce"},

	 {"RegattaStyle" , "Regata"},

	 {"AutumnStyle" , "Podzim"},

	 {"EarthStyle" , "Zem\u011b"},

	 {"BlackWhiteStyle" , "\u010cernob\u00edl\u00fd"},

	 {"AprilStyle" , "Duben"},

	 {"CometStyle" , "Kometa"},

	 {"ConfettiStyle" , "Konfety"},

	 {"SouthwestStyle" , "Jihoz\u00e1pad"},

	 {"NauticalStyle" , "N\u00e1mo\u0159nick\u00fd"},

	 {"GlassStyle" , "Sklen\u011bn\u00fd"},

	 {"CustomStyle" , "U\u017eivatelsk\u00fd"},

	 {"sampleTitle" , "Nadpis grafu"},

	 {"sampleSubtitle" , "Podnadpis grafu"},

	 {"sampleFootnote" , "Pozn\u00e1mka pod \u010darou grafu"},

	 {"sampleO1AxisTitle" , "Nadpis osy O1"},

	 {"sampleX1AxisTitle" , "Nadpis osy X1"},

	 {"sampleY1AxisTitle" , "Nadpis osy Y1"},

	 {"sampleY2AxisTitle" , "Nadpis osy Y2"},

	 {"GraphStylePanelWidth" , "424"},
	 {"GraphStylePanelHeight" , "430"},

    // -------------------------------------------------------------------
    // Legend GUI panel Labels
    // -------------------------------------------------------------------

	 {"legend options" , "Vyberte mo\u017enosti pro legendu grafu."},

    // sample button string
	 {"Sample" , "Vzorek"},


	 {"Show legend" , "&Zobrazit legendu"},

    // drop down/options buttons
	 {"Location" , "&Um\u00edst\u011bn\u00ed:"},

	 {"Border color" , "Barva &ohrani\u010den\u00ed:"},

	 {"Legend Bg color" , "Barva po&zad\u00ed:"},

	 {"Legend Font" , "P\u00edsmo l&egendy"},

	 {"Legend Font For FontButton" , "P\u00edsmo legendy"},


    // legend drop down box strings
	 {"Top" , "Naho\u0159e"},

	 {"Bottom" , "Dole"},

	 {"Right" , "Vpravo"},

	 {"Left" , "Vlevo"},

	 {"Automatic" , "Automaticky"},

	 {"Jan" , "Led"},

	 {"Feb" , "\u00dano"},

	 {"Mar" , "B\u0159e"},

	 {"Apr" , "Dub"},

	 {"LegendPanelWidth" , "419"},
	 {"LegendPanelHeight" , "264"},

    // -------------------------------------------------------------------
    // Series GUI panel Labels
    // -------------------------------------------------------------------
	 {"Line width" , "Tlou\u0161\u0165ka \u010d\u00e1ry"},

    // -------------------------------------------------------------------
    // PlotArea GUI panel Labels
    // -------------------------------------------------------------------
	 {"plot area options" , "Vyberte mo\u017enosti pro vykreslovanou oblast grafu."},

	 {"PlotArea Bg color" , "Barva poz&ad\u00ed:"},

	 {"PlotArea Br color" , "Barva o&hrani\u010den\u00ed:"},

	 {"Color I" , "&Barva:"},
	 {"Color II" , "Ba&rva:"},

    // options strings
	 {"Show Hg lines" , "Zobrazit &vodorovnou m\u0159\u00ed\u017eku:"},

	 {"Show Vg lines" , "Zobrazit &svislou m\u0159\u00ed\u017eku:"},

	 {"Show Cg lines" , "Zobrazit &kruhovou m\u0159\u00ed\u017eku:"},

	 {"Show Rg lines" , "Zobrazit &radi\u00e1ln\u00ed m\u0159\u00ed\u017eku:"},

	 {"PlotArea Show labels" , "&Zobrazit popisky dat pro {0}."},

       {"Color Rendered" , "\u010cerven\u00e1: {0, number,integer}, Zelen\u00e1: {1,number,integer}, Modr\u00e1: {2,number,integer}"},

	 {"PlotArea Show uneditable labels" , "&Zobrazit popisky dat nad {0}."},

	 {"Show tips" , "&Zobrazit popis dat p\u0159i p\u0159ejezdu my\u0161\u00ed p\u0159es {0}."},


    // buttons strings
	 {"Options I" , "V&olby..."},

	 {"Options II" , "M&o\u017enosti..."},

    // -------------------------------------------------------------------
    // Item GUI panel Labels
    // -------------------------------------------------------------------
	 {"items options" , "Vyberte mo\u017enosti pro \u0159ady zobrazen\u00e9 v &grafu."},

	 {"Display data values" , "Zobrazit hodnoty dat pro {0}."},

	 {"data labels infomation" , "Jak\u00e9 informace chcete zahrnout do popisk\u016f dat v {0}?"},

	 {"Show" , "Zobrazit:"},

	 {"Value" , "&Hodnota"},

	 {"Percent" , "&Procento"},

	 {"Group Label" , "Popisek &skupiny"},

	 {"Per_Value" , "% H&odnota"},

	 {"Item Label" , "Popisek \u0159a&dy"},

	 {"Item Label and % Value" , "Popisek \u0159ad&y a % hodnota"},

    //buttons strings
	 {"Data Label Font" , "&P\u00edsmo popisku dat"},

	 {"Label Font" , "&P\u00edsmo popisku"},

	 {"Data Label Font For FontButton" , "P\u00edsmo popisku dat"},

    // drop down box labels 
	 {"labels location" , "&Um\u00edst\u011bn\u00ed popisku:"},

    // -------------------------------------------------------------------
    // Data Tip GUI dialog Labels
    // -------------------------------------------------------------------
	 {"displayed information" , "Specifikujte informace, kter\u00e9 se maj\u00ed zobrazit p\u0159i p\u0159ejezdu my\u0161\u00ed p\u0159es {0}."},

	 {"Data Tip Font" , "P\u00edsmo popisu dat"},

    // Dialog button strings
	 {"OK" , "OK"},
	 {"Cancel" , "Zru\u0161it"},
	 {"Help" , "&N\u00E1pov\u011Bda"},

//location combo box options
	 {"Outside with line" , "Vedle v\u00fdse\u010de s \u010darou"},
	 {"Outside Pie Slice" , "Vedle v\u00fdse\u010de"},
	 {"Inside Pie Slice" , "Uvnit\u0159 v\u00fdse\u010de"},
	 {"Above the bar" , "Nad sloupcem"},
	 {"Centered on the bar" , "Uprost\u0159ed sloupce"},

//Dots and line type warning string  
	 {"bars" , "sloupce"},
	 {"lines" , "\u010d\u00e1ry"},
	 {"areas" , "plochy"},
	 {"markers" , "zna\u010dky"},
	 {"pie slices" , "v\u00fdse\u010de"},
	 {"ring slices" , "prstencov\u00e9 v\u00fdse\u010de"},
	 {"points" , "body"},
	 {"bubbles" , "bubliny"},
	 {"stock markers" , "burzovn\u00ed zna\u010dky"},
	 {"cubes" , "krychle"},
	 {"ribbons" , "p\u00e1sy"},
	 {"surface" , "povrch"},

	 {"combination" , "Sloupce, \u010d\u00e1ry a plocha"},

    // tool tip String
	 {"Data Label Options" , "Mo\u017enosti popisk\u016f dat"},

	 {"Data Tip Options" , "Mo\u017enosti popisu dat"},

	 {"Above" , "Nad {0}"},

	 {"Centered" , "Uprost\u0159ed {0}"},

	 {"Show data marker" , "Na \u010d\u00e1r\u00e1ch zobrazovat &zna\u010dky dat"},

	 {"PlotAreaPanelWidth" , "429"},
	 {"PlotAreaPanelHeight" , "390"},

	 {"DataLabelPanelWidth" , "280"},
	 {"DataLabelPanelHeight" , "124"},
	 {"DataLabelPanelHeightForPie" , "254"},

	 {"DataTipPanelWidth" , "290"},
	 {"DataTipPanelHeight" , "165"},

       {"None" , "\u017d\u00e1dn\u00fd"},
       {"Item" , "\u0158ady"},
       {"Color" , "Barva"},
       {"SeriesLine" , "\u010c\u00e1rov\u00fd"},
       {"Marker" , "Zv\u00fdraz\u0148ova\u010d"},

	 {"Graph As" , "Graf jako"},
       {"Y-Axis" , "Osa Y"},
       {"Y1" , "Y1"},
       {"Y2" , "Y2"},
       {"Default" , "V\u00fdchoz\u00ed"},
       {"SeriesBar" , "Sloupcov\u00fd"},
       {"SeriesArea" , "Plocha"},
       {"Linear" , "Line\u00e1rn\u00ed"},
       {"Logarithmic" , "Logaritmick\u00fd"},
       {"Exponential" , "Exponenci\u00e1ln\u00ed"},
       {"Fitline" , "Prolo\u017een\u00fd \u010d\u00e1rou"},
       {"Square" , "\u010ctverec"},
       {"Circle" , "Kruh"},
       {"Diamond" , "Koso\u010dtverec"},
       {"Plus" , "Plus"},
       {"Triangle Up" , "Troj\u00faheln\u00edk oto\u010den\u00fd nahoru"},
       {"Triangle Down" , "Troj\u00faheln\u00edk oto\u010den\u00fd dol\u016f"},
       {"Bar" , "Sloupcov\u00fd"},
       {"Line" , "\u010c\u00e1ra"},
       {"Auto" , "Automaticky"},
       {"All Series" , "V\u0161echny \u0159ady"},

    // -------------------------------------------------------------------
    // Titles GUI panel Labels
    // -------------------------------------------------------------------
	 {"titles text" , "Zadejte text nadpis\u016f grafu."},

	 {"Title Font" , "&P\u00edsmo nadpisu"},

	 {"Subtitle Font" , "P\u00ed&smo podnadpisu"},

	 {"Footnote Font" , "P\u00edsmo pozn\u00e1mky po&d \u010darou"},

	 {"Title Font For FontButton" , "P\u00edsmo nadpisu"},

	 {"Subtitle Font For FontButton" , "P\u00edsmo podnadpisu"},

	 {"Footnote Font For FontButton" , "P\u00edsmo z\u00e1pat\u00ed"},

	 {"Show Title" , "Zobrazit &nadpis"},

	 {"Show Subtitle" , "Zobrazit &podnadpis"},

	 {"Show Footnote" , "Z&obrazit pozn\u00e1mku pod \u010darou"},

	 {"Title TextField" , "Nadpis"},

	 {"Subtitle TextField" , "Podnadpis"},

	 {"Footnote TextField" , "Pozn\u00e1mka pod \u010darou"},

	 {"TitlePanelWidth" , "429"},
	 {"TitlePanelHeight" , "275"},    

    // -------------------------------------------------------------------
    // ReferenceLine 
    // -------------------------------------------------------------------
    	 {"Reference Lines" , "Referen\u010dn\u00ed \u0159\u00e1dky"},

    	 {"ReferenceLinePanelLabel" , "&Vyberte volby pro nejv\u00fd\u0161e 3 referen\u010dn\u00ed \u0159\u00e1dky."},
    
    	 {"Reference Line" , "Referen\u010dn\u00ed \u0159\u00e1dek {0}"},
     
    	 {"ShowRefrenceLine" , "Zobrazit"}, 

    	 {"Thickness" , "Tlou\u0161\u0165ka"},

    	 {"ReferenceLineLabel" , "Popisek"},

    	 {"ReferenceLineCrossAt" , "\u0158ez v"},

    	 {"WrongCrossAtValue" , "\"{0}\" nen\u00ed \u010d\u00edslo.\n\nZadejte \u010d\u00edslo pro pole \"\u0158ez v\"."},
    
    	 {"TimeAxisButton" , "Popisky \u010d&asov\u00e9 osy"},

    	 {"TimeAxisTitle" , "Popisky \u010dasov\u00e9 osy"},
    
    	 {"TimeAxisLabel" , "Vyberte form\u00e1ty popsan\u00fdch \u010dasov\u00fdch jednotek nebo skryjte popisky pro specifikovanou \u00farove\u0148 volbou mo\u017enosti \"\u017d\u00e1dn\u00e1\"."},

    	 {"TimeAxisYear" , "&Rok:"},

    	 {"TimeAxisMonth" , "&M\u011bs\u00edc:"},

    	 {"TimeAxisDay" , "&Den:"},

    	 {"TimeAxisHour" , "H&odina:"},

    	 {"TimeAxisNone" , "\u017d\u00e1dn\u00e1"},

    	 {"TimeAxisAutomatic" , "Automatick\u00e1"},

    	 {"YearLong" , "Rok \u010dty\u0159m\u00edstn\u011b (2002)"},

    	 {"YearLongComma" , "Rok \u010dty\u0159m\u00edstn\u011b, s \u010d\u00e1rkou (2,002)"},

    	 {"YearShort" , "Rok dvojm\u00edstn\u011b (02)"},

    	 {"YearShortApostrophe" , "Rok dvojm\u00edstn\u011b, s apostrofem ('02)"},

    	 {"MonthLong" , "M\u011bs\u00edc (duben)"},

    	 {"MonthShort" , "M\u011bs\u00edc zkr\u00e1cen\u011b (dub)"},

    	 {"MonthNumber" , "M\u011bs\u00edc \u010d\u00edslem (04)"},

    	 {"MonthSingleLetter" , "M\u011bs\u00edc jedn\u00edm p\u00edsmenem (d)"},

    	 {"DayWeekNumber" , "Den v t\u00fddnu \u010d\u00edslem (2 pro pond\u011bl\u00ed)"},

    	 {"DayWeek" , "Den v t\u00fddnu (pond\u011bl\u00ed)"},

    	 {"DayMonth" , "Den v m\u011bs\u00edci (01 - 31)"},

    	 {"DayWeekAbbr" , "Den v t\u00fddnu zkr\u00e1cen\u011b (po)"},

    	 {"DaySingleLetter" , "Den v t\u00fddnu jedn\u00edm p\u00edsmenem (p)"},

    	 {"Hour" , "Hodina, 12 hodinov\u00fd form\u00e1t (02 OD)"},

    	 {"Hour24" , "Hodina, 24 hodinov\u00fd form\u00e1t (14)"},

    	 {"HourMinute" , "Hodina:minuta, 12 hodinov\u00fd form\u00e1t (02:00 OD)"},

    	 {"Hour24Minute" , "Hodina:minuta, 24 hodinov\u00fd form\u00e1t (14:00)"},

    	 {"HourMinuteSec" , "Hodina:minuta:sekunda, 12 hodinov\u00fd form\u00e1t (02:00:00 OD)"},

    	 {"Hour24MinuteSec" , "Hodina:minuta:sekunda, 24 hodinov\u00fd form\u00e1t (14:00:00)"},

    	 {"TabFont" , "P\u00edsmo"},

    	 {"TabNumber" , "\u010c\u00edslo"},

    	 {"TabY1Number" , "\u010c\u00edslo na ose Y1"},

    	 {"TabY2Number" , "\u010c\u00edslo na ose Y2"}
      };

   /**
    * ListResourceBundle calls this to fill its lookup map the first time a key is requested. It
    * returns the shared static array itself, not a copy. A caller that writes into the array
    * therefore changes the rows seen by any instance that has not loaded its map yet. An instance
    * that has already loaded keeps the values it copied.
    */
   public Object[][] getContents()
   {
           // Returns the same reference on every call. Because the field is static final and set
           // in its initializer, the result is never null, and it always has the rows listed above
           // in their written order. When keys repeat, that order decides which value wins.
           return resources;
   }

}
