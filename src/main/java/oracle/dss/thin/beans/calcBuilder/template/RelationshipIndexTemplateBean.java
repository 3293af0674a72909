/*
 * Wraps a relationship index template as a UI web bean in the bibeans namespace under the
 * "relICalcTemplate" name. The template, or a BoundValue supplying it, lives in the single
 * attribute RELATIONSHIPINDEX_CALCTEMPLATE_ATTR, which the constructor and both setters write and
 * the getter reads.
 */
package oracle.dss.thin.beans.calcBuilder.template;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

/**
 * UI bean for the relationship index calculation template
 *
 *
 */

public class RelationshipIndexTemplateBean extends BaseWebBean
{
  public RelationshipIndexTemplateBean()
  {
    super("http://xmlns.oracle.com/bibeans", "relICalcTemplate",
          null);
  }

  /**
   * Takes any object so either a template or a bound value can be stored at construction.
   */
  public RelationshipIndexTemplateBean (Object relationshipIndexTemplate)
  {
    super("http://xmlns.oracle.com/bibeans", "relICalcTemplate",
        null);
    this.setAttributeValue(RELATIONSHIPINDEX_CALCTEMPLATE_ATTR, relationshipIndexTemplate);
  }

  public final void setRelationshipIndexTemplate (BoundValue relationshipIndexTemplate)
  {
    this.setAttributeValue( RELATIONSHIPINDEX_CALCTEMPLATE_ATTR, relationshipIndexTemplate);
  }


  public final void setRelationshipIndexTemplate(RelationshipIndexTemplate relationshipIndexTemplate)
  {
    this.setAttributeValue( RELATIONSHIPINDEX_CALCTEMPLATE_ATTR, relationshipIndexTemplate);
  }


  public final Object getRelationshipIndexTemplate()
  {
    // Returns Object because the attribute may hold either a RelationshipIndexTemplate or a
    // BoundValue.
    return this.getAttributeValue(RELATIONSHIPINDEX_CALCTEMPLATE_ATTR);
  }

  public static final AttributeKey RELATIONSHIPINDEX_CALCTEMPLATE_ATTR = BIConstants.RELATIONSHIPINDEX_CALCTEMPLATE_ATTR;

}
