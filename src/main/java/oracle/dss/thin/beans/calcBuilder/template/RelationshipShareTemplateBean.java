/*
 * Wraps a relationship share template as a UI web bean in the bibeans namespace under the
 * "relSCalcTemplate" name. The template, or a BoundValue supplying it, is kept in the single
 * attribute RELATIONSHIPSHARE_CALCTEMPLATE_ATTR, written by the constructor and both setters and
 * read by the getter.
 */
package oracle.dss.thin.beans.calcBuilder.template;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

/**
 * UI bean for the relationship share calculation template
 */

public class RelationshipShareTemplateBean extends BaseWebBean
{
  public RelationshipShareTemplateBean()
  {
    super("http://xmlns.oracle.com/bibeans", "relSCalcTemplate",
          null);
  }

  /**
   * Takes any object so either a template or a bound value can be stored at construction.
   */
  public RelationshipShareTemplateBean (Object RelationshipShareTemplate)
  {
    super("http://xmlns.oracle.com/bibeans", "relSCalcTemplate",
        null);
    this.setAttributeValue(RELATIONSHIPSHARE_CALCTEMPLATE_ATTR, RelationshipShareTemplate);
  }

 public final void setRelationshipShareTemplate (BoundValue RelationshipShareTemplate)
  {
    this.setAttributeValue( RELATIONSHIPSHARE_CALCTEMPLATE_ATTR, RelationshipShareTemplate);
  }


  public final void setRelationshipShareTemplate(RelationshipShareTemplate RelationshipShareTemplate)
  {
    this.setAttributeValue( RELATIONSHIPSHARE_CALCTEMPLATE_ATTR, RelationshipShareTemplate);
  }


  public final Object getRelationshipShareTemplate()
  {
    // Returns Object because the attribute may hold either a RelationshipShareTemplate or a
    // BoundValue.
    return this.getAttributeValue(RELATIONSHIPSHARE_CALCTEMPLATE_ATTR);
  }

   public static final AttributeKey RELATIONSHIPSHARE_CALCTEMPLATE_ATTR = BIConstants.RELATIONSHIPSHARE_CALCTEMPLATE_ATTR;

}
