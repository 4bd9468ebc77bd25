package com.evdevex.ej2.wordprocessor;

import java.security.SecureRandom;
import java.util.Base64;
import org.apache.poi.poifs.crypt.CryptoFunctions;
import org.apache.poi.poifs.crypt.HashAlgorithm;

// Word document-protection password hash (ECMA-376 / MS-OI29500): legacy key, then salted, iterated SHA-512.
class SHAHelper {
    private SHAHelper() {
    }

    // Returns { hash, salt }, both base64; a new 16-byte salt when salt is null.
    static String[] PerformEncryption(String password, byte[] salt, int spinCount) throws Exception {
        if (salt == null) {
            salt = new byte[16];
            new SecureRandom().nextBytes(salt);
        }
        // false places the round counter after the running hash in each of the spinCount rounds.
        // The same password, salt and count always reproduce the same hash.
        byte[] hash = CryptoFunctions.hashPassword(CryptoFunctions.xorHashPasswordReversed(password), HashAlgorithm.sha512, salt, spinCount, false);
        Base64.Encoder encoder = Base64.getEncoder();
        return new String[] { encoder.encodeToString(hash), encoder.encodeToString(salt) };
    }
}
