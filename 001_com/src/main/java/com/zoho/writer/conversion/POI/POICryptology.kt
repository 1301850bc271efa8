package com.zoho.writer.conversion.POI

import com.zoho.writer.conversion.exceptions.ConversionException
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import org.apache.poi.poifs.crypt.ChainingMode
import org.apache.poi.poifs.crypt.CipherAlgorithm
import org.apache.poi.poifs.crypt.Decryptor
import org.apache.poi.poifs.crypt.EncryptionInfo
import org.apache.poi.poifs.crypt.EncryptionMode
import org.apache.poi.poifs.crypt.HashAlgorithm
import org.apache.poi.poifs.filesystem.POIFSFileSystem

/**
 * A utility class for handling encryption and decryption of documents.
 * This class provides methods to encrypt and decrypt byte arrays using a password.
 */
class POICryptology {
    companion object {
        private const val ENCRYPTION_KEY_BITS = 256
        private const val ENCRYPTION_BLOCK_SIZE = 16
        /**
         * Hash iterations used to derive the key from the password. A higher count slows each
         * password guess but also slows every encrypt and decrypt.
         */
        private const val ENCRYPTION_SPIN_COUNT = 100000

        /**
         * Decrypts a byte array using the specified password.
         *
         * @param inputBytes The byte array to be decrypted.
         * @param password The password used for decryption.
         * @return The decrypted byte array.
         * @throws IllegalArgumentException if the input bytes array is empty or the password is blank.
         * @throws ConversionException if the password is incorrect.
         * @throws Exception if decryption fails.
         */
        fun decrypt(inputBytes: ByteArray, password: String): ByteArray {
            require(inputBytes.isNotEmpty()) { "Input bytes cannot be empty" }
            require(password.isNotBlank()) { "Password cannot be blank" }

            try {
                val outputStream = ByteArrayOutputStream()

                ByteArrayInputStream(inputBytes).use { inputStream ->
                    POIFSFileSystem(inputStream).use { fileSystem ->
                        val encryptionInfo = EncryptionInfo(fileSystem)
                        // The decryptor is chosen from the encryption info stored in the file, not
                        // from the settings that encrypt uses.
                        val decryptor = Decryptor.getInstance(encryptionInfo)

                        // Verify password and decrypt data
                        if (decryptor.verifyPassword(password)) {
                            decryptor.getDataStream(fileSystem).use { decryptedStream ->
                                decryptedStream.copyTo(outputStream)
                            }
                        } else {
                            throw ConversionException(ConversionException.ErrorCode.INCORRECT_PASSWORD)
                        }
                    }
                }
                
                return outputStream.toByteArray()
            } catch (e: IllegalArgumentException) {
                throw e
            } catch (e: ConversionException) {
                throw e
            } catch (e: Exception) {
                throw Exception("Failed to decrypt the file: ${e.message}", e)
            }
        }

        /**
         * Encrypts a byte array using the specified password.
         *
         * @param inputBytes The byte array to be encrypted.
         * @param password The password used for encryption.
         * @return The encrypted byte array.
         * @throws IllegalArgumentException if the input bytes array is empty or the password is blank.
         * @throws Exception if encryption fails.
         */
        fun encrypt(inputBytes: ByteArray, password: String): ByteArray {
            require(inputBytes.isNotEmpty()) { "Input bytes cannot be empty" }
            require(password.isNotBlank()) { "Password cannot be blank" }

            try {
                val outputStream = ByteArrayOutputStream()

                POIFSFileSystem().use { fileSystem ->
                    // Create encryption info
                    val encryptionInfo = EncryptionInfo(
                        EncryptionMode.agile,
                        CipherAlgorithm.aes256,
                        HashAlgorithm.sha512,
                        ENCRYPTION_KEY_BITS,
                        ENCRYPTION_BLOCK_SIZE,
                        ChainingMode.cbc
                    ).apply {
                        // Must be set before confirmPassword, because key derivation reads the
                        // spin count.
                        verifier.spinCount = ENCRYPTION_SPIN_COUNT
                    }
                    
                    // Setup encryption
                    val encryptor = encryptionInfo.encryptor
                    // Derives the keys from the password. It has to run before getDataStream,
                    // which encrypts with them.
                    encryptor.confirmPassword(password)

                    // Write encrypted data
                    encryptor.getDataStream(fileSystem).use { encryptedStream ->
                        ByteArrayInputStream(inputBytes).use { inputStream ->
                            inputStream.copyTo(encryptedStream)
                        }
                    }
                    
                    // Runs only after the encrypted stream is closed, because closing it completes
                    // the encrypted entries in the file system.
                    fileSystem.writeFilesystem(outputStream)
                }
                
                return outputStream.toByteArray()
            } catch (e: IllegalArgumentException) {
                throw e
            } catch (e: Exception) {
                throw Exception("Failed to encrypt the file: ${e.message}", e)
            }
        }

        /**
         * Checks if a file is encrypted.
         *
         * @param inputBytes The byte array to check.
         * @return true if the file is encrypted, false otherwise.
         * @throws IllegalArgumentException if the input bytes array is empty.
         */
        fun isEncrypted(inputBytes: ByteArray): Boolean {
            require(inputBytes.isNotEmpty()) { "Input bytes cannot be empty" }

            return try {
                ByteArrayInputStream(inputBytes).use { inputStream ->
                    POIFSFileSystem(inputStream).use { fileSystem ->
                        EncryptionInfo(fileSystem)
                        // EncryptionInfo is built only when the container holds encryption
                        // entries. Input that is not an OLE2 container, or is malformed, throws
                        // instead.
                        true
                    }
                }
            } catch (e: Exception) {
                // Any parse failure counts as not encrypted, so this check never throws for
                // non-empty input.
                false
            }
        }
    }
}
