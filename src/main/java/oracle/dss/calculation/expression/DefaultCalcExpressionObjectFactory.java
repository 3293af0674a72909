/*
 * Default factory that CalcExpressionContext falls back to for any key the user factory leaves
 * null. A static list, built once at class load, names the keys it knows. createObject compares
 * the key against the constants in turn, and the expression type matters only for the grammar
 * metadata provider.
 */
package oracle.dss.calculation.expression;

import java.util.ArrayList;

import oracle.dss.calculation.expression.parser.impl.BiCalcParserImpl;
import oracle.dss.calculation.expression.parser.impl.ErrorEncoderImpl;
import oracle.dss.calculation.expression.resolver.impl.CmItemGrammarMetadataProvider;
import oracle.dss.calculation.expression.resolver.impl.CmTokenExpressionResolver;
import oracle.dss.calculation.expression.validate.ValidationOptions;

public class DefaultCalcExpressionObjectFactory
    extends CalcExpressionObjectFactory implements CalcExpressionConstants
{
    /**
     * A single list shared by all instances and returned by getSupportedObjectTypes itself, so
     * changes made by a caller reach every instance.
     */
    private static ArrayList _SUPPORTED_OBJECT_TYPES_;
    static
    {
        _SUPPORTED_OBJECT_TYPES_ = (new ArrayList());
        _SUPPORTED_OBJECT_TYPES_.add(EXPRESSION_RESOLVER);
        _SUPPORTED_OBJECT_TYPES_.add(PARSER_IMPL);
        _SUPPORTED_OBJECT_TYPES_.add(VALIDATION_OPTIONS);
        _SUPPORTED_OBJECT_TYPES_.add(EXPRESSION_REPORTER);
        _SUPPORTED_OBJECT_TYPES_.add(EXPRESSION_VALIDATOR);
        _SUPPORTED_OBJECT_TYPES_.add(EXPRESSION_ENCODER);
        _SUPPORTED_OBJECT_TYPES_.add(ERROR_ENCODER);
        _SUPPORTED_OBJECT_TYPES_.add(GRAMMAR_METADATA_PROVIDER);
    }
    
    /**
     * Linear scan using equals on each entry's toString. A null or unknown key returns false.
     */
    public boolean isObjectTypeSupported(String objectType)
    {
        ArrayList alSupportedTypes = getSupportedObjectTypes();
        for(int i = 0; i < alSupportedTypes.size(); i++)
        {
            if(alSupportedTypes.get(i).toString().equals(objectType))return true;
        }
        return false;
    }
    
    public ArrayList getSupportedObjectTypes()
    {
        return _SUPPORTED_OBJECT_TYPES_;
    }

    /**
     * Encoders come from getInstance; the other non-null results are new on each call.
     * EXPRESSION_VALIDATOR and unknown keys give null. The grammar provider needs
     * EXPRESSION_TYPE_ITEM, so (GRAMMAR_METADATA_PROVIDER, 4) returns null.
     */
    public Object createObject(String objectType, int exprType)
    {
        if(EXPRESSION_RESOLVER.equals(objectType))return new CmTokenExpressionResolver();
        if(PARSER_IMPL.equals(objectType))return new BiCalcParserImpl();
        if(VALIDATION_OPTIONS.equals(objectType))
            return new ValidationOptions(CalcExpressionConstants.VALIDATION_OPTIONS_SYNTAX_N_RESOLVE);
        if(EXPRESSION_REPORTER.equals(objectType))return new ExpressionReporter();
        if(EXPRESSION_VALIDATOR.equals(objectType))
            return null;
        if(EXPRESSION_ENCODER.equals(objectType))return ExpressionEncoder.getInstance();
        if(ERROR_ENCODER.equals(objectType))return ErrorEncoderImpl.getInstance();
        if((GRAMMAR_METADATA_PROVIDER.equals(objectType)) && (EXPRESSION_TYPE_ITEM == exprType))
        {
            return (new CmItemGrammarMetadataProvider());
        }
        
        return null;
    }
}
