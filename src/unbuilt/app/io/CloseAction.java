/*
 * Closes the b0_2 passed in as the input and returns null, as an IoFunction step.
 */
package app.io;

import java.io.IOException;

import oi.b0_2;

public class CloseAction implements IoFunction {
    @Override
    public Object apply(Object in) throws IOException {
        b0_2 source = (b0_2) in;
        source.close();
        return null;
    }
}
