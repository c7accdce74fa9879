package com.cylaria.utils

/**
 * Class that contains an encrypted secret
 *
 * @property ciphertext the encrypted secret
 * @property initializationVector the initialization vector used for the encryption
 */
class EncryptedData(val ciphertext: ByteArray, val initializationVector: ByteArray)
