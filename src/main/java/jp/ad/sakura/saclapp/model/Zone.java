/*
 * Lists the available zones, each with a display label read from string resources, and maps a
 * label back to its zone.
 */
package jp.ad.sakura.saclapp.model;

import jp.ad.sakura.saclapp.R;
import jp.ad.sakura.saclapp.SaclApp;

public enum Zone {

    /**
     * Labels are read once, when the enum class initializes, so SaclApp.getApplication() must
     * already return the application by then.
     */
    tk1a(SaclApp.getApplication().getResources().getString(R.string.zone_name_tk1a)),
    is1a(SaclApp.getApplication().getResources().getString(R.string.zone_name_is1a)),
    is1b(SaclApp.getApplication().getResources().getString(R.string.zone_name_is1b)),
    tk1v(SaclApp.getApplication().getResources().getString(R.string.zone_name_tk1v)),;

    private String label;

    Zone(String label) {
        this.label = label;
    }

    public static Zone nameOf(String label) {
        for(Zone z : Zone.values()) {
            if(z.getLabel().equals(label)) {
                return z;
            }
        }
        // Returns null when no label matches, including for a null argument; if two labels were
        // equal, the first declared zone would win.
        return null;
    }

    public String getLabel() { return label; }
}
