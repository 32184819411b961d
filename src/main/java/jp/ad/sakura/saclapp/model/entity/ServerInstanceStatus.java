/*
 * Server power states, each with a label read from string resources. The labels are resolved when
 * the enum is first loaded, so the application object must be available before first use.
 */
package jp.ad.sakura.saclapp.model.entity;

import jp.ad.sakura.saclapp.R;
import jp.ad.sakura.saclapp.SaclApp;

public enum ServerInstanceStatus {

    up(SaclApp.getApplication().getString(R.string.server_instance_status_up)),
    cleaning(SaclApp.getApplication().getString(R.string.server_instance_status_cleaning)),
    down(SaclApp.getApplication().getString(R.string.server_instance_status_down));

    private final String label;

    ServerInstanceStatus(String label) {
        this.label = label;
    }

    /**
     * 全ラベルを返す
     */
    public static String [] getLabels() {
        // Labels come out in declaration order, so index i matches values()[i]; for example, index
        // 1 is the cleaning label, and a chosen position can be mapped back to its constant.
        return new String[]{up.getLabel(), cleaning.getLabel(), down.getLabel()};
    }

    public String getLabel() {
        return label;
    }

}
