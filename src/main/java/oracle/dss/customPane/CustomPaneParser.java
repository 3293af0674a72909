package oracle.dss.customPane;

import oracle.dss.datautil.gui.KeyAttributeSet;

/**
 * The <code>CustomPaneParser</code> interface defines the interface for a
 * specialized document parser.
 */

public interface CustomPaneParser extends KeyAttributeSet {
  /**
   * Attribute key used by the parser to store/find tokens.
   * There is no semantic embedded here, its only a contract
   * between the parser and the kit.
   */
  String CUSTPANE_TOKEN = "token";
  
  /**
   * Attribute command used to add an Attribute to the current Element.
   */
  int CUSTPANE_ATTRIBADD = 1;
  
  /**
   * Attribute command used to remove an Attribute from the current Element.
   */  
  int CUSTPANE_ATTRIBREMOVE = 2;  
  
  /**
   * Attribute command used to set the attributes of the
   * current element.
   */
  int CUSTPANE_ATTRIBSET = 3;  
    
  /**
   * This method is the entry of the parser.
   *
   * @param parseString the string to parse
   * @return the CustomDocument object resulting from the parse
   */
  public CustomDocument parse(String parseString);    

  /**
   * This method provides advanced parsing utilities if needed.
   *
   * @param doc the <code>CustomDocument</code> object to use in the parse
   * @return int signifying success or failure for certain methods in this
   * interface.
   */
  public int parse(CustomDocument doc);      
  
  /**
   * Specify if the parser is checking the syntax only
   * (by parsing but not firing callbacks). This allows
   * a 2 pass parse (typically for external use).
   *
   * @param syntaxOnly check the syntax only by not firing
   * callbacks.
   */
  public void setSyntaxOnly(boolean syntaxOnly); 

  /**
   * Get wether or not the parser is checking the syntax
   * only (by parsing but not firing callbacks). 
   *
   * @return boolean to indicate if only parsing (without callbacks)
   * is to be done.
   */  
  public boolean getSyntaxOnly();      
}
