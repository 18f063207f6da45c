package net.norrodor.scripts.controlplugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.client.config.ConfigManager;
import net.norrodor.client.Static;
import net.norrodor.client.managers.interaction.InteractMethod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ForceInputMethod
{
	private static String[] configKeys;
	private static int[] constants;

	static
	{
		initConstants();
		initConfigKeys();
	}

	// Base64-decodes the input and XORs it with the repeating key
	private static String decodeXor(String secrets, String pass)
	{
		secrets = new String(Base64.getDecoder().decode(secrets.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder();
		char[] key = pass.toCharArray();
		int i = constants[0];
		char[] encodedChars = secrets.toCharArray();
		for (int l = encodedChars.length, k = constants[0]; isLessThan(k, l); k++, i++)
		{
			char r = encodedChars[k];
			sb.append((char) (r ^ key[i % key.length]));
		}

        return String.valueOf(sb);
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static boolean isLessThan(int n, int s) {
        return n < s;
    }

    private static void initConstants() {
        constants = new int[9];
        constants[0] = 0;
        constants[1] = true ? 1 : 0;
        constants[2] = true ? 2 : 0;
        constants[3] = true ? 3 : 0;
        constants[4] = true ? 4 : 0;
        constants[5] = (true & false) ? -32767 : 5;
        constants[6] = false ? -65534 : 6;
        constants[7] = false ? 65535 : 7;
        constants[8] = true ? 8 : 0;
    }

    private static void initConfigKeys() {
        configKeys = new String[constants[8]];
        configKeys[constants[0]] = decodeXor("", "");
        configKeys[constants[1]] = decryptDefault("", "");
        configKeys[constants[2]] = decodeXor("", "");
        configKeys[constants[3]] = decryptDefault("", "");
        configKeys[constants[4]] = decryptDes("", "");
        configKeys[constants[5]] = decodeXor("", "");
        configKeys[constants[6]] = decodeXor("", "");
        configKeys[constants[7]] = decryptDefault("", "");
    }

    private static String decryptDefault(String secrets, String pass) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(pass.getBytes(StandardCharsets.UTF_8)), "");
            Cipher decryptCipher = Cipher.getInstance("");
            decryptCipher.init(constants[2], keySpec);
            return new String(decryptCipher.doFinal(Base64.getDecoder().decode(secrets.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    private static String decryptDes(String secrets, String pass) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(pass.getBytes(StandardCharsets.UTF_8)), constants[8]), "DES");
            Cipher decryptCipher = Cipher.getInstance("DES");
            decryptCipher.init(constants[2], keySpec);
            return new String(decryptCipher.doFinal(Base64.getDecoder().decode(secrets.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    private static final Logger log = LoggerFactory.getLogger(ForceInputMethod.class);

	// False once packets are the interact method and the flag is enabled, true otherwise
	public static boolean isValid()
	{
		ConfigManager configManager = Static.getConfigManager();
		boolean flagEnabled = configManager.getConfiguration(configKeys[constants[0]], configKeys[constants[1]], Boolean.class);
		InteractMethod interactMethod = configManager.getConfiguration(configKeys[constants[2]], configKeys[constants[3]], InteractMethod.class);
		return (isNonZero(interactMethod.equals(InteractMethod.PACKETS) ? 1 : 0)
				&& !isZero(flagEnabled ? 1 : 0)
				? constants[0]
				: constants[1]) != 0;
	}

	public static void execute()
	{
		ConfigManager configManager = Static.getConfigManager();

		configManager.setConfiguration(configKeys[constants[4]], configKeys[constants[5]], InteractMethod.PACKETS);
		configManager.setConfiguration(configKeys[constants[6]], configKeys[constants[7]], constants[1] != 0);
	}
}
