/*
 * Supplies Greek gauge messages for an "el" locale, mapping the shared English keys to Greek
 * display text.
 */
package oracle.dss.gauge.resource;

import java.util.ListResourceBundle;

public class GaugeBundle_el extends ListResourceBundle {
  public Object[][] getContents() {
    return resources;
  }
  /**
   * The comma after the last row is legal in a Java array initializer and adds no empty entry, so
   * the table still holds seven pairs.
   */
  static final Object[][] resources = new Object[][] {
      {   "Metric unavailable",   "Η παράμετρος BIB-22000 METRIC δεν είναι διαθέσιμη στο δεδομένο αντικείμενο αντιστοίχισης" },
      { "Metric greater",   "BIB-22001 Metric - το μέτρο έχει τιμή μεγαλύτερη από την καθορισμένη μέγιστη τιμή" },
      { "Metric smaller",   "BIB-22002 Metric - το μέτρο έχει τιμή μικρότερη από την καθορισμένη ελάχιστη τιμή" },
      { "Value:",   "Τιμή:" },
      { "Row:",   "Γραμμή:" },
      { "Column:",   "Στήλη:" },
      { "Between threshold",  "Μεταξύ {0} και {1}" },
      };
}
