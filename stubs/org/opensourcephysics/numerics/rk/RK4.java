// Stand-in for the simulation library's RK4: the step itself is commons-math3's classical Runge-Kutta.
package org.opensourcephysics.numerics.rk;

import org.apache.commons.math3.ode.FirstOrderDifferentialEquations;
import org.apache.commons.math3.ode.nonstiff.ClassicalRungeKuttaIntegrator;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

public class RK4 implements ODESolverInterpolator {
  private final ODE ode;
  private final FirstOrderDifferentialEquations equations;

  public RK4(ODE ode) {
    this.ode = ode;
    equations = new FirstOrderDifferentialEquations() {
      public int getDimension() { return ode.getState().length; }
      public void computeDerivatives(double t, double[] y, double[] yDot) { ode.getRate(y, yDot); }
    };
  }

  public ODE getODE() { return ode; }

  /** One step; the ODE carries its own time, so the integrator's time only spans the step. */
  public void step(double stepSize) {
    double[] state = ode.getState();
    new ClassicalRungeKuttaIntegrator(stepSize).integrate(equations, 0, state, stepSize, state);
  }
}
