/*
 * Supplies Russian text for the error messages of the data source query layer, looked up by
 * English key through Java's ResourceBundle mechanism. ResourceBundle.getBundle selects this class
 * by its _ru suffix when the Russian locale is requested, then calls getContents once to build its
 * key-to-value map. Callers pass the English key and receive the Russian string, which starts with
 * its BIB message code. Keys not found here are looked up in the parent bundles that
 * ResourceBundle chains behind this one.
 */
package oracle.dss.dataSource.resource;

import java.util.ListResourceBundle;

/**
 * This is a resource bundle for the oracle.dss.dataSource package.
 * It is used generating localized error messages.
 */
public class QueryBundle_ru extends ListResourceBundle {
	/**
	 * Each row is a pair of key and value. A key must equal the caller's string exactly, including
	 * trailing spaces, colons and full stops, as in "No dimension source found for " or "submit
	 * failed: "; a one-character difference makes the lookup miss this row. Values written with
	 * {0} or {1} follow java.text.MessageFormat placeholder syntax, and getString returns them
	 * with the placeholders still in place, so filling them in is up to the caller. When a key
	 * appears in more than one row, ListResourceBundle keeps only one value for it, so each key
	 * gives one result.
	 */
	static final Object resources[][] = {
		{ "Could not invoke evaluator", "BIB-9505 Невозможно вызвать блок оценки: {0}." },
		{ "MetadataManager not set", "BIB-9506 MetadataManager не установлен." },
		{ "No dimension source found for ", "BIB-9507 Не найдено источника измерений для {0}." },
		{ "OLAP service could not read cursor", "BIB-9508 Oracle OLAP не может считать курсор." },
		{ "OLAP service did not create cursor", "BIB-9509 Oracle OLAP не создала курсора." },
		{ "OLAP source definition is not valid", "BIB-9510 Исходное определение OLAP недействительно." },
		{ "Illegal pivot operation", "BIB-9511 Недопустимая операция среза." },
		{ "Illegal swap operation", "BIB-9512 Недопустимая операция перестановки." },
		{ "Illegal swapEdges operation", "BIB-9513 Недопустимая операция перестановки граней." },
		{ "Invalid dimension in findSelection", "BIB-9514 Недопустимое измерение в findSelection." },
		{ "No query defined", "BIB-9515 Очередь не определена." },
		{ "Invalid measure specified", "BIB-9516 Задана недопустимая мера: {0}." },
		{ "Could not undo: can't go back to null query", "BIB-9517 Отмена операции невозможна: невозможно вернуться к неопределенной очереди." },
		{ "Could not set state: can't go back to null query", "BIB-9518 Невозможно задать состояние: невозможно вернуться к неопределенной очереди." },
		{ "Could not redo: can't go back to null query", "BIB-9519 Повтор операции невозможен: невозможно вернуться к неопределенной очереди." },
		{ "Invalid saved DataSource state", "BIB-9520 Недопустимое сохраненное состояние DataSource." },
		{ "Could not commit OLAPI transaction", "BIB-9522 Невозможно фиксировать транзакцию OLAP." },
		{ "Could not find property", "BIB-9523 Невозможно найти свойство." },
		{ "No measures found in database", "BIB-9524 В базе данных не найдены меры." },
		{ "submit failed: ", "BIB-9525 Сбой передачи на рассмотрение: {0}." },
		{ "Invalid datatype", "BIB-9550 Недопустимый тип данных." },
		{ "commit failed: ", "BIB-9526 Сбой фиксации: {0}." },
		{ "Could not prepare OLAPI transaction", "BIB-9527 Невозможно подготовить транзакцию OLAP." },
		{ "Could not commit OLAPI transaction", "BIB-9528 Невозможно фиксировать транзакцию OLAP." },
		{ "The OLAPI transaction is inactive", "BIB-9529 Транзакция OLAP не активна." },
		{ "The OLAPI transaction was not prepared", "BIB-9530 Транзакция OLAP не была подготовлена." },
		{ "Invalid hierarchy specified", "BIB-9531 Задана недопустимая иерархия: {0}." },
		{ "Invalid dimension specified", "BIB-9532 Задано недопустимое измерение: {0}." },
		{ "Invalid level specified", "BIB-9533 Задан недопустимый уровень: {0}." },
		{ "Invalid member specified", "BIB-9534 Задан недопустимый компонент: {0}." },
		{ "Invalid metadata specified", "BIB-9535 Заданы недопустимые метаданные:" },
		{ "Illegal layout", "BIB-9536 Задан недопустимый макет" },
		{ "MetadataManager could not load persistable object", "BIB-9537 MetadataManager не может загрузить сохраняемый объект." },
		{ "OLAP service interrupted", "BIB-9538 Вызов базы данных был прерван." },
		{ "Illegal asymmetric selection applied", "BIB-9539 Был использован асимметричный выбор, не совместимый с данным макетом." },
		{ "Cannot aggregate non-numeric measure.", "BIB-9542 Невозможно агрегировать нечисловую меру." },
		{ "Feature not supported in this version of Oracle OLAP.", "BIB-9543 В этой версии Oracle OLAP функция не поддерживается." },
		{ "A time dimension is missing end date attribute information.", "BIB-9544 Во временном измерении отсутствует информация атрибута 'конечная дата'." },
		{ "A time dimension is missing time span attribute information.", "BIB-9545 Во временном измерении отсутствует информация атрибута 'временной интервал'." },
		{ "Possible asymmetric selection improperly missing QDR dimension without VARIES member type.", "BIB-9546 Возможно, для асимметричного выбора в QDR отсутствует измерение без типа компонента VARIES." },
		{ "A Selection step could not be processed because it may be missing level information.", "BIB-9547 Невозможно обработать шаг выбора, т.к. в нем, возможно, отсутствует информация об уровне: {0}, {1}" },
		{ "The Query could not be loaded because it may be missing level information.", "BIB-9548 Невозможно выполнить запрос, т.к. в нем, возможно, отсутствует информация об уровне." },
		{ "The loaded query has had missing level information inserted.  You may wish to re-save this query and its associated calculations and saved selections.", "BIB-9549 В запросе отсутствовала вставляемая информация об уровне.  Может потребоваться повторно сохранить этот запрос и связанные с ним вычисления и сохраненные выборы: {0}" },
		};
	/**
	 * ListResourceBundle calls this method itself when it loads the bundle, and keeps the
	 * resulting map for later lookups.
	 */
	protected Object[][] getContents() {
		// Returns the shared static array itself rather than a copy, so any change to its rows
		// would be seen by every lookup made through this bundle.
		return resources;
	}
}
