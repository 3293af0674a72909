/*
 * Supplies Romanian display strings and layout numbers for the graph editor's dialogs, keyed by
 * fixed English identifiers. The class extends ListResourceBundle: ResourceBundle.getBundle
 * instantiates it for a Romanian locale and calls getContents, which hands over the static
 * key/value table. The bundle then answers lookups by key from that table. A key absent here is
 * looked up in the parent bundle of the chain, if one is set. Entries hold plain labels,
 * MessageFormat patterns with numbered placeholders, and decimal numbers kept as strings for the
 * caller to parse.
 */
package oracle.dss.graph.gui.resource;

import java.util.ListResourceBundle;

/**
 *
 * Romanian(ro) version of the Bundle.
 *
 */
public class GraphGUIBundle_ro extends ListResourceBundle
{
  /**
   * Public no-argument constructor with an empty body; ResourceBundle.getBundle creates
   * locale-specific bundle classes by reflection through exactly this kind of constructor, so
   * removing it or making it non-public stops the class from loading as a bundle. All state lives
   * in the static table, so there is nothing to set up per instance.
   */
  public GraphGUIBundle_ro(){

  }

  /**
   * ListResourceBundle calls this lazily, on the first key lookup or key enumeration, and copies
   * each two-element row into its own lookup map in array order; rows must be key first, value
   * second. If a key occurs twice, the later row overwrites the earlier one in that map, so
   * "SeriesForPopup" resolves to "Serii" either way. A null key or value makes that loading step
   * throw NullPointerException, and a non-String key makes it throw ClassCastException.
   */
  public Object[][] getContents()
  {
    // Hands back the shared static array itself rather than a fresh copy, so every instance of
    // this bundle exposes the same rows.
    return resources;
  }

