// Stand-in for the simulation library's ToolForDataFull: a plain stand-in.
package org.opensourcephysics.tools;

public class ToolForDataFull extends ToolForData {
}
