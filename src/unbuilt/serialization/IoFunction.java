package serialization;

import java.io.IOException;

/**
 * Like java.util.function.Function, except apply may throw IOException.
 */
public interface IoFunction<I, O> {
    O apply(I arg) throws IOException;
}
