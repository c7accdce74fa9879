/*
 * Defines the contract for protecting a string secret with a Cipher tied to a named key. To
 * encrypt, a caller obtains a cipher for keyName and passes it to encryptData, which returns the
 * ciphertext together with its initialization vector. To decrypt, a cipher is built from the same
 * keyName and the stored vector, then passed to decryptData with the ciphertext.
 */
package com.cylaria.utils

import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException

/**
 * Handles encryption and decryption
 */
interface CryptographyManager {

    /**
     * Returns a cipher already initialized for encryption under keyName, ready to pass to
     * encryptData.
     */
    fun getInitializedCipherForEncryption(keyName: String): Cipher

    @Throws(
        IOException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class,
        UnrecoverableKeyException::class,
        CertificateException::class,
        NoSuchPaddingException::class
    )
    /**
     * The vector must be the initializationVector saved in EncryptedData from the matching
     * encryption, and keyName the same name.
     */
    fun getInitializedCipherForDecryption(
        keyName: String,
        initializationVector: ByteArray
    ): Cipher

    /**
     * The Cipher created with [getInitializedCipherForEncryption] is used here
     */
    fun encryptData(plaintext: String, cipher: Cipher): EncryptedData

    /**
     * The Cipher created with [getInitializedCipherForDecryption] is used here
     */
    fun decryptData(ciphertext: ByteArray, cipher: Cipher): String
}
