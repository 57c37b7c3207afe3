/*
 * Gives each thread its own value, created on first use and chosen by kind: a Long zero for kind
 * 0, or an AES/ECB cipher without padding for any other kind, with security failures rethrown
 * unchecked.
 */
package dynamite;


import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

public final class ThreadLocalCipher extends ThreadLocal {
    public final int kind;

    @Override
    public final Object initialValue() {
        switch (kind) {
            case 0:
                return Long.valueOf(0L);
            default:
                try {
                    return Cipher.getInstance("AES/ECB/NOPADDING");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
        }
    }

    public ThreadLocalCipher(int kind) {
        super();
        this.kind = kind;
    }
}
