// Stand-in for the simulation library's ExternalApp: the type of an external application; this program
// connects none.
package org.colos.ejs.library.external;

public interface ExternalApp {
}
