/*
 * Keeps the parser's collaborators in a HashMap keyed by the string constants, with typed getters
 * that cast each entry back to its type. initialize must run first: it stores the caller's
 * resolver, providers and resource handler, then builds the remaining collaborators through
 * _createObject, which tries the user factory and falls back to the default factory for each key.
 * validate checks that the core entries are present before parsing. calculateValidateResult then
 * combines the parsed model with the reporter's collected exceptions to give a result code.
 */
package oracle.dss.calculation.expression;

import java.util.ArrayList;
import java.util.HashMap;

import oracle.bali.share.util.IntegerUtils;
import oracle.dss.calculation.expression.model.ExpressionModel;
import oracle.dss.calculation.expression.parser.BiCalcParserBaseImpl;
import oracle.dss.calculation.expression.resolver.ExpressionResolver;
import oracle.dss.calculation.expression.resolver.GrammarMetadataProvider;
import oracle.dss.calculation.expression.resolver.ObjectResolver;
import oracle.dss.calculation.expression.validate.ExpressionValidator;
import oracle.dss.calculation.expression.validate.ValidationOptions;
import oracle.dss.datautil.provider.BIProvider;
import oracle.dss.datautil.provider.MetadataProvider;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.gui.ResourceHandler;

/**
 * Context information for Calculation Expression Parser.
 */

