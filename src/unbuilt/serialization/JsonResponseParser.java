/*
 * IoFunction that takes the string from a b0_2's d(), passes it with s_2.class to the shared
 * static json object, and returns the result cast to s_2.
 */
package serialization;

import java.io.IOException;

import mg.b0_2;

import rc.j_2;
import rc.k_2;
import rc.s_2;

public class JsonResponseParser implements IoFunction {
    public static final j_2 json = new k_2().a();

    @Override
    public Object apply(Object body) throws IOException {
        b0_2 response = (b0_2) body;
        try {
            String raw = response.d();
            return (s_2) json.b(raw, s_2.class);
        } finally {
            // Runs in finally, so the response is closed whether d() or json.b returns normally or
            // throws.
            response.close();
        }
    }
}
