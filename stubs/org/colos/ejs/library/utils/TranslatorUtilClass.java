// Stand-in for the simulation library's translator: no translations ship with the model, so it only keeps
// the simulation that it serves.
package org.colos.ejs.library.utils;

import org.colos.ejs.library.Simulation;

public class TranslatorUtilClass {
  private final Simulation simulation;

  public TranslatorUtilClass(Simulation simulation) { this.simulation = simulation; }
}
