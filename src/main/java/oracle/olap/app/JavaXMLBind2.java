package oracle.olap.app;

/**
 * The XML binding that the tree loader reads its editor settings (labels, folds, hides) with:
 * the same binding as JavaXMLBind.
 */
public class JavaXMLBind2 {

    private JavaXMLBind2() {
    }

    /**
     * Delegates, so both bindings read and bind documents by exactly the same rules.
     */
    public static String LoadDocument(Class cls, String fileName) throws Exception {
        return JavaXMLBind.LoadDocument(cls, fileName);
    }

    public static void BindToJavaStr(String xml, String packageName, Object target) throws Exception {
        JavaXMLBind.BindToJavaStr(xml, packageName, target);
    }
}
