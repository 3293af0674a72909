/*
 * Evaluates a method or constructor call node through reflection: each argument node is evaluated,
 * its parameter type comes from a class name resolved by the owning expression or, when that
 * lookup returns null, from the argument's runtime class, and the call is made on the parent value
 * or builds a new object. The result becomes the parent value of the left child, so chained calls
 * run left to right. Argument nodes and parameter class names sit in two lists read by the same
 * index.
 */
package oracle.jbo.expr;

import com.sun.java.util.collections.ArrayList;

public class JIParserMethodNode extends JIParserNode
{
    public JIParserMethodNode(JIExpr expr, String methName)
    {
        super(expr, 25, methName, null); // method call node
    }


    public Object evaluate(JIValueSupplier valSupplier)
    {
        Object instVal = getParentVal(),res,parms[];
        Class parmCls[];
        int  i;

        res = null;

        parms   = null;
        parmCls = null;

        // A constructor call must have no parent value; any other call needs one, either an object
        // or a Class for a static call.
        if (mCons != true)
        {
            // Normal instance method or class static

            if (instVal == null)
            {
               throw new JIException("Method call has no object context");
            }
        }
        else
        {
            // Construction of an object, must have null context

            if (instVal != null)
            {
                throw new JIException("Invalid object construction specification");
            }
        }

        // With no arguments both arrays stay null, which reflection treats as an empty parameter
        // list.
        if (mParmValVec.size() > 0)
        {
            parmCls = new Class[mParmValVec.size()];
            parms   = new Object[mParmValVec.size()];
        }

        Class cls;
        for (i=0;i<mParmValVec.size();i++)
        {
           try
           {
               // Class names and argument nodes are paired by index, so addParmClass and addParm
               // must be called equally often and in the same order.
               cls = getExpr().findClass((String) mParmClsVec.get(i));
           }
           catch (java.lang.ClassNotFoundException e)
           {
               throw new JIException("ClassNotFound: " + e.getMessage());
           }

           parms[i] = ((JIParserNode) mParmValVec.get(i)).evaluate(valSupplier);

           if (cls != null)
           {
               parmCls[i] = cls;
           }
           else
           {
               // The runtime class is used as is, so getMethod will not match a method whose
               // parameter is declared as a superclass or interface of it.
               parmCls[i] = parms[i].getClass();
           }
        }

        try
        {
            if (mCons)
            {
                cls = getExpr().findClass(getString());
                res = cls.getConstructor(parmCls).newInstance(parms);
            }
            else
            {
                if (instVal instanceof Class)
                {
                    // A Class parent value makes this a static call; Method.invoke ignores the
                    // receiver for static methods.
                    cls = (Class) instVal;
                }
                else
                {
                    cls = instVal.getClass();
                }
                res = cls.getMethod(getString(), parmCls).invoke(instVal, parms);
            }
        }
        catch (java.lang.Exception e)
        {
            // Any reflection failure, including an exception thrown by the called method, is
            // rethrown with only its class name and message.
            throw new JIException(e.getClass().getName() + ": " + e.getMessage());
        }

        // The left child continues the chain: it gets this result as its parent value, plus this
        // node's rvalue flag and value.
        JIParserNode n = getLeftChild();
        if (n != null)
        {
            n.setIsRValue(isRValue());
            n.setParentVal(res);
            n.setVal(getVal());
            res = n.evaluate(valSupplier);
        }
        return (res);
    }
    
    public void setCons(boolean cons)
    {
        mCons = cons;
    }
    

    public void addParmClass(String parmCls)
    {
        mParmClsVec.add(parmCls);
    }

    public void addParm(JIParserNode parm)
    {
        mParmValVec.add(parm);
    }

    public ArrayList getParmValVec()
    {
        return(mParmValVec);
    }
       
    private ArrayList mParmClsVec = new ArrayList();
    private ArrayList mParmValVec = new ArrayList();
    private boolean   mCons    = false;
}
