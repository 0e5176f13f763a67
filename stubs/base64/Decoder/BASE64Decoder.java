/*
 * Stand-in for the outside Decoder.BASE64Decoder, which no package registry serves: it hands the
 * work on to the platform's java.util.Base64.
 */
package Decoder;

import java.io.IOException;
import java.util.Base64;

public class BASE64Decoder {

    public byte[] decodeBuffer(String encoded) throws IOException {
        try {
            return Base64.getMimeDecoder().decode(encoded);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
