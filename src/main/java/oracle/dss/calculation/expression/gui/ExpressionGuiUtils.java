/*
 * Fetches localized strings from the expression GUI bundle through the given component context's
 * resource handler; the private constructor leaves only the static method.
 */
package oracle.dss.calculation.expression.gui;

import oracle.dss.datautil.gui.component.BiComponentContext;

public class ExpressionGuiUtils {

  private ExpressionGuiUtils() {}
  
  public static String getGuiResourceString(BiComponentContext cc, String key)
  {
    return cc.getResourceHandler().getResourceString(ExpressionGuiConstants.EXPRESSION_GUI_BUNDLE_CLASS, key);
  }
}
