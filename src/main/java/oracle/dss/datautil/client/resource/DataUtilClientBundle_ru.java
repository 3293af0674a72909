/*
 * Supplies the Russian texts for a set of data-utility error messages as a
 * java.util.ListResourceBundle, which ResourceBundle.getBundle selects for a Russian locale
 * because of the _ru suffix. The public String constants are the lookup keys. The static
 * two-column array pairs each key with its text, and getContents hands that array to the
 * superclass, which builds its key-to-text table from it. Nothing changes after class
 * initialization.
 */
package oracle.dss.datautil.client.resource;

import java.util.ListResourceBundle;

/**
 * Resource string definition file
 */
public class DataUtilClientBundle_ru extends ListResourceBundle {
    /**
     * Each row is a {key, text} pair. Keys are reached through the class name because a
     * simple-name forward reference in a static initializer will not compile. Being compile-time
     * constants, they already hold their values when this array is built. Each of the 23 keys
     * appears exactly once. Cyrillic is written literally, so the source must be compiled with a
     * matching encoding. A {0} stays unexpanded in the returned text, and the caller substitutes
     * the argument, for example a calculation name.
     */
    private static final Object[][] sMessageStrings = {

    {String.valueOf(DataUtilClientBundle_ru.EXC_NO_PERSISTENCEMANAGER),
    "InitialPersistenceManager не зарегистрирован с помощью ManagerFactory"}, {String
        .valueOf(DataUtilClientBundle_ru.EXC_NOT_CONTEXT),
    "Разрешенный путь не задает папку"}, {String.valueOf(DataUtilClientBundle_ru.EXC_NOT_METADATAMANAGER),
    "Загруженный объект не является объектом MetadataManager"},
    
    {String.valueOf(DataUtilClientBundle_ru.EXC_LOOKUP_ERR), "Ошибка в процессе поиска."},
    
    {String.valueOf(DataUtilClientBundle_ru.EXC_CONNECT_ERR), "Ошибка в процессе соединения."},
    
    {String.valueOf(DataUtilClientBundle_ru.EXC_ATTACH_ERR), "Ошибка в процессе прикрепления."},
    {String.valueOf(DataUtilClientBundle_ru.EXC_PARSE_ERR),
        "Ошибка при синтаксическом разборе файла конфигурации."}, {String.valueOf(DataUtilClientBundle_ru.EXC_METADATAMANAGER_ERR),
        "Возникло исключение MetadataManager."}, {String.valueOf(DataUtilClientBundle_ru.EXC_QUERYCONTEXT_NOT_SET),
        "Не определен QueryContext"}, {String.valueOf(DataUtilClientBundle_ru.EXC_SELECTION_NOT_SET),
        "Не определен выбор"}, {String.valueOf(DataUtilClientBundle_ru.EXC_QUERYACCESS_NOT_CREATED),
        "Невозможно создать QueryAccess"}, {String.valueOf(DataUtilClientBundle_ru.EXC_DATAACCESS_NOT_CREATED),
        "Невозможно создать DataAccess"}, 
        {String.valueOf(DataUtilClientBundle_ru.EXC_UNEXPECTED_ERROR), "Возникла непредвиденная ошибка."}, 
    {String.valueOf(DataUtilClientBundle_ru.EXC_PERSISTENCEMANAGER_ERR),
        "Возникло исключение PersistenceManager."}, {String.valueOf(DataUtilClientBundle_ru.EXC_CIRCULAR_REFERENCE),
        "Невозможно сохранить вычисление с именем {0}, т.к. это имя в данный момент исп" +
        "ользуется в самом вычислении."}

    , 
    {String.valueOf(DataUtilClientBundle_ru.EXC_OVERWRITE_CALCULATION),
        "{0} уже существует. Требуется заменить его?"}, 
        {String.valueOf(DataUtilClientBundle_ru.EXC_CALCSTEP_NOT_SET),
        "Невозможно отредактировать вычисление, которое не было определено."}, 
        {String.valueOf(DataUtilClientBundle_ru.EXC_METADATAMANAGER_NOT_SET),
        "Свойство MetadataManager не задано."}, 
        {String.valueOf(DataUtilClientBundle_ru.EXC_CALCULATION_NOT_CREATED),
        "Невозможно создать вычисление для заданного шага вычисления."}, 
        {String.valueOf(DataUtilClientBundle_ru.EXC_FOLDER_NOT_FOUND),
        "Невозможно извлечь имя папки из данного шага вычисления."}, 
        {String.valueOf(DataUtilClientBundle_ru.EXC_PERSISTENCE_NOT_SET),
        "Для MetadataManager не было задано сохраняемое соединение."}, 
        {String.valueOf(DataUtilClientBundle_ru.EXC_CALCULATION_NOT_SAVED),
        "Невозможно сохранить вычисление в указанной папке."}, 
        {String.valueOf(DataUtilClientBundle_ru.EXC_AWINSTALL_ERROR),
        "При массовой загрузке вычислений измерений в пространство аналитики возникла ошибка."}};

    /**
     * Keys run from BIB-18000 to BIB-18022 in declaration order and must match the other language
     * bundles and the callers exactly, since lookup compares whole strings. Changing a key in this
     * class alone makes the Russian lookup miss that message.
     */
    public static final String EXC_NO_PERSISTENCEMANAGER = "BIB-18000";
    public static final String EXC_NOT_CONTEXT = "BIB-18001";
    public static final String EXC_NOT_METADATAMANAGER = "BIB-18002";
    public static final String EXC_LOOKUP_ERR = "BIB-18003";
    public static final String EXC_CONNECT_ERR = "BIB-18004";
    public static final String EXC_ATTACH_ERR = "BIB-18005";
    public static final String EXC_PARSE_ERR = "BIB-18006";
    public static final String EXC_METADATAMANAGER_ERR = "BIB-18007";
    public static final String EXC_QUERYCONTEXT_NOT_SET = "BIB-18008";
    public static final String EXC_SELECTION_NOT_SET = "BIB-18009";
    public static final String EXC_QUERYACCESS_NOT_CREATED = "BIB-18010";
    public static final String EXC_DATAACCESS_NOT_CREATED = "BIB-18011";
    public static final String EXC_UNEXPECTED_ERROR = "BIB-18012";
    public static final String EXC_PERSISTENCEMANAGER_ERR = "BIB-18013";
    public static final String EXC_CIRCULAR_REFERENCE = "BIB-18014";
    public static final String EXC_OVERWRITE_CALCULATION = "BIB-18015";
    public static final String EXC_CALCSTEP_NOT_SET = "BIB-18016";
    public static final String EXC_METADATAMANAGER_NOT_SET = "BIB-18017";
    public static final String EXC_CALCULATION_NOT_CREATED = "BIB-18018";
    public static final String EXC_FOLDER_NOT_FOUND = "BIB-18019";
    public static final String EXC_PERSISTENCE_NOT_SET = "BIB-18020";
    public static final String EXC_CALCULATION_NOT_SAVED = "BIB-18021";
    public static final String EXC_AWINSTALL_ERROR = "BIB-18022";

    /**
     * ListResourceBundle calls this when it first needs its lookup table. It returns the static
     * array itself, not a copy, so every instance of this bundle reads the same rows.
     */
    @Override
    public Object[][] getContents() {
        return sMessageStrings;
    }
}
