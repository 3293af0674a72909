package oracle.dss.thin.beans.calcBuilder;

import oracle.dss.thin.beans.wizard.WizardPage;

/**
 * Custom calculation pages, such as <code>NameTypeCalcPage</code>
 * need to implement this interface if they need to be a part
 * of the <code>CalcBuilder</code> wizard. See the example implementation
 * of <code>CalcBuilder</code>
 *
 * @see CalcCustomizer
 */
public interface CalcPage extends WizardPage, CalcCustomizer {

}
