// Stand-in for the simulation library's EmersionConnection: the eMersion server is not rebuilt, so this
// plain stand-in only keeps the applet and the simulation that it connects.
package org.colos.ejs.library;

public class EmersionConnection {
  private final LauncherApplet applet;
  private final Simulation simulation;

  public EmersionConnection(LauncherApplet applet, Simulation simulation) {
    this.applet = applet;
    this.simulation = simulation;
  }
}
