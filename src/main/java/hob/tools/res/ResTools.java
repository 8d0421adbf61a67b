package hob.tools.res;

import hob.tools.HashtableResourceBundle;

/**
 * The common texts of the tools (hob.lau.Svc bundle number 0): buttons, messages of the checks
 * of input, the editor of a tree of Ties (DlgEditFig). Entries are keyed by single escaped
 * characters, so a key here must match the key used by the code that looks it up exactly.
 */
public class ResTools extends HashtableResourceBundle
{
	protected final void getContents()
	{
		// Buttons
		put("\u0100", "OK");
		put("\u0101", "Cancel");
		put("\u0102", "Help");
		put("\u0103", "Yes");
		put("\u0104", "No");
		put("\u0108", "Close");
		put("\u010c", "Delete");
		put("\u0929", "Default");

		// Confirmation of the deletion of a scheme: title, question, check box "ask again"
		put("D", "Do you really want to delete the selected item?");
		put("E", "Always ask before deleting");

		// Items of the menus that insert variables into a field
		put("A", "# (number sign)");
		put("J", "Terminal name");

		// Name of a pasted scheme whose name exists already: {0} a number in brackets, {1} the name
		put("\u011b", "Copy {0} of {1}");

		// Checks of input (ProveAid)
		put("\u0503", "Please enter a value.");
		// {0} is the lowest and {1} the highest value.
		put("\u0504", "Please enter a whole number from {0} to {1}.");
		// {0} and {1} are the fewest and the most characters.
		put("\u0505", "Please enter from {0} to {1} characters.");

		// DlgEditFig: buttons, items of the tree's popup menu, question on Close
		put("\u0130", "New");
		put("\u0131", "Delete");
		put("\u0132", "Default");
		put("\u0133", "Undo");
		put("\u0134", "Set");
		put("\u0135", "Lookup");
		put("\u0136", "Close");
		put("\u0137", "Cut");
		put("\u0138", "Copy");
		put("\u0139", "Copy append");
		put("\u013a", "Copy all");
		put("\u013b", "Paste");
		put("\u013c", "The changes are not valid. Close and drop them?");

		// PanelPrn: the printer types (the indexes of PrnInfo), its check; DlgPrnPrt: labels, title
		put("\u0210", "Printer port");
		put("\u0211", "System printer");
		put("\u0212", "Network printer");
		put("\u0213", "File");
		put("\u0214", "Command");
		put("\u0215", "Graphic printing");
		put("\u0216", "Port:");
		put("\u0217", "Printer:");
		put("\u0218", "Host:");
		put("\u0219", "TCP port:");
		put("\u021a", "File:");
		put("\u021b", "Command:");
		put("\u021c", "(Default printer)");
		put("\u021d", "Please configure the selected printer.");
		put("\u021e", "Windows Printer");
	}
}
