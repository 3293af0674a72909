/*
 * Holds a token's type, image and support flag in a HashMap under fixed string keys, stored
 * through CalcExpressionUtils.putPropertySafely. Typed getters read the entries back and fall back
 * to defaults when an entry is absent or has the wrong type.
 */
package oracle.dss.calculation.expression.resolver;

import java.util.HashMap;

import oracle.bali.share.util.IntegerUtils;
import oracle.dss.calculation.expression.resolver.token.ExpressionToken;
import oracle.dss.calculation.expression.utils.CalcExpressionUtils;

public class GrammarMetadata extends HashMap 
{  
  public static final String GRAMMAR_METADATA_TOKEN_TYPE       = "token_type";
  public static final String GRAMMAR_METADATA_TOKEN_IMAGE      = "token_image";
  public static final String GRAMMAR_METADATA_IS_SUPPORTED    = "is_supported";
  
  protected ExpressionToken m_token;
  protected boolean         m_bIsGrammarSupported = false;

  /**
   * No token type is stored here, so getTokenType on this metadata returns -1.
   */
  public GrammarMetadata(String tokenImage, boolean isSupported)
  {
    CalcExpressionUtils.putPropertySafely(this, GRAMMAR_METADATA_TOKEN_IMAGE, tokenImage);    
    CalcExpressionUtils.putPropertySafely(this, GRAMMAR_METADATA_IS_SUPPORTED, new Boolean(isSupported));    
  }

  public GrammarMetadata(int tokenType, String tokenImage, boolean isSupported)
  {
    CalcExpressionUtils.putPropertySafely(this, GRAMMAR_METADATA_TOKEN_TYPE, IntegerUtils.getInteger(tokenType));
    CalcExpressionUtils.putPropertySafely(this, GRAMMAR_METADATA_TOKEN_IMAGE, tokenImage);
    CalcExpressionUtils.putPropertySafely(this, GRAMMAR_METADATA_IS_SUPPORTED, new Boolean(isSupported));
  }

  public int getTokenType()
  {
    // Returns -1 when no Integer is stored under the type key.
    return getIntegerValue(get(GRAMMAR_METADATA_TOKEN_TYPE));
  }

  public String getTokenImage()
  {
    // The entry is cast directly, so a non-String value under this key throws ClassCastException.
    return (String)get(GRAMMAR_METADATA_TOKEN_IMAGE);
  }

  public boolean isGrammarSupported()
  {
    return getBooleanValue(get(GRAMMAR_METADATA_IS_SUPPORTED));
  }

  /**
   * Returns the int only for a non-null Integer; null or any other class gives -1.
   */
  protected int getIntegerValue(Object obj)
  {
    int nValue = -1;

    if ((null != obj) && (Integer.class.isAssignableFrom(obj.getClass())))
    {
      nValue = ((Integer)obj).intValue();
    }
    
    return nValue;
  }

  /**
   * Returns the flag only for a non-null Boolean; null or any other class gives false.
   */
  protected boolean getBooleanValue(Object obj)
  {
    boolean bValue = false;

    if ((null != obj) && (Boolean.class.isAssignableFrom(obj.getClass())))
    {
      bValue = ((Boolean)obj).booleanValue();
    }
    
    return bValue;
  }
}
