/*
 * Callback that SearchBar invokes with a checkbox's label after an option is toggled.
 */
package oracle.olap.app.searchbar;

public interface SearchOptionsSelectionNotifier {
  
    public void optionSelected(String option);
  
}
