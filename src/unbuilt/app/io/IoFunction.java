/*
 * A single step that turns an input into an output and may throw IOException.
 */
package app.io;

import java.io.IOException;

public interface IoFunction<In, Out> {
    Out apply(In in) throws IOException;
}
