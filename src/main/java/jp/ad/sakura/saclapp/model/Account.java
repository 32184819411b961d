/*
 * Account is one stored row of API credentials, and its access token and secret are kept in the
 * database only as RSA-encrypted, Base64 text. A Cryptore instance encrypts each key once, in the
 * ApiKeyQr constructor, and decrypts it when getAuthToken builds a Basic credential. Static
 * helpers read and write rows through SaclApp.getDb(). Selection is an isSelected column: select()
 * clears every set flag before flagging this row, and delete() passes the selection to the newest
 * other row.
 */
package jp.ad.sakura.saclapp.model;

import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import androidx.annotation.Nullable;

import com.github.gfx.android.orma.Selector;
import com.github.gfx.android.orma.annotation.Column;
import com.github.gfx.android.orma.annotation.PrimaryKey;
import com.github.gfx.android.orma.annotation.Table;
import com.kazakago.cryptore.BlockMode;
import com.kazakago.cryptore.CipherAlgorithm;
import com.kazakago.cryptore.Cryptore;
import com.kazakago.cryptore.DecryptResult;
import com.kazakago.cryptore.EncryptResult;
import com.kazakago.cryptore.EncryptionPadding;

import java.util.List;

import jp.ad.sakura.saclapp.SaclApp;

import okhttp3.Credentials;

@Table
public class Account {

    @PrimaryKey(autoincrement = true)
    public long id;

    @Column(indexed = true)
    public boolean isSelected = false;

    @Column
    public String accountId;

    @Column
    public String memberCode;

    @Column
    public String code;

    @Column(defaultExpr = "none")
    public String _class;

    @Column(defaultExpr = "none")
    public String memberClass;

    @Column
    public String accountName;

    @Column
    public boolean isIs1aEnabled;

    @Column(defaultExpr = "tk1a")
    public String selectedZoneId;

    /**
     * Unique and indexed, so select() and delete() find this row by its stored ciphertext, not by
     * id; the saved encrypted string must stay unchanged or those lookups miss.
     */
    @Column(indexed = true, unique = true)
    private String accessToken;

    @Column
    private String accessTokenSecret;

    public Account() {
    }

    /**
     * id stays 0 here, so a later save() inserts a new row; any keystore or encoding failure from
     * encrypt propagates to the caller.
     */
    public Account(ApiKeyQr apiKeyQr) throws Exception {
        accountId = apiKeyQr.accountId;
        accessToken = encrypt(apiKeyQr.accessToken);
        accessTokenSecret = encrypt(apiKeyQr.accessTokenSecret);
    }

    /**
     * A new Cryptore is built for each call, always with the same alias and RSA/ECB/PKCS1
     * settings; values encrypted under other settings would not decrypt.
     */
    private Cryptore getCryptore() throws Exception {
        SaclApp application = SaclApp.getApplication();

        Cryptore.Builder builder = new Cryptore.Builder("jp.ad.sakura.saclapp", CipherAlgorithm.RSA);
        builder.setContext(application);
        builder.setBlockMode(BlockMode.ECB);
        builder.setEncryptionPadding(EncryptionPadding.RSA_PKCS1);
        return builder.build();
    }

    /**
     * Base64.DEFAULT wraps long output with line breaks, and decrypt must decode with the same
     * flag.
     */
    private String encrypt(String plainText) throws Exception {

        byte[] bytes = plainText.getBytes("UTF-8");

        EncryptResult result = getCryptore().encrypt(bytes);

        return Base64.encodeToString(result.getBytes(), Base64.DEFAULT);
    }

    private String decrypt(String encrypted) throws Exception {

        byte[] bytes = Base64.decode(encrypted, Base64.DEFAULT);

        DecryptResult result = getCryptore().decrypt(bytes, null);
        return (new String(result.getBytes(), "UTF-8"));
    }

    public Zone getSelectedZone() {
        return Zone.valueOf(getSelectedZoneId());
    }

    public static boolean isAnyAccountExist() {
        return getAll().size() != 0;
    }

    /**
     * CONFLICT_REPLACE means an insert that collides on id or on the unique accessToken replaces
     * the existing row instead of failing.
     */
    public void save() {
        SaclApp.getDb().relationOfAccount().inserter(SQLiteDatabase.CONFLICT_REPLACE).execute(this);
    }

