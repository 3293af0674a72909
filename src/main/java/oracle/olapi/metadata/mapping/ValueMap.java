/*
 * Abstract map that gives its subclasses one property, the Expression of their values, and the
 * lookup that resolves that property's tag; subclasses such as AttributeMap and MeasureMap check
 * their own tags before falling back to this lookup.
 */
package oracle.olapi.metadata.mapping;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.BaseMetadataProvider;
import oracle.olapi.metadata.XMLTag;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;
import oracle.olapi.syntax.Expression;

/**
 * A map that says where the values of a metadata object come from.
 */
public abstract class ValueMap extends ObjectMap
{
  protected ValueMap(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  protected ValueMap(String id, String name, short status, BaseMetadataProvider mdp,
                    BaseMetadataObject containedBy)
  {
    super(id, name, status, mdp, containedBy);
  }

  protected ValueMap(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }

  /**
   * Only the local name is compared, so the namespace is ignored here and passed on unchanged to
   * the superclass.
   */
  protected XMLTag getPropertyXMLTag(String namespace, String name)
  {
    if (MappingXMLTags.EXPRESSION.matches(name))
      return MappingXMLTags.EXPRESSION;
    return super.getPropertyXMLTag(namespace, name);
  }

  /** The expression that gives the values. */
  public Expression getExpression()
  {
    return (Expression)getPropertyObjectValue(MappingXMLTags.EXPRESSION);
  }

  public void setExpression(Expression expression)
  {
    setPropertyObjectValue(MappingXMLTags.EXPRESSION, expression);
  }
}
