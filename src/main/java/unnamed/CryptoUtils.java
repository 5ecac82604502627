/*
 * Static helpers for AES-CBC string encryption carried as Base64 text, MD5 hex digests of bytes,
 * strings and files, and UTF-8 URL encoding. The two AES methods share the same cipher mode, key
 * handling and literal IV, so aesDecrypt reverses aesEncrypt only while all three match. Failures
 * are logged and turned into fallback values instead of being thrown: the input itself or an empty
 * string.
 */
package unnamed;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {

	/**
	 * 解密
	 */
	public static String aesDecrypt(String data, String key) {
		try {
			// The key's UTF-8 bytes are the AES key as they are, so the key must be 16, 24 or 32
			// bytes long; any other length fails init and the method returns data.
			byte[] raw = key.getBytes(StandardCharsets.UTF_8);
			SecretKeySpec secretKeySpec = new SecretKeySpec(raw, "AES");
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			// Must match the IV in aesEncrypt, or decryption gives wrong text or a padding
			// failure.
			String k = "123f33r1213s1234";//默认的偏移量
			IvParameterSpec ivParameterSpec = new IvParameterSpec(k.getBytes(StandardCharsets.UTF_8));
			cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
			byte[] encrypted = Base64.decode(data, Base64.DEFAULT);
			byte[] original = cipher.doFinal(encrypted);
			return new String(original, StandardCharsets.UTF_8);
		} catch (ArrayIndexOutOfBoundsException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidAlgorithmParameterException | IllegalBlockSizeException | InvalidKeyException | BadPaddingException e) {
			e.printStackTrace();
			LogUtil.e("EncryptTool", "aesDecrypt error.");
			// On any caught failure the Base64 input is returned unchanged, so callers get their
			// input back instead of an error.
			return data;
		}
	}

	/**
	 * 数据数组再MD5
	 */
	public static String md5OfBytes(byte[] data) {
		String s = "";
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			byte[] result = digest.digest(data);
			s = bytesToHex(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}

	/**
	 * 数据转字符串再Md5
	 */
	public static String md5OfString(String text) {
		String s = "";
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			byte[] result = digest.digest(text.getBytes(StandardCharsets.UTF_8));
			s = bytesToHex(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}

	/**
	 * 数组转String
	 */
	public static String bytesToHex(byte[] bytes) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < bytes.length; i++) {
			// Masking with 0xff maps negative bytes to 0..255, and each byte adds two hex digits:
			// for example, 10 becomes "0a" and -1 becomes "ff". An MD5 digest therefore gives 32
			// characters.
			int val = ((int) bytes[i]) & 0xff;
			if (val < 16) {
				sb.append("0");
			}
			sb.append(Integer.toHexString(val));
		}
		return sb.toString().toLowerCase();
	}

	/**
	 * 加密
	 */
	public static String aesEncrypt(String clear, String key) {
		try {
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			byte[] raw = key.getBytes(StandardCharsets.UTF_8);
			SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
			String k = "123f33r1213s1234";//默认的偏移量
			IvParameterSpec ivParameterSpec = new IvParameterSpec(k.getBytes(StandardCharsets.UTF_8));
			cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParameterSpec);
			byte[] encrypted = cipher.doFinal(clear.getBytes(StandardCharsets.UTF_8));
			// NO_WRAP keeps the output on one line, and the DEFAULT decode in aesDecrypt reads it
			// unchanged.
			return Base64.encodeToString(encrypted, Base64.NO_WRAP);
		} catch (NoSuchPaddingException | NoSuchAlgorithmException | InvalidAlgorithmParameterException | InvalidKeyException | IllegalArgumentException e) {
			e.printStackTrace();
			LogUtil.e("EncryptTool", "aesEncrypt error 1.");
		} catch (IllegalBlockSizeException | BadPaddingException e) {
			e.printStackTrace();
			LogUtil.e("EncryptTool", "aesEncrypt error 2.");
		}
		return "";
	}

	/**
	 * 获取文件对应Md5
	 */
	public static String fileMd5(File file) {
		String md5 = "";
		FileInputStream in = null;
		try {
			in = new FileInputStream(file);
			FileChannel ch = in.getChannel();
			// Maps the whole file read-only and gives it to the digest in one update; an empty
			// string is returned if opening, mapping or hashing throws.
			MappedByteBuffer byteBuffer = ch.map(FileChannel.MapMode.READ_ONLY, 0, file.length());
			MessageDigest messageDigest = MessageDigest.getInstance("MD5");
			messageDigest.update(byteBuffer);
			byte[] bytes = messageDigest.digest();
			for (byte b : bytes) {
				String temp = Integer.toHexString(b & 0xff);
				if (temp.length() == 1) {
					temp = "0" + temp;
				}
				md5 += temp;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The stream is closed on every path, which also closes its channel.
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return md5;
	}

	/**
	 * url参数转码
	 */
	public static String urlEncode(String param) {
		String result = "";
		// Null or empty input returns an empty string without encoding; otherwise spaces become
		// "+" and other reserved characters become percent escapes.
		if (param != null && !param.isEmpty()) {
			try {
				result = URLEncoder.encode(param, "utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return result;
	}
}
