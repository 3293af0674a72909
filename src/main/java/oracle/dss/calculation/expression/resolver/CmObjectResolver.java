/*
 * Resolves an object-map token by taking the text between the first "[" and the last "]" of its
 * image as a key, looking that key up in the input expression model's object map, and writing the
 * mapped member and level onto the token. isValidObjectType accepts every object type string.
 */
package oracle.dss.calculation.expression.resolver;

import oracle.dss.calculation.expression.CalcExpressionConstants;
import oracle.dss.calculation.expression.CalcExpressionContext;
import oracle.dss.calculation.expression.model.ExpressionObjectMap;
import oracle.dss.calculation.expression.model.ObjectMapValue;
import oracle.dss.calculation.expression.resolver.token.ObjectMapToken;

public class CmObjectResolver extends ObjectResolver
  implements CalcExpressionConstants
{
  public boolean isValidObjectType(String sObjectType)
  {
    // Valid for all object types
    return true;
  }

  public Object resolveObject(CalcExpressionContext ctx, ObjectMapToken token)
  {
    ExpressionObjectMap objectMap = ctx.getInputExpressionModel().getExpressionObjectMap();
    String sCmObjectMapEntry = token.getImage();
    // Everything is inside the square brackets.
    String sKey = sCmObjectMapEntry.substring(sCmObjectMapEntry.indexOf("[")+1, sCmObjectMapEntry.lastIndexOf("]"));
    ObjectMapValue objMapValue = objectMap.getObjectMapValue(sKey);
    String sDimensionMember = (String)objMapValue.getValue();
    String sDimensionMemberLevel = (String)objMapValue.getLevel();

    // CmExpressionResolver.createRootNodeIfNeeded reads these two attribute keys back and copies
    // them to the root only when both are non-null.
    token.getTokenAttributes().put("token_attr_rexolved_dimension_member", sDimensionMember);
    token.getTokenAttributes().put("token_attr_rexolved_dimension_member_level", sDimensionMemberLevel);
    // The member is wrapped in single quotes, so a member Q1 resolves to 'Q1'.
    String sResolvedObject = "'"+sDimensionMember+"'";
    token.setResolvedObject(sResolvedObject);

    // The same token is returned, now carrying its attributes and resolved string.
    return token;
  }
}
