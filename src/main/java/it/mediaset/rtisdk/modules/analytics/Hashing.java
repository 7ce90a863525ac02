/*
 * Normalizes emails and phone numbers and turns them into lower-case hex digests. The create*Hash
 * methods normalize first. createHash then gets a MessageDigest from digestInstance, which builds
 * one per algorithm on first use and keeps it in mdMap, so later calls on the same Hashing object
 * reuse that digest.
 */
package it.mediaset.rtisdk.modules.analytics;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.EnumMap;
import java.util.Map;

public class Hashing {

    public enum Algorithm {
        SHA256("SHA-256"),
        MD5("MD5");

        private final String messageDigestAlgorithmName;

        Algorithm(final String algorithmName) {
            messageDigestAlgorithmName = algorithmName;
        }

        public String getMessageDigestAlgorithmName() {
            return messageDigestAlgorithmName;
        }
    }

    /**
     * Cache of digests keyed by algorithm; the EnumMap holds at most one entry per enum constant.
     */
    Map<Algorithm, MessageDigest> mdMap = new EnumMap<>(Algorithm.class);


    /**
     * A null algorithm throws NoSuchAlgorithmException, as an unsupported name would from
     * MessageDigest.getInstance.
     */
    public MessageDigest digestInstance(final Algorithm algorithm) throws NoSuchAlgorithmException {
        if (algorithm == null) {
            throw new NoSuchAlgorithmException();
        }
        MessageDigest md;
        if (!mdMap.containsKey(algorithm)) {
            md = MessageDigest.getInstance(algorithm.getMessageDigestAlgorithmName());
            mdMap.put(algorithm, md);
        } else {
            md = mdMap.get(algorithm);
        }

        return md;
    }

    public String normalizeEmail(final String email) {
        // Trims whitespace, lower-cases and drops any "+tag" before the "@".

        return email.trim().toLowerCase().replaceFirst("\\+[^@]*@", "@");
    }

    /**
     * Example: " 0039 333-1234 " becomes "393331234". Zeros are stripped only while they lead the
     * trimmed text, so "+0039" keeps them and yields "0039".
     */
    public String normalizePhoneNumber(final String phone_number) {
        // Trims whitespace, removes leading zeros and then all non-numeric characters.

        return phone_number.trim().replaceFirst("^0+", "").replaceAll("[^0-9]", "");
    }

    private String createHash(final String plainText, final Algorithm algorithm) throws NoSuchAlgorithmException {
        MessageDigest md = digestInstance(algorithm);
        md.update(plainText.getBytes());

        // digest() also resets the cached digest, so the next hash starts from a clean state.
        byte byteData[] = md.digest();

        //convert the byte to hex format
        StringBuilder sbDigest = new StringBuilder();
        for (int i = 0; i < byteData.length; i++) {
            // Adding 0x100 makes every byte print as three hex digits starting with 1; dropping
            // that 1 leaves a zero-padded pair. For example, 0x0a gives 266, then "10a", then
            // "0a".
            sbDigest.append(Integer.toString((byteData[i] & 0xff) + 0x100, 16).substring(1));
        }
        return sbDigest.toString();
    }

    public String createEmailHash(final String email, final Algorithm algorithm) throws NoSuchAlgorithmException {
        return createHash(normalizeEmail(email), algorithm);
    }

    public String createPhoneHash(final String phoneNumber, final Algorithm algorithm) throws NoSuchAlgorithmException {
        return createHash(normalizePhoneNumber(phoneNumber), algorithm);
    }
}
