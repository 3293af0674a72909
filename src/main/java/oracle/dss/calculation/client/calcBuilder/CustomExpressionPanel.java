/*
 * Displays a calc step as read-only formula text in a text pane. Both the builder context and the
 * step must be set before initialize. The layout is built once, and the text is regenerated on
 * every call with a parser created from the context, using the context's display label type. A
 * missing input or an empty formula makes initialize return false.
 */
package oracle.dss.calculation.client.calcBuilder;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTextPane;

import oracle.dss.selection.calcStep.CalcStep;

public class CustomExpressionPanel extends JPanel {
  public void setBuilderContext(CalcBuilderContext ctx) {
    m_builderContext = ctx;
  }

  public void setCalcStep(CalcStep calcStep) {
    m_calcStep = calcStep;
  }

  public boolean initialize() {
    if((null == m_builderContext) || (null == m_calcStep)) {
      return false;
    }

    // The layout is built only on the first successful call; later calls just refresh the text, so
    // the panel can be reused for another step.
    if(!m_bInitialized) {
      if(!initContents()) {
        // Drops any components already added, so a later retry starts from an empty panel.
        removeAll();
        return false;
      }
      m_bInitialized = true;
    }

    return updateFormula();
  }

  private boolean initContents() {
    setLayout(new BorderLayout());
    m_formulaPane = new JTextPane();
    m_formulaPane.setEditable(false);
    add(m_formulaPane, BorderLayout.CENTER);

    return true;
  }

  private boolean updateFormula() {
    String formula = null;

    if((null == m_calcStep) || (null == m_builderContext) || 
        null == m_formulaPane )
    {
        return false;
    }

    formula = CalcBuilderUtils.createCalcParser( m_builderContext ).toString(
        m_calcStep, m_builderContext.getDisplayLabelType() );

    if (null == formula || 0 == formula.length())
    {
        return false;
    }

    m_formulaPane.setText(formula);

    return true;
  }

  private boolean m_bInitialized = false;

  private CalcBuilderContext m_builderContext = null;
  private CalcStep m_calcStep = null;
  private JTextPane m_formulaPane = null;
}
