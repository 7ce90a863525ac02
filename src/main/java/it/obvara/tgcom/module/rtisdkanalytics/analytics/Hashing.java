/*
 * Turns emails, phone numbers or raw text into lowercase hexadecimal digests using SHA-256 or MD5.
 * Emails and phone numbers are first normalized, so different spellings of the same value hash
 * alike. All three public hash methods then go through createHash, which takes a MessageDigest
 * from a per-instance cache that is filled on the first use of each algorithm.
 */
package it.obvara.tgcom.module.rtisdkanalytics.analytics;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.EnumMap;
import java.util.Map;

public class Hashing
{
    /**
     * Holds one MessageDigest per Algorithm; entries are added on first request and never removed.
     */
    Map<Algorithm, MessageDigest> mdMap = new EnumMap<Algorithm, MessageDigest>(Algorithm.class);

    public MessageDigest digestInstance(Algorithm algorithm)
            throws NoSuchAlgorithmException
    {
        MessageDigest md;
        // A null algorithm is reported as NoSuchAlgorithmException rather than
        // NullPointerException.
        if(algorithm == null) throw new NoSuchAlgorithmException();

        if(!mdMap.containsKey(algorithm))
        {
            md = MessageDigest.getInstance(algorithm.getMessageDigestAlgorithmName());
            mdMap.put(algorithm, md);
        }
        else
            md = mdMap.get(algorithm);

        return md;
    }

    public String normalizeEmail(String email)
    {
        return email.trim().toLowerCase().replaceFirst("\\+[^@]*@", "@");
    }

    public String normalizePhoneNumber(String phone)
    {
        // Leading zeros are stripped before non-digits are removed, so "0039 345-12" gives
        // "3934512", but "+0039" keeps its zeros as "0039".
        return phone.trim().replaceFirst("^0+","").replaceAll("[^0-9]","");
    }

    private String createHash(String param, Algorithm algorithm)
            throws NoSuchAlgorithmException
    {
        MessageDigest md = digestInstance(algorithm);
        byte[] pass = param.getBytes();
        md.update(pass);
        // digest() also resets the cached instance, so the next call on it starts clean.
        byte byteData[] = md.digest();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < byteData.length; i++)
            sb.append(Integer.toString((byteData[i] & 0xff) + 0x100, 16).substring(1));

        return sb.toString();
    }

    public String createEmailHash(String email, Algorithm algorithm)
            throws NoSuchAlgorithmException
    {
        return createHash(normalizeEmail(email), algorithm);
    }

    public String createPhoneHash(String phoneNumber, Algorithm algorithm)
            throws NoSuchAlgorithmException
    {
        return createHash(normalizePhoneNumber(phoneNumber), algorithm);
    }

    public String createStringHash(String text, Algorithm algorithm)
            throws NoSuchAlgorithmException
    {
        return createHash(text, algorithm);
    }

    public enum Algorithm
    {
        SHA256("SHA-256"),
        MD5("MD5");

        private final String messageDigestAlgorithmName;

        Algorithm(String messageDigestAlgorithmName)
        {
            this.messageDigestAlgorithmName = messageDigestAlgorithmName;
        }

        public String getMessageDigestAlgorithmName()
        {
            return messageDigestAlgorithmName;
        }
    }
}
