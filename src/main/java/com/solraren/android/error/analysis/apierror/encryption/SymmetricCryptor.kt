/*
 * Encrypts one body per call. encrypt drops a missing or oversized body, optionally gzips what is
 * left, and seals it with AES-GCM using the instance's key and a fresh random IV. Every body from
 * one instance shares that key, which defaults to a new 256-bit AES key, so a reader needs the key
 * plus the leading IV bytes to decrypt.
 */
package com.solraren.android.error.analysis.apierror.encryption

import java.io.ByteArrayOutputStream
import java.security.SecureRandom
import java.util.zip.GZIPOutputStream
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * Encrypts collected bodies with AES-GCM under one key per session; the output is the 12-byte IV
 * followed by the cipher text.
 */
internal class SymmetricCryptor(val key: SecretKey = newKey()) {
    private val random = SecureRandom()

    /**
     * The body (gzipped first when [compress]) encrypted; null for no body, and null with
     * [onMaxSizeExceeded] told the size when the body ([size], or its length) exceeds [maxSize].
     */
    fun encrypt(data: ByteArray?, compress: Boolean, size: Int?, maxSize: Long, onMaxSizeExceeded: (Int) -> Unit): ByteArray? {
        if (data == null) return null
        // The limit is checked against the caller's reported size when given, otherwise the array
        // length. Example: size 5000 with maxSize 4096 reports 5000 and returns null, even if the
        // array itself is shorter. Compression comes after, so the limit applies to the
        // uncompressed length.
        val length = size ?: data.size
        if (length > maxSize) {
            onMaxSizeExceeded(length)
            return null
        }
        val plain = if (compress) gzip(data) else data
        // A new IV on every call is required, because reusing an IV under the same GCM key breaks
        // its confidentiality.
        val iv = ByteArray(IV_LENGTH).also { random.nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // 128 is the tag length in bits; doFinal appends that 16-byte tag after the cipher text.
        cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(128, iv))
        return iv + cipher.doFinal(plain)
    }

    private fun gzip(data: ByteArray): ByteArray {
        val out = ByteArrayOutputStream()
        GZIPOutputStream(out).use { it.write(data) }
        return out.toByteArray()
    }

    private companion object {
        const val IV_LENGTH = 12

        fun newKey(): SecretKey = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
    }
}
