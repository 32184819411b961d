/*
 * Builder.build reads or writes the key file under a lock on the Cryptore class, then encrypt and
 * decrypt each make a fresh Cipher from the joined transformation, RSA/ECB/PKCS1Padding by
 * default.
 */
package com.kazakago.cryptore;

import android.content.Context;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Stand-in for the Cryptore library: encrypts with the public key and decrypts with the private key
 * of a 2048-bit RSA key pair kept per alias. Instead of the Android Keystore, the pair lives in the
 * app's files directory (file "&lt;alias&gt;.keypair": PKCS#8 private and X.509 public encodings),
 * created on first use.
 */
public class Cryptore {
    private final String transformation;
    private final KeyPair keyPair;

    private Cryptore(String transformation, KeyPair keyPair) {
        this.transformation = transformation;
        this.keyPair = keyPair;
    }

    public EncryptResult encrypt(byte[] plainByte) throws Exception {
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(Cipher.ENCRYPT_MODE, keyPair.getPublic());
        return new EncryptResult(cipher.doFinal(plainByte));
    }

    /** The block mode used needs no IV, so cipherIV is ignored. */
    public DecryptResult decrypt(byte[] encryptedByte, byte[] cipherIV) throws Exception {
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
        return new DecryptResult(cipher.doFinal(encryptedByte));
    }

    private static synchronized KeyPair loadOrCreateKeyPair(Context context, String alias, String algorithm) throws Exception {
        File file = new File(context.getFilesDir(), alias + ".keypair");
        KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
        // A file that exists but is cut short or malformed makes build throw instead of making a
        // new pair, and deleting the file gives a new pair that cannot decrypt older cipher text.
        if (file.exists()) {
            try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
                byte[] privateBytes = new byte[in.readInt()];
                in.readFully(privateBytes);
                byte[] publicBytes = new byte[in.readInt()];
                in.readFully(publicBytes);
                PrivateKey privateKey = keyFactory.generatePrivate(new PKCS8EncodedKeySpec(privateBytes));
                PublicKey publicKey = keyFactory.generatePublic(new X509EncodedKeySpec(publicBytes));
                return new KeyPair(publicKey, privateKey);
            }
        }
        KeyPairGenerator generator = KeyPairGenerator.getInstance(algorithm);
        generator.initialize(2048);
        KeyPair keyPair = generator.generateKeyPair();
        file.getParentFile().mkdirs();
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            byte[] privateBytes = keyPair.getPrivate().getEncoded();
            byte[] publicBytes = keyPair.getPublic().getEncoded();
            out.writeInt(privateBytes.length);
            out.write(privateBytes);
            out.writeInt(publicBytes.length);
            out.write(publicBytes);
        }
        return keyPair;
    }

    public static class Builder {
        private final String alias;
        private final CipherAlgorithm cipherAlgorithm;
        private Context context;
        private BlockMode blockMode = BlockMode.ECB;
        private EncryptionPadding encryptionPadding = EncryptionPadding.RSA_PKCS1;

        public Builder(String alias, CipherAlgorithm cipherAlgorithm) {
            this.alias = alias;
            this.cipherAlgorithm = cipherAlgorithm;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setBlockMode(BlockMode blockMode) {
            this.blockMode = blockMode;
            return this;
        }

        public Builder setEncryptionPadding(EncryptionPadding encryptionPadding) {
            this.encryptionPadding = encryptionPadding;
            return this;
        }

        /** Loads the alias's key pair, generating and storing it first if there is none. */
        public Cryptore build() throws Exception {
            String transformation = cipherAlgorithm.rawValue + "/" + blockMode.rawValue + "/" + encryptionPadding.rawValue;
            return new Cryptore(transformation, loadOrCreateKeyPair(context, alias, cipherAlgorithm.rawValue));
        }
    }
}
