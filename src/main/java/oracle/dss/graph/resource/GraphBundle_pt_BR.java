/*
 * Supplies the Brazilian Portuguese graph strings. getBundle picks this class for locale pt_BR,
 * and any key missing here falls back through GraphBundle_pt to the base bundle. getContents hands
 * ListResourceBundle the static table of English-key to translation pairs.
 */
package oracle.dss.graph.resource;

import java.util.ListResourceBundle;

/**
 * The resource bundle contains exception translations and UI constants
 * related to the Graph component.
 *
 */

public class GraphBundle_pt_BR  extends ListResourceBundle
{
  /**
   * Returns the static array, not a copy; the first lookup turns its pairs into
   * ListResourceBundle's cached map.
   */
  public Object[][] getContents()
  {
    return resources;
  }

  /**
   * Unlike the pt table, these values contain literal accented letters, so javac must read this
   * file in an encoding that holds them or the text comes out garbled. For "drill" the two
   * literals are joined at compile time: "faz" + "er drill {0}" becomes "fazer drill {0}", a
   * single value with slot {0}.
   */
  static final Object[][] resources =
  {
    { "insufficient columns", "Os dados têm um número insuficiente de colunas." },
    { "insufficient rows", "Os dados têm um número insuficiente de linhas." },
    { "required data", "Este tipo de gráfico requer pelo menos {0} {1} de dados." },
    { "provided data", "Os dados fornecidos têm {0} {1}." },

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

    { "Series 1",     "Série 1" },
    { "Series 2",     "Série 2" },
    { "Series 3",     "Série 3" },
    { "Series 4",     "Série 4" },
    { "Series 5",     "Série 5" },

    { "Group: ",           "Grupo:" },
    { "Series: ",          "Série: " },
    { "Cumulative: ",      "Cumulativo:"},
    { "Percent: ",         "Percentual" },
    { "Value: ",           "Valor:" },
    { "X: ",               "X: " },
    { "Y: ",               "Y: " },
    { "Z: ",               "Z: " },
    { "Open: ",            "Abertura:" },
    { "High: ",            "Máximo:" },
    { "Low: ",             "Mínimo:" },
    { "Close: ",           "Fechamento:" },
    { "Volume: ",          "Volume: " },
    { "Base Line Value: ", "Valor de Linha de Base: " },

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

    { "drill",         "faz" +
                                 "er drill {0}" },

    { "7000",  "Não é possível acessar o Servidor X." }
  };

  /**
   * Must stay equal to the "7000" key above so that code looking up the X server message through
   * this constant finds that row.
   */
  public static final String EXC_NO_XSERVER = "7000";   //  xserver message

}
