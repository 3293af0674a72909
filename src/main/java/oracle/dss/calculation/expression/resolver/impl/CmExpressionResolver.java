/*
 * Builds resolved strings from the leaves upward. Literals and functions resolve to their own
 * image, and object-map tokens are passed to the context's ObjectResolver. addChildren joins the
 * children's resolved strings around the parent's and attaches the children to the parent.
 * createRootNodeIfNeeded then wraps the final element in a RootExpressionToken, copying its
 * resolved string, its children and its dimension-member attributes.
 */
package oracle.dss.calculation.expression.resolver.impl;

import java.util.ArrayList;

import oracle.dss.calculation.expression.CalcExpressionContext;
import oracle.dss.calculation.expression.resolver.ExpressionResolver;
import oracle.dss.calculation.expression.resolver.token.CompoundToken;
import oracle.dss.calculation.expression.resolver.token.ExpressionToken;
import oracle.dss.calculation.expression.resolver.token.ObjectMapToken;
import oracle.dss.calculation.expression.resolver.token.RootExpressionToken;
import oracle.dss.calculation.expression.resolver.token.SimpleExpressionToken;

public class CmExpressionResolver extends ExpressionResolver
{  
  /**
   * The parent is always returned. When children is null, or has zero or more than two entries,
   * the parent is left unchanged. One child under a CompoundToken is bracketed, two children are
   * joined around the parent, and one child under any other token is prefixed by the parent.
   */
  public Object addChildren(CalcExpressionContext context, Object parent, ArrayList children)
  {
    Object tokenToReturn = null;

    if (null != children)
    {
      
      StringBuffer buffer = new StringBuffer();

      // The parent's first two operator tokens must be SimpleExpressionTokens. With operator
      // images ( and ) and child a, the result is (a).
      if ((children.size() == 1) && (parent instanceof CompoundToken))
      {
        ArrayList arChildOperatorTokens = ((CompoundToken)parent).getChildOperatorTokens();
        buffer.append(((SimpleExpressionToken)arChildOperatorTokens.get(0)).getImage()); // set opening (
        buffer.append(((ExpressionToken)children.get(0)).getResolvedObject()); // add child
        buffer.append(((SimpleExpressionToken)arChildOperatorTokens.get(1)).getImage()); // set closing )
        ((ExpressionToken)parent).setResolvedObject(buffer.toString());
        ((ExpressionToken)parent).addChild(((ExpressionToken)children.get(0)));
      }
      else if (children.size() == 2)
      {
        // For children a and b with parent +, the pass at i=0 attaches a and builds a+b. The pass
        // at i=1 attaches b and then stops.
        for (int i = 0; i < children.size(); i++ )
        {
          ((ExpressionToken)parent).addChild(((ExpressionToken)children.get(i)));
          // The last child is attached but must not start another join, because children.get(i+1)
          // would run past the list.
          if (i == children.size() - 1) // is it last element
            break;
          buffer.append(((ExpressionToken)children.get(i)).getResolvedObject());
          buffer.append(((ExpressionToken)parent).getResolvedObject());
          buffer.append(((ExpressionToken)children.get(i+1)).getResolvedObject());
        }  
        ((ExpressionToken)parent).setResolvedObject(buffer.toString());
        return parent;
      }
      else if (children.size() == 1)
      {
        ((ExpressionToken)parent).addChild(((ExpressionToken)children.get(0)));
        // Prefix form: with parent - and child a, the result is -a.
        buffer.append(((ExpressionToken)parent).getResolvedObject());
        buffer.append(((ExpressionToken)children.get(0)).getResolvedObject());
        ((ExpressionToken)parent).setResolvedObject(buffer.toString());
      }
    }
    tokenToReturn = parent;
  
    return tokenToReturn;
  }

  public Object createRootNodeIfNeeded(CalcExpressionContext context, Object objLiteralRootElement)
  {
    // A new root of token type 1 is built on every call.
    RootExpressionToken root = new RootExpressionToken(1);
    root.setResolvedObject(((ExpressionToken)objLiteralRootElement).getResolvedObject());
    ArrayList arChildren = ((ExpressionToken)objLiteralRootElement).getChildren();
    String sResolvedDimension = (String)((ExpressionToken)objLiteralRootElement).getTokenAttributes().get("token_attr_rexolved_dimension_member");
    String sResolvedDimensionLevel = (String)((ExpressionToken)objLiteralRootElement).getTokenAttributes().get("token_attr_rexolved_dimension_member_level");

    // These attributes exist only when CmObjectResolver resolved the element, and both must be
    // present for either to be copied.
    if (null != sResolvedDimension && null != sResolvedDimensionLevel) 
    {
      root.getTokenAttributes().put("token_attr_rexolved_dimension_member",sResolvedDimension);
      root.getTokenAttributes().put("token_attr_rexolved_dimension_member_level",sResolvedDimensionLevel);
    }

    if (null != arChildren)
    {
      for (int i = 0; i < arChildren.size(); i++)
      {
        ExpressionToken child = (ExpressionToken)arChildren.get(i);
        // addChild makes the root each child's parent, while the element's own child list still
        // holds them.
        root.addChild(child);
      }
    }

    return root;    
  }

  public Object resolveObject(CalcExpressionContext context, ObjectMapToken token)
  {
    // The cast requires the context's ObjectResolver to return an ObjectMapToken, as
    // CmObjectResolver does.
    return (ObjectMapToken)context.getObjectResolver().resolveObject(context, token);    
  }

  public Object resolveFunction(CalcExpressionContext context, ExpressionToken token)
  {
    // A function resolves to its own image, and the same token is returned.
    token.setResolvedObject(token.getImage());
    return token;
  }

  public Object resolveLiteral(CalcExpressionContext context, SimpleExpressionToken token)
  {
    // A literal resolves to its own image, and the same token is returned.
    token.setResolvedObject(token.getImage());
    return token;
  }
}
