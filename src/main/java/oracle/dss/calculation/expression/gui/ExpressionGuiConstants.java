/*
 * Names the expression GUI resource bundle by its class name, which string lookups use as the
 * bundle identifier.
 */
package oracle.dss.calculation.expression.gui;

import oracle.dss.calculation.expression.gui.resource.ExpressionGuiBundle;

public interface ExpressionGuiConstants
{
  public static final String EXPRESSION_GUI_BUNDLE_CLASS    = ExpressionGuiBundle.class.getName();
}
