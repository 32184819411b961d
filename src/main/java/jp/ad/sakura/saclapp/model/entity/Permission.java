/*
 * Permission levels, each paired with a display label read from string resources. The labels are
 * resolved once, when the enum class is first loaded, so SaclApp.getApplication() must already
 * return the application by then.
 */
package jp.ad.sakura.saclapp.model.entity;

import jp.ad.sakura.saclapp.R;
import jp.ad.sakura.saclapp.SaclApp;

public enum Permission {

    view(SaclApp.getApplication().getString(R.string.label_account_permission_view)),

    power(SaclApp.getApplication().getString(R.string.label_account_permission_power)),

    arrange(SaclApp.getApplication().getString(R.string.label_account_permission_arrange)),

    create(SaclApp.getApplication().getString(R.string.label_account_permission_create));

    /**
     * Localized label for display. The adapter stores the constant's name(), not this value, and
     * Gson matches on the name.
     */
    private final String value;

    Permission(final String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

}
