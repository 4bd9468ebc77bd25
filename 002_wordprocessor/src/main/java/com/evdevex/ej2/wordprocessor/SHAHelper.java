package com.evdevex.ej2.wordprocessor;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;

// Word document-protection password hash (ECMA-376): SHA-512, salted, iterated.
class SHAHelper {
    private SHAHelper() {
    }

    // Returns { hash, salt }, both base64; a new 16-byte salt when salt is null.
    static String[] PerformEncryption(String password, byte[] salt, int spinCount) throws Exception {
        if (salt == null) {
            salt = new byte[16];
            new SecureRandom().nextBytes(salt);
        }
        MessageDigest sha = MessageDigest.getInstance("SHA-512");
        sha.update(salt);
        byte[] hash = sha.digest(password.getBytes(StandardCharsets.UTF_16LE));
        for (int i = 0; i < spinCount; i++) {
            sha.update(hash);
            hash = sha.digest(new byte[] { (byte) i, (byte) (i >>> 8), (byte) (i >>> 16), (byte) (i >>> 24) });
        }
        Base64.Encoder encoder = Base64.getEncoder();
        return new String[] { encoder.encodeToString(hash), encoder.encodeToString(salt) };
    }
}
