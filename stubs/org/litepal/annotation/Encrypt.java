// Stands in for LitePal's org.litepal.annotation.Encrypt: a String field marked AES is stored as
// CipherUtil.aesEncrypt(value) and read back decrypted; queries on it pass the encrypted value.
package org.litepal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Encrypt {
    String algorithm();
}
