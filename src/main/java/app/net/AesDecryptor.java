/*
 * Decrypts hex-encoded AES text using a key derived from a seed string. The seed bytes seed a
 * SHA1PRNG SecureRandom obtained from the nested provider, and a 128-bit AES KeyGenerator draws
 * its key from that generator. The hex input is parsed into bytes and deciphered in one doFinal
 * call. Decryption gives the right text only when the same seed produces the same key bytes that
 * were used to encrypt.
 */
package app.net;

import java.security.Provider;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class AesDecryptor {
   
    public static int[] primaryTable = new int[] {
        10,
        44,
        45,
        46,
        47,
        48,
        49,
        50,
        51,
        52,
        53,
        54,
        55,
        56,
        57,
        59,
        60,
        62,
        63,
        64,
        65,
        66,
        67,
        68,
        69,
        70,
        71,
        72,
        73,
        74,
        75,
        76,
        77,
        79,
        80,
        81,
        82,
        83,
        84,
        87,
        89,
        90,
        91,
        92,
        93,
        94,
        95,
        96,
        97,
        98,
        99,
        100,
        101,
        102,
        103,
        104,
        105,
        106,
        107,
        110
    };
    public static int[] secondaryTable = new int[] {
        1,
        4,
        5,
        6,
        7,
        9,
        10,
        11,
        16,
        19,
        24,
        33,
        34,
        35,
        38,
        41,
        43,
        45,
        47,
        50,
        51,
        52,
        53,
        54,
        57,
        58,
        60,
        63,
        70,
        75,
        76,
        80,
        81,
        83,
        110,
        114,
        116,
        119,
        120,
        122,
        123,
        124,
        125,
        126,
        129,
        130,
        131,
        132,
        136,
        137,
        138,
        139,
        142,
        145,
        147,
        150,
        154,
        155,
        164,
        22
    };
    public static String version = "1.4.7";
    
    /**
     * Registers just one SecureRandom service, SHA1PRNG, mapped to an implementation class by
     * name. Passing an instance straight to SecureRandom.getInstance resolves the algorithm from
     * this provider alone, and getInstance throws if that class cannot be found.
     */
    public static final class HarmonySha1Provider extends Provider {
		public HarmonySha1Provider() {
			super(
					"Crypto",
					1.0,
					"HARMONY (SHA1 digest; SecureRandom; SHA1withDSA signature)"); //$NON-NLS-1$
			put("SecureRandom.SHA1PRNG",
					"org.apache.harmony.security.provider.crypto.SHA1PRNG_SecureRandomImpl"); //$NON-NLS-1$
			put("SecureRandom.SHA1PRNG ImplementedIn", //$NON-NLS-1$
					"Software"); //$NON-NLS-1$
		}
	}
    
	public static String decrypt(String seed, String encrypted) throws Exception {
		// String.getBytes() uses the platform default charset, so a seed with non-ASCII characters
		// can yield different key bytes on platforms with different defaults.
		byte[] keyStart = seed.getBytes();
		
		KeyGenerator kgen = KeyGenerator.getInstance("AES");
		SecureRandom sr = SecureRandom.getInstance("SHA1PRNG", new HarmonySha1Provider());
		// The seed is set before kgen.init, so the key bits that generateKey draws from sr are
		// based on this seed.
		sr.setSeed(keyStart);
        kgen.init(128, sr); 
        SecretKey skey = kgen.generateKey();
        byte[] raw = skey.getEncoded();
        
        // Two hex characters make one byte, and an odd-length input drops its last character:
        // "0aF" gives length 1 and only "0a" is read. byteValue keeps the low 8 bits, so "ff"
        // becomes -1. A pair that is not hex throws NumberFormatException.
        int length = encrypted.length()/2;
        byte[] e = new byte[length];
        for (int i=0; i<length; i++) {
        	String sHex = encrypted.substring(i*2,i*2+2);
        	e[i] = Integer.valueOf(sHex, 16).byteValue();
        }
        
		SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
		// Cipher.getInstance("AES") uses the provider's default mode and padding. doFinal throws
		// if the input does not decrypt and unpad under those defaults.
		Cipher cipher = Cipher.getInstance("AES");
		cipher.init(Cipher.DECRYPT_MODE, skeySpec);
		byte[] original = cipher.doFinal(e);
		
		// Bytes are turned into text with the platform default charset.
		return new String(original);
	}
}