public class CalcExpressionContext
    extends HashMap implements CalcExpressionConstants
{
    /**
     * May be null; getFactory then hands out m_defaultFactory instead.
     */
    CalcExpressionObjectFactory m_userFactory;
    DefaultCalcExpressionObjectFactory m_defaultFactory;

    /*
    Constructor
    */
    public CalcExpressionContext(CalcExpressionObjectFactory factory)
    {
        // Always created, so _createObject has a fallback whether or not a user factory was given.
        m_defaultFactory = new DefaultCalcExpressionObjectFactory();
        m_userFactory = factory;
    }

    public CalcExpressionObjectFactory getFactory()
    {
        return m_userFactory!=null?m_userFactory:m_defaultFactory;
    }

    /**
     * @return label type of the object as a string
     */
    public String getLabelType()
    {
        // LABEL_TYPE is stored only when initialize receives a non-null label type; otherwise
        // DEFAULT_LABEL_TYPE is returned. A non-String value is converted with toString.
        Object labelType = get(LABEL_TYPE);
        if (null == labelType)
        {
            // default label type
            return DEFAULT_LABEL_TYPE;
        }
        else
        {
            return labelType.toString();
        }
    }

    // typed getters for the context properties
    public ExpressionReporter getExpressionReporter()
    {
        // Each typed getter returns null if its key was never stored. It throws ClassCastException
        // if addProperty put a value of another type under that key.
        return (ExpressionReporter) get(EXPRESSION_REPORTER);
    }

    public ResourceHandler getResourceHandler()
    {
        return (ResourceHandler) get(RESOURCE_HANDLER);
    }

    public MetadataProvider getMetadataProvider()
    {
        return (MetadataProvider) get(METADATA_PROVIDER);
    }

    public BIProvider getBIProvider()
    {
        return (BIProvider) get(BI_PROVIDER);
    }

    public ExpressionResolver getExpressionResolver()
    {
        return (ExpressionResolver) get(EXPRESSION_RESOLVER);
    }

    public ObjectResolver getObjectResolver()
    {
        return (ObjectResolver) get(OBJECT_RESOLVER);
    }

    public BiCalcParserBaseImpl getBiCalcParserImpl()
    {
        return (BiCalcParserBaseImpl) get(PARSER_IMPL);
    }

    public ValidationOptions getValidationOptions()
    {
        return (ValidationOptions) get(VALIDATION_OPTIONS);
    }

    public ExpressionModel getInputExpressionModel()
    {
        return (ExpressionModel) get(INPUT_EXPRESSION_MODEL);
    }

    public GrammarMetadataProvider getGrammarMetadataProvider()
    {
        return (GrammarMetadataProvider) get(GRAMMAR_METADATA_PROVIDER);
    }

    public ExpressionValidator getExpressionValidator()
    {
        return (ExpressionValidator) get(EXPRESSION_VALIDATOR);
    }

    public ExpressionEncoder getExpressionEncoder()
    {
        return (ExpressionEncoder) get(EXPRESSION_ENCODER);
    }

    public ErrorEncoder getErrorEncoder()
    {
        return (ErrorEncoder) get(ERROR_ENCODER);
    }

    // generic property access
    public void addProperty(Object key, Object value)
    {
        // Can overwrite entries written by initialize, such as PARSER_IMPL. The value must be of
        // the type the matching typed getter casts to.
        put(key, value);
    }

    public Object getProperty(Object key)
    {
        return get(key);
    }

    public void removeProperty(Object key)
    {
        remove(key);
    }
 

    // typing
    public int getExpressionType()
    {
        // Only an Integer value is unboxed; initialize stores one through IntegerUtils.getInteger.
        // A missing value or, for example, the String "2" yields EXPRESSION_TYPE_INVALID.
        Object actType = get(EXPRESSION_TYPE);
        if (
            null != actType
            && actType.getClass().isAssignableFrom(java.lang.Integer.class)
        )
        {
            return (((java.lang.Integer)actType).intValue());
        }
        else
        {
            return EXPRESSION_TYPE_INVALID;
        }
    }

    /**
     * @return true if it is valid
     * @exception IllegalArgumentException if there are some parts not
     * set.
     */
    public boolean validate()
    {
        // make sure all the necessary contexts are set.
        if (
            (EXPRESSION_TYPE_INVALID == getExpressionType())
            || (null == getLabelType())
            || (null == getExpressionReporter())
            || (null == getBiCalcParserImpl())
            ||  (null == getValidationOptions())
            || (null == getExpressionEncoder())
        )
        {
            // Raised when the expression type is invalid or any of the core collaborators is
            // missing. The message is looked up through the stored resource handler.
            throw new IllegalArgumentException(
                getResourceHandler().getResourceString(
                    EXPRESSION_BUNDLE_CLASS,
                    "calc_expr_not_init")
                );
        }
        // if there is syntax and resolve, more needs to be present.
        if (
            (getValidationOptions().isSupported(
                CalcExpressionConstants.VALIDATION_OPTIONS_SYNTAX_N_RESOLVE
            ))
            && (
                (null == getObjectResolver())
                || (null == getBIProvider())
                || (null == getObjectResolver())
                || (null == getMetadataProvider())
                || (null == getExpressionResolver())
                || (null == getExpressionValidator())
                || (null == getErrorEncoder())
                || (null == getGrammarMetadataProvider())
                || (null == get(EXPRESSION_TO_ET_MAPPER))
            )
        )
        {
            new IllegalArgumentException(
                getResourceHandler().getResourceString(
                    EXPRESSION_BUNDLE_CLASS,
                    "calc_expr_not_init")
                );
        }
        // The first check either passes or ends the method by exception, so false is never
        // returned.
        return(true);
    }

    /**
     *  check the state of the validity of a parsed expression model/ result.
     *  @param ctxt the context which contains the reporter for any errors
     *  @param parsedModel the expression model whose validity is to be determined.
     *  @return VALIDATE_RESULT_SUCCESS if Expression parsing is successful, otherwise VALIDATE_RESULT_FAILURE
     */
    public int calculateValidateResult(
        CalcExpressionContext ctxt, ExpressionModel parsedModel)
    {
        // Starts as success and drops to failure on a null model, a model with no parsed object,
        // or a reporter holding at least one exception. A non-null ctxt must carry a reporter,
        // because getExceptions is called on it directly.
        int result = CalcExpressionConstants.VALIDATE_RESULT_SUCCESS;
        // this is defensive - ensure context exceptiosn are consistent with result.
        ArrayList alExp = 
            ((ctxt != null)
            ?(ctxt.getExpressionReporter().getExceptions())
            :(null));

        // Example: a model with a parsed object, but a reporter that has collected one exception,
        // gives VALIDATE_RESULT_FAILURE. With a null ctxt only the model is checked.
        if(parsedModel == null || parsedModel.getParsedObject() == null ||
          (alExp != null && alExp.size() > 0))
          result = CalcExpressionConstants.VALIDATE_RESULT_FAILURE;

        return result;
    }

    public void initialize(int exprType,
                           String labelType,
                           ObjectResolver objResolver,
                           BIProvider biProv,
                           MetadataProvider mdProv,
                           ResourceHandler resHandler,
                           ErrorHandler errHandler)

        throws IllegalArgumentException
    {
        boolean bInvalid = false;
   
        // Only EXPRESSION_TYPE_INVALID (-1) is rejected here, so values such as 0 or 99 pass.
        if (EXPRESSION_TYPE_INVALID == exprType)
        {
            bInvalid = true;
        }
        
        if (
            bInvalid
            || (objResolver == null)
            || (biProv == null)
            || (mdProv == null)
            || (resHandler == null)
        )
        {
            // A fresh ResourceHandler is used because resHandler may itself be the missing
            // argument. labelType and errHandler are allowed to be null.
            throw new IllegalArgumentException(
                (new ResourceHandler()).getResourceString(
                    EXPRESSION_BUNDLE_CLASS,
                    "cant_crt_calc_expr_ctxt")
                );
        }
        // set expression type
        put(EXPRESSION_TYPE, IntegerUtils.getInteger(exprType));
        if (labelType != null)
        {
            put(LABEL_TYPE, labelType);
        }
        // These four arguments are stored as given; the collaborators below come from the
        // factories.
        put(OBJECT_RESOLVER, objResolver);
        put(BI_PROVIDER, biProv);
        put(METADATA_PROVIDER, mdProv);
        put(RESOURCE_HANDLER, resHandler);
        // object factory objects; create and use them.

        ExpressionReporter reporter = (ExpressionReporter) _createObject(EXPRESSION_REPORTER,exprType);
        // The error handler may be null; ExpressionReporter.error then only records the exception
        // in its list.
        if(reporter != null)
          reporter.setErrorHandler(errHandler);
        put(EXPRESSION_REPORTER,reporter);

        // Entries may be stored as null. Both factories shown return null for
        // EXPRESSION_VALIDATOR, and for GRAMMAR_METADATA_PROVIDER unless exprType is
        // EXPRESSION_TYPE_ITEM.
        put(EXPRESSION_RESOLVER,_createObject(EXPRESSION_RESOLVER,exprType));
        put(PARSER_IMPL,_createObject(PARSER_IMPL,exprType));
        put(VALIDATION_OPTIONS,_createObject(VALIDATION_OPTIONS,exprType));
        put(EXPRESSION_VALIDATOR,_createObject(EXPRESSION_VALIDATOR,exprType));
        put(EXPRESSION_ENCODER,_createObject(EXPRESSION_ENCODER,exprType));
        put(ERROR_ENCODER,_createObject(ERROR_ENCODER,exprType));
        put(GRAMMAR_METADATA_PROVIDER,_createObject(GRAMMAR_METADATA_PROVIDER,exprType));
    }

    /**
     * Returns null only when both factories return null. When no user factory was given,
     * getFactory is already the default factory, so a null result asks it a second time with the
     * same arguments.
     */
    private Object _createObject(String objectType, int exprType)
    {
        Object obj=null;
        if((obj=getFactory().createObject(objectType,exprType))==null)
        {
            obj=m_defaultFactory.createObject(objectType,exprType);
        }
        return obj;        
    }
}
