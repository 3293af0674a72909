/*
 * Holds the Polish text for graph error messages, sample group and series names, tooltip prefixes
 * and quarter labels as a static key/value table for java.util.ListResourceBundle.
 * ResourceBundle.getBundle picks this class by its pl suffix for the base name
 * oracle.dss.graph.resource.GraphBundle. getContents feeds ListResourceBundle's lookup map, and
 * getString answers from it, falling back to a parent bundle for missing keys.
 */
package oracle.dss.graph.resource;

import java.util.ListResourceBundle;

/**
 * The resource bundle class for Polish.
 *
 */
public class GraphBundle_pl extends ListResourceBundle
{

  /**
   * Returns contents of bundle.
   * @return 2 dimensional array of bundle contents.
   */
  public Object[][] getContents() 
  {
	// The same static array is returned on every call.
	return resources;
  }

  static final Object[][] resources = {

    { "insufficient columns", "Niewystarczająca liczba kolumn danych." },
	{ "insufficient rows", "Niewystarczająca liczba wierszy danych." },
	{ "required data", "Ten typ wykresu wymaga co najmniej {0} {1} danych." },
	{ "provided data", "Podane dane mają {0} {1}." },
	{ "row", "wiersz(a)" },
	{ "rows", "wiersze(-y)" },
	{ "column", "kolumn\u0119(-y)" },
	{ "columns", "kolumn(y)" },
	{ "Group A", "Grupa A" },
	{ "Group B", "Grupa B" },
	{ "Group C", "Grupa C" },
	{ "Group D", "Grupa D" },
	{ "Group E", "Grupa E" },
    { "Group AA", "Grupa AA" },
	{ "Group BB", "Grupa BB" },
	{ "Group CC", "Grupa CC" },
	{ "Group DD", "Grupa DD" },
	{ "Group EE", "Grupa EE" },
	{ "Series 1", "Seria 1" },
	{ "Series 2", "Seria 2" },
	{ "Series 3", "Seria 3" },
	{ "Series 4", "Seria 4" },
	{ "Series 5", "Seria 5" },
	{ "Group: ", "Grupa: " },
	{ "Series: ", "Seria: " },
	{ "Cumulative: ", "Skumulowane: " },
	{ "Percent: ", "Procent: " },
	{ "Value: ", "Wartość: " },
	{ "X: ", "X: " },
	{ "Y: ", "Y: " },
    { "Z: ", "Z: " },
	{ "Open: ", "Otwarcie: " },
	{ "High: ", "Maksimum: " },
	{ "Low: ", "Minimum: " },
	{ "Close: ", "Zamknięcie: " },
	{ "Volume: ", "Rozmiar obrotów: " },
	{ "Base Line Value: ", "Wartość linii podstawowej: "},
    { "Q1", "Q1" },
    { "Q2", "Q2" },
    { "Q3", "Q3" },
    { "Q4", "Q4" },
    { "Qtr 1", "1. kw." },
    { "Qtr 2", "2. kw." },
    { "Qtr 3", "3. kw." },
    { "Qtr 4", "4. kw." },
    { "Quarter 1", "1 kwartał" },
    { "Quarter 2", "2. kwartał" },
    { "Quarter 3", "3. kwartał" },
    { "Quarter 4", "4. kwartał" },
    { "drill", "drąż {0}" },
    { GraphBundle_pl.EXC_NO_XSERVER, "Nie można uzyskać dostępu do serwera X." }
    };

  /**
   * Key of the message shown when the X server cannot be accessed.
   */
  public static final String EXC_NO_XSERVER = "7000";
}
