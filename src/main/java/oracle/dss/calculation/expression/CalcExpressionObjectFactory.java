package oracle.dss.calculation.expression;

import java.util.ArrayList;

/**
 * Abstract class that has methods that allow other objects to be created and
 * inform the consumers of this object about the objects supported,
 * create the objects etc...
 *
 */
public abstract class CalcExpressionObjectFactory 
{
    /**
     * createObject returns null when it has nothing for the type. CalcExpressionContext then asks
     * the default factory.
     */
    public abstract boolean isObjectTypeSupported(String objectType);
    public abstract ArrayList getSupportedObjectTypes();
    public abstract Object createObject(String objectType, int exprType);
}
