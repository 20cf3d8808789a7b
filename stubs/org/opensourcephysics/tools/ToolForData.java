// Stand-in for the simulation library's ToolForData: a plain stand-in that keeps the tool it is given.
package org.opensourcephysics.tools;

public class ToolForData {
  private static ToolForData tool;

  public static void setTool(ToolForData aTool) { tool = aTool; }
}
