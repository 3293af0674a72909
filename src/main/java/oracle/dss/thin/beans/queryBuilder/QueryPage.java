/*
 * The contract for wizard pages that share the builder's QueryCustomizerContext.
 */
package oracle.dss.thin.beans.queryBuilder;

import oracle.dss.thin.beans.wizard.WizardPage;

public interface QueryPage
  extends WizardPage
{
  public void setQueryCustomizerContext(QueryCustomizerContext qcc);

  public QueryCustomizerContext getQueryCustomizerContext();
}
