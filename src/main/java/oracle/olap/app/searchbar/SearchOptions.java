/*
 * Holds the on/off state of the whole-word, case and highlight search options and applies the
 * first two in match. searchTextMap maps display labels to internal keys, and searchOptionsMap
 * maps internal keys to booleans. set and getMap translate between the two.
 */
package oracle.olap.app.searchbar;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import oracle.olap.app.Resources;

public class SearchOptions {
  
  private Map<String, Boolean> searchOptionsMap;
  private Map<String, String> searchTextMap;
  private Resources resources;
  
  public SearchOptions(Resources resources) {
    this.resources = resources;
    this.searchTextMap = new HashMap<String, String>();
    searchTextMap.put(resources.getString("SEARCHOPTIONS.MATCH_CASE"), "MATCH_CASE");
    searchTextMap.put(resources.getString("SEARCHOPTIONS.MATCH_WHOLE_WORD"), "MATCH_WHOLE_WORD");
    searchTextMap.put(resources.getString("SEARCHOPTIONS.HIGHLIGHT_OCCURRENCES"), "HIGHLIGHT_OCCURRENCES");
    init();
  }
  
  /**
   * Registers only two labels, so getMap and the options popup have no highlight entry, although
   * its state still starts false.
   */
  public SearchOptions(String matchWholeWord, String matchCase) {
    searchTextMap = new HashMap<String, String>();
    searchTextMap.put(matchWholeWord, "MATCH_WHOLE_WORD");
    searchTextMap.put(matchCase, "MATCH_CASE");
    init();
  }
  
  private void init() {
    searchOptionsMap = new HashMap<String, Boolean>();
    searchOptionsMap.put("MATCH_WHOLE_WORD", false);
    searchOptionsMap.put("MATCH_CASE", false);
    searchOptionsMap.put("HIGHLIGHT_OCCURRENCES", false);      
  }

  public void set(String key, boolean value) {
    String searchKey = this.searchTextMap.get(key);
    this.searchOptionsMap.put(searchKey, value);
  }
  
  public boolean isMatchWholeWord() {
    return this.searchOptionsMap.get("MATCH_WHOLE_WORD");
  }

  public boolean isMatchCase() {
    return this.searchOptionsMap.get("MATCH_CASE");
  }
  
  public Map<String, Boolean> getMap() {
    // Returns a fresh copy keyed by label, so changes to it do not alter the options.
    Map<String, Boolean> optionsMap = new HashMap<String, Boolean>();
    Set<String> keyset = searchTextMap.keySet();
    for (String key : keyset) {
        String searchKey = searchTextMap.get(key);
        optionsMap.put(key, searchOptionsMap.get(searchKey));
    }     
    return optionsMap;
  }
  
  /**
   * With both flags on, the match is an exact equals. Case only gives a case-sensitive substring
   * test, whole word only gives equalsIgnoreCase, and neither gives a substring test after
   * upper-casing both strings. With "Sales" and "ale", case only and neither give true (index 1),
   * and both whole-word cases give false.
   */
  public boolean match(String text, String searchText) {
      boolean result = text.equals(searchText);

      if (!isMatchWholeWord() && isMatchCase()) {
          result = text.indexOf(searchText) >= 0;
      }

      if (isMatchWholeWord() && !isMatchCase()) {
          result = text.equalsIgnoreCase(searchText);
      }

      if (!isMatchWholeWord() && !isMatchCase()) {
          result = text.toUpperCase().indexOf(searchText.toUpperCase()) >= 0;
      }

    return result;
 }

}
