/*
 * Supplies Danish display text, plus a set of numeric size and position values, for a graph
 * editing user interface as a table of key/value pairs read through the java.util.ResourceBundle
 * machinery. All pairs live in one static array, and getContents hands that array to
 * ListResourceBundle, which builds its key map from it and answers getString and getObject
 * lookups. Callers ask for entries by the English-like keys on the left. Each value is plain text,
 * a java.text.MessageFormat pattern with {n} placeholders, or a number written as a string.
 */
package oracle.dss.graph.gui.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class by its _da suffix when it is asked for the base name
 * oracle.dss.graph.gui.resource.GraphGUIBundle with a Danish locale. It links the less specific
 * bundles it finds as parents, so a key not listed here is searched for in those instead.
 */
public class GraphGUIBundle_da extends ListResourceBundle{
    /**
     * ListResourceBundle calls this to fill its key map. The first element of each pair must be
     * the String key, and the second is the value returned for that key by getObject, or by
     * getString, which casts the value to String. A key that is missing here and in every parent
     * bundle makes getString throw MissingResourceException.
     */
    @Override
    public Object[][] getContents() {
        // The same static array is returned on every call without a copy, so writing into it
        // changes what any later call sees. Numeric entries such as the panel widths stay Strings,
        // so a caller that needs a number must parse them: Integer.parseInt("429") gives 429, and
        // getObject on such a key returns the String, not an Integer.
        return resources;
    }

