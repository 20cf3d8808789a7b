// Stand-in for the simulation library's ODESolverInterpolator, written for this program from its calls.
package org.opensourcephysics.numerics;

/** A solver that advances its ODE's own state array. */
public interface ODESolverInterpolator {
  ODE getODE();
  void step(double stepSize);
}
