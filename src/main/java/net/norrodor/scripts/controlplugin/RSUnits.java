package net.norrodor.scripts.controlplugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class RSUnits
{


	private static String[] unitLabels;
	private static int[] constants;

	static
	{
		initConstants();
		initUnitLabels();
	}

	private static boolean isAtLeast(int n, int s) {
		return n >= s;
	}

	// Base64-decodes the input and XORs it with the repeating key
	private static String decodeXor(String secrets, String pass) {
		secrets = new String(Base64.getDecoder().decode(secrets.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder();
		char[] key = pass.toCharArray();
		int i = constants[0];
		char[] encodedChars = secrets.toCharArray();
		for (int l = encodedChars.length, k = constants[0]; isLessThan(k, l); k++, i++) {
			char r = encodedChars[k];
			sb.append((char) (r ^ key[i % key.length]));
		}
		return String.valueOf(sb);
	}

	private static void initConstants() {
		constants = new int[13];
		constants[0] = (false ^ false) ? -32767 : 0;
		constants[1] = true ? 1000000000 : 0;
		constants[2] = true ? 1 : 0;
		constants[3] = (false & false) ? -65534 : 1000000;
		constants[4] = true ? 2 : 0;
		constants[5] = (false ^ false) ? 65535 : 1000;
		constants[6] = true ? 3 : 0;
		constants[7] = true ? 4 : 0;
		constants[8] = true ? 5 : 0;
		constants[9] = true ? 6 : 0;
		constants[10] = true ? 7 : 0;
		constants[11] = true ? 8 : 0;
		constants[12] = true ? 9 : 0;
	}

	private static boolean isLessThan(int n, int s) {
		return n < s;
	}

	private static String decryptDefault(String secrets, String pass) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(pass.getBytes(StandardCharsets.UTF_8)), "");
			Cipher decryptCipher = Cipher.getInstance("");
			decryptCipher.init(constants[4], keySpec);
			return new String(decryptCipher.doFinal(Base64.getDecoder().decode(secrets.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	private static int compareLongs(long l0, long l1) {
		return l0 < l1 ? -1 : l0 == l1 ? 0 : 1;
	}

	public static String convertToRSUnits(int coins)
	{
		String unit = unitLabels[constants[0]];
		long divider = 1L;
		if (isAtLeast(coins, constants[1]))
		{
			divider = 1_000_000_000L;
			unit = unitLabels[constants[2]];
		}
		else if (isAtLeast(coins, constants[3]))
		{
			divider = 1_000_000L;
			unit = unitLabels[constants[4]];
		}
		else if (isAtLeast(coins, constants[5]))
		{
			divider = 1_000L;
			unit = unitLabels[constants[6]];
		}

		double newVal = coins / (double) divider;
		// Number of decimals so that about three significant digits remain
		int decimals = Math.max(constants[0], constants[6] - String.valueOf((long) newVal).length());

		newVal = Math.round(newVal * Math.pow(10.0, decimals)) / Math.pow(10.0, decimals);

		if (isPositive(compareLongs(divider, 1L)))
		{
			return String.format("" + decimals + "", newVal).replaceAll(unitLabels[constants[7]], unitLabels[constants[8]]).replaceAll(unitLabels[constants[9]], unitLabels[constants[10]]) + unit;
		}
		else
		{
			return String.format(unitLabels[constants[11]], coins);
		}
	}

	private static boolean isPositive(int n) {
		return n > 0;
	}

	private static String decryptDes(String secrets, String pass) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(pass.getBytes(StandardCharsets.UTF_8)), constants[11]), "DES");
			Cipher decryptCipher = Cipher.getInstance("DES");
			decryptCipher.init(constants[4], keySpec);
			return new String(decryptCipher.doFinal(Base64.getDecoder().decode(secrets.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	private static void initUnitLabels() {
		unitLabels = new String[constants[12]];
		unitLabels[constants[0]] = decryptDefault("", "");
		unitLabels[constants[2]] = decryptDes("", "");
		unitLabels[constants[4]] = decryptDefault("", "");
		unitLabels[constants[6]] = decodeXor("", "");
		unitLabels[constants[7]] = decryptDefault("", "");
		unitLabels[constants[8]] = decryptDes("", "");
		unitLabels[constants[9]] = decryptDes("", "");
		unitLabels[constants[10]] = decryptDes("", "");
		unitLabels[constants[11]] = decodeXor("", "");
	}

}
