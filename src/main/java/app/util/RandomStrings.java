package app.util;

import java.util.Random;

/**
 * Builds random strings from 62 characters, ten digits and both letter cases.
 */
public class RandomStrings {
    private static final String VALID_CHARS
            = "1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    /**
     * Generate a random alpha-numeric string of the given length
     *
     * @param length the number of characters to generate
     * @return alphanumeric string
     */
    public static String generateRandomAlphaNumericString(int length) {
        StringBuilder value = new StringBuilder();
        Random random = new Random();
        // Each character is drawn uniformly from VALID_CHARS. A length of zero or less gives an
        // empty string.
        for (int i = 0; i < length; i++) {
            value.append(VALID_CHARS.charAt(random.nextInt(VALID_CHARS.length())));
        }
        return value.toString();
    }
}
