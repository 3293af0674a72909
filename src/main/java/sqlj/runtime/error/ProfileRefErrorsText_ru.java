/*
 * Holds the Russian message texts for the profile reference error codes as a locale-specific
 * resource bundle. Each code appears twice: once as the bare key for the message text, and once
 * with an "@sqlstate" suffix for its five-character SQLSTATE. A caller can therefore get both
 * values from the same bundle using one code. The messages carry numbered placeholders ({0}, {1},
 * {2}) for the caller to fill in.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

/**
 * The "_ru" suffix on the class name is what lets ResourceBundle.getBundle choose this class for a
 * Russian locale. Any key not found here is looked up through the parent bundle chain.
 */
public class ProfileRefErrorsText_ru
extends ListResourceBundle
{


    /**
     * ListResourceBundle calls this when it first needs its entries and builds its lookup table
     * from the pairs returned. Each row must therefore hold exactly one key and one value.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    private static final Object contents[][] = {
        {
            "PRF-0001", "ожидалось, что оператор '{'{0}'}' будет выполняться с помощью executeUpdate"
        }, 
        {
            "PRF-0001@sqlstate", "46130"
        }, 
        {
            "PRF-0009", "ожидалось, что оператор '{'{0}'}' будет выполняться с помощью executeQuery"
        }, 
        {
            "PRF-0009@sqlstate", "46130"
        }, 
        {
            "PRF-0010", "ожидалось, что оператор '{'{0}'}' будет использовать {1} параметров, найдено {2}"
        }, 
        {
            "PRF-0010@sqlstate", "46130"
        }, 
        {
            "PRF-0003", "ожидается оператор без параметров OUT: '{'{0}'}'"
        }, 
        {
            "PRF-0003@sqlstate", "46130"
        }, 
        {
            "PRF-0004", "ожидается экземпляр итератора ForUpdate у параметра {0}, найден класс {1}"
        }, 
        {
            "PRF-0004@sqlstate", "46130"
        }, 
        {
            "PRF-0005", "Невозможно создать CallableStatement для RTStatement"
        }, 
        {
            "PRF-0005@sqlstate", "46110"
        }, 
        {
            "PRF-0006", "Невозможно создать PreparedStatement для RTStatement"
        }, 
        {
            "PRF-0006@sqlstate", "46110"
        }, 
        {
            "PRF-0007", "невозможно преобразовать базу данных {1} для клиента {0}"
        }, 
        {
            "PRF-0007@sqlstate", "22005"
        }, 
        {
            "PRF-0008", "непредвиденный вызов в метод {0}"
        }, 
        {
            "PRF-0008@sqlstate", "46130"
        }, 
        {
            "PRF-0012", "ожидается оператор с параметрами OUT: '{'{0}'}'"
        }, 
        {
            "PRF-0012@sqlstate", "46130"
        }, 
        {
            "PRF-0013", "недопустимый тип итератора: {0}"
        }, 
        {
            "PRF-0013@sqlstate", "46120"
        }, 
        {
            "PRF-0014", "конструктором {0} вызвано непредвиденное исключение: {1}"
        }, 
        {
            "PRF-0014@sqlstate", "46120"
        }, 
        {
            "PRF-0015", "используемая в текущий момент операция SQL"
        }, 
        {
            "PRF-0015@sqlstate", "46000"
        }, 
        {
            "PRF-0016", "методом {0} вызвано непредвиденное исключение: {1}"
        }, 
        {
            "PRF-0016@sqlstate", "46120"
        }, 
        {
            "PRF-0017", "Невозможно присвоить индексной таблице PL/SQL значение NULL"
        }, 
        {
            "PRF-0017@sqlstate", "46000"
        }
    };

}
