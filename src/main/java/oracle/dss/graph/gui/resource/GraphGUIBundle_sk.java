/*
 * Supplies the Slovak-language strings for the graph GUI as one fixed table of key/value pairs,
 * served through the standard ListResourceBundle mechanism. ResourceBundle.getBundle picks this
 * class when the requested locale is Slovak, because of the "_sk" suffix on the class name. It
 * then calls getContents, which hands back the static resources array. The bundle turns that array
 * into its lookup table on first use. Callers fetch entries by key with getString or getObject.
 * The class has no state of its own beyond that one array, and no call order is needed beyond what
 * the ResourceBundle framework already does.
 */
package oracle.dss.graph.gui.resource;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle, so key lookup, key enumeration and fallback to any parent bundle
 * come from the library; this class only has to supply the pairs. A key missing from this table is
 * searched for in the parent chain set up by ResourceBundle.getBundle. If no bundle in the chain
 * has it, getString throws MissingResourceException rather than returning null. Lookups are
 * case-sensitive and match the whole key exactly. So "Groups" and "GROUPS" are two separate
 * entries, as are "Bars" and "bars", and a key with a trailing colon such as "Groups:" is
 * different again.
 */
public class GraphGUIBundle_sk extends ListResourceBundle
{
  /**
   * The library calls this when it first needs the lookup table and copies each pair into an
   * internal hash map. The pairs' order therefore has no effect on lookup, and getKeys does not
   * return keys in table order. When a key appears twice, the later pair overwrites the earlier
   * one. "SeriesForPopup", for example, is listed twice with equal values and ends up as one
   * entry. A null key or null value in any pair makes that first table build throw
   * NullPointerException.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself rather than a fresh copy, so every call sees the same
    // object. The library reads it once to build its map, so changing the array's elements after
    // the first lookup would not change what getString returns.
    return resources;
  }

  /**
   * Each row must be a two-element array, with a String key first and its value second. Values
   * marked with {0}, {1} or {2} are java.text.MessageFormat patterns. For example, "Insufficient
   * measures" takes three arguments, and "Color Rendered" formats its three arguments with the
   * number,integer style, so a caller passing 12.7 would see 13 under the default half-even
   * rounding. The bundle returns these strings unformatted, so callers must run them through
   * MessageFormat. Some values are plain digit strings; getString returns them as text, and a
   * caller needing a number has to parse them, for example with Integer.parseInt("429") giving
   * 429. The array reference is final, but its rows can still be modified.
   */
  static final Object[][] resources =
  {

    { "Graph", "Graf" },


    { "Single pixel", "Jedin\u00fd zobrazovac\u00ed bod" },
    { "pixels", "{0} zobrazovac\u00edch bodov" },


    // Custom fonts
    // *************

    { "X-Title Font",  "P\u00edsmo ozna\u010denia osi &X" },

    { "Y1-Title Font", "P\u00edsmo ozna\u010denia osi &Y1" },

    { "Y2-Title Font", "P\u00edsmo ozna\u010denia osi &Y2" },

    { "X-Title Font For FontButton",  "P\u00edsmo ozna\u010denia osi X" },

    { "Y1-Title Font For FontButton", "P\u00edsmo ozna\u010denia osi Y1" },

    { "Y2-Title Font For FontButton", "P\u00edsmo ozna\u010denia osi Y2" },

    { "Z-Title Font","P\u00edsmo ozna\u010denia osi &Z" },


  // X and Z axis options

    { "X-Axis labels",  "Vyberte vo\u013eby pre n\u00e1vesti zobrazen\u00e9 na osi X." },
    { "Z-Axis labels",  "Vyberte vo\u013eby pre n\u00e1vesti zobrazen\u00e9 na osi Z." },
    { "Line thickness", "Hr\u00fab&ka \u010diary:" },
    { "Line color",     "&Farba \u010diary:" },
    { "Show X-Axis Title",  "&Zobrazi\u0165 ozna\u010denie osi X" },
    { "Show Z-Axis Title",  "&Zobrazi\u0165 ozna\u010denie osi Z" },
    { "Auto axis labels",  "A&utomaticky presko\u010di\u0165 n\u00e1vesti pod\u013ea potreby." },
    { "Show axis labels" , "Zobrazi\u0165 n\u00e1ve&sti pre v\u0161etky zna\u010dky rozsahu na osi." },
    { "Axis Show labels",  "Z&obrazi\u0165 n\u00e1vesti pre niektor\u00e9 zna\u010dky rozsahu na osi." },
    { "Ticks to skip",     "Zna\u010dky rozsahu, ktor\u00e9 sa maj\u00fa presko\u010di\u0165 &medzi n\u00e1ves\u0165ami:" },
    { "Starting with",     "&Za\u010da\u0165 zna\u010dkou rozsahu:" },
    { "X-Axis Label",      "P\u00edsmo n\u00e1ves&ti osi X" },
    { "Y1-Axis Label Font","P\u00edsmo n\u00e1ves&ti osi Y1" },
    { "Y2-Axis Label Font","P\u00edsmo n\u00e1ves&ti osi Y2" },

    { "X-Axis Label For FontButton","P\u00edsmo n\u00e1vesti osi X" },
    { "Y1-Axis Label Font For FontButton","P\u00edsmo n\u00e1vesti osi Y1" },
    { "Y2-Axis Label Font For FontButton","P\u00edsmo n\u00e1vesti osi Y2" },

    { "ReferenceLines", "R&eferen\u010dn\u00e9 \u010diary..." },

    { "Z-Axis Label",      "P\u00edsmo n\u00e1ves&ti osi Z" },
    { "X-Axis options",    "Vyberte vo\u013eby pre os X grafu." },
      { "Y1-Axis options","Vyberte vo\u013eby pre os Y1 grafu." },
      { "Y2-Axis options","Vyberte vo\u013eby pre os Y2 grafu." },
    { "Z-Axis options",    "Vyberte vo\u013eby pre os Z grafu." },
    { "X-Axis line options", "Vyberte vo\u013eby pre \u010diaru na osi X." },
    { "Y1-Axis line options", "Vyberte vo\u013eby pre \u010diaru na osi Y1." },
    { "Y2-Axis line options", "Vyberte vo\u013eby pre \u010diaru na osi Y2." },
    { "Show Y1-Axis Title",  "&Zobrazi\u0165 ozna\u010denie osi Y1" },
    { "Show Y2-Axis Title",  "&Zobrazi\u0165 ozna\u010denie osi Y2" },

    { "axis scale",   "Nastavte mierku, ktor\u00fa chcete pou\u017e\u00edva\u0165 na tejto osi." },

    /* format axis label dialog */
    { "Format Axis Labels", "Form\u00e1tova\u0165 n\u00e1vesti &osi..." },

      { "Format X1Axis Labels","Form\u00e1tova\u0165 n\u00e1vesti osi X1" },
      { "Format Y1Axis Labels","Form\u00e1tova\u0165 n\u00e1vesti osi Y1" },
      { "Format Y2Axis Labels","Form\u00e1tova\u0165 n\u00e1vesti osi Y2" },

    { "Format Labels", "Form\u00e1tova\u0165 n\u00e1vesti d\u00e1t..." },

    { "Format Data Labels","Form\u00e1tova\u0165 n\u00e1vesti d\u00e1t" },

    { "Minimum",                   "&Minimum:" },
    { "Maximum",                   "Ma&ximum:" },
    { "Increment",                 "P&r\u00edrastok:" },
    { "Automatic 1",               "Nastavi\u0165 au&tomaticky" },
    { "Automatic 2",               "Nastavi\u0165 aut&omaticky" },
    { "Automatic 3",               "Nastavi\u0165 a&utomaticky" },

    { "Baseline value",            "&Hodnota na z\u00e1kladnej \u010diare:" },

    // description (ADA) for major fields of this dialog.
    { "Minimum ADA",       "Minim\u00e1lna hodnota osi" },
    { "Maximum ADA",       "Maxim\u00e1lna hodnota osi" },
    { "Increment ADA",              "Pr\u00edrastok" },
    { "Automatic 1 ADA",       "Nastavi\u0165 minim\u00e1lnu hodnotu osi automaticky" },
    { "Automatic 2 ADA",       "Nastavi\u0165 maxim\u00e1lnu hodnotu osi automaticky" },
    { "Automatic 3 ADA",       "Nastavi\u0165 pr\u00edrastok automaticky" },

    { "Baseline ADA",         "Hodnota z\u00e1kladnej \u010diary" },



    // Log feature
    { "Logarithmic scale",         "Lo&garitmick\u00e1 mierka" },  // x>0



    { "Base",                      "&Z\u00e1klad:" },

    { "2",                         "2" },
    { "NaturalLog",                "e" },
    { "10",                        "10" },


    { "Auto rotate labels", "Automaticky oto\u010di\u0165 n\u00e1vesti pod\u013ea potreby." },

    // Warnings
    //=========
    { "Max must be greater than min","Maxim\u00e1lna hodnota mus\u00ed by\u0165 v\u00e4\u010d\u0161ia ako minim\u00e1lna hodnota." },
    { "Min must be less than max",  "Minim\u00e1lna hodnota mus\u00ed by\u0165 men\u0161ia ako maxim\u00e1lna hodnota." },

    { "Min greater than maxDataValue",
        "Minimum, ktor\u00e9 je \u0161pecifikovan\u00e9 pre t\u00fato os ({0}), nie je men\u0161ie ako maxim\u00e1lna hodnota v d\u00e1tach ({1}). Tieto d\u00e1ta sa v grafe neobjavia." },

    { "Min greater than minDataValue",
        "Minimum, ktor\u00e9 je \u0161pecifikovan\u00e9 pre t\u00fato os ({0}), je v\u00e4\u010d\u0161ie ako minim\u00e1lna hodnota v d\u00e1tach ({1}). Niektor\u00e9 d\u00e1ta sa nezobrazia. Chcete pokra\u010dova\u0165?" },

    { "Min must be greater than zero for log",
         "Pre logaritmick\u00fa mierku mus\u00ed by\u0165 minim\u00e1lna hodnota v\u00e4\u010d\u0161ia ako nula." },            // x>0

    { "Max is much greater than maxDataValue",
        "Maximum, ktor\u00e9 je \u0161pecifikovan\u00e9 pre t\u00fato os ({0}), je ove\u013ea v\u00e4\u010d\u0161ie ako maxim\u00e1lna hodnota v d\u00e1tach ({1}). Rozdiely medzi d\u00e1tami bud\u00fa vyzera\u0165 ve\u013emi mal\u00e9. Chcete pokra\u010dova\u0165?" },

    { "Min is much smaller than minDataValue",
        "Minimum, ktor\u00e9 je \u0161pecifikovan\u00e9 pre t\u00fato os ({0}), je ove\u013ea men\u0161ie ako minim\u00e1lna hodnota v d\u00e1tach ({1}). Rozdiely medzi d\u00e1tami bud\u00fa vyzera\u0165 ve\u013emi mal\u00e9. Chcete pokra\u010dova\u0165?" },

    { "Max is less than maxDataValue",
        "Maximum, ktor\u00e9 je \u0161pecifikovan\u00e9 pre t\u00fato os ({0}), je men\u0161ie ako maxim\u00e1lna hodnota v d\u00e1tach ({1}). Niektor\u00e9 d\u00e1ta sa nezobrazia. Chcete pokra\u010dova\u0165?" },

    { "Increment value must be greater than zero.",
         "Hodnota pr\u00edrastku mus\u00ed by\u0165 v\u00e4\u010d\u0161ia ako nula." },                          // x>0
    { "Max value can't be empty", "Maxim\u00e1lna hodnota nem\u00f4\u017ee by\u0165 pr\u00e1zdna." },
    { "Min value can't be empty", "Minim\u00e1lna hodnota nem\u00f4\u017ee by\u0165 pr\u00e1zdna." },
    { "Increment value can't be empty",
        "Hodnota pr\u00edrastku nem\u00f4\u017ee by\u0165 pr\u00e1zdna." },
    { "Baseline value can't be empty",
        "Hodnota z\u00e1kladnej \u010diary nem\u00f4\u017ee by\u0165 pr\u00e1zdna." },


    { "Incr must not be greater than max-min",
        "Hodnota pr\u00edrastku nesmie by\u0165 v\u00e4\u010d\u0161ia ako rozdiel medzi maximom a minimom." },

    { "Too large increment", "Pr\u00edrastok je prive\u013ek\u00fd. Pre aktu\u00e1lne d\u00e1ta pr\u00edrastok nesmie by\u0165 v\u00e4\u010d\u0161\u00ed ako {0}." },
    { "Too small increment", "Pr\u00edrastok je primal\u00fd. Pre aktu\u00e1lne d\u00e1ta pr\u00edrastok nesmie by\u0165 men\u0161\u00ed ako {0}." },

    { "Large starting tick mark",
        "Po\u010det zna\u010diek rozsahu, ktor\u00e9 sa maj\u00fa presko\u010di\u0165, je {0}, tak\u017ee po\u010diato\u010dn\u00e1 zna\u010dka rozsahu nem\u00f4\u017ee by\u0165 v\u00e4\u010d\u0161ia ako {1}." },

    { "Base line greater than max", "Graf nezobraz\u00ed z\u00e1kladn\u00fa \u010diaru, ktorej hodnota je v\u00e4\u010d\u0161ia ako maximum osi. Chcete pokra\u010dova\u0165?" },
    { "Base line less than min", "Graf nezobraz\u00ed z\u00e1kladn\u00fa \u010diaru, ktorej hodnota je men\u0161ia ako minimum osi. Chcete pokra\u010dova\u0165?" },
    { "Base line log warning", "Ke\u010f os pou\u017e\u00edva logaritmick\u00fa mierku, graf nezobraz\u00ed z\u00e1kladn\u00fa \u010diaru, ktor\u00e1 m\u00e1 z\u00e1porn\u00fa hodnotu. Chcete pokra\u010dova\u0165?" },


    // Size of axis panels

    { "AxisPanelWidth",      "429" },

    { "AxisPanelHeight",     "425" },

    { "GroupAxisPanelHeight", "342" },

    { "TimeAxisPanelHeight", "186" },


    // change layout
    { "change Layout items",
      "Ak chcete zmeni\u0165 rozlo\u017eenie polo\u017eiek v grafe, kliknite na ne a presu\u0148te ich my\u0161ou na po\u017eadovan\u00e9 miesto." },


    { "Points:"    ,       "B&ody:"  },
    { "Groups:"    ,       "&Skupiny:"},
      { "Slices:"    ,         "Se&gmenty:" },
    { "Series:"    ,         "S\u00e9&rie:" },
    { "Measures:"  ,         "Mern\u00e9 jednotky:"  },
    { "Bars:"      ,         "P&ruhy:" },
      { "Angle:"     ,         "&Uhol:" },
      { "Distance:"  ,         "Vz&dialenos\u0165:"},
      { "X-Axis:"    ,         "Os &X:"  },
    { "Y-Axis:",             "Os &Y:"        },
    { "Size:"     ,          "Ve\u013e&kos\u0165:"},
    { "Open:"     ,          "&Otv.:"},
    { "High:"     ,          "Max&imum:"},
    { "Low:"      ,       "&Minimum:"},
    { "Close:"    ,         "&Zatv.:"},
    { "Volume:"   ,         "&Objem:"},
    { "Lines:"    ,         "\u010cia&ry:" },
    { "Bubbles:"  ,         "&Bubliny:"},
    { "Cubes:"    ,         "&Kocky:"},
    { "Areas:"    ,         "&Plochy:"},
    { "Ribbons:"  ,         "T&rojrozmern\u00e9 \u010diary:" },
    { "Surfaces:" ,         "&Povrchy:"},
    { "Pies:"     ,         "K&ol\u00e1\u010de:"},
    { "Rings:"    ,         "Kr&uhy:"},
    { "Labels:"    ,        "&N\u00e1vesti:" },
    { "Pyramids:" ,         "Py&ram\u00eddy:"},
    { "Octagons:" ,         "&Osemuholn\u00edky:"},
    { "Diamonds:" ,         "&Diamanty:"},
    { "PointsForPopup",       "Body"   },
    { "GroupsForPopup",       "Skupiny" },
    { "LinesForPopup",       "Riadky" },
    { "SlicesForPopup",       "Segmenty" },
    { "SeriesForPopup",       "S\u00e9rie" },
    { "MeasuresForPopup",   "Mern\u00e9 jednotky" },
    { "BarsForPopup",       "St\u013apce" },
    { "AreasForPopup",     "Plochy" },
    { "PiesForPopup",      "Kol\u00e1\u010de" },
    { "RingsForPopup",     "Kruhy" },
    { "BubblesForPopup",   "Bubliny" },
    { "OctagonsForPopup",  "Osemuholn\u00edky" },
    { "CubesForPopup",     "Kocky" },
    { "DiamondsForPopup",  "Diamanty" },
    { "RibbonsForPopup"    , "Trojrozmern\u00e9 \u010diary"},
    { "PyramidsForPopup"     , "Pyram\u00eddy"},
    { "SeriesForPopup"     , "S\u00e9rie"},

    { "Selection should be Unique",
       " Pre ka\u017ed\u00fa vo\u013ebu rozba\u013eovacieho po\u013ea mus\u00ed by\u0165 vybran\u00e1 jedine\u010dn\u00e1 miera"
    },
    { "Insufficient measures",
      "Vybran\u00fd typ grafu vy\u017eaduje {0} mern\u00fdch jednotiek. Aktu\u00e1lne d\u00e1ta maj\u00fa len {1} {2}."
    },
    { "measure",
      "mern\u00e1 jednotka"
    },
    { "measures",
      "mern\u00e9 jednotky"
    },
    { "Area 1",
      "Plocha 1"
    },
    { "Area 2",
      "Plocha 2"
    },
    { "Area 3",
      "Plocha 3"
    },
    { "Bars",
      "St\u013apce"
    },
    { "Bar 1",
      "St\u013apec 1"
    },
    { "Bar 2",
      "St\u013apec 2"
    },
    { "Bar 3",
      "St\u013apec 3"
    },
    { "GROUPS",
      "GROUPS"
    },
    { "Groups",
      "Skupiny"
    },
    { "Group A",
      "Skupina A"
    },
    { "Group B",
      "Skupina B"
    },
    { "Group C",
      "Skupina C"
    },
    { "Cube 1",
      "Kocka 1"
    },
    { "Cube 2",
      "Kocka 2"
    },
    { "Cube 3",
      "Kocka 3"
    },
    { "Line 1",
      "\u010ciara 1"
    },
    { "Line 2",
      "\u010ciara 2"
    },
    { "Line 3",
      "\u010ciara 3"
    },
    { "Ribbon 1",
      "Trojrozmern\u00e1 \u010diara 1"
    },
    { "Ribbon 2",
      "Trojrozmern\u00e1 \u010diara 2"
    },
    { "Ribbon 3",
      "Trojrozmern\u00e1 \u010diara 3"
    },
    { "Slice 1",
      "V\u00fdsek 1"
    },
    { "Slice 2",
      "V\u00fdsek 2"
    },
    { "Slice 3",
      "V\u00fdsek 3"
    },
    { "Pie A",
      "Kol\u00e1\u010d A"
    },
    { "Pie B",
      "Kol\u00e1\u010d B"
    },
    { "Ring A",
      "Kruh A"
    },
    { "Ring B",
      "Kruh B"
    },
      { "01 area Area 1 x", "124" },
      { "01 area Area 1 y", "81" },
      { "01 area Area 2 y", "103" },
      { "01 area Area 3 y", "136" },
      { "01 area Groups y", "172" },
      { "03 percent Area 1 x", "124" },
      { "03 percent Area 1 y", "56" },
      { "03 percent Area 2 y", "88" },
      { "03 percent Area 3 y", "124" },
      { "03 percent Groups y", "172" },
      { "06 bar Bars 1 x", "69" },
      { "06 bar Bars 1 y", "43" },
      { "06 bar Bars 2 x", "123" },
      { "06 bar Bars 2 y", "63" },
      { "06 bar Bars 3 x", "166" },
      { "06 bar Bars 3 y", "51" },
      { "06 bar Groups x", "121" },
      { "06 bar Groups y", "174" },
      { "08 split dual-y bar Bars 1 x", "73" },
      { "08 split dual-y bar Bars 1 y", "38" },
      { "08 split dual-y bar Bars 2 x", "124" },
      { "08 split dual-y bar Bars 2 y", "58" },
      { "08 split dual-y bar Bars 3 x", "169" },
      { "08 split dual-y bar Bars 3 y", "49" },
      { "08 split dual-y bar Groups x", "119" },
      { "08 split dual-y bar Groups y", "173" },
      { "08b split dual-y stack bar Bars 1 x", "75" },
      { "08b split dual-y stack bar Bars 1 y", "39" },
      { "08b split dual-y stack bar Bars 2 x", "121" },
      { "08b split dual-y stack bar Bars 2 y", "50" },
      { "08b split dual-y stack bar Bars 3 x", "171" },
      { "08b split dual-y stack bar Bars 3 y", "40" },
      { "08b split dual-y stack bar Groups x", "119" },
      { "08b split dual-y stack bar Groups y", "173" },
      { "09 percent bar Bars 1 x", "75" },
      { "09 percent bar Bars 1 y", "30" },
      { "09 percent bar Bars 2 x", "121" },
      { "09 percent bar Bars 2 y", "30" },
      { "09 percent bar Bars 3 x", "174" },
      { "09 percent bar Bars 3 y", "30" },
      { "09 percent bar Groups x", "119" },
      { "09 percent bar Groups y", "173" },
      { "10 stacked bar Bars 1 x", "74" },
      { "10 stacked bar Bars 1 y", "62" },
      { "10 stacked bar Bars 2 x", "122" },
      { "10 stacked bar Bars 2 y", "89" },
      { "10 stacked bar Bars 3 x", "170" },
      { "10 stacked bar Bars 3 y", "50" },
      { "10 stacked bar Groups x", "119" },
      { "10 stacked bar Groups y", "173" },
      { "12 horiz bar Bars 1 x", "101" },
      { "12 horiz bar Bars 1 y", "58" },
      { "12 horiz bar Bars 2 x", "119" },
      { "12 horiz bar Bars 2 y", "98" },
      { "12 horiz bar Bars 3 x", "152" },
      { "12 horiz bar Bars 3 y", "136" },
      { "12 horiz bar Groups x", "16" },
      { "12 horiz bar Groups y", "99" },
      { "14 split dual-y horiz bar Bars 1 x", "135" },
      { "14 split dual-y horiz bar Bars 1 y", "52" },
      { "14 split dual-y horiz bar Bars 2 x", "148" },
      { "14 split dual-y horiz bar Bars 2 y", "90" },
      { "14 split dual-y horiz bar Bars 3 x", "147" },
      { "14 split dual-y horiz bar Bars 3 y", "127" },
      { "14 split dual-y horiz bar Groups x", "16" },
      { "14 split dual-y horiz bar Groups y", "93" },
      { "15 percent horiz bar Bars 1 x", "158" },
      { "15 percent horiz bar Bars 1 y", "56" },
      { "15 percent horiz bar Bars 2 x", "158" },
      { "15 percent horiz bar Bars 2 y", "92" },
      { "15 percent horiz bar Bars 3 x", "158" },
      { "15 percent horiz bar Bars 3 y", "129" },
      { "15 percent horiz bar Groups x", "16" },
      { "15 percent horiz bar Groups y", "94" },
      { "16 stacked horiz bar Bars 1 x", "123" },
      { "16 stacked horiz bar Bars 1 y", "59" },
      { "16 stacked horiz bar Bars 2 x", "139" },
      { "16 stacked horiz bar Bars 2 y", "94" },
      { "16 stacked horiz bar Bars 3 x", "152" },
      { "16 stacked horiz bar Bars 3 y", "128" },
      { "16 stacked horiz bar Groups x", "17" },
      { "16 stacked horiz bar Groups y", "94" },
      { "18 split dual-y stacked horiz bar Bars 1 x", "154" },
      { "18 split dual-y stacked horiz bar Bars 1 y", "56" },
      { "18 split dual-y stacked horiz bar Bars 2 x", "145" },
      { "18 split dual-y stacked horiz bar Bars 2 y", "90" },
      { "18 split dual-y stacked horiz bar Bars 3 x", "152" },
      { "18 split dual-y stacked horiz bar Bars 3 y", "126" },
      { "18 split dual-y stacked horiz bar Groups x", "17" },
      { "18 split dual-y stacked horiz bar Groups y", "94" },
      { "19 line Line 1 x", "148" },
      { "19 line Line 1 y", "44" },
      { "19 line Line 2 x", "148" },
      { "19 line Line 2 y", "78" },
      { "19 line Line 3 x", "148" },
      { "19 line Line 3 y", "117" },
      { "19 line Groups x", "119" },
      { "19 line Groups y", "173" },
      { "21 split dual-y line Line 1 x", "143" },
      { "21 split dual-y line Line 1 y", "40" },
      { "21 split dual-y line Line 2 x", "143" },
      { "21 split dual-y line Line 2 y", "66" },
      { "21 split dual-y line Line 3 x", "148" },
      { "21 split dual-y line Line 3 y", "121" },
      { "21 split dual-y line Groups x", "119" },
      { "21 split dual-y line Groups y", "173" },
      { "22 percent line Line 1 x", "151" },
      { "22 percent line Line 1 y", "25" },
      { "22 percent line Line 2 x", "151" },
      { "22 percent line Line 2 y", "70" },
      { "22 percent line Line 3 x", "151" },
      { "22 percent line Line 3 y", "119" },
      { "22 percent line Groups x", "124" },
      { "22 percent line Groups y", "173" },
      { "26 pie Slice 1 x", "86" },
      { "26 pie Slice 1 y", "76" },
      { "26 pie Slice 2 x", "156" },
      { "26 pie Slice 2 y", "88" },
      { "26 pie Slice 3 x", "119" },
      { "26 pie Slice 3 y", "129" },
      { "26 pie Group A x", "121" },
      { "26 pie Group A y", "169" },
      { "27 multiple pie Slice 1 A x", "47" },
      { "27 multiple pie Slice 1 A y", "77" },
      { "27 multiple pie Slice 2 A x", "88" },
      { "27 multiple pie Slice 2 A y", "90" },
      { "27 multiple pie Slice 3 A x", "73" },
      { "27 multiple pie Slice 3 A y", "117" },
      { "27 multiple pie Slice 1 B x", "153" },
      { "27 multiple pie Slice 1 B y", "73" },
      { "27 multiple pie Slice 2 B x", "200" },
      { "27 multiple pie Slice 2 B y", "84" },
      { "27 multiple pie Slice 3 B x", "174" },
      { "27 multiple pie Slice 3 B y", "115" },
      { "27 multiple pie Group A x", "69" },
      { "27 multiple pie Group A y", "149" },
      { "27 multiple pie Group B x", "175" },
      { "27 multiple pie Group B y", "149" },
      { "30 multiple ring Slice 1 A x", "34" },
      { "30 multiple ring Slice 1 A y", "66" },
      { "30 multiple ring Slice 2 A x", "79" },
      { "30 multiple ring Slice 2 A y", "78" },
      { "30 multiple ring Slice 3 A x", "51" },
      { "30 multiple ring Slice 3 A y", "122" },
      { "30 multiple ring Slice 1 B x", "149" },
      { "30 multiple ring Slice 1 B y", "66" },
      { "30 multiple ring Slice 2 B x", "196" },
      { "30 multiple ring Slice 2 B y", "84" },
      { "30 multiple ring Slice 3 B x", "163" },
      { "30 multiple ring Slice 3 B y", "122" },
      { "30 multiple ring Group A x", "49" },
      { "30 multiple ring Group A y", "149" },
      { "30 multiple ring Group B x", "164" },
      { "30 multiple ring Group B y", "149" },
      { "29 ring Slice 1 x", "80" },
      { "29 ring Slice 1 y", "65" },
      { "29 ring Slice 2 x", "171" },
      { "29 ring Slice 2 y", "86" },
      { "29 ring Slice 3 x", "122" },
      { "29 ring Slice 3 y", "136" },
      { "29 ring Group A x", "122" },
      { "29 ring Group A y", "169" },
      { "29 Pie-bar Slice 1 x", "86" },
      { "29 Pie-bar Slice 1 y", "59" },
      { "29 Pie-bar Slice 2 x", "131" },
      { "29 Pie-bar Slice 2 y", "91" },
      { "29 Pie-bar Slice 3 x", "84" },
      { "29 Pie-bar Slice 3 y", "118" },
      { "29 Pie-bar Bars x", "188" },
      { "29 Pie-bar Bars y", "22" },
      { "29 Pie-bar Group A x", "97" },
      { "29 Pie-bar Group A y", "158" },
      { "29 ring-bar Slice 1 x", "78" },
      { "29 ring-bar Slice 1 y", "56" },
      { "29 ring-bar Slice 2 x", "134" },
      { "29 ring-bar Slice 2 y", "91" },
      { "29 ring-bar Slice 3 x", "95" },
      { "29 ring-bar Slice 3 y", "125" },
      { "29 ring-bar Bars x", "189" },
      { "29 ring-bar Bars y", "21" },
      { "29 ring-bar Group A x", "97" },
      { "29 ring-bar Group A y", "158" },
      { "33 radar Groups x", "49" },
      { "33 radar Groups y", "24" },
      { "38 stock Groups x", "121" },
      { "38 stock Groups y", "171" },
      { "45 combination Line 1 x", "152" },
      { "45 combination Line 1 y", "65" },
      { "45 combination Bars x", "152" },
      { "45 combination Bars y", "87" },
      { "45 combination Area 3 x", "152" },
      { "45 combination Area 3 y", "129" },
      { "45 combination Groups x", "110" },
      { "45 combination Groups y", "171" },
      { "46 3-D Series 1 x", "63" },
      { "46 3-D Series 1 y", "142" },
      { "46 3-D Series 2 x", "92" },
      { "46 3-D Series 2 y", "152" },
      { "46 3-D Series 3 x", "117" },
      { "46 3-D Series 3 y", "163" },
      { "46 3-D Group A x", "141" },
      { "46 3-D Group A y", "161" },
      { "46 3-D Group B x", "169" },
      { "46 3-D Group B y", "150" },
      { "46 3-D Group C x", "188" },
      { "46 3-D Group C y", "138" },

    { "GraphLayoutPanelWidth",  "420"   },
    { "PanelHeightHidePagingControl",  "340" },
    { "PanelHeightWithPagingControl",  "406" },

    { "MeasurePanelWidth",  "140" },
    { "MeasurePanelHeight", "180" },

    // Fill dialog, fill panel
    // ***********************

    { "FontSize",   "9" },
    { "FontUnderLine","Pod\u010diarknut\u00e9" },
    { "FontColor","Farba p\u00edsma" },
    { "FillColor","Farba pozadia" },


    // Style panel
    // ***********

    // panel tab items

    { "GraphType", "Typ grafu" },

    // items of Style panel

    { "ShowGridLine",    "Mrie\u017eka" },
    { "ShowLegend",      "Legenda" },
    { "ShowThreeD",      "3D efekt" },
    { "ShowGradient",    "Efekt prechodu" },

    // items of GraphType panel

    { "BarGraph",             "St\u013apcov\u00fd graf" },
    { "HorizontalBarGraph",   "Vodorovn\u00fd st\u013apcov\u00fd graf" },
    { "LineGraph",            "\u010ciarov\u00fd graf" },
    { "AreaGraph",            "Plo\u0161n\u00fd graf" },
    { "CombinationGraph",     "Kombinovan\u00fd graf" },
    { "ParetoGraph",          "Paretov graf" },
    { "PieGraph",             "Kol\u00e1\u010dov\u00fd graf" },
    { "ScatterBubbleGraph",   "Rozptylov\u00fd graf" },
    { "StockGraph",           "Graf akci\u00ed" },
    { "CircularGraph",        "Kruhov\u00fd graf" },
    { "ThreeDGraph",          "3D graf" },

    { "graph",                "graf" },
    { "create graph type",    "Ak\u00fd typ grafu chcete pou\u017ei\u0165?" },

    // Graph Style panel
    // *****************

    { "Graph type",           "Typ &grafu:" },
    { "Graph sub type",       "&Podtyp grafu:" },
    { "3D Effect",            "3&D efekt" },
    { "Description",          "Popis" },

    { "GraphTypeBar",         "St\u013apcov\u00fd" },
    { "Horizontal Bar",         "Vodorovn\u00fd st\u013apcov\u00fd" },
    { "GraphTypeLine",        "\u010ciarov\u00fd" },
    { "Point",                "Bodov\u00fd" },
    { "GraphTypeArea",        "Plo\u0161n\u00fd" },
    { "Combination",          "Kombin\u00e1cia" },
    { "Pareto",               "Pareto" },
    { "Pie",                  "Kol\u00e1\u010dov\u00fd" },
    { "ScatterBubble",        "Rozptylov\u00fd/bublinov\u00fd" },
    { "ThinScatterBubble",    "Rozptylov\u00fd/bublinov\u00fd (rozptylov\u00fd)" },
    { "Stock Market",         "Graf akci\u00ed" },
    { "Circular",             "Kruhov\u00fd" },
    { "ThinCircular",         "Kruhov\u00fd (rozptyl)" },
    { "ThreeD",               "3D" },


    // Style values

    { "AREA_VERT_ABS_name",     "Plo\u0161n\u00fd" },
    { "AREA_VERT_ABS_SPLIT2Y_name", "Rozdelen\u00fd plo\u0161n\u00fd s dvoma osami Y" },
    { "AREA_VERT_PERCENT_name", "Percentu\u00e1lny plo\u0161n\u00fd" },
    { "AREA_VERT_STACK_name",   "Kumulovan\u00fd plo\u0161n\u00fd" },
    { "AREA_VERT_STACK_SPLIT2Y_name",   "Rozdelen\u00fd kumulovan\u00fd plo\u0161n\u00fd s dvoma osami Y" },
    { "BAR_VERT_CLUST_name",    "St\u013apcov\u00fd" },
    { "BAR_VERT_CLUST2Y_name",  "St\u013apcov\u00fd s dvoma osami Y" },
    { "BAR_VERT_CLUST_SPLIT2Y_name",    "Rozd. st\u013apc. s 2 osami Y" },
    { "BAR_VERT_PERCENT_name",  "Percentu\u00e1lny graf" },
    { "BAR_VERT_STACK_name",    "Kumulovan\u00fd st\u013apcov\u00fd" },
    { "BAR_VERT_STACK2Y_name",  "Kum. st\u013apc. s 2 osami Y" },
    { "BAR_VERT_STACK_SPLIT2Y_name",    "Rozd. kum. st\u013apc. s 2 Y" },
    { "LINE_VERT_ABS_name",     "\u010ciarov\u00fd" },
    { "LINE_VERT_ABS_2Y_name",  "\u010ciarov\u00fd s dvoma osami Y" },
    { "LINE_VERT_ABS_SPLIT2Y_name",     "Rozdelen\u00fd \u010diarov\u00fd s dvoma osami Y" },
    { "LINE_VERT_PERCENT_name", "Percentu\u00e1lny \u010diarov\u00fd" },
    { "LINE_VERT_STACK_name",   "Kumulovan\u00fd \u010diarov\u00fd" },
    { "LINE_VERT_STACK_2Y_name",    "Kum. \u010diarov\u00fd s 2 osami Y" },
    { "LINE_VERT_STACK_SPLIT2Y_name",   "Rozd kum. \u010diarov\u00fd s 2 Y" },
    { "POINT_VERT_ABS_name",    "Bodov\u00fd" },
    { "POINT_VERT_ABS_2Y_name", "Bodov\u00fd s dvoma osami Y" },
    { "POINT_VERT_ABS_SPLIT2Y_name","Rozd. bodov\u00fd s 2 osami Y" },
    { "COMBO_GRAPH_name",       "Kombin\u00e1cia" },
    { "COMBO_GRAPH_2Y_name",    "Kombinovan\u00fd s dvoma osami Y" },
    { "PARETO_GRAPH_name",      "Pareto" },
    { "PIE_name",               "Kol\u00e1\u010dov\u00fd" },
    { "PIE_MULTI_name",         "Viacn\u00e1sobn\u00fd kol\u00e1\u010dov\u00fd" },
    { "PIE_BAR_name",           "Kol\u00e1\u010dovo-st\u013apcov\u00fd" },
    { "RING_name",              "Kruhov\u00fd" },
    { "RING_MULTI_name",        "Viacn\u00e1sobn\u00fd kruhov\u00fd" },
    { "RING_BAR_name",          "Kruhovo-st\u013apcov\u00fd" },
    { "POLAR_name",             "Kruhov\u00fd rozptylov\u00fd" },
    { "RADAR_LINE_name",        "Radarov\u00fd" },
    { "SCATTER_name",           "Rozptylov\u00fd" },
    { "SCATTER_2Y_name",        "Rozptylov\u00fd s dvoma osami Y" },
    { "BUBBLE_name",            "Bublinov\u00fd" },
    { "BUBBLE_2Y_name",         "Bublinov\u00fd s dvoma osami Y" },
    { "STOCK_HILO_CLOSE_name",  "Max - min - z\u00e1ver" },
    { "STOCK_HILO_CLOSE_VOLUME_name",   "Max - min - z\u00e1ver s objemom" },
    { "STOCK_OHLC_CANDLE_name", "Otvorenie - max - min - z\u00e1ver, svie\u010dkov\u00fd" },
    { "STOCK_OHLC_CANDLE_VOLUME_name",  "Otvorenie - max - min - z\u00e1ver, svie\u010dkov\u00fd s objemom" },
    { "STOCK_CANDLE_name",      "Otvorenie - z\u00e1ver, svie\u010dkov\u00fd" },
    { "STOCK_CANDLE_VOLUME_name",       "Otvorenie - z\u00e1ver, svie\u010dkov\u00fd s objemom" },
    { "STOCK_OPEN_HILO_CLOSE_name", "Otvorenie - max - min - z\u00e1ver" },
    { "STOCK_VOLUME_name",      "Otvorenie - max - min - z\u00e1ver s objemom" },
    { "THREED_BAR_name",        "3-D st\u013apcov\u00fd" },
    { "THREED_CUBE_name",       "3-D kubick\u00fd" },
    { "THREED_AREA_SERIES_name","3-D plo\u0161n\u00fd" },
    { "THREED_RIBBON_SERIES_name","3-D p\u00e1sov\u00fd" },

    { "THREED_SURFACE_name","3-D povrchov\u00fd plo\u0161n\u00fd" },

    // Descriptions

    { "AREA_VERT_ABS_desc",   "Prekr\u00fdvaj\u00face sa plochy ukazuj\u00fa hodnoty. Pou\u017eite na zobrazenie \u0161pi\u010dkov\u00fdch hodn\u00f4t v d\u00e1tach." },
    { "AREA_VERT_ABS_SPLIT2Y_desc", "Prekr\u00fdvaj\u00face sa plochy zobrazuj\u00fa hodnoty v r\u00f4znych mierkach." },
    { "AREA_VERT_PERCENT_desc", "Plochy zobrazuj\u00fa percento celku. Pou\u017eite na zobrazenie zmeny percentu\u00e1lnej hodnoty v \u010dase." },
    { "AREA_VERT_STACK_desc",   "Plochy s\u00fa na seba naukladan\u00e9, pri\u010dom zobrazuj\u00fa kumulat\u00edvne s\u00fa\u010dty pre ka\u017ed\u00fa skupinu." },
    { "AREA_VERT_STACK_SPLIT2Y_desc",   "Kumulovan\u00e9 plochy zobrazuj\u00fa kumulat\u00edvne hodnoty v r\u00f4znych mierkach." },
    { "BAR_VERT_CLUST_desc",    "Ka\u017ed\u00fd st\u013apec zobrazuje hodnotu. Pou\u017eite na zobrazenie trendov alebo porovnanie hodn\u00f4t." },
    { "BAR_VERT_CLUST2Y_desc",  "Skupiny st\u013apcov zobrazuj\u00fa hodnoty v r\u00f4znych mierkach." },
    { "BAR_VERT_CLUST_SPLIT2Y_desc","Skupiny st\u013apcov zobrazuj\u00fa hodnoty v r\u00f4znych mierkach." },
    { "BAR_VERT_PERCENT_desc",  "St\u013apce zobrazuj\u00fa kumulat\u00edvne percent\u00e1. Pou\u017eite na zobrazenie zmeny percentu\u00e1lnej hodnoty v \u010dase." },
    { "BAR_VERT_STACK_desc",    "St\u013apce s\u00fa zoskupen\u00e9, aby zobrazovali kumulat\u00edvne s\u00fa\u010dty. Pou\u017eite na s\u00fa\u010dasn\u00e9 zobrazenie trendov a vz\u0165ahov." },
    { "BAR_VERT_STACK2Y_desc",  "St\u013apce s\u00fa zoskupen\u00e9, aby zobrazovali kumulat\u00edvne s\u00fa\u010dty v r\u00f4znych mierkach." },
    { "BAR_VERT_STACK_SPLIT2Y_desc","St\u013apce s\u00fa zoskupen\u00e9, aby zobrazovali kumulat\u00edvne s\u00fa\u010dty v r\u00f4znych mierkach." },
    { "LINE_VERT_ABS_desc",     "\u010ciary zobrazuj\u00fa hodnoty. Pou\u017eite na zobrazenie trendov alebo porovnanie hodn\u00f4t." },
    { "LINE_VERT_ABS_2Y_desc",  "\u010ciary zobrazuj\u00fa hodnoty v r\u00f4znych mierkach." },
    { "LINE_VERT_ABS_SPLIT2Y_desc",     "\u010ciary zobrazuj\u00fa hodnoty v r\u00f4znych mierkach." },
    { "LINE_VERT_PERCENT_desc", "\u010ciary zobrazuj\u00fa kumulat\u00edvne percent\u00e1. Pou\u017eite na zobrazenie zmeny percentu\u00e1lnej hodnoty v \u010dase." },
    { "LINE_VERT_STACK_desc",   "\u010ciary zobrazuj\u00fa kumulat\u00edvne s\u00fa\u010dty. Pou\u017eite na s\u00fa\u010dasn\u00e9 zobrazenie trendov a vz\u0165ahov." },
    { "LINE_VERT_STACK_2Y_desc",    "\u010ciary zobrazuj\u00fa kumulat\u00edvne s\u00fa\u010dty v r\u00f4znych mierkach." },
    { "LINE_VERT_STACK_SPLIT2Y_desc",   "\u010ciary zobrazuj\u00fa kumulat\u00edvne s\u00fa\u010dty v r\u00f4znych mierkach." },
    { "POINT_VERT_ABS_desc",    "Body zobrazuj\u00fa hodnoty. Pou\u017eite na zobrazenie trendov alebo porovnanie hodn\u00f4t." },
    { "POINT_VERT_ABS_2Y_desc", "Body zobrazuj\u00fa hodnoty v r\u00f4znych mierkach." },
    { "POINT_VERT_ABS_SPLIT2Y_desc","Body zobrazuj\u00fa hodnoty v r\u00f4znych mierkach." },
    { "COMBO_GRAPG_desc",       "Kombinuje st\u013apce a \u010diary, st\u013apce a plochy, \u010diary a plochy alebo v\u0161etky tri formy." },
    { "COMBO_GRAPG_2Y_desc",    "Kombinuje st\u013apce a \u010diary, st\u013apce a plochy, \u010diary a plochy alebo v\u0161etky tri formy a zobrazuje hodnoty v r\u00f4znych mierkach." },
    { "PARETO_GRAPH_desc",      "P\u00e1sy zobrazuj\u00fa hodnoty, ktor\u00e9 tvoria celok; \u010diara zobrazuje kumulat\u00edvne percento celku, ktor\u00e9 st\u013apce doposia\u013e tvoria. Pou\u017eite na identifik\u00e1ciu zdrojov alebo pr\u00ed\u010din por\u00fach." },
    { "PIE_desc",               "Pou\u017eite na zobrazenie percenta celku." },
    { "PIE_MULTI_desc",         "Pou\u017eite na zobrazenie percenta viacer\u00fdch celkov." },
    { "PIE_BAR_desc",           "Kol\u00e1\u010dov\u00fd graf s podrobnos\u0165ami navy\u0161e pre jeden v\u00fdsek. Podrobnosti sa zobrazuj\u00fa v kumulovanom st\u013apci, ktor\u00fd je pripojen\u00fd k v\u00fdseku." },
    { "RING_desc",              "Pou\u017eite na zobrazenie percenta celku. Celkov\u00e1 hodnota kol\u00e1\u010da sa zobrazuje v diere v strede." },
    { "RING_MULTI_desc",        "Pou\u017eite na zobrazenie percenta viacer\u00fdch celkov." },
    { "RING_BAR_desc",          "Kruhov\u00fd graf s podrobnos\u0165ami navy\u0161e pre jeden v\u00fdsek. Podrobnosti sa zobrazuj\u00fa v kumulovanom st\u013apci, ktor\u00fd je pripojen\u00fd k v\u00fdseku." },
    { "POLAR_desc",             "Kruhovo-rozptylov\u00fd graf. Pou\u017eite na zobrazenie d\u00e1t, ktor\u00e9 s\u00fa svojou povahou smerov\u00e9." },
    { "RADAR_LINE_desc",        "Kruhovo-\u010diarov\u00fd graf. Pou\u017eite na zobrazenie cyklick\u00fdch vzorov, napr\u00edklad mesa\u010dn\u00fd predaj za posledn\u00e9 tri roky." },
    { "SCATTER_desc",           "Umiestnenie ka\u017ed\u00e9ho d\u00e1tov\u00e9ho bodu zobrazuje 2 hodnoty. Pou\u017eite na porovnanie 2 mier, z ktor\u00fdch ka\u017ed\u00e1 m\u00e1 mnoho hodn\u00f4t." },
    { "SCATTER_2Y_desc",        "Umiestnenie ka\u017ed\u00e9ho d\u00e1tov\u00e9ho bodu zobrazuje 2 hodnoty. Pou\u017eite na porovnanie 2 mier, z ktor\u00fdch ka\u017ed\u00e1 m\u00e1 mnoho hodn\u00f4t. Vyu\u017e\u00edva r\u00f4zne mierky pre ka\u017ed\u00fa mieru." },
    { "BUBBLE_desc",            "Umiestnenie a ve\u013ekos\u0165 ka\u017edej bubliny zobrazuje hodnoty 3 mier. Pou\u017eite na porovnanie mnoh\u00fdch d\u00e1tov\u00fdch hodn\u00f4t." },
    { "BUBBLE_2Y_desc",         "Umiestnenie a ve\u013ekos\u0165 ka\u017edej bubliny zobrazuje hodnoty 3 mier. Pou\u017eite na porovnanie mnoh\u00fdch d\u00e1tov\u00fdch hodn\u00f4t. Vyu\u017e\u00edva r\u00f4zne mierky pre dve z mier." },
    { "STOCK_HILO_CLOSE_desc",  "Graf akci\u00ed, ktor\u00fd zobrazuje maxim\u00e1lnu, minim\u00e1lnu a z\u00e1vere\u010dn\u00fa hodnotu." },
    { "STOCK_HILO_CLOSE_VOLUME_desc",   "Graf akci\u00ed, ktor\u00fd zobrazuje maxim\u00e1lnu, minim\u00e1lnu a z\u00e1vere\u010dn\u00fa hodnotu ako aj obchodovan\u00fd objem." },
    { "STOCK_OPEN_HILO_CLOSE_desc", "Graf akci\u00ed, ktor\u00fd zobrazuje otv\u00e1raciu, maxim\u00e1lnu, minim\u00e1lnu a z\u00e1vere\u010dn\u00fa hodnotu." },
    { "STOCK_VOLUME_desc",      "Graf akci\u00ed, ktor\u00fd zobrazuje otv\u00e1raciu, maxim\u00e1lnu, minim\u00e1lnu a z\u00e1vere\u010dn\u00fa cenu ako aj obchodovan\u00fd objem." },
    { "STOCK_CANDLE_desc",      "Svie\u010dkov\u00fd graf akci\u00ed, ktor\u00fd zobrazuje otv\u00e1raciu a z\u00e1vere\u010dn\u00fa hodnotu." },
    { "STOCK_CANDLE_VOLUME_desc",   "Svie\u010dkov\u00fd graf akci\u00ed, ktor\u00fd zobrazuje otv\u00e1raciu a z\u00e1vere\u010dn\u00fa hodnotu ako aj obchodovan\u00fd objem." },
    { "STOCK_OHLC_CANDLE_desc", "Svie\u010dkov\u00fd graf akci\u00ed, ktor\u00fd zobrazuje otv\u00e1raciu, maxim\u00e1lnu, minim\u00e1lnu a z\u00e1vere\u010dn\u00fa hodnotu." },
    { "STOCK_OHLC_CANDLE_VOLUME_desc",  "Svie\u010dkov\u00fd graf akci\u00ed, ktor\u00fd zobrazuje otv\u00e1raciu, maxim\u00e1lnu, minim\u00e1lnu a z\u00e1vere\u010dn\u00fa cenu ako aj obchodovan\u00fd objem." },
    { "THREED_BAR_desc",        "3-D st\u013apcov\u00fd graf. Pou\u017eite na zobrazenie trendov alebo porovnanie hodn\u00f4t." },
    { "THREED_CUBE_desc",       "3-D graf, kde vzn\u00e1\u0161aj\u00face sa kocky zobrazuj\u00fa hodnoty d\u00e1t. Pou\u017eite vtedy, ke\u010f 3-D st\u013apcov\u00fd graf zakr\u00fdva d\u00e1ta." },
    { "THREED_AREA_SERIES_desc","3-D plo\u0161n\u00fd graf. Pou\u017eite na zobrazenie trendov alebo porovnanie hodn\u00f4t." },
    { "THREED_RIBBON_SERIES_desc","3-D pruhov\u00fd graf. Pou\u017eite na zobrazenie trendov alebo porovnanie hodn\u00f4t." },
    { "THREED_SURFACE_desc",    "3-D graf, v ktorom s\u00fa v\u0161etky hodnoty d\u00e1t spojen\u00e9 topografick\u00fdm povrchom." },

    // Size of GraphTypePanel

    { "GraphTypePanelWidth",  "505" },
    { "GraphTypePanelHeight", "445" },

    // Graph Style predefined Styles panel
    // ***********************************

    // items of the Graph Style panel

    { "style",            "\u0160&t\u00fdl:" },
    { "styleSample",      "Vzorka:" },
    { "save style as",    "&Ulo\u017ei\u0165 \u0161t\u00fdl ako..." },

    // values

    { "Simple",       "Jednoduch\u00fd" },
    { "Business",     "Obchodn\u00e1 \u010dinnos\u0165" },
    { "Finance",      "Financie" },
    { "Black&White", "\u010cierno&biely" },
    { "Printer Friendly", "Optim\u00e1lny pre tla\u010diare\u0148" },
    { "StyleCustom",  "Vlastn\u00fd" },

    // predefined Style tab
    { "base title","Vyberte \u0161t\u00fdl pre graf." },
    { "No Sample","Nie je k dispoz\u00edcii \u017eiadna vzorka." },
    { "Gradient Effect","&Efekt prechodu" },


    // predefined styles
    { "DefaultStyle", "Predvolen\u00fd" },
    { "CorporateStyle", "Exekut\u00edva" },
    { "ExecutiveStyle", "Exekut\u00edva" },
    { "FinancialStyle","Finan\u010dn\u00fd" },
    { "ProjectionStyle","Projekcia" },
    { "RegattaStyle", "Regata" },
    { "AutumnStyle", "Jese\u0148" },
    { "EarthStyle", "Zem" },
    { "BlackWhiteStyle", "\u010ciernobiely" },
    { "AprilStyle", "Apr\u00edl" },
    { "CometStyle", "Kom\u00e9ta" },
    { "ConfettiStyle", "Konfety" },
    { "SouthwestStyle", "Juhoz\u00e1pad" },
    { "NauticalStyle", "N\u00e1morn\u00edcky" },
    { "GlassStyle", "Sklo" },
    // name of custom style
    { "CustomStyle", "Vlastn\u00fd" },

    {"sampleTitle", "Ozna\u010denie grafu"},
    {"sampleSubtitle", "Podnadpis grafu"},
    {"sampleFootnote", "Pozn\u00e1mka pod \u010diarou grafu"},
    {"sampleO1AxisTitle", "Ozna\u010denie osi O1"},
    {"sampleX1AxisTitle", "Ozna\u010denie osi X1"},
    {"sampleY1AxisTitle", "Ozna\u010denie osi Y1"},
    {"sampleY2AxisTitle", "Ozna\u010denie osi Y2"},

    // Size of GraphStylePanel

    { "GraphStylePanelWidth",  "424" },
    { "GraphStylePanelHeight", "430" },

    // Legend
    // ******

    { "legend options",      "Vyberte vo\u013eby pre legendu grafu." },
    { "Sample",              "Vzorka" },

    // items of values panel

    { "Show legend",         "&Zobrazi\u0165 legendu" },
    { "Location",            "&Umiestnenie:" },
    { "Border color",        "&Farba or\u00e1movania:" },
    { "Legend Bg color",     "Farba p&ozadia:" },
    { "Legend Font",         "P\u00edsmo l&egendy" },
    { "Legend Font For FontButton", "P\u00edsmo legendy" },

    // value for the items of legend pane

    { "Top"                 ,  "Hore" },
    { "Bottom"              ,  "Dole" },
    { "Right"               ,  "Vpravo" },
    { "Left"                ,  "V\u013eavo" },
    { "Automatic"           ,  "Automatick\u00e9" },


    { "Jan",                    "Jan" },
    { "Feb",                    "Feb" },
    { "Mar",                    "Mar" },
    { "Apr",                    "Apr" },

    // Size of LegendPanel

    { "LegendPanelWidth",  "419" },
    { "LegendPanelHeight", "264" },

    { "Line width", "Hr\u00fabka \u010diary" },
    { "plot area options",    "Vyberte vo\u013eby pre vykres\u013eovaciu plochu grafu" },

    //items on plot area panel

    { "PlotArea Bg color",   "F&arba pozadia:" },
    { "PlotArea Br color",   "Fa&rba or\u00e1movania:" },
    { "Color I",            "&Farba:"          },
    { "Color II",           "Fa&rba:"          },
    { "Show Hg lines",      "&Zobrazi\u0165 vodorovn\u00e9 \u010diary mrie\u017eky:" },
    { "Show Vg lines",      "Zobrazi\u0165 z&visl\u00e9 \u010diary mrie\u017eky:" },
    { "Show Cg lines",      "Zobraz&i\u0165 kruhov\u00e9 \u010diary mrie\u017eky:" },
    { "Show Rg lines",      "Zobrazi\u0165 ra&di\u00e1lne \u010diary mrie\u017eky:" },
    { "PlotArea Show labels",    "Z&obrazi\u0165 d\u00e1tov\u00e9 n\u00e1vesti pre {0}."},
    { "Color Rendered", "\u010cerven\u00e1: {0, number,integer}, zelen\u00e1: {1,number,integer}, modr\u00e1: {2,number,integer}"},
    { "PlotArea Show uneditable labels", "Z&obrazi\u0165 d\u00e1tov\u00e9 n\u00e1vesti nad {0}."},
    { "Show tips",   "Zo&brazi\u0165 d\u00e1tov\u00e9 tipy pri prechode kurzora nad {0}." },


    { "Options I","V&o\u013eby..." },
    { "Options II","&Vo\u013eby..." },
    { "items options","Vyberte vo\u013eb&y pre s\u00e9rie zobrazen\u00e9 v grafe." },
    { "Display data values","Zobrazi\u0165 hodnoty d\u00e1t pre {0}." },


    // Data label dialogs
    //~~~~~~~~~~~~~~~~~~~
    { "data labels infomation","Ak\u00e9 inform\u00e1cie chcete zahrn\u00fa\u0165 do d\u00e1tov\u00fdch n\u00e1vest\u00ed pre {0}?" },
    { "Show","Zobrazi\u0165:" },
    { "Value","&Hodnota" },
    { "Percent","&Percento" },
    { "Group Label","&N\u00e1ves\u0165 skupiny" },
    { "Per_Value","% H&odnota" },
    { "Item Label","N\u00e1v&es\u0165 s\u00e9rie" },
    { "Item Label and % Value","% hodnota a n\u00e1ves\u0165 s\u00e9rie" },
    { "Data Label Font","&P\u00edsmo n\u00e1vesti d\u00e1t" },
    { "Label Font","&P\u00edsmo n\u00e1vesti" },
    { "Data Label Font For FontButton","P\u00edsmo n\u00e1vesti d\u00e1t" },
    { "labels location","Po&loha n\u00e1vesti:" },

    // Data Tips dialog
    //~~~~~~~~~~~~~~~~~
    { "displayed information","Zadajte inform\u00e1cie, ktor\u00e9 sa maj\u00fa zobrazi\u0165 pri prechode kurzora nad {0}." },
    { "Data Tip Font","P\u00edsmo d\u00e1tov\u00e9ho tipu" },

    // used for common buttons
    { "OK", "OK" },
    { "Cancel", "Zru\u0161i\u0165" },
    { "Help",  "&Pomoc" },

    { "Outside with line","Zvonka v\u00fdseku kol\u00e1\u010da so spojnicou" },
    { "Outside Pie Slice","Zvonka v\u00fdseku kol\u00e1\u010da" },
    { "Inside Pie Slice","Vn\u00fatri v\u00fdseku kol\u00e1\u010da" },
    { "Above the bar","Nad st\u013apcom" },
    { "Centered on the bar","Vycentrovan\u00e9 na st\u013apci" },
    { "bars","st\u013apce" },
    { "lines","\u010diary" },
    { "areas","plochy" },
    { "markers","zv\u00fdraznenia" },
    { "pie slices","segmenty kol\u00e1\u010da" },
    { "ring slices","kruhov\u00e9 v\u00fdseky" },
    { "points","body" },
    { "bubbles","bubliny" },
    { "stock markers","burzov\u00e9 zna\u010dky" },
    { "cubes","kocky" },
    { "ribbons","trojrozmern\u00e9 \u010diary" },
    { "surface","povrch" },
    { "combination","St\u013apce, \u010diary a plocha" },
    { "Data Label Options","Vo\u013eby d\u00e1tov\u00fdch n\u00e1vest\u00ed" },
    { "Data Tip Options","Vo\u013eby d\u00e1tov\u00fdch tipov" },
    { "Above","Nad {0}" },
    { "Centered","Vycentrovan\u00e9 na {0}" },

    {"Show data marker","Zobrazi\u0165 zv\u00fdraz&nenie d\u00e1t na \u010diarach" },

    // Size of data label panel

    { "PlotAreaPanelWidth",  "429" },
    { "PlotAreaPanelHeight", "390" },

    { "DataLabelPanelWidth",  "280" },
    { "DataLabelPanelHeight", "124" },

    { "DataLabelPanelHeightForPie", "254" },

    { "DataTipPanelWidth",  "290" },
    { "DataTipPanelHeight", "165" },

    // series information panel
    //~~~~~~~~~~~~~~~~~~~~~~~~~
    { "None","\u017diadny" },
    { "Item","S\u00e9rie" },
    { "Color","Farba" },
    { "SeriesLine","\u010ciarov\u00fd" },
    { "Marker","Zv\u00fdraznenie" },
    { "Graph As","Vytvori\u0165 graf ako" },
    { "Y-Axis","Os Y" },
    { "Y1","Y1" },
    { "Y2","Y2" },
    { "Default","Predvolen\u00fd" },
    { "SeriesBar","St\u013apcov\u00fd" },
    { "SeriesArea","Plo\u0161n\u00fd" },
    { "Linear","\u010ciarov\u00fd" },
    { "Logarithmic","Logaritmick\u00fd" },
    { "Exponential","Exponenci\u00e1lny" },
    { "Fitline","Optim\u00e1lna \u010diara" },
    { "Square","\u0160tvorec" },
    { "Circle","Kruh" },
    { "Diamond","Diamant" },
    { "Plus","Plus" },
    { "Triangle Up","Trojuholn\u00edk nahor" },
    { "Triangle Down","Trojuholn\u00edk nadol" },
    { "Bar","P\u00e1s" },
    { "Line","\u010ciara" },

    { "Auto","Automat." },

    // all series string
    { "All Series","V\u0161etky s\u00e9rie" },

    // title panel
    //~~~~~~~~~~~~~
    { "titles text","Zadajte text pre ozna\u010denia grafu." },
    { "Title Font","P\u00edsmo &ozna\u010denia" },
    { "Subtitle Font","P\u00edsmo p&odnadpisu" },
    { "Footnote Font","P\u00edsmo pozn\u00e1mky pod \u010diaro&u" },
    { "Title Font For FontButton","P\u00edsmo ozna\u010denia" },
    { "Subtitle Font For FontButton","P\u00edsmo podnadpisu" },
    { "Footnote Font For FontButton","P\u00edsmo pozn\u00e1mky pod \u010diarou" },
    { "Show Title","Zobrazi\u0165 oz&na\u010denie" },
    { "Show Subtitle","Zobrazi\u0165 po&dnadpis" },
    { "Show Footnote","&Zobrazi\u0165 pozn\u00e1mku pod \u010diarou" },
    { "Title TextField","Ozna\u010denie" },
    { "Subtitle TextField","Podnadpis" },
    { "Footnote TextField","Pozn\u00e1mka pod \u010diarou" },

    // Size of title panel

    { "TitlePanelWidth",  "429" },
    { "TitlePanelHeight", "275" },

    { "Reference Lines","Referen\u010dn\u00e9 \u010diary" },
    { "ReferenceLinePanelLabel","&Vyberte vo\u013eby pre maxim\u00e1lne 3 referen\u010dn\u00e9 \u010diary." },
    { "Reference Line","Referen\u010dn\u00e1 \u010diara {0}" },
    { "ShowRefrenceLine","Zobrazi\u0165" },
    { "Thickness","Hr\u00fabka" },
    { "ReferenceLineLabel","N\u00e1ves\u0165" },
    { "ReferenceLineCrossAt","Pretn\u00fa\u0165 pri" },
    { "WrongCrossAtValue","{0} nie je \u010d\u00edslo.\n\nPre pole \"Pretn\u00fa\u0165 pri\" zadajte \u010d\u00edslo." },

    //========================
    // time axis
    //========================

    { "TimeAxisButton","N\u00e1v&esti na \u010dasovej osi" },
    { "TimeAxisTitle","N\u00e1vesti na \u010dasovej osi" },
    { "TimeAxisLabel","Vyberte form\u00e1ty pre jednotky \u010dasu n\u00e1vest\u00ed, alebo skryte n\u00e1vesti pre zadan\u00fa \u00farove\u0148 v\u00fdberom vo\u013eby \"\u017diadny\"." },
    { "TimeAxisYear","&Rok:" },
    { "TimeAxisMonth","&Mesiac:" },
    { "TimeAxisDay","&De\u0148:" },
    { "TimeAxisHour","H&odina:" },
    { "TimeAxisNone","\u017diadny" },
    { "TimeAxisAutomatic","Automatick\u00e9" },
    { "YearLong","Rok v \u0161tvormiestnom form\u00e1te (2002)" },
    { "YearLongComma","Rok v \u0161tvormiestnom form\u00e1te, s \u010diarkou (2,002)" },
    { "YearShort","Rok v dvojmiestnom form\u00e1te (02)" },
    { "YearShortApostrophe","Rok v dvojmiestnom form\u00e1te, s apostrofom ('02)" },
    { "MonthLong","Mesiac (apr\u00edl)" },
    { "MonthShort","Skratka mesiaca (apr)" },
    { "MonthNumber","Poradov\u00e9 \u010d\u00edslo mesiaca (04)" },
    { "MonthSingleLetter","Jednop\u00edsmenov\u00e1 skratka mesiaca (A)" },
    { "DayWeekNumber","Poradov\u00e9 \u010d\u00edslo d\u0148a v t\u00fd\u017edni (1 pre pondelok)" },
    { "DayWeek","De\u0148 v t\u00fd\u017edni (pondelok)" },
    { "DayMonth","De\u0148 v mesiaci (01 - 31)" },
    { "DayWeekAbbr","Skratka d\u0148a v t\u00fd\u017edni (pon)" },
    { "DaySingleLetter","Jednop\u00edsmenov\u00e1 skratka d\u0148a v t\u00fd\u017edni (P)" },
    { "Hour","Hodina, 12-hodinov\u00fd form\u00e1t \u010dasu (02 odp.)" },
    { "Hour24","Hodina, 24-hodinov\u00fd form\u00e1t \u010dasu (14)" },
    { "HourMinute","Hodina:min\u00fata, 12-hodinov\u00fd form\u00e1t \u010dasu (02:00 odp.)" },
    { "Hour24Minute","Hodina:min\u00fata, 24-hodinov\u00fd form\u00e1t \u010dasu (14:00)" },
    { "HourMinuteSec","Hodina:min\u00fata:sekunda, 12-hodinov\u00fd form\u00e1t \u010dasu (02:00:00 odp.)" },
    { "Hour24MinuteSec","Hodina:min\u00fata:sekunda, 24-hodinov\u00fd form\u00e1t \u010dasu (14:00:00)" },
    { "TabFont","P\u00edsmo" },
    { "TabNumber","\u010c\u00edslo" },
    { "TabY1Number","\u010c\u00edsloY1"},
    { "TabY2Number","\u010c\u00edsloY2"},

  };

}
