/*
 * Supplies the Russian text for the color dialogs, menus and palette as a ListResourceBundle, a
 * table of string keys mapped to translated strings. ResourceBundle.getBundle picks this class
 * when the requested locale is Russian. On first lookup the library calls getContents and copies
 * the pairs into its own map. Keys missing here are then looked up in the parent bundles along the
 * locale fallback chain.
 */
package oracle.ewt.color.resource;

import java.util.ListResourceBundle;

/**
 * Strings for dialogs, menus, etc.
 * RU = Russian.
 */
public class ColorBundle_ru extends ListResourceBundle
{

  /**
   * Returns the shared static array itself, not a copy. ListResourceBundle reads it once and
   * caches the pairs, so editing the array after the first lookup changes nothing.
   */
  @Override
  public Object[][] getContents() { return contents; }

  /**
   * Each row is a key and its value. A null key or value makes ListResourceBundle throw
   * NullPointerException. If a key appears twice, the later row silently wins. The rows are kept
   * in alphabetical order, but lookup goes through a map, so the order does not matter. The
   * TOOLTIP value is a MessageFormat pattern taking three numbers, indexes 0 to 2, each printed as
   * an integer. The trailing comma after the last row is legal Java.
   */
  static final Object[][] contents =
  {
    { "CANCEL", "Отмена" },
    { "COLORCHOICE.EDIT_COLOR", "Р&едактировать..." },
    { "COLORCHOICE.NO_COLOR", "Прозра&чный" },
    { "COLORCHOOSER.BLACK_DESCRIPTION", "Черный" },
    { "COLORCHOOSER.BLACK_LABEL", "&K:" },
    { "COLORCHOOSER.BLUE_DESCRIPTION", "Голубой" },
    { "COLORCHOOSER.BLUE_LABEL", "&B:" },
    { "COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "Яркость" },
    { "COLORCHOOSER.BRIGHTNESS_LABEL", "&Ярк.:" },
    { "COLORCHOOSER.COLOR_NAME", "Название &цвета:" },
    { "COLORCHOOSER.COLOR_SELECTOR", "Селектор цвета:" },
    { "COLORCHOOSER.CYAN_DESCRIPTION", "Голубой" },
    { "COLORCHOOSER.CYAN_LABEL", "&C:" },
    { "COLORCHOOSER.GREEN_DESCRIPTION", "Зеленый" },
    { "COLORCHOOSER.GREEN_LABEL", "&G:" },
    { "COLORCHOOSER.HTML_LABEL", "16-ричный код в &HTML:" },
    { "COLORCHOOSER.HUE_DESCRIPTION", "Оттенок" },
    { "COLORCHOOSER.HUE_LABEL", "&Оттенок:" },
    { "COLORCHOOSER.LUM_DESCRIPTION", "Светимость" },
    { "COLORCHOOSER.LUM_LABEL", "&Светим.:" },
    { "COLORCHOOSER.MAGENTA_DESCRIPTION", "Пурпурный" },
    { "COLORCHOOSER.MAGENTA_LABEL", "&M:" },
    { "COLORCHOOSER.ORIGINAL_COLOR", "Исходный цвет:" },
    { "COLORCHOOSER.RED_DESCRIPTION", "Красный" },
    { "COLORCHOOSER.RED_LABEL", "&R:" },
    { "COLORCHOOSER.SAT_DESCRIPTION", "Насыщенность" },
    { "COLORCHOOSER.SAT_LABEL", "&Насыщ.:" },
    { "COLORCHOOSER.SELECTED_COLOR", "Выбранный цвет:" },
    { "COLORCHOOSER.TITLE", "Выбор цвета" },
    { "COLORCHOOSER.YELLOW_DESCRIPTION", "Желтый" },
    { "COLORCHOOSER.YELLOW_LABEL", "&Y:" },
    { "COLORPALETTE.AVAILABLE_COLORS", "Доступные &цвета" },
    { "COLORPALETTE.COLOR_NAME", "Название цвета:" },
    { "COLORPALETTE.COLOR_PALETTE_TITLE", "Редактор палитры цветов" },
    { "COLORPALETTE.CUSTOM_COLORS", "Нестан&дартные цвета" },
    { "COLORPALETTE.EDIT_COLOR", "Ред&актировать нестандартный цвет..." },
    { "COLORPALETTE.NO_COLOR", "Цвет отсутствует" },
    { "COLORPALETTE.TOOLTIP", "Красный: {0,number,integer}, зеленый: {1,number,integer}, синий: {2,number,integer}" },
    { "HELP", "Спр&авка" },
    { "OK", "OK" },
  };
}