    public static Account getById(long id) {
        return SaclApp.getDb().selectFromAccount().idEq(id).get(0);
    }

    public static List<Account> getAll() {
        return SaclApp.getDb().selectFromAccount().orderByIdAsc().toList();
    }


    public boolean isIs1aEnabled() {
        return isIs1aEnabled;
    }

    public String getSelectedZoneId() {
        return selectedZoneId;
    }

    /**
     * The order matters: clearing first and then setting leaves only this row flagged, while the
     * reverse order would clear it too. This object's isSelected field is not updated.
     */
    public void select() {
        SaclApp.getDb().relationOfAccount().isSelectedEq(true).updater().isSelected(false).execute();
        SaclApp.getDb().relationOfAccount().accessTokenEq(accessToken).updater().isSelected(true).execute();
    }

    @Nullable
    public static Account getSelectedAccount() {
        // Two queries run here, a count and then a fetch of the first match; an empty result gives
        // null.
        Selector<Account, Account_Selector> selectedSelector = SaclApp.getDb().selectFromAccount().isSelectedEq(true);

        if (selectedSelector.count() > 0) {
            return selectedSelector.get(0);
        } else {
            return null;
        }
    }

    public static boolean isSelectedAccountExist() {
        return getSelectedAccount() != null;
    }

    /**
     * id is not copied, so the copy has id 0 and save() treats it as a new row unless the
     * accessToken collides.
     */
    public Account copy() {
        Account newAccount = new Account();
        newAccount.isSelected = this.isSelected;
        newAccount.accountId = this.accountId;
        newAccount.memberCode = this.memberCode;
        newAccount.code = this.code;
        newAccount._class = this._class;
        newAccount.memberClass = this.memberClass;
        newAccount.accountName = this.accountName;
        newAccount.isIs1aEnabled = this.isIs1aEnabled;
        newAccount.selectedZoneId = this.selectedZoneId;
        newAccount.accessToken = this.accessToken;
        newAccount.accessTokenSecret = this.accessTokenSecret;
        return newAccount;
    }

    public void delete() {

        // This reads the in-memory flag, which select() never changes, so it reflects the state
        // when this object was loaded or set.
        if (isSelected) {
            // Descending id order hands the selection to the most recently inserted unselected
            // row, if one exists.
            Selector<Account, Account_Selector> selector = SaclApp.getDb().selectFromAccount().isSelectedEq(false).orderByIdDesc();
            if (selector.count() != 0) {
                selector.get(0).select();
            }
        }

        // The row is deleted by its encrypted token; at this point select() may already have
        // cleared its flag.
        SaclApp.getDb().relationOfAccount().deleter().accessTokenEq(accessToken).execute();
    }

    public static boolean isExist(Account checkAccount) {


        // Compares decrypted Basic credentials. An account that fails to decrypt is skipped, and
        // the scan goes on; any other exception ends it and returns false.
        try {
            List<Account> allAccounts = Account.getAll();

            for (Account account : allAccounts) {
                try {
                    if (checkAccount.getAuthToken().equals(account.getAuthToken())) {
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {

            e.printStackTrace();

        }

        return false;

    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getAccessTokenSecret() {
        return accessTokenSecret;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAccessTokenSecret(String accessTokenSecret) {
        this.accessTokenSecret = accessTokenSecret;
    }

    /**
     * Both decryptions must succeed, or the exception propagates; Credentials.basic joins key and
     * secret as "key:secret", Base64-encodes it and prefixes "Basic ".
     */
    public String getAuthToken() throws Exception {
        String decryptedKey = decrypt(getAccessToken());
        String decryptedSecret = decrypt(getAccessTokenSecret());

        return Credentials.basic(decryptedKey, decryptedSecret);
    }

    /**
     * On failure this returns the exception message in place of a token, so callers get a string
     * either way.
     */
    public String getDecryptedAccessToken(){
        try {
            return decrypt(accessToken);
        }catch (Exception e){

            e.printStackTrace();
            return e.getLocalizedMessage();
        }
    }
}
