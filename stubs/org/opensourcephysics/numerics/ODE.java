// Stand-in for the simulation library's ODE, written for this program from its calls.
package org.opensourcephysics.numerics;

/** An ordinary differential equation whose last state variable is the time. */
public interface ODE {
  double[] getState();
  void getRate(double[] state, double[] rate);
}
