package oracle.dss.util;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A call queued on an object: the name of the method, its parameters (each with the type it is
 * declared as), and whether running it makes a new cursor. Execute calls the method on the object
 * it is given; a parameter declared as a wrapper type (Integer, Boolean ...) also matches a
 * method parameter of the primitive type.
 */
public class Operation implements Serializable
{
    protected String m_method = null;
    protected Parameter[] m_params = null;
    protected boolean m_generatesCursor = false;

    public Operation(String method, Parameter[] params, boolean generatesCursor)
    {
        m_method = method;
        m_params = params;
        m_generatesCursor = generatesCursor;
    }

    /** The name of the method the operation calls. */
    public String getName()
    {
        return m_method;
    }

    public boolean generatesCursor()
    {
        return m_generatesCursor;
    }

    /**
     * Calls the method on the target with the parameters' values and returns its result. What
     * the method throws comes wrapped in an InvocationTargetException, as from a reflective call;
     * so does a NoSuchMethodException when the target has no method that takes the parameters.
     */
    public Object execute(Object target) throws InvocationTargetException
    {
        // Null params count as no parameters. A null Parameter is passed as null.
        int count = m_params == null ? 0 : m_params.length;
        Object[] values = new Object[count];
        for (int i = 0; i < count; i++)
            values[i] = m_params[i] == null ? null : m_params[i].getValue();

        // target may not be null, since its class picks the method.
        Method method = findMethod(target.getClass());
        if (method == null)
            throw new InvocationTargetException(new NoSuchMethodException(target.getClass().getName() + "." + toString()));
        // Without this, private or otherwise inaccessible methods found on the class or a
        // superclass would fail in invoke.
        method.setAccessible(true);
        try
        {
            // An exception the method throws comes wrapped by invoke itself. An
            // IllegalArgumentException from invoke is not caught.
            return method.invoke(target, values);
        }
        catch (IllegalAccessException e)
        {
            throw new InvocationTargetException(e);
        }
    }

    /**
     * Looks through the class and then each superclass, including private methods, and takes the
     * first match. Within one class the order of getDeclaredMethods is not fixed, so when two
     * overloads both accept the parameters, either may be chosen.
     */
    private Method findMethod(Class cls)
    {
        int count = m_params == null ? 0 : m_params.length;
        for (Class c = cls; c != null; c = c.getSuperclass())
        {
            Method[] methods = c.getDeclaredMethods();
            for (int i = 0; i < methods.length; i++)
            {
                if (!methods[i].getName().equals(m_method))
                    continue;
                Class[] types = methods[i].getParameterTypes();
                if (types.length != count)
                    continue;
                boolean match = true;
                for (int j = 0; j < count && match; j++)
                    match = accepts(types[j], m_params[j]);
                if (match)
                    return methods[i];
            }
        }
        return null;
    }

    /**
     * A null parameter, or one without a type, matches any non-primitive parameter, because null
     * cannot be passed as a primitive. A primitive takes only its exact wrapper, so an Integer
     * does not match a long. Any other declared type must be the parameter's type or a supertype
     * of it.
     */
    private static boolean accepts(Class declared, Parameter param)
    {
        Class type = param == null ? null : param.getType();
        if (type == null)
            return !declared.isPrimitive();
        if (declared.isPrimitive())
            return type == wrapper(declared);
        return declared.isAssignableFrom(type);
    }

    /**
     * Only void is left, so it gives null and never matches.
     */
    private static Class wrapper(Class primitive)
    {
        if (primitive == Integer.TYPE) return Integer.class;
        if (primitive == Long.TYPE) return Long.class;
        if (primitive == Boolean.TYPE) return Boolean.class;
        if (primitive == Double.TYPE) return Double.class;
        if (primitive == Float.TYPE) return Float.class;
        if (primitive == Short.TYPE) return Short.class;
        if (primitive == Byte.TYPE) return Byte.class;
        if (primitive == Character.TYPE) return Character.class;
        return null;
    }

    /**
     * The method with its parameters' values, as in _setTotal(Time, null, -1).
     */
    public String toString()
    {
        // String.valueOf lets a null method name print as "null" rather than fail.
        StringBuffer buf = new StringBuffer(String.valueOf(m_method)).append('(');
        for (int i = 0; m_params != null && i < m_params.length; i++)
        {
            if (i > 0)
                buf.append(", ");
            buf.append(m_params[i] == null ? null : m_params[i].getValue());
        }
        return buf.append(')').toString();
    }
}
