/*
 * Supplies Brazilian Portuguese label text as a fixed table of key/value pairs, keyed by dotted
 * names such as edit.copy and find.next. ResourceBundle.getBundle picks this class for the pt_BR
 * locale under the base name oracle.help.resource.MiscBundle. A getString call whose key is
 * missing here falls back to any parent bundle that getBundle chains for that base name.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * UI label string resources in Portuguese (Brazil)
 */
public class MiscBundle_pt_BR extends ListResourceBundle
{
  /**
   * Each row is a {key, value} pair, and a key must match the exact string a caller passes to
   * getString. Ampersands inside values are stored and returned as written. ListResourceBundle
   * throws NullPointerException for a null key or value, and for a repeated key only the last row
   * is kept.
   */
  private Object[][] _contents = {

  	{"edit.title",          "&Editar"},
  	{"edit.copy",           "&Copiar"},
  	{"edit.fontSize",       "&Tamanho da Fonte"},
  	{"edit.increase",       "&Aumentar"},
  	{"edit.decrease",       "&Diminuir"},
  	{"edit.selectAll",      "Selecionar &Tudo"},
  	{"edit.find",           "&Localizar"},
	{"edit.zoomin",         "Mais Zoom"},
	{"edit.zoomout",        "Menos Zoom"},

	{"find.title",          "Localizar"},
	{"find.prompt",         "O que &Localizar:"},
	{"find.case",           "&Distinção entre maiúsculas e minúsculas"},
	{"find.backwards",      "&Pesquisar para trás"},
	{"find.direction",      "Direção"},
	{"find.finished",       "Finalizada a pesquisa do tópico."},
	{"find.up",             "&Para Cima"},
	{"find.down",           "Para &Baixo"},
	{"find.next",           "&Localizar Próximo"},
	{"find.mark",           "&Marcar Tudo"},
	{"find.close",          "&Fechar"},

	{"location.prompt",     "Localização:"},
	{"location.goto",       "Ir"},

	{"addfavoriteitem.addtofavorites",      "Adicionar aos &Favoritos"},
	{"addfavoriteitem.addtofavoritesdot",   "Adicionar aos &Favoritos..."},
	{"addfavoriteitem.topicname",           "Nome do &tópico:"},
	{"addfavoriteitem.createin",            "&Criar em:"},
	{"addfavoriteitem.rename",              "Renomear"},
	{"addfavoriteitem.renamedot",           "&Renomear..."},
	{"addfavoriteitem.delete",              "&Deletar"},
	{"addfavoriteitem.newfolder",           "Nova Pasta"},
	{"addfavoriteitem.newfolderdot",        "&Nova Pasta..."},
	{"addfavoriteitem.foldername",          "Nome da &pasta:"},
	{"addfavoriteitem.favorites",           "Favoritos"},
	{"addfavoriteitem.nolongerexists",      "O item de favoritos não existe mais. Gostaria de deletá-lo?"},

	{"icebrowser.untitleddocument", "Documento sem Título"},
  	{"glossary.glossary",           "Glossário"},
    {"cancel",        "&Cancelar"}
 };

 /**
  * ListResourceBundle calls this the first time it needs its lookup map and then caches the map,
  * so the table is read once per bundle instance.
  */
 public Object[][] getContents() {
   // This returns the field itself rather than a copy.
   return _contents;
 }
}
