// Stand-in for the obfuscated hash helper `d8`, also the parameter type of Helpers.a.
// hash64(String) is a 64-bit hash (the first 8 bytes of the text's SHA-256), used for the
// experiment seed and hashes; hash128(byte[]) is a 16-byte digest (MD5) of a signing certificate.
// Which digests the real helper used is not known, so the signature check in PackageVersions is not
// made to pass.
package com.google.android.gms.internal.ads;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class d8 {

  public static long hash64(String text) {
    return ByteBuffer.wrap(digest("SHA-256", text.getBytes(StandardCharsets.UTF_8))).getLong();
  }

  public static byte[] hash128(byte[] data) {
    return digest("MD5", data);
  }

  private static byte[] digest(String algorithm, byte[] data) {
    try {
      return MessageDigest.getInstance(algorithm).digest(data);
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }
}
