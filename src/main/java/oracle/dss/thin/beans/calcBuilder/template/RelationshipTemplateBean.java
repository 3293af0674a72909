/*
 * Wraps a relationship template as a UI web bean in the bibeans namespace under the
 * "relCalcTemplate" name. The template, or a BoundValue supplying it, is kept in the single
 * attribute RELATIONSHIP_CALCTEMPLATE_ATTR, written by the constructor and both setters and read
 * back by the getter as a plain Object.
 */
package oracle.dss.thin.beans.calcBuilder.template;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

/**
 * UI bean for the relationship calculation template
 *
 *
 */

public class RelationshipTemplateBean extends BaseWebBean
{
  public RelationshipTemplateBean()
  {
    super("http://xmlns.oracle.com/bibeans", "relCalcTemplate",
          null);
  }

  /**
   * Takes any object so either a template or a bound value can be stored at construction.
   */
  public RelationshipTemplateBean (Object RelationshipTemplate)
  {
    super("http://xmlns.oracle.com/bibeans", "relCalcTemplate",
        null);
    this.setAttributeValue(RELATIONSHIP_CALCTEMPLATE_ATTR, RelationshipTemplate);
  }

  public final void setRelationshipTemplate (BoundValue RelationshipTemplate)
  {
    this.setAttributeValue( RELATIONSHIP_CALCTEMPLATE_ATTR, RelationshipTemplate);
  }


  public final void setRelationshipTemplate(RelationshipTemplate RelationshipTemplate)
  {
    this.setAttributeValue( RELATIONSHIP_CALCTEMPLATE_ATTR, RelationshipTemplate);
  }


  public final Object getRelationshipTemplate()
  {
    return this.getAttributeValue(RELATIONSHIP_CALCTEMPLATE_ATTR);
  }

  public static final AttributeKey RELATIONSHIP_CALCTEMPLATE_ATTR = BIConstants.RELATIONSHIP_CALCTEMPLATE_ATTR;

}
