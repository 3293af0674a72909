/*
 * Romanian text for the dataView labels as key/value rows that ResourceBundle reads through
 * getContents; placing the field before the method changes nothing.
 */
package oracle.dss.dataView.resource;

import java.util.ListResourceBundle;

public class DataviewBundle_ro extends ListResourceBundle {

  /**
   * "LDSEdgeDim" has no space between its slots, so the arguments "Row" and "2" format as
   * "Dimensiune Row2".
   */
  static final Object[][] resources = {
    {"Print", "Tipărire"},
    {"Dimension", "Dimensiune"},
    {"Member","Membru"},
    {"DimensionMember","Membru dimensiune"},
    {"&Dimension","&Dimensiune"},
    {"&Member", "&Membru"},
    {"&DimMem", "&Membru dimensiune"},
    {"Page","Pagina"},
    {"Row", "Rând"},
    {"Column", "Coloană"},
    {"Page Items", "Elemente pagină"},
    {"&Page", "&Pagina"},
    {"&Time","&Oră"},
    {"&Date", "&Dată"},
    {"Time", "Oră"},
    {"Date", "Dată"},
    {"LDSEdgeDim", "Dimensiune {0}{1}"},
    {"LDSDim", "Dimensiune {0}"},
    {"LDSPageMem", "Nr. valoare {0}"}
  };

  protected Object[][] getContents() {
    return resources;
  }
}
