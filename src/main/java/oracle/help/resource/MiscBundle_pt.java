/*
 * Provides the pt (Portuguese) locale's text for the shared dotted keys. getBundle picks this
 * class from its _pt suffix. ListResourceBundle then reads the pairs through getContents once and
 * answers all later lookups from its own map.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

public class MiscBundle_pt extends ListResourceBundle
{
  private Object[][] _contents =
  {
    {"edit.title", "&Editar"},
    {"edit.copy", "&Copiar"},
    {"edit.fontSize", "&Tamanho do Tipo de Letra"},
    {"edit.increase", "&Aumentar"},
    {"edit.decrease", "&Diminuir"},
    {"edit.selectAll", "Selecion&ar Todos"},
    {"edit.find", "E&ncontrar"},
    {"edit.zoomin", "Aproximar"},
    {"edit.zoomout", "Afastar"},

    {"find.title", "Encontrar"},
    {"find.prompt", "E&ncontrar:"},
    {"find.case", "Sens\u00edvel a mai\u00fas&culas/min\u00fasculas"},
    {"find.backwards", "P&esquisar para tr\u00e1s"},
    {"find.direction", "Dire\u00e7\u00e3o"},
    {"find.finished", "A pesquisa do t\u00f3pico foi conclu\u00edda."},
    {"find.up", "Para &Cima"},
    {"find.down", "Para &Baixo"},
    {"find.next", "Encontrar &Seguinte"},
    {"find.mark", "&Marcar Todos"},
    {"find.close", "&Fechar"},

    {"location.prompt", "Localiza\u00e7\u00e3o:"},
    {"location.goto", "Ir"},

    {"addfavoriteitem.addtofavorites", "Acrescentar aos Favori&tos"},
    {"addfavoriteitem.addtofavoritesdot", "Acrescentar aos Favori&tos..."},
    {"addfavoriteitem.topicname", "Nome do &t\u00f3pico:"},
    {"addfavoriteitem.createin", "&Criar em:"},
    {"addfavoriteitem.rename", "Renomear"},
    {"addfavoriteitem.renamedot", "&Renomear..."},
    {"addfavoriteitem.delete", "&Apagar"},
    {"addfavoriteitem.newfolder", "Nova Pasta"},
    {"addfavoriteitem.newfolderdot", "&Nova Pasta..."},
    {"addfavoriteitem.foldername", "N&ome da pasta:"},
    {"addfavoriteitem.favorites", "Favoritos"},
    {"addfavoriteitem.nolongerexists", "O item favorito j\u00e1 n\u00e3o existe. Pretende apag\u00e1-lo?"},

    {"icebrowser.untitleddocument", "Documento sem T\u00edtulo"},

    {"glossary.glossary", "Gloss\u00e1rio"},

    {"cancel", "&Cancelar"}
  };

  /**
   * Returns the same array on each call; edits made after the first lookup do not reach the map.
   */
  public Object[][] getContents()
  {
    // A null key or value would throw NullPointerException while ListResourceBundle loads the
    // pairs.
    return _contents;
  }
}
