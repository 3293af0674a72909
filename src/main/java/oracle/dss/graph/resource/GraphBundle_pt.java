/*
 * Holds the Portuguese strings for the graph resources as key/value pairs.
 * ResourceBundle.getBundle finds this class by its _pt suffix, ListResourceBundle calls
 * getContents on the first lookup, and the static resources table supplies the pairs. The keys are
 * the English texts, so a caller asks with the English string and gets back the Portuguese one.
 */
package oracle.dss.graph.resource;

import java.util.ListResourceBundle;

/**
 * The resource bundle contains exception translations and UI constants
 * related to the Graph component.
 *
 */

public class GraphBundle_pt  extends   ListResourceBundle
{
  /**
   * Returns the shared static table itself, not a copy. ListResourceBundle reads it once and
   * caches the pairs, so editing the array after the first lookup changes nothing that lookups
   * return.
   */
  public Object[][] getContents()
  {
    return resources;
  }

  static final Object[][] resources =
  {
      { "insufficient columns", "O n\u00famero de colunas dos dados \u00e9 insuficiente." },
      { "insufficient rows", "O n\u00famero de linhas dos dados \u00e9 insuficiente." },
      { "required data", "Este tipo de gr\u00e1fico necessita de, pelo menos, {0} {1} de dados." },
      { "provided data", "Os dados fornecidos t\u00eam {0} {1}." },

      { "row", "linha" },
      { "rows", "linhas" },
      { "column", "coluna" },
      { "columns", "colunas" },

      { "Group A",      "Grupo A" },
      { "Group B",      "Grupo B" },
      { "Group C",      "Grupo C" },
      { "Group D",      "Grupo D" },
      { "Group E",      "Grupo E" },
      { "Group AA",     "Grupo AA" },
      { "Group BB",     "Grupo BB" },
      { "Group CC",     "Grupo CC" },
      { "Group DD",     "Grupo DD" },
      { "Group EE",     "Grupo EE" },

      { "Series 1",     "S\u00e9rie 1" },
      { "Series 2",     "S\u00e9rie 2" },
      { "Series 3",     "S\u00e9rie 3" },
      { "Series 4",     "S\u00e9rie 4" },
      { "Series 5",     "S\u00e9rie 5" },

      { "Group: ",           "Grupo: " },
      { "Series: ",          "S\u00e9rie: " },
      { "Cumulative: ",      "Cumulativo: "},
      { "Percent: ",         "Percentagem: " },
      { "Value: ",           "Valor: " },
      { "X: ",               "X: " },
      { "Y: ",               "Y: " },
      { "Z: ",               "Z: " },
      { "Open: ",            "Abertura: " },
      { "High: ",            "M\u00e1ximo: " },
      { "Low: ",             "M\u00ednimo: " },
      { "Close: ",           "Fecho: " },
      { "Volume: ",          "Volume: " },
      { "Base Line Value: ", "Valor da Linha de Base: " },

      { "Q1",           "Q1" },
      { "Q2",           "Q2" },
      { "Q3",           "Q3" },
      { "Q4",           "Q4" },
      { "Qtr 1",        "Trim. 1" },
      { "Qtr 2",        "Trim. 2" },
      { "Qtr 3",        "Trim. 3" },
      { "Qtr 4",        "Trim. 4" },
      { "Quarter 1",    "Trimestre 1" },
      { "Quarter 2",    "Trimestre 2" },
      { "Quarter 3",    "Trimestre 3" },
      { "Quarter 4",    "Trimestre 4" },

      { "drill",         "definir n\u00edvel de detalhe de {0}" },

      { "7000",  "N\u00e3o \u00e9 poss\u00edvel ter acesso ao X Server." }
  };

  /**
   * Equals the key of the last table row, so a lookup through this constant finds the X server
   * message. If only one of the two changes, getString throws MissingResourceException unless a
   * parent bundle has the key.
   */
  public static final String EXC_NO_XSERVER = "7000";                   // xserver message
};