  /**
   * Each row pairs an English identifier with its Romanian value; Romanian letters are written as
   * Java Unicode escapes, which the compiler turns into ordinary characters. Patterns such as "{0}
   * pixeli" or "{0, number,integer}" follow java.text.MessageFormat syntax and yield literal
   * braces unless the caller formats them. For example, "Insufficient measures" with arguments 3,
   * 1 and the "measure" entry gives a sentence naming three required and one available measure.
   * Size, width, height and the numbered "x"/"y" rows are strings such as "429" that callers must
   * parse as integers, and an unparsable edit would fail there rather than here. An ampersand
   * inside many labels is stored as part of the value, and its handling is left to whatever reads
   * the label. The "//NOI18N" trailers are plain comments with no effect on the table.
   */
  static final Object[][] resources = {

    {"Graph","Grafic"}, //NOI18N
    {"Single pixel","Un pixel"}, //NOI18N
    {"pixels", "{0} pixeli"}, //NOI18N
    {"X-Title Font","Font titlu ax\u0103 &X"}, //NOI18N
    {"Y1-Title Font","Font titlu ax\u0103 &Y1"}, //NOI18N
    {"Y2-Title Font","Font titlu ax\u0103 &Y2"}, //NOI18N

    {"X-Title Font For FontButton","Font titlu ax\u0103 X"}, //NOI18N
    {"Y1-Title Font For FontButton","Font titlu ax\u0103 Y1"}, //NOI18N
    {"Y2-Title Font For FontButton","Font titlu ax\u0103 Y2"}, //NOI18N
    {"Z-Title Font","Font titlu ax\u0103 &Z"}, //NOI18N

    {"X-Axis labels","Selectare op\u0163iuni pentru etichetele afi\u015fate pe axa X."}, //NOI18N
    {"Z-Axis labels","Selectare op\u0163iuni pentru etichetele afi\u015fate pe axa Z."}, //NOI18N
    {"Line thickness","Grosime &linie:"}, //NOI18N
    {"Line color","&Culoare linie:"}, //NOI18N
    {"Show X-Axis Title","Afi\u015fare titlu ax\u0103 &X"}, //NOI18N
	{"Show Z-Axis Title","Afi\u015fare titlu ax\u0103 &Z"}, //NOI18N
    {"Auto axis labels","Omitere a&utomat\u0103 a etichetelor pentru \u00eencadrare"}, //NOI18N
    {"Show axis labels","&Afi\u015fare etichete pentru toate grada\u0163iile de pe ax\u0103."}, //NOI18N
    {"Axis Show labels","Afi\u015fare &etichete pentru unele dintre grada\u0163iile de pe ax\u0103."}, //NOI18N
    {"Ticks to skip","&Grada\u0163ii omise \u00eentre etichete:"}, //NOI18N
    {"Starting with","&Prima grada\u0163ie:"}, //NOI18N

    {"X-Axis Label","Font etic&het\u0103 ax\u0103 X"}, //NOI18N
    {"Y1-Axis Label Font","Font etic&het\u0103 ax\u0103 Y1"}, //NOI18N
    {"Y2-Axis Label Font","Font etic&het\u0103 ax\u0103 Y2"}, //NOI18N

    {"X-Axis Label For FontButton","Font etichet\u0103 ax\u0103 X"},//NOI18N
    {"Y1-Axis Label Font For FontButton","Font etichet\u0103 ax\u0103 Y1"},//NOI18N
    {"Y2-Axis Label Font For FontButton","Font etichet\u0103 ax\u0103 Y2"},//NOI18N

    {"ReferenceLines","Linii de r&eferin\u0163\u0103..."},//NOI18N
    {"Z-Axis Label","Font etic&het\u0103 ax\u0103 Z"}, //NOI18N


    {"X-Axis options","Selectare op\u0163iuni pentru axa X de pe grafic."}, //NOI18N
    {"Y1-Axis options","Selectare op\u0163iuni pentru axa Y1 de pe grafic."}, //NOI18N
    {"Y2-Axis options","Selectare op\u0163iuni pentru axa Y2 de pe grafic."}, //NOI18N
    {"Z-Axis options","Selectare op\u0163iuni pentru axa Z de pe grafic."}, //NOI18N

    {"X-Axis line options","Selectare op\u0163iuni pentru linia de pe axa X."}, //NOI18N
    {"Y1-Axis line options","Selectare op\u0163iuni pentru linia de pe axa Y1."}, //NOI18N
    {"Y2-Axis line options","Selectare op\u0163iuni pentru linia de pe axa Y2."}, //NOI18N
    {"Show Y1-Axis Title","Afi\u015fare titlu ax\u0103 &Y1"}, //NOI18N
    {"Show Y2-Axis Title","Afi\u015fare titlu ax\u0103 &Y2"}, //NOI18N

    {"axis scale","Stabili\u0163i scara de utilizat pe aceast\u0103 ax\u0103."}, //NOI18N

    {"Format Axis Labels","Formatare etichete &axe..."}, //NOI18N

    {"Format X1Axis Labels","Formatare etichete ax\u0103 X1"},//NOI18N
    {"Format Y1Axis Labels","Formatare etichete ax\u0103 Y1"},//NOI18N
    {"Format Y2Axis Labels","Formatare etichete ax\u0103 Y2"},//NOI18N

    {"Format Labels","Formatare etichete de date..."}, //NOI18N
    {"Format Data Labels","Formatare etichete de date..."}, //NOI18N

    {"Minimum", "&Minim\u0103:"}, //NOI18N
    {"Maximum", "&Maxim\u0103:"}, //NOI18N
    {"Increment", "Inc&rementare:"}, //NOI18N
    {"Automatic 1", "Setare au&tomat\u0103"}, //NOI18N
    {"Automatic 2", "Setare au&tomat\u0103"}, //NOI18N
    {"Automatic 3", "Setare au&tomat\u0103"}, //NOI18N
    {"Baseline value", "Valoare &linie de baz\u0103:"}, //NOI18N

	//axis descriptors for ADA
    {"Minimum ADA", "Valoarea minim\u0103 a axei"},//NOI18N
    {"Maximum ADA", "Valoarea maxim\u0103 a axei"},//NOI18N
    {"Increment ADA", "M\u0103rire"},//NOI18N
    {"Automatic 1 ADA", "Setare automat\u0103 a valorii minime pentru ax\u0103"},//NOI18N
    {"Automatic 2 ADA", "Setare automat\u0103 a valorii minime pentru ax\u0103"},//NOI18N
    {"Automatic 3 ADA", "Setare automat\u0103 a incrementului"},//NOI18N
    {"Baseline ADA", "Valoare linie de baz\u0103"},//NOI18N


    {"Logarithmic scale", "Scar\u0103 lo&garitmic\u0103"}, //NOI18N
    {"Base", "Ba&z\u0103:"}, //NOI18N
    {"2", "2"}, //NOI18N
    {"NaturalLog", "e"}, //NOI18N
    {"10", "10"}, //NOI18N
    {"Auto rotate labels", "Rotire automat\u0103 a etichetelor pentru \u00eencadrare."}, //NOI18N

    {"Max must be greater than min",
     "Valoarea maxim\u0103 trebuie s\u0103 fie mai mare dec\u00e2t valoarea minim\u0103."}, //NOI18N
    {"Min must be less than max",
     "Valoarea minim\u0103 trebuie s\u0103 fie mai mic\u0103 dec\u00e2t valoarea maxim\u0103."}, //NOI18N
    {"Min greater than maxDataValue",
     "Valoarea minim\u0103 specificat\u0103 pentru aceast\u0103 ax\u0103, ({0}), nu este mai mic\u0103 dec\u00e2t valoarea maxim\u0103 din date, ({1}). " +
     "Datele nu vor ap\u0103rea \u00een grafic."}, //NOI18N
    {"Min greater than minDataValue",
     "Valoarea minim\u0103 specificat\u0103 pentru aceast\u0103 ax\u0103, ({0}), este mai mare dec\u00e2t valoarea minim\u0103 din date, ({1}). " +
     "Unele date nu vor fi afi\u015fate. Continua\u0163i?"}, //NOI18N
    {"Min must be greater than zero for log",
     "Valoarea minim\u0103 trebuie s\u0103 fie mai mare dec\u00e2t zero pentru scara logaritmic\u0103."}, //NOI18N
    {"Max is much greater than maxDataValue",
     "Valoarea maxim\u0103 specificat\u0103 pentru aceast\u0103 ax\u0103, ({0}), este mult prea mare fa\u0163\u0103 de valoarea maxim\u0103 din date, ({1}). " +
     "Diferen\u0163ele dintre date vor ap\u0103rea foarte mici. Continua\u0163i?"}, //NOI18N
    {"Min is much smaller than minDataValue",
     "Valoarea minim\u0103 specificat\u0103 pentru aceast\u0103 ax\u0103, ({0}), este mult mai mic\u0103 dec\u00e2t valoarea minim\u0103 din date, ({1}). " +
     "Diferen\u0163ele dintre date vor ap\u0103rea foarte mici. Continua\u0163i?"}, //NOI18N
    {"Max is less than maxDataValue",
     "Valoarea maxim\u0103 specificat\u0103 pentru aceast\u0103 ax\u0103, ({0}), este mai mic\u0103 dec\u00e2t valoarea maxim\u0103 din date, ({1}). " +
     "Unele date nu vor fi afi\u015fate. Continua\u0163i?"}, //NOI18N
    {"Increment value must be greater than zero.",
     "Valoarea incrementului trebuie s\u0103 fie mai mare dec\u00e2t zero."}, //NOI18N
    {"Max value can't be empty",
     "Valoarea maxim\u0103 nu poate r\u0103m\u00e2ne necompletat\u0103."}, //NOI18N
    {"Min value can't be empty",
     "Valoarea minim\u0103 nu poate r\u0103m\u00e2ne necompletat\u0103."}, //NOI18N
    {"Increment value can't be empty",
     "Valoarea incrementului nu poate r\u0103m\u00e2ne necompletat\u0103."}, //NOI18N
    {"Baseline value can't be empty",
     "Valoarea liniei de baz\u0103 nu poate r\u0103m\u00e2ne necompletat\u0103."}, //NOI18N

    {"Incr must not be greater than max-min",
     "Valoarea incrementului nu trebuie s\u0103 fie mai mare dec\u00e2t diferen\u0163a dintre maxim \u015fi" +
     " minim."}, //NOI18N
    {"Too large increment",
     "Incrementul este prea mare. Pentru aceste date, incrementul nu trebuie s\u0103 fie mai mare " +
     "dec\u00e2t {0}."}, //NOI18N
    {"Too small increment",
     "Incrementul este prea mic. Pentru aceste date, incrementul nu trebuie s\u0103 fie mai mic dec\u00e2t " +
     "{0}."}, //NOI18N
    {"Large starting tick mark",
     "Num\u0103rul de grada\u0163ii de ignorat este {0}, deci prima grada\u0163ie nu poate fi mai mare dec\u00e2t " +
     "{1}."}, //NOI18N
    {"Base line greater than max",
     "Graficul nu va afi\u015fa o linie de baz\u0103 a c\u0103rei valoare este mai mare dec\u00e2t maximul axei. " +
     "Continua\u0163i?"}, //NOI18N
    {"Base line less than min",
     "Graficul nu va afi\u015fa o linie de baz\u0103 a c\u0103rei valoare este mai mic\u0103 dec\u00e2t minimul " +
     "axei. Continua\u0163i?"}, //NOI18N
    {"Base line log warning",
     "Dac\u0103 axa utilizeaz\u0103 o scar\u0103 logaritmic\u0103, graficul nu va afi\u015fa o linie de baz\u0103 care are o " +
     "valoare negativ\u0103. Continua\u0163i?"}, //NOI18N

    {"AxisPanelWidth", "429" }, //NOI18N
    {"AxisPanelHeight", "425" }, //NOI18N
	{"GroupAxisPanelHeight", "342"},//NOI18N
	{"TimeAxisPanelHeight", "186"},//NOI18N

    {"change Layout items","Pentru a modifica aspectul elementelor din grafic, face\u0163i clic " +
     "\u015fi trage\u0163i-le \u00een loca\u0163ia dorit\u0103."}, //NOI18N

   //label names used in layout page

    {"Points:", "&Puncte:"}, //NOI18N
    {"Groups:", "&Grupuri:"}, //NOI18N
    {"Slices:", "Se&ctoare:"}, //NOI18N
    {"Series:", "Se&rii:"}, //NOI18N
    {"Measures:", "M\u0103suri:"}, //NOI18N
    {"Bars:", "Ba&re:"}, //NOI18N
    {"Angle:", "Ung&hi:"}, //NOI18N
    {"Distance:", "&Distan\u0163\u0103:"}, //NOI18N
    {"X-Axis:", "Axa &X:"}, //NOI18N
    {"Y-Axis:", "Axa &Y:"}, //NOI18N
    {"Size:", "Dimen&siune:"}, //NOI18N
    {"Open:", "&Deschidere:"}, //NOI18N
    {"High:", "Maxi&m:"}, //NOI18N
    {"Low:", "Mi&nim:"}, //NOI18N
    {"Close:", "\u00cenc&hidere:"}, //NOI18N
    {"Volume:", "&Volum:"}, //NOI18N

    {"Lines:", "&Linii:"}, //NOI18N
    {"Bubbles:", "&Bule:"}, //NOI18N
    {"Cubes:", "&Cuburi:"}, //NOI18N
    {"Areas:", "A&rii:"}, //NOI18N
    {"Ribbons:", "&Benzi:"}, //NOI18N
    {"Surfaces:", "&Suprafe\u0163e:"}, //NOI18N
    {"Pies:", "D&iscuri:"}, //NOI18N
    {"Rings:", "Inel&e:"}, //NOI18N
    {"Labels:", "Etic&hete:"}, //NOI18N
    {"Pyramids:", "Pi&ramide:"}, //NOI18N
    {"Octagons:", "&Octogoane:"}, //NOI18N
    {"Diamonds:", "R&omburi:"}, //NOI18N

    {"PointsForPopup", "Puncte"}, //NOI18N
    {"GroupsForPopup", "Grupuri"}, //NOI18N
    {"LinesForPopup", "Linii"}, //NOI18N
    {"SlicesForPopup", "Sectoare"}, //NOI18N
    {"SeriesForPopup", "Serii"}, //NOI18N
    {"MeasuresForPopup", "M\u0103suri"}, //NOI18N
    {"BarsForPopup", "Bare"}, //NOI18N
    {"AreasForPopup", "Arii"}, //NOI18N
    {"PiesForPopup", "Discuri"}, //NOI18N
    {"RingsForPopup", "Inele"}, //NOI18N
    {"BubblesForPopup", "Bule"}, //NOI18N
    {"OctagonsForPopup", "Octogoane"}, //NOI18N
    {"CubesForPopup", "Cuburi"}, //NOI18N
    {"DiamondsForPopup", "Romburi"}, //NOI18N
    {"RibbonsForPopup", "Benzi"}, //NOI18N
    {"PyramidsForPopup", "Piramide"}, //NOI18N

    {"SeriesForPopup", "Serii"}, //NOI18N
	
    {"Selection should be Unique", " Trebuie selectat\u0103 o m\u0103sur\u0103 unic\u0103 pentru " +
     "fiecare caset\u0103 combinat\u0103 de op\u0163iuni referitoare la M\u0103sur\u0103"}, //NOI18N
	{"Insufficient measures","Tipul selectat de grafic necesit\u0103 {0} m\u0103suri. " +
	 "Datele curente con\u0163in numai {1} {2}."}, //NOI18N
	{"measure","m\u0103sur\u0103"},//NOI18N
	{"measures","m\u0103suri"},//NOI18N

    //for CompProportionLayoutPanel
    {"Area 1", "Arie 1"}, //NOI18N
    {"Area 2", "Arie 2"}, //NOI18N
    {"Area 3", "Arie 3"}, //NOI18N

    {"Bars", "Bare"}, //NOI18N
    {"Bar 1", "Bara 1"}, //NOI18N
    {"Bar 2", "Bara 2"}, //NOI18N
    {"Bar 3", "Bara 3"}, //NOI18N

    {"GROUPS", "GROUPS"}, //NOI18N
    {"Groups", "Grupuri"}, //NOI18N
    {"Group A", "Grup A"}, //NOI18N
    {"Group B", "Grup B"}, //NOI18N
    {"Group C", "Grup C"}, //NOI18N

    {"Cube 1", "Cub 1"}, //NOI18N
    {"Cube 2", "Cub 2"}, //NOI18N
    {"Cube 3", "Cub 3"}, //NOI18N

    {"Line 1", "Linie 1"}, //NOI18N
    {"Line 2", "Linie 2"}, //NOI18N
    {"Line 3", "Linie 3"}, //NOI18N

    {"Ribbon 1", "Band\u0103 1"}, //NOI18N
    {"Ribbon 2", "Band\u0103 2"}, //NOI18N
    {"Ribbon 3", "Band\u0103 3"}, //NOI18N

    {"Slice 1", "Sector 1"}, //NOI18N
    {"Slice 2", "Sector 2"}, //NOI18N
    {"Slice 3", "Sector 3"}, //NOI18N
    {"Pie A", "Disc A"}, //NOI18N
    {"Pie B", "Disc B"}, //NOI18N

    {"Ring A", "Inel A"}, //NOI18N
    {"Ring B", "Inel B"}, //NOI18N

   //pixel value
    {"01 area Area 1 x", "124"}, //NOI18N
    {"01 area Area 1 y", "81"}, //NOI18N
    {"01 area Area 2 y", "103"}, //NOI18N
    {"01 area Area 3 y", "136"}, //NOI18N
    {"01 area Groups y", "172"}, //NOI18N

    {"03 percent Area 1 x", "124"}, //NOI18N
    {"03 percent Area 1 y", "56"}, //NOI18N
    {"03 percent Area 2 y", "88"}, //NOI18N
    {"03 percent Area 3 y", "124"}, //NOI18N
    {"03 percent Groups y", "172"}, //NOI18N

    {"06 bar Bars 1 x", "69"}, //NOI18N
    {"06 bar Bars 1 y", "43"}, //NOI18N
    {"06 bar Bars 2 x", "123"}, //NOI18N
    {"06 bar Bars 2 y", "63"}, //NOI18N
    {"06 bar Bars 3 x", "166"}, //NOI18N
    {"06 bar Bars 3 y", "51"}, //NOI18N
    {"06 bar Groups x", "121"}, //NOI18N
    {"06 bar Groups y", "174"}, //NOI18N

    {"08 split dual-y bar Bars 1 x", "73"}, //NOI18N
    {"08 split dual-y bar Bars 1 y", "38"}, //NOI18N
    {"08 split dual-y bar Bars 2 x", "124"}, //NOI18N
    {"08 split dual-y bar Bars 2 y", "58"}, //NOI18N
    {"08 split dual-y bar Bars 3 x", "169"}, //NOI18N
    {"08 split dual-y bar Bars 3 y", "49"}, //NOI18N
    {"08 split dual-y bar Groups x", "119"}, //NOI18N
    {"08 split dual-y bar Groups y", "173"}, //NOI18N

    {"08b split dual-y stack bar Bars 1 x", "75"}, //NOI18N
    {"08b split dual-y stack bar Bars 1 y", "39"}, //NOI18N
    {"08b split dual-y stack bar Bars 2 x", "121"}, //NOI18N
    {"08b split dual-y stack bar Bars 2 y", "50"}, //NOI18N
    {"08b split dual-y stack bar Bars 3 x", "171"}, //NOI18N
    {"08b split dual-y stack bar Bars 3 y", "40"}, //NOI18N
    {"08b split dual-y stack bar Groups x", "119"}, //NOI18N
    {"08b split dual-y stack bar Groups y", "173"}, //NOI18N

    {"09 percent bar Bars 1 x", "75"}, //NOI18N
    {"09 percent bar Bars 1 y", "30"}, //NOI18N
    {"09 percent bar Bars 2 x", "121"}, //NOI18N
    {"09 percent bar Bars 2 y", "30"}, //NOI18N
    {"09 percent bar Bars 3 x", "174"}, //NOI18N
    {"09 percent bar Bars 3 y", "30"}, //NOI18N
    {"09 percent bar Groups x", "119"}, //NOI18N
    {"09 percent bar Groups y", "173"}, //NOI18N

    {"10 stacked bar Bars 1 x", "74"}, //NOI18N
    {"10 stacked bar Bars 1 y", "62"}, //NOI18N
    {"10 stacked bar Bars 2 x", "122"}, //NOI18N
    {"10 stacked bar Bars 2 y", "89"}, //NOI18N
    {"10 stacked bar Bars 3 x", "170"}, //NOI18N
    {"10 stacked bar Bars 3 y", "50"}, //NOI18N
    {"10 stacked bar Groups x", "119"}, //NOI18N
    {"10 stacked bar Groups y", "173"}, //NOI18N

    {"12 horiz bar Bars 1 x", "101"}, //NOI18N
    {"12 horiz bar Bars 1 y", "58"}, //NOI18N
    {"12 horiz bar Bars 2 x", "119"}, //NOI18N
    {"12 horiz bar Bars 2 y", "98"}, //NOI18N
    {"12 horiz bar Bars 3 x", "152"}, //NOI18N
    {"12 horiz bar Bars 3 y", "136"}, //NOI18N
    {"12 horiz bar Groups x", "16"}, //NOI18N
    {"12 horiz bar Groups y", "99"}, //NOI18N

    {"14 split dual-y horiz bar Bars 1 x", "135"}, //NOI18N
    {"14 split dual-y horiz bar Bars 1 y", "52"}, //NOI18N
    {"14 split dual-y horiz bar Bars 2 x", "148"}, //NOI18N
    {"14 split dual-y horiz bar Bars 2 y", "90"}, //NOI18N
    {"14 split dual-y horiz bar Bars 3 x", "147"}, //NOI18N
    {"14 split dual-y horiz bar Bars 3 y", "127"}, //NOI18N
    {"14 split dual-y horiz bar Groups x", "16"}, //NOI18N
    {"14 split dual-y horiz bar Groups y", "93"}, //NOI18N

    {"15 percent horiz bar Bars 1 x", "158"}, //NOI18N
    {"15 percent horiz bar Bars 1 y", "56"}, //NOI18N
    {"15 percent horiz bar Bars 2 x", "158"}, //NOI18N
    {"15 percent horiz bar Bars 2 y", "92"}, //NOI18N
    {"15 percent horiz bar Bars 3 x", "158"}, //NOI18N
    {"15 percent horiz bar Bars 3 y", "129"}, //NOI18N
    {"15 percent horiz bar Groups x", "16"}, //NOI18N
    {"15 percent horiz bar Groups y", "94"}, //NOI18N

    {"16 stacked horiz bar Bars 1 x", "123"}, //NOI18N
    {"16 stacked horiz bar Bars 1 y", "59"}, //NOI18N
    {"16 stacked horiz bar Bars 2 x", "139"}, //NOI18N
    {"16 stacked horiz bar Bars 2 y", "94"}, //NOI18N
    {"16 stacked horiz bar Bars 3 x", "152"}, //NOI18N
    {"16 stacked horiz bar Bars 3 y", "128"}, //NOI18N
    {"16 stacked horiz bar Groups x", "17"}, //NOI18N
    {"16 stacked horiz bar Groups y", "94"}, //NOI18N

    {"18 split dual-y stacked horiz bar Bars 1 x", "154"}, //NOI18N
    {"18 split dual-y stacked horiz bar Bars 1 y", "56"}, //NOI18N
    {"18 split dual-y stacked horiz bar Bars 2 x", "145"}, //NOI18N
    {"18 split dual-y stacked horiz bar Bars 2 y", "90"}, //NOI18N
    {"18 split dual-y stacked horiz bar Bars 3 x", "152"}, //NOI18N
    {"18 split dual-y stacked horiz bar Bars 3 y", "126"}, //NOI18N
    {"18 split dual-y stacked horiz bar Groups x", "17"}, //NOI18N
    {"18 split dual-y stacked horiz bar Groups y", "94"}, //NOI18N

    {"19 line Line 1 x", "148"}, //NOI18N
    {"19 line Line 1 y", "44"}, //NOI18N
    {"19 line Line 2 x", "148"}, //NOI18N
    {"19 line Line 2 y", "78"}, //NOI18N
    {"19 line Line 3 x", "148"}, //NOI18N
    {"19 line Line 3 y", "117"}, //NOI18N
    {"19 line Groups x", "119"}, //NOI18N
    {"19 line Groups y", "173"}, //NOI18N

    {"21 split dual-y line Line 1 x", "143"}, //NOI18N
    {"21 split dual-y line Line 1 y", "40"}, //NOI18N
    {"21 split dual-y line Line 2 x", "143"}, //NOI18N
    {"21 split dual-y line Line 2 y", "66"}, //NOI18N
    {"21 split dual-y line Line 3 x", "148"}, //NOI18N
    {"21 split dual-y line Line 3 y", "121"}, //NOI18N
    {"21 split dual-y line Groups x", "119"}, //NOI18N
    {"21 split dual-y line Groups y", "173"}, //NOI18N

    {"22 percent line Line 1 x", "151"}, //NOI18N
    {"22 percent line Line 1 y", "25"}, //NOI18N
    {"22 percent line Line 2 x", "151"}, //NOI18N
    {"22 percent line Line 2 y", "70"}, //NOI18N
    {"22 percent line Line 3 x", "151"}, //NOI18N
    {"22 percent line Line 3 y", "119"}, //NOI18N
    {"22 percent line Groups x", "124"}, //NOI18N
    {"22 percent line Groups y", "173"}, //NOI18N

    {"26 pie Slice 1 x", "86"}, //NOI18N
    {"26 pie Slice 1 y", "76"}, //NOI18N
    {"26 pie Slice 2 x", "156"}, //NOI18N
    {"26 pie Slice 2 y", "88"}, //NOI18N
    {"26 pie Slice 3 x", "119"}, //NOI18N
    {"26 pie Slice 3 y", "129"}, //NOI18N
    {"26 pie Group A x", "121"}, //NOI18N
    {"26 pie Group A y", "169"}, //NOI18N

    {"27 multiple pie Slice 1 A x", "47"}, //NOI18N
    {"27 multiple pie Slice 1 A y", "77"}, //NOI18N
    {"27 multiple pie Slice 2 A x", "88"}, //NOI18N
    {"27 multiple pie Slice 2 A y", "90"}, //NOI18N
    {"27 multiple pie Slice 3 A x", "73"}, //NOI18N
    {"27 multiple pie Slice 3 A y", "117"}, //NOI18N
    {"27 multiple pie Slice 1 B x", "153"}, //NOI18N
    {"27 multiple pie Slice 1 B y", "73"}, //NOI18N
    {"27 multiple pie Slice 2 B x", "200"}, //NOI18N
    {"27 multiple pie Slice 2 B y", "84"}, //NOI18N
    {"27 multiple pie Slice 3 B x", "174"}, //NOI18N
    {"27 multiple pie Slice 3 B y", "115"}, //NOI18N
    {"27 multiple pie Group A x", "69"}, //NOI18N
    {"27 multiple pie Group A y", "149"}, //NOI18N
    {"27 multiple pie Group B x", "175"}, //NOI18N
    {"27 multiple pie Group B y", "149"}, //NOI18N

    {"30 multiple ring Slice 1 A x", "34"}, //NOI18N
    {"30 multiple ring Slice 1 A y", "66"}, //NOI18N
    {"30 multiple ring Slice 2 A x", "79"}, //NOI18N
    {"30 multiple ring Slice 2 A y", "78"}, //NOI18N
    {"30 multiple ring Slice 3 A x", "51"}, //NOI18N
    {"30 multiple ring Slice 3 A y", "122"}, //NOI18N
    {"30 multiple ring Slice 1 B x", "149"}, //NOI18N
    {"30 multiple ring Slice 1 B y", "66"}, //NOI18N
    {"30 multiple ring Slice 2 B x", "196"}, //NOI18N
    {"30 multiple ring Slice 2 B y", "84"}, //NOI18N
    {"30 multiple ring Slice 3 B x", "163"}, //NOI18N
    {"30 multiple ring Slice 3 B y", "122"}, //NOI18N
    {"30 multiple ring Group A x", "49"}, //NOI18N
    {"30 multiple ring Group A y", "149"}, //NOI18N
    {"30 multiple ring Group B x", "164"}, //NOI18N
    {"30 multiple ring Group B y", "149"}, //NOI18N

    {"29 ring Slice 1 x", "80"}, //NOI18N
    {"29 ring Slice 1 y", "65"}, //NOI18N
    {"29 ring Slice 2 x", "171"}, //NOI18N
    {"29 ring Slice 2 y", "86"}, //NOI18N
    {"29 ring Slice 3 x", "122"}, //NOI18N
    {"29 ring Slice 3 y", "136"}, //NOI18N
    {"29 ring Group A x", "122"}, //NOI18N
    {"29 ring Group A y", "169"}, //NOI18N

    {"29 Pie-bar Slice 1 x", "86"}, //NOI18N
    {"29 Pie-bar Slice 1 y", "59"}, //NOI18N
    {"29 Pie-bar Slice 2 x", "131"}, //NOI18N
    {"29 Pie-bar Slice 2 y", "91"}, //NOI18N
    {"29 Pie-bar Slice 3 x", "84"}, //NOI18N
    {"29 Pie-bar Slice 3 y", "118"}, //NOI18N
    {"29 Pie-bar Bars x", "188"}, //NOI18N
    {"29 Pie-bar Bars y", "22"}, //NOI18N
    {"29 Pie-bar Group A x", "97"}, //NOI18N
    {"29 Pie-bar Group A y", "158"}, //NOI18N

    {"29 ring-bar Slice 1 x", "78"}, //NOI18N
    {"29 ring-bar Slice 1 y", "56"}, //NOI18N
    {"29 ring-bar Slice 2 x", "134"}, //NOI18N
    {"29 ring-bar Slice 2 y", "91"}, //NOI18N
    {"29 ring-bar Slice 3 x", "95"}, //NOI18N
    {"29 ring-bar Slice 3 y", "125"}, //NOI18N
    {"29 ring-bar Bars x", "189"}, //NOI18N
    {"29 ring-bar Bars y", "21"}, //NOI18N
    {"29 ring-bar Group A x", "97"}, //NOI18N
    {"29 ring-bar Group A y", "158"}, //NOI18N

    {"33 radar Groups x", "49"}, //NOI18N
    {"33 radar Groups y", "24"}, //NOI18N

    {"38 stock Groups x", "121"}, //NOI18N
    {"38 stock Groups y", "171"}, //NOI18N

    {"45 combination Line 1 x", "152"}, //NOI18N
    {"45 combination Line 1 y", "65"}, //NOI18N
    {"45 combination Bars x", "152"}, //NOI18N
    {"45 combination Bars y", "87"}, //NOI18N
    {"45 combination Area 3 x", "152"}, //NOI18N
    {"45 combination Area 3 y", "129"}, //NOI18N
    {"45 combination Groups x", "110"}, //NOI18N
    {"45 combination Groups y", "171"}, //NOI18N

    {"46 3-D Series 1 x", "63"}, //NOI18N
    {"46 3-D Series 1 y", "142"}, //NOI18N
    {"46 3-D Series 2 x", "92"}, //NOI18N
    {"46 3-D Series 2 y", "152"}, //NOI18N
    {"46 3-D Series 3 x", "117"}, //NOI18N
    {"46 3-D Series 3 y", "163"}, //NOI18N
    {"46 3-D Group A x", "141"}, //NOI18N
    {"46 3-D Group A y", "161"}, //NOI18N
    {"46 3-D Group B x", "169"}, //NOI18N
    {"46 3-D Group B y", "150"}, //NOI18N
    {"46 3-D Group C x", "188"}, //NOI18N
    {"46 3-D Group C y", "138"}, //NOI18N

   //Panel Widths+Heights
    {"GraphLayoutPanelWidth","420"},//NOI18N
    {"PanelHeightHidePagingControl","340"},//NOI18N
    {"PanelHeightWithPagingControl","406"},//NOI18N

   //Layout page
    {"MeasurePanelWidth", "140"}, //NOI18N
    {"MeasurePanelHeight", "180"}, //NOI18N

    {"FontSize", "9"}, //NOI18N
    {"FontUnderLine", "Subliniere"}, //NOI18N // underline
    {"FontColor", "Culoare font"}, //NOI18N // font color
    {"FillColor", "Culoare de fundal"}, //NOI18N // fill color

	//titles for graph type

    {"GraphType","Tip grafic"},//NOI18N
    {"ShowGridLine","Linii gril\u0103"},//NOI18N
    {"ShowLegend","Legend\u0103"},//NOI18N
    {"ShowThreeD","Efect 3D"},//NOI18N
    {"ShowGradient","Efect de estompare"},//NOI18N


   //graph name

    {"BarGraph","Grafic cu bare"},//NOI18N
    {"HorizontalBarGraph","Grafic cu bare orizontale"},//NOI18N
    {"LineGraph","Grafic cu linii"},//NOI18N
    {"AreaGraph","Grafic cu arii"},//NOI18N
    {"CombinationGraph","Grafic combinat"},//NOI18N
    {"ParetoGraph","Grafic Pareto"},//NOI18N
    {"PieGraph","Grafic cu discuri"},//NOI18N
    {"ScatterBubbleGraph","Grafic de tip dispersie"},//NOI18N
    {"StockGraph","Grafic de tip burs\u0103"},//NOI18N
    {"CircularGraph","Grafic circular"},//NOI18N
    {"ThreeDGraph","Grafic 3D"},//NOI18N
    //layout for GraphTypePage
    {"graph","grafic"},//NOI18N
    {"create graph type","Ce tip de grafic dori\u0163i?"},//NOI18N
    {"Graph type","&Tip grafic:"},//NOI18N
    {"Graph sub type","Subtip g&rafic:"},//NOI18N
    {"3D Effect","Efect 3&D"},//NOI18N
    {"Description","Descriere"},//NOI18N

  //graph type name
    {"GraphTypeBar","Bar\u0103"},//NOI18N
    {"Horizontal Bar","Bar\u0103 orizontal\u0103"},//NOI18N
    {"GraphTypeLine","Linie"},//NOI18N
    {"Point","Punct"},//NOI18N
    {"GraphTypeArea","Arie"},//NOI18N
    {"Combination","Combina\u0163ie"},//NOI18N
    {"Pareto","Pareto"},//NOI18N
    {"Pie","Disc"},//NOI18N
    {"ScatterBubble","Dispersie/Bule"},//NOI18N
    {"ThinScatterBubble","Dispersie/Bule (Dispersie)"},//NOI18N
    {"Stock Market","Burs\u0103"},//NOI18N
    {"Circular","Circular"},//NOI18N
    {"ThinCircular","Circular (Polar)"},//NOI18N
    {"ThreeD","Tridimensional"},//NOI18N

  // desc and name
  	{"AREA_VERT_ABS_name","Arie"},//NOI18N
	{"AREA_VERT_ABS_SPLIT2Y_name","Arie sec\u0163ionat\u0103 cu 2 axe Y"},//NOI18N
    {"AREA_VERT_PERCENT_name","Arie procentual\u0103"},//NOI18N
    {"AREA_VERT_STACK_name","Arii suprapuse"},//NOI18N
    {"AREA_VERT_STACK_SPLIT2Y_name","Arie sec\u0163ionat\u0103 suprapus\u0103 cu 2 axe Y"},//NOI18N
    {"BAR_VERT_CLUST_name","Bar\u0103"},//NOI18N
    {"BAR_VERT_CLUST2Y_name","Bar\u0103 cu 2 axe Y"},//NOI18N
    {"BAR_VERT_CLUST_SPLIT2Y_name","Bar\u0103 sec\u0163ionat\u0103 cu 2 axe Y"},//NOI18N
    {"BAR_VERT_PERCENT_name","Procent"},//NOI18N
    {"BAR_VERT_STACK_name","Bare suprapuse"},//NOI18N
    {"BAR_VERT_STACK2Y_name","Bare spurapuse cu 2 axe Y"},//NOI18N
    {"BAR_VERT_STACK_SPLIT2Y_name","Bare sec\u0163ionate spurapuse cu 2 axe Y"},//NOI18N
    {"LINE_VERT_ABS_name","Linie"},//NOI18N
    {"LINE_VERT_ABS_2Y_name","Linie cu 2 axe Y"},//NOI18N
    {"LINE_VERT_ABS_SPLIT2Y_name","Linie sec\u0163ionat\u0103 cu 2 axe Y"},//NOI18N
    {"LINE_VERT_PERCENT_name","Linie procentual\u0103"},//NOI18N
    {"LINE_VERT_STACK_name","Linii suprapuse"},//NOI18N
    {"LINE_VERT_STACK_2Y_name","Linii suprapuse cu 2 axe Y"},//NOI18N
    {"LINE_VERT_STACK_SPLIT2Y_name","Linii sec\u0163ionate suprapuse cu 2 axe Y"},//NOI18N
    {"POINT_VERT_ABS_name","Punct"},//NOI18N
    {"POINT_VERT_ABS_2Y_name","Punct cu 2 axe Y"},//NOI18N
    {"POINT_VERT_ABS_SPLIT2Y_name","Punct sec\u0163ionat cu 2 axe Y"},//NOI18N
    {"COMBO_GRAPH_name","Combina\u0163ie"},//NOI18N
    {"COMBO_GRAPH_2Y_name","Combina\u0163ie cu dou\u0103 axe Y"},//NOI18N
    {"PARETO_GRAPH_name","Pareto"},//NOI18N
    {"PIE_name","Disc"},//NOI18N
    {"PIE_MULTI_name","Discuri multiple"},//NOI18N
    {"PIE_BAR_name","Disc-Bar\u0103"},//NOI18N
    {"RING_name","Inel"},//NOI18N
    {"RING_MULTI_name","Inel multiplu"},//NOI18N
    {"RING_BAR_name","Inel-Bar\u0103"},//NOI18N
    {"POLAR_name","Polar"},//NOI18N
    {"RADAR_LINE_name","Radar"},//NOI18N
    {"SCATTER_name","Dispersie"},//NOI18N
    {"SCATTER_2Y_name","Dispersie cu 2 axe Y"},//NOI18N
    {"BUBBLE_name","Bule"},//NOI18N
    {"BUBBLE_2Y_name","Bule cu 2 axe Y"},//NOI18N
    //stock graphs
    {"STOCK_HILO_CLOSE_name","Maxim - Minim - \u00cenchidere"},//NOI18N
    {"STOCK_HILO_CLOSE_VOLUME_name","Maxim - Minim - \u00cenchidere cu Volum"},//NOI18N
    {"STOCK_OHLC_CANDLE_name","Grafic de tip Lum\u00e2nare: Deschidere - Maxim - Minim - \u00cenchidere"},//NOI18N
    {"STOCK_OHLC_CANDLE_VOLUME_name","Grafic de tip Lum\u00e2nare cu volum: Deschidere - Maxim - Minim - \u00cenchidere"},//NOI18N
    {"STOCK_CANDLE_name","Grafic de tip Lum\u00e2nare: Deschidere - \u00cenchidere"},//NOI18N
    {"STOCK_CANDLE_VOLUME_name","Grafic de tip Lum\u00e2nare cu volum: Deschidere - \u00cenchidere"},//NOI18N
    {"STOCK_OPEN_HILO_CLOSE_name","Deschidere - Maxim - Minim - \u00cenchidere"},//NOI18N

    {"STOCK_VOLUME_name","Deschidere - Maxim - Minim - \u00cenchidere cu Volum"},//NOI18N
    {"THREED_BAR_name","Bar\u0103 3-D"},//NOI18N
    {"THREED_CUBE_name","Cub 3-D"},//NOI18N
    {"THREED_AREA_SERIES_name","Arie 3-D"},//NOI18N
    {"THREED_RIBBON_SERIES_name","Band\u0103 3-D"},//NOI18N
    {"THREED_SURFACE_name","Suprafa\u0163\u0103 3-D"},//NOI18N

  //desc
    {"AREA_VERT_ABS_desc","Ariile \u00eentrep\u0103trunse indic\u0103 valorile. " +
     "Se utilizeaz\u0103 pentru a indica valorile de v\u00e2rf ale datelor."},//NOI18N
	{"AREA_VERT_ABS_SPLIT2Y_desc","Ariile \u00eentrep\u0103trunse indic\u0103 valorile pe sc\u0103ri diferite."},//NOI18N
    {"AREA_VERT_PERCENT_desc","Ariile reprezint\u0103 procentul din total. " +
     "Se utilizeaz\u0103 pentru a ar\u0103ta modific\u0103rile procentuale \u00een timp."},//NOI18N
    {"AREA_VERT_STACK_desc","Ariile sunt a\u015fezate una peste alta, ar\u0103t\u00e2nd totalul " +
     "cumulat pentru fiecare grup."},//NOI18N
    {"AREA_VERT_STACK_SPLIT2Y_desc","Ariile suprapuse indic\u0103 valori cumulate pe sc\u0103ri diferite."},//NOI18N
    {"BAR_VERT_CLUST_desc","Fiecare bar\u0103 indic\u0103 o valoare. Se utilizeaz\u0103 pentru " +
     "a afi\u015fa tendin\u0163e sau pentru a compara valori."},//NOI18N
    {"BAR_VERT_CLUST2Y_desc","Grupurile de bare indic\u0103 valori pe sc\u0103ri diferite."},//NOI18N
    {"BAR_VERT_CLUST_SPLIT2Y_desc","Grupurile de bare indic\u0103 valori pe sc\u0103ri diferite."},//NOI18N
    {"BAR_VERT_PERCENT_desc","Barele indic\u0103 procentaje cumulate. Se utilizeaz\u0103 pentru " +
     "a ar\u0103ta modific\u0103rile procentuale \u00een timp."},//NOI18N
    {"BAR_VERT_STACK_desc","Barele sunt suprapuse pentru a ar\u0103ta totaluri cumulate. " +
     "Se utilizeaz\u0103 pentru a afi\u015fa tendin\u0163e \u015fi rela\u0163ii \u00een acela\u015fi timp."},//NOI18N
    {"BAR_VERT_STACK2Y_desc","Barele sunt suprapuse pentru a ar\u0103ta totaluri cumulate pe sc\u0103ri " +
     "diferite."},//NOI18N
    {"BAR_VERT_STACK_SPLIT2Y_desc","Barele sunt suprapuse pentru a ar\u0103ta totaluri cumulate pe " +
     "sc\u0103ri diferite."},//NOI18N
    {"LINE_VERT_ABS_desc","Liniile indic\u0103 valorile. Se utilizeaz\u0103 pentru " +
     "a afi\u015fa tendin\u0163e sau pentru a compara valori."},//NOI18N
    {"LINE_VERT_ABS_2Y_desc","Liniile indic\u0103 valori pe sc\u0103ri diferite."},//NOI18N
	{"LINE_VERT_ABS_SPLIT2Y_desc","Liniile indic\u0103 valori pe sc\u0103ri diferite."},//NOI18N
    {"LINE_VERT_PERCENT_desc","Liniile indic\u0103 procentajele cumulate. Se utilizeaz\u0103 pentru " +
     "a ar\u0103ta modific\u0103rile procentuale \u00een timp."},//NOI18N
    {"LINE_VERT_STACK_desc","Linile indic\u0103 totalurile cumulate. Se utilizeaz\u0103 pentru a " +
     "afi\u015fa tendin\u0163e \u015fi rela\u0163ii \u00een acela\u015fi timp."},//NOI18N
    {"LINE_VERT_STACK_2Y_desc","Liniile indic\u0103 totalurile cumulate pe sc\u0103ri diferite."},//NOI18N
    {"LINE_VERT_STACK_SPLIT2Y_desc","Liniile indic\u0103 totalurile cumulate pe sc\u0103ri diferite."},//NOI18N
    {"POINT_VERT_ABS_desc","Punctele indic\u0103 valorile. Se utilizeaz\u0103 pentru " +
     "a afi\u015fa tendin\u0163e sau pentru a compara valori."},//NOI18N
    {"POINT_VERT_ABS_2Y_desc","Punctele indic\u0103 valori pe sc\u0103ri diferite."},//NOI18N
    {"POINT_VERT_ABS_SPLIT2Y_desc","Punctele indic\u0103 valori pe sc\u0103ri diferite."},//NOI18N
    {"COMBO_GRAPG_desc","Combin\u0103 bare \u015fi linii, bare \u015fi arii, linii \u015fi arii sau toate trei tipurile."},//NOI18N
    {"COMBO_GRAPG_2Y_desc","Combin\u0103 bare \u015fi linii, bare \u015fi arii, linii \u015fi arii sau toate trei tipurile \u015fi afi\u015feaz\u0103 valorile pe sc\u0103ri diferite."},//NOI18N
    {"PARETO_GRAPH_desc","Barele afi\u015feaz\u0103 valorile care formeaz\u0103 un \u00eentreg; o linie afi\u015feaz\u0103 procentajul cumulat al \u00eentregului con\u0163inut de bare. " +
     "Se utilizeaz\u0103 pentru a identifica sursele sau cauzele defectelor."},//NOI18N
    {"PIE_desc","Se utilizeaz\u0103 pentru a afi\u015fa procentul din total."},//NOI18N
    {"PIE_MULTI_desc","Se utilizeaz\u0103 pentru a afi\u015fa procente din totaluri multiple."},//NOI18N
    {"PIE_BAR_desc","Grafic de tip disc, cu detaliu pentru unul din sectoare. Detaliul apare pe o bar\u0103 suprapus\u0103 care este conectat\u0103 la sector."},//NOI18N
    {"RING_desc","Se utilizeaz\u0103 pentru a afi\u015fa procentul din total. Valoarea total\u0103 apare \u00een gaura din centru."},//NOI18N
    {"RING_MULTI_desc","Se utilizeaz\u0103 pentru a afi\u015fa procente din totaluri multiple."},//NOI18N
    {"RING_BAR_desc","Grafic inelar, cu detaliu pentru unul din sectoare. Detaliul apare pe o bar\u0103 suprapus\u0103 care este conectat\u0103 la sector."},//NOI18N
    {"POLAR_desc","Grafic de tip dispersie circular\u0103. Se utilizeaz\u0103 pentru afi\u015farea datelor de natur\u0103 direc\u0163ional\u0103."},//NOI18N
    {"RADAR_LINE_desc","Grafic de tip linie circular\u0103. Se utilizeaz\u0103 pentru a afi\u015fa modele ciclice, precum v\u00e2nz\u0103rile lunare pe ultimii trei ani."},//NOI18N
    {"SCATTER_desc","Pozi\u0163ia fiec\u0103rui punct de date indic\u0103 2 valori. Se utilizeaz\u0103 pentru compararea "+
     "a 2 m\u0103suri care au mai multe valori fiecare."},//NOI18N
    {"SCATTER_2Y_desc","Pozi\u0163ia fiec\u0103rui punct de date indic\u0103 2 valori. Se utilizeaz\u0103 pentru " +
     "compararea a 2 m\u0103suri care au mai multe valori fiecare. Utilizeaz\u0103 sc\u0103ri diferite pentru fiecare m\u0103sur\u0103."},//NOI18N
    {"BUBBLE_desc","Pozi\u0163ia \u015fi m\u0103rimea fiec\u0103rei bule indic\u0103 valorile a 3 m\u0103suri. Se utilizeaz\u0103 pentru compararea mai " +
     "multor valori de date."},//NOI18N
    {"BUBBLE_2Y_desc","Pozi\u0163ia \u015fi m\u0103rimea fiec\u0103rei bule indic\u0103 valorile a 3 m\u0103suri. Se utilizeaz\u0103 pentru compararea mai " +
     "multor valori de date. Utilizeaz\u0103 sc\u0103ri diferite pentru dou\u0103 dintre m\u0103suri."},//NOI18N

    //stock graphs
    {"STOCK_HILO_CLOSE_desc","Grafic de tip burs\u0103, care afi\u015feaz\u0103 valorile maxim\u0103, minim\u0103 \u015fi de \u00eenchidere."},//NOI18N
    {"STOCK_HILO_CLOSE_VOLUME_desc","Grafic de tip burs\u0103, care afi\u015feaz\u0103 valorile maxim\u0103, minim\u0103 \u015fi de \u00eenchidere, ca \u015fi volumul tranzac\u0163iilor."},//NOI18N
    {"STOCK_OPEN_HILO_CLOSE_desc","Grafic de tip burs\u0103, care afi\u015feaz\u0103 valorile de deschidere, maxim\u0103, minim\u0103 \u015fi de \u00eenchidere."},//NOI18N
    {"STOCK_VOLUME_desc","Grafic de tip burs\u0103, care afi\u015feaz\u0103 valorile de deschidere, maxim\u0103, minim\u0103 \u015fi de \u00eenchidere, ca \u015fi volumul tranzac\u0163iilor."},//NOI18N
    {"STOCK_CANDLE_desc","Grafic lum\u00e2nare, de tip burs\u0103, care afi\u015feaz\u0103 valorile de deschidere \u015fi de \u00eenchidere."},//NOI18N
    {"STOCK_CANDLE_VOLUME_desc","Grafic lum\u00e2nare, de tip burs\u0103, care afi\u015feaz\u0103 valorile de deschidere \u015fi de \u00eenchidere, precum \u015fi volumul tranzac\u0163iilor."},//NOI18N
    {"STOCK_OHLC_CANDLE_desc","Grafic lum\u00e2nare, de tip burs\u0103, care afi\u015feaz\u0103 valorile de deschidere, maxim\u0103, minim\u0103 \u015fi de \u00eenchidere."},//NOI18N
    {"STOCK_OHLC_CANDLE_VOLUME_desc","Grafic lum\u00e2nare, de tip burs\u0103, care afi\u015feaz\u0103 valorile de deschidere, maxim\u0103, minim\u0103 \u015fi de \u00eenchidere, precum \u015fi volumul tranzac\u0163iilor."},//NOI18N

    {"THREED_BAR_desc","Grafic de tip bar\u0103 3-D. Se utilizeaz\u0103 pentru a afi\u015fa tendin\u0163e "+
     "sau pentru a compara valori."},//NOI18N
    {"THREED_CUBE_desc","Grafic 3-D \u00een care valorile datelor sunt indicate de cuburi flotante." +
     " Se utilizeaz\u0103 atunci c\u00e2nd un grafic de tip bar\u0103 3-D estompeaz\u0103 datele."},//NOI18N
    {"THREED_AREA_SERIES_desc","Grafic de tip arie 3-D. Se utilizeaz\u0103 pentru a afi\u015fa tendin\u0163e sau pentru a compara valori."},//NOI18N
    {"THREED_RIBBON_SERIES_desc","Grafic de tip band\u0103 3-D. Se utilizeaz\u0103 pentru afi\u015farea tendin\u0163elor sau pentru compararea valorilor."},//NOI18N
    {"THREED_SURFACE_desc","Grafic 3-D \u00een care toate valorile datelor sunt conectate printr-o suprafa\u0163\u0103 topografic\u0103."},//NOI18N

    //GraphType Panel
    {"GraphTypePanelWidth", "505"}, //NOI18N
    {"GraphTypePanelHeight", "445"}, //NOI18N

    //layout for StylePage
    {"style","&Stil:"},//NOI18N
    {"styleSample","Mostr\u0103:"},//NOI18N
    {"save style as","Sal&vare stil sub numele..."},//NOI18N

    //style names
    {"Simple","Simplu"},//NOI18N
    {"Business","Afaceri"},//NOI18N
    {"Finance","Finan\u0163e"},//NOI18N
    {"Black&White","Negru&Alb"},//NOI18N
    {"Printer Friendly","U\u015for de tip\u0103rit"},//NOI18N
    {"StyleCustom","Personalizat"},//NOI18N

    //style page
    {"base title","Selecta\u0163i un stil pentru grafic."},//NOI18N
    {"No Sample","Nu este disponibil nici un exemplu."},//NOI18N
    {"Gradient Effect","&Efect de estompare"},//NOI18N

    //style names
    {"DefaultStyle","Prestabilit"},//NOI18N
    {"CorporateStyle","Executiv"},//NOI18N
    {"ExecutiveStyle","Executiv"},//NOI18N
    {"FinancialStyle","Financiar"},//NOI18N
    {"ProjectionStyle","Proiec\u0163ie"},//NOI18N
    {"RegattaStyle","Regatta"},//NOI18N
    {"AutumnStyle","Toamn\u0103"},//NOI18N
    {"EarthStyle","P\u0103m\u00e2nt"},//NOI18N
    {"BlackWhiteStyle","Alb - negru"},//NOI18N
    {"AprilStyle","Aprilie"},//NOI18N
    {"CometStyle","Comet\u0103"},//NOI18N
    {"ConfettiStyle","Confeti"},//NOI18N
    {"SouthwestStyle","Sud-vest"},//NOI18N
    {"NauticalStyle","Nautic"},//NOI18N
    {"GlassStyle","Sticl\u0103"},//NOI18N
    {"CustomStyle","Personalizat"},//NOI18N

   //preview sample text
    {"sampleTitle","Titlu grafic"},//NOI18N
    {"sampleSubtitle","Subtitlu grafic"},//NOI18N
    {"sampleFootnote","Not\u0103 de subsol grafic"},//NOI18N
    {"sampleO1AxisTitle","Titlu ax\u0103 O1"},//NOI18N
    {"sampleX1AxisTitle","Titlu ax\u0103 X1"},//NOI18N
    {"sampleY1AxisTitle","Titlu ax\u0103 Y1"},//NOI18N
    {"sampleY2AxisTitle","Titlu ax\u0103 Y2"},//NOI18N

    {"GraphStylePanelWidth", "424"}, //NOI18N
    {"GraphStylePanelHeight", "430"}, //NOI18N

    //layout for LegendPage
    {"legend options", "Selecta\u0163i op\u0163iuni pentru legenda graficului."}, //NOI18N
    {"Sample", "Mostr\u0103"}, //NOI18N
    {"Show legend", "Afi\u015fare &legend\u0103"}, //NOI18N // display legend
    {"Location", "&Loca\u0163ie:"}, //NOI18N
    {"Border color", "&Culoare margine:"}, //NOI18N // border color
    {"Legend Bg color", "Culoare &fundal:"}, //NOI18N // background color
    {"Legend Font", "&Font legend\u0103"}, //NOI18N
    {"Legend Font For FontButton", "Font legend\u0103"}, //NOI18N
    {"Top", "Sus"}, //NOI18N
    {"Bottom", "Jos"}, //NOI18N
    {"Right", "\u00cen dreapta"}, //NOI18N
    {"Left", "\u00cen st\u00e2nga"}, //NOI18N
    {"Automatic", "Automat"}, //NOI18N
    {"Jan", "Ian"}, //NOI18N
    {"Feb", "Feb"}, //NOI18N
    {"Mar", "Mar"}, //NOI18N
    {"Apr", "Apr"}, //NOI18N
    {"LegendPanelWidth", "419"}, //NOI18N
    {"LegendPanelHeight", "264"}, //NOI18N

    //layout for PlotAreaPage
    {"Line width", "Grosime linie"}, //NOI18N // line width
    {"plot area options", "Selectarea op\u0163iunilor pentru zona reprezent\u0103rii grafice."}, //NOI18N
    {"PlotArea Bg color", "&Culoare fundal:"}, //NOI18N
    {"PlotArea Br color", "&Culoare margine:"}, //NOI18N
    {"Color I", "&Culoare:"}, //NOI18N // color I
    {"Color II", "Cu&loare:"}, //NOI18N // color II
    {"Show Hg lines", "&Afi\u015fare linii orizontale gril\u0103"}, //NOI18N
    {"Show Vg lines", "&Afi\u015fare linii verticale gril\u0103"}, //NOI18N
    {"Show Cg lines", "&Afi\u015fare linii circulare gril\u0103"}, //NOI18N
    {"Show Rg lines", "&Afi\u015fare linii radiale gril\u0103"}, //NOI18N
    {"PlotArea Show labels", "&Afi\u015fare etichete pentru date pentru {0}."}, //NOI18N
    {"Color Rendered", "Ro\u015fu: {0, number,integer}, Verde: {1,number,integer},  Albastru: {2,number,integer}"}, //NOI18N
    {"PlotArea Show uneditable labels", "&Afi\u015fare etichete pentru date peste {0}."}, //NOI18N
    {"Show tips", "&Afi\u015fare indica\u0163ii despre date la deplasarea mouse-ului peste {0}."}, //NOI18N
    {"Options I", "&Op\u0163iuni..."}, //NOI18N
    {"Options II", "O&p\u0163iuni..."}, //NOI18N
    {"items options", "Selectarea op&\u0163iunilor pentru seriile afi\u015fate \u00een grafic."}, //NOI18N

    //layout for DataLabelsPageContents
    {"Display data values", "Afi\u015farea valorilor datelor pentru {0}."}, //NOI18N
    {"data labels infomation", "Ce informa\u0163ii dori\u0163i s\u0103 fie incluse \u00een etichetele de date de pe {0}?"}, //NOI18N
    {"Show", "Afi\u015fare:"}, //NOI18N
    {"Value", "&Valoare"}, //NOI18N
    {"Percent", "&Procent"}, //NOI18N
    {"Group Label", "&Etichet\u0103 grup"}, //NOI18N
    {"Per_Value", "% &valoare"}, //NOI18N // Value %
    {"Item Label", "Etichet\u0103 pentru &serie"}, //NOI18N
    {"Item Label and % Value", "Etichet\u0103 \u015fi valoare procentual\u0103 pentru se&rie"}, //NOI18N
    {"Data Label Font", "&Font etichet\u0103 de date"}, //NOI18N
    {"Label Font", "&Font etichet\u0103"}, //NOI18N
    {"Data Label Font For FontButton", "Font etichet\u0103 de date"}, //NOI18N
    {"labels location", "&Pozi\u0163ie etichet\u0103:"}, //NOI18N
    {"displayed information", "Specificare informa\u0163ii afi\u015fate la deplasarea mouse-ului peste {0}."}, //NOI18N
    {"Data Tip Font", "Font indica\u0163ii despre date"}, //NOI18N

    //layout for buttonpanel
    {"OK", "OK"}, //NOI18N
    {"Cancel", "Renun\u0163are"}, //NOI18N // cancel
    {"Help", "A&sisten\u0163\u0103"}, //NOI18N // help

    //label values names
    {"Outside with line", "Sector exterior de disc cu linie"}, //NOI18N
    {"Outside Pie Slice", "Sector exterior de disc"}, //NOI18N
    {"Inside Pie Slice", "Sector interior de disc"}, //NOI18N
    {"Above the bar", "Deasupra barei"}, //NOI18N
    {"Centered on the bar", "Centrat pe bar\u0103"}, //NOI18N

    //for drop down box
    {"bars", "bare"}, //NOI18N
    {"lines", "linii"}, //NOI18N
    {"areas", "arii"}, //NOI18N
    {"markers", "markeri"}, //NOI18N
    {"pie slices", "sectoare de disc"}, //NOI18N
    {"ring slices", "sectoare inelare"}, //NOI18N
    {"points", "puncte"}, //NOI18N
    {"bubbles", "bule"}, //NOI18N
    {"stock markers", "marcatori burs\u0103"}, //NOI18N
    {"cubes", "cuburi"}, //NOI18N
    {"ribbons", "benzi"}, //NOI18N
    {"surface", "suprafa\u0163\u0103"}, //NOI18N
    {"combination", "Bare, linii \u015fi arii"}, //NOI18N
    {"Data Label Options", "Op\u0163iuni etichete de date"},//NOI18N
    {"Data Tip Options", "Op\u0163iuni indica\u0163ii despre date"},//NOI18N

    //for data tips
    {"Above", "Mai sus de {0}"},
    {"Centered", "Centrat pe {0}"}, //NOI18N

    {"Show data marker", "Afi\u015fare &marcatori de date pe linii"},


    //layout for PlotAreaPage
    {"PlotAreaPanelWidth", "429"}, //NOI18N
    {"PlotAreaPanelHeight", "390"}, //NOI18N

    // for PlotAreaPageContents
    {"DataLabelPanelWidth", "280"}, //NOI18N
    {"DataLabelPanelHeight", "124"}, //NOI18N
    {"DataLabelPanelHeightForPie", "254"},
    {"DataTipPanelWidth", "290"}, //NOI18N
    {"DataTipPanelHeight", "165"}, //NOI18N

    // for ItemsPageContents
    {"None", "F\u0103r\u0103"},//NOI18N
    {"Item", "Serii"},//NOI18N
    {"Color", "Culoare"},//NOI18N
    {"SeriesLine", "Linie"},//NOI18N
    {"Marker", "Marcator"},//NOI18N
    {"Graph As", "Reprezentare ca"},//NOI18N
    {"Y-Axis", "Axa Y"},//NOI18N
    {"Y1", "Y1"},//NOI18N
    {"Y2", "Y2"},//NOI18N
    {"Default", "Prestabilit"},//NOI18N

    // Graph as
    {"SeriesBar","Bar\u0103"},//NOI18N
    {"SeriesArea","Arie"},//NOI18N

    // Fit line
    {"Linear","Liniar\u0103"},//NOI18N
    {"Logarithmic","Logaritmic\u0103"},//NOI18N
    {"Exponential","Exponen\u0163ial\u0103"},//NOI18N
    {"Fitline","Linie de aproximare"},//NOI18N

    // Marker
    {"Square","P\u0103trat"},//NOI18N
    {"Circle","Cerc"},//NOI18N
    {"Diamond","Romb"},//NOI18N
    {"Plus","Plus"},//NOI18N
    {"Triangle Up","Triunghi \u00een sus"},//NOI18N
    {"Triangle Down","Triunghi \u00een jos"},//NOI18N

    // Line
    {"Bar","Bar\u0103"},//NOI18N
    {"Line","Linie"},//NOI18N

    // Layout for ItemsPageContents
    {"Auto","Automat"},//NOI18N
    {"All Series","Toate seriile"},//NOI18N

    //layout for GraphTitlePage

    {"titles text","Introduce\u0163i text pentru titlurile graficului."},//NOI18N
    {"Title Font", "&Font titlu"}, //NOI18N
    {"Subtitle Font","Font su&btitlu"}, //NOI18N
    {"Footnote Font","Font not\u0103 &de subsol"}, //NOI18N

    {"Title Font For FontButton", "Font titlu"}, //NOI18N
    {"Subtitle Font For FontButton","Font subtitlu"}, //NOI18N
    {"Footnote Font For FontButton","Font not\u0103 de subsol"}, //NOI18N

    {"Show Title","Afi\u015fare t&itlu"},
    {"Show Subtitle","Afi\u015fare su&btitlu"},
    {"Show Footnote","Afi\u015fare not\u0103 de su&bsol"},

    {"Title TextField","Titlu"},
    {"Subtitle TextField","Subtitlu"},
    {"Footnote TextField","Not\u0103 de subsol"},

    //for titles
    {"TitlePanelWidth", "429"}, //NOI18N
    {"TitlePanelHeight", "275"}, //NOI18N
    {"Reference Lines", "Linii de referin\u0163\u0103"}, //NOI18N
    {"ReferenceLinePanelLabel", "&Selecta\u0163i op\u0163iuni pentru maxim 3 linii de referin\u0163\u0103."}, //NOI18N
    {"Reference Line", "Linia de referin\u0163\u0103 {0}"}, //NOI18N

    {"ShowRefrenceLine", "Afi\u015fare"}, //NOI18N
    {"Thickness", "Grosime"}, //NOI18N
    {"ReferenceLineLabel", "Etichet\u0103"}, //NOI18N
    {"ReferenceLineCrossAt", "Intersec\u0163ie la"}, //NOI18N
    {"WrongCrossAtValue", "\"{0}\" nu este un num\u0103r.\n\nIntroduce\u0163i un num\u0103r pentru c\u00e2mpul \"Intersec\u0163ie la\"."}, //NOI18N
    //for time axis
    {"TimeAxisButton", "Etichete pentru &ax\u0103 Timp"},
    {"TimeAxisTitle", "Etichete pentru ax\u0103 Timp"},
    {"TimeAxisLabel", "Selecteaz\u0103 formatele pentru unit\u0103\u0163ile de timp cu etichete sau ascunde etichetele pentru un nivel specificat prin selectarea op\u0163iunii \"F\u0103r\u0103\"."},
    {"TimeAxisYear", "&An:"},
    {"TimeAxisMonth", "&Lun\u0103:"},
    {"TimeAxisDay", "&Zi:"},
    {"TimeAxisHour", "&Or\u0103:"},
    {"TimeAxisNone", "F\u0103r\u0103"},
    {"TimeAxisAutomatic", "Automat"},
    {"YearLong", "An \u00een format cu patru cifre (2002)"},
    {"YearLongComma", "An \u00een format cu patru cifre \u015fi virgul\u0103 (2,002)"},
    {"YearShort","An \u00een format cu dou\u0103 cifre (2002)"},
    {"YearShortApostrophe", "An \u00een format cu dou\u0103 cifre \u015fi apostrof ('02)"},
    {"MonthLong", "Lun\u0103 (Aprilie)"},
    {"MonthShort", "Lun\u0103 abreviat\u0103 (Apr)"},
    {"MonthNumber", "Lun\u0103 numerotat\u0103 (04)"},
    {"MonthSingleLetter", "Lun\u0103 \u00een format cu o singur\u0103 liter\u0103 (A)"},
    {"DayWeekNumber", "Zi din s\u0103pt\u0103m\u00e2n\u0103 numerotat\u0103 (2 pentru Luni)"},
    {"DayWeek", "Zi din s\u0103pt\u0103m\u00e2n\u0103 (Luni)"},
    {"DayMonth", "Zi a lunii (01 - 31)"},
    {"DayWeekAbbr", "Zi din s\u0103pt\u0103m\u00e2n\u0103 abreviat\u0103 (Lun)"},
    {"DaySingleLetter", "Zi din s\u0103pt\u0103m\u00e2n\u0103 \u00een format cu o singur\u0103 liter\u0103 (L)"},
    {"Hour", "Or\u0103, format cu 12 ore (02 PM)"},
    {"Hour24", "Or\u0103, format cu 24 de ore (14)"},
    {"HourMinute", "Or\u0103:Minute, format cu 12 ore (02:00 PM)"},
    {"Hour24Minute", "Or\u0103:Minute, format cu 24 de ore (14:00)"},
    {"HourMinuteSec", "Or\u0103:Minute:Secunde, format cu 12 ore (02:00:00 PM)"},
    {"Hour24MinuteSec", "Or\u0103:Minute:Secunde, format cu 24 de ore (14:00:00)"},
    {"TabFont", "Font"},
    {"TabNumber", "Num\u0103r"},
    {"TabY1Number", "Num\u0103r Y1"},
    {"TabY2Number", "Num\u0103r Y2"}

};

}
