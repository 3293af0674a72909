/*
 * Russian counterpart of the message bundle, which ResourceBundle.getBundle selects for Russian
 * locales by its _ru suffix. Lookups by one of the seventeen key constants return the Russian text
 * paired with that key in sMessages. ListResourceBundle calls getContents to obtain the pairs and
 * indexes them by key before answering the first request.
 */
package oracle.dss.metadataManager.server.drivers.persistence.resource;

import java.util.ListResourceBundle;

public class PersistenceMetadataDriverBundle_ru extends ListResourceBundle
// Russian
{
  /**
   * Key values 10800 to 10816 match those of the other locale variants, so code holding any
   * variant's constant reaches the same entry here.
   */
  public static final String EXC_NO_USR_OBJ = "10800";
  public static final String EXC_SETMDOBJ_ERR = "10801";
  public static final String EXC_REMOVEMDOBJ_ERR = "10802";
  public static final String EXC_GETMDOBJ_ERR = "10803";
  public static final String EXC_NOT_FOLDER = "10804";
  public static final String EXC_COPY_ERR = "10805";
  public static final String EXC_MOVE_ERR = "10806";
  public static final String EXC_ADDENTRIES_ERR = "10807";
  public static final String EXC_REMOVEENTRIES_ERR = "10808";
  public static final String EXC_ENTRIES_ERR = "10809";
  public static final String EXC_GETUSERS_ERR = "10810";
  public static final String EXC_FOLDER_NOT_FOUND_ERR = "10811";
  public static final String EXC_ROOT_NOT_FOLDER_ERR = "10812";
  public static final String EXC_GETPRIV_ERR = "10813";
  public static final String EXC_GETATTR_ERR = "10814";
  public static final String EXC_GETUSROBJ_ERR = "10815";
  public static final String EXC_REFRESH_ERR = "10816";
 
  /**
   * The comma after the last row is allowed by Java array initializers and does not add an empty
   * row, so the table still holds seventeen pairs.
   */
  static final Object[][] sMessages = new Object[][]
  {
    { EXC_NO_USR_OBJ, "Не найдено UserObject или UserObject был пуст." },
    { EXC_SETMDOBJ_ERR, "Ошибка при сохранении MDObject." },
    { EXC_REMOVEMDOBJ_ERR, "Ошибка при удалении MDObject." },
    { EXC_GETMDOBJ_ERR, "Ошибка при извлечении MDObject." },
    { EXC_NOT_FOLDER, "Невозможно выполнить данную операцию над объектом, не являющимся папкой." },
    { EXC_COPY_ERR, "Ошибка при копировании MDObject в другую папку." }, 
    { EXC_MOVE_ERR, "Ошибка при перемещении MDObject в другую папку." },
    { EXC_ADDENTRIES_ERR, "Ошибка при добавлении записей ACL." },
    { EXC_REMOVEENTRIES_ERR, "Ошибка при удалении записей ACL." },
    { EXC_ENTRIES_ERR, "Ошибка при извлечении записей ACL." },
    { EXC_GETUSERS_ERR, "Ошибка при извлечении всех пользователей." },
    { EXC_FOLDER_NOT_FOUND_ERR, "Ошибка при извлечении контекста." },
    { EXC_ROOT_NOT_FOLDER_ERR, "Имя корневого каталога не было привязано к объекту папки." },
    { EXC_GETPRIV_ERR, "Ошибка при извлечении полномочий пользователя." },
    { EXC_GETATTR_ERR, "Ошибка при извлечении атрибутов объекта." },
    { EXC_GETUSROBJ_ERR, "Возникла ошибка при загрузке сохраняемого объекта." },
    { EXC_REFRESH_ERR, "При выполнении операции обновления возникла ошибка." },
  };

  protected Object[][] getContents()
  {
    return sMessages;
  }
}
