/*
 * Reads the whole text from a b0_2 through d(), passes it with s_2.class to the shared gson's c
 * method, and returns that result. The source is closed in a finally block, so it is closed
 * whether c returns or throws.
 */
package app.io;

import java.io.IOException;

import oi.b0_2;

import zd.j_2;
import zd.k_2;
import zd.s_2;

public class JsonParseAction implements IoFunction {
    /**
     * Built once from k_2 and shared by every instance and call.
     */
    public static final j_2 gson = new k_2().a();

    @Override
    public Object apply(Object in) throws IOException {
        b0_2 source = (b0_2) in;
        try {
            String s = source.d(); // consume resources
            return gson.c(s, s_2.class);
        } finally {
            source.close(); // close them anyway, even exception happens
        }
    }
}
