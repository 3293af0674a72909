/*
 * Supplies Russian message texts for exception and error keys through the standard
 * java.util.ResourceBundle mechanism. ResourceBundle.getBundle picks this class by its _ru suffix
 * when the requested locale is Russian. It then calls getContents to read the key/value pairs held
 * in one static table. A key absent from this table is looked up in the parent bundle that
 * getBundle links, if there is one. Many texts are patterns with numbered placeholders such as
 * {0}, which the caller fills with arguments before the text is shown.
 */
package oracle.olapi.resource;

import java.util.ListResourceBundle;

/**
 * Declared final so no subclass can replace the table. As a ListResourceBundle, it builds its key
 * lookup from the array returned by getContents on first use, so all the behaviour of this class
 * comes from that array.
 */
public final class ExceptionBundle_ru extends ListResourceBundle {

  /**
   * Called by the ListResourceBundle lookup code rather than by the code that raises exceptions.
   * Each inner array is read with element 0 as the String key and element 1 as the value returned
   * for that key.
   */
  @Override
  public Object[][] getContents() {
    // Hands back the shared static array itself, not a copy, so every call sees the same table
    // object.
    return _contents;
  }

  /**
   * Each row is a pair: index 0 is the key, which must match exactly and case-sensitively, and
   * index 1 is the Russian text. Placeholders count from {0}. Where a key ends in _1 or _2, that
   * number equals its placeholder count, so AggregationDimensionNotInCube_2 takes {0} and {1}. For
   * ErrorDescription, the pattern {0}: {1}, {2} в {3} filled with A, B, C, D reads A: B, C в D.
   * The escaped quotes around many {0} put the argument inside double quotes. Rows such as ENG map
   * to the same text, and MetadataErrorHeader and MetadataError_2 end in a newline.
   */
  private static final Object[][] _contents = {
      { "11g method", "Данный метод может вызываться только в режиме совместимости 11g" },
      { "10g method", "Данный метод может вызываться только в режиме совместимости 10g" },
      { "UnsupportedFeature", "Запрошенная возможность не поддерживается" },
      { "UnsupportedFeature2", "Запрошенная возможность не поддерживается: \"{0}\"" },
      { "UnsupportedOperation", "Запрошенная операция не поддерживается" },
      { "UnsupportedOperation2", "Запрошенная операция не поддерживается: \"{0}\"" },
      { "UnmatchedInputs", "Экземпляр источника имеет несоответствующие входные данные" },
      { "DataProviderMismatch", "Невозможно объединить экземпляры источников от различных DataProviders" },
      {
        "NonNullStringValueExpected",
        "Ожидается отличное от неопределенного строковое значение"},
      {
        "CursorManagerSpecificationExpired",
        "CursorManagerSpecification более не является допустимым"},
      { "TemplateLocked", "Объект 'Шаблон' заблокирован другой транзакцией" },
      {
        "PrepareLock",
        "Другая подтранзакция той же транзакции находится в фазе подготовки. "
          + "Пока не произойдет сбой подготовки этой подтранзакции либо для нее не будет выполнена фиксация или откат, выполнение подготовки других подтранзакций этой транзакции невозможно."},
      { "ObjectLock", "Другая транзакция заблокирована этот объект" },
      {
        "NotCommittable",
        "Данную транзакцию невозможно фиксировать: \"{0}\""},
      {
        "ServerPrepareError",
        "Сервер определил, что запрос является недопустимым, и запретил выполнение шага подготовки транзакции"},
      {
        "InvalidIncrementalChanges",
        "Инкрементные изменения, выполненные с момента последней передачи данных на сервер, являются недопустимыми."},
      { "WriteLock", "Невозможно получить блокировку для текущего объекта" },
      { "NotPrepared", "Невозможно фиксировать транзакцию, т.к. она не была подготовлена" },
      {
        "TransactionInactive",
        "Сбой операции вследствие того, что транзакция более не активна"},
      {
        "TransactionalObjectInvalid",
        "Объект является недопустимым в текущей транзакции"},
      {
        "MustCommitIncrementalTransaction",
        "Сбой операции вследствие того, что имеется активная инкрементная транзакция"},
      {
        "ActiveSubtransactions",
        "Сбой операции вследствие наличия активных подтранзакций"},
      {
        "CommitWarnings",
        "Транзакция была успешно фиксирована, но имеются предупреждения: \"{0}\""},
      { "BuildWarnings", "При построении имелись предупреждения: \"{0}\"" },
      {
        "BranchActive",
        "Невозможно создать ветвь, т.к. ветвь уже существует в данном UserSession"},
      {
        "BranchAWAttached",
        "Невозможно присоединить AW \"{0}\" в ветви с attachType \"{1}\", т.к. он уже присоединен в ветви с несовместимым attachType \"{2}\""},
      { "UnexpectedError", "Возникла непредвиденная ошибка: \"{0}\"" },
      { "TaskInterrupted", "Текущая задача была прервана: \"{0}\"" },
      { "ObjectClosed", "Данный объект был закрыт" },
      { "ObjectClosedWithMessage", "Данный объект был закрыт: \"{0}\"" },
      { "ServerError", "На сервере возникла ошибка" },
      { "ServerErrorWithMessage", "На сервере возникла ошибка: \"{0}\"" },
      { "ErrorDescription", "{0}: {1}, {2} в {3}" },
      { "ErrorStack", "Класс ошибки: {0}\nОписания ошибок сервера:\n{1}" },
      { "Olapi", "OLAPI" },
      { "CorbaSystem", "Система CORBA" },
      { "UnknownError", "Неизвестная ошибка" },
      { "ExpressFailure", "Сбой Express" },
      { "ExpressFatal", "Неустранимая ошибка Express" },
      { "ExpressTerminate", "Прекращение Express" },
      { "ENG", "ENG" },
      { "MDP", "MDP" },
      { "OES", "OES" },
      { "ECM", "ECM" },
      { "DPR", "DPR" },
      { "TRN", "TRN" },
      { "DEF", "DEF" },
      { "CUR", "CUR" },
      { "SPL", "SPL" },
      { "CTL", "CTL" },
      { "INI", "INI" },
      { "SCO", "SCO" },
      { "INT", "INT" },
      { "SEL", "SEL" },
      { "EXP", "EXP" },
      { "Generic", "Универсальный" },
      { "NullStatus", "Неопределенное состояние" },
      {
        "MetadataErrorHeader",
        "Недопустимые объекты метаданных:\n"},
      { "MetadataError_2", "Недопустимый объект \"{0}\": \"{1}\"\n" },
      {
        "MetadataHasMoreErrors",
        "Возникли и другие ошибки, но о них невозможно сообщить."},
      {
        "AggregationDimensionNotInCube_2",
        "Невозможно добавить шаг агрегирования: измерение \"{0}\" не является измерением базового куба \"{1}\"."},
      {
        "AggregationSpecificationNotFound_1",
        "Невозможно найти спецификацию агрегирования в базовом кубе \"{0}\"."},
      {
        "EndDateBadDatatype",
        "Выражение END DATE должно иметь тип данных DATE."},
      {
        "TimeSpanBadDatatype",
        "Выражение TIME SPAN должно иметь тип данных NUMBER."},
      {
        "HierarchyNotUnsolvedForAddLevel_1",
        "Невозможно добавить уровень к иерархии \"{0}\", т.к. она является решенной иерархией.\n"
          + "Уровни могут добавляться только в нерешенные иерархии."},
      {
        "HierarchyNotUnsolvedForCopy_1",
        "Невозможно скопировать иерархию \"{0}\", т.к. она является решенной иерархией.\n"
          + "Возможно копирование только не решенных иерархий."},
      {
        "HierarchyNotSolvedForValueHierarchy_1",
        "Невозможно создать MdmValueHierarchy для иерархии \"{0}\", т.к. она является не решенной иерархией. \n"
          + "MdmValueHierarchies могут создаваться только из решенных иерархий."},
      {
        "HierarchyNotSkipLevel_1",
        "MtmHierarchyMap для иерархии \"{0}\" должен быть объявлен с пропуском уровня, прежде чем станет возможно добавление нестандартного уровня, для которого возможно присвоение неопределенных значений."},
      {
        "LevelNotFound_2",
        "Указанный уровень, \"{0}\", не является компонентом иерархии \"{1}\"."},
      {
        "HierarchyNotFound_2",
        "Указанная иерархия, \"{0}\", не является компонентом первичного измерения \"{1}\"."},
      {
        "CustMembNoLocal",
        "Нестандартные компоненты и нестандартные меры в режиме локальных значений не поддерживаются"},
      {
        "InvalidAttributeValue",
        "Значение \"{0}\" не является одним из допустимых значений для атрибута \"{1}\""},
      {
        "UnmodifiableAttribute",
        "Атрибут \"{0}\" не может быть изменен при \"{1}\" после его создания"},
      { "UpdateNotSupported", "Обновление метаданных не поддерживается данным сервером" },
      {
        "DimensionAlreadyDeployed",
        "Измерение \"{0}\" уже содержит PrimaryDimensionOrganization"},
      { "CubeAlreadyDeployed", "Куб \"{0}\" уже имеет CubeOrganization" },
      { "DuplicateMetadataID", "\"{0}\" уже существует" },
      { "ObjectAlreadyInList", "\"{0}\" уже включен в список \"{1}\" для \"{2}\"" },
      {
        "MetadataRenameNotSupported",
        "Невозможно переименовать объекты метаданных в версии базы данных Oracle, с которой соединен клиент OLAP."},
      {
        "ObjectTypeMismatch",
        "Недопустимый тип объекта для объекта \"{0}\": ожидался {1}, обнаружен {2}"},
      {
        "InvalidPartitionLevel",
        "Невозможно добавить SubPartitionLevel \"{0}\" к AWCubeOrganization  \"{1}\""},
      { "InvalidIdentifier", "Недопустимый идентификатор \"{0}\"" },
      { "InvalidValue", "Значение аргумента \"{0}\" должно быть одним из следующих: ({1})." },
      {
        "ValueExpected",
        "Ожидается отличное от неопределенного значение."},
      {
        "MinimumLengthArrayExpected",
        "Минимальная длина, ожидаемая для массива, не была достигнута."},
      {
        "TwoElementsExpected",
        "В массиве ожидается наличие не менее двух элементов."},
      { "InvalidArguments", "Недействительные аргументы:  \"{0}\"" },
      { "UnknownRowFunction", "Неизвестная функция строки: \"{0}\"" },
      { "UnknownOLAPFunction", "Неизвестная функция OLAP: \"{0}\"" },
      { "UnknownConditionFunction", "Неизвестная функция условия:\"{0}\"" },
      { "UnknownQueryFunction", "Неизвестная функция запроса: \"{0}\"" },
      { "InvalidLoadObject", "Недопустимый объект загрузки" },
      { "SyntaxError", "Синтаксическая ошибка \"{0}\" в строке {1} столбца {2}" },
      { "GenericSyntaxError", "Синтаксическая ошибка" },
      { "AmbiguousColumnName", "Неоднозначно определенное имя столбца \"{0}\"" },
      { "UnexpectedSyntaxError", "Ошибка при синтаксическом анализе: \"{0}\"" },
      { "ParsingError1", "Обнаружено: \"{0}\" в строке {1}, столбце {2}.\nОжидалось:\n {3}" },
      {
        "ParsingError2",
        "Обнаружено: \"{0}\" в строке {1}, столбце {2}.\nОжидалось одно из следующего:\n {3}"},
      {
        "InvalidViewObject",
        "Невозможно создать представление объекта: \"{0}\""},
      {
        "InvalidLoadObject",
        "Невозможно загрузить данные для объекта: \"{0}\""},
      {
        "DatatypeMismatch",
        "Несовместимые типы данных: ожидались {0}, получены {1}"},
      { "BadDatatype", "Неверный тип данных \"{0}\"" },
      { "UnknownDataType", "Неизвестный тип данных \"{0}\"" },
      {
        "BadDateFormat",
        "Буквенное обозначение даты должно иметь формат ГГГГ-ММ-ДД: \"{0}\""},
      {
        "BadTimestampFormat",
        "Буквенное обозначение отметки времени должно иметь формат ГГГГ-ММ-ДД ЧЧ:ММ:СС (+|-) ЧЧММ: \"{0}\""},
      {
        "BadIntegerValue",
        "Целочисленное значение {0} должно находиться в диапазоне от {1} до {2}"},
      {
        "DateOrTimestampExpected",
        "Типом данных должен быть DATE или TIMESPAN"},
      {
        "WrongDataProvider",
        "Выражения и запросы можно использовать только в одиночном DataProvider"},
      {
        "AlreadyInBuildProcess",
        "BuildSubProcesses может принадлежать только к одному BuildProcess"},
      {
        "ArraySizeMismatch",
        "Размеры массивов измерения и условия не совпадают"},
      {
        "DuplicateDimension",
        "Несколько ссылок на измерение \"{0}\" в данном условии."},
      {
        "SyntaxTypeMismatch",
        "Несоответствие типа синтаксиса: ожидался {0}, обнаружен {1}"},
      {
        "SyntaxTypeMismatch2",
        "Несоответствие типа синтаксиса: ожидается {0} или {1}, найден {2}"},
      {
        "BadBinaryOperator",
        "Неверный логический оператор \"{0}\" в выражении"},
      {
        "InvalidXML",
        "Ошибки во время синтаксического анализа xml"},
      { "XMLLineColumn", "<Строка {0}, столбец {1}>: " },
      { "XMLObjectID", ", для объекта \"{0}\"" },
      {
        "InvalidXMLTopElement",
        "Непредвиденный элемент XML верхнего уровня \"{0}\""},
      {
        "InvalidXMLSubElement",
        "Непредвиденный подэлемент XML \"{0}\" для тега \"{1}\""},
      {
        "MissingXMLAttr",
        "Отсутствует или пустой атрибут XML \"{0}\" для тега \"{1}\""},
      {
        "MissingXMLAttrPair",
        "Отсутствует или пустой атрибут XML \"{0}\" для ключа \"{1}\" и тега \"{2}\""},
      {
        "InvalidXMLAttr",
        "Непредвиденный атрибут XML \"{0}\" = \"{1}\" для тега \"{2}\""},
      {
        "InvalidXMLObjectID",
        "Объект с тегом элемента \"{0}\" не имеет допустимого идентификатора"},
      {
        "InvalidXMLObjectRef",
        "Невозможно однозначно разрешить ссылку на объект \"{0}\", найденную в теге \"{1}\""},
      {
        "MissingRequiredProp",
        "Отсутствует обязательное свойство \"{0}\" для объекта \"{1}\""},
      {
        "UnsupportedProperty",
        "Свойство метаданных \"{0}\" = \"{1}\" для объекта \"{2}\" не поддерживается в этом контексте"},
      {
        "XMLParseVersionBelowMin",
        "Невозможно выполнить синтаксический анализ XML, т.к. модуль чтения имеет более старую версию, чем 11.0.0.0.0 (минимальный необходимый номер версии)."},
      {
        "XMLWriteVersionBelowMin",
        "Невозможно записать XML, т.к. либо версия совместимости, либо результирующая версия является более старой, чем минимально необходимая версия 11.0.0.0.0."},
      {
        "InvalidSchema",
        "Схема с именем \"{0}\" для объекта \"{1}\" не существует"},
      {
        "UnsupportedTypeConversion",
        "Неподдерживаемое обновление типа объекта \"{0}\" для объекта \"{1}\""},
      {
        "UnsupportedPropConversion",
        "Неподдерживаемое обновление свойства \"{0}\" = \"{1}\" для объекта \"{2}\""},
      {
        "UnsupportedSourceMapConversion",
        "Неподдерживаемое обновление объекта с несколькими отображениями на источник для объекта \"{0}\""},
      {
        "UnsupportedSourceColumnsConversion",
        "Для объекта \"{0}\" столбец-источник не может отображаться в несколько таблиц "},
      {
        "UnsupportedCubeDimMapConversion",
        "Невозможно преобразовать CubeDimensionSourceExpression с недопустимым отображенным измерением или уровнями для объекта \"{0}\""},
      { "UpgradeException", "Сбой при обновлении." },
      {
        "UpgradeNotSupportedException",
        "Обновление с LegacyXMLConverter не поддерживается."},
      {
        "ServerVersionMismatch",
        "Версия сервера совместима с версией клиента: \"{0}\""},
      { "IDLVersionMismatch", "Версия IDL сервера несовместима с версией IDL клиента." },
      { "InvalidRemoteStub", "Остаток удаленного модуля неприемлем для сервера Express." },
      { "LocalHostAddress", "Невозможно определить адрес локального хоста." },
      {
        "UNSUPPORTED_SERVER",
        "Версии сервера до 92070 не поддерживаются"
      },
      {
        "NOT_SUPPORTED",
        "Не поддерживается сервером версии {0}"
      },
      {
        "NOT_VARRAY",
        "varray rpcstyle не поддерживается сервером версии {0}"
      },
      {
        "BAD_HANDSHAKE",
        "сбой при согласовании связи olapi"
      },
      {
        "NULL_CONN",
        "сбой при инициализации поставщика данных, т.к. соединение jdbc является неопределенным"
      },
      {
        "BAD_CONN",
        "сбой при инициализации поставщика данных, т.к. соединение jdbc не открыто"
      },
      {
        "BOOT_FAIL",
        "сбой при начальной загрузке olapi"
      },
      {
        "UNKNOWN",
        "неизвестное исключение"
      }

  };
}
