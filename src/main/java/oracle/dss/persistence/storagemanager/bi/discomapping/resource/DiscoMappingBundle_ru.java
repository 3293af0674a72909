/*
 * Provides the Russian wording of eight storage-manager error messages, looked up by numeric keys.
 * ResourceBundle.getBundle loads this class for a Russian locale and takes the pairs from
 * getContents on first use. It keeps them in its own table, so getString for a key returns the
 * Cyrillic sentence, and getObject returns the same String.
 */
package oracle.dss.persistence.storagemanager.bi.discomapping.resource;

import java.util.ListResourceBundle;

public class DiscoMappingBundle_ru extends ListResourceBundle
{
    /**
     * These key values are identical across the locale bundles, so any one class's constants
     * identify the same message.
     */
    public final static String EXC_CANNOT_LOAD_WORKSHEET               = "14850";
    public final static String EXC_CANNOT_LOAD_WORKBOOK                = "14851";
    public final static String EXC_AUTHENTICATION_DRIVER               = "14852";
    public final static String EXC_PLUGGABLE_DRIVER                    = "14853";
    public final static String EXC_OBJ_NOT_FOUND                       = "14854";
    public final static String EXC_OP_NOT_SUPPORTED                    = "14855";
    public final static String EXC_CANNOT_INIT_SM                      = "14856";
    public final static String EXC_CANNOT_SAVE_WORKBOOK                = "14857";


    /**
     * There are eight rows, one per key above, with no duplicates. A duplicated key would have its
     * later row replace the earlier one in the framework's table.
     */
    static private final Object[][] sMessageStrings =
    {
        {EXC_CANNOT_LOAD_WORKSHEET,               "Невозможно загрузить рабочую таблицу."},
        {EXC_CANNOT_LOAD_WORKBOOK,                "Невозможно загрузить рабочую книгу."},
        {EXC_AUTHENTICATION_DRIVER,               "Подключаемый драйвер аутентификации возвратил исключение."},
        {EXC_PLUGGABLE_DRIVER,                    "Подключаемый драйвер соединения возвратил исключение."},
        {EXC_OBJ_NOT_FOUND,                       "Объект не найден."},
        {EXC_OP_NOT_SUPPORTED,                    "Эта операция в настоящее время не поддерживается."},
        {EXC_CANNOT_INIT_SM,                      "Невозможно инициализировать диспетчер хранения на базе Discoverer. Причина: {0}"},
        {EXC_CANNOT_SAVE_WORKBOOK,                "Диспетчеру хранения на базе Discoverer не удалось сохранить данную рабочую книгу."},
    };

    ////////////////////////////////////////////////////////////////////////////
    //
    // Other non-Oracle Discoverer specific strings
    //
    ////////////////////////////////////////////////////////////////////////////
    static public final String SECURITY_DRIVER_MGR_NOT_PROPER_TYPE = "The specified security driver manager was not of type SecurityDriverManager.";
    /**
     * These are not entries of the bundle, so they are never translated. They are plain English
     * fields read directly.
     */
    static public final String CONNECTION_FAILED                   = "Connection could not be established.";
    static public final String UNKNOWN                             = "Not known";

    public Object[][] getContents()
    {
      // Supplies the table ListResourceBundle indexes once and then reuses.
      return(sMessageStrings);
    }
}
