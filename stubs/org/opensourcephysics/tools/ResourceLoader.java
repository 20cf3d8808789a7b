// Stand-in for the simulation library's ResourceLoader: this program loads no resources, so it only keeps
// the search paths that it is given.
package org.opensourcephysics.tools;

import java.util.ArrayList;
import java.util.List;

public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<>();

  public static void addSearchPath(String path) { searchPaths.add(path); }
}
