/*
 * Romanian messages for the calculation parser, picked by ResourceBundle lookup from the _ro
 * suffix; each key must match the other locale bundles.
 */
package oracle.dss.calculation.parser.gui.resource;

import java.util.ListResourceBundle;

public class CalculationParserGUIBundle_ro extends ListResourceBundle
{
  static final Object[][] tokenList =
  {
      {"internalError", "Eroare intern\u0103. Lua\u0163i leg\u0103tura cu serviciul de asisten\u0163\u0103 tehnic\u0103."},
      {"noMetadataManager", "Eroare intern\u0103. Ini\u0163ializa\u0163i gestionarul de metadate."},
      {"noQueryContext", "Eroare intern\u0103. Ini\u0163ializa\u0163i contextul de interogare."},
      {"unknownToken", "A fost g\u0103sit \"{0}\" la indexul {1}."},
      {"unknownTokenExpected1", "Se a\u015ftepta:"},
      {"unknownTokenExpected2", "Se a\u015ftepta o variant\u0103 din:"}
  };

  /**
   * Returns the shared array, not a copy; ListResourceBundle loads it into its map on first
   * lookup.
   */
  public Object[][] getContents()
  {
    return tokenList;
  }
}
