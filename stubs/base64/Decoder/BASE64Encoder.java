/*
 * Stand-in for the outside Decoder.BASE64Encoder, which no package registry serves: it hands the
 * work on to the platform's java.util.Base64.
 */
package Decoder;

import java.util.Base64;

public class BASE64Encoder {

    public String encode(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }
}
