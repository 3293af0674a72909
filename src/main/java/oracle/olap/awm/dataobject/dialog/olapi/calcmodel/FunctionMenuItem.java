/*
 * Menu item that carries a calculation's group, name, template expression, function type and
 * equation-editor flag, so that one shared action listener can act on whichever item fired.
 */
package oracle.olap.awm.dataobject.dialog.olapi.calcmodel;

import javax.swing.JMenuItem;

public class FunctionMenuItem extends JMenuItem {
/**
 * Backs getName and setName, which override the Component versions.
 */
String m_name;
String m_expression;
String m_functionType;
String m_group;
/**
 * Defaults to true; FunctionMenu clears it only for a template entry whose hasEditor is false.
 */
boolean m_hasEquationEditor = true;

public static final String TYPE_EXPRESSION = "EXPRESSION";
  
  public FunctionMenuItem() {
    super();
  }

  public String getName() {
    return m_name;
  }
  
  public void hasEquationEditor(boolean hasEquationEditor)
  {
    m_hasEquationEditor = hasEquationEditor;
  }

  public boolean hasEquationEditor()
  {
    return m_hasEquationEditor;    
  }
  
  public void setName(String name) {
    m_name = name;
  }

  public void setGroup(String group) {
    m_group = group;
  }

  public String getGroup() {
    return m_group;
  }
  
  public void setExpression(String expression) {
    m_expression = expression;
  }

  public String getExpression() {
    return m_expression;
  }

  public void setFunctionType(String functionType) {
    m_functionType = functionType;
  }

  public String getFunctionType() {
    return m_functionType;
  }

}
