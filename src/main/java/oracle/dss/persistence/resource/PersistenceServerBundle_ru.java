/*
 * Russian-language message catalog for the persistence server, built on ListResourceBundle, that
 * maps numeric string keys to message templates. The public constants name those keys, and
 * sMessageStrings pairs each key with its template, which may hold MessageFormat placeholders such
 * as {0}. getResourceString looks up a template, fills in the caller's arguments, then wraps the
 * result with a product code and the key. The result is one prefixed line, e.g. "BIB-14111: ..."
 * for key 14111.
 */
package oracle.dss.persistence.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * The key/value rows come only from sMessageStrings. Lookups by key go through the inherited
 * getString, which throws MissingResourceException when no row matches.
 */
public class PersistenceServerBundle_ru extends ListResourceBundle {

    /**
     * Returns resource strings
     */
    public Object[][] getContents(){
        // ListResourceBundle calls this to load its table. Each row is a two-element array of key
        // string and template string.
        return sMessageStrings;
    }

    /**
     * Takes a key, normally one of the constants below, and the arguments for that template's
     * placeholders. It returns the localized text with a product-code and key prefix. An unknown
     * key throws MissingResourceException from getString.
     */
    public String getResourceString(String key, Object [] aArguments)
    {
		// First pass fills the template. For key "14111" with arguments {"Sales"}, this gives
		// "Невозможно найти объект с именем Sales." Extra arguments are ignored, and a placeholder
		// with no matching argument stays as literal "{n}" text.
		String message = MessageFormat.format(getString(key), aArguments);
	// Second pass wraps the filled message. Because the message goes in as argument {2}, any
	// braces or quotes it contains are not parsed again. The example above becomes "BIB-14111:
	// Невозможно найти объект с именем Sales."
	return MessageFormat.format(getFormatString(),
                                    getProductCode(),
                                    key,
                                    message);
    }

    /**
     * Supplies argument {0} of the outer pattern. It is package-private and static, so other
     * classes in this package can build the same prefix.
     */
    static String getProductCode()
    {
		return "BIB";
    }

    static String getFormatString()
    {
	// Fixes the order as product code, then key, then message, each separated as shown. Changing
	// this pattern changes the shape of every string that getResourceString returns.
	return "{0}-{1}: {2}";
    }

    // the keys

    // General
    public static final String EXC_INVALID_ATTRS          = "14100";
    /**
     * Each constant's value must equal the key of a row in sMessageStrings. If the value changes
     * without the row changing, getResourceString throws instead of returning text. The templates
     * for 14100 and 14102 have no placeholders, so any arguments passed with them are dropped.
     */
    public static final String EXC_NO_PERMISSION          = "14102";

    // Collection management
    public static final String EXC_NAME_ALREADY_BOUND     = "14110";
    /**
     * The templates for 14110 and 14111 each expect the object name as argument {0}.
     */
    public static final String EXC_NAME_NOT_FOUND         = "14111";

    // Searching
    public static final String EXC_INVALID_SEARCH_FILTER  = "14120";
    /**
     * Neither search template has a placeholder, so callers can pass an empty argument array.
     */
    public static final String EXC_INVALID_SEARCH_CONTROL = "14121";

    // storage manager
    public static final String EXC_SM_CREATE              = "14122";

    /**
     * The usage templates for 14400, 14408, 14419, 14443 and 14444 contain no braces or
     * apostrophes. MessageFormat therefore copies their square brackets and pipes unchanged.
     */
    public static final String INF_CLEANUP_USAGE                        = "14400";
    public static final String ERR_CLEANUP_FOLDER_NOT_FOUND             = "14401";
    public static final String ERR_CLEANUP_FOLDER_CONTENTS_NOT_FOUND    = "14402";
    /**
     * The template for 14403 takes the storage manager as {0}. Its text is identical to 14418, so
     * the two differ only in the key shown in the prefix.
     */
    public static final String INF_CLEANUP_LOADED_SM                    = "14403";

