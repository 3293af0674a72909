package oracle.olap.app;

import java.io.File;
import java.io.InputStream;
import java.io.StringReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Binds an XML document to Java objects. Each element becomes an instance of the class of the
 * same name in the given package (made with its no-argument constructor); each attribute is
 * passed to its setter (set + capitalised name, taking a String); the element's own text goes to
 * setText; and the object is handed to its parent with add + element name (or set + element
 * name). The root element is handed to the target object. Elements whose class does not exist
 * in the package are skipped with their content.
 */
public class JavaXMLBind {

    private JavaXMLBind() {
    }

    /**
     * Reads a document that lies beside the class (a resource of its package) as text.
     */
    public static String LoadDocument(Class cls, String fileName) throws Exception {
        InputStream in = cls.getResourceAsStream(fileName);
        if (in == null)
            throw new java.io.FileNotFoundException(fileName);
        try {
            // Always decoded as UTF-8.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }

    public static void BindToJavaStr(String xml, String packageName, Object target) throws Exception {
        bind(parse(new InputSource(new StringReader(xml))), packageName, target);
    }

    public static void BindToJava(URL url, String packageName, Object target) throws Exception {
        bind(parse(new InputSource(url.toExternalForm())), packageName, target);
    }

    public static void BindToJava(String fileName, String packageName, Object target) throws Exception {
        bind(parse(new InputSource(new File(fileName).toURI().toString())), packageName, target);
    }

    /**
     * Finds a bound object from its element path, such as "/CalcList/Calc/name=Sum": from the
     * root object each element name is read through its getter (get + name + "s", or get + name)
     * and, where a last segment "attribute=value" is given, the object whose attribute getter
     * gives that value is returned. Returns null when nothing matches.
     */
    public static Object PathToObject(Object root, String path) throws Exception {
        String value = null;
        // Splits at the first '=': "/CalcList/Calc/name=Sum" gives the path "/CalcList/Calc/name"
        // and the value "Sum".
        int eq = path.indexOf('=');
        if (eq >= 0) {
            value = path.substring(eq + 1);
            path = path.substring(0, eq);
        }
        List<String> segments = new ArrayList<String>();
        for (String s : path.split("/"))
            if (s.length() > 0)
                segments.add(s);
        String attribute = null;
        if (value != null && !segments.isEmpty())
            attribute = segments.remove(segments.size() - 1);
        // A first segment naming the root's own class is dropped, so "/CalcList/Calc" and "/Calc"
        // both start at a CalcList root.
        if (!segments.isEmpty() && segments.get(0).equals(root.getClass().getSimpleName()))
            segments.remove(0);

        List<Object> current = new ArrayList<Object>();
        current.add(root);
        for (String segment : segments) {
            List<Object> next = new ArrayList<Object>();
            for (Object o : current) {
                // The plural getter is tried first: "Calc" tries getCalcs, then getCalc, and get
                // also tries the is prefix. A Collection result is widened into its elements.
                Object child = get(o, segment + "s");
                if (child == null)
                    child = get(o, segment);
                if (child instanceof Collection)
                    next.addAll((Collection<?>) child);
                else if (child != null)
                    next.add(child);
            }
            current = next;
        }
        for (Object o : current) {
            // With no attribute, the first object reached is returned.
            if (attribute == null)
                return o;
            Object v = get(o, attribute);
            // Compared as text through toString, so a boolean getter matches "true".
            if (v != null && v.toString().equals(value))
                return o;
        }
        return null;
    }

    private static Document parse(InputSource source) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Entity reference nodes stay in the tree. Their text is then missed by setText, which
        // reads only direct text and CDATA children.
        factory.setExpandEntityReferences(false);
        return factory.newDocumentBuilder().parse(source);
    }

    private static void bind(Document doc, String packageName, Object target) throws Exception {
        bindElement(doc.getDocumentElement(), packageName, target);
    }

    private static void bindElement(Element element, String packageName, Object parent) throws Exception {
        String name = element.getTagName();
        Class<?> cls;
        try {
            // The tag name must match the simple class name exactly. An unknown tag drops its
            // whole subtree.
            cls = Class.forName(packageName + "." + name);
        } catch (ClassNotFoundException e) {
            return;
        }
        Object obj = cls.getDeclaredConstructor().newInstance();

        NamedNodeMap attributes = element.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            Node attr = attributes.item(i);
            // An attribute with no matching setter is ignored, because call returns false.
            call(obj, "set" + capitalise(attr.getNodeName()), attr.getNodeValue());
        }

        StringBuilder text = new StringBuilder();
        NodeList children = element.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (child.getNodeType() == Node.TEXT_NODE || child.getNodeType() == Node.CDATA_SECTION_NODE)
                text.append(child.getNodeValue());
        }
        // All direct text is joined and then trimmed. Text that is only whitespace is never
        // passed.
        if (text.toString().trim().length() > 0)
            call(obj, "setText", text.toString().trim());

        // Children are bound after the attributes and text. Each child is handed to this object
        // only once it is complete, and this object is handed up after all of its children.
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (child instanceof Element)
                bindElement((Element) child, packageName, obj);
        }

        // add + name is preferred, set + name is used only when no add fits, and with neither the
        // object is dropped.
        if (!call(parent, "add" + name, obj))
            call(parent, "set" + name, obj);
    }

    /**
     * Calls the public one-argument method of that name that takes the value, a String value
     * also going to a boolean or int parameter. Returns false when there is no such method.
     */
    private static boolean call(Object target, String methodName, Object value) throws Exception {
        Method fallback = null;
        for (Method m : target.getClass().getMethods()) {
            if (!m.getName().equals(methodName) || m.getParameterCount() != 1)
                continue;
            Class<?> type = m.getParameterTypes()[0];
            // An exact type match returns at once. A boolean or int setter is used only when no
            // method takes the value as it is.
            if (type.isInstance(value)) {
                m.invoke(target, value);
                return true;
            }
            if (value instanceof String && (type == boolean.class || type == int.class))
                fallback = m;
        }
        if (fallback == null)
            return false;
        String s = (String) value;
        if (fallback.getParameterTypes()[0] == boolean.class)
            fallback.invoke(target, Boolean.valueOf(s.equalsIgnoreCase("true") || s.equalsIgnoreCase("yes")));
        else
            fallback.invoke(target, Integer.valueOf(s.trim()));
        return true;
    }

    private static Object get(Object target, String property) throws Exception {
        String cap = capitalise(property);
        for (String prefix : new String[] {"get", "is"}) {
            try {
                Method m = target.getClass().getMethod(prefix + cap);
                return m.invoke(target);
            } catch (NoSuchMethodException e) {
                // try the next form
            }
        }
        return null;
    }

    private static String capitalise(String s) {
        // Only the first letter changes: "name" becomes "Name". An empty string is returned as it
        // is.
        return s.length() == 0 ? s : Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }
}
