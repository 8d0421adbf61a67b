/*
 * Holds a table of localized texts, mostly Spanish, for a terminal-emulator configuration
 * interface: captions, messages, option lists, dialog sizes, image file names and help paths, each
 * stored under a short key. A single method adds every entry through the inherited put, one call
 * per key, and the class keeps no other state. Most values are strings, but some keys hold
 * java.awt.Dimension objects or String arrays, so code that reads an entry must expect the type
 * stored under that key. Several strings pack more than one item into one value, using '|'
 * separators, newline separators or braced argument slots, and must be split or filled before they
 * read as plain text.
 */
package hob.te.conf.res;

import hob.tools.HashtableResourceBundle;

import java.awt.Dimension;

/**
 * Subclass of the shared hashtable-backed bundle type that declares no fields and only the
 * implicit public no-argument constructor, so every value it offers comes from the put calls in
 * getContents.
 */
public class RcTESat_es extends HashtableResourceBundle {
    /**
     * Declared final, so a subclass cannot replace this table. It returns nothing and fills the
     * inherited storage only through the side effects of put. Calls are grouped by screen area
     * rather than sorted by key, and a key can appear well away from its numeric neighbours, so
     * search the whole list before adding or editing a key.
     */
    protected final void getContents() {
        put("\u0441", "Conexi\u00f3n");
        put("\u0442", "Impresi\u00f3n en pantalla");
        put("\u0443", "Transferencia de archivos");
        put("\u0444", "Barra de herramientas");
        put("\u0445", "Pantalla");
        put("\u0446", "Teclado");
        put("\u0447", "Rat\u00f3n");
        put("\u0448", "Teclado num\u00e9rico");
        put("\u0449", "Hotspots");
        put("\u044a", "Surfers");
        put("\u044c", "Color");
        put("\u044d", "Otros");
        put("\u044e", "Conexiones de respaldo");
        put("\u044f", "Men\u00fa");
        put("\u0450", "Tabla de conversi\u00f3n");
        put("\u0451", "Impresora del Host");
        put("\u0452", "APIs");
        put("\u0453", "Sesi\u00f3n");
        // Captions that end in a colon, like this one, sit before an input field. Labels without a
        // colon name tabs, groups or check-box options, so keep the colon when rewording a field
        // caption.
        put("\u0454", "Nombre del esquema:");
        put("\u0455", "Esquemas");
        put("\u0456", "Sesiones");
        put("\u0458", "Nombre de sesi\u00f3n:");
        // The 05xx keys from here cover the connection dialog: host address and remote port,
        // terminal type, security switches, device or resource name, and whether the user name is
        // used as a prefix or suffix.
        put("\u0500", "TN3270E");
        put("\u0501", "\u00c1lias del Host/ Direcci\u00f3n IP:");
        put("\u0502", "Puerto Remoto:");
        put("\u0503", "Tipo de terminal:");
        put("\u0505", "Usar seguridad SSL/TLS");
        put("\u0506", "Dispositivo");
        put("\u0507", "Recurso / Nombre del Dispositivo:");
        put("\u0508", "Nombre de usuaro como prefijo");
        put("\u0509", "Nombre de usuario como sufijo");
        put("\u050a", "Configuraci\u00f3n HOBCOM");
        put("\u050b", "Soporte HOBCOM");
        put("\u0504", "Usar Kerberos");
        put("\u050c", "Nombre de usuario:");
        put("\u050d", "Contrase\u00f1a de usuario:");
        put("\u050e", "N\u00famero ID:");
        put("\u050f", "Controlador de la impresora:");
        put("\u053d", "Java 1.5 or latest are needed to connect with HOBY2");
        put("\u0540", "Puerto de la impresora:");
        put("\u0510", "Llave de encriptaci\u00f3n:");
        // One string holds the whole printer-driver choice list as 16 items separated by '|'. Each
        // item is a two-digit code, then " - ", then a description, in ascending code order from
        // 06 to 99. Splitting on '|' gives the items, and the text before the first " - " is the
        // code, so the first item yields 06. A new driver needs its own '|' separator, and no
        // description may contain '|', or the list would split in the wrong place.
        put("\u0544",
            "06 - Siemens PT Series|07 - Mannesmann MT Series|08 - Mannesmann MT 78D|09 - Epson SQ2550|10 - HP Laser Jet Codepage Roman 8|12 - Epson LQ Series|13 - HP LaserJet Codepage Latin-1 (ISO 8859-1)|14 - HP LaserJet Codepage PC-8|18 - HP LaserJet Codepage Roman 9|20 - HP LaserJet Codepage PC 850|28 - HP LaserJet Codepage PC 858|42 - Epson LX - DFX8000|49 - Epson SQ Series|97 - Universal Codepage Latin-1 (ISO 8859-1)|98 - Universal Codepage PC 850|99 - Universal Codepage Roman 8");
        // Host-connection options begin here: whether to ask for the target at connect time or use
        // fixed values, then the port and LU captions, and whether the user's PC name is used as a
        // prefix or suffix.
        put("\u0511", "TN5250");
        put("\u0512", "Host");
        put("\u0513", "Preguntar al conectarse");
        put("\u0514", "Usar lo siguiente");
        put("\u0515", "Puerto:");
        put("\u052c", "LU:");
        put("\u0517", "PC del usuario como prefijo");
        put("\u0518", "PC del usuario como sufijo");
        put("\u0519", "Opciones de conexi\u00f3n");
        // Session options follow: host code page, host alarm, session dimensions, data
        // compression, automatic connect and closing the session when the connection drops.
        put("\u051a", "P\u00e1gina de c\u00f3digo del Host:");
        put("\u051b", "Alarma del Host");
        put("\u051c", "Dimensiones de la sesi\u00f3n:");
        put("\u051d", "Habilitar compresi\u00f3n de datos:");
        put("\u051e", "Auto conectarse");
        put("\u0541", "Cerrar la sesi\u00f3n al desconectarse");
        // The next four captions carry their unit in parentheses: seconds for the connect timeout
        // and the restore delay, minutes for the idle disconnect and the keep-alive interval. The
        // caption is the only place this file states the unit, so a change to the unit a field
        // expects must be repeated in its caption.
        put("\u051f", "Timepo l\u00edmite de conexi\u00f3n (segs.):");
        put("\u0520",
            "Error al restaurar la conexi\u00f3n despu\u00e9s de (segs.):");
        put("\u0521", "Desconexi\u00f3n despu\u00e9s de (mins. inactivo):");
        put("\u052e",
            "Mandar mensaje 'Mantener activo' tras (mins.):");
        // The three entries after this heading are the choices for terminal-type negotiation: all,
        // current and custom.
        put("\u0522", "Negociaci\u00f3n del Tipo de Terminal");
        put("\u0523", "Todo");
        put("\u0524", "Actual");
        put("\u0525", "Personalizado");
        put("\u0526", "Enviar C\u00f3digos de Control de 7-bit");
        // Connection transport names come next, followed by the single sign-on switch, the SSH
        // settings heading and the UTF-8 translation option.
        put("\u0527", "Telnet");
        put("\u052d", "SSH");
        put("\u0528", "IEE 802.2 LAN");
        put("\u0529", "usar Kerberos Single SignOn");
        put("\u052a", "SSH Configuraci\u00f3n");
        put("\u052b",
            "Usar conversi\u00f3n datos UTF-8 data translation");
        // Keys 0532 to 053c label the SNA settings: LU name, block and ID numbers, PIU size, XID
        // 3, network and CP names, and the coaxial attachment variants.
        put("\u0532", "Configuraci\u00f3n SNA");
        put("\u0533", "Nombre LU:");
        put("\u0534", "ID Block:");
        put("\u0535", "N\u00famero ID:");
        put("\u0536", "Tama\u00f1o PIU:");
        put("\u0537", "XID 3");
        put("\u0538", "Nombre de Red:");
        put("\u0539", "Nombre CP:");
        put("\u053a", "Siguiente disponible");
        put("\u053b", "COAX DFT");
        put("\u053c", "COAX CUT");
        // The \n escape stores a real line break inside the value, so the message shows as two
        // lines only where the component that shows it honours newline characters.
        put("\u053f",
            "Terminal type \'VT-UTF8\' is not supported by HOBLink fonts!\nPlease choose an appropriate font in the display scheme");
        // Keys 0545 to 054d cover the Euro code page switch, random choice among connection
        // schemes, the SSH option with its explanatory note, and the security, local port, local
        // station and port-based addressing captions.
        put("\u0545", "Usar p\u00e1gina de c\u00f3digo Euro");
        put("\u0546", "Esquema de conexi\u00f3n aleatorio");
        put("\u0547", "Usar HOBLink SSH");
        put("\u0548",
            "Usar el Administrador de HOB EA Use para configurar el puerto SSH y otros par\u00e1metros.  HOBLink SSH es un software de HOB software y est\u00e1 sujeto a un cargo adicional.");
        put("\u0549", "Ninguno");
        put("\u054a", "Seguridad:");
        put("\u054b", "Puerto local:");
        put("\u054c", "Estaci\u00f3n local:");
        put("\u054d",
            "Direcci\u00f3n de aplicaci\u00f3n por n\u00famero de puerto");
        // The 054e to 055e run labels print server and proxy settings: connection, port, socks
        // server, direct or load-balanced use, and the add-and-close and update-and-close buttons.
        put("\u054e", "Servidor de Impresi\u00f3n");
        put("\u054f", "usar HOB WebSecureProxy");
        put("\u0550", "HOB WSP");
        put("\u0551", "Conexi\u00f3n");
        put("\u0552", "WebSecureProxy");
        put("\u0553", "Puerto");
        put("\u0554",
            "Heredar la configuraci\u00f3n WSP desde el administrador de Opciones de Inicio");
        put("\u0556", "Servidor WSP Socks");
        put("\u0557", "Preguntar al usuario al conectarse");
        put("\u0558", "Nombre dek servidor Socks:");
        put("\u0559", "Directa");
        put("\u055a", "Balanceo de Cargas");
        put("\u055b", "Servidor WSP");
        put("\u055c", "Servidor:");
        put("\u055d", "Agregar y cerrar");
        put("\u055e", "Actualizar y cerrar");
        // Not text: this key holds a java.awt.Dimension with width 460 and height 200. A cast of
        // this value to String would throw ClassCastException, so whatever reads this key must
        // expect a Dimension.
        put("\u055f", new Dimension(460, 200));
        // Warning shown when secure transport is switched off, then the message for an empty
        // server list, whose inner quotes are escaped as \" so they stay part of the value.
        put("\u0560", "Advertencia: la seguridad SSL security se encueantra actualmente deshablilitada.");
        put("\u0561", "No hay servidores configurados en la pesta\u00f1a \"HOB WSP\"");
        // Keys 05a0 to 05c6 list the host code page choices: 05a0 is the system default, and the
        // 38 keys 05a1 to 05c6 each name a region followed by one or two numbers. Regions share
        // numbers, for example 037/1140 appears under Belgium, Brazil, Canada, the Netherlands,
        // Portugal and the United States, so the label text is not unique and only the key tells
        // the entries apart.
        put("\u05a0", "Predeterminado del sistema");
        put("\u05a1", "Austriaco 273/1141");
        put("\u05a2", "Belarus 1025/1154");
        put("\u05a3", "Belga 037/1140");
        put("\u05a4", "Bosnia/Herzegovina 870/1153");
        put("\u05a5", "Brasil 037/1140");
        put("\u05a6", "Bulgaria 1025/1154");
        put("\u05a7", "Canad\u00e1 (Frenc\u00e9s) 500/1148");
        put("\u05a8", "Canad\u00e1 037 / 1140");
        put("\u05a9", "Croacia 870/1153");
        put("\u05aa", "Rep\u00fablica Checa 870/1153");
        put("\u05ab", "Dinamarca 277/1142");
        put("\u05ac", "Finlandia 278/1143");
        put("\u05ad", "Francia 297/1147");
        put("\u05ae", "FYR Macedonia 1025/1154");
        put("\u05af", "Alemania 273/1141");
        put("\u05b0", "Grecia 875");
        put("\u05b1", "Hung\u00eda 870/1153");
        put("\u05b2", "Italia 280/1144");
        put("\u05b3", "Am\u00e9rica Latina (Espa\u00f1ol) 284/1145");
        put("\u05b4", "Holanda 037/1140");
        put("\u05b5", "Noruega 277/1142");
        put("\u05b6", "Polonia 870/1153");
        put("\u05b7", "Portugal 037/1140");
        put("\u05b8", "Romania 870/1153");
        put("\u05b9", "Rusia 1025/1154");
        put("\u05ba", "Serbia 1025/1154");
        put("\u05bb", "Elovakia 870/1153");
        put("\u05bc", "Eslovenia 870/1153");
        put("\u05bd", "Espa\u00f1a 284/1145");
        put("\u05be", "Suecia 278/1143");
        put("\u05bf", "Suiza 500/1148");
        put("\u05c0", "Reino Unido 285/1146");
        put("\u05c1", "Estados Unidos 037/1140");
        put("\u05c2", "Turquia 1026/1155");
        put("\u05c3", "Lithuania 1112/1156");
        put("\u05c4", "Latvia 1112/1156");
        put("\u05c5", "Estonia 1122/1157");
        put("\u05c6", "USA II (Open Systems) 1047");
        // Connection type selection, the graphic option and the character-cell sizes follow, with
        // automatic as the first cell-size choice.
        put("\u05c7", "Seleccionar el tipo de conexi\u00f3n");
        put("\u05c8", "Tipo de Conexi\u00f3n:");
        put("\u05c9", "Gr\u00e1fico");
        put("\u05ca", "Character Cell Size:");
        put("\u05cb", "Autom\u00e1tico");
        // Cell sizes are plain text such as 9 x 12 with a model number in parentheses. The figures
        // are part of the label and nothing here parses them.
        put("\u05cc", "9 x 12 (Modelo 4)");
        put("\u05cd", "9 x 16 (Modelo 3)");
        put("\u05ce", "9 x 21 (Modelo 2)");
        // Three terminal type names and the application and user-message captions follow, then the
        // screen width and height captions and the dynamic terminal-type option.
        put("\u05cf", "TNHP700");
        put("\u05d0", "TN97801");
        put("\u05d1", "TN9750");
        put("\u05d2", "Aplicaci\u00f3n:");
        put("\u05d3", "Mensaje de usuario:");
        put("\u05d5", "Screen Width");
        put("\u05d6", "Screen Height");
        put("\u05d7", "Use Terminal Type 'IBM-DYNAMIC'");
        // The first message describes a field that accepts at most two hexadecimal digits, so the
        // largest accepted text would be FF, which is 255. The next message covers any non-hex
        // input.
        put("\u0542",
            "Por favor escriba un n\u00famero hexadecimal v\u00e1lido que no sobrepase los 2 d\u00edgitos.");
        put("\u0543", "Por favor escriba un n\u00famero hexadecimal.");
        // The 06xx keys label the host printer scheme: general tab, escape and GDI modes, printer,
        // code page, conversion table, font and margin adjustments.
        put("\u060a", "General");
        put("\u0600", "Usar la Impresora de Windows");
        put("\u0601", "Modo de impresora Escape");
        put("\u060b", "Modo de impresora GDI");
        put("\u0602", "Impresora");
        put("\u0603", "P\u00e1gina de c\u00f3digo:");
        put("\u0604", "Tabla de conversi\u00f3n");
        put("\u0605", "Fuente:");
        // Both margin-adjustment captions state inches (pulgadas) as the unit of the value typed
        // next to them.
        put("\u0606", "Ajuste del m\u00e1rgen superior (pulgadas):");
        put("\u0607", "Ajusta del m\u00e1rgen Iaquierdo (pulgadas):");
        put("\u0608", "No Sense-code on error");
        put("\u0609", "Form-feed at Document end");
        put("\u0643", "Trazo de Impresora");
        // Characters per inch, lines per inch, page and line limits, and the form-feed timeout in
        // seconds are captions for numeric fields.
        put("\u060c", "CPI:");
        put("\u060d", "LPI:");
        put("\u060e", "M\u00e1ximo de l\u00edneas por p\u00e1gina:");
        put("\u060f", "M\u00e1ximo de caracteres por l\u00ednea:");
        put("\u0610", "FF After Timeout (secs.):");
        // This caption heads three choices for when a print job is closed: end of bracket, end of
        // page or end of session.
        put("\u0611", "Cerrar trabajo de impresi\u00f3n en:");
        put("\u0612", "Fin del Bracket");
        put("\u0613", "Fin de p\u00e1gina");
        put("\u0614", "Fin de sesi\u00f3n");
        // New-line and zero-line-suppression options for the two data-stream kinds, then
        // scale-to-fit, then the 5250 printer fields from the message queue through the
        // customizing object library.
        put("\u0615", "Nueva l\u00ednea despu\u00e9s de la marca de fin DSC");
        put("\u0616", "Zero Line Suppression - DSC");
        put("\u0617", "Zero Line Suppression - SCS");
        put("\u0618", "Escalar para ajustar");
        put("\u0619", "5250");
        put("\u061a", "Mensaje de la cola:");
        put("\u061b", "Mensaje de la librer\u00eda:");
        put("\u061c", "Fuente del host:");
        put("\u061d", "Transformaci\u00f3n del host");
        put("\u061e", "Modelo de la impresora:");
        put("\u061f", "Fuente del papel 1:");
        put("\u0620", "Fuente del papel 2:");
        put("\u0621", "Personalizando Objeto:");
        put("\u0622", "Librer\u00eda de Objeto:");
        // Escape-printer options: definition file, bypass and pass-through of ASCII characters,
        // and the start and end sequences.
        put("\u0623", "Impresora de escape");
        put("\u0624", "Printer Definition File (PDF)");
        put("\u0625", "Bypass ASCII Character");
        put("\u0626", "Enable ASCII Pass Through");
        put("\u0627", "Iniciando Secuencia");
        // Print-to-file options: file name, append, numbered files and replacing the file. The
        // append caption uses key 0104 even though its neighbours use 06xx keys.
        put("\u0628", "Finalizando secuencia");
        put("\u0629", "Imprimir a archivo");
        put("\u062a", "Nombre de archivo:");
        put("\u0104", "Agregar a Archivo");
        put("\u062c", "Archivo de numeraci\u00f3n");
        put("\u062d", "Reemplazar archivo");
        // Paper-size choices start with none and same, then the named sizes.
        put("\u062e", "Archivo");
        put("\u062f", "Descripci\u00f3n");
        put("\u0630", "Nada");
        put("\u0631", "Igual");
        put("\u0632", "Carta");
        put("\u0633", "Legal(Oficio)");
        put("\u0634", "Ejecutivo");
        // Metric labels give width by height in millimetres, so A4 reads 210 x 297, which is
        // portrait. The continuous-paper labels give only a width in inches.
        put("\u0635", "A4 (210 x 297mm)");
        put("\u0636", "A5 (148 x 210mm)");
        put("\u0637", "B5 (182 x 256mm)");
        put("\u0638", "Cont\u00ednuo (8 inch)");
        put("\u0639", "Cont\u00ednuo (13.5 inch)");
        put("\u063a", "A3 (297 x 420mm)");
        put("\u063b", "B4 (157 x 364mm)");
        put("\u063c", "Ledger (11 x 17 inch)");
        // This key holds a String[] of 31 host font choices, not one string, so no splitting is
        // needed and an entry's place in the array is its position. Each item is a three-digit
        // number, " - ", then a name, in ascending number order from index 0 ("003 - OCR-B") to
        // index 30 ("300 - Gothic 16.7").
        put("\u063d",
            new String[]{"003 - OCR-B", "005 - Rhetoric/Orator", "011 - Courier 10", "012 - Prestige Pica",
            "013 - Artisan", "018 - Courier Cursiva", "019 - OCR-A", "020 - Pica", "026 - Gothic",
            "039 - Gothic Bold", "040 - Gothic Text", "041 - Roman Text", "042 - Serif Text", "043 - Serif Italic",
            "046 - Courier Bold", "066 - Gothic Text 12", "068 - Gothic Italic 12", "069 - Gothic Bold 12",
            "070 - Serif Text 12", "071 - Serif Italic 12", "072 - Seif Bold 12", "075 - Courier 12",
            "084 - Scrpt 12", "086 - Prestige-Elite 12", "087 - Letter Gothic", "221 - Prestige 15",
            "222 - Gothic 15", "233 - Courier 15", "252 - Courier 17", "258 - Gothic 18", "300 - Gothic 16.7"});
        // Another String[] value, with 21 printer model identifiers that each begin with an
        // asterisk. Reading this key as a single string would fail, as it does for the font array
        // above.
        put("\u063e",
            new String[]{"*HP500", "*HP520", "*HP550", "*HP560", "*HPII", "*HPIID", "*HPIII", "*HPIIID", "*HPIIIP",
            "*HPIIIS", "*HP4", "*HP5", "*HP5SI", "*EPDFX8000", "*EPFX850", "*EPLQ510", "*EPSQ870", "*OKI400",
            "*OKI800", "*IBM3812", "*IBM3912HP"});
        // Range message with two argument slots: {0} stands before "y" and reads as the lower end,
        // {1} as the upper. With arguments 1 and 99 it would read entre "1" y "99". The next key
        // is the plain not-a-number message, which has no slot.
        put("\u063f",
            "Por favor escriba un n\u00famero entre \"{0}\" y \"{1}\".");
        put("\u0640",
            "Por favor escriba un n\u00famero.");
        // Print target, configure button, escape-sequence caption and the laser printer option
        // close the printer block.
        put("\u0641", "Imprimir a:");
        put("\u0642", "Configurar...");
        put("\u0644", "Secuencia de escape:");
        put("\u0645", "Impresora HP Laser");
        // The 07xx keys cover the display scheme: centred view, automatic font size, aspect ratio
        // and blink mode with its off and on settings.
        put("\u0700", "Centrar vista");
        put("\u0701", "Tama\u00f1o autom\u00e1tico de la fuente");
        put("\u0703", "Graphic Aspect Ratio");
        put("\u0705", "Modo parpadeo");
        put("\u0706", "Apagado");
        put("\u0708", "Encendido");
        // Font section: name and the four style choices (plain, bold, italic, bold italic), plus a
        // sample caption and the sample text.
        put("\u0709", "Fuentes");
        put("\u070a", "Nombre");
        put("\u070c", "Plano");
        put("\u070d", "Negrita");
        put("\u070e", "Cursiva");
        put("\u070f", "Negrita Cursiva");
        put("\u0710", "Muestra");
        put("\u0711", "Muestra de texto 012345");
        // Cursor section: shape choices horizontal, vertical and block, blinking, and changing
        // shape in insert mode.
        put("\u0712", "Cursor");
        put("\u0713", "Forma:");
        put("\u0714", "Horizontal");
        put("\u0715", "Vertical");
        put("\u0716", "Bloque");
        put("\u0719", "Parpadeo");
        put("\u0717", "Change shape when insert");
        // Ruler and crosshair options, then the selection section with its dotted and solid styles
        // and the trim-rectangle options.
        put("\u071a", "Regla");
        put("\u071b", "Regla activa");
        put("\u071c", "Seguir cursor");
        put("\u071d", "Crosshair");
        put("\u071e", "Selecci\u00f3n");
        put("\u0720", "Puntos");
        put("\u0721", "S\u00f3lido");
        put("\u0722", "Rellena el interior Trimrect");
        put("\u0723", "Ocultar selecci\u00f3n");
        put("\u0724", "Tipo de selecci\u00f3n");
        put("\u0725", "L\u00ednea de marcaci\u00f3n");
        put("\u0726", "Trim Rectangle");
        // Clipboard section: the five format names, then the paste options that decide what
        // happens at protected fields, with tabs and line ends, and with wrapping.
        put("\u0727", "Portapapeles");
        put("\u0728", "Formatos");
        put("\u0729", "Texto");
        put("\u072a", "Sylk");
        put("\u072b", "Biff");
        put("\u072c", "Lotus 123 (WK3)");
        put("\u072d", "ASCII con Atributos");
        put("\u072f", "Pegar opciones");
        put("\u0730", "Contin\u00faa en protegido");
        put("\u0731", "Detener en protegido");
        put("\u0732", "Auto-omitir");
        put("\u0733", "Pegar como teclas");
        put("\u0734", "Ignorar CR/LF");
        put("\u0735", "Ignorar Tabuladores");
        put("\u072e", "No word division");
        put("\u073d", "Line wrap");
        // Insert-related options, then the 3270 numeric caption whose three entries after it are
        // the choices off, level 1 and level 2.
        put("\u0736", "Mover espacio");
        put("\u0737", "Marca de entrada");
        put("\u0738", "Insertar espacio");
        put("\u0739", "3270 Num\u00e9rico:");
        put("\u073a", "Apagado");
        put("\u073b", "Nivel1");
        put("\u073c", "Nivel2");
        // VT display options: local echo, column and line counts, new-line mode, auto-wrap and the
        // tab format string.
        put("\u073f", "Eco local");
        put("\u0740", "Columnas:");
        put("\u0741", "L\u00edneas:");
        put("\u0746", "Modo Nueva L\u00ednea");
        put("\u0747", "Auto envolver");
        put("\u0749", "Cadena del formato del tabulador");
        // The first tab message puts the rejected entry into {0} and states 0 to 132 as the
        // accepted range. The second also uses {0}, for an entry that is not a valid sequence, and
        // the third has no slot.
        put("\u074a",
            "Tabulador no v\u00e1lido \"{0}\". El r\u00e1ngo v\u00e1lido esta entre 0 y 132");
        put("\u074b",
            "Tabulador no v\u00e1lido \"{0}\". La cadena escrita no es una secuancia v\u00e1lida.");
        put("\u074c",
            "Tabuladores extra son inv\u00e1lidos despues de incrementar el tabulador.");
        put("\u074d", "Protocolo del sistema");
        // The 08xx keys start with the window section: style, the title, menu, task and status bar
        // switches, and the title-bar text caption.
        put("\u0800", "Ventana");
        put("\u0801", "Estilo");
        put("\u0802", "Mostrar barra de t\u00edtulo");
        put("\u0803", "Mostrar barra de men\u00fa");
        put("\u0804", "Mostrar barra de tareas");
        put("\u0805", "Mostrar barra de estado");
        put("\u0806", "Barra de t\u00edtulo");
        put("\u0807", "Texto de la barra de t\u00edtulo:");
        // VT settings: keyboard and preference locks, character-set and national modes,
        // answer-back message, backspace, keypad and cursor-key modes with their normal and
        // application choices.
        put("\u0808", "Configuraciones VT");
        put("\u0809", "Bloquear teclado de usuario");
        put("\u080a", "Bloquear preferencias de usuario");
        put("\u080b", "Character Set mode:");
        put("\u080d", "Asignar modo nacional:");
        put("\u080e", "Answer Back Message:");
        put("\u080f", "Modo de la tecla de retroceso:");
        put("\u0810", "Retroceso");
        put("\u0811", "Modo del teclado num\u00e9rico:");
        put("\u0812", "Num\u00e9rico");
        put("\u0813", "Cursor de las teclas:");
        put("\u0814", "Normal");
        put("\u0815", "Aplicacion");
        // User-defined options use a two-column table of option and value. The trailing space in
        // the value column header is part of the stored text.
        put("\u0816", "Opciones definidas de usuario");
        put("\u0817", "Opci\u00f3n");
        put("\u0818", "Valor ");
        put("\u0819", "Opci\u00f3n:");
        put("\u081a", "Valor:");
        // Confirmation asked when a user-defined entry reuses an existing name.
        put("\u081c",
            "Otra tecla con el mismo nombre fue encontrado. \u00bfLe gustar\u00eda actualizarlo?");
        put("\u081d", "HTTP Proxy");
        // National character-set choices 081f to 0829, then the multinational, national and PC
        // character-set modes 0830 to 0832.
        put("\u081f", "Brit\u00e1nico");
        put("\u0820", "Holand\u00e9s");
        put("\u0821", "Finland\u00e9s");
        put("\u0822", "Franc\u00e9s");
        put("\u0823", "Franc\u00e9s canadience");
        put("\u0824", "Alem\u00e1n");
        put("\u0825", "Italiano");
        put("\u0826", "Norruego / Dan\u00e9s");
        put("\u0827", "Espa\u00f1ol");
        put("\u0828", "Sueco");
        put("\u0829", "suizo");
        put("\u0830", "Multinacional");
        put("\u0831", "Nacional");
        put("\u0832", "PC Character Set 850");
        // Proxy choices: use a proxy server, use a configuration file, host name, direct
        // connection or the browser's settings.
        put("\u084a", "Usar servidor proxy");
        put("\u084b", "Usar archivo de configuraci\u00f3n de servidor proxy");
        put("\u084c", "Nombre del host:");
        put("\u084d", "Conexi\u00f3n directa");
        put("\u084e", "Usar configuraciones del navegador");
        // Mouse button names for the mouse scheme, with double click as a separate action.
        put("\u0860", "Bot\u00f3n izquierdo");
        put("\u0861", "Bot\u00f3n central");
        put("\u0862", "Bot\u00f3n derecho");
        put("\u0865", "Doble Click");
        // Keypad placement: permanent display, row count, and top, bottom or floating position,
        // then loading at the cursor and customizing.
        put("\u08a0", "Permanente");
        put("\u08a1", "Filas:");
        put("\u08a2", "Colocaci\u00f3n:");
        put("\u08a3", "Arriba");
        put("\u08a4", "Abajo");
        put("\u08a5", "Flotaci\u00f3n");
        put("\u08a6",
            "Cargar el teclado num\u00e9rico en la posici\u00f3n del cursor");
        put("\u08a7", "Personalizar teclado num\u00e9rico...");
        // Protocol selection for sessions, then the keypad layout heading, run-minimized and
        // command-line captions and the token label.
        put("\u08ab", "Protocolo");
        put("\u08ac", "HOBCOM");
        put("\u08ad", "Selecionar protocolo");
        put("\u08ae", "Configuraci\u00f3n del teclado num\u00e9rico");
        put("\u08af", "General (PF1 - PF24)");
        put("\u08cb", "Ejecutar minimizado");
        put("\u08cc", "L\u00ednea de comandos: ");
        put("\u0905", "Token");
        // Sixteen keys from here through 08de hold java.awt.Dimension values, not text. Each pairs
        // a width with a height, for example 08d5 is 400 wide and 350 high, so taller than wide.
        // Key 08e1 sits inside this run although its number falls outside 08d0 to 08de.
        put("\u08d0", new Dimension(530, 160));
        put("\u08e1", new Dimension(530, 175));
        put("\u08d1", new Dimension(500, 240));
        put("\u08d2", new Dimension(540, 160));
        put("\u08d3", new Dimension(530, 275));
        put("\u08d4", new Dimension(550, 260));
        put("\u08d5", new Dimension(400, 350));
        put("\u08d6", new Dimension(450, 215));
        put("\u08d7", new Dimension(450, 310));
        put("\u08d8", new Dimension(400, 270));
        put("\u08d9", new Dimension(400, 300));
        put("\u08da", new Dimension(420, 200));
        put("\u08db", new Dimension(415, 215));
        put("\u08dc", new Dimension(520, 180));
        put("\u08dd", new Dimension(530, 160));
        put("\u08de", new Dimension(520, 180));
        // Errors for a wrong command syntax and an invalid function key, then the file-name
        // message whose {0} receives the rejected name and which lists * and ? as wildcards.
        put("\u08df", "La sint\u00e1xis del comando es incorrecto");
        put("\u08e0", "Tecla de funci\u00f3n inv\u00e1lida");
        put("\u08e2",
            "{0} no es un nombre de archivo v\u00e1lido. Por favor especifique un nombre de archivo (use * y/o ? para especificar m\u00faltiples nombres de archivo)");
        // Raised when the host wait time exceeds its maximum, followed by the message for a
        // missing file transfer scheme.
        put("\u08e3",
            "El valor m\u00e1ximo para el tiempo de espera del Host se ha excedido. Establezca un valor m\u00e1s bajo.");
        put("\u08e4", "No adequate file transfer schemes present.");
        // Action parameters: application ID, row and column position, window commands such as
        // hide, show, maximize and restore, message, field editing and password.
        put("\u08e6", "ID de la aplicaci\u00f3n:");
        put("\u08e7", "Fila/Columna");
        put("\u08e8", "Fila:");
        put("\u08e9", "Columna:");
        put("\u08ea", "Cambiar nombre");
        put("\u08eb", "Ocultar");
        put("\u08ec", "Mostrar");
        put("\u08ed", "Maximizar");
        put("\u08ef", "Minimizar");
        put("\u08f0", "Restaurar");
        put("\u08f1", "Mensaje:");
        put("\u08f2", "Editar campo");
        put("\u08f3", "Contrase\u00f1a");
        // Time units and wait captions. The quiet-time caption keeps trailing spaces as part of
        // its value, and they take up width wherever it is shown.
        put("\u08f4", "Segundos");
        put("\u08f5", "Milisegundos");
        put("\u08f6", "Quiet Time:       ");
        put("\u08f7", "Max. Tiempo de espera:");
        put("\u08f8", "Tiempo:");
        put("\u08f9", "Iniciar Posici\u00f3n:");
        put("\u08fa", "Nombre de la variable:");
        // Loop condition words (while, until) and cursor-position captions used when building
        // conditions.
        put("\u08fb", "MIENTRAS");
        put("\u08fc", "HASTA");
        put("\u08fd", "Cursor en");
        put("\u0904", "Status line: ALPHA-NUM");
        put("\u08fe", "en");
        // States the naming rule for variables: no spaces and none of the characters [, ] or =.
        // The \' escapes are plain single quotes inside a Java string.
        put("\u08ff",
            "Los formatos de la Variable no pueden contener espacios o los caracteres\'[\', \']\' o \'=\'");
        // The 09fx keys cover the keyboard scheme: key buffering, operator-error reset, keyboard
        // type, the key, type and action columns, and the duplicate-entry prompt.
        put("\u09f0", "Habilitar la tecla b\u00fafer");
        put("\u09f1", "Auto Reset Operator Error");
        put("\u09f4", "MF2");
        put("\u09f6", "Configuraci\u00f3n del teclado");
        put("\u09f7", "Tecla");
        put("\u09f8", "Tipo");
        put("\u09f9", "Acci\u00f3n");
        put("\u09fb",
            "Ya existe una entrada para esta tecla. \u00bfquiere actualizar la entrada?");
        put("\u09fc", "Entrada de usuario");
        put("\u09fd", "Asignar Acci\u00f3n");
        put("\u09fe", "Agregar...");
        put("\u09ff", "Teclas personalizadas");
        // Default layout caption, then the names of the modifier layers (base, Shift, Ctrl, Alt,
        // AltGr and their combinations) and the layer and layout headings.
        put("\u0a1b", "Distribuci\u00f3n de protocolo por defecto:");
        put("\u0a1c", "Default");
        put("\u0a1d", "Base");
        put("\u0a1e", "Shift");
        put("\u0a1f", "Ctrl");
        put("\u0a53", "Alt");
        put("\u0a54", "AltGr");
        put("\u0a55", "Ctrl+Shift");
        put("\u0a56", "AltGr+Shift");
        put("\u0a57", "Key Layers");
        put("\u0a58", "Keyboard Layout");
        put("\u0a59", "Alt+Shift");
        // Session type, printer and test captions for the menu and toolbar editors, and the option
        // to use image size.
        put("\u0900", "Tipo de sesi\u00f3n:");
        put("\u0901", "Impresora");
        put("\u0902", "Prueba...");
        put("\u0903", "Prueba del men\u00fa");
        put("\u0906", "Opciones");
        put("\u0907", "Usar tema\u00f1o de las im\u00e1genes");
        put("\u090a", "Ver");
        // Three confirmations before destructive edits: deleting a pop-up item with its commands,
        // replacing a submenu, and discarding unsaved changes.
        put("\u090b",
            "Esto borrar\u00e1 el elemento pop-up y todos los comandos que contiene. \u00bfContinuar?");
        put("\u090c",
            "El elemento del men\u00fa seleccionado es un men\u00fa emergente. Al llevar a cabo esta actualizaci\u00f3n se borrar\u00e1 el submen\u00fa asociado a este. \u00bfContinuar?");
        put("\u090d",
            "Llevar a cabo esta acci\u00f3n descartar\u00e1 los cambios realizados. \u00bfDesea guardarlo antes de continuar?");
        put("\u090e", "Probar barra de herramientas");
        put("\u090f", "Desconectar/Conectar");
        put("\u0912", "Nombre de la im\u00e1gen :");
        put("\u0913", "vista previa");
        // Generic buttons used by the list editors: move up, move down, edit, add, delete, update,
        // type, action and new.
        put("\u0920", "Arriba");
        put("\u0921", "Abajo");
        put("\u0922", "Editar...");
        put("\u0923", "Agregar");
        put("\u0924", "Borrar");
        put("\u0925", "Actualizar");
        put("\u0926", "Tipo:");
        put("\u0927", "Acci\u00f3n:");
        put("\u0928", "Nuevo");
        // Protocol names offered when a session is created, with the name and rename captions
        // after them.
        put("\u092a", "3270");
        put("\u092b", "5250");
        put("\u092c", "VT");
        put("\u0932", "SSH (Secure Shell)");
        put("\u092d", "HP700");
        put("\u092e", "Siemens 97801");
        put("\u092f", "Siemens 9750");
        put("\u0930", "Nombre:");
        put("\u0931", "Renombrar");
        // Two display formats: with arguments A and B the first gives "A - B", and the second
        // fills only {0} and appends a fixed default marker.
        put("\u0c01", "{0} - {1}");
        put("\u0c02", "{0} - <Default>");
        // Each scheme description packs its parts into one string split by \n: first an image file
        // name, then usually an English title, then Spanish body text that can contain blank
        // lines. Splitting 0c05 on \n gives BIG_SESSION.png, Sessions, and the body. Keys 0c13 and
        // 0c18 go straight from the image name to body text, so code that splits these values
        // cannot assume the second part is always a title.
        put("\u0c04",
            "BIG_SCHEME.png\nSchemes\nDespliega un vistazo de los esquemas disponibles actualmente.\nLos esquemas contienen configuraciones espec\u00edficas para el control de la sesi\u00f3n HOBLink.");
        put("\u0c05",
            "BIG_SESSION.png\nSessions\nDespliega una muestra de todas las sesiones actuales de pantalla o de imprsora.");
        put("\u0c06",
            "BIG_CONNECTION.png\nConnection Scheme\nCrea un esquema de este tipo para cada host al que se quiera conectar.\n\nLos tipos de conexi\u00f3n disponibles son:\n\nTN3270E \nTN5250 \nTelnet  \nHP700 \nSiemens 97801 \nSiemens 9750");
        put("\u0c07",
            "BIG_PRINTERICON.png\nScreen Print Scheme\nEn este esquema escoja en donde desea imprimir. Se le preguntar\u00e1 por la impresora a usar cada ves que se imprima\n\nPuede asignar varias opciones como m\u00e1rgenes, fuentes, centrados etc.\n\nEs posible imprimir multiples pantallas dentro de una p\u00e1gina.");
        put("\u0c08",
            "BIG_FILETRANSFER.png\nFile Transfer Scheme\nAsignar las configuraciones referentes a la transferencia de archivos.");
        put("\u0c09",
            "BIG_TOOLBAR.png\nToolbar Scheme\nPermite la personalizaci\u00f3n de la barra de herramientas para tener en cuenta sus demandas individuales. Esto incluye a\u00f1adir, borrar y reorganizar los iconos de la barra de herramientas.");
        put("\u0c0a",
            "BIG_DISPLAYICON.png\nDisplay Scheme\nEn este esquema se puede modificar el aspecto de las sesiones en ejecuci\u00f3n. Opciones como el tipo de letra, la forma del cursor, comandos, trimrect y selecci\u00f3n de l\u00ednea pueden ser modificadas.\n\nTambipen se puede modificar las opciones del portapapeles y opciones de control espec\u00edfico.");
        put("\u0c0b",
            "BIG_KEYBOARD.png\nKeyboard Scheme\nUsando el esque\u00f1a de teclado se puede a\u00f1adir o modificar cualquier acci\u00f3n (secuencia de tecla, tecla de funci\u00f3n, comandos, URL o Macro) hacia una tecla deseada.\n\nTambi\u00e9n desde aqui se puede configurar opciones espec\u00edficas de teclado como key buffering y el reinicio autom\u00e1tico de errores de los operadores.");
        put("\u0c0c",
            "BIG_MOUSE.png\nMouse Scheme\nEn este esquema se puede definir una acci\u00f3n (key sequence, teclas de funci\u00f3n, comandos, Macro o URL) para cada bot\u00f3n del rat\u00f3n.");
        put("\u0c0d",
            "BIG_KEYPAD.png\nKeypad Scheme\nUsando estas teclas se pueden asignar acciones en el teclado num\u00e9rico, como son: teclas de funci\u00f3n, macros, car\u00e1cteres, etc.");
        put("\u0c0e",
            "BIG_HOTSPOTS.png\nHotspots Scheme\nUtilice este esquema para mostrar los macros, teclas de funci\u00f3n o las acciones definidas por el usuario como puntos de conexi\u00f3n en la pantalla.");
        put("\u0c0f",
            "BIG_SURFERS.gif\nSurfers Scheme\nTODO:\n\nIntroduzca la descripci\u00f3n de este tema en particular.\n\n La descripci\u00f3n puede abarcar varias l\u00edneas y p\u00e1rrafos. El icono tambi\u00e9n puede ser modificado.\n\n;-)");
        put("\u0c10",
            "BIG_MACRO.png\nMacro Scheme\nUtilice este esquema para crear y editar las macros, que permiten la automatizaci\u00f3n de numerosos procedimientos.");
        put("\u0c11",
            "BIG_COLORS.png\nColor Scheme\nUse este esquema para modificar los colores del host que se mostrar\u00e1n en la pantalla, para configurar colores GUI o para definir la configuraci\u00f3n de protocolo dependiente.");
        put("\u0c12",
            "BIG_OTHERS.png\nOthers Scheme\nSi desea eliminar el men\u00fa o la barra de herramientas est\u00e1 a s\u00f3lo un clic de distancia.\n\nPuede cambiar el texto de la barra t\u00edtulo de la sesi\u00f3n. Cada opci\u00f3n definida por el usuario deber\u00e1 ser ingresada en este esquema. Configuraciones especiales VT como la asignaci\u00f3n del modo de car\u00e1cter, mensaje de retorno para el usuario, y preferencias de usuario.");
        put("\u0c13",
            "BIG_CONNECTIONPOOL.png\nSi tiene m\u00e1s de una manera de conectarse con su host, puede definir los esquemas que desea usar.\n\nLa m\u00e1xima prioridad es asignada al esquema seleccionado actualmente. Si esto falla, cualquier conexi\u00f3n siguiente de la copia de seguridad de Conexiones de sistema es usado hasta que una conexi\u00f3n se exitosa.\n\nPara mostrar el registro de click en men\u00fa Connection ->Connection Log.");
        put("\u0c14",
            "BIG_MENU.png\nMenu Scheme\nCrear un men\u00fa a su medida.\n\nPuede definir la forma en que se ver\u00e1 el men\u00fa, para una impresora o pantalla per\u00edodo de sesiones.\n\nA\u00f1adir sus propios comandos.\n\nAgregue sus propios men\u00fas emergentes\n\nIncluso puede agregar las URL con la que se abrir\u00e1 su navegador favorito con los enlaces necesarios.");
        put("\u0c15",
            "BIG_CONVTABLES.png\nConversion Tables Scheme\nTablas de conversi\u00f3n puede ser utilizado para las conversiones de transferencia de archivos (IND $ File) y datos de impresora del host.");
        put("\u0c16",
            "BIG_HOSTPRINTER.png\nHost Printer Scheme\nEste esquema, por ejemplo, establece los m\u00e1rgenes de la impresora del host, habilita una impresora de Escape o utiliza la configuraci\u00f3n de protocolo dependiente.");
        put("\u0c17",
            "BIG_HLLAPI.png\nAPIs Scheme\nEste esquema de control utiliza la interfaz API y determina las configuraciones relacionadas.");
        put("\u0c18",
            "BIG_CONNINCOMPAT.png\nEste tipo de conexi\u00f3n no est\u00e1 disponible en HOBLink J - Term. Puede configurar este esquema utilizando HOBLink Terminal Edition (para Windows).");
        // Window titles for the administration tool and the session editor; the editor title puts
        // a name into {0}.
        put("\u0c19", "Administraci\u00f3n HOBLink J-Term");
        put("\u0c1a",
            "Editor de sesiones HOBLink J-Term - {0}");
        // Keys 0c1d to 0c37 hold small icon file names rather than display text. Some keys share a
        // file: 0c21 and 0c31 both name SMALL_DISPLAYICON.png, and 0c1e and 0c32 both name
        // SMALL_PRINTERICON.png.
        put("\u0c1d", "SMALL_CONNECTIONS.png");
        put("\u0c1e", "SMALL_PRINTERICON.png");
        put("\u0c1f", "SMALL_FILETRANSFER.png");
        put("\u0c20", "SMALL_TOOLBAR.png");
        put("\u0c21", "SMALL_DISPLAYICON.png");
        put("\u0c22", "SMALL_KEYBOARD.png");
        put("\u0c23", "SMALL_MOUSE.png");
        put("\u0c24", "SMALL_KEYPAD.png");
        put("\u0c25", "SMALL_HOTSPOT.png");
        put("\u0c26", "SMALL_SURFERS.gif");
        put("\u0c27", "SMALL_MACRO.png");
        put("\u0c28", "SMALL_COLOR.png");
        put("\u0c29", "SMALL_OTHERS.png");
        put("\u0c2a", "SMALL_CONNECTIONPOOL.png");
        put("\u0c2b", "SMALL_MENU.png");
        put("\u0c2c", "SMALL_CONVTABLES.png");
        put("\u0c2d", "SMALL_HOSTPRIN.png");
        put("\u0c2e", "SMALL_HLLAPI.png");
        put("\u0c2f", "SMALL_SCHOWN.png");
        put("\u0c30", "SMALL_SCHOTHER.png");
        put("\u0c31", "SMALL_DISPLAYICON.png");
        put("\u0c32", "SMALL_PRINTERICON.png");
        put("\u0c33", "SMALL_MEMBER.png");
        put("\u0c34", "SMALL_SESSION.png");
        put("\u0c35", "SMALL_SCHEMES.png");
        put("\u0c36", "SMALL_PRINTERDISABLED.png");
        put("\u0c37", "SMALL_DISPLAYDISABLED.png");
        // Read-only messages for an inherited scheme or session, with the source it is inherited
        // from in {0}.
        put("\u0c38",
            "No se puede editar este esquema. Est\u00e1 heredado desde {0}");
        put("\u0c39",
            "No se puede editar esta sesi\u00f3n. Est\u00e1 heredada desde {0}");
        // The 097x to 09c2 keys label the file transfer scheme: method and host-system names,
        // server, login and password, starting library, retries, mode and module name.
        put("\u0970", "FTP");
        put("\u0971", "IND$FILE");
        put("\u0972", "VM/CMS");
        put("\u0973", "CICS/VSE");
        put("\u0974", "MVS/TSO");
        put("\u0975", "Configuraciones");
        put("\u0976", "EsquemaFTP");
        put("\u0979", "IND$FILE {0} Scheme");
        put("\u097a", "Sistema:");
        put("\u097b", "OS/400");
        put("\u097c", "Nombre del servidor:");
        put("\u097d", "Entrar como:");
        put("\u097e", "Contrase\u00f1a:");
        put("\u097f", "Iniciar librer\u00eda:");
        put("\u0980", "Reintentos de conexi\u00f3n:");
        put("\u0981", "Modo:");
        put("\u0984", "Nombre del m\u00f3dulo del Host:");
        put("\u0985", "Enviar borrar tecla");
        put("\u0986", "MVS/TSO Retrazo (sec):");
        put("\u0987", "XDFilel");
        put("\u0988", "Avanzado");
        put("\u0989", "Plantillas");
        // Transfer tuning captions: packet size in bytes, timeouts and delays in seconds, window
        // state choices, confirmation, stopping on error and automatic replacement on receive.
        put("\u098a", "Tama\u00f1o del paquete (bytes):");
        put("\u098b", "Tiempo de espera (sec):");
        put("\u098c", "Estado de la ventana:");
        put("\u098d", "Normal");
        put("\u098e", "Oculto");
        put("\u098f", "Autom\u00e1tico");
        put("\u0990", "Retraso entre archivos (sec):");
        put("\u0991",
            "Confirme el nombre del archivo que se est\u00e1 transmitiendo");
        put("\u0992", "Alto en caso de error");
        put("\u0993",
            "Reemplazar autom\u00e1ticamente los archivos de la PC (solo recepci\u00f3n)");
        put("\u0994", "Enviar");
        put("\u0995", "Recibir");
        put("\u0996", "Sistema por Default");
        put("\u0997", "Esquema de tabla de conversi\u00f3n");
        put("\u0998", "Tabla de conversi\u00f3n:");
        put("\u0999", "Transferencia de archivos FTP");
        put("\u099a", "Transferencia de archivos IND$FILE");
        // Dimension value 600 wide and 500 high, between the conversion-table captions and the
        // template captions.
        put("\u099b", new Dimension(600, 500));
        put("\u099c", "Plantilla de Transferencia de archivos");
        put("\u099d", "Comodines");
        put("\u099e", "Local");
        put("\u099f", "Remoto");
        // Duplicate checks for template names and wildcard mappings, followed by two more
        // Dimension values, 400 by 175 and 410 by 210.
        put("\u09a0",
            "El nombre dado a la plantilla ya se utiliza dentro de un mismo esquema");
        put("\u09a1",
            "El dado comod\u00edn de mapeo ya est\u00e1 disponible en la plantilla. Por favor, introduzca un nuevo mapeo");
        put("\u09a2", "Mapa de comodines");
        put("\u09a3", new Dimension(400, 175));
        put("\u09a4", new Dimension(410, 210));
        // Option-tab headings mixed with three Dimension values (450 by 330, 450 by 400, 600 by
        // 410); key 09ac fills {0} with a name before the word Opciones.
        put("\u09a5", "Opciones B\u00e1sicas");
        put("\u09a6", "Opciones del Host");
        put("\u09a8", "Opciones adicionales");
        put("\u09a9", new Dimension(450, 330));
        put("\u09ac", "{0} Opciones");
        put("\u09ad", new Dimension(450, 400));
        put("\u09ae", "Grabar");
        put("\u09af", "Formato:");
        put("\u09b0", "Largo:");
        put("\u09b1", new Dimension(600, 410));
        // Space allocation captions, the maximum-length message whose {0} is the character limit,
        // and a 375 by 250 Dimension.
        put("\u09b2", "Asignar Espacio");
        put("\u09b3", "Espacio:");
        put("\u09b4", "Espacio adicional:");
        put("\u09b5", "Tama\u00f1o del bloque:");
        put("\u09b6",
            "Por favor no escriba m\u00e1s de {0} caracteres.");
        put("\u09b7", new Dimension(375, 250));
        put("\u09b8", "Nuevo esquema de transferencia de archivos");
        // Keys 09b9 and 09ba store the same word as separate entries, so changing one leaves the
        // other as it is.
        put("\u09b9", "Nada");
        put("\u09ba", "Nada");
        put("\u09bb",
            "No se encontr\u00f3 la tabla de conversi\u00f3n seleccionada");
        put("\u09bc", "Preguntar usuario y contrase\u00f1a");
        put("\u09bd", "Tablas de conversi\u00f3n");
        put("\u09be", "Usar modo pasivo");
        // End-of-line choices for transfers: CR LF, LF alone, or the system default.
        put("\u09bf", "De fin de l\u00ednea:");
        put("\u09c0", "CR LF");
        put("\u09c1", "LF");
        put("\u09c2", "Sistema por default");
        // Session manager captions: session letters, removal, session and ID selection, priority
        // and the selected and available lists.
        put("\u09d0", "Informaci\u00f3n");
        put("\u09d1", "Rombre:");
        put("\u09da", "Letras de sesi\u00f3n");
        put("\u09db", "Eliminar");
        put("\u09dc", "Eliminar todo");
        put("\u09dd", "Carta de Sesi\u00f3n");
        put("\u09de", "Seleccionar una sesi\u00f3n");
        put("\u09df", "ID de sei\u00f3n");
        put("\u09e0", "Nombre de la sesi\u00f3n");
        put("\u09e1", "Elemento de base de datos");
        put("\u09e2", "Administrador de sesiones");
        put("\u09e3", "Prioridad:");
        put("\u09e4", "Sesiones seleccionadas:");
        put("\u09e5", "Sesiones disponibles:");
        // The doubled backslash is Java escaping, so the stored value is one backslash character.
        put("\u09e6", "\\");
        // Folder creation captions and the empty-name message, then the check button with its
        // failure text, which ends in a space before the appended list, and its success text.
        put("\u09e7", "Ya existe la carpeta");
        put("\u09e8", "Nueva carpeta");
        put("\u09e9", "Nombre de la carpeta:");
        put("\u09ea", "El nombre no puede dejarse vac\u00edo");
        put("\u09ed", "Verificar");
        put("\u09eb",
            "Una o m\u00e1s sesiones no est\u00e1n configuradas correctamente: ");
        put("\u09ec",
            "Todas las sesiones est\u00e1n configuradas correctamente.");
        // Colour scheme: four field-attribute captions, then the host colour names, the
        // categories, the OIA parts and the GUI colours. Key 0a1a leads the run although the rest
        // start at 0a00.
        put("\u0a1a", "Unprotected Normal:");
        put("\u0a00", "Unprotected Intensified:");
        put("\u0a01", "Protected Normal:");
        put("\u0a02", "Protected Intensified:");
        put("\u0a03", "Azul");
        put("\u0a04", "Rojo");
        put("\u0a05", "Rosa");
        put("\u0a06", "Verde");
        put("\u0a07", "Turquesa");
        put("\u0a08", "Amarillo");
        put("\u0a09", "Blanco");
        put("\u0a0a", "Negro (fond)");
        put("\u0a0b", "Colores del Host");
        put("\u0a0c", "Categor\u00eda");
        put("\u0a0d", "Cursor");
        put("\u0a0e", "Fondo OIA");
        put("\u0a0f", "Separador OIA");
        put("\u0a10", "Texto OIA");
        put("\u0a11", "Otros");
        put("\u0a14",
            "Ignore las configuraciones de arriba si la aplicaci\u00f3n tiene soporte de color");
        put("\u0a15", "GUI");
        put("\u0a16", "campo seleccionado");
        put("\u0a17", "Campo de entrada");
        put("\u0a18", "Campos Protegidos");
        put("\u0a19", "Usar Colores del sistema");
        // The 0bxx keys cover session settings: the deleted-scheme warning, scheme type lists,
        // autostart, new window, connect and disconnect macros, hiding and the session icon, whose
        // choices 0b08 and 0b09 are image file names.
        put("\u0b00",
            "Uno a m\u00e1s esquema seleccionados para esta sesi\u00f3n fueron borrados.");
        put("\u0b01", "Tipos de esquema");
        put("\u0b02", "Esquemas disponibles");
        put("\u0b03", "<Ninguno>");
        put("\u0b04", "Auto ejecutar sesi\u00f3n");
        put("\u0b0c", "Abrir sesi\u00f3n en una nueva ventana");
        put("\u0b05", "Auto conectar Macro:");
        put("\u0b06", "Auto desconectar Macro:");
        put("\u0b07", "GUI On de volada");
        put("\u0b0a", "Replicable");
        put("\u0b0d", "Ocultar sesi\u00f3n");
        put("\u0b0b", "\u00cdcono de sesi\u00f3n");
        put("\u0b08", "BIG_DISPLAYICON.png");
        put("\u0b09", "BIG_PRINTERICON.png");
        put("\u0b0e", "Impresora asociada a la sesi\u00f3n:");
        // Screen-print settings: units in inches or centimetres, the four margins, screens per
        // page, colour handling, print area and output to file.
        put("\u0a20", "Unidades");
        put("\u0a21", "M\u00e1rgenes");
        put("\u0a22", "Pulgadas");
        put("\u0a23", "Cent\u00edmetros");
        put("\u0a24", "Izquierda:");
        put("\u0a25", "Derecha:");
        put("\u0a26", "Alto:");
        put("\u0a27", "Bajo:");
        put("\u0a28", "Pantalla(s)/P\u00e1gina");
        put("\u0a29", "Invertir color Negro/Blanco");
        put("\u0a2a", "Sin atributos");
        put("\u0a2b", "Centrar impresora");
        put("\u0a2c", "Mostrar l\u00edneas de la cuadr\u00edcula");
        put("\u0a2d", "Area completa");
        put("\u0a2e", "Match Selected Font");
        put("\u0a2f", "Escala de grises");
        put("\u0a30", "Mono");
        put("\u0a31", "color verdadero");
        put("\u0a32", "Mapa de bits");
        put("\u0a33", "Fuentes de impresora");
        put("\u0a34", "Bajar, entonces encimar");
        put("\u0a35", "Encimar, entonces bajar");
        put("\u0a36", "\u00c1rea de impresi\u00f3n:");
        put("\u0a37", "Color:");
        put("\u0a38", "Tama\u00f1o");
        put("\u0a39", "Imprimir como texto hacia archivo");
        put("\u0a3a", "A\u00f1adir a archivo");
        put("\u0a3b", "Numerar archivo");
        put("\u0a3c", "Reemplazar");
        put("\u0a3e", "Nombre:");
        put("\u0a3f", "Configurar pagina...:");
        put("\u0a40", "Default:");
        put("\u0a41", "Espec\u00edfico:");
        put("\u0a42", "Preguntar:");
        put("\u0a43", "Guardar como");
        put("\u0a44", "Fuente");
        put("\u0a45", "Ordenar pagina:");
        // Margin message that ends in a space and has no argument slot, so any upper bound has to
        // come from text joined after it. The next message rejects non-numeric characters.
        put("\u0a50", "Escriba un valor enre 0.000 y ");
        put("\u0a51",
            "El m\u00e1rgen escrito no es un valor v\u00e1lido. Los caracteres no se les permite inscribirse.");
        put("\u0a52", "El nombre del archivo no puede dejarse vac\u00edo.");
        // Member rights: which session kinds and schemes a member may create, select-all buttons,
        // allowed protocols and running a session more than once.
        put("\u0a70", "Se puede crear sesiones de pantalla");
        put("\u0a71", "Se puede crear sesiones de impresora");
        put("\u0a72", "Se pueden creas esquemas:");
        put("\u0a73", "Seleccionar todo");
        put("\u0a74", "Deseleccionar todo");
        put("\u0a75", "Se pueden usar estos protocolos");
        put("\u0a76", "Derechos del miembro");
        put("\u0a77", "Puede ejecutar sesiones m\u00e1s de una vez");
        // API settings group; the (msec) caption gives milliseconds as the unit for the quiet time
        // above it, and the byte-limit choices are 1 or 4 bytes.
        put("\u0950", "EHLLAPI");
        put("\u0951", "Host Quiet Time:");
        put("\u0957", "(msec)");
        put("\u0952", "Habilitar EHLLAPI");
        put("\u0953", "Sistema 3270 FT:");
        put("\u0954", "Byte l\u00edmite:");
        put("\u0955", "1 byte");
        put("\u0956", "4 bytes");
        // The 0dxx keys cover hotspots: action types, 3D display, the hotspot and action columns,
        // and the duplicate-name prompt.
        put("\u0d00", "Definido por el usuario");
        put("\u0d01", "Programa de teclas de funci\u00f3n");
        put("\u0d03", "Escriba una cadena y env\u00ede Enter");
        put("\u0d04", "Asigne el Cursor y env\u00ede Enter");
        put("\u0d05", "Error OIA");
        put("\u0d02", "Uniform Resource Locator (URLs)");
        put("\u0d06", "3D Hotspots");
        put("\u0d07", "Punto de acceso");
        put("\u0d08", "Acci\u00f3n");
        put("\u0d09",
            "Un punto de acceso con el mismo nombre fue encontrado. \u00bfDesea actualizar?");
        // Function-key sets per protocol, then the token patterns #fn#, #nn# and ## used in
        // hotspot formats, with nn and nn + Enter as actions.
        put("\u0d0a", "PFKeys 3270");
        put("\u0d0b", "PFKeys 5250");
        put("\u0d0c", "PFKeys VT");
        put("\u0d0d", "#fn# (Teclas de funci\u00f3n)");
        put("\u0d0e", "#nn# (Comandos)");
        put("\u0d0f", "## (Hash Symbol)");
        put("\u0d10", "Formatos");
        put("\u0d11", "Formato");
        put("\u0d12", "Formato:");
        put("\u0d13", "Acci\u00f3n:");
        put("\u0d14", "nn");
        put("\u0d15", "nn + Enter");
        put("\u0d16", "Se ha encontrado un Token no v\u00e1lido");
        put("\u0d17", "Formato de punto de acceso inv\u00e1lido");
        // Validation texts for hotspot formats: a function-key hotspot must contain #nn# or #fn#,
        // and a format may contain only one numeric token.
        put("\u0d18",
            "Un punto de acceso que representa una tecla de funci\u00f3n deben tener \'#nn#\' o \'#fn#\' incluido en el formato. Este \u00faltimo representar\u00e1 a la tecla de funci\u00f3n que se utilizar\u00e1.");
        put("\u0d19",
            "Un formato de punto de acceso solo debe contener una se\u00f1al num\u00e9rica.");
        // Conversion table settings: the base table choices in each direction, custom entries and
        // the prompt when a position already exists.
        put("\u0e00", "Tabla base:");
        put("\u0e01", "EBCDIC a Windows(819)");
        put("\u0e02", "EBCDIC a OEM(850)");
        put("\u0e03", "Windows(819) a EBCDIC");
        put("\u0e04", "OEM(850) a EBCDIC");
        put("\u0e05", "Entradas personalizadas");
        put("\u0e06", "Posici\u00f3n");
        put("\u0e07",
            "Ya existe esta posici\u00f3n. \u00bfDesea actualizarla?");
        // Connection status captions: the available count, the error dialog switch and the option
        // to skip the connection status dialog.
        put("\u0e10", "Disponible:");
        put("\u0e11", "Mostrar estado de di\u00e1logo en caso de error");
        put("\u0e12", "Omitir condici\u00f3n de di\u00e1logo de conexi\u00f3n");
        put("\u0e13", "Conexi\u00f3n");
        put("\u0e14", "Tipo conexi\u00f3n");
        // Name-in-use message: {0} receives the name, and the \n splits the text into two lines.
        put(
            "\u1000",
            "El nombre \"{0}\" Se encuentra actualmente en uso.\nEspecifique por favor un nombre diferente.");
        // Two plain ASCII keys hold relative help paths that end in '/', so a page name can be
        // appended directly; the shared path is the first path with shared/ added.
        put("HELPBASE", "help/en/JTerm/Content/");
        put("SHRHELPBASE", "help/en/JTerm/Content/shared/");
    }
}
