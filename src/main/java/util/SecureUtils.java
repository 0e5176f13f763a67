/*
 * Encrypts and decrypts strings with Triple DES in CBC mode with PKCS5 padding, using one key
 * string and one IV string held per instance. getEncrypted adds two Base64 layers on top of the
 * ciphertext, and getDecrypted removes both layers in reverse before decrypting, so only output
 * from a matching key and IV will round-trip. Instances come only from getBaseUtil, and main runs
 * a single decryption of a fixed string.
 */
package util;

import Decoder.BASE64Decoder;
import Decoder.BASE64Encoder;

import android.annotation.SuppressLint;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SecureUtils
{

	/**
	 * The key and IV are stored as strings, and their bytes come from the platform default charset
	 * on each call.
	 */
	String key;
	String initializationVector;

	private SecureUtils(String key, String initializationVector)
	{

		this.key = key;
		this.initializationVector = initializationVector;
	}


	@SuppressLint("TrulyRandom")
	public String getEncrypted(String needToBeEncrypted) throws IllegalBlockSizeException, BadPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchPaddingException
	{

		byte[] plainBytes = needToBeEncrypted.getBytes();

		byte[] keyBytes = key.getBytes();

		Cipher cipher;

		// A new Cipher is created on every call, so one instance can be used by several threads
		// without sharing cipher state.
		cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");

		SecretKeySpec key = null;
		// The key bytes are used directly; a length that Triple DES does not accept makes
		// cipher.init throw InvalidKeyException.
		key = new SecretKeySpec(keyBytes, "DESede");

		byte[] ivArray = this.initializationVector.getBytes();
		// CBC with DES-family ciphers needs an 8-byte IV; any other length makes init throw
		// InvalidAlgorithmParameterException.
		IvParameterSpec ivSpec = new IvParameterSpec(ivArray);

		cipher.init(Cipher.ENCRYPT_MODE, key, ivSpec);
		byte[] encryptedBytes = cipher.doFinal(plainBytes);

		BASE64Encoder base64Encoder = new BASE64Encoder();
		// The first Base64 text is converted to bytes and encoded again, so the returned string is
		// Base64 of Base64 of the ciphertext.
		byte[] encryptedData = base64Encoder.encode(encryptedBytes).getBytes();

		// The ciphertext is Base64-encoded twice.
		return base64Encoder.encode(encryptedData);
	}


	public String getDecrypted(String encryptedText) throws IOException, NoSuchAlgorithmException, NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException, InvalidKeyException, InvalidAlgorithmParameterException {

		// Undo the outer Base64 layer
		byte[] bytesDataAgain = new BASE64Decoder().decodeBuffer(encryptedText);
		// The outer layer decodes to the inner Base64 text, which is turned back into a string so
		// it can be decoded a second time.
		String stringNewDecr = new String(bytesDataAgain);
		System.out.println(" fDECODE : " + stringNewDecr);

		encryptedText = stringNewDecr;// In String version

		// This second decode yields the raw ciphertext bytes.
		byte[] decodedBytes = new BASE64Decoder().decodeBuffer(encryptedText);
		Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");

		byte[] keyBytes = key.getBytes();
		SecretKeySpec key = new SecretKeySpec(keyBytes, "DESede");

		byte[] ivArray = this.initializationVector.getBytes();
		IvParameterSpec ivSpec = new IvParameterSpec(ivArray);

		cipher.init(Cipher.DECRYPT_MODE, key, ivSpec);

		// A wrong key, wrong IV or altered ciphertext usually surfaces here as a
		// BadPaddingException.
		byte[] decryptedBytes = cipher.doFinal(decodedBytes);

		// Decrypted bytes are read with the default charset, which matches getEncrypted only when
		// both sides use the same default.
		String decryptionPassword = new String(decryptedBytes);
		System.out.println("DECRYPTING done SUCCESFULLY");

		return decryptionPassword;
	}

	/**
	 * Each call returns a new instance built from the same fixed key and IV strings.
	 */
	public static SecureUtils getBaseUtil() {
		return new SecureUtils("YOUR_24_BYTE_DESEDE_KEY_", "IV_8BYTE");
	}

	public static void main(String[] args)
	{

		try {
			// Decrypts one fixed sample and prints the result; any failure is printed as a stack
			// trace instead of being thrown.
			SecureUtils baseUtil = SecureUtils.getBaseUtil();
			String encrypted = "QVkxN3IxY0VIWkw2VTZWeCtyaW9QbTJ0ck1pY3hwT1ZZWnBBRi9YdzlvUWkwcGtuYzA1MGtRPT0=";
			String decrypted = baseUtil.getDecrypted(encrypted);
			System.out.println("decrypted:" + decrypted);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
