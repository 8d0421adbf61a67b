/*
 * Supplies English display text, and a few non-text values, to a keyed resource table. Its one
 * method, getContents, registers every entry by calling the inherited put with a key and a value.
 * Most values are plain labels or messages, some with {0} and {1} placeholders. The rest are
 * java.awt.Dimension sizes, String arrays, a bar-separated option list, or newline-separated
 * bundles of image name, title and description. Nothing is computed: every value is a literal or
 * an object built from constants.
 */
package hob.te.conf.res;

import hob.tools.HashtableResourceBundle;

import java.awt.Dimension;

/**
 * Declares no fields and no other methods, so storage, lookup and the put method all come from
 * HashtableResourceBundle; the only thing added here is the set of entries registered in
 * getContents.
 */
public class RcTESat_en extends HashtableResourceBundle
{
	/**
	 * Returns nothing; its whole effect is the series of put calls, each handing one key and one
	 * value to the inherited method, and final stops a subclass from replacing them. Every key
	 * except the two help-path names at the end is a one-character string written as a Unicode
	 * escape, so a caller must use the identical escape to reach an entry, and a wrong hex digit
	 * points at a different or absent entry.
	 */
	protected final void getContents()
	{
		// These category names return, with the word Scheme added, as the second line of the
		// descriptions registered from key 0c04 onward, so Toolbar here pairs with Toolbar Scheme
		// there; nothing links the two copies, so a rename must be made in both.
		put("\u0441", "Connection");
		put("\u0442", "Screen Print");
		put("\u0443", "File Transfer");
		put("\u0444", "Toolbar");
		put("\u0445", "Display");
		put("\u0446", "Keyboard");
		put("\u0447", "Mouse");
		put("\u0448", "Keypad");
		put("\u0449", "Hotspots");
		put("\u044a", "Surfers");
		put("\u044c", "Color");
		put("\u044d", "Others");
		put("\u044e", "Backup Connections");
		put("\u044f", "Menu");
		put("\u0450", "Conversion Table");
		put("\u0451", "Host Printer");
		put("\u0452", "APIs");
		put("\u0453", "Session");

		// Schemes Administration Dialog
		put("\u0454", "Scheme Name:");
		put("\u0455", "Schemes");
		put("\u0456", "Sessions");

		// Session Dialog
		put("\u0458", "Session Name:");

		// Connection dialog Panel
		put("\u0500", "TN3270E");
		// Captions end with their own colon inside the value, so a translated bundle must supply
		// its own punctuation for each of them rather than expecting it to be added.
		put("\u0501", "Host Alias / IP Address:");
		put("\u0502", "Remote Port:");
		put("\u0503", "Terminal Type:");
		put("\u0505", "Use SSL/TLS Security");
		put("\u0506", "Device");
		put("\u0507", "Resource / Device Name:");
		put("\u0508", "User Name as Prefix");
		put("\u0509", "User Name as Suffix");
		put("\u050a", "HOBCOM Configuration");
		put("\u050b", "HOBCOM Support");
		put("\u0504", "Use Kerberos");
		put("\u050c", "User Name:");
		put("\u050d", "User Password:");
		put("\u050e", "ID Number:");
		put("\u050f", "Printer Driver:");
		put("\u053d", "Java 1.5 or later is required for connections with HOBY2.");
		put("\u0540", "Printer Port:");
		// The two literals join into the single value Encryption Key:, exactly as if written as
		// one string; the split makes no difference to anyone reading the key.
		put("\u0510", "Encryption "+"Key:");
		// One value packs a whole option list: split on the bar character it yields 16 entries,
		// from 06 up to 99, each a two-digit number, a space-hyphen-space, then a name. A new
		// option needs a bar plus an entry placed in the string with no spaces around the bar, or
		// the split pieces would carry stray spaces.
		put("\u0544","06 - Siemens PT Series|07 - Mannesmann MT Series|08 - Mannesmann MT 78D"
			+"|09 - Epson SQ2550|10 - HP Laser Jet Codepage Roman 8|12 - Epson LQ Series"
			+"|13 - HP LaserJet Codepage Latin-1 (ISO 8859-1)|14 - HP LaserJet Codepage PC-8"
			+"|18 - HP LaserJet Codepage Roman 9|20 - HP LaserJet Codepage PC 850"
			+"|28 - HP LaserJet Codepage PC 858|42 - Epson LX - DFX8000"
			+"|49 - Epson SQ Series|97 - Universal Codepage Latin-1 (ISO 8859-1)|98 - Universal Codepage PC 850"
			+"|99 - Universal Codepage Roman 8");


		// Keys in this block do not run in order (052c sits between 0515 and 0517, and 0541 right
		// after 051e), so before choosing a new key, search the whole file rather than the
		// neighbouring lines.
		put("\u0511", "TN5250");
		put("\u0512", "Host");
		put("\u0513", "Prompt when connecting");
		put("\u0514", "Use the following");
		put("\u0515", "Port:");
		put("\u052c", "LU:");
		put("\u0517", "PC User name as prefix");
		put("\u0518", "PC User name as suffix");
		put("\u0519", "Connection options");
		put("\u051a", "Host Code Page:");
		put("\u051b", "Host Alarm");
		put("\u051c", "Session Dimensions:");
		put("\u051d", "Enable Data Compression:");
		put("\u051e", "Auto Connect");
		put("\u0541", "Close Session on Disconnect");

		// The unit written in each caption, seconds or minutes, is the only place a user learns
		// how the entered number is read, so the wording must follow the field it labels if that
		// unit ever changes.
		put("\u051f", "Connection Timeout (secs.):");
		put("\u0520", "On error restore connection after (secs.):");
		put("\u0521", "Disconnect after (mins. idle):");
		put("\u052e", "Send 'Keep alive'-message after (mins.):");
		put("\u0522", "Terminal Type Negotiation");
		put("\u0523", "All");
		put("\u0524", "Current");
		put("\u0525", "Custom");
		put("\u0526", "Send 7-bit Control Codes");
		put("\u0527", "Telnet");
		put("\u052d", "SSH");
		put("\u0528", "IEE 802.2 LAN");
		put("\u0529", "use Kerberos Single SignOn");
		put("\u052a", "SSH Configuration");

		put("\u052b", "Use UTF-8 data translation");

		// SNA Panel dialog
		put("\u0532", "SNA Configuration");
		put("\u0533", "LU Number:");
		put("\u0534", "ID Block:");
		put("\u0535", "ID Number:");
		put("\u0536", "PIU Size:");
		put("\u0537", "XID 3");
		put("\u0538", "Network Name:");
		put("\u0539", "CP Name:");
		put("\u053a", "Next Available");
		put("\u053b", "COAX DFT");
		put("\u053c", "COAX CUT");

		// The embedded newline breaks the message into two lines, and the + only joins two
		// literals into one value.
		put("\u053f","Terminal type 'VT-UTF8' is not supported by HOBLink fonts!\n"+
			"Please choose an appropriate font in the display scheme");

		put("\u0545","Use Euro code page");
		put("\u0546","Random connection Scheme");

		put("\u0547","Use HOBLink SSH");
		// The space at the end of the first literal is the only separator between the two pieces;
		// without it the last word of the first piece and the first word of the second would run
		// together.
		put("\u0548","Use HOB EA Administration to configure the SSH port and other parameters. HOBLink SSH is "+
			"HOB software that is subject to additional charge.");

		put("\u0549","None");
		put("\u054a","Security:");
		put("\u054b","Local Port:");
		put("\u054c","Local Station:");
		put("\u054d","Address application by port number");
		put("\u054e","Printer Server");
		put("\u054f","use HOB WebSecureProxy");
		put("\u0550","HOB WSP");
		put("\u0551","Connection");

		put("\u0552","WebSecureProxy");
		put("\u0553","Port");

		put("\u0554","Inherit WSP configuration from HOB Startup Options Manager");
		put("\u0556","WSP Socks Server");
		put("\u0557","Prompt user when connecting");
		put("\u0558","Socks Server Name:");
		put("\u0559","Direct");
		put("\u055a","Load Balancing");
		put("\u055b","WSP Server");
		put("\u055c","Server:");

		put("\u055d","Add and Close");
		put("\u055e","Update and Close");

		// Not text: the value is a java.awt.Dimension 460 wide and 200 high, so whoever reads this
		// key must treat the result as a Dimension, and another language's bundle can give
		// different numbers for the same key.
		put("\u055f", new Dimension(460, 200));


		put("\u0560","Warning: SSL security is currently off.");
		// The backslash-quote escapes put literal double quotes around the tab name inside the
		// message.
		put("\u0561","No servers configured in \"HOB WSP\" tab.");

		// Keys 05a0 through 05c6 form one unbroken run of 39 entries; each label is a region
		// followed by one or two numbers, two joined by a slash as in Germany 273/1141, and the
		// numbers stay unchanged when the region names are translated.
		put("\u05a0","System default");
		put("\u05a1","Austria 273/1141");
		put("\u05a2","Belarus 1025/1154");
		put("\u05a3","Belgium 037/1140");
		put("\u05a4","Bosnia/Herzegovina 870/1153");
		put("\u05a5","Brazil 037/1140");
		put("\u05a6","Bulgaria 1025/1154");
		put("\u05a7","Canada (French) 500/1148");
		put("\u05a8","Canada 037 / 1140");
		put("\u05a9","Croatia 870/1153");
		put("\u05aa","Czech Republic 870/1153");
		put("\u05ab","Denmark 277/1142");
		put("\u05ac","Finland 278/1143");
		put("\u05ad","France 297/1147");
		put("\u05ae","FYR Macedonia 1025/1154");
		put("\u05af","Germany 273/1141");
		put("\u05b0","Greece 875");
		put("\u05b1","Hungary 870/1153");
		put("\u05b2","Italy 280/1144");
		put("\u05b3","Latin America (Spanish) 284/1145");
		put("\u05b4","Netherlands 037/1140");
		put("\u05b5","Norway 277/1142");
		put("\u05b6","Poland 870/1153");
		put("\u05b7","Portugal 037/1140");
		put("\u05b8","Romania 870/1153");
		put("\u05b9","Russia 1025/1154");
		put("\u05ba","Serbia 1025/1154");
		put("\u05bb","Slovakia 870/1153");
		put("\u05bc","Slovenia 870/1153");
		put("\u05bd","Spain 284/1145");
		put("\u05be","Sweden 278/1143");
		put("\u05bf","Switzerland 500/1148");
		put("\u05c0","United Kingdom 285/1146");
		put("\u05c1","United States 037/1140");
		put("\u05c2","Turkey 1026/1155");
		put("\u05c3","Lithuania 1112/1156");
		put("\u05c4","Latvia 1112/1156");
		put("\u05c5","Estonia 1122/1157");
		put("\u05c6","USA II (Open Systems) 1047");

		put("\u05c7","Select Connection Type");
		put("\u05c8","Connection Type:");
		put("\u05c9","Graphic");
		put("\u05ca","Character Cell Size:");
		put("\u05cb","Automatic");
		// The three fixed sizes read width by height, 9 by 12, 9 by 16 and 9 by 21 in that order,
		// each tagged with a model number; the automatic choice comes first under key 05cb.
		put("\u05cc","9 x 12 (Model 4)");
		put("\u05cd","9 x 16 (Model 3)");
		put("\u05ce","9 x 21 (Model 2)");
		put("\u05cf","TNHP700");
		put("\u05d0","TN97801");
		put("\u05d1","TN9750");
		put("\u05d2","Application:");
		put("\u05d3","User Message:");

		put("\u05d5","Screen Width");
		put("\u05d6","Screen Height");

		put("\u05d7","Use Terminal Type 'IBM-DYNAMIC'");



		// The first message caps input at two hexadecimal digits, so the largest value it admits
		// is FF, which is 255; the second covers input that is not hexadecimal at all.
		put("\u0542","Please enter a valid hexadecimal number not longer than 2 digits");
		put("\u0543","Please enter a hexadecimal number.");

		// Host Printer Dialog
        put("\u060a", "General");
		// In this block keys 060a and 060b sit among 0600 to 0605 rather than after them, so the
		// range is only complete when the whole block is read.
		put("\u0600", "Use Windows Printer");
		put("\u0601", "Escape Printer Mode");
		put("\u060b", "GDI Printer Mode");
		put("\u0602", "Printer");
		put("\u0603", "Code Page:");
		put("\u0604", "Conversion Table");
		put("\u0605", "Font:");


		put("\u0606","Top Margin adjustment (inch):");
		put("\u0607","Left Margin adjustment (inch):");

		// Checkbox Escape Printer frame
		put("\u0608","No Sense-code on error");
		put("\u0609","Form-feed at Document end");
        // Key 0643 belongs with the 064x group further down but is registered here among the check
        // box captions; where a put sits in the method does not change which key it answers to.
        put("\u0643", "Printer Trace");
		put("\u060c","CPI:");
		put("\u060d","LPI:");
		put("\u060e","Max. Lines per Page:");
		put("\u060f","Max. Characters per Line:");
		put("\u0610","FF After Timeout (secs.):");
		// The three choices after Close print job at: keep their own keys, 0612 to 0614, so each
		// can be translated without touching the caption.
		put("\u0611","Close print job at:");
		put("\u0612","End of Bracket");
		put("\u0613","Page End");
		put("\u0614","Session End");
		put("\u0615","New Line after DSC End Mark");
		put("\u0616","Zero Line Suppression - DSC");
		put("\u0617","Zero Line Suppression - SCS");
		put("\u0618","Scale To Fit");

		put("\u0619","5250");
		put("\u061a","Message Queue:");
		put("\u061b","Message Library:");
		put("\u061c","Host Font:");
		put("\u061d","Host Transformation");
		put("\u061e","Printer Model:");
		put("\u061f","Paper Source 1:");
		put("\u0620","Paper Source 2:");


		put("\u0621","Customizing Object:");
		put("\u0622","Object Library:");

		put("\u0623","Escape Printer");
		put("\u0624","Printer Definition File (PDF)");
		put("\u0625","Bypass ASCII Character");
		put("\u0626","Enable ASCII Pass Through");
		put("\u0627","Starting Sequence");
		put("\u0628","Ending Sequence");

		put("\u0629","Print to File");
		put("\u062a","Filename:");

		// Key 0104 lies far outside the 06xx range around it, yet it belongs to this print-to-file
		// group; a search for printer keys by range would miss it.
		put("\u0104","Append to File");
		put("\u062c","File Numbering");
		put("\u062d","Replace File");
		put("\u062e","File");
		put("\u062f","Description");
		// Paper Source2 String Values
		put("\u0630","Nothing");
		put("\u0631","Same");
		put("\u0632","Letter");
		put("\u0633","Legal");
		put("\u0634","Executive");

		put("\u0635","A4 (210 x 297mm)");
		put("\u0636","A5 (148 x 210mm)");
		put("\u0637","B5 (182 x 256mm)");
		put("\u0638","Continuous (8 inch)");
		put("\u0639","Continuous (13.5 inch)");
		put("\u063a","A3 (297 x 420mm)");
		put("\u063b","B4 (157 x 364mm)");
		put("\u063c","Ledger (11 x 17 inch)");
		// This value is a String array, not a String: 31 font entries, each a three-digit number,
		// a space-hyphen-space, then a name, rising from 003 to 300. Code reading this key must
		// expect an array.
		put("\u063d",new String[]{"003 - OCR-B","005 - Rhetoric/Orator","011 - Courier 10","012 - Prestige Pica",
			"013 - Artisan","018 - Courier Italic","019 - OCR-A","020 - Pica","026 - Gothic","039 - Gothic Bold","040 - Gothic Text","041 - Roman Text",
			"042 - Serif Text","043 - Serif Italic","046 - Courier Bold","066 - Gothic Text 12","068 - Gothic Italic 12",
			"069 - Gothic Bold 12","070 - Serif Text 12","071 - Serif Italic 12","072 - Seif Bold 12",
			"075 - Courier 12","084 - Scrpt 12","086 - Prestige-Elite 12","087 - Letter Gothic","221 - Prestige 15",
			"222 - Gothic 15","233 - Courier 15","252 - Courier 17","258 - Gothic 18","300 - Gothic 16.7"});
		// A second String array, holding 21 printer model names, each starting with an asterisk
		// and containing no spaces; a translated bundle copies them as they are.
		put("\u063e",new String[]{"*HP500","*HP520","*HP550","*HP560","*HPII","*HPIID","*HPIII","*HPIIID","*HPIIIP","*HPIIIS",
			"*HP4","*HP5","*HP5SI","*EPDFX8000","*EPFX850","*EPLQ510","*EPSQ870","*OKI400","*OKI800","*IBM3812","*IBM3912HP"});

		// The {0} and {1} slots follow java.text.MessageFormat syntax, as do the other braces in
		// this file; with 1 and 99 filled in the user sees: Please enter a number between "1" and
		// "99". A single quote added to such a text would have to be doubled to survive
		// MessageFormat.
		put("\u063f","Please enter a number between \"{0}\" and \"{1}\".");
		put("\u0640","Please enter a number.");
		// JTextPort Printer frame
		put("\u0641","Print to:");
		put("\u0642","Configure...");

		// going back to Escape printer frame
		put("\u0644","Escape Sequence:");
		put("\u0645", "HP Laser printer");

		// Fonts Dialog
		put("\u0700","Center View");
		put("\u0701","Auto Font Sizing");
		put("\u0703","Graphic Aspect Ratio");
		put("\u0705","Blink Mode");
		put("\u0706","Off");
		put("\u0708","On");
		put("\u0709","Fonts");
		put("\u070a","Name");
		put("\u070c","Plain");
		put("\u070d","Bold");
		put("\u070e","Italic");
		put("\u070f","BoldItalic");
		put("\u0710","Sample");
		put("\u0711","Sample Text 012345");

		// Cursors Panel dialog
		put("\u0712","Cursor");
		put("\u0713","Shape:");
		put("\u0714","Horizontal");
		put("\u0715","Vertical");
		put("\u0716","Block");
		put("\u0719","Blink");
		put("\u0717","Change shape when insert");

		// Trim Rectangle Panel dialog
		put("\u071a","Ruler");
		put("\u071b","Ruler On");
		put("\u071c","Follows Cursor");
		put("\u071d","Crosshair");

		// Selection Panel dialog
		put("\u071e","Selection");
		put("\u0720","Dotted");
		put("\u0721","Solid");
		put("\u0722","Fill Inside Trimrect");
		put("\u0723","Hide Selection");
		put("\u0724","Selection Type");
		put("\u0725","Line Marking");
		put("\u0726","Trim Rectangle");

		// Clipboard Panel dialog
		put("\u0727","Clipboard");
		put("\u0728","Formats");
		put("\u0729","Text");
		put("\u072a","Sylk");
		put("\u072b","Biff");
		put("\u072c","Lotus 123 (WK3)");
		put("\u072d","ASCII with Attributes");

		// Paste Options in Clipboard Panel dialog
		put("\u072f", "Paste Options");
		put("\u0730", "Continue on protected");
		put("\u0731", "Stop on protected");
		put("\u0732", "Auto-Skip");
		put("\u0733", "Paste as keys");
		put("\u0734", "Ignore CR/LF");
		put("\u0735", "Ignore Tabs");
		// Keys 072e and 073d are registered inside the 0730 run; only the key matters for lookup,
		// not the position among the puts.
		put("\u072e", "No word division");
		put("\u073d", "Line wrap");
		put("\u0736", "Move Space");
		put("\u0737", "Input Mark");
		put("\u0738", "Insert Space");
		put("\u0739", "3270 Numeric:");
		put("\u073a", "Off");
		put("\u073b", "Level1");
		put("\u073c", "Level2");

		// Protocol Specific Panel dialog
		put("\u073f", "Local Echo");
		put("\u0740", "Columns:");
		put("\u0741", "Lines:");
		put("\u0746", "Newline Mode");
		put("\u0747", "Auto Wrap");
		put("\u0749", "Tab Format String");
		// {0} receives the tab as the user typed it, while the range 0 to 132 is fixed in the
		// text, so the check that enforces the range and this message must change together.
		put("\u074a", "Invalid tab \"{0}\". Valid range is between 0 and 132");
		put("\u074b", "Invalid tab \"{0}\". String entered is not a valid sequence.");
		put("\u074c", "Extra tabs are invalid after the tab increment.");
		put("\u074d", "System Protocol");

		// Others Dialog
		put("\u0800","Window");
		put("\u0801","Style");
		put("\u0802","Show Title bar");
		put("\u0803","Show Menu bar");
		put("\u0804","Show Toolbar");
		put("\u0805","Show Status Bar");

		// Title Panel dialog
		put("\u0806","Titlebar");
		put("\u0807","Window Title Text:");

		// VT Setting Panel dialog
		put("\u0808", "VT Settings");
		put("\u0809", "Lock user keys");
		put("\u080a", "Lock user preferences");
		put("\u080b", "Character Set mode:");
		put("\u080d", "National Set mode:");
		put("\u080e", "Answer Back Message:");
		put("\u080f", "Backspace Key Mode:");
		put("\u0810", "Backspace");
		put("\u0811", "Keypad Mode:");
		put("\u0812", "Numeric");
		put("\u0813", "Cursor Keys:");
		put("\u0814", "Normal");
		put("\u0815", "Application");
		put("\u0816", "User Defined Options");
		put("\u0817", "Option");
		put("\u0818", "Value");
		put("\u0819", "Option:");
		put("\u081a", "Value:");
		// The same duplicate-name question recurs under keys 09fb, 0d09 and 0e07 with other nouns;
		// they are separate entries and must each be edited by hand.
		put("\u081c", "Another key with the same name was found. Would you like to update it?");
		put("\u081d", "HTTP Proxy");

		put("\u081f", "British");
		put("\u0820", "Dutch");
		put("\u0821", "Finnish");
		put("\u0822", "French");
		put("\u0823", "French / Canadian");
		put("\u0824", "German");
		put("\u0825", "Italian");
		put("\u0826", "Norwegian / Danish");
		put("\u0827", "Spanish");
		put("\u0828", "Swedish");
		put("\u0829", "Swiss");
		put("\u0830", "Multinational");
		put("\u0831", "National");
		put("\u0832", "PC Character Set 850");

		// Proxy String Panel Dialog
		put("\u084a", "Use proxy server");
		put("\u084b", "Use proxy server configuration file");
		put("\u084c", "Host Name:");
		put("\u084d", "Direct connection");
		put("\u084e", "Use network settings of JVM");

		// Mouse Dialog
		put("\u0860", "Left Button");
		put("\u0861", "Center Button");
		put("\u0862", "Right Button");
		put("\u0865", "Double Click");

		// Keypad Dialog
		put("\u08a0","Permanent");
		put("\u08a1","Rows:");
		put("\u08a2","Placement:");
		put("\u08a3","Top");
		put("\u08a4","Bottom");
		put("\u08a5","Floating");
		put("\u08a6", "Load keypad at cursor position");
        put("\u08a7", "Customize Keypad...");
        put("\u08ab", "Protocol");
        put("\u08ac", "HOBCOM");
        put("\u08ad", "Select Protocol");
        put("\u08ae", "Keypad Configuration");
		// The range PF1 - PF24 is written into the label, so a keypad with a different count of
		// function keys would need this text changed too.
		put("\u08af", "General (PF1 - PF24)");

		//Start up dialog
		put("\u08cb", "Run Minimized");
		put("\u08cc", "Command Line: ");

		// Macro editor
		put("\u0905", "Token");


		// Dialog sizes
		put("\u08d0", new Dimension(530,160));
		put("\u08e1", new Dimension(530,175));
		put("\u08d1", new Dimension(500,240));
		put("\u08d2", new Dimension(540,160));
		put("\u08d3", new Dimension(530,275));
		put("\u08d4", new Dimension(550,260));
		put("\u08d5",new Dimension(400,350));
		put("\u08d6",new Dimension(450,215));
		put("\u08d7",new Dimension(450,310));
		put("\u08d8",new Dimension(400,270));
		put("\u08d9",new Dimension(400,300));
		put("\u08da",new Dimension(420,200));
		put("\u08db",new Dimension(415,215));
		put("\u08dc",new Dimension(520,180));
		put("\u08dd",new Dimension(530,160));
		put("\u08de",new Dimension(520,180));

		// Error messages for FTP and file transfer
		put("\u08df","The syntax of the command is incorrect");
		put("\u08e0","Invalid function key");
		// {0} is filled with the rejected file name; the hint about * and ? is fixed text inside
		// the message.
		put("\u08e2","{0} is not a valid filename. Please specify a correct filename(use * and/or ? to specify multiple filenames)");
		put("\u08e3","Maximum value for Wait Host Quiet time is exceeded. Specify a lower value.");
		put("\u08e4","No adequate file transfer schemes present.");

		put("\u08e6", "Application ID:");
		put("\u08e7", "Row/Column");
        put("\u08e8", "Row:");
        put("\u08e9", "Column:");
        put("\u08ea", "Change Name");
        put("\u08eb", "Hide");
        put("\u08ec", "Show");
        put("\u08ed", "Maximize");
        put("\u08ef", "Minimize");
        put("\u08f0", "Restore");

		// Edit Field Dialog
		put("\u08f1", "Message:");
		put("\u08f2", "Edit Field");
        put("\u08f3", "Password");

		// Wait for quiet
		put("\u08f4", "Seconds");
		put("\u08f5", "Milliseconds");
		put("\u08f6", "Quiet Time:       ");
		put("\u08f7", "Max. Time to Wait:");
		put("\u08f8", "Time:");

		// Macro Editor
		put("\u08f9","Start Position:");
		put("\u08fa","Variable Name:");
		put("\u08fb","WHILE");
		put("\u08fc","UNTIL");
		put("\u08fd","Cursor At");
		put("\u0904","Status line: ALPHA-NUM");
		put("\u08fe","at");
		// Shown as it stands, the single quotes around [, ] and = appear literally; MessageFormat
		// would instead treat each quoted pair as quoting and drop the quotes.
		put("\u08ff","Variable formats cannot contain spaces or the characters '[', ']' or '='");

		// Keyboard
		put("\u09f0","Enable Key Buffer");
		put("\u09f1","Auto Reset Operator Error");
		put("\u09f4","MF2");
		put("\u09f6","Keyboard Setting");
		put("\u09f7","Key");
		put("\u09f8","Type");
		put("\u09f9","Action");
		put("\u09fb","An entry for this key already exists. Would you like to update the entry?");
		put("\u09fc","User Input");
		put("\u09fd","Assign Action");
		put("\u09fe","Add...");
		put("\u09ff","Custom Keys");
		put("\u0a1b","Default Protocol Layout:");
		put("\u0a1c","Default");
		put("\u0a1d","Base");
		put("\u0a1e","Shift");
		put("\u0a1f","Ctrl");
		put("\u0a53","Alt");
		put("\u0a54","AltGr");
		put("\u0a55","Ctrl+Shift");
		put("\u0a56","AltGr+Shift");
		put("\u0a57","Key Layers");
		put("\u0a58","Keyboard Layout");
		put("\u0a59","Alt+Shift");



        // Session dialog items
        put("\u0900","Session Type:");
        put("\u0901","Printer");
        put("\u0902","Test...");
        put("\u0903","Test Menu");
        put("\u0906","Options");
        put("\u0907","Use large images");
        put("\u090a","View");

        // Of these three confirmation messages, the two built with + end their first piece in a
        // space so the joined sentence does not run words together.
        put("\u090b", "This will delete the pop-up item and all commands it contains. Continue?");
		put("\u090c", "The selected menu item is a pop-up menu. Performing this update " +
			"will result in deleting the sub-menu associated with it. Continue?");
        put("\u090d", "Performing this action will discard the changes just made. "
													+ "Do you want to save them before continuing?");

        put("\u090e","Test Toolbar");
        put("\u090f","Disconnect/Connect");
        put("\u0912","Image Name :");
        put("\u0913","Preview");

        // Menu scheme
        put("\u0920","Up");
        put("\u0921","Down");
		put("\u0922","Edit...");
        put("\u0923","Add");
        put("\u0924","Delete");
        put("\u0925","Update");
        put("\u0926","Type:");
        put("\u0927","Action:");
        put("\u0928","New");
		// The connection type names from 092a to 0932 match, under shorter labels, the list inside
		// the 0c06 description; a new type must be added in both places.
		put("\u092a","3270");
		put("\u092b","5250");
		put("\u092c","VT");
        put("\u0932","SSH (Secure Shell)");
		put("\u092d","HP700");
		put("\u092e","Siemens 97801");
		put("\u092f","Siemens 9750");
        put("\u0930","Name:");
        put("\u0931","Rename");

        //Tree
        put("\u0c01", "{0} - {1}");
        put("\u0c02", "{0} - <Default>");
        // From here to key 0c18 each value has parts split by newline: line one is an image file
        // name, line two a title, and the remaining lines the description, with an empty line
        // between paragraphs. The image name must stay first and unchanged, and the title on one
        // line, or the parts would shift.
        put ("\u0c04",
                "BIG_SCHEME.png\n"
                +"Schemes\n"
                +"Displays an overview of all currently available schemes.\n"
                +"Schemes contain the specific settings that control the HOBLink session." );
        put ("\u0c05",
                "BIG_SESSION.png\n"
                +"Sessions\n"
                +"Displays an overview of all currently available display or printer sessions.");
        // Inside this description each connection type sits on its own line, every name line
        // ending in a space before its newline.
        put ("\u0c06",
                "BIG_CONNECTION.png\n"
                +"Connection Scheme\n"
                +"Create a scheme of this type for every Host you like to connect to.\n\n"
                +"Connection types available are:\n\n"
                +"TN3270E \n"
                +"TN5250 \n"
                +"Telnet \n"
                +"SSH \n"
                +"HP700 \n"
                +"Siemens 97801 \n"
                +"Siemens 9750");
        put ("\u0c07",
                "BIG_PRINTERICON.png\n"
                +"Screen Print Scheme\n"
                +"In this scheme you choose where you want to print. You will be prompted for the printer to use every time you print.\n\n"
                +"You can set various options like margins, font, centering etc.\n\n"
                +"Printing multiple screens into one page is also possible.");
        put ("\u0c08",
                "BIG_FILETRANSFER.png\n"
                +"File Transfer Scheme\n"
                +"Sets up File Transfer related settings.");
        put ("\u0c09",
                "BIG_TOOLBAR.png\n"
                +"Toolbar Scheme\n"
                +"Allows customizing the toolbar to reflect your individual demands.\n"
                +"This includes adding, deleting and rearranging the icons in the toolbar.");
        put ("\u0c0a",
                "BIG_DISPLAYICON.png\n"
                +"Display Scheme\n"
                +"In this scheme you can modify the appearance of the running session.\n\n"
                +"Options like the font, cursor shape, ruler, trimrect and line selection can be modified.\n\n"
                +"Clipboard options and specific protocol options can also be modified.");
        put ("\u0c0b",
                "BIG_KEYBOARD.png\n"
                +"Keyboard Scheme\n"
                +"Using the keyboard scheme you can add or modify any action (Key sequence, Function key, Command, URL or Macro) to a desired key.\n\n"
                +"You can also set specific keyboard options like the Key buffering and the Auto reset operator error from here.");
        put ("\u0c0c",
                "BIG_MOUSE.png\n"
                +"Mouse Scheme\n"
                +"In this scheme you can define an action (Key sequence, Function key, Command, URL or Macro) for each mouse button.");
        put ("\u0c0d",
                "BIG_KEYPAD.png\n"
                +"Keypad Scheme\n"
                +"Using this scheme you can add or assign actions to the Keypad, such as function keys, macros, characters etc");
        put ("\u0c0e",
                "BIG_HOTSPOTS.png\n"
                +"Hotspots Scheme\n"
                +"Use this scheme to display macros, function keys or user defined actions as Hotspots on the screen.");
        put ("\u0c0f",
                "BIG_SURFERS.gif\n"
                +"Surfers Scheme\n"
                +"TODO:\n\n"
                +"Enter description for this particular item.\n\n"
                +"The description may span multiple lines and have paragraphs. The icon should also be modified.\n\n;-)" );
        put ("\u0c10",
                "BIG_MACRO.png\n"
                +"Macro Scheme\n"
                +"Use this scheme to create and edit macros, which allow automating numerous procedures.");
        put ("\u0c11",
                "BIG_COLORS.png\n"
                +"Color Scheme\n"
                +"Use this scheme to modify the host colors displayed on the screen, to set up GUI colors or to define protocol dependent settings.");
        put ("\u0c12",
                "BIG_OTHERS.png\n"
                +"Others Scheme\n"
                +"If you want to remove the Menu or Toolbar you are just a click away.\n\n"
                +"You can change the session title bar text.\n\n"
                +"Any user Defined Option should be entered in this scheme.\n\n"
                +"Special VT Settings like the Character mode set, Answerback message and the user preferences can be set here.");
        // The text names a menu path with > between menu and item, Connection menu>Connection Log;
        // it matches the real captions only while those captions keep that wording.
        put ("\u0c13",
                 "BIG_CONNECTIONPOOL.png\n"
                +"Backup Connections Scheme\n"
                +"If you have more than one way to connect to your host, you can define the schemes you would like to use.\n\n"
                +"The highest priority is assigned to the currently selected connection scheme. If it fails, any connection following in the Backup Connections scheme is used until a connection is successful.\n\n"
                +"You can display a log by selecting Connection menu>Connection Log.");
        put ("\u0c14",
                 "BIG_MENU.png\n"
                +"Menu Scheme\n"
                +"Create a menu as you like.\n\n"
                +"You can define how the menu, for a printer or display session, can look.\n\n"
                +"Add your own commands.\n\n"
                +"Add your own popups.\n\n"
                +"You can even add URLs which will open your favorite browser with the links needed.");
        put ("\u0c15",
                 "BIG_CONVTABLES.png\n"
                +"Conversion Tables Scheme\n"
                +"Conversion Tables can be used for conversions of File Transfer (IND$File) and Host Printer data.");
        put ("\u0c16",
                 "BIG_HOSTPRINTER.png\n"
                +"Host Printer Scheme\n"
                +"This scheme for instance sets up host printer margins, enables an Escape printer or uses protocol dependent settings.");
        put ("\u0c17",
                 "BIG_HLLAPI.png\n"
                +"APIs Scheme\n"
                +"This scheme controls using the API interface and determines related settings.");
        put ("\u0c18",
                 "BIG_CONNINCOMPAT.png\n"
                +"Incompatible Connection Scheme\n"
                +"This connection type is not available in HOBLink J-Term. You may configure this scheme using HOBLink Terminal Edition (for Windows).");
		// 0c1a fills {0}, so a session named Main gives the fixed title text followed by a spaced
		// hyphen and Main.
		put ("\u0c19", "HOBLink J-Term Administration" );
		put ("\u0c1a", "HOBLink J-Term Session Editor - {0}" );
		// Small icon file names, one per key; 0c21 and 0c31 name the same file, as do 0c1e and
		// 0c32, and as separate keys a change to one leaves the other as it is.
		put ("\u0c1d", "SMALL_CONNECTIONS.png" );
		put ("\u0c1e", "SMALL_PRINTERICON.png" );
		put ("\u0c1f", "SMALL_FILETRANSFER.png" );
		put ("\u0c20", "SMALL_TOOLBAR.png" );
		put ("\u0c21", "SMALL_DISPLAYICON.png" );
		put ("\u0c22", "SMALL_KEYBOARD.png" );
		put ("\u0c23", "SMALL_MOUSE.png" );
		put ("\u0c24", "SMALL_KEYPAD.png" );
		put ("\u0c25", "SMALL_HOTSPOT.png" );
		put ("\u0c26", "SMALL_SURFERS.gif" );
		put ("\u0c27", "SMALL_MACRO.png" );
		put ("\u0c28", "SMALL_COLOR.png" );
		put ("\u0c29", "SMALL_OTHERS.png" );
		put ("\u0c2a", "SMALL_CONNECTIONPOOL.png" );
		put ("\u0c2b", "SMALL_MENU.png" );
		put ("\u0c2c", "SMALL_CONVTABLES.png" );
		put ("\u0c2d", "SMALL_HOSTPRIN.png" );
		put ("\u0c2e", "SMALL_HLLAPI.png" );
		put ("\u0c2f", "SMALL_SCHOWN.png" );
		put ("\u0c30", "SMALL_SCHOTHER.png" );
		put ("\u0c31", "SMALL_DISPLAYICON.png" );
		put ("\u0c32", "SMALL_PRINTERICON.png" );
		put ("\u0c33", "SMALL_MEMBER.png" );
		put ("\u0c34", "SMALL_SESSION.png" );
		put ("\u0c35", "SMALL_SCHEMES.png" );
		put ("\u0c36", "SMALL_PRINTERDISABLED.png" );
		put ("\u0c37", "SMALL_DISPLAYDISABLED.png" );
		// {0} receives the name the scheme or session is inherited from; the two messages share
		// this shape and differ only in the noun.
		put ("\u0c38", "This Scheme cannot be edited. It is inherited from {0}");
		put ("\u0c39", "This Session cannot be edited. It is inherited from {0}");

		// ****************************************************
		// **********  ScFTPSchemeDialog Strings **************
		// ****************************************************

        // Connection List Items
        put("\u0970", "FTP");
        put("\u0971", "IND$FILE");
        put("\u0972", "VM/CMS");
        put("\u0973", "CICS/VSE");
        put("\u0974", "MVS/TSO");

		put("\u0975","Settings");
		put("\u0976","FTP Scheme");

		// for ScIOUtils
		put("\u0979", "IND$FILE {0} Scheme");

		// Connect dialog panel
		put("\u097a", "System:");
		put("\u097b", "OS/400");

		put("\u097c", "Server Name:");
		put("\u097d", "Login as:");
		put("\u097e", "Password:");
		put("\u097f", "Start Library:");
		put("\u0980", "Connect Retries:");
		put("\u0981", "Mode:");

		// JTSystemDialog
		put("\u0984", "Host Module Name:");
		put("\u0985", "Send Clear Key");
		put("\u0986", "MVS/TSO Delay (sec):");
		put("\u0987", "XDFilel");

		// JTransferDialog Items

		put("\u0988", "Advanced");
		put("\u0989", "Templates");
		put("\u098a", "Packet Size (bytes):");
		put("\u098b", "Timeout (sec):");
		put("\u098c", "Window State:");
		put("\u098d", "Normal");
		put("\u098e", "Hidden");
		put("\u098f", "Automatic");
		put("\u0990", "Delay between files (sec):");
		put("\u0991", "Confirm name of file being transferred");
		put("\u0992", "Stop on error");
		put("\u0993", "Automatically replace existing PC file(s) - (Receive only)");
		put("\u0994", "Send");
		put("\u0995", "Receive");
		put("\u0996", "System Default");
		put("\u0997", "Conversion Table Scheme");
		put("\u0998", "Conversion Table:");

		//JFTModeDialog Items
		put("\u0999","FTP File Transfer");
		put("\u099a", "IND$FILE File Transfer");

    // A Dimension entry, 600 wide by 500 high, among the string entries; it must be read as a
    // Dimension, not as text.
    put("\u099b", new Dimension(600, 500));
		// JFTTemplateDialog Items
    put("\u099c", "File Transfer Template");
    put("\u099d", "Wildcards");
    put("\u099e", "Local");
    put("\u099f", "Remote");
		put("\u09a0",
			"The given template name is already used within the same scheme");
		// The first piece ends with a period and a space before the +, so the joined message reads
		// as two sentences.
		put("\u09a1",
			"The given wildcard mapping is already available in the template. "
				+ "Please enter a new mapping");
    put("\u09a2", "Map Wildcard");
    // Two template dialog sizes, width first: 400 by 175 and 410 by 210.
    put("\u09a3", new Dimension(400,175));
    put("\u09a4", new Dimension(410, 210));

		// JFTOptionsDialog Items
    put("\u09a5", "Basic Options");
		put("\u09a6", "Host Options");
		put("\u09a8", "Additional Options");
		// 450 by 330; 09ad below gives 450 by 400 and 09b1 600 by 410, each a Dimension rather
		// than text.
		put("\u09a9", new Dimension(450, 330));

		// JFTIndOptions dialog Items
		put("\u09ac", "{0} Options");
    put("\u09ad", new Dimension(450, 400));

		// JFTLruOptionsPanel
		put("\u09ae", "Record");
		put("\u09af", "Format:");
		put("\u09b0", "Length:");

		// JFTOptionsPanel items
    put("\u09b1", new Dimension (600, 410));
		put("\u09b2", "Allocate Space");
		put("\u09b3", "Space:");
		put("\u09b4", "Additional Space:");
    put("\u09b5", "Block Size:");
		// {0} is the character limit, so with 8 the user reads: Please enter no more than 8
		// characters.
		put("\u09b6", "Please enter no more than {0} characters.");

		// JFTScheme
    put("\u09b7", new Dimension(375, 250));
    put("\u09b8", "New File Transfer Scheme");
		// None is registered under 09b9 and 09ba as well as 0549 earlier, so each place that
		// offers it can be translated on its own.
		put("\u09b9", "None");
		put("\u09ba", "None");
		put("\u09bb", "The selected conversion table was not found");
		put("\u09bc", "Prompt for user and password");
		put("\u09bd", "Conversion Tables");
		put("\u09be", "Use passive mode");
		put("\u09bf", "Line ending:");
		put("\u09c0", "CR LF");
		put("\u09c1", "LF");
		// CR LF and LF name control characters and stay as written in any translation; System
		// default is the third choice.
		put("\u09c2", "System default");

		// ****************************************************
		// ********* End of ScFTPSchemeDialog Strings ********
		// ****************************************************


		// ****************************************************
		// **********  Sessions Manager *****************
		// ****************************************************
		// Session Administration dialog
		put("\u09d0", "Information");
		put("\u09d1", "Name:");
		put("\u09da", "Session Letters");
		put("\u09db", "Remove");
		put("\u09dc", "Remove all");
		put("\u09dd", "Session Letter");
		put("\u09de", "Select a session");
		put("\u09df", "Session ID");
		put("\u09e0", "Session name");
		put("\u09e1", "Data base item");
		put("\u09e2", "Sessions Manager");
		put("\u09e3", "Priority:");
		put("\u09e4", "Selected Sessions:");
		put("\u09e5", "Available Sessions:");
		// The literal written as two backslashes is a single backslash once Java reads the escape,
		// so this value is one character long.
		put("\u09e6", "\\");
		put("\u09e7", "Folder already exists");
		put("\u09e8", "New Folder");
		put("\u09e9", "Folder Name:");
		put("\u09ea", "The name entry cannot be left empty");
		put("\u09ed", "Verify");
		// The message ends in a colon and a space, leaving room for further text to follow it
		// directly.
		put("\u09eb", "One or more sessions are not configured properly: ");
		put("\u09ec", "All sessions are configured properly.");


		// ****************************************************
		// ******** End of Sessions Manager *****
		// ****************************************************

		// HALib.TermColors (Host Colors)
		put("\u0a1a", "Unprotected Normal:");
		put("\u0a00", "Unprotected Intensified:");
		put("\u0a01", "Protected Normal:");
		put("\u0a02", "Protected Intensified:");
		put("\u0a03", "Blue");
		put("\u0a04", "Red");
		put("\u0a05", "Pink");
		put("\u0a06", "Green");
		put("\u0a07", "Turquoise");
		put("\u0a08", "Yellow");
		put("\u0a09", "White");
		// Black is the only color whose label names its role, with (Background) written into the
		// value.
		put("\u0a0a", "Black (Background)");

		// HALib.ColorsScheme (Host Colors)
		put("\u0a0b", "Host Colors");

		// HALib.COlorsPanel
		put("\u0a0c", "Category");
		put("\u0a0d", "Cursor");
		put("\u0a0e", "OIA Background");
		put("\u0a0f", "OIA Separator");
		put("\u0a10", "OIA Text");
		put("\u0a11", "Others");

		// HALib.TermHostColors (Host Colors)
		put("\u0a14", "Ignore above settings if application supports color");
		put("\u0a15", "GUI");
		put("\u0a16", "Selected Field");
		put("\u0a17", "Input Field");
		put("\u0a18", "Protected Field");
		put("\u0a19", "Use System Colors");

		// End of Color Schemes

		// STTRandConn Random connection scheme
		put("\u0b00","One or more schemes selected for this session were deleted.");
		put("\u0b01","Scheme Types");
		put("\u0b02","Available Schemes");
		put("\u0b03","<None>");

		// SessionDefinition
		put("\u0b04","Auto Run Session");
		put("\u0b05","Auto Connect Macro:");
		put("\u0b06","Auto Disconnect Macro:");
		put("\u0b07","GUI On The Fly");
		put("\u0b0a","Replicable");
		put("\u0b0d", "Hide Session");
		put("\u0b0b", "Session Icon");
		// 0b08 and 0b09 repeat the image file names from the first lines of 0c0a and 0c07; they
		// are separate values, so a renamed image file must be changed in each of them.
		put("\u0b08", "BIG_DISPLAYICON.png");
		put("\u0b09", "BIG_PRINTERICON.png");


		// Associate Printer Session
		put("\u0b0c","Open Session in a new Window");
		put("\u0b0e","Associated Printer Session:");



		// Screen Print Scheme
		put("\u0a20", "Units");
		put("\u0a21", "Margins");
		put("\u0a22", "Inches");
		put("\u0a23", "Centimeters");
		put("\u0a24", "Left:");
		put("\u0a25", "Right:");
		put("\u0a26", "Top:");
		put("\u0a27", "Bottom:");
		put("\u0a28", "Screen(s)/Page");
		put("\u0a29", "Invert Black/White");
		put("\u0a2a", "No Attributes");
		put("\u0a2b", "Center Print");
		put("\u0a2c", "Show Grid Lines");
		put("\u0a2d", "Whole Area");
		put("\u0a2e", "Match Selected Font");
		put("\u0a2f", "Grey Scale");
		put("\u0a30", "Mono");
		put("\u0a31", "True Color");
		put("\u0a32", "Bitmap");
		put("\u0a33", "Printer Fonts");
		// The two page order choices keep their commas as part of the value.
		put("\u0a34", "Down, then over");
		put("\u0a35", "Over, then down");
		put("\u0a36", "Print Area:");
		put("\u0a37", "Color:");
		put("\u0a38", "Size");
		put("\u0a39", "Print as text to file");
		put("\u0a3a", "Append to File");
		put("\u0a3b", "File Numbering");
		put("\u0a3c", "Replace");
		put("\u0a3e", "Name:");
		// Both the ellipsis and the colon after it belong to the value.
		put("\u0a3f", "Page Setup...:");
		put("\u0a40", "Default:");
		put("\u0a41", "Specific:");
		put("\u0a42", "Prompt:");
		put("\u0a43", "Save As");
		put("\u0a44", "Font");
		put("\u0a45", "Page Order:");

		// Unlike the {0} messages, this value ends in a space with no placeholder and no closing
		// number, so it is only the start of a sentence; the upper bound has to come from text
		// placed after it.
		put("\u0a50", "Enter a value between 0.000 and ");
		// The two spaces after the first sentence are inside the literal and appear as typed.
		put("\u0a51",
			"The margin entered is not a valid value.  Characters are not allowed to be entered.");
		put("\u0a52", "The filename cannot be left empty.");

		// Sessions Rights Panel
		put("\u0a70", "Can create Display sessions");
		put("\u0a71", "Can create Printer sessions");
		put("\u0a72", "Can create schemes:");
		put("\u0a73", "Select All");
		put("\u0a74", "Unselect All");
		put("\u0a75", "Can use these protocols");
		put("\u0a76", "Member Rights");
		put("\u0a77", "Can run sessions more than once");

		// EHLLAPI
		put("\u0950", "EHLLAPI");
		put("\u0951", "Host Quiet Time:");
		// (msec) is registered under 0957, between 0951 and 0952, right after the Host Quiet Time:
		// caption it follows.
		put("\u0957", "(msec)");
		put("\u0952", "Enable EHLLAPI");
		put("\u0953", "3270 FT System:");
		// Byte boundary has two choices, 1 byte and 4 bytes, keys 0955 and 0956.
		put("\u0954", "Byte boundary:");
		put("\u0955", "1 byte");
		put("\u0956", "4 bytes");

		// Hotspots
		put("\u0d00", "User defined");
		put("\u0d01", "Program Function Keys");
        put("\u0d03", "Write String and send Enter");
		put("\u0d04", "Set Cursor and send Enter");
        put("\u0d05", "OIA Error");
		put("\u0d02", "Uniform Resource Locator (URLs)");
		put("\u0d06", "3D Hotspots");
		put("\u0d07", "Hotspot");
		put("\u0d08", "Action");
		put("\u0d09", "A hotspot with the same name was found.  Would you like to update it?");

		// Predefined Actions

		put("\u0d0a", "PFKeys 3270");
		put("\u0d0b", "PFKeys 5250");
		put("\u0d0c", "PFKeys VT");
		// The labels use the literal tokens #fn# and #nn#, the same ones the format message at
		// 0d18 names; they stay unchanged in any translation so the texts agree.
		put("\u0d0d", "#fn# (Function Keys)");
		put("\u0d0e", "#nn# (Commands)");
		put("\u0d0f", "## (Hash Symbol)");

		// Format Dialog
		put("\u0d10", "Formats");
		put("\u0d11", "Format");
		put("\u0d12", "Format:");
		put("\u0d13", "Action:");
		// nn and nn + Enter are the two actions a numeric token can take, matching the #nn# token
		// above.
		put("\u0d14", "nn");
		put("\u0d15", "nn + Enter");
		put("\u0d16", "Invalid token encountered");
		put("\u0d17", "Invalid hotspot format");
		put("\u0d18", "A hotspot representing a function key must have " +
			"'#nn#' or '#fn#' included in the format. The latter will represent the function key to be used.");
		// Together with 0d18 this states the format rule: one numeric token at most per hotspot
		// format, and #nn# or #fn# required for a function-key hotspot.
		put("\u0d19", "A hotspot format must only contain one numeric token.");

		// IBM to Windows table editing
		put("\u0e00", "Base Table:");
		// The four base tables cover both directions for each of two tables, with the numbers 819
		// and 850 in brackets kept as part of the labels.
		put("\u0e01", "EBCDIC to Windows(819)");
		put("\u0e02", "EBCDIC to OEM(850)");
		put("\u0e03", "Windows(819) to EBCDIC");
		put("\u0e04", "OEM(850) to EBCDIC");
		put("\u0e05", "Custom Entries");
		put("\u0e06", "Position");
		put("\u0e07", "This position already exists. Would you like to update it?");

		// HP Session Attach dialog
		put("\u0e10", "Available:");
		// HP Periodic status ask
		put("\u0e11", "Show status dialog on error");
		put("\u0e12", "Dismiss status dialog on connection");
		put("\u0e13", "Connection");
		put("\u0e14", "Type");
		// Key 1000 is written with a space before the parenthesis, which Java ignores; {0} is the
		// rejected name inside double quotes, and the newline moves the request to a second line,
		// so with Main the first line reads: The name "Main" is already in use.
		put ("\u1000", "The name \"{0}\" is already in use.\nPlease specify a different name.");

		// Help base paths
		put("HELPBASE", "help/en/JTerm/Content/");
		put("SHRHELPBASE", "help/en/JTerm/Content/shared/");
	}

}
