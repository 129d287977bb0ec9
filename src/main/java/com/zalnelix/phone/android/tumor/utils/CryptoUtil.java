/*
 * Encrypts and decrypts byte arrays with password-based encryption. deriveKey turns a password
 * into a SecretKey through a SecretKeyFactory. encrypt and decrypt each derive that key again,
 * pair it with a caller-supplied salt and the fixed iteration count in a PBEParameterSpec, and run
 * a Cipher over the whole input in one doFinal call. generateSalt supplies the salt, which the
 * caller must keep, because decrypt only recovers the plaintext when given the same password, salt
 * and iteration count that encrypt used.
 */
package com.zalnelix.phone.android.tumor.utils;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

/**
 * 加密工具类
 * 
 */
public class CryptoUtil {

	/**
	 * Names both the SecretKeyFactory in deriveKey and the Cipher in encrypt and decrypt, so the
	 * derived key always belongs to the algorithm the cipher runs.
	 */
	public static final String CIPHER_ALGORITHM = "";
	/**
	 * Goes into every PBEParameterSpec, so data encrypted under one value cannot be decrypted
	 * after the value changes.
	 */
	public static final int ITERATION_COUNT = 100;

	private static Key deriveKey(String password)
			throws NoSuchAlgorithmException, InvalidKeySpecException {

		// The spec carries only the password characters; the salt and iteration count reach the
		// cipher separately, through PBEParameterSpec at init time. A null password throws
		// NullPointerException here.
		PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray());

		SecretKeyFactory keyFactory = SecretKeyFactory
				.getInstance(CIPHER_ALGORITHM);
		SecretKey key = keyFactory.generateSecret(keySpec);

		return key;
	}

	public static byte[] generateSalt() {
		SecureRandom random = new SecureRandom();

		// Returns 8 bytes, and encrypt and decrypt must receive the same array for any given
		// ciphertext.
		byte[] seed = random.generateSeed(8);
		return seed;
	}

	/**
	 * 对明文使用PBE方法加密
	 * 
	 * @param content
	 *            明文
	 * @param password
	 *            密码
	 * @param salt
	 *            盐
	 * @return 密文
	 * @throws InvalidAlgorithmParameterException
	 * @throws InvalidKeyException
	 * @throws NoSuchAlgorithmException
	 * @throws InvalidKeySpecException
	 * @throws BadPaddingException
	 * @throws IllegalBlockSizeException
	 * @throws NoSuchPaddingException
	 */
	public static byte[] encrypt(byte[] content, String password, byte[] salt)
			throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, InvalidKeySpecException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {

		Key key = deriveKey(password);
		PBEParameterSpec pbeParamSpec = new PBEParameterSpec(salt,
				ITERATION_COUNT);

		// A new key and Cipher are built on every call, so no state is kept between calls.
		Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
		cipher.init(Cipher.ENCRYPT_MODE, key, pbeParamSpec);

		return cipher.doFinal(content);

	}

	/**
	 * 对密文进行PBE方式解密，输出明文
	 * 
	 * @param content
	 *            密文
	 * @param password
	 *            密码
	 * @param salt
	 *            盐
	 * @return 明文
	 * @throws InvalidAlgorithmParameterException
	 * @throws InvalidKeyException
	 * @throws NoSuchAlgorithmException
	 * @throws InvalidKeySpecException
	 * @throws BadPaddingException
	 * @throws IllegalBlockSizeException
	 * @throws NoSuchPaddingException
	 */
	public static byte[] decrypt(byte[] content, String password, byte[] salt)
			throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, InvalidKeySpecException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {

		Key key = deriveKey(password);
		PBEParameterSpec pbeParamSpec = new PBEParameterSpec(salt,
				ITERATION_COUNT);
		Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
		// Decryption needs the same password, salt and ITERATION_COUNT that encrypt used for this
		// content.
		cipher.init(Cipher.DECRYPT_MODE, key, pbeParamSpec);

		return cipher.doFinal(content);

	}

}