    /**
     * The templates for 14404, 14405 and 14406 each take the offending option as {0}.
     */
    public static final String ERR_EVAL_INVALID_OPTION                  = "14404";
    public static final String ERR_EVAL_OPTION_ARGUMENT                 = "14405";
    public static final String ERR_EVAL_MISSING_PARAM                   = "14406";
    /**
     * This template needs two arguments, the count supplied and the count expected. For example,
     * {"1", "2"} fills it as "1 аргумент(ов) указан(о), а ожидается 2 аргумент(ов)."
     */
    public static final String ERR_EVAL_ARGUMENT_MISMATCH               = "14407";

    // Export	
    public static final String INF_EXPORT_USAGE                         = "14408";
    /**
     * The templates for 14409 through 14412 each take one argument {0}: a file name, an encoding,
     * a folder or an object name.
     */
    public static final String EXC_EXPORT_CANNOT_OPEN_FILE              = "14409";
    public static final String EXC_EXPORT_ENCODING_NOT_SUPPORTED        = "14410";
    public static final String EXC_EXPORT_FOLDER_NOT_FOUND              = "14411";
    public static final String EXC_EXPORT_NO_ACCESS                     = "14412";	
    public static final String ERR_EXPORT_FOLDER_CONTENTS_NOT_FOUND     = "14413";
    public static final String ERR_EXPORT_PARENT_NO_MATCH               = "14414";
    /**
     * The templates for 14413 through 14417 have no placeholders, so they are fixed sentences
     * whatever arguments are passed.
     */
    public static final String ERR_EXPORT_AGGREGATE_EMPTY               = "14415";
    public static final String ERR_EXPORT_RETRIEVE_ATTRS                = "14416";
    public static final String ERR_EXPORT_ACL                           = "14417";
    public static final String INF_EXPORT_LOADED_SM                     = "14418";

    // Import
    public static final String INF_IMPORT_USAGE                         = "14419";
    public static final String ERR_IMPORT_ROOT_CLOSE                    = "14420";
    public static final String ERR_IMPORT_OPEN_FILE                     = "14421";
    public static final String EXC_IMPORT_FOLDER_NOT_FOUND              = "14422";
    public static final String EXC_IMPORT_INIT_PARSER                   = "14423";
    public static final String EXC_IMPORT_REMOVE_TEMP_DIR               = "14424";
    public static final String INF_IMPORT_SUPPORT_OBJECTS               = "14425";
    public static final String EXC_IMPORT_LOST_TEMP_DIR                 = "14426";
    public static final String ERR_IMPORT_ADD_PERMISSION                = "14427";
    public static final String ERR_IMPORT_FOLDER_CLOSE                  = "14428";
    /**
     * The template for 14429 takes the referenced IDREF as {0}. The templates for 14430 and 14431
     * take no arguments.
     */
    public static final String ERR_IMPORT_IDREF_NOT_FOUND               = "14429";
    public static final String ERR_IMPORT_DATE_PARSE                    = "14430";
    public static final String ERR_INIT_SECURITYDRIVER                  = "14431";
    public static final String ERR_IMPORT_TEMP_FOLDER_NOT_CREATED       = "14433";
    public static final String INF_IMPORT_OPERATION_CANCELLED           = "14434";
    /**
     * This template takes two arguments, the name as {0} and the type as {1}.
     */
    public static final String INF_IMPORT_EVENT_MESSAGE                 = "14435";
    public static final String ERR_IMPORT_FOLDER                        = "14436";
	public static final String ERR_IMPORT_FOLDER_IS_OBJECT				= "14437";
	public static final String ERR_EXPORT_ERROR							= "14438";
	public static final String INF_STACK_NOT_EMPTY						= "14439";
	public static final String INF_STACK_EMPTY							= "14440";
	/**
	 * The template for 14441 takes the reason as {0}. The template for 14442 has no placeholder,
	 * while 14445 repeats its text with the reason added as {0}.
	 */
	public static final String ERR_CANNOT_CONNECT_TO_CATALOG			= "14441";
	public static final String ERR_CANNOT_CONNECT_TO_DB					= "14442";
	public static final String INF_INSTALL_USAGE						= "14443";
	public static final String INF_UPGRADE_USAGE						= "14444";
	public static final String ERR_CANNOT_CONNECT_TO_DB_REASON          = "14445";
    public static final String ERR_CANNOT_LINK_TO_FOLDER				= "14446";
    public static final String ERR_NO_TARGET							= "14447";
    public static final String ERR_SHORTCUT_NULL_TARGET					= "14448";
    public static final String ERR_RETRIEVE_OBJ_IDS                     = "14449";
    public static final String ERR_NO_JDBC_CONN							= "14450";
    public static final String ERR_NOT_A_JDBC_CONN 						= "14451";
    public static final String ERR_SHORTCUT_NO_PERMISSION  				= "14452";
    /**
     * This template ends after a colon and a space and has no placeholder. Arguments passed with
     * it never appear in the returned string.
     */
    public static final String CANNOT_CONNECT_TO_DATABASE               = "14453";
    /**
     * The template for 14454 has no placeholders. It is the last row in sMessageStrings, and any
     * new key needs both a constant here and a matching row there.
     */
    public static final String PROVIDE_CONNECT_INFO               		= "14454";

