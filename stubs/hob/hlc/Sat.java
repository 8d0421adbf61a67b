/*
 * Stand-in for the administration host's plug-in interface (the host program is not part of
 * this project). The host loads a plug-in and calls cfg.
 */
package hob.hlc;

import hob.tools.PNode;

import java.awt.Frame;
import java.util.Hashtable;

public interface Sat
{
   int cfg(Frame parent, String id, Character type, HlSet settings, PNode transfer, Hashtable params);
}
