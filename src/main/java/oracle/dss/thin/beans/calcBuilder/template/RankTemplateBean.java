/*
 * Wraps a rank template as a UI web bean in the bibeans namespace under the "rankCalcTemplate"
 * name. The template, or a BoundValue that yields it, sits in one attribute keyed by
 * RANK_CALCTEMPLATE_ATTR, which the constructor and both setters write and the getter reads.
 */
package oracle.dss.thin.beans.calcBuilder.template;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

/**
 * UI bean for the rank calculation template
 */

public class RankTemplateBean extends BaseWebBean
{
  public RankTemplateBean()
  {
    super("http://xmlns.oracle.com/bibeans", "rankCalcTemplate",
          null);
  }

  /**
   * Accepts any object so a template or a bound value can be stored directly at construction.
   */
  public RankTemplateBean (Object rankTemplate)
  {
    super("http://xmlns.oracle.com/bibeans", "rankCalcTemplate",
        null);
    this.setAttributeValue(RANK_CALCTEMPLATE_ATTR, rankTemplate);
  }

  public final void setRankTemplate (BoundValue rankTemplate)
  {
    this.setAttributeValue( RANK_CALCTEMPLATE_ATTR, rankTemplate);
  }

  public final void setRankTemplate(RankTemplate rankTemplate)
  {
    this.setAttributeValue( RANK_CALCTEMPLATE_ATTR, rankTemplate);
  }

  public final Object getRankTemplate()
  {
    // Returns Object because either setter may have stored a RankTemplate or a BoundValue.
    return this.getAttributeValue(RANK_CALCTEMPLATE_ATTR);
  }

  public static final AttributeKey RANK_CALCTEMPLATE_ATTR = BIConstants.RANK_CALCTEMPLATE_ATTR;

}