    // keyed resource strings
    private static final Object[][] sMessageStrings = {

        // EXC_INVALID_ATTRS 14100
        {"14100", "Заданы недопустимые атрибуты."},
        // EXC_NO_PERMISSION 14102
        {"14102", "Пользователь не имеет достаточных полномочий для выполнения этой операции."},
        // EXC_NAME_ALREADY_BOUND 14110
        {"14110", "Объект с именем {0} уже существует."},
        // EXC_NAME_NOT_FOUND 14111
        {"14111", "Невозможно найти объект с именем {0}."},
        // EXC_INVALID_SEARCH_FILTER 14120
        {"14120", "Заданный фильтр был недействительным."},
        // EXC_INVALID_SEARCH_CONTROL 14121
        {"14121", "Задан недопустимый упр. элемент поиска."},
        // EXC_SM_CREATE 14122
        {"14122", "Невозможно создать указанный StorageManager."},
        // INF_CLEANUP_USAGE 14400
        {"14400", "Синтаксис: java oracle.dss.persistence.administration.Cleanup -u имя пользователя [-p пароль] [-s имя службы | [-h имя хоста -po номер порта -sid sid]] [-j oci8 | thin] [-c [jdbc | file | zip | класс storagemanager]] [-o фильтр владельцев] [-a фильтр приложений] [-d фильтр баз данных] [-f фильтр папок][-i исходный путь] [-z файл zip] [-lu пользователь BI Beans]"},
        // ERR_CLEANUP_FOLDER_NOT_FOUND 14401
        {"14401", "Невозможно найти папку для чистки: {0}."},
        // ERR_CLEANUP_FOLDER_CONTENTS_NOT_FOUND 14402
        {"14402", "Ошибка при извлечении содержимого папки для чистки."},
        // INF_CLEANUP_LOADED_SM 14403
        {"14403", "storagemanager загружен: {0}"},
        {"14404", "Недопустимый параметр [{0}]."},
        {"14405", "Ожидается аргумент параметра [{0}]."},
        {"14406", "Отсутствует параметр [{0}]"},
        {"14407", "{0} аргумент(ов) указан(о), а ожидается {1} аргумент(ов)."},
        // INF_EXPORT_USAGE 14408
        {"14408", "Синтаксис: java oracle.dss.persistence.administration.Export -u имя пользователя [-p пароль] [-s имя службы | [-h имя хоста -po номер порта -sid sid]] [-j oci8|thin] [-c [jdbc | file | zip | класс storagemanager] [-o фильтр владельцев] [-a фильтр приложений] [-d фильтр баз данных] [-f фильтр папок] [-v] [-i исходный путь] [-z файл zip] [-x a|n|u|r] [-lu пользователь BI Beans] ExportFilename [имя1 [имя2 [...]]]"},
        // EXC_EXPORT_CANNOT_OPEN_FILE 14409
        {"14409", "Невозможно открыть файл для экспорта: {0}."},
        // EXC_EXPORT_ENCODING_NOT_SUPPORTED 14410
        {"14410", "Кодирование {0} не поддерживается."},
        // EXC_EXPORT_FOLDER_NOT_FOUND 14411
        {"14411", "Невозможно найти папку для экспорта: {0}."},
        // EXC_EXPORT_NO_ACCESS 14412
        {"14412", "Нет доступа к объекту с именем: {0}."},
        // ERR_EXPORT_FOLDER_CONTENTS_NOT_FOUND 14413
        {"14413", "Ошибка при извлечении содержимого папки для экспорта."},
        // ERR_EXPORT_PARENT_NO_MATCH
        {"14414", "Ошибка в StateAggregate; родительский объект не соответствует фактическому родительскому объекту; дочерний объект не экспортирован."},
        // ERR_EXPORT_AGGREGATE_EMPTY
        {"14415", "Агрегативный дочерний объект пуст. Дочерний объект не экспортирован."},
        // ERR_EXPORT_RETRIEVE_ATTRS
        {"14416", "Ошибка при извлечении атрибутов StateAgent; StateAgent не экспортирован."},
        // ERR_EXPORT_ACL
        {"14417", "Ошибка при экспорте ACL."},
        // INF_EXPORT_LOADED_SM 14418
        {"14418", "storagemanager загружен: {0}"},
        // INF_IMPORT_USAGE 14419
        {"14419", "java oracle.dss.persistence.administration.Import -u имя пользователя [-p пароль] [-s имя службы| [-h имя хоста -po номер порта -sid sid]] [-j oci8|thin] [-c [jdbc | file | zip | класс storagemanager]] [-f результирующая_папка] [-v] [-i исходный путь] [-z файл zip] [-x a|n|u|r] [-t] [-lu пользователь BI Beans] [-b] ImportFilename [имя1 [имя2 [...]]]"},
        // ERR_IMPORT_ROOT_CLOSE 14420
        {"14420", "Ошибка при закрытии корневой папки, запуске папки или обоих указанных событиях."},
        // ERR_IMPORT_OPEN_FILE 14421
        {"14421", "Невозможно открыть файл для импорта: {0}."},
        // EXC_IMPORT_FOLDER_NOT_FOUND 14422
        {"14422", "Невозможно найти папку для импорта: {0}."},
        // EXC_IMPORT_INIT_PARSER 14423
        {"14423", "Ошибка при инициализации синтакс. анализатора XML."},
        // EXC_IMPORT_REMOVE_TEMP_DIR 14424
        {"14424", "Невозможно удалить временный каталог. Недостаточно полномочий."},
        // INF_IMPORT_SUPPORT_OBJECTS 14425
        {"14425", "Некоторые объекты поддержки, которые требуются данным импортированным объектам, хранятся во вновь созданной папке: {0}."},
        // EXC_IMPORT_LOST_TEMP_DIR 14426
        {"14426", "Временный каталог больше недоступен"},
        // ERR_IMPORT_ADD_PERMISSION 14427
        {"14427", "Ошибка при добавлении полномочий."},
        // ERR_IMPORT_FOLDER_CLOSE 14428
        {"14428", "Ошибка при закрытии папки."},
        // ERR_IMPORT_IDREF_NOT_FOUND 14429
        {"14429", "IDREF: {0} не существует."},
        // ERR_IMPORT_DATE_PARSE
        {"14430", "Исключение разбора даты"},
        // ERR_INIT_SECURITYDRIVER
        {"14431", "Ошибка при инициализации диспетчера драйверов безопасности."},	
        // ERR_IMPORT_TEMP_FOLDER_NOT_CREATED 14433
        {"14433", "Невозможно создать временную папку импорта"},
        // INF_IMPORT_OPERATION_CANCELLED 14434
        {"14434", "Операция отменена приложением."},
        // INF_IMPORT_EVENT_MESSAGE 14435
        {"14435", "Имя: {0} тип: {1}"},
        // ERR_IMPORT_FOLDER 14436
        {"14436", "Ошибка при импорте папки."},
        // ERR_IMPORT_FOLDER_IS_OBJECT 14437
        {"14437", "Ошибка при импорте папки из-за ошибок связывания."},
        // ERR_EXPORT_ERROR 14438
        {"14438", "Ошибка при выполнении экспорта"},
        //INF_STACK_NOT_EMPTY 14439
        {"14439", "Предупреждение: не все события удалены из стека"},
        //INF_STACK_EMPTY 14440
        {"14440", "Предупреждение: все события удалены из стека"},
        //ERR_CANNOT_CONNECT_TO_CATALOG 14441
        {"14441", "Невозможно соединиться с каталогом BI Beans. (Причина: {0})."},
        //ERR_CANNOT_CONNECT_TO_DB 14442
        {"14442", "Невозможно соединиться с базой данных."},
        // INF_INSTALL_USAGE 14443
        {"14443", "Синтаксис: java oracle.dss.persistence.storagemanager.scripts.InstallPersistence имя_пользователя пароль [имя службы]|[-h имя хоста -po номер порта -sid sid] [-j oci8|thin] [-ts табличное_пространство_системы] [-ti табличное_пространство_индекса] [-ta атрибуты_табличного_пространства1;a_t2;..;a_tn] [-tc clob_табличного_пространства1;c_t2;..;c_tn] [-v(erbose)]" },
        // INF_UPGRADE_USAGE 14444
        {"14444", "Синтаксис: java oracle.dss.persistence.storagemanager.scripts.UpgradeCatalog -u имя пользователя -p пароль [-j oci8|thin] [-s имя службы]|[-h имя хоста -po номер порта -sid sid]] [-v(erbose)] [-b backupFileNamePath] [-path fileBasedCatalogPath] [-lu BIUser]" },
        // ERR_CANNOT_CONNECT_TO_DB_REASON 14445
        {"14445", "Невозможно соединиться с базой данных. (Причина: {0})."},
        // ERR_CANNOT_LINK_TO_FOLDER 14446
        {"14446", "Невозможно создать ярлык для папки"},
        // ERR_NO_TARGET 14447
        {"14447", "Невозможно создать ярлык для указанного имени адресата."},
        // ERR_SHORTCUT_NULL_TARGET 14448
        {"14448", "Невозможно найти объект, на который ссылается этот ярлык."},
        // ERR_RETRIEVE_OBJ_IDS 14449
        {"14449", "Невозможно сгенерировать глобальный уникальный идентификатор (GUID)."},
        // ERR_NO_JDBC_CONN 14450
        {"14450", "Отсутствует соединение JDBC для генерирования глобального уникального идентификатора (GUID)."},
        // ERR_NOT_A_JDBC_CONN 14451
        {"14451", "Недопустимое соединение JDBC для генерирования глобального уникального идентификатора (GUID)."},
        // ERR_SHORTCUT_NO_PERMISSION 14452
        {"14452", "У пользователя отсутствуют достаточные полномочия в отношении объекта, на который ссылается данный ярлык."},
        // CANNOT_CONNECT_TO_DATABASE 14453
        {"14453", "Невозможно установить соединение с БД в силу следующей ошибки: "},
        // PROVIDE_CONNECT_INFO 14454
        {"14454", "Для драйверов StorageManager, не использующих базу данных, требуется указать следующие сведения: хост, порт, SID, имя пользователя и пароль."},

    };

}