    /**
     * Every inner array is one pair: the key the UI asks for, then its value, and here every value
     * is a String. The compiler turns the Unicode escapes into characters, so the stored values
     * already contain letters such as å and ø, and values split with + are joined into one
     * constant string. With java.text.MessageFormat, "Too large increment" formatted with 5 ends
     * with "må ikke være større end 5 for de aktuelle data." "SeriesForPopup" is listed twice with
     * the same value, so a lookup yields "Serier" either way.
     */
    static final Object[][] resources = {
    
    {"Graph",                   "Diagram"},
    
	{"Single pixel",            "Enkelt pixel"},
    {"pixels",                  "{0} pixel"}, // 2 pixels
    {"X-Title Font",			"Skrifttype for titel p\u00E5 &X-akse"},
    {"Y1-Title Font",           "Skrifttype for titel p\u00E5 &Y1-akse"},
    {"Y2-Title Font",           "Skrifttype for titel p\u00E5 &Y2-akse"},
	{"X-Title Font For FontButton",				"Skrifttype for titel p\u00E5 X-akse"},
	{"Y1-Title Font For FontButton",            "Skrifttype for titel p\u00E5 Y1-akse"},
	{"Y2-Title Font For FontButton",            "Skrifttype for titel p\u00E5 Y2-akse"},
	{"Z-Title Font",            "Skrifttype for titel p\u00E5 &Z-akse"},

	{"X-Axis labels",                           "S\u00E6t valg for de labels, der vises p\u00E5 X-aksen."},
    {"Z-Axis labels",                           "S\u00E6t valg for de labels, der vises p\u00E5 Z-aksen."},
    
    {"Line thickness",                          "Linjety&kkelse:"},
    {"Line color",                              "Lin&jefarve:"},
    {"Show X-Axis Title",	                   	"&Vis titel p\u00E5 X-akse"},
    {"Show Z-Axis Title",	                   	"&Vis titel p\u00E5 Z-akse"},
    {"Auto axis labels",		                "Spring a&utomatisk labels over, s\u00E5 de passer."},
    {"Show axis labels",		                "&Vis labels for alle aksem\u00E6rker p\u00E5 aksen."},
    {"Axis Show labels",	                   	"Vis labels for n&ogle aksem\u00E6rker p\u00E5 aksen."},
    {"Ticks to skip",		                    "&Aksem\u00E6rker, der skal springes over mellem labels:"},
	{"Starting with",		                    "S&tart med aksem\u00E6rke:"},
    {"X-Axis Label",			                "Skrifttype for X-akse-&label"},
    {"Y1-Axis Label Font",	                    "Skrifttype for Y1-akse-&label"},
	{"Y2-Axis Label Font",	                    "Skrifttype for Y2-akse-&label"},
    {"X-Axis Label For FontButton",				"Skrifttype for X-akse-label"},
    {"Y1-Axis Label Font For FontButton",		"Skrifttype for Y1-akse-label"},
	{"Y2-Axis Label Font For FontButton",		"Skrifttype for Y2-akse-label"},
    {"ReferenceLines",							"R&eferencelinjer..."},
	{"Z-Axis Label",	                  		"Skrifttype for Z-akse-&label"},
    
    {"X-Axis options",                          "S\u00E6t valg for X-aksen i diagrammet."},
    
    {"Y1-Axis options",                         "S\u00E6t valg for Y1-aksen i diagrammet."},
    {"Y2-Axis options",                         "S\u00E6t valg for Y2-aksen i diagrammet."},
    {"Z-Axis options",                          "S\u00E6t valg for Z-aksen i diagrammet."},
    {"X-Axis line options",                     "S\u00E6t valg for linje p\u00E5 X-aksen."},
    {"Y1-Axis line options",                    "S\u00E6t valg for linje p\u00E5 Y1-aksen."},
    {"Y2-Axis line options",                    "S\u00E6t valg for linje p\u00E5 Y2-aksen."},
	{"Show Y1-Axis Title",	                   	"&Vis titel p\u00E5 Y1-akse"},
	{"Show Y2-Axis Title",	                   	"&Vis titel p\u00E5 Y2-akse"},
	{"axis scale",                              "S\u00E6t den skala, som du vil bruge til denne akse."},
	{"Format Axis Labels",					    "Format\u00E9r akse og labels..."},
	{"Format X1Axis Labels",                    "Format\u00E9r X1-akse-labels"},
	{"Format Y1Axis Labels",                    "Format\u00E9r Y1-akse-labels"},
	{"Format Y2Axis Labels",                    "Format\u00E9r Y2-akse-labels"},
	{"Format Labels",					        "Format\u00E9r datalabels..."},
	{"Format Data Labels",					    "Format\u00E9r datalabels"},
    {"Minimum",                                 "&Minimum:"},
    {"Maximum",                                 "Ma&ksimum:"},
    {"Increment",                               "Fo&r\u00F8gelse:"},
    {"Automatic 1",                             "S\u00E6t au&tomatisk"},
    {"Automatic 2",                             "S\u00E6t aut&omatisk"},
    {"Automatic 3",                             "S\u00E6t a&utomatisk"},
    {"Baseline value",                          "Basislinje&v\u00E6rdi:"},
	{"Minimum ADA",								"Minimumaksev\u00E6rdi"},
	{"Maximum ADA",								"Maksimumaksev\u00E6rdi"},
	{"Increment ADA",							"Interval"},
	{"Automatic 1 ADA",							"S\u00E6t minimumaksev\u00E6rdi automatisk"},
	{"Automatic 2 ADA",							"S\u00E6t maksimumaksev\u00E6rdi automatisk"},
	{"Automatic 3 ADA",							"S\u00E6t interval automatisk"},
	{"Baseline ADA",						    "Basislinjev\u00E6rdi"},
    {"Logarithmic scale",                       "Lo&garitmisk skala"},
    {"Base",                                    "Ba&sis:"},
 
	{"2", "2"},
	{"NaturalLog", "e"},
	{"10", "10"},
	{"Auto rotate labels",		                "Rot\u00E9r automatisk labels, s\u00E5 de passer."},
	{"Max must be greater than min",            "Maksimumv\u00E6rdi skal v\u00E6re st\u00F8rre end minimumv\u00E6rdi."},
	{"Min must be less than max",				"Minimumv\u00E6rdi skal v\u00E6re mindre end maksimumv\u00E6rdi."},
    {"Min greater than maxDataValue",   		"Det minimum, der er angivet for denne akse ({0}), er ikke mindre end maksimumv\u00E6rdien i dataene ({1}). Dataene vil ikke blive vist i diagrammet."},
	{"Min greater than minDataValue",			"Det minimum, der er angivet for denne akse ({0}), er st\u00F8rre end minimumv\u00E6rdien i dataene ({1}). Nogle af dataene vil ikke blive vist. Vil du forts\u00E6tte?"},
	{"Min must be greater than zero for log",   "Minimumv\u00E6rdi skal v\u00E6re st\u00F8rre end nul for den logaritmiske skala."},
	{"Max is much greater than maxDataValue",   "Det maksimum, der er angivet for denne akse ({0}), er meget st\u00F8rre end maksimumv\u00E6rdien i dataene ({1}). Forskellen mellem data vil forekomme meget lille. Vil du forts\u00E6tte?"},
	{"Min is much smaller than minDataValue",   "Det minimum, der er angivet for denne akse ({0}) er meget mindre end minimumv\u00E6rdien i dataene ({1}). " +
												 "Forskellen mellem data vil v\u00E6re meget lille. Vil du forts\u00E6tte?"},
	{"Max is less than maxDataValue",	   		"Det maksimum, der er angivet for denne akse ({0}), er mindre end maksimumv\u00E6rdien i dataene ({1}). Nogle af dataene vil ikke blive vist. Vil du forts\u00E6tte?"},
	{"Increment value must be greater than zero.",		"Intervalv\u00E6rdien skal v\u00E6re st\u00F8rre end nul."},
	{"Max value can't be empty",				"Maksimumv\u00E6rdi kan ikke v\u00E6re tom."},
	{"Min value can't be empty",				"Minimumv\u00E6rdi kan ikke v\u00E6re tom."},
	{"Increment value can't be empty",			"Intervalv\u00E6rdi kan ikke v\u00E6re tom."},
	{"Baseline value can't be empty",			"Basislinjev\u00E6rdi kan ikke v\u00E6re tom."},
	{"Incr must not be greater than max-min",	"Intervalv\u00E6rdien m\u00E5 ikke v\u00E6re st\u00F8rre end forskellen mellem maksimum og minimum."},
	{"Too large increment",						"Intervallet er for stort. Intervallet m\u00E5 ikke v\u00E6re st\u00F8rre end {0} for de aktuelle data."},
	{"Too small increment",						"Intervallet er for lille. Intervallet m\u00E5 ikke v\u00E6re mindre end {0} for de aktuelle data."},
	{"Large starting tick mark",	 			"Antallet af aksem\u00E6rker, der skal springes over, er {0}, s\u00E5 startmarkeringen m\u00E5 ikke v\u00E6re st\u00F8rre end {1}."},
	{"Base line greater than max",				"Diagrammet viser ikke en basislinje, hvis v\u00E6rdi er st\u00F8rre end aksemaksimum. Vil du forts\u00E6tte?"},
	{"Base line less than min",					"Diagrammet viser ikke en grundv\u00E6rdi, hvis v\u00E6rdi er mindre end akseminimum. Vil du forts\u00E6tte?"},
	{"Base line log warning",					"N\u00E5r aksen bruger en logaritmisk skala, viser diagrammet ikke en basislinje, der har en negativ v\u00E6rdi. Vil du forts\u00E6tte?"},
	
	{"AxisPanelWidth",			                "429"},
	{"AxisPanelHeight",			                "425"},
	{"GroupAxisPanelHeight",			        "342"},
	{"TimeAxisPanelHeight",			            "186"},

    {"change Layout items",                             "Hvis du vil \u00E6ndre layoutet af elementer i diagrammet, skal du klikke p\u00E5 dem og tr\u00E6kke dem til et andet sted."},
    
    /* ##################### COMMON FORMAT DIALOG STRINGS ##################### */
    
    {"Points:",                                  "M\u00E6&rker:"},
    {"Groups:",                                  "&Grupper:"},
    {"Slices:",                                  "Uds&nit:"},
    {"Series:",                                  "Se&rie:"},
    {"Measures:",                                "M\u00E5linger:"},
    {"Bars:",                                    "S\u00F8&jler:"},
    {"Angle:",							         "&Vinkel:"},
    {"Distance:",                                "&Afstand:"},
    {"X-Axis:",                                  "&X-akse:"},
    {"Y-Axis:",                                  "&Y-akse:"},
    {"Size:",                                    "S&t\u00F8rrelse:"},
    {"Open:",                                    "&\u00C5bn:"},
    {"High:",                                    "H&\u00F8j:"},
    {"Low:",                                     "&Lav:"},
    {"Close:",                                   "&Afslut:"},
    {"Volume:",                             	 "&Oms\u00E6tning:"},
    {"Lines:",                                   "&Linjer:"},
    {"Bubbles:",                                 "&Bobler:"},
	{"Cubes:",                                   "&Terninger:"},
	{"Areas:",                                   "&Omr\u00E5der:"},
	{"Ribbons:",                                 "&B\u00E5nd:"},
	{"Surfaces:",                                "&Grundflader:"},
	{"Pies:",                            	     "C&irkeldiagrammer:"},
	{"Rings:",                                   "&Ringe:"},
	{"Labels:",                                  "&Labels:"},
	
    {"Pyramids:",                                "Py&ramider:"},
    {"Octagons:",                                "&Oktagoner:"},
    {"Diamonds:",                                "&Ruder:"},

    {"PointsForPopup",                           "Punkter"},
    {"GroupsForPopup",                           "Grupper"},
    {"LinesForPopup",                            "Linjer"},
    {"SlicesForPopup",                           "Udsnit"},
    {"SeriesForPopup",                           "Serier"},
    {"MeasuresForPopup",                         "M\u00E5linger"},
    {"BarsForPopup",                             "S\u00F8jler"},
    {"AreasForPopup",                            "Omr\u00E5der"},
    {"PiesForPopup",                             "Cirkeldiagrammer"},
    {"RingsForPopup",                            "Ringe"},
    {"BubblesForPopup",                          "Bobler"},
    {"OctagonsForPopup",                         "Oktagoner"},
    {"CubesForPopup",                            "Terninger"},
    {"DiamondsForPopup",                         "Ruder"},
    {"RibbonsForPopup",                          "B\u00E5nd"},
    {"PyramidsForPopup",                         "Pyramider"},
    
    {"SeriesForPopup",                           "Serier"},
    {"Selection should be Unique",               " Der skal v\u00E6lges en entydig m\u00E5ling for hver kombinationsboks til valg af m\u00E5ling"},
    {"Insufficient measures",                    "Den valgte diagramtype kr\u00E6ver {0} m\u00E5linger. De aktuelle data har kun {1} {2}."},
        
    /* ##################### Sample Data Strings ##################### */
    {"measure",                         "m\u00E5ling"},
    {"measures",                        "m\u00E5linger"},
    {"Area 1",                          "Omr\u00E5de 1"},
    {"Area 2",                          "Omr\u00E5de 2"},
    {"Area 3",                          "Omr\u00E5de 3"},
    {"Bars",                            "S\u00F8jler"},
    {"Bar 1",                           "S\u00F8jle 1"},
    {"Bar 2",                           "S\u00F8jle 2"},
    {"Bar 3",                           "S\u00F8jle 3"},
    {"GROUPS",                          "GROUPS"},
    {"Groups",                          "Grupper"},
    {"Group A",                         "Gruppe A"},
    {"Group B",                         "Gruppe B"},
    {"Group C",                         "Gruppe C"},
    {"Cube 1",                          "Terning 1"},
    {"Cube 2",                          "Terning 2"},
    {"Cube 3",                          "Terning 3"},
    {"Line 1",                          "Linje 1"},
    {"Line 2",                          "Linje 2"},
    {"Line 3",                          "Linje 3"},
    {"Ribbon 1",                        "B\u00E5nd 1"},
    {"Ribbon 2",                        "B\u00E5nd 2"},
    {"Ribbon 3",                        "B\u00E5nd 3"},
    {"Slice 1",                         "Udsnit 1"},
    {"Slice 2",                         "Udsnit 2"},
    {"Slice 3",                         "Udsnit 3"},
    {"Pie A",                           "Cirkeldiagram A"},
    {"Pie B",                           "Cirkeldiagram B"},
    {"Ring A",                          "Ring A"},
    {"Ring B",                          "Ring B"},
    
	{"01 area Area 1 x",               	"124"},
	{"01 area Area 1 y",               	"81"},
	{"01 area Area 2 y",               	"103"},
	{"01 area Area 3 y",               	"136"},
	{"01 area Groups y",              	"172"},

	{"03 percent Area 1 x",             "124"},
	{"03 percent Area 1 y",             "56"},
	{"03 percent Area 2 y",             "88"},
	{"03 percent Area 3 y",             "124"},
	{"03 percent Groups y",             "172"},

	{"06 bar Bars 1 x",                 "69"},
	{"06 bar Bars 1 y",                 "43"},
	{"06 bar Bars 2 x",                 "123"},
	{"06 bar Bars 2 y",                 "63"},
	{"06 bar Bars 3 x",                 "166"},
	{"06 bar Bars 3 y",                 "51"},
	{"06 bar Groups x",                 "121"},
	{"06 bar Groups y",                 "174"},

	{"08 split dual-y bar Bars 1 x",    "73"},
	{"08 split dual-y bar Bars 1 y",    "38"},
	{"08 split dual-y bar Bars 2 x",    "124"},
	{"08 split dual-y bar Bars 2 y",    "58"},
	{"08 split dual-y bar Bars 3 x",    "169"},
	{"08 split dual-y bar Bars 3 y",    "49"},
	{"08 split dual-y bar Groups x",    "119"},
	{"08 split dual-y bar Groups y",    "173"},

	{"08b split dual-y stack bar Bars 1 x",     "75"},
	{"08b split dual-y stack bar Bars 1 y",     "39"},
	{"08b split dual-y stack bar Bars 2 x",     "121"},
	{"08b split dual-y stack bar Bars 2 y",     "50"},
	{"08b split dual-y stack bar Bars 3 x",     "171"},
	{"08b split dual-y stack bar Bars 3 y",     "40"},
	{"08b split dual-y stack bar Groups x",     "119"},
	{"08b split dual-y stack bar Groups y",     "173"},

	{"09 percent bar Bars 1 x",         "75"},
	{"09 percent bar Bars 1 y",         "30"},
	{"09 percent bar Bars 2 x",         "121"},
	{"09 percent bar Bars 2 y",         "30"},
	{"09 percent bar Bars 3 x",         "174"},
	{"09 percent bar Bars 3 y",         "30"},
	{"09 percent bar Groups x",         "119"},
	{"09 percent bar Groups y",         "173"},

	{"10 stacked bar Bars 1 x",         "74"},
	{"10 stacked bar Bars 1 y",         "62"},
	{"10 stacked bar Bars 2 x",         "122"},
	{"10 stacked bar Bars 2 y",         "89"},
	{"10 stacked bar Bars 3 x",         "170"},
	{"10 stacked bar Bars 3 y",         "50"},
	{"10 stacked bar Groups x",         "119"},
	{"10 stacked bar Groups y",         "173"},

	{"12 horiz bar Bars 1 x",           "101"},
	{"12 horiz bar Bars 1 y",           "58"},
	{"12 horiz bar Bars 2 x",           "119"},
	{"12 horiz bar Bars 2 y",           "98"},
	{"12 horiz bar Bars 3 x",           "152"},
	{"12 horiz bar Bars 3 y",           "136"},
	{"12 horiz bar Groups x",           "16"},
	{"12 horiz bar Groups y",           "99"},

	{"14 split dual-y horiz bar Bars 1 x",      "135"},
	{"14 split dual-y horiz bar Bars 1 y",      "52"},
	{"14 split dual-y horiz bar Bars 2 x",      "148"},
	{"14 split dual-y horiz bar Bars 2 y",      "90"},
	{"14 split dual-y horiz bar Bars 3 x",      "147"},
	{"14 split dual-y horiz bar Bars 3 y",      "127"},
	{"14 split dual-y horiz bar Groups x",      "16"},
	{"14 split dual-y horiz bar Groups y",      "93"},

	{"15 percent horiz bar Bars 1 x",   "158"},
	{"15 percent horiz bar Bars 1 y",   "56"},
	{"15 percent horiz bar Bars 2 x",   "158"},
	{"15 percent horiz bar Bars 2 y",   "92"},
	{"15 percent horiz bar Bars 3 x",   "158"},
	{"15 percent horiz bar Bars 3 y",   "129"},
	{"15 percent horiz bar Groups x",   "16"},
	{"15 percent horiz bar Groups y",   "94"},

	{"16 stacked horiz bar Bars 1 x",   "123"},
	{"16 stacked horiz bar Bars 1 y",   "59"},
	{"16 stacked horiz bar Bars 2 x",   "139"},
	{"16 stacked horiz bar Bars 2 y",   "94"},
	{"16 stacked horiz bar Bars 3 x",   "152"},
	{"16 stacked horiz bar Bars 3 y",   "128"},
	{"16 stacked horiz bar Groups x",   "17"},
	{"16 stacked horiz bar Groups y",   "94"},

	{"18 split dual-y stacked horiz bar Bars 1 x",        "154"},
	{"18 split dual-y stacked horiz bar Bars 1 y",        "56"},
	{"18 split dual-y stacked horiz bar Bars 2 x",        "145"},
	{"18 split dual-y stacked horiz bar Bars 2 y",        "90"},
	{"18 split dual-y stacked horiz bar Bars 3 x",        "152"},
	{"18 split dual-y stacked horiz bar Bars 3 y",        "126"},
	{"18 split dual-y stacked horiz bar Groups x",        "17"},
	{"18 split dual-y stacked horiz bar Groups y",        "94"},

	{"19 line Line 1 x",                "148"},
	{"19 line Line 1 y",                "44"},
	{"19 line Line 2 x",                "148"},
	{"19 line Line 2 y",                "78"},
	{"19 line Line 3 x",                "148"},
	{"19 line Line 3 y",                "117"},
	{"19 line Groups x",                "119"},
	{"19 line Groups y",                "173"},

	{"21 split dual-y line Line 1 x",   "143"},
	{"21 split dual-y line Line 1 y",   "40"},
	{"21 split dual-y line Line 2 x",   "143"},
	{"21 split dual-y line Line 2 y",   "66"},
	{"21 split dual-y line Line 3 x",   "148"},
	{"21 split dual-y line Line 3 y",   "121"},
	{"21 split dual-y line Groups x",   "119"},
	{"21 split dual-y line Groups y",   "173"},

	{"22 percent line Line 1 x",        "151"},
	{"22 percent line Line 1 y",        "25"},
	{"22 percent line Line 2 x",        "151"},
	{"22 percent line Line 2 y",        "70"},
	{"22 percent line Line 3 x",        "151"},
	{"22 percent line Line 3 y",        "119"},
	{"22 percent line Groups x",        "124"},
	{"22 percent line Groups y",        "173"},

	{"26 pie Slice 1 x",                "86"},
	{"26 pie Slice 1 y",                "76"},
	{"26 pie Slice 2 x",                "156"},
	{"26 pie Slice 2 y",                "88"},
	{"26 pie Slice 3 x",                "119"},
	{"26 pie Slice 3 y",                "129"},
	{"26 pie Group A x",                "121"},
	{"26 pie Group A y",                "169"},

	{"27 multiple pie Slice 1 A x",     "47"},
	{"27 multiple pie Slice 1 A y",     "77"},
	{"27 multiple pie Slice 2 A x",     "88"},
	{"27 multiple pie Slice 2 A y",     "90"},
	{"27 multiple pie Slice 3 A x",     "73"},
	{"27 multiple pie Slice 3 A y",     "117"},
	{"27 multiple pie Slice 1 B x",     "153"},
	{"27 multiple pie Slice 1 B y",     "73"},
	{"27 multiple pie Slice 2 B x",     "200"},
	{"27 multiple pie Slice 2 B y",     "84"},
	{"27 multiple pie Slice 3 B x",     "174"},
	{"27 multiple pie Slice 3 B y",     "115"},
	{"27 multiple pie Group A x",       "69"},
	{"27 multiple pie Group A y",       "149"},
	{"27 multiple pie Group B x",       "175"},
	{"27 multiple pie Group B y",       "149"},

	{"30 multiple ring Slice 1 A x",    "34"},
	{"30 multiple ring Slice 1 A y",    "66"},
	{"30 multiple ring Slice 2 A x",    "79"},
	{"30 multiple ring Slice 2 A y",    "78"},
	{"30 multiple ring Slice 3 A x",    "51"},
	{"30 multiple ring Slice 3 A y",    "122"},
	{"30 multiple ring Slice 1 B x",    "149"},
	{"30 multiple ring Slice 1 B y",    "66"},
	{"30 multiple ring Slice 2 B x",    "196"},
	{"30 multiple ring Slice 2 B y",    "84"},
	{"30 multiple ring Slice 3 B x",    "163"},
	{"30 multiple ring Slice 3 B y",    "122"},
	{"30 multiple ring Group A x",      "49"},
	{"30 multiple ring Group A y",      "149"},
	{"30 multiple ring Group B x",      "164"},
	{"30 multiple ring Group B y",      "149"},

	{"29 ring Slice 1 x",               "80"},
	{"29 ring Slice 1 y",               "65"},
	{"29 ring Slice 2 x",               "171"},
	{"29 ring Slice 2 y",               "86"},
	{"29 ring Slice 3 x",               "122"},
	{"29 ring Slice 3 y",               "136"},
	{"29 ring Group A x",               "122"},
	{"29 ring Group A y",               "169"},

	{"29 Pie-bar Slice 1 x",            "86"},
	{"29 Pie-bar Slice 1 y",            "59"},
	{"29 Pie-bar Slice 2 x",            "131"},
	{"29 Pie-bar Slice 2 y",            "91"},
	{"29 Pie-bar Slice 3 x",            "84"},
	{"29 Pie-bar Slice 3 y",            "118"},
	{"29 Pie-bar Bars x",               "188"},
	{"29 Pie-bar Bars y",               "22"},
	{"29 Pie-bar Group A x",            "97"},
	{"29 Pie-bar Group A y",            "158"},

	{"29 ring-bar Slice 1 x",           "78"},
	{"29 ring-bar Slice 1 y",           "56"},
	{"29 ring-bar Slice 2 x",           "134"},
	{"29 ring-bar Slice 2 y",           "91"},
	{"29 ring-bar Slice 3 x",           "95"},
	{"29 ring-bar Slice 3 y",           "125"},
	{"29 ring-bar Bars x",              "189"},
	{"29 ring-bar Bars y",              "21"},
	{"29 ring-bar Group A x",           "97"},
	{"29 ring-bar Group A y",           "158"},

	{"33 radar Groups x",               "49"},
	{"33 radar Groups y",               "24"},

	{"38 stock Groups x",               "121"},
	{"38 stock Groups y",               "171"},

	{"45 combination Line 1 x",         "152"},
	{"45 combination Line 1 y",         "65"},
	{"45 combination Bars x",           "152"},
	{"45 combination Bars y",           "87"},
	{"45 combination Area 3 x",         "152"},
	{"45 combination Area 3 y",         "129"},
	{"45 combination Groups x",         "110"},
	{"45 combination Groups y",         "171"},

	{"46 3-D Series 1 x",               "63"},
	{"46 3-D Series 1 y",               "142"},
	{"46 3-D Series 2 x",               "92"},
	{"46 3-D Series 2 y",               "152"},
	{"46 3-D Series 3 x",               "117"},
	{"46 3-D Series 3 y",               "163"},
	{"46 3-D Group A x",                "141"},
	{"46 3-D Group A y",                "161"},
	{"46 3-D Group B x",                "169"},
	{"46 3-D Group B y",                "150"},
	{"46 3-D Group C x",                "188"},
	{"46 3-D Group C y",                "138"},


	/* New Layout Image Strings need for localisation*/
    {"GraphLayoutPanelWidth",                "420"},
    
    {"PanelHeightHidePagingControl",         "340"},
    {"PanelHeightWithPagingControl",         "406"},
	{"MeasurePanelWidth",					 "140"},
	{"MeasurePanelHeight",					 "180"},

    /* ##################### STYLE BAR CONTROLLER ##################### */
	{"FontSize",												"9"},
	{"FontUnderLine",											"Understreget"},
	{"FontColor",												"Skriftfarve"},
	{"FillColor",												"Baggrundsfarve"},
    {"GraphType",												"Diagramtype"},
    {"ShowGridLine",											"Gitterlinjer"},
    {"ShowLegend",												"Forklaring"},
    {"ShowThreeD",												"3-D-effekt"},
    {"ShowGradient",                                            "Gradienteffekt"},
    
    /* ##################### GRAPH TYPE NAMES ##################### */
    
    // Graph topology names
    {"BarGraph",                 "S\u00F8jlediagram"},
	{"HorizontalBarGraph",       "Vandret s\u00F8jlediagram"},
	{"LineGraph",                "Linjediagram"},
	{"AreaGraph",                "Omr\u00E5dediagram"},
	{"CombinationGraph",         "Kombinationsdiagram"},
	{"ParetoGraph",              "Pareto-diagram"},
	{"PieGraph",                 "Cirkeldiagram"},
	{"ScatterBubbleGraph",       "Punktdiagram"},
	{"StockGraph",               "Aktiediagram"},
	{"CircularGraph",            "Cirkeldiagram"},
	{"ThreeDGraph",              "Tre-d-diagram"},
	{"graph", "diagram"},
    
    // Select Graph Type Dialog Strings
	{"create graph type",		 "Hvilken type diagram \u00F8nsker du?"},
	{"Graph type",				 "Dia&gramtype:"},
	{"Graph sub type",			 "Diagram&undertype:"},
	{"3D Effect",                "3&-D-effekt"},
	{"Description",              "Beskrivelse"},
    
    // Graph Type Names
	{"GraphTypeBar",                 "S\u00F8jle"},
	{"Horizontal Bar",               "Vandret s\u00F8jle"},
	{"GraphTypeLine",                "Linje"},
	{"Point",                        "Punkt"},
	{"GraphTypeArea",                "Omr\u00E5de"},
	{"Combination",                  "Kombination"},
	{"Pareto",                       "Pareto"},
    {"Pie",                          "Cirkel"},
	{"ScatterBubble",                "Punkt/boble"},
	{"ThinScatterBubble",            "Punkt/boble (punkt)"},
	{"Stock Market",                 "Aktie"},
    {"Circular",                     "Cirkel"},
	{"ThinCircular",                 "Cirkel (polar)"},
	{"ThreeD",                       "3-D"},

    // Graph Type Names by graph type constant
	{"AREA_VERT_ABS_name",                     "Omr\u00E5de"},
	{"AREA_VERT_ABS_SPLIT2Y_name",             "Opdelt dobbelt-Y-omr\u00E5de"},
	{"AREA_VERT_PERCENT_name",                 "Procentomr\u00E5de"},
	{"AREA_VERT_STACK_name",                   "Stablet omr\u00E5de"},
	{"AREA_VERT_STACK_SPLIT2Y_name",           "Opdelt stablet dobbelt-Y-omr\u00E5de"},
	{"BAR_VERT_CLUST_name",                    "S\u00F8jle"},
	{"BAR_VERT_CLUST2Y_name",                  "Dobbelt-Y-s\u00F8jle"},
	{"BAR_VERT_CLUST_SPLIT2Y_name",            "Opdelt dobbelt-Y-s\u00F8jle"},
	{"BAR_VERT_PERCENT_name",                  "Procent"},
	{"BAR_VERT_STACK_name",                    "Stablet s\u00F8jle"},
	{"BAR_VERT_STACK2Y_name",                  "Stablet dobbelt-Y-s\u00F8jle"},
	{"BAR_VERT_STACK_SPLIT2Y_name",            "Opdelt stablet dobbelt-Y-s\u00F8jle"},
	{"LINE_VERT_ABS_name",                     "Linje"},
	{"LINE_VERT_ABS_2Y_name",                  "Dobbelt-Y-linje"},
	{"LINE_VERT_ABS_SPLIT2Y_name",             "Opdelt dobbelt-Y-linje"},
	{"LINE_VERT_PERCENT_name",                 "Procentlinje"},
	{"LINE_VERT_STACK_name",                   "Stablet linje"},
	{"LINE_VERT_STACK_2Y_name",                "Stablet dobbelt-Y-linje"},
	{"LINE_VERT_STACK_SPLIT2Y_name",           "Opdelt stablet dobbelt-Y-linje"},
	{"POINT_VERT_ABS_name",                    "Punkt"},
	{"POINT_VERT_ABS_2Y_name",                 "Dobbelt-Y-punkt"},
	{"POINT_VERT_ABS_SPLIT2Y_name",            "Opdelt dobbelt-Y-punkt"},
	{"COMBO_GRAPH_name",                       "Kombination"},
	{"COMBO_GRAPH_2Y_name",                    "Dobbelt-Y-kombination"},
	{"PARETO_GRAPH_name",					   "Pareto"},
	    
	{"PIE_name",                             "Cirkel"},
	{"PIE_MULTI_name",                       "Multilagkagediagrammer"},
	{"PIE_BAR_name",                         "Cirkel-s\u00F8jle"},
	{"RING_name",                            "Ring"},
	{"RING_MULTI_name",                      "Flere ringe"},
	{"RING_BAR_name",                        "Rings\u00F8jle"},
	{"POLAR_name",                           "Polar"},
		
	{"RADAR_LINE_name",                      "Radar"},
	
	{"SCATTER_name",                         "Punkt"},
	{"SCATTER_2Y_name",                      "Dobbelt-Y-punkt"},
	{"BUBBLE_name",  						 "Boble"},
	{"BUBBLE_2Y_name",  					 "Dobbelt-Y-boble"},
	
	{"STOCK_HILO_CLOSE_name",				 "H\u00F8j - Lav - Slut"},
	{"STOCK_HILO_CLOSE_VOLUME_name",		 "H\u00F8j - Lav - Slut med oms\u00E6tning"},
	{"STOCK_OHLC_CANDLE_name",				 "\u00C5bning - H\u00F8j - Lav - Slut Candle"},
	{"STOCK_OHLC_CANDLE_VOLUME_name",		 "\u00C5bning - H\u00F8j - Lav - Slut Candle med oms\u00E6tning"},
	{"STOCK_CANDLE_name",					 "Candle med \u00C5bning - Slut"},
	{"STOCK_CANDLE_VOLUME_name",			 "Candle med \u00C5bning - Slut med oms\u00E6tning"},
	{"STOCK_OPEN_HILO_CLOSE_name",			 "\u00C5bning - H\u00F8j - Lav - Slut"},
	{"STOCK_VOLUME_name",					 "\u00C5bning - H\u00F8j - Lav - Luk med oms\u00E6tning"},
	
	{"THREED_BAR_name",					     "3-D-s\u00F8jle"},
	{"THREED_CUBE_name",					 "3-D-terning"},
	{"THREED_AREA_SERIES_name",				 "3-D-omr\u00E5de"},
	{"THREED_RIBBON_SERIES_name",			 "3-D-b\u00E5nd"},
    {"THREED_SURFACE_name",					 "3-D-grundflade"},
	    
    // Graph Type Descriptions
   
   	// AREA 
	{"AREA_VERT_ABS_desc",				 	"Overlappende omr\u00E5der viser v\u00E6rdier. Bruges til at vise spidspotentialer i data."},
	{"AREA_VERT_ABS_SPLIT2Y_desc",	 		"Overlappende omr\u00E5der viser v\u00E6rdier i forskellige skalaer."},
	{"AREA_VERT_PERCENT_desc",				"Omr\u00E5der viser procentdel af total. Bruges til at vise \u00E6ndring i procentdel i forhold til tid."},
	{"AREA_VERT_STACK_desc",			 	"Omr\u00E5der er stablet oven p\u00E5 hinanden og viser kumulative totaler for hver gruppe."},
	{"AREA_VERT_STACK_SPLIT2Y_desc", 	    "Stablede omr\u00E5der viser kumulative v\u00E6rdier i forskellige skalaer."},
	
	// BAR
	{"BAR_VERT_CLUST_desc",				 	"Hver s\u00F8jle viser en v\u00E6rdi. Bruges til at vise tendenser eller til at sammenligne v\u00E6rdier."},
	{"BAR_VERT_CLUST2Y_desc",		 	    "Grupper af s\u00F8jler viser v\u00E6rdier i forskellige skalaer."},
	{"BAR_VERT_CLUST_SPLIT2Y_desc",		 	"Grupper af s\u00F8jler viser v\u00E6rdier i forskellige skalaer."},
	{"BAR_VERT_PERCENT_desc",			 	"S\u00F8jler viser kumulative procentdele. Bruges til at vise \u00E6ndring i procentdel i forhold til tid."},
	{"BAR_VERT_STACK_desc",				 	"S\u00F8jler stables for at vise kumulative totaler. Bruges til at vise tendenser og relationer p\u00E5 samme tid."},
	{"BAR_VERT_STACK2Y_desc",    		    "S\u00F8jler stables for at vise kumulative totaler i forskellige skalaer."},
	{"BAR_VERT_STACK_SPLIT2Y_desc",		 	"S\u00F8jler stables for at vise kumulative totaler i forskellige skalaer."},
	
	// LINE
	{"LINE_VERT_ABS_desc",					"Linjer viser v\u00E6rdier. Bruges til at vise tendenser eller til at sammenligne v\u00E6rdier."},
	{"LINE_VERT_ABS_2Y_desc",				"Linjer viser v\u00E6rdier i forskellige skalaer."},
	{"LINE_VERT_ABS_SPLIT2Y_desc",			"Linjer viser v\u00E6rdier i forskellige skalaer."},
	{"LINE_VERT_PERCENT_desc",				"Linjer viser kumulative procentdele. Bruges til at vise \u00E6ndring i procentdel i forhold til tid."},
	{"LINE_VERT_STACK_desc",				"Linjer viser kumulative totaler. Bruges til at vise tendenser og relationer p\u00E5 samme tid."},
	{"LINE_VERT_STACK_2Y_desc", 			"Linjer viser kumulative totaler i forskellige skalaer."},
	{"LINE_VERT_STACK_SPLIT2Y_desc",		"Linjer viser kumulative totaler i forskellige skalaer."},
	
	// POINT
	{"POINT_VERT_ABS_desc",					"Punkter viser v\u00E6rdier. Bruges til at vise tendenser eller til at sammenligne v\u00E6rdier."},
	{"POINT_VERT_ABS_2Y_desc",				"Punkter viser v\u00E6rdier i forskellige skalaer."},
	{"POINT_VERT_ABS_SPLIT2Y_desc",			"Punkter viser v\u00E6rdier i forskellige skalaer."},
	
	// COMBINATION
	{"COMBO_GRAPG_desc",	  			    "Kombinerer s\u00F8jler og linjer, s\u00F8jler og omr\u00E5der, linjer og omr\u00E5der eller alle tre."},
	{"COMBO_GRAPG_2Y_desc",	  			    "Kombinerer s\u00F8jler og linjer, s\u00F8jler og omr\u00E5der, linjer og omr\u00E5der eller alle tre og viser v\u00E6rdier i forskellige skalaer."},
	
	// PARETO
	{"PARETO_GRAPH_desc",				    "S\u00F8jler viser v\u00E6rdier, der udg\u00F8r et hele; en linje viser den kumulative procentdel af den helhed, som s\u00F8jlerne indtil videre udg\u00F8r. " +
										    "Bruges til at identificere kilder eller \u00E5rsager til fejl."},

	// PIE and RING
    {"PIE_desc",							"Bruges til at vise procentdel af en total."},
    {"PIE_MULTI_desc",						"Bruges til at vise procentdele af flere totaler."},
    {"PIE_BAR_desc",					    "Cirkeldiagram med ekstra detaljer for et udsnit. " +
										    "Detaljer vises i en stablet s\u00F8jle, der er forbundet til udsnittet."},
	{"RING_desc",							"Bruges til at vise procentdel af en total. Den totale v\u00E6rdi for cirkeldiagrammet vises i hullet i midten."},
	{"RING_MULTI_desc",						"Bruges til at vise procentdel af flere totaler."}, 
	{"RING_BAR_desc",					    "Ringdiagram med ekstra detaljer for et udsnit. " +
										    "Detaljer vises i en stablet s\u00F8jle, der er forbundet til udsnittet."},
	
	// RADAR AND POLAR
	{"POLAR_desc",							"Cirkul\u00E6rt punktdiagram. Bruges til at vise data, der er retningsgivende."},
	{"RADAR_LINE_desc",						"Cirkul\u00E6rt linjediagram. Bruges til at vise cykliske m\u00F8nstre, f.eks. m\u00E5nedssalg for de sidste tre \u00E5r."},
	
	// SCATTER  
	{"SCATTER_desc",						"Lokation for hvert datapunkt viser to v\u00E6rdier. " +
										    "Bruges til at sammenligne to m\u00E5linger, der hver har mange v\u00E6rdier."},
	{"SCATTER_2Y_desc",						"Lokation for hvert datapunkt viser to v\u00E6rdier. " +
											"Bruges til at sammenligne to m\u00E5linger, der hver har mange v\u00E6rdier. " +
											"Bruger forskellige skalaer for hver m\u00e5ling."},    
	
	// BUBBLE 
	{"BUBBLE_desc",							"Lokation for og st\u00F8rrelse af hver boble viser v\u00E6rdier for tre m\u00E5linger. " +
											"Bruges til at sammenligne mange datav\u00E6rdier."},
	{"BUBBLE_2Y_desc",						"Lokation for og st\u00F8rrelse af hver boble viser v\u00E6rdier for tre m\u00E5linger. " +
											"Bruges til at sammenligne mange datav\u00E6rdier. " +
											"Bruger forskellige skalaer for to af m\u00E5lingerne."},
											
	// STOCK MARKET
	{"STOCK_HILO_CLOSE_desc",				"Aktiediagram, som viser h\u00F8j og lav v\u00E6rdi samt slutv\u00E6rdi."},
	{"STOCK_HILO_CLOSE_VOLUME_desc",		"Aktiediagram, der viser h\u00F8j og lav v\u00E6rdi og slutv\u00E6rdi samt oms\u00E6tning."},
	{"STOCK_OPEN_HILO_CLOSE_desc",			"Aktiediagram, der viser \u00E5bningsv\u00E6rdi, h\u00F8j og lav v\u00E6rdi og slutv\u00E6rdi."},
	{"STOCK_VOLUME_desc",					"Aktiediagram, der viser \u00E5bningsv\u00E6rdi, h\u00F8j og lav v\u00E6rdi og slutv\u00E6rdi samt oms\u00E6tning."},
	{"STOCK_CANDLE_desc",					"Candle-aktiediagram, der viser \u00E5bnings- og slutv\u00E6rdi."},
	{"STOCK_CANDLE_VOLUME_desc",			"Candle-aktiediagram, der viser \u00E5bnings- og slutv\u00E6rdi samt oms\u00E6tning."},
	{"STOCK_OHLC_CANDLE_desc",				"Candle-aktiediagram, der viser \u00E5bningsv\u00E6rdi, h\u00F8j og lav v\u00E6rdi samt slutv\u00E6rdi."},
	{"STOCK_OHLC_CANDLE_VOLUME_desc",	 	"Candle-aktiediagram, der viser \u00E5bningsv\u00E6rdi, h\u00F8j og lav v\u00E6rdi og slutv\u00E6rdi samt oms\u00E6tning."},
	
	// 3-D
	{"THREED_BAR_desc",					 	"3-D-s\u00F8jlediagram. Bruges til at vise tendenser eller til at sammenligne v\u00E6rdier."},
	{"THREED_CUBE_desc",					"3-D-diagram, hvor flydende terninger viser datav\u00E6rdier. Bruges, n\u00E5r et 3-D-s\u00F8jlediagram skjuler data."},
	{"THREED_AREA_SERIES_desc",			 	"3-D-omr\u00E5dediagram. Bruges til at vise tendenser eller til at sammenligne v\u00E6rdier."},
	{"THREED_RIBBON_SERIES_desc",			"3-D-b\u00E5nddiagram. Bruges til at vise tendenser eller til at sammenligne v\u00E6rdier."},
    {"THREED_SURFACE_desc",					"3-D-diagram, hvor datav\u00E6rdier er forbundet af en topografisk grundflade."},
	    
	/* Graph Type Panel Strings */
	{"GraphTypePanelWidth",                  "505"},
	{"GraphTypePanelHeight",                 "445"},
	
	/* ##################### GRAPH STYLE ##################### */
	{"style",                        "&Typografi:"},
    {"styleSample",                  "Eksempel:"},
    {"save style as",                "Ge&m typografi som..."},
       
    // Style Names
    {"Simple",                       "Simpel"},
    {"Business",                     "Forretning"},
    {"Finance",                      "Finans"},
    {"Black&White",                  "Sort&hvid"},
    {"Printer Friendly",             "Printervenlig"},
    {"StyleCustom",                  "Brugerdefineret"},
    
    {"base title",                   "V\u00E6lg en typografi til diagrammet."},
    
    {"No Sample",		             "Ingen tilg\u00E6ngelige eksempler."},
    {"Gradient Effect",              "&Gradienteffekt"},


	// Predefined style names
	{"DefaultStyle",                                "Standard"},
	{"CorporateStyle",                              "Administration"},
	{"ExecutiveStyle",				                "Administration"},
	{"FinancialStyle",                              "\u00D8konomi"},
	{"ProjectionStyle",                             "Budget"},
	{"RegattaStyle",			                    "Regatta"},
	{"AutumnStyle",                                 "Efter\u00E5r"},
    {"EarthStyle",                                  "Jord"},
    {"BlackWhiteStyle",                             "Sort-hvid"},
    {"AprilStyle",                                  "April"},
	{"CometStyle",                                  "Komet"},
	{"ConfettiStyle",                               "Konfetti"},
	{"SouthwestStyle",                              "Sydvest"},
	{"NauticalStyle",							    "Nautisk"},
	{"GlassStyle",								    "Glas"},
    {"CustomStyle",				                    "Brugerdefineret"},

	
    // Sample Data Strings
    {"sampleTitle",                      "Diagramtitel"},
    {"sampleSubtitle",                   "Diagramundertitel"},
    {"sampleFootnote",                   "Diagramfodnote"},
    {"sampleO1AxisTitle",                "Titel p\u00E5 O1-akse"},
    {"sampleX1AxisTitle",                "Titel p\u00E5 X1-akse"},
    {"sampleY1AxisTitle",                "Titel p\u00E5 Y1-akse"},
    {"sampleY2AxisTitle",                "Titel p\u00E5 Y2-akse"},
    
	{"GraphStylePanelWidth",                 "424"},
    {"GraphStylePanelHeight",                "430"},
                
	/* ##################### LEGEND PROPERTY SHEET ##################### */
	{"legend options",				            "S\u00E6t valg for forklaringen i diagrammet"},
	{"Sample",                                  "Eksempel"},
	{"Show legend",								"Vi&s forklaring"},
	{"Location",								"&Lokation:"},
	{"Border color",							"Ramme&farve:"},      
	{"Legend Bg color",				            "Baggr&undsfarve:"},  
	{"Legend Font",                             "Skrifttype for &forklaring"},
	{"Legend Font For FontButton",              "Skrifttype for forklaring"},
	{"Top",                                     "Top"},
	{"Bottom",                                  "Bund"},
	{"Right",                                   "H\u00F8jre"},
	{"Left",                                    "Venstre"},
	{"Automatic",                               "Automatisk"},
	{"Jan",          "Jan."},
	{"Feb",          "Feb."},
    {"Mar",          "Mar."},
	{"Apr",          "Apr."},
    {"LegendPanelWidth",	"419"},
	{"LegendPanelHeight",	"264"},
	
	/* ##################### ITMES OPTIONS PROPERTY SHEET ##################### */
	{"Line width",								"Linjetykkelse"},
	
	/* ##################### PLOT AREA PROPERTY SHEET ##################### */
     {"plot area options",				    "S\u00E6t valg for diagrammets afbildningsomr\u00E5de."},  
    {"PlotArea Bg color",				    "&Baggrundsfarve:"},       
    {"PlotArea Br color",				    "&Rammefarve:"},  
    {"Color I",							    	"&Farve:"},       

    {"Color II",							    "Far&ve:"},           
    {"Show Hg lines",						"Vis vandrette &gitterlinjer:"},         
    {"Show Vg lines",						"Vis l&odrette gitterlinjer:"},         
    {"Show Cg lines",						"Vis c&irkul\u00E6re gitterlinjer:"},         
    {"Show Rg lines",					    "Vis ra&diale gitterlinjer:"},     
    
    {"PlotArea Show labels",                "&Vis datalabels for {0}."},
    {"Color Rendered",                      "R\u00F8d: {0, number,integer}, Gr\u00F8n: {1,number,integer}, Bl\u00E5: {2,number,integer}"},
    {"PlotArea Show uneditable labels",     "&Vis datalabels ovenfor {0}."},


	
	{"Show tips",						"Vi&s datatip, n\u00E5r mus holdes over {0}."},         
	{"Options I",						"&Valgmuligheder..."},
	{"Options II",						"Va&lgmuligheder..."},  

     /* ##################### ITMES OPTIONS PROPERTY SHEET ##################### */
    {"items options",				    "S\u00E6t valg for de serier, der vises i di&t diagram."},  
    {"Display data values",             "Vis datav\u00E6rdierne for {0}."},  
    {"data labels infomation",          "Hvilke oplysninger vil du inkludere i datalabels p\u00e5 {0}?"},
	{"Show",								"Vis:"},       
	{"Value",								"&V\u00E6rdi"},       
	{"Percent",							"&Procent"}, 
	{"Group Label",							"&Gruppelabel"},         
    {"Per_Value",                                                   "%-v\u00E6&rdi"},      
	{"Item Label",						"S&erielabel"},  
    {"Item Label and % Value",          "Se&rielabel og %-v\u00E6rdi"},       
	{"Data Label Font",			        "Skri&fttype for datalabel"},    
	{"Label Font",			        "Labelskri&fttype"},
	{"Data Label Font For FontButton",  "Skrifttype for datalabel"},  
	{"labels location",					"&Labelposition:"},
    {"displayed information",           "Angiv de oplysninger, der skal vises, n\u00E5r musen holdes over {0}."},
    {"Data Tip Font",                   "Skrifttype for datatip"},
    
    {"OK",                                       "OK"},
    {"Cancel",                                   "Annull\u00E9r"},
    {"Help",                                     "&Hj\u00E6lp"},
    
    {"Outside with line",                       "Uden for cirkeludsnit med linje"},    
    {"Outside Pie Slice",                       "Uden for cirkeludsnit"},    
    {"Inside Pie Slice",                        "Inden for cirkeludsnit"},    
    {"Above the bar",                           "Over s\u00F8jlen"},    
    {"Centered on the bar",                     "Centreret i s\u00F8jlen"},    
    {"bars",                                    "s\u00F8jler"},    
    {"lines",                                   "linjer"},    
    {"areas",                                   "omr\u00E5der"},    
    {"markers",                                 "m\u00E6rker"},    
    {"pie slices",                              "cirkeludsnit"},    
    {"ring slices",                             "ringudsnit"},    
    {"points",                                  "punkter"},    
    {"bubbles",                                 "bobler"},    
    {"stock markers",                           "aktiem\u00E6rker"},    
    {"cubes",                                   "terninger"},    
    {"ribbons",                                 "b\u00E5nd"}, 
    {"surface",                                 "grundflade"},    
    {"combination",                             "S\u00F8jler, linjer og omr\u00E5de"},    
    {"Data Label Options",                      "Valgmuligheder for datalabels"},
    {"Data Tip Options",                        "Valgmuligheder for datatip"},
    
    {"Above",                                   "Oven over {0}"},
    {"Centered",                                "Centreret i {0}"},

    {"Show data marker",               	        "Vis data&m\u00E6rker p\u00E5 linjer"},
    {"PlotAreaPanelWidth",			                "429"},
    {"PlotAreaPanelHeight",			                "390"},
    {"DataLabelPanelWidth",			                "280"},
    {"DataLabelPanelHeight",			            "124"}, 
    {"DataLabelPanelHeightForPie",			        "254"},
    {"DataTipPanelWidth",			                "290"},
    {"DataTipPanelHeight",			                "165"},


    {"None",        "Ingen"},
    {"Item",        "Serier"},
    {"Color",       "Farve"},
    {"SeriesLine",  "Linje"},
    {"Marker",      "M\u00E6rke"}, 
    {"Graph As",    "Diagram som"}, 
    {"Y-Axis",      "Y-akse"},
    {"Y1",          "Y1"}, 
    {"Y2",          "Y2"}, 
    
    {"Default",     "Standard"}, 
    {"SeriesBar",   "S\u00F8jle"}, 
    {"SeriesArea",   "Omr\u00E5de"}, 
    
    {"Linear",      "Line\u00E6r"}, 
    {"Logarithmic", "Logaritmisk"}, 
    {"Exponential", "Eksponential"}, 
    {"Fitline",     "Fit-linje"}, 
    
    {"Square",      "Kvadrat"},  
    {"Circle",      "Cirkel"}, 
    {"Diamond",     "Ruder"}, 
    {"Plus",        "Plus"}, 
    {"Triangle Up",   "Trekant op"}, 
    {"Triangle Down", "Trekant ned"},
    
    {"Bar",          "S\u00F8jle"},
    {"Line",         "Linje"},
    {"Auto",         "Auto"},
    
    {"All Series",     "Alle serier"},    

	 /* ##################### TITLES PROPERTY SHEET ##################### */
	{"titles text",                             "Indtast tekst til diagramtitler."},        
	{"Title Font",		                        "Skri&fttype for titel"},    
	{"Subtitle Font",		                    "S&krifttype for undertitel"},    
	{"Footnote Font",		                    "Skrifttype for f&odnote"},  
    
	{"Title Font For FontButton",               "Skrifttype for titel"},    
	{"Subtitle Font For FontButton",            "Skrifttype for undertitel"},    
	{"Footnote Font For FontButton",            "Skrifttype for fodnote"},  
    
	{"Show Title",	                            "Vis &titel"},        
	{"Show Subtitle",							"Vis &undertitel"},     
	{"Show Footnote",		                    "Vis &fodnote"},         
	{"Title TextField",		                    "Titel"},           
	{"Subtitle TextField",		                "Undertitel"},           
	{"Footnote TextField",	                    "Fodnote"},      
	{"TitlePanelWidth",	                        "429"},
	{"TitlePanelHeight",	                                "275"},

                /* ##################### REFERENCE LINES PROPERTY SHEET ##################### */
        {"Reference Lines",                             "Referencelinjer"},
		{"ReferenceLinePanelLabel",					    "S\u00E6t v&alg for op til 3 referencelinjer."},
        {"Reference Line",                              "Referencelinje {0}"},
        {"ShowRefrenceLine",                            "Vis"},
        {"Thickness",                                   "Tykkelse"},
        {"ReferenceLineLabel",                          "Label"},
        {"ReferenceLineCrossAt",                              "Kryds ved"},
        {"WrongCrossAtValue",                           "\"{0}\" er ikke et tal.\n\nIndtast et tal i feltet \"Kryds ved\"."},

		{"TimeAxisButton",								"Labels til tidsa&kser"},
		{"TimeAxisTitle",								"Labels til tidsakser"},
		{"TimeAxisLabel",								"V\u00E6lg formater til tidsenheder med labels, eller skjul labels for et angivet niveau ved at v\u00E6lge \"Ingen\"."},
		{"TimeAxisYear",								"&\u00C5r:"},
		{"TimeAxisMonth",								"&M\u00E5ned:"},
		{"TimeAxisDay",									"&Dag:"},
		{"TimeAxisHour",								"T&ime:"},
		{"TimeAxisNone",								"Ingen"},
		{"TimeAxisAutomatic",								"Automatisk"},
			{"YearLong",										"Firecifret \u00E5rstal (2002)"},
			{"YearLongComma",									"Firecifret \u00E5rstal med komma (2,002)"},
			{"YearShort",										"Tocifret \u00E5r (02)"},
			{"YearShortApostrophe",								"Tocifret \u00E5r med apostrof ('02)"},
			{"MonthLong",										"M\u00E5ned (april)"},
			{"MonthShort",										"Forkortet m\u00E5ned (apr)"},
			{"MonthNumber",										"Nummereret m\u00E5ned (04)"},
			{"MonthSingleLetter",								"M\u00E5ned - \u00E9t bogstav (A)"},
			{"DayWeekNumber",									"Nummereret ugedag (2 for mandag)"},
			{"DayWeek",											"Ugedag (mandag)"},
			{"DayMonth",										"Dag i m\u00E5ned (01 - 31)"},
			{"DayWeekAbbr",										"Forkortet ugedag (man)"},
			{"DaySingleLetter",									"Ugedag - \u00E9t bogstav (m)"},
			{"Hour",											"Time, 12-timers ur (02 PM)"},
			{"Hour24",											"Time, 24-timers ur (14)"},
			{"HourMinute",										"Time:minut, 12-timers ur (02:00 PM)"},
			{"Hour24Minute",									"Time:minut, 24-timers ur (14:00)"},
			{"HourMinuteSec",									"Time:minut:sekund, 12-timers ur (02:00:00 PM)"},
			{"Hour24MinuteSec",									"Time:minut:sekund, 24-timers ur (14:00:00)"},
		
        {"TabFont",                                                     "Skrifttype"},
        {"TabNumber",                                                   "Nr."},
        {"TabY1Number",                                                 "Y1-nr."},
        {"TabY2Number",                                                 "Y2-nr."}


      
	}; // resources

} // ResourceBundle
