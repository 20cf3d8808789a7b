// Stand-in for the simulation library's ODEInterpolatorEventSolver, written for this program from its calls:
// fixed internal steps of its solver, with no events.
package org.opensourcephysics.numerics;

public class ODEInterpolatorEventSolver {
  private final ODESolverInterpolator solver;
  private double stepSize, internalStepSize;
  private int maximumInternalSteps = 10000;
  private boolean enableExceptions;
  private String errorMessage;

  public ODEInterpolatorEventSolver(ODESolverInterpolator solver) { this.solver = solver; }

  public void initialize(double step) {
    stepSize = internalStepSize = step;
    reinitialize();
  }

  /** The solver keeps no data of its own between steps, so only the last error is forgotten. */
  public void reinitialize() { errorMessage = null; }

  public void setStepSize(double step) { stepSize = step; }
  public void setInternalStepSize(double step) { internalStepSize = step; }
  public void setMaximumInternalSteps(int steps) { maximumInternalSteps = steps; }
  public void setEnableExceptions(boolean enable) { enableExceptions = enable; }

  // Fixed steps and no events: tolerances, first-step estimates, interpolation and events have no use here.
  public void setTolerances(double absolute, double relative) {}
  public void setEstimateFirstStep(boolean estimate) {}
  public void setBestInterpolation(boolean best) {}
  public void removeAllEvents() {}

  public String getErrorMessage() { return errorMessage; }

  /**
   * Advances the ODE's state by the step size in internal steps and returns the time reached, or NaN with an
   * error message when more than the maximum of internal steps would be needed or the state stops being finite.
   */
  public double step() {
    double[] state = solver.getODE().getState();
    int steps = (int) Math.ceil(stepSize / internalStepSize - 1e-9);
    if (steps > maximumInternalSteps) return fail("A step needs " + steps + " internal steps, more than " + maximumInternalSteps);
    for (int i = 0; i < steps; i++) {
      solver.step(stepSize / steps);
      for (double value : state) {
        if (!Double.isFinite(value)) return fail("The state is no longer finite at t = " + state[state.length - 1]);
      }
    }
    return state[state.length - 1];
  }

  private double fail(String message) {
    errorMessage = message;
    if (enableExceptions) throw new IllegalStateException(message);
    return Double.NaN;
  }
}
