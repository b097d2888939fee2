/*
 * IoFunction that casts its input to b0_2, calls close on it and returns null, so it yields no
 * value. Input of any other type throws ClassCastException.
 */
package serialization;

import java.io.IOException;

import mg.b0_2;

public class CloseResource implements IoFunction {
    @Override
    public Object apply(Object response) throws IOException {
        ((b0_2) response).close();
        return null;
    }
}
