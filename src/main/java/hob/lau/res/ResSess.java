package hob.lau.res;

import hob.tools.HashtableResourceBundle;

/**
 * The texts of the session's parts (hob.lau.Svc bundle number 4): the transfer of a file that a
 * macro command starts. Entries are keyed by single characters, so a key here must match the key
 * used by the code that looks it up exactly.
 */
public class ResSess extends HashtableResourceBundle
{
	protected final void getContents()
	{
		// File transfer of a macro command: title, frames of sending and receiving, fields
		put("d", "File Transfer");
		// Sending and receiving have separate frame titles; the fields and the scheme label below
		// serve both directions.
		put("]", "Send File to Host");
		put("^", "Receive File from Host");
		put("S", "PC File:");
		put("T", "Host File:");
		put("`", "Transfer Scheme:");
	}
}
