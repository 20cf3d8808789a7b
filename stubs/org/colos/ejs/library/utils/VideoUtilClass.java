// Stand-in for the simulation library's video recorder: a plain stand-in, the program records no video.
package org.colos.ejs.library.utils;

public class VideoUtilClass {
}
